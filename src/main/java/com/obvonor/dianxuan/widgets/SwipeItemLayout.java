/*
 * Measures and lays out its children in a row, the content at full size and the menu children
 * after it at the content's height, and treats its scrollX as the amount the row is open, which
 * dragTo, open, close and a Scroller change. The nested OnSwipeItemTouchListener does all the
 * gesture handling for the RecyclerView. On down it finds the row under the finger and closes
 * another open row; it claims the gesture once a horizontal move passes the slop. While claimed,
 * moves call dragTo relative to the scroll at down, and release picks open or close by fling
 * velocity or by the half-menu rule. The listener tracks one opened row and closes it before
 * another gesture can drag a different row.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑删除的列表行: the first child is the row's content and takes the full width; the other
 * children (the menu, e.g. a delete button) are laid out after it, off the right edge, as tall as
 * the content. Swiping the row left, through OnSwipeItemTouchListener on the RecyclerView,
 * slides the menu into view.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Drives the open and close animations; computeScroll applies its position on each frame.
     */
    private final Scroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // A first pass with the parent's specs finds the content's natural size.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // The content is then measured again at exactly the resolved size minus padding, so it
        // fills the row.
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int contentHeight = height - getPaddingTop() - getPaddingBottom();
        content.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A menu child with a fixed width keeps it, and any other gets up to the content
            // width; its height always equals the content's, so the menu lines up with the row.
            int menuWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each visible child starts where the previous one ended, so the menu sits past the
            // right edge until scrolled; e.g. with no padding, content 1080 and two 150 px menus,
            // they span 1080..1230 and 1230..1380, a menu width of 300.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Pulls an open row back to the new limit if the menu has become narrower.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    /**
     * Width of the menu children together: how far the row slides open.
     */
    int getMenuWidth() {
        int width = 0;
        // Starts at 1 because child 0 is the content; GONE menus add nothing, matching the layout
        // that skips them.
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    boolean isOpen() {
        // Any offset above 0 counts as open, including one in the middle of an animation.
        return getScrollX() > 0;
    }

    // Follows the finger while dragged, kept between closed (0) and fully open.
    void dragTo(int offset) {
        // A drag stops any running settle first.
        scroller.abortAnimation();
        scrollTo(Math.max(0, Math.min(offset, getMenuWidth())), 0);
    }

    void open() {
        smoothTo(getMenuWidth());
    }

    void close() {
        smoothTo(0);
    }

    private void smoothTo(int offset) {
        scroller.abortAnimation();
        // Always 250 ms, whatever the distance, starting from the current offset.
        scroller.startScroll(getScrollX(), 0, offset - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Requests the next frame, and with it the next computeScroll, until the Scroller
            // finishes.
            postInvalidate();
        }
    }

    // A row that the RecyclerView takes off the screen comes back closed when it is reused.
    @Override
    protected void onDetachedFromWindow() {
        scroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * Put on the RecyclerView (addOnItemTouchListener): a horizontal drag on a row whose item view
     * is (or holds) a SwipeItemLayout slides it; let go past half the menu, or flung left, it opens,
     * else it closes. While one row is open, a touch anywhere outside its menu only closes it.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        private final int minFlingVelocity;
        /**
         * Row found at the current gesture's down; null when there is none or once the gesture is
         * handled.
         */
        private SwipeItemLayout touched;
        /**
         * Row this listener last opened; cleared when a later touch lands outside its menu, on an
         * up on that row, or when a drag settles closed.
         */
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        /**
         * Scroll offset at down; a drag adds the finger's distance to it, so an open row can be
         * dragged closed from where it stands.
         */
        private int downOffset;
        private boolean dragging;
        /**
         * True for a gesture used only to close a row; onTouchEvent swallows the rest of its
         * events.
         */
        private boolean closing;
        private VelocityTracker velocityTracker;

        public OnSwipeItemTouchListener(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Every event feeds the tracker, including those before interception, so the fling
            // velocity covers the whole gesture.
            trackVelocity(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    closing = false;
                    // The item view under the finger, searched for a nested SwipeItemLayout; null
                    // when the touch is off the rows.
                    touched = findSwipeItem(rv.findChildViewUnder(e.getX(), e.getY()));
                    if (opened != null && opened.isOpen()) {
                        // A touch on the open row's visible menu passes through to the menu; any
                        // other touch closes the row.
                        if (touched != opened || !onMenu(rv, opened, e.getX())) {
                            // The touch closes the open row and goes no further.
                            opened.close();
                            opened = null;
                            touched = null;
                            closing = true;
                            // Returning true makes the RecyclerView send the rest of this gesture
                            // to onTouchEvent, where the closing flag swallows it.
                            return true;
                        }
                    }
                    downOffset = touched == null ? 0 : touched.getScrollX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (touched != null && !dragging) {
                        float dx = e.getX() - downX;
                        float dy = e.getY() - downY;
                        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                            dragging = true;
                            // Restarts the measurement where the drag begins, so the row does not
                            // jump by the slop distance.
                            downX = e.getX();
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            // Returning true sends the following moves to onTouchEvent.
                            return true;
                        }
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                    // A tap on the open row's menu (its delete button) reaches the button, and
                    // the row closes behind it, so the list it changes shows no row left open.
                    if (touched != null && touched == opened) {
                        opened.close();
                        opened = null;
                    }
                    touched = null;
                    recycleVelocityTracker();
                    return false;
                case MotionEvent.ACTION_CANCEL:
                    touched = null;
                    recycleVelocityTracker();
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            trackVelocity(e);
            if (closing || !dragging || touched == null) {
                if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    closing = false;
                    recycleVelocityTracker();
                }
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // E.g. with downOffset 0 and the finger 80 px to the left, this calls
                    // dragTo(80), which clamps the value to the menu width.
                    touched.dragTo(downOffset - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    boolean open;
                    // A fast fling decides by direction alone, left opens and right closes however
                    // short the drag; a slow release uses half the menu width, e.g. a 300 px menu
                    // opens when scrollX is above 150.
                    if (Math.abs(velocityX) > minFlingVelocity) {
                        open = velocityX < 0;
                    } else {
                        open = touched.getScrollX() > touched.getMenuWidth() / 2;
                    }
                    if (open) {
                        touched.open();
                        opened = touched;
                    } else {
                        touched.close();
                        opened = null;
                    }
                    dragging = false;
                    touched = null;
                    recycleVelocityTracker();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        // Whether x (in the RecyclerView) falls on the part of the open row that shows its menu.
        private boolean onMenu(RecyclerView rv, SwipeItemLayout item, float x) {
            int[] rvLocation = new int[2];
            int[] itemLocation = new int[2];
            rv.getLocationInWindow(rvLocation);
            item.getLocationInWindow(itemLocation);
            // Converts x from RecyclerView coordinates to the row's coordinates via window
            // positions; e.g. with both at window x 0, width 1080 and scrollX 300, the menu covers
            // x from 780 to 1080.
            float xInItem = x + rvLocation[0] - itemLocation[0];
            return xInItem >= item.getWidth() - item.getScrollX() && xInItem <= item.getWidth();
        }

        private void trackVelocity(MotionEvent e) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(e);
        }

        private void recycleVelocityTracker() {
            if (velocityTracker != null) {
                // Returns the tracker to its pool; the next event obtains a new one.
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }

        /**
         * Depth-first search that checks the view itself first and returns the first
         * SwipeItemLayout it finds.
         */
        private static SwipeItemLayout findSwipeItem(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
