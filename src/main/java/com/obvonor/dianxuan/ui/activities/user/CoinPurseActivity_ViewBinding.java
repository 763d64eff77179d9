/*
 * Fills CoinPurseActivity's back_rlt, title_tv and web_view fields from a root view, checking each
 * one for presence and type. It also gives back_rlt a debounced listener that forwards to
 * onViewClick. unbind nulls the three fields and removes that listener, and it works only once.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds the views of CoinPurseActivity and routes the back button to onViewClick; unbind reverses
 * each step.
 */
public class CoinPurseActivity_ViewBinding implements Unbinder
{
    private CoinPurseActivity target;
    /**
     * Keeps the back_rlt view so its listener can still be removed after target.back_rlt has been
     * nulled.
     */
    private View view2131296397;

    @UiThread
    public CoinPurseActivity_ViewBinding(final CoinPurseActivity activity) {
        // The decor view is searched, so the content view must be set before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CoinPurseActivity_ViewBinding(final CoinPurseActivity target, final View source) {
        this.target = target;
        final View andConvert = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
        target.back_rlt = Utils.castView(andConvert, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
        this.view2131296397 = andConvert;
        andConvert.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onViewClick(v);
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final CoinPurseActivity target = this.target;
        // A second unbind stops here instead of dereferencing fields that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.back_rlt = null;
        target.title_tv = null;
        target.web_view = null;
        this.view2131296397.setOnClickListener(null);
        this.view2131296397 = null;
    }
}
