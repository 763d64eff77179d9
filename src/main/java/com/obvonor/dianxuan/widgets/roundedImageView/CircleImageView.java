/*
 * Draws the ImageView's picture through a circular clip: onDraw builds a circle centred in the
 * padded content area, with a radius of half its shorter side, clips the canvas to it, lets the
 * ImageView draw, then restores the canvas.
 */
package com.obvonor.dianxuan.widgets.roundedImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView whose picture is clipped to the largest circle that fits in it, for avatars.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The path field is reused on every draw, so it is emptied first; otherwise circles from
        // earlier frames would stay in the clip.
        clipPath.reset();
        // For a 100×60 view with no padding, the centre is (50, 30) and the radius is min(100,
        // 60)/2 = 30, so the sides of the wider picture are cut off.
        clipPath.addCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip, so later drawing on the same canvas is not
        // cut to the circle.
        canvas.restoreToCount(save);
    }
}
