/*
 * Shows short text toasts, cancelling the one still on screen first so that messages replace each
 * other rather than queue.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    /**
     * 文字提示，新的提示替换还在显示的旧提示
     */
    public static void showTextToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // Uses the application context, so the kept toast holds no activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
