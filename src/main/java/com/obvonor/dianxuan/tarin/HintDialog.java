/*
 * Displays a dialog with a title, body text and one bottom button whose tap calls a listener
 * supplied by the caller. setTitle and setContentStr only store their values, and onCreate copies
 * them into the views. They must therefore be set before the dialog is first created, because
 * later calls change nothing visible. A null title or content leaves the layout's own text in
 * place.
 */
package com.obvonor.dianxuan.tarin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obvonor.dianxuan.R;

public class HintDialog extends Dialog {
    //  标题
    private String titleStr;

    //  内容
    private String contentStr;

    //    标题
    private TextView title_tv;

    //    内容
    private TextView content_tv;

    //    按钮
    private TextView bottom_tv;


    /**
     * Read at click time, so it can be set before or after showing; while it is null a tap does
     * nothing.
     */
    private onYesOnclickListener onYesOnclickListener;

    public void setYesOnclickListener(HintDialog.onYesOnclickListener onYesOnclickListener) {
        this.onYesOnclickListener = onYesOnclickListener;
    }


    public interface onYesOnclickListener {
        void onYesClick();
    }

    public HintDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint_dialog_layout);//设置布局文件
        initView();
        initData();
        initListener();
    }

    private void initData() {
        if (titleStr != null) {
            title_tv.setText(titleStr);
        }
        if (contentStr != null) {
            content_tv.setText(contentStr);
        }
    }

    private void initView() {
        title_tv= (TextView) findViewById(R.id.title_tv);
        content_tv=(TextView) findViewById(R.id.content_tv);
        bottom_tv=(TextView) findViewById(R.id.bottom_tv);
        // The click only calls the listener and does not dismiss the dialog, so the listener must
        // call dismiss if the dialog should close.
        bottom_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onYesOnclickListener != null) {
                    onYesOnclickListener.onYesClick();
                }

            }
        });
    }

    private void initListener() {
    }
    /**
     * Takes a String, so it overloads rather than overrides Dialog.setTitle(CharSequence); a call
     * with a String argument lands here and only stores the value.
     */
    public void setTitle(String titleStr) {
        this.titleStr = titleStr;
    }
    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }
}
