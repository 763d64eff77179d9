/*
 * Connects RobbingTicketsAddInfoActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks each id up under a source view, assigns the view to the matching
 * field on the target and, for the seven clickable views, installs a listener that forwards to
 * onViewClick and keeps the view in a field of its own. unbind reverses this and may run only
 * once: it clears the target reference first, then nulls the activity's fields and detaches every
 * listener.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class RobbingTicketsAddInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private RobbingTicketsAddInfoActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; views that take no
     * clicks need no such field.
     */
    private View view2131296325;
    private View view2131296328;
    private View view2131296551;
    private View view2131297798;
    private View view2131297674;
    private View view2131296394;
    private View view2131296336;

    @UiThread
    public RobbingTicketsAddInfoActivity_ViewBinding(RobbingTicketsAddInfoActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RobbingTicketsAddInfoActivity_ViewBinding(final RobbingTicketsAddInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has another type, so a layout mismatch fails at bind time rather than at first use.
        target.train_no_rlv = Utils.findRequiredViewAsType(source, R.id.train_no_rlv, "field 'train_no_rlv'", RecyclerView.class);
        target.train_seats_rlv = Utils.findRequiredViewAsType(source, R.id.train_seats_rlv, "field 'train_seats_rlv'", RecyclerView.class);
        // Clickable views are found as plain View, then cast for the field, so one instance serves
        // both the field and the listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.add_adult_tv, "field 'add_adult_tv' and method 'onViewClick'");
        target.add_adult_tv = Utils.castView(view, R.id.add_adult_tv, "field 'add_adult_tv'", TextView.class);
        view2131296325 = view;
        // A debouncing listener ignores a click that follows the previous one before it has been
        // handed off, so a double tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes to the single onViewClick, which tells them apart by
                // id.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_children_tv, "field 'add_children_tv' and method 'onViewClick'");
        target.add_children_tv = Utils.castView(view, R.id.add_children_tv, "field 'add_children_tv'", TextView.class);
        view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // linkman_tv is bound but takes no clicks, so it gets no stored view or listener.
        target.linkman_tv = Utils.findRequiredViewAsType(source, R.id.linkman_tv, "field 'linkman_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choose_linkman_rlt, "field 'choose_linkman_rlt' and method 'onViewClick'");
        target.choose_linkman_rlt = Utils.castView(view, R.id.choose_linkman_rlt, "field 'choose_linkman_rlt'", RelativeLayout.class);
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.trip_protection_rlt, "field 'trip_protection_rlt' and method 'onViewClick'");
        target.trip_protection_rlt = Utils.castView(view, R.id.trip_protection_rlt, "field 'trip_protection_rlt'", RelativeLayout.class);
        view2131297798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.trip_protection_tv = Utils.findRequiredViewAsType(source, R.id.trip_protection_tv, "field 'trip_protection_tv'", TextView.class);
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClick'");
        target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
        view2131297674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
        view2131296394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_remake_rlt, "field 'add_remake_rlt' and method 'onViewClick'");
        target.add_remake_rlt = Utils.castView(view, R.id.add_remake_rlt, "field 'add_remake_rlt'", RelativeLayout.class);
        view2131296336 = view;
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
        RobbingTicketsAddInfoActivity target = this.target;
        // The target is nulled on the next line, so a second call always reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.train_no_rlv = null;
        target.train_seats_rlv = null;
        target.add_adult_tv = null;
        target.add_children_tv = null;
        target.linkman_tv = null;
        target.choose_linkman_rlt = null;
        target.trip_protection_rlt = null;
        target.trip_protection_tv = null;
        target.money_tv = null;
        target.submit_btn = null;
        target.back_img = null;
        target.add_remake_rlt = null;

        // Removing each listener drops its reference to the target, so the views no longer point
        // back at the activity.
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131297798.setOnClickListener(null);
        view2131297798 = null;
        view2131297674.setOnClickListener(null);
        view2131297674 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
    }
}
