/*
 * Builds its layout in code in onCreate: a rounded white panel with an optional image, a centred
 * message, a rule, and a row of two equal-width buttons. The setters only store values and call
 * initData, which copies them into the views once those exist. Values set before show() are
 * therefore applied during onCreate, and values set later are applied at once. Clicks go to
 * whichever listener is set at click time. The dialog never dismisses itself, and it is not
 * cancelable, so the listeners must call dismiss.
 */
package com.obvonor.dianxuan.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirmation dialog: a picture, a message and two buttons (no on the left, yes on the right).
 * Texts and the picture may be set before or after show().
 */
public class CustomDialog extends Dialog {
    private ImageView hintImg;
    private TextView messageTv;
    private TextView yes, no;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    /**
     * Pending texts and image are kept here until the views exist; null, or 0 for the image, means
     * leave the view as it is.
     */
    private String messageStr;
    private String yesStr, noStr;
    private int hintImgRes;

    public CustomDialog(Context context) {
        super(context);
        // Without this, the back key could close the dialog without either listener being called.
        setCancelable(false);
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null text keeps the earlier text, but the listener is always replaced, even by null,
        // which leaves that button doing nothing.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
        // Applies the new text at once if the dialog has already been created.
        initData();
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
        initData();
    }

    public void setMessage(String message) {
        // Unlike the button texts, a null message is stored, but initData skips it, so the shown
        // message stays unchanged.
        messageStr = message;
        initData();
    }

    public void setHintImg(int resId) {
        // Passing 0 after an image was shown does not hide it, since initData acts only on
        // non-zero ids.
        hintImgRes = resId;
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(initView());
        if (getWindow() != null) {
            // The transparent window background lets the panel's rounded corners show instead of
            // the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Applies values set before show(); when the setters ran, initData returned early because
        // the views were still null.
        initData();
        // Must run after initView, because it dereferences yes and no.
        initEvent();
    }

    private View initView() {
        Context context = getContext();
        // The same 16 dp serves as the image's top margin and as the message padding.
        int pad = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // The minimum width stops the dialog shrinking to the width of a short message.
        root.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        hintImg = new ImageView(context);
        // Stays hidden until initData gets a non-zero image id; a hidden view takes no space,
        // including its margin.
        hintImg.setVisibility(View.GONE);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = pad;
        root.addView(hintImg, imgParams);

        messageTv = new TextView(context);
        messageTv.setTextColor(Color.parseColor("#333333"));
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageTv.setGravity(Gravity.CENTER);
        messageTv.setPadding(pad, pad, pad, pad);
        root.addView(messageTv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        // The rule above the buttons is 1 raw pixel high, not 1 dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        no = button(context, Color.parseColor("#666666"));
        yes = button(context, Color.parseColor("#ff6600"));
        // A width of 0 with weight 1 splits the row equally between no on the left and yes on the
        // right, after the 1-pixel divider takes its width.
        buttons.addView(no, new LinearLayout.LayoutParams(0, dp(48), 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#e5e5e5"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(yes, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView button(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    /**
     * Skips any field that is still null or 0, so it only adds or changes content and can safely
     * run many times.
     */
    private void initData() {
        // Views exist only once the dialog has been created.
        if (messageTv == null) {
            return;
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (hintImgRes != 0) {
            hintImg.setImageResource(hintImgRes);
            hintImg.setVisibility(View.VISIBLE);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    private void initEvent() {
        // The listener fields are read at click time, so setting a listener after show() takes
        // effect without registering again.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * Truncates instead of rounding: 8 dp at density 2.75 gives 22, but 1 dp gives 2.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
