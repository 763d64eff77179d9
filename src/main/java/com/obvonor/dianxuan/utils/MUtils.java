/*
 * Reads the display width in pixels from the activity's default display.
 */
package com.obvonor.dianxuan.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class MUtils {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics reports the size available to the app, which can leave out system decorations
        // such as a navigation bar.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
