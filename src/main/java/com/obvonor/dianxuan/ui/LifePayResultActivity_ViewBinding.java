/*
 * Binds LifePayResultActivity's price, back, title and icon views from a root view, which defaults
 * to the window's decor view, and sends back clicks to onViewClick. unbind clears all four fields
 * and detaches the listener, and it may be called only once.
 */
package com.obvonor.dianxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvonor.dianxuan.R;

public class LifePayResultActivity_ViewBinding implements Unbinder {
  private LifePayResultActivity target;

  /**
   * Held only so unbind can clear the back view's click listener.
   */
  private View view7f090028;

  @UiThread
  public LifePayResultActivity_ViewBinding(LifePayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifePayResultActivity_ViewBinding(final LifePayResultActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when its id is absent, so the source layout has to contain all
    // four views.
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    view7f090028 = view;
    // The debouncing listener ignores a click posted while a previous one is still pending, so a
    // fast double tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.life_pay_icon = Utils.findRequiredViewAsType(source, R.id.life_pay_icon, "field 'life_pay_icon'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifePayResultActivity target = this.target;
    // Calling unbind a second time throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price_tv = null;
    target.back_rlt = null;
    target.tvTitle = null;
    target.life_pay_icon = null;

    view7f090028.setOnClickListener(null);
    view7f090028 = null;
  }
}
