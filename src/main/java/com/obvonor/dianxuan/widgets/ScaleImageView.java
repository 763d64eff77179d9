/*
 * Lets a caller give image proportions; measuring then keeps the width the parent allows and
 * derives the height from it, and until both values are positive the view measures as a plain
 * image view.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that keeps the proportions of imageWidth x imageHeight: its height follows its
 * measured width.
 */
public class ScaleImageView extends AppCompatImageView {

    private int imageWidth;
    private int imageHeight;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageWidth(int w) {
        this.imageWidth = w;
        // Each setter requests a new layout so the new ratio takes effect.
        requestLayout();
    }

    public void setImageHeight(int h) {
        this.imageHeight = h;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageWidth > 0 && imageHeight > 0) {
            int width = getMeasuredWidth();
            // Long arithmetic keeps width × imageHeight from overflowing int; e.g. width 1080 with
            // an 800 x 600 image gives 1080 × 600 / 800 = 810.
            setMeasuredDimension(width, (int) ((long) width * imageHeight / imageWidth));
        }
    }
}
