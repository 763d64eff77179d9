/*
 * Binds the message screen's back control, title, tab strip and pager into the activity's fields.
 * It also sends imgBack clicks to onViewClicked. The one-argument constructor searches the
 * window's decor view, so the content view must be set first. unbind nulls the fields and detaches
 * the listener, and it may be called only once.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
    private UserMessageActivity target;

    /**
     * Kept so unbind can remove the back control's listener after target.imgBack is nulled.
     */
    private View view2131296930;

    @UiThread
    public UserMessageActivity_ViewBinding(UserMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMessageActivity_ViewBinding(final UserMessageActivity target,
                                           View source) {
        this.target = target;

        View view;
        // Looked up as a plain View so the same instance both fills the field and gets the click
        // listener.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", RelativeLayout.class);
        view2131296930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed, because onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.dataTab = Utils.findRequiredViewAsType(source, R.id.data_tab, "field 'dataTab'", TabLayout.class);
        target.dataVp = Utils.findRequiredViewAsType(source, R.id.data_vp, "field 'dataVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMessageActivity target = this.target;
        // Stops a second unbind, which would otherwise find every field already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.title = null;
        target.dataTab = null;
        target.dataVp = null;

        // Uses the kept reference, since the activity field was cleared above.
        view2131296930.setOnClickListener(null);
        view2131296930 = null;

    }
}
