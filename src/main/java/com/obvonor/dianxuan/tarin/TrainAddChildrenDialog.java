/*
 * A dialog with cancel and confirm texts that pass taps to optional listeners set by the caller.
 * The views are found in onCreate, and the click handlers read the listener fields at tap time, so
 * listeners may be set before or after the dialog is shown. Neither button dismisses the dialog
 * itself; that is left to the listeners.
 */
package com.obvonor.dianxuan.tarin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obvonor.dianxuan.R;

public class TrainAddChildrenDialog extends Dialog {
    private TextView cancel_tv, sure_tv;
    /**
     * Null until set; a tap with no listener set does nothing.
     */
    private onNoOnclickListener onNoOnclickListener;
    private onYesOnclickListener onYesOnclickListener;

    public TrainAddChildrenDialog(@NonNull Context context) {
        super(context);
    }

    //为对话框关闭设置点击事件
    public void setNoOnclickListener(TrainAddChildrenDialog.onNoOnclickListener onNoOnclickListener) {
        this.onNoOnclickListener = onNoOnclickListener;
    }

    //为对话框确定设置点击事件
    public void setYesOnclickListener(TrainAddChildrenDialog.onYesOnclickListener onYesOnclickListener) {
        this.onYesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_children_dialog_layout);
        initView();
        initListener();
    }

    /**
     * These views exist only after setContentView in onCreate, so this must run after it.
     */
    private void initView() {
        cancel_tv = (TextView) findViewById(R.id.cancel_tv);
        sure_tv = (TextView) findViewById(R.id.sure_tv);
    }

    private void initListener() {
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoOnclickListener != null) {
                    onNoOnclickListener.onNoClick();
                }
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onYesOnclickListener != null) {
                    onYesOnclickListener.onYesClick();
                }
            }
        });
    }

    /**
     * Callback for the cancel text; onNoClick runs on each tap.
     */
    public interface onNoOnclickListener {
        void onNoClick();
    }

    /**
     * Callback for the confirm text; onYesClick runs on each tap.
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }
}
