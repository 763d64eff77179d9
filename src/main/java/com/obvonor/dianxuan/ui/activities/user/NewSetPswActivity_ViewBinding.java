/*
 * Finds the four views that NewSetPswActivity needs by id and stores them in its annotated fields.
 * unbind nulls them again and can run only once.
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

public class NewSetPswActivity_ViewBinding implements Unbinder {
  private NewSetPswActivity target;

  @UiThread
  public NewSetPswActivity_ViewBinding(NewSetPswActivity target) {
    // Without an explicit root view, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSetPswActivity_ViewBinding(NewSetPswActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails immediately if the id is missing from the layout or the view
    // has a different type.
    target.btnNexts = Utils.findRequiredViewAsType(source, R.id.btnNexts, "field 'btnNexts'", Button.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.pay_pwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'pay_pwd'", PayPwdEditText.class);
    target.change_img = Utils.findRequiredViewAsType(source, R.id.change_img, "field 'change_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSetPswActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNexts = null;
    target.backImg = null;
    target.pay_pwd = null;
    target.change_img = null;
  }
}
