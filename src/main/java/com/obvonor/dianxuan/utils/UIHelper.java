/*
 * Shows a long toast through the application context, so the toast holds no reference to an
 * activity.
 */
package com.obvonor.dianxuan.utils;

import android.content.Context;
import android.widget.Toast;

public class UIHelper {

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
