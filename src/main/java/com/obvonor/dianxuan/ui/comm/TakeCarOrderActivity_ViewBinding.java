/*
 * Binds the order list, refresh layout, empty-state text and back image of TakeCarOrderActivity,
 * and wires only the back image to onViewClick. The back view is also kept in a field so unbind
 * can detach its listener after clearing the four target fields; unbind throws if it is called
 * twice. The one-argument constructor binds against the window's decor view, so the content view
 * must be set first.
 */
package com.obvonor.dianxuan.ui.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of TakeCarOrderActivity and routes the back button to onViewClick; unbind
 * clears the fields and the listener.
 */
public class TakeCarOrderActivity_ViewBinding implements Unbinder {
  private TakeCarOrderActivity target;

  private View view2131296394;

  @UiThread
  public TakeCarOrderActivity_ViewBinding(TakeCarOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeCarOrderActivity_ViewBinding(final TakeCarOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if its id is missing or the view is of another type, so all
    // four views must be in the layout.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.no_order = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'no_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeCarOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.refresh = null;
    target.no_order = null;
    target.backImg = null;

    // Removing the listener drops the reference it holds to the activity.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
