/*
 * Shows a six-cell password field driven from outside: callers push characters with add and pop
 * them with remove. Typed characters live only in a StringBuilder, and each change redraws every
 * cell from that buffer's length, so the display never holds state of its own. When the buffer
 * reaches six characters, the finish listener receives the whole string. After that, add is
 * ignored until remove shortens the buffer.
 */
package com.obvonor.dianxuan.tarin.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码输入框: a row of six boxes, filled from a keyboard with add (one digit) and remove (the
 * last digit); each digit typed shows as a dot. The sixth digit hands the password to
 * OnInputFinishedListener.
 */
public class PayEditText extends LinearLayout {

    /**
     * Number of cells and the maximum buffer length. add stops accepting input at this count.
     */
    private static final int PASSWORD_LENGTH = 6;

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    /**
     * Holds only the digit cells, not the separator views, so index i maps to the i-th typed
     * character.
     */
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    /**
     * The single source of the typed value. Both add and remove change it, and showPassword reads
     * it.
     */
    private final StringBuilder password = new StringBuilder();
    private OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(dp(1), Color.parseColor("#d1d2d6"));
        setBackground(border);
        // A separator is added before every cell except the first. That gives 6 cells and 5 one-dp
        // lines inside the border.
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#d1d2d6"));
                addView(line, new LayoutParams(dp(1), dp(45)));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Zero width with weight 1 makes the six cells share the row width equally.
            addView(box, new LayoutParams(0, dp(45), 1));
            boxes[i] = box;
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    /**
     * 输入一位; ignored once all boxes are filled.
     */
    public void add(String value) {
        // Keeps the buffer at six characters or fewer. A seventh call changes nothing and does not
        // fire the listener again.
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        // The whole string is appended, so the length checks count characters, not calls.
        password.append(value);
        showPassword();
        // Called last: the listener may clear the views and close the popup.
        if (password.length() == PASSWORD_LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(password.toString());
        }
    }

    /**
     * 删除最后一位
     */
    public void remove() {
        // Calling remove on an empty buffer is a no-op.
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            showPassword();
        }
    }

    private void showPassword() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Redraws every cell. With 4 characters typed, cells 0–3 show a dot and cells 4–5 are
            // blanked, which also clears the cell emptied by remove.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    /**
     * Converts dp to pixels for the screen's density, dropping any fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
