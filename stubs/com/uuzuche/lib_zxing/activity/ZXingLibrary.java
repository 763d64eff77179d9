/*
 * Stand-in for the uuzuche zxing-library's ZXingLibrary (com.uuzuche.lib_zxing.activity), which no Maven
 * registry serves: notes the screen's size and density, which its scan screens would lay out with.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ZXingLibrary {
    private static int screenWidth;
    private static int screenHeight;
    private static float density;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }
}
