/*
 * Fills the four view fields of the payment-password activity from a root view and nulls them
 * again in unbind. Unlike the other bindings it attaches no listeners, since the activity wires
 * its own clicks in initView and initListener, so unbind has no listeners to remove.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.widgets.PayPwdEditText;

public class ChanegPayPswActivity_ViewBinding implements Unbinder {
  private ChanegPayPswActivity target;

  @UiThread
  public ChanegPayPswActivity_ViewBinding(ChanegPayPswActivity target) {
    // The decor view is the lookup root, so this constructor only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChanegPayPswActivity_ViewBinding(ChanegPayPswActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another type.
    target.btnNexts = Utils.findRequiredViewAsType(source, R.id.btnNexts, "field 'btnNexts'", Button.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.pay_pwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'pay_pwd'", PayPwdEditText.class);
    target.change_img = Utils.findRequiredViewAsType(source, R.id.change_img, "field 'change_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChanegPayPswActivity target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNexts = null;
    target.backImg = null;
    target.pay_pwd = null;
    target.change_img = null;
  }
}
