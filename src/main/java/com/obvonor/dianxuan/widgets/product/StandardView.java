/*
 * A TextView chip with a fixed background, a numeric status and a position index, which the
 * standard list views use to track selection. SetStatus(1) shows white text and the selected
 * state, and SetStatus(0) black text and the unselected state. Any other value is stored but
 * leaves the look unchanged.
 */
package com.obvonor.dianxuan.widgets.product;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obvonor.dianxuan.R;

public class StandardView extends TextView {
    private Context mContext;
    /**
     * 0 means unselected and 1 selected; these are the only values the list views set or test.
     */
    private int status = 0;
    private int index = 0;


    public StandardView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public StandardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public StandardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // Every chip gets the same standard_bg background; SetStatus changes the selected state
        // and the list views change the enabled state.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.standard_bg);
        setTextSize(16.f);
        setBackground(drawable);
        setTextColor(Color.BLACK);

    }

    public int GetStatus() {
        return status;
    }

    public void SetStatus(int status) {
        this.status = status;
        if (this.status == 0) {
            setTextColor(Color.BLACK);
            setSelected(false);
        } else if (this.status == 1) {
            setTextColor(Color.WHITE);
            setSelected(true);
        }
    }

    public int GetIndex() {
        return index;
    }

    /**
     * Set by the list view to the chip's position in its data list.
     */
    public void SetIndex(int index) {
        this.index = index;
    }
}
