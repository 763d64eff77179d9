/*
 * Binds UnionPayActivity's six view fields and sends clicks on four of them to its onViewClick.
 * The constructor finds each view by id under the source view, fails if the view is missing or of
 * the wrong type, and casts it to the field's type. For clickable views it also attaches a
 * debouncing listener and remembers the view here. unbind clears the activity's fields and
 * detaches those listeners; it works once, and a second call throws.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class UnionPayActivity_ViewBinding implements Unbinder
{
    /**
     * The bound activity. It is nulled by unbind, which uses the null to detect a second call.
     */
    private UnionPayActivity target;
    /**
     * Views that hold a click listener, kept so unbind can remove the listener and then the
     * reference.
     */
    private View view2131296397;
    private View view2131297299;
    private View view2131297306;
    private View view2131296583;
    
    @UiThread
    public UnionPayActivity_ViewBinding(final UnionPayActivity activity) {
        // Searches from the window's decor view, so the ids are looked up across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }
    
    @UiThread
    public UnionPayActivity_ViewBinding(final UnionPayActivity target, final View source) {
        this.target = target;
        // Clickable views are fetched untyped first so that one View feeds both the cast field and
        // the listener. The quoted description appears in the failure message if the id is
        // missing.
        final View andConvert = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
        target.back_rlt = Utils.castView(andConvert, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
        this.view2131296397 = andConvert;
        // Guards against repeated rapid taps. onViewClick then picks the action by the view's id.
        andConvert.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onViewClick(v);
            }
        });
        final View andConvert2 = Utils.findRequiredView(source, R.id.pay_number_tv, "field 'pay_number_tv' and method 'onViewClick'");
        target.pay_number_tv = Utils.castView(andConvert2, R.id.pay_number_tv, "field 'pay_number_tv'", TextView.class);
        this.view2131297299 = andConvert2;
        andConvert2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onViewClick(v);
            }
        });
        // The two image views have no click handler, so they are only found and cast.
        target.bar_code_img = Utils.findRequiredViewAsType(source, R.id.bar_code_img, "field 'bar_code_img'", ImageView.class);
        target.qrcode_img = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcode_img'", ImageView.class);
        final View andConvert3 = Utils.findRequiredView(source, R.id.payment_code_llt, "field 'payment_code_llt' and method 'onViewClick'");
        target.payment_code_llt = Utils.castView(andConvert3, R.id.payment_code_llt, "field 'payment_code_llt'", LinearLayout.class);
        this.view2131297306 = andConvert3;
        andConvert3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onViewClick(v);
            }
        });
        final View andConvert4 = Utils.findRequiredView(source, R.id.coin_purse_llt, "field 'coin_purse_llt' and method 'onViewClick'");
        target.coin_purse_llt = Utils.castView(andConvert4, R.id.coin_purse_llt, "field 'coin_purse_llt'", LinearLayout.class);
        this.view2131296583 = andConvert4;
        andConvert4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onViewClick(v);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final UnionPayActivity target = this.target;
        // Reached on a second unbind, because the first one nulls target just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.back_rlt = null;
        target.pay_number_tv = null;
        target.bar_code_img = null;
        target.qrcode_img = null;
        target.payment_code_llt = null;
        target.coin_purse_llt = null;
        // Detaching each listener drops the anonymous class that refers to the target.
        this.view2131296397.setOnClickListener(null);
        this.view2131296397 = null;
        this.view2131297299.setOnClickListener(null);
        this.view2131297299 = null;
        this.view2131297306.setOnClickListener(null);
        this.view2131297306 = null;
        this.view2131296583.setOnClickListener(null);
        this.view2131296583 = null;
    }
}
