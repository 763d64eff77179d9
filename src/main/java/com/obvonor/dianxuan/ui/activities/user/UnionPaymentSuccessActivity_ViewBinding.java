/*
 * Binds the payment-success screen's views into the activity's fields and sends clicks on
 * complete_tv to onViewClick; unbind undoes both. The one-argument constructor searches the
 * activity window's decor view, so the layout must already be set. Each required lookup fails at
 * once if the view is missing or has the wrong type. Unbind may run only once, because a second
 * call throws.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class UnionPaymentSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private UnionPaymentSuccessActivity target;

    /**
     * Keeps the complete_tv view so unbind can still detach its listener after the activity field
     * is nulled.
     */
    private View view2131296606;

    @UiThread
    public UnionPaymentSuccessActivity_ViewBinding(UnionPaymentSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnionPaymentSuccessActivity_ViewBinding(final UnionPaymentSuccessActivity target,
                                                   View source) {
        this.target = target;

        View view;
        target.icon_img = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'icon_img'", ImageView.class);
        target.pay_status_tv = Utils.findRequiredViewAsType(source, R.id.pay_status_tv, "field 'pay_status_tv'", TextView.class);
        target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
        target.true_money_tv = Utils.findRequiredViewAsType(source, R.id.true_money_tv, "field 'true_money_tv'", TextView.class);
        target.origin_money_tv = Utils.findRequiredViewAsType(source, R.id.origin_money_tv, "field 'origin_money_tv'", TextView.class);
        target.coupon_tv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'coupon_tv'", TextView.class);
        // Found as a plain View first so one reference can be cast into the field, kept in
        // view2131296606 and given the listener.
        view = Utils.findRequiredView(source, R.id.complete_tv, "field 'complete_tv' and method 'onViewClick'");
        target.complete_tv = Utils.castView(view, R.id.complete_tv, "field 'complete_tv'", TextView.class);
        view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through unchanged.
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionPaymentSuccessActivity target = this.target;
        // A null target means bindings were already cleared; this throws instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_img = null;
        target.pay_status_tv = null;
        target.shop_name = null;
        target.true_money_tv = null;
        target.origin_money_tv = null;
        target.coupon_tv = null;
        target.complete_tv = null;

        // Goes through the kept reference because target.complete_tv was nulled just above.
        view2131296606.setOnClickListener(null);
        view2131296606 = null;

    }
}
