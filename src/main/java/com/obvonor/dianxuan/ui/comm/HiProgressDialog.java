/*
 * An AlertDialog subclass that has only a protected constructor and adds no behavior.
 */
package com.obvonor.dianxuan.ui.comm;

import android.app.AlertDialog;
import android.content.Context;

public class HiProgressDialog extends AlertDialog {
    protected HiProgressDialog(Context context) {
        super(context);
    }
}
