/*
 * Colours the status bar and chooses light or dark status bar icons from the colour's brightness.
 */
package com.obvonor.dianxuan.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtil {

    /**
     * 设置状态栏颜色，浅色背景时用深色状态栏文字
     */
    public static void appStatusBarBg(Activity activity, int color) {
        // setStatusBarColor exists only from Lollipop on, so older versions keep their default
        // bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the bar-background flag set, or the colour does
        // not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Weighted RGB brightness runs from 0 to 255: white gives 255 and gets dark icons,
            // while #ff6600 gives about 136 and keeps light icons. Writing 0 also clears any other
            // UI flags.
            double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
            window.getDecorView().setSystemUiVisibility(luminance > 186 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }
}
