/*
 * Builds, in its constructors, a bordered row of password boxes above a 4x3 grid of key views, and
 * sends every key click through onKey, the only place that changes the typed digits. onKey edits
 * the StringBuilder buffer, repaints every box from the buffer's length, and fires the finish
 * callback just when an appended digit fills the buffer. getPassword reads that same buffer, and
 * only the delete key shortens it.
 */
package com.obvonor.dianxuan.widgets;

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
 * The trade password pad of the pay popups: six boxes that show a dot per digit typed, over a
 * number pad (1-9, 0 and delete). The sixth digit calls OnPasswordInputFinish.inputFinish; the
 * digits are then read with getPassword.
 */
public class PayView extends LinearLayout {

    /**
     * Number of boxes, and the cap on the buffer length that onKey checks.
     */
    private static final int PASSWORD_LENGTH = 6;
    /**
     * Label of the delete key; onKey compares clicked labels against it to tell deleting from
     * appending, so changing it changes both the key text and that test.
     */
    private static final String DELETE = "删除";

    public interface OnPasswordInputFinish {
        void inputFinish();
    }

    /**
     * Filled in order by initBoxes; box i shows a dot whenever the buffer holds more than i
     * digits.
     */
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    /**
     * Holds the typed digits in order; its length stays between 0 and PASSWORD_LENGTH because
     * onKey appends only below the cap.
     */
    private final StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onPasswordInputFinish;

    public PayView(Context context) {
        this(context, null);
    }

    public PayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The boxes are added before the keys, so the box row sits above the pad in this vertical
        // layout.
        initBoxes(context);
        initKeys(context);
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    public String getPassword() {
        return password.toString();
    }

    private void initBoxes(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(dp(1), Color.parseColor("#d1d2d6"));
        row.setBackground(border);
        int size = dp(45);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Dividers go only between boxes, so six boxes get five 1dp dividers.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#d1d2d6"));
                row.addView(line, new LayoutParams(dp(1), size));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Zero width with weight 1 splits whatever width the dividers leave equally among the
            // boxes.
            row.addView(box, new LayoutParams(0, size, 1));
            boxes[i] = box;
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(20), dp(15), dp(20), dp(15));
        addView(row, params);
    }

    private void initKeys(Context context) {
        // Read row by row at index r * 3 + c, so the last row holds the blank cell, 0 and the
        // delete key.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(VERTICAL);
        pad.setBackgroundColor(Color.parseColor("#d1d2d6"));
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 3; c++) {
                final String key = keys[r * 3 + c];
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setText(key);
                keyView.setTextColor(Color.BLACK);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.equals(DELETE) ? 16 : 22);
                // The blank cell is grey and, below, gets no click listener, so tapping it does
                // nothing.
                keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#eeeeee") : Color.WHITE);
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                LayoutParams params = new LayoutParams(0, dp(52), 1);
                // A 1dp top margin, plus a 1dp left margin on every column but the first, lets the
                // grey pad background show through as grid lines between the keys.
                params.setMargins(c == 0 ? 0 : 1, 1, 0, 0);
                row.addView(keyView, params);
            }
            pad.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onKey(String key) {
        // Delete on an empty buffer changes nothing but still repaints the boxes.
        if (key.equals(DELETE)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < PASSWORD_LENGTH) {
            password.append(key);
        } else {
            // A digit typed into a full buffer returns before repainting or calling back, so the
            // callback fires once each time the sixth digit goes in; deleting one digit and typing
            // again fires it again.
            return;
        }
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // Fires only when this key was a digit that brought the length to exactly 6: the fifth
        // digit gives 5 and does nothing, the sixth gives 6 and calls inputFinish.
        if (!key.equals(DELETE) && password.length() == PASSWORD_LENGTH && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish();
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates, e.g. 45dp at density 2.0 gives
     * 90 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
