/*
 * Loading spinner view that draws up to three concentric arcs, each a quarter turn long, rotating
 * at its own speed. start and stop only flip circling and keep time: elapsed is the run time so
 * far, and startTime is shifted back by it, so stopping and restarting continues the rotation
 * where it paused. While circling, each onDraw schedules the next frame.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A loading indicator: three nested arcs that turn at different speeds while it is started.
 */
public class WhorlView extends View {

    private static final int[] COLORS = {Color.parseColor("#F44336"), Color.parseColor("#4CAF50"),
            Color.parseColor("#5677fc")};
    /** Degrees per second of the outer, middle and inner arc. */
    private static final float[] SPEEDS = {360f, 270f, 180f};
    private static final float SWEEP = 90f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private boolean circling;
    private long startTime;
    private long elapsed;

    public WhorlView(Context context) {
        this(context, null);
    }

    public WhorlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhorlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    public void start() {
        if (circling) {
            return;
        }
        circling = true;
        startTime = SystemClock.uptimeMillis() - elapsed;
        invalidate();
    }

    public void stop() {
        if (!circling) {
            return;
        }
        circling = false;
        // Freezes the angles at the moment of stopping; the invalidate draws that final frame.
        elapsed = SystemClock.uptimeMillis() - startTime;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent gives no exact size, the view asks for 40dp square, and resolveSize
        // keeps that within any at-most limit.
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circling) {
            elapsed = SystemClock.uptimeMillis() - startTime;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A 120px square view with no padding and a 9px stroke gives radius 51, and with a gap of
        // 18 the arcs have radii 51, 33 and 15. An arc whose radius would be zero or less, and
        // every arc inside it, is skipped.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - strokeWidth;
        float gap = strokeWidth * 2;
        for (int i = 0; i < COLORS.length; i++) {
            float r = radius - i * gap;
            if (r <= 0) {
                break;
            }
            oval.set(cx - r, cy - r, cx + r, cy + r);
            paint.setColor(COLORS[i]);
            // The angle grows with time: after 1500ms the middle arc, at 270 degrees per second,
            // is at 405, which becomes 45 after the modulo.
            float start = (SPEEDS[i] * elapsed / 1000f) % 360f;
            canvas.drawArc(oval, start, SWEEP, false, paint);
        }
        if (circling) {
            postInvalidateOnAnimation();
        }
    }
}
