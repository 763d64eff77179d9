/*
 * Binds MyCollectedAddressActivity's back image and list from a root view, which defaults to the
 * window's decor view, and sends back-image clicks to onViewClick. unbind clears both fields and
 * the listener, and it may be called only once.
 */
package com.obvonor.dianxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class MyCollectedAddressActivity_ViewBinding implements Unbinder {
  private MyCollectedAddressActivity target;

  /**
   * Kept so unbind can detach the click listener from the back image.
   */
  private View view7f09020a;

  @UiThread
  public MyCollectedAddressActivity_ViewBinding(MyCollectedAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectedAddressActivity_ViewBinding(final MyCollectedAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when back_img is absent from the source layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view7f09020a = view;
    // The debouncing listener ignores a click that arrives while an earlier one is pending, so a
    // fast double tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectedAddressActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.rlv = null;

    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
  }
}
