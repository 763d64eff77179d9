/*
 * Connects LifePayListActivity's annotated fields to views found under a root view, which defaults
 * to the window's decor view. Clicks on the back view are routed to onViewClick. unbind reverses
 * all of this and may be called only once.
 */
package com.obvonor.dianxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class LifePayListActivity_ViewBinding implements Unbinder {
  private LifePayListActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view after the target's fields are
   * cleared.
   */
  private View view7f090028;

  @UiThread
  public LifePayListActivity_ViewBinding(LifePayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifePayListActivity_ViewBinding(final LifePayListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source layout, and its message names
    // the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    view7f090028 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.hint_tv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hint_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifePayListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_rlt = null;
    target.tvTitle = null;
    target.rlv = null;
    target.hint_tv = null;

    view7f090028.setOnClickListener(null);
    view7f090028 = null;
  }
}
