/*
 * Stand-in for the Baidu OCR UI's CameraActivity (com.baidu.ocr.ui.camera), a camera device: there is no
 * camera here, so it takes no picture and returns RESULT_CANCELED at once.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
