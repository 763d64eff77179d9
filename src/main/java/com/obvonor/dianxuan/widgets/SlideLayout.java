/*
 * Lets a FrameLayout row scroll sideways by its own scrollX, between 0 (closed) and the menu width
 * (open), with the menu placed just past the content's right edge so that scrolling reveals it. A
 * horizontal drag beyond the touch slop, seen either while intercepting or in its own touch
 * handling, starts sliding, which blocks parent interception and tells the listener. Moves then
 * follow the finger, and release settles the row open or closed with a Scroller driven by
 * computeScroll. The children are taken in onFinishInflate, so a row not inflated from XML has no
 * menu and never slides.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A list row that slides left to uncover a menu: the first child is the row's content, the second
 * the menu, laid out to the right of it. Sliding more than half the menu's width opens it; the
 * OnStateChangeListener hears when it opens, starts to move and closes.
 */
public class SlideLayout extends FrameLayout {

    public interface OnStateChangeListener {
        void onOpen(SlideLayout slideLayout);

        void onMove(SlideLayout slideLayout);

        void onClose(SlideLayout slideLayout);
    }

    private View contentView;
    private View menuView;
    /**
     * Measured on every pass; zero disables sliding, because both slide checks require it to be
     * positive.
     */
    private int menuWidth;
    private final Scroller scroller;
    private final int touchSlop;
    private OnStateChangeListener onStateChangeListener;
    private float downX, downY, lastX;
    private boolean sliding;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        menuView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        menuWidth = menuView == null ? 0 : menuView.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView != null && menuView != null) {
            int contentWidth = contentView.getMeasuredWidth();
            // FrameLayout puts both children at the left; this moves the menu to start where the
            // content ends, e.g. content 1080 wide and menu 200 gives 1080..1280.
            menuView.layout(contentWidth, 0, contentWidth + menuWidth, menuView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Only a mainly horizontal move beyond the slop starts sliding, so vertical moves
                // still go to the parent's scrolling.
                if (menuWidth > 0 && dx > touchSlop && dx > dy) {
                    startSliding(ev.getX());
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                sliding = false;
                // Taken so the moves that follow arrive here too.
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!sliding) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    if (menuWidth > 0 && dx > touchSlop && dx > dy) {
                        startSliding(ev.getX());
                    } else {
                        return true;
                    }
                }
                float x = ev.getX();
                // The finger moving left by 30 px raises scrollX by 30 and shows more of the menu;
                // the result is clamped to 0..menuWidth.
                int toScrollX = getScrollX() + (int) (lastX - x);
                scrollTo(Math.max(0, Math.min(menuWidth, toScrollX)), 0);
                lastX = x;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    // E.g. with a 200 px menu, release at 120 opens and release at 100 closes; it
                    // needs more than half.
                    if (getScrollX() > menuWidth / 2) {
                        openMenu();
                    } else {
                        closeMenu();
                    }
                } else if (getScrollX() > 0) {
                    // A tap on an open row closes it.
                    closeMenu();
                }
                return true;
            default:
                return true;
        }
    }

    private void startSliding(float x) {
        // Stops a running settle so the finger takes over from the current position.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        sliding = true;
        lastX = x;
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps the parent, such as a list, from taking the rest of the gesture to scroll.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        if (onStateChangeListener != null) {
            // onMove runs once per slide start, not on every move.
            onStateChangeListener.onMove(this);
        }
    }

    private void openMenu() {
        smoothScrollTo(menuWidth);
        // The listener hears of opening and closing when the animation starts, not when it ends.
        if (onStateChangeListener != null) {
            onStateChangeListener.onOpen(this);
        }
    }

    public void closeMenu() {
        smoothScrollTo(0);
        if (onStateChangeListener != null) {
            onStateChangeListener.onClose(this);
        }
    }

    private void smoothScrollTo(int x) {
        int dx = x - getScrollX();
        // Takes 2 ms per pixel, e.g. 150 px takes 300 ms; a zero distance gives a zero-length
        // scroll.
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) * 2);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each step requests another frame until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
