/*
 * Builds a non-cancelable loading dialog with a custom style and the loading layout as its
 * content.
 */
package com.obvonor.dianxuan.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.widgets.LoadingDialog;

public class DialogUtils {
    public static Dialog initDialog(Context context){
        // Inflated without a parent, so the layout's root layout params are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null);

        Dialog loadingDialog = new LoadingDialog(context, R.style.dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(false);// 不可以用"返回键"取消

        loadingDialog.setContentView(v);
        return loadingDialog;
    }
}
