/*
 * Clips the ImageView's drawing to a rounded rectangle over the padded content area. The corner
 * radius is fixed at 6 dp, and the constructors convert it to pixels once. onDraw rebuilds the
 * path on each frame from the current size and padding.
 */
package com.obvonor.dianxuan.widgets.roundedImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * An ImageView whose picture is clipped to a rectangle with rounded corners.
 */
public class RoundedImageView extends AppCompatImageView {

    private static final int DEFAULT_RADIUS_DP = 6;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        // Every constructor chains to the three-argument one, so the radius is always set.
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted once for the display's density, so 6 dp becomes 12 px at density 2.0; nothing
        // in this class changes it afterwards.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS_DP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // The path is reused across frames, so it is emptied first or earlier shapes would remain
        // in the clip.
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
