/*
 * Abstracts how a Camera instance is obtained, so callers can swap the opening strategy.
 */
package com.obvonor.dianxuan.ui.activities.qrcode.camera.open;

import android.hardware.Camera;

public interface OpenCameraInterface {
  Camera open();
}
