/*
 * Binds RobbingTicketsDetailsActivity's back row and cancel text to its fields and routes their
 * clicks through debouncing listeners to onViewClick. Each clickable view is also kept here so
 * unbind can detach its listener.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class RobbingTicketsDetailsActivity_ViewBinding implements Unbinder {
    private RobbingTicketsDetailsActivity target;

    private View view2131296397;
    private View view2131296489;

    @UiThread
    public RobbingTicketsDetailsActivity_ViewBinding(RobbingTicketsDetailsActivity target) {
        // Searches from the window's decor view, so every id in the activity's content is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RobbingTicketsDetailsActivity_ViewBinding(final RobbingTicketsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the id is absent, so a layout
        // change shows up as soon as binding runs.
        view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
        target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onViewClick'");
        target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        view2131296489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RobbingTicketsDetailsActivity target = this.target;
        // target is cleared right after this check, so calling unbind twice always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_rlt = null;
        target.cancel_tv = null;

        // Detaching the listeners removes their references to the activity.
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
        view2131296489.setOnClickListener(null);
        view2131296489 = null;
    }
}
