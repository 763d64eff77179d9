/*
 * Converts dp and sp to whole pixels with TypedValue, rounding to nearest.
 */
package com.obvonor.dianxuan.utils;

import android.content.Context;
import android.util.TypedValue;

public class ViewUtil {

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, int sp) {
        // sp uses the scaled density, so it follows the user's font size setting: 14 sp at scaled
        // density 3 gives 42.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
