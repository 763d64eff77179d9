package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A PullScrollView whose pull stretches the top view of its content (the head picture) instead
 * of moving the content down; the stretch stays while a refresh runs.
 */
public class ZoomScrollView extends PullScrollView {

    private int zoomViewHeight = -1;
    private int layoutHeight;

    public ZoomScrollView(Context context) {
        super(context);
    }

    public ZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View getZoomView() {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                return content.getChildAt(0);
            }
        }
        return null;
    }

    @Override
    protected void onPull(int distance) {
        View zoomView = getZoomView();
        if (zoomView == null) {
            return;
        }
        if (zoomViewHeight < 0) {
            if (distance == 0) {
                return;
            }
            zoomViewHeight = zoomView.getHeight();
            layoutHeight = zoomView.getLayoutParams().height;
        }
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        if (distance == 0) {
            // Back to the layout's own size.
            params.height = layoutHeight;
            zoomViewHeight = -1;
        } else {
            params.height = zoomViewHeight + distance;
        }
        zoomView.setLayoutParams(params);
    }
}
