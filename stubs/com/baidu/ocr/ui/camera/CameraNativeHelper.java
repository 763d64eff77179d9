/*
 * Stand-in for the Baidu OCR UI's CameraNativeHelper (com.baidu.ocr.ui.camera): the local quality-check
 * model is a native library, which doesn't exist here, so loading it fails with code 10.
 */
package com.baidu.ocr.ui.camera;

import android.content.Context;

public final class CameraNativeHelper {
    private static final int ERROR_LOAD_SO = 10;

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    private CameraNativeHelper() {
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(ERROR_LOAD_SO, new UnsatisfiedLinkError("no OCR native library"));
    }

    public static void release() {
    }
}
