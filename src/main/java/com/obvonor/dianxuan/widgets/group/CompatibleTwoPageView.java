package com.obvonor.dianxuan.widgets.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages one above the other, each the size of this view, filled from two McoySnapPage
 * objects. Its own scroll position picks the page: 0 shows the top page, the view's height the
 * bottom one. Pulling up when the top page reports isAtBottom, or down when the bottom page
 * reports isAtTop, drags between them; on release it snaps to a page and tells the
 * PageSnapedListener the page it snapped to, or -1 when it went back to the same page.
 */
public class CompatibleTwoPageView extends ViewGroup {

    public interface McoySnapPage {
        View getRootView();

        boolean isAtTop();

        boolean isAtBottom();
    }

    public interface PageSnapedListener {
        void onSnapedCompleted(int snapedPage);
    }

    private static final int DURATION = 400;

    private McoySnapPage topPage, bottomPage;
    private PageSnapedListener pageSnapListener;
    private final Scroller scroller;
    private final int touchSlop;
    private int currentPage;
    private int targetPage = -1;
    private boolean dragging;
    private boolean canGotop = true;
    private float downY, lastY;

    public CompatibleTwoPageView(Context context) {
        this(context, null);
    }

    public CompatibleTwoPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompatibleTwoPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSnapPages(McoySnapPage topPage, McoySnapPage bottomPage) {
        this.topPage = topPage;
        this.bottomPage = bottomPage;
        removeAllViews();
        addView(topPage.getRootView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(bottomPage.getRootView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPageSnapListener(PageSnapedListener listener) {
        this.pageSnapListener = listener;
    }

    /**
     * Whether goTop may act; it is turned off while an outside animation calls goTop repeatedly.
     */
    public void setCanGotop(boolean canGotop) {
        this.canGotop = canGotop;
    }

    /**
     * Slides back to the top page.
     */
    public void goTop() {
        if (!canGotop) {
            return;
        }
        snapTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, width, (i + 1) * height);
        }
        if (changed && scroller.isFinished()) {
            scrollTo(0, currentPage * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topPage == null || bottomPage == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Starts a drag when the finger has moved far enough towards the other page and the page
     * shown allows it.
     */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) > touchSlop
                && ((currentPage == 0 && dy < 0 && topPage.isAtBottom())
                || (currentPage == 1 && dy > 0 && bottomPage.isAtTop()))) {
            dragging = true;
            lastY = ev.getY();
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (topPage == null || bottomPage == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taken when no page view wants it, so the moves that follow arrive here.
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging && !startDrag(ev)) {
                    return true;
                }
                float y = ev.getY();
                int newY = getScrollY() - (int) (y - lastY);
                scrollTo(0, Math.max(0, Math.min(getHeight(), newY)));
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!dragging) {
                    return true;
                }
                dragging = false;
                int height = getHeight();
                // A quarter of the height is enough to change page.
                int moved = currentPage == 0 ? getScrollY() : height - getScrollY();
                int page = moved > height / 4 ? 1 - currentPage : currentPage;
                snapTo(page);
                return true;
            }
            default:
                return true;
        }
    }

    private void snapTo(int page) {
        targetPage = page;
        int dy = page * getHeight() - getScrollY();
        scroller.startScroll(0, getScrollY(), 0, dy, dy == 0 ? 0 : DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
            return;
        }
        if (targetPage >= 0) {
            int page = targetPage;
            targetPage = -1;
            boolean changed = page != currentPage;
            currentPage = page;
            if (pageSnapListener != null) {
                pageSnapListener.onSnapedCompleted(changed ? page : -1);
            }
        }
    }
}
