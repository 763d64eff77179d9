/*
 * Shows a small count badge that styles itself in code and hides itself whenever its text is empty
 * or zero. Because every text change passes through the setText override, visibility follows the
 * text with no extra calls from the owner.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * A count badge: white text on a red pill. An empty count or 0 hides it.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        // Passing textViewStyle as the default style keeps the theme's usual TextView attributes,
        // with the colour and sizes set below laid over them.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int padH = dip2px(5);
        int padV = dip2px(1);
        setPadding(padH, padV, padH, padV);
        setMinWidth(dip2px(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#ff3b30"));
        bg.setCornerRadius(dip2px(8));
        setBackground(bg);
        // Applies the visibility rule to whatever text the view holds once construction ends; with
        // no text at all the badge starts GONE.
        updateVisibility(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // TextView routes its other setText overloads here, so every change of text re-checks
        // visibility.
        updateVisibility(text);
    }

    private void updateVisibility(CharSequence text) {
        // Spaces around the number are trimmed, so " 0 " hides the badge, while "00" or "0+" keeps
        // it visible.
        boolean empty = TextUtils.isEmpty(text) || "0".contentEquals(text.toString().trim());
        setVisibility(empty ? GONE : VISIBLE);
    }

    private int dip2px(int dip) {
        // Converts dp to pixels and truncates the fraction, e.g. 5 dp at density 2.75 gives 13.75,
        // so 13 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }
}
