/*
 * Adds pull-to-refresh to a scroll view by moving its single child down with a translation instead
 * of scrolling, and by drawing status text in the gap this opens, inside dispatchDraw. Touch
 * handling drives a small state machine from idle to pulling to refreshing. Finger movement sets
 * the pull distance while pulling, and a ValueAnimator sets it when the content snaps back or
 * settles at the refresh height. onScrollChanged passes every scroll to the listener, reports
 * crossings of the top and bottom edges, and re-arms a delayed check that reports onStop once the
 * position holds still. A refresh ends only through onRefreshComplete.
 */
package com.obvonor.dianxuan.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * A ScrollView that can be pulled down at its top to refresh. While pulled, its content moves
 * down and the gap above shows the pull state and an optional info line (setInfo). Letting go
 * far enough starts a refresh (PullScrollListener.onRefresh), which stays shown until
 * onRefreshComplete. Scrolling is reported to the PullScrollListener.
 */
public class PullScrollView extends ScrollView {

    /**
     * Pull states: idle; pulling while the finger drags at the top; refreshing from release until
     * onRefreshComplete. canPull refuses new pulls while refreshing.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;

    /** How long the scroll position must stay unchanged to count as stopped. */
    private static final int STOP_DELAY = 100;

    protected PullScrollListener listener;
    /** Pull distance needed to start a refresh, and the height kept open while refreshing. */
    protected final int refreshHeight;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;

    private int state = STATE_IDLE;
    /**
     * Current pull in pixels, never below 0; after each setPullDistance it equals the child's
     * translationY, and it decides which status text is drawn.
     */
    private int pullDistance;
    private float downY;
    private ValueAnimator animator;
    private String info;
    /**
     * Starts as GONE, so the info line stays hidden until setInfoVisible(VISIBLE).
     */
    private int infoVisible = GONE;
    /**
     * Last scroll Y seen by stopChecker; -1 until the first scroll.
     */
    private int lastScrollY = -1;

    /**
     * Re-posts itself every STOP_DELAY ms until two checks in a row see the same scroll Y, then
     * reports onStop once; onScrollChanged re-arms it from scratch.
     */
    private final Runnable stopChecker = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY == getScrollY()) {
                if (listener != null) {
                    listener.onStop(getScrollY());
                }
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, STOP_DELAY);
            }
        }
    };

    public PullScrollView(Context context) {
        this(context, null);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        // Passes the platform's scroll view style attribute, so the view is styled like a plain
        // ScrollView.
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 60dp in pixels, e.g. 120 px at density 2.0; because the pull is half the finger's
        // travel, the finger must move 240 px to reach it.
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // Turns off the platform's overscroll edge effect, so only the pull gap shows at the top
        // edge.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setScrollPullListener(PullScrollListener listener) {
        this.listener = listener;
    }

    /**
     * The line shown under the pull state, e.g. the last refresh time.
     */
    public void setInfo(String info) {
        this.info = info;
        invalidate();
    }

    /**
     * View.VISIBLE shows the info line, GONE or INVISIBLE hides it.
     */
    public void setInfoVisible(int visibility) {
        this.infoVisible = visibility;
        invalidate();
    }

    /**
     * Ends a refresh: the pulled content goes back up.
     */
    public void onRefreshComplete() {
        // Setting the state to idle first lets canPull accept new pulls, and dispatchDraw shows
        // the pull text while the content slides back.
        state = STATE_IDLE;
        animatePull(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Claims the gesture once the finger has gone down past the touch slop with the
                // view at its top, so the children stop getting moves and onTouchEvent handles the
                // pull.
                if (canPull() && ev.getY() - downY > touchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Measured from the down point, so the slop travel counts toward the pull as well.
                float dy = ev.getY() - downY;
                if (canPull() && dy > 0) {
                    state = STATE_PULLING;
                    // Half the finger's way, so the pull feels heavy.
                    setPullDistance((int) (dy / 2));
                    return true;
                }
                // Moving back above the start point while pulling drops the pull to zero and hands
                // the moves back to normal scrolling.
                if (state == STATE_PULLING) {
                    state = STATE_IDLE;
                    setPullDistance(0);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_PULLING) {
                    // E.g. with refreshHeight at 120 px, a 130 px pull settles at 120 and
                    // refreshes, while a 100 px pull animates back to 0.
                    if (pullDistance >= refreshHeight) {
                        state = STATE_REFRESHING;
                        animatePull(refreshHeight);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        state = STATE_IDLE;
                        animatePull(0);
                    }
                    // Consumes the release, so the ScrollView's own handling of it is skipped.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPull() {
        // A pull starts only with the view scrolled to its top, with a child to move, and not
        // during a refresh.
        return state != STATE_REFRESHING && getScrollY() == 0 && getChildCount() > 0;
    }

    /**
     * Cancels any running snap, then animates from the current distance to the target over 200 ms,
     * feeding each value through setPullDistance.
     */
    private void animatePull(int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(pullDistance, to);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPullDistance((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setPullDistance(int distance) {
        // A finger pull cancels a running snap so the two don't fight; the animator's own updates
        // arrive while the state is idle or refreshing, so they never cancel their own animation.
        if (animator != null && animator.isRunning() && state == STATE_PULLING) {
            animator.cancel();
        }
        pullDistance = Math.max(0, distance);
        onPull(pullDistance);
    }

    /**
     * Shows a pull of distance pixels: the content moves down by it.
     */
    protected void onPull(int distance) {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(distance);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Draws nothing when no gap is showing.
        if (getChildCount() == 0 || getChildAt(0).getTranslationY() <= 0) {
            return;
        }
        String text;
        // Picks the text by condition: the first while refreshing, the second once the pull
        // reaches refreshHeight, the third below it.
        if (state == STATE_REFRESHING) {
            text = "正在刷新...";
        } else if (pullDistance >= refreshHeight) {
            text = "松开刷新";
        } else {
            text = "下拉刷新";
        }
        boolean showInfo = infoVisible == VISIBLE && info != null;
        // Canvas coordinates here include the scroll offset, so the gap runs from the current
        // scroll Y down by the child's translation.
        float gapTop = getScrollY();
        float gapHeight = getChildAt(0).getTranslationY();
        float lines = showInfo ? 2 : 1;
        // Centres one or two lines, each 1.4 × textSize tall, in the gap, then adds textSize to
        // reach the baseline; e.g. a 120 px gap with textSize 26 and one line gives 0 + (120 -
        // 36.4) / 2 + 26 = 67.8.
        float y = gapTop + (gapHeight - lines * textSize * 1.4f) / 2 + textSize;
        canvas.drawText(text, getWidth() / 2f, y, paint);
        if (showInfo) {
            canvas.drawText(info, getWidth() / 2f, y + textSize * 1.4f, paint);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        listener.onScroll(this, l, t, oldl, oldt);
        // Largest scroll Y; 0 when the content is shorter than the view or there is no child.
        int bottom = getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight() - getHeight()) : 0;
        // Edge events fire only when an edge is crossed, not on every scroll that stays at the
        // edge.
        if (t <= 0 && oldt > 0) {
            listener.onTop(t);
        } else if (oldt <= 0 && t > 0) {
            listener.outTop(t);
        }
        if (t >= bottom && oldt < bottom) {
            listener.onBottom(t);
        } else if (oldt >= bottom && t < bottom) {
            listener.outBottom(t);
        }
        // Each scroll restarts the delay, so onStop comes STOP_DELAY ms after the last scroll at
        // the earliest.
        removeCallbacks(stopChecker);
        lastScrollY = t;
        postDelayed(stopChecker, STOP_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending check and stops the animation, so nothing keeps running on the
        // detached view.
        removeCallbacks(stopChecker);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
