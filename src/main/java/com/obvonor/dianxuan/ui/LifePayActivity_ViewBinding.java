/*
 * Wires LifePayActivity's annotated fields to views in the given root and routes clicks on
 * back_rlt to onViewClicked through a DebouncingOnClickListener. The one-argument constructor uses
 * the activity window's decor view as the root. Each lookup is required, so a missing id or a view
 * of another type fails during construction. unbind clears the fields, detaches the stored click
 * listener from view2131296397, and may be called only once; a second call throws
 * IllegalStateException.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LifePayActivity_ViewBinding implements Unbinder {
  private LifePayActivity target;

  private View view2131296397;

  @UiThread
  public LifePayActivity_ViewBinding(LifePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifePayActivity_ViewBinding(final LifePayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClicked'");
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    // Kept so unbind can remove the click listener from this same view.
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.payRecyclerView, "field 'payRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_rlt = null;
    target.tvTitle = null;
    target.payRecyclerView = null;
    target.refresh = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
