package com.obvonor.dianxuan.widgets;

import android.app.Dialog;
import android.content.Context;

/**
 * The loading dialog; its content view and cancel rules are set by DialogUtils.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
