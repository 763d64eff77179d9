/*
 * Lays its first two children out at its own full size, one stacked directly below the other, and
 * shifts both up by mMoveLen, so pages move by re-layout rather than by scrolling. A drag starts
 * only when the shown page cannot scroll any further toward the other page. Moves then change
 * mMoveLen, and release animates it to 0 or to viewHeight. currentPage changes, and the change
 * callback runs, only when such an animation ends without being cancelled. onLayout sets topView
 * and bottomView, so touches before the first layout get the default handling.
 */
package com.obvonor.dianxuan.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Two pages stacked one above the other, each the size of the container (its first and second
 * child, usually ScrollViews). Pulling up at the bottom of page 0 brings up page 1; pulling down
 * at the top of page 1 goes back. OnPageChangeEvent.OnChange gets the page shown after a change.
 */
public class ScrollViewContainer extends RelativeLayout {

    public interface OnPageChangeEvent {
        void OnChange(int id);
    }

    /**
     * Length in ms of every page snap.
     */
    private static final int DURATION = 300;

    private OnPageChangeEvent onPageChangeEvent;
    private View topView, bottomView;
    /**
     * Container height from the last layout: the height of one page and the largest value mMoveLen
     * can take.
     */
    private int viewHeight;
    /** How far the pages are moved up: 0 shows page 0, viewHeight shows page 1. */
    private int mMoveLen;
    /**
     * 0 or 1, set only when a snap ends; it decides which direction starts a drag and which
     * threshold applies on release.
     */
    private int currentPage;
    private boolean dragging;
    private float downY, lastY;
    private final int touchSlop;
    private ValueAnimator animator;

    public ScrollViewContainer(Context context) {
        this(context, null);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void SetOnPageChangeEvent(OnPageChangeEvent event) {
        this.onPageChangeEvent = event;
    }

    /**
     * Brings back page 0 as it was scrolled.
     */
    public void goPageOne() {
        // Leaves the scroll positions alone; currentPage becomes 0 only when the animation ends.
        animateTo(0);
    }

    /**
     * Brings back page 0 scrolled to its start, with page 1 also back at its start.
     */
    public void goTop() {
        if (topView != null) {
            // Resets the pages' scroll first, so page 0 shows its start as it slides down.
            topView.scrollTo(0, 0);
        }
        if (bottomView != null) {
            bottomView.scrollTo(0, 0);
        }
        animateTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Forces each of the first two children to exactly the container's size whatever their
        // layout params; any further child keeps the RelativeLayout measure.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With fewer than two children it acts as a plain RelativeLayout, and topView stays null,
        // which turns off the paging touch handling.
        if (getChildCount() < 2) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        topView = getChildAt(0);
        bottomView = getChildAt(1);
        int width = r - l;
        int newHeight = b - t;
        if (viewHeight != newHeight) {
            // Keeps the shown page in place when the size changes.
            mMoveLen = currentPage == 1 ? newHeight : 0;
            viewHeight = newHeight;
        }
        // E.g. with height 1000 and mMoveLen 300, page 0 spans -300 to 700 and page 1 spans 700 to
        // 1700.
        topView.layout(0, -mMoveLen, width, viewHeight - mMoveLen);
        bottomView.layout(0, viewHeight - mMoveLen, width, 2 * viewHeight - mMoveLen);
    }

    private boolean atBottom(View v) {
        // Also true for a page that cannot scroll at all, so a short page counts as being at both
        // ends.
        return !v.canScrollVertically(1);
    }

    private boolean atTop(View v) {
        return !v.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topView == null || bottomView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepting takes the moves away from the page's own scrolling once the drag
                // starts.
                if (startDrag(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Starts a drag when the finger has moved far enough towards the other page and the page
     * shown is scrolled to that end.
     */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // Up (dy < 0) at the bottom of page 0, or down at the top of page 1, past the touch slop.
        if (Math.abs(dy) > touchSlop
                && ((currentPage == 0 && dy < 0 && atBottom(topView))
                || (currentPage == 1 && dy > 0 && atTop(bottomView)))) {
            dragging = true;
            // Resets lastY, so the slop travel does not make the pages jump.
            lastY = ev.getY();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (topView == null || bottomView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taken when no page wants it, so the moves that follow arrive here.
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Moves that have not started a drag are consumed but move nothing.
                if (!dragging && !startDrag(ev)) {
                    return true;
                }
                float y = ev.getY();
                // The finger moving up by 20 px raises mMoveLen by 20, pushing both pages up.
                setMoveLen(mMoveLen - (int) (y - lastY));
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return true;
                }
                dragging = false;
                // A third of the height is enough to change page.
                if (currentPage == 0) {
                    // E.g. with viewHeight 900, on page 0 a move of more than 300 snaps to page 1;
                    // on page 1 the pages must come down by more than 300, leaving mMoveLen below
                    // 600.
                    animateTo(mMoveLen > viewHeight / 3 ? viewHeight : 0);
                } else {
                    animateTo(viewHeight - mMoveLen > viewHeight / 3 ? 0 : viewHeight);
                }
                return true;
            default:
                // Every other action is consumed too.
                return true;
        }
    }

    private void setMoveLen(int moveLen) {
        // Clamped to 0..viewHeight so the pages never pass either end; requestLayout lets onLayout
        // apply the new value.
        mMoveLen = Math.max(0, Math.min(viewHeight, moveLen));
        requestLayout();
    }

    private void animateTo(final int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(mMoveLen, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setMoveLen((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-animation flag: a snap cancelled by a newer one skips the page update and leaves
            // it to the newer snap's end.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // A target of 0 means page 0 and any other target page 1; the callback runs only
                // on an actual change, so goTop while on page 0 reports nothing.
                int page = target == 0 ? 0 : 1;
                if (page != currentPage) {
                    currentPage = page;
                    if (onPageChangeEvent != null) {
                        onPageChangeEvent.OnChange(currentPage);
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // A cancelled snap leaves currentPage as it was.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
