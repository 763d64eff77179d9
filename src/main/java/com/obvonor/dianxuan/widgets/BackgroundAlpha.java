package com.obvonor.dianxuan.widgets;

import android.app.Activity;
import android.view.WindowManager;

public class BackgroundAlpha {

    /**
     * Sets the alpha of the activity's whole window, 0.0-1.0; popups dim the screen behind them
     * with it and set it back to 1 when they close.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        activity.getWindow().setAttributes(attributes);
    }
}
