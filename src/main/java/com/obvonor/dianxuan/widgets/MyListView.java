/*
 * Adds a pull-down refresh header to a ListView by rewriting the header's top padding as the
 * finger moves. onTouchEvent tracks a gesture that begins while the first row is in view. As the
 * pull grows the state goes from DONE through PULL_TO_REFRESH to RELEASE_TO_REFRESH. On release it
 * either enters REFRESHING and calls the listener, or falls back to DONE. changeHeaderViewByState
 * turns each state into header text and spinner visibility, and also sets the padding for
 * REFRESHING and DONE. With no listener set, the view behaves as a plain ListView.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView with pull-down-to-refresh. Its first header shows the pull state; letting go far
 * enough calls OnRefreshListener.onRefresh and the header stays until onRefreshComplete. The
 * owner keeps setFirstItemIndex up to date from its scroll listener, since a pull may only start
 * while the first row is shown.
 */
public class MyListView extends ListView {

    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;
    /** The header moves a third of the finger's way. */
    private static final int RATIO = 3;

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;
    private LinearLayout headView;
    private TextView tipsTextView;
    private ProgressBar progressBar;
    /**
     * Natural height of the header, measured once in init; it is both the offset that hides the
     * header and the pull needed to refresh.
     */
    private int headContentHeight;
    /**
     * Set by the owner; 0 means the first row is in view.
     */
    private int firstItemIndex;
    private int state = DONE;
    /**
     * True while a gesture that may pull the header is being tracked; startY is where that
     * tracking began.
     */
    private boolean isRecored;
    private float startY;

    public MyListView(Context context) {
        super(context);
        init(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        headView = new LinearLayout(context);
        headView.setOrientation(LinearLayout.HORIZONTAL);
        headView.setGravity(Gravity.CENTER);
        headView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        headView.addView(progressBar);
        tipsTextView = new TextView(context);
        tipsTextView.setTextColor(Color.GRAY);
        tipsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tipsTextView.setPadding(pad / 2, pad, pad / 2, pad);
        headView.addView(tipsTextView);

        // Unspecified specs give the header its natural height before it is ever laid out.
        headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headContentHeight = headView.getMeasuredHeight();
        // A top padding of minus its own height pushes the header's content out of view.
        headView.setPadding(0, -headContentHeight, 0, 0);
        // The header carries no data and cannot be selected.
        addHeaderView(headView, null, false);
        changeHeaderViewByState();
    }

    public void setonRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setFirstItemIndex(int firstItemIndex) {
        this.firstItemIndex = firstItemIndex;
    }

    public void onRefreshComplete() {
        state = DONE;
        changeHeaderViewByState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (firstItemIndex == 0) {
                    isRecored = true;
                    startY = event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // A drag that scrolls the list back to the top starts tracking from the point
                // where the first row came into view.
                if (!isRecored && firstItemIndex == 0) {
                    isRecored = true;
                    startY = y;
                }
                if (isRecored && state != REFRESHING) {
                    // The header moves a third of the finger's travel, e.g. 300 px down gives a
                    // pull of 100.
                    int pull = (int) ((y - startY) / RATIO);
                    if (pull > 0) {
                        // A pull exactly equal to the header height already counts as far enough.
                        state = pull >= headContentHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                        changeHeaderViewByState();
                        // The header shows pull pixels of itself, e.g. a pull of 100 with a header
                        // of 120 gives padding -20.
                        headView.setPadding(0, pull - headContentHeight, 0, 0);
                        // Keeps the list at the top while the header grows, and the return true
                        // below stops ListView from scrolling as well.
                        setSelection(0);
                        return true;
                    } else if (state != DONE) {
                        state = DONE;
                        changeHeaderViewByState();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like lifting the finger, so a cancelled gesture past the mark
                // also refreshes.
                if (state == RELEASE_TO_REFRESH) {
                    state = REFRESHING;
                    changeHeaderViewByState();
                    // The header stays open until onRefreshComplete; moves are not tracked during
                    // REFRESHING, so the list simply scrolls.
                    refreshListener.onRefresh();
                } else if (state == PULL_TO_REFRESH) {
                    state = DONE;
                    changeHeaderViewByState();
                }
                // The next gesture has to start tracking afresh.
                isRecored = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void changeHeaderViewByState() {
        switch (state) {
            // The two pull states leave the padding to onTouchEvent, which sets it from the
            // finger's position.
            case RELEASE_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipsTextView.setText("松开刷新");
                break;
            case PULL_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipsTextView.setText("下拉刷新");
                break;
            case REFRESHING:
                // Zero padding shows the whole header while refreshing.
                headView.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                tipsTextView.setText("正在刷新...");
                break;
            case DONE:
            default:
                headView.setPadding(0, -headContentHeight, 0, 0);
                progressBar.setVisibility(View.GONE);
                tipsTextView.setText("下拉刷新");
                break;
        }
    }
}
