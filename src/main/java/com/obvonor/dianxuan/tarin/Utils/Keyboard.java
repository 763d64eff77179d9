/*
 * Builds a grid of tappable text keys from a string array and forwards each tap to one registered
 * listener. setKeyboardKeys rebuilds every child view on each call and opens a new horizontal row
 * whenever the key index is a multiple of COLUMNS. The listener is read when a key is tapped, not
 * when keys are built, so it can be set before or after setKeyboardKeys.
 */
package com.obvonor.dianxuan.tarin.Utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 虚拟数字键盘: the keys given to setKeyboardKeys are laid out three to a row, in order; a tap on a
 * key reports its position in that array and its label. A key with an empty label is a blank
 * space that does nothing.
 */
public class Keyboard extends LinearLayout {

    /**
     * Keys per row. Both the new-row test and the left-margin test use it, so changing it reshapes
     * the whole grid. For example, 10 keys at 3 per row give rows of 3, 3, 3 and 1, and that last
     * key spans the full width because every key has weight 1.
     */
    private static final int COLUMNS = 3;

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    /**
     * Null until set. A tap with no listener set does nothing.
     */
    private OnClickKeyboardListener onClickKeyboardListener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Keyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#d1d2d6"));
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    /**
     * 设置键盘按键; replaces any keys set before.
     */
    public void setKeyboardKeys(String[] keys) {
        // Clearing first makes a repeated call replace the grid instead of appending more rows.
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // True at i = 0, 3, 6 and so on. Index 0 always opens a row, so row is never null when
            // a key is added.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Copied into finals so each click listener reports its own index and label rather
            // than the loop's last values.
            final int position = i;
            final String key = keys[i];
            TextView keyView = new TextView(getContext());
            keyView.setGravity(Gravity.CENTER);
            keyView.setText(key);
            keyView.setTextColor(Color.BLACK);
            // Labels longer than one character get 16sp so they fit in the cell. Single characters
            // get 22sp.
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() > 1 ? 16 : 22);
            keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#eeeeee") : Color.WHITE);
            // Empty keys get no listener, so taps on them are never reported and they act only as
            // spacers.
            if (!key.isEmpty()) {
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickKeyboardListener != null) {
                            onClickKeyboardListener.onKeyClick(position, key);
                        }
                    }
                });
            }
            // Zero width with weight 1 splits the row equally among its keys. The height is 52dp.
            LayoutParams params = new LayoutParams(0, dp(52), 1);
            // A 1-pixel top margin on every key, and a left margin on all but a row's first key,
            // leave gaps. The grey layout background shows through them as divider lines.
            params.setMargins(i % COLUMNS == 0 ? 0 : 1, 1, 0, 0);
            row.addView(keyView, params);
        }
    }

    /**
     * Converts dp to pixels for the screen's density, dropping any fraction by the int cast.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
