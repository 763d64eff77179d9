/*
 * Binds TelephoneChargesActivity's views to its fields and sends clicks on five of them to its
 * onViewClicked method. The constructor looks up each view by resource id under the source view
 * and casts it to the field's declared type. For the clickable views it also attaches a debouncing
 * listener and keeps the view in a field of this class. unbind reverses this once: it clears the
 * activity's view fields and detaches the listeners, and a second call throws.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class TelephoneChargesActivity_ViewBinding implements Unbinder
{
    /**
     * The bound activity. unbind nulls it and uses that null to detect a repeated call.
     */
    private TelephoneChargesActivity target;
    /**
     * Views that carry a click listener, kept only so unbind can detach the listener and drop the
     * reference.
     */
    private View view2131296572;
    private View view2131297947;
    private View view2131296272;
    private View view2131296930;
    private View view2131297186;
    
    @UiThread
    public TelephoneChargesActivity_ViewBinding(final TelephoneChargesActivity activity) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }
    
    @UiThread
    public TelephoneChargesActivity_ViewBinding(final TelephoneChargesActivity target, final View source) {
        this.target = target;
        // A missing id, or a view of another type, fails here with a message built from the quoted
        // description. A layout change therefore breaks at bind time instead of leaving a null
        // field.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        // Clickable views are found untyped first so that one View object can fill both the typed
        // field and the listener.
        final View andConvert = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
        target.clean = Utils.castView(andConvert, R.id.clean, "field 'clean'", ImageView.class);
        this.view2131296572 = andConvert;
        // The debouncing listener guards against repeated rapid taps and passes the view on.
        // onViewClicked tells the five views apart by the view's id.
        andConvert.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onViewClicked(v);
            }
        });
        final View andConvert2 = Utils.findRequiredView(source, R.id.txl, "field 'txl' and method 'onViewClicked'");
        target.txl = Utils.castView(andConvert2, R.id.txl, "field 'txl'", ImageView.class);
        this.view2131297947 = andConvert2;
        andConvert2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onViewClicked(v);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        final View andConvert3 = Utils.findRequiredView(source, R.id.Recharge, "field 'Recharge' and method 'onViewClicked'");
        target.Recharge = Utils.castView(andConvert3, R.id.Recharge, "field 'Recharge'", Button.class);
        this.view2131296272 = andConvert3;
        andConvert3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onViewClicked(v);
            }
        });
        final View andConvert4 = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(andConvert4, R.id.imgBack, "field 'imgBack'", RelativeLayout.class);
        this.view2131296930 = andConvert4;
        andConvert4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        final View andConvert5 = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = Utils.castView(andConvert5, R.id.more, "field 'more'", TextView.class);
        this.view2131297186 = andConvert5;
        andConvert5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onViewClicked(v);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final TelephoneChargesActivity target = this.target;
        // Reached on a second unbind, because the first call nulls the target just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the fields stops the activity from holding its views after unbinding.
        target.etPhone = null;
        target.clean = null;
        target.txl = null;
        target.recycleView = null;
        target.Recharge = null;
        target.imgBack = null;
        target.title = null;
        target.line = null;
        target.city = null;
        target.score = null;
        target.more = null;
        // Removing each listener drops the anonymous class that refers back to the target, and
        // then the view reference itself goes.
        this.view2131296572.setOnClickListener(null);
        this.view2131296572 = null;
        this.view2131297947.setOnClickListener(null);
        this.view2131297947 = null;
        this.view2131296272.setOnClickListener(null);
        this.view2131296272 = null;
        this.view2131296930.setOnClickListener(null);
        this.view2131296930 = null;
        this.view2131297186.setOnClickListener(null);
        this.view2131297186 = null;
    }
}
