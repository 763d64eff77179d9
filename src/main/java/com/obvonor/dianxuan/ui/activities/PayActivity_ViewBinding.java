/*
 * Connects PayActivity's @BindView fields and @OnClick methods to views found under a root view,
 * and later releases them. The one-argument constructor uses the activity's decor view as that
 * root. Every lookup is required, so a missing or wrongly typed view stops binding with an
 * exception naming the field. back_rlt forwards clicks to onViewClick and pay to onViewClicked,
 * and unbind undoes both the field assignments and the listeners.
 */
package com.obvonor.dianxuan.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept only so unbind can remove the back_rlt click listener.
   */
  private View view2131296397;

  /**
   * Kept only so unbind can remove the pay button's click listener.
   */
  private View view2131297271;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message if the view is absent.
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    view2131296397 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.imageType = Utils.findRequiredViewAsType(source, R.id.imageType, "field 'imageType'", ImageView.class);
    target.payTypeName = Utils.findRequiredViewAsType(source, R.id.payTypeName, "field 'payTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payment_unit_tv = Utils.findRequiredViewAsType(source, R.id.payment_unit_tv, "field 'payment_unit_tv'", TextView.class);
    target.bill_account_tv = Utils.findRequiredViewAsType(source, R.id.bill_account_tv, "field 'bill_account_tv'", TextView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.left_money = Utils.findRequiredViewAsType(source, R.id.left_money, "field 'left_money'", TextView.class);
    target.arrears_money = Utils.findRequiredViewAsType(source, R.id.arrears_money, "field 'arrears_money'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.details_llt = Utils.findRequiredViewAsType(source, R.id.details_llt, "field 'details_llt'", LinearLayout.class);
    target.none_tv = Utils.findRequiredViewAsType(source, R.id.none_tv, "field 'none_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_rlt = null;
    target.imageType = null;
    target.payTypeName = null;
    target.pay = null;
    target.payment_unit_tv = null;
    target.bill_account_tv = null;
    target.user_name_tv = null;
    target.address_tv = null;
    target.left_money = null;
    target.arrears_money = null;
    target.tvTitle = null;
    target.details_llt = null;
    target.none_tv = null;

    // Removing the listeners stops the views from holding the activity through them after
    // unbinding.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
  }
}
