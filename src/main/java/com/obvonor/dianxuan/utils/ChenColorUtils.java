/*
 * Blends two colors by a fraction, interpolating each ARGB channel on its own.
 */
package com.obvonor.dianxuan.utils;

import android.content.Context;

public class ChenColorUtils {
    public static int getNewColorByStartEndColor(Context context, float fraction,int startValue,int endValue) {
        // Resource ids become packed ARGB ints before blending.
        int start=context.getResources().getColor(startValue);
        int end=context.getResources().getColor(endValue);
        return evaluate(fraction,start,end);
    }

    public static int evaluate(float fraction, int startInt, int endInt) {
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel is start plus the truncated fraction of the gap: red 0x00 to 0xFF at 0.5
        // gives 127.
        return (startA + (int)(fraction * (endA - startA))) << 24 |
                (startR + (int)(fraction * (endR - startR))) << 16 |
                (startG + (int)(fraction * (endG - startG))) << 8 |
                (startB + (int)(fraction * (endB - startB)));
    }
}
