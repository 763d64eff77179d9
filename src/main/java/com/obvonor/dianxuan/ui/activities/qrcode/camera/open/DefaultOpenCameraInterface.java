/*
 * Supplies a camera by opening the platform's default camera through the android.hardware.Camera
 * API.
 */
package com.obvonor.dianxuan.ui.activities.qrcode.camera.open;

import android.hardware.Camera;

final class DefaultOpenCameraInterface implements OpenCameraInterface {
  @Override
  public Camera open() {
    return Camera.open();
  }
}
