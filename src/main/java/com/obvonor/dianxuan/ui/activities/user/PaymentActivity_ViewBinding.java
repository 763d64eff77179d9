/*
 * Butter Knife binding for PaymentActivity: the constructor looks up each annotated view in source
 * and assigns it to the activity's field. Clicks on back_rlt and submit_btn are routed to
 * onViewClick, and unbind() reverses all of this.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View backRltView;
  private View submitBtnView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    backRltView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.pay_to_person_tv = Utils.findRequiredViewAsType(source, R.id.pay_to_person_tv, "field 'pay_to_person_tv'", TextView.class);
    target.money_edt = Utils.findRequiredViewAsType(source, R.id.money_edt, "field 'money_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.discount_tv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discount_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // target is cleared before the fields, so a second unbind() fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_rlt = null;
    target.pay_to_person_tv = null;
    target.money_edt = null;
    target.submit_btn = null;
    target.discount_tv = null;

    // The clicked views are kept separately so their listeners can still be removed after the
    // activity's fields are nulled.
    backRltView.setOnClickListener(null);
    backRltView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
