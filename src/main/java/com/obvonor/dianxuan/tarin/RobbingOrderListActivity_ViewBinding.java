/*
 * Finds the order-list screen's views in a root view and stores them into
 * RobbingOrderListActivity's fields. Clicks on back_rlt, more_tv and add_new_robbing_tv go to the
 * activity's onViewClick. The constructor throws if any required view is missing or is of another
 * widget class. unbind may be called once: it nulls the fields and removes the three listeners.
 */
package com.obvonor.dianxuan.tarin;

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

public class RobbingOrderListActivity_ViewBinding implements Unbinder {
  private RobbingOrderListActivity target;

  private View view2131296397;

  private View view2131297188;

  private View view2131296333;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public RobbingOrderListActivity_ViewBinding(RobbingOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobbingOrderListActivity_ViewBinding(final RobbingOrderListActivity target, View source) {
    this.target = target;

    View view;
    // rlv and refresh get no listener here. The activity later attaches its own refresh and
    // load-more listeners to refresh, and that needs this field to be set first.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    view2131296397 = view;
    // Debounced listener that forwards to the shared onViewClick, which picks the action by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'more_tv' and method 'onViewClick'");
    target.more_tv = Utils.castView(view, R.id.more_tv, "field 'more_tv'", TextView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_robbing_tv, "field 'add_new_robbing_tv' and method 'onViewClick'");
    target.add_new_robbing_tv = Utils.castView(view, R.id.add_new_robbing_tv, "field 'add_new_robbing_tv'", TextView.class);
    view2131296333 = view;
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
    RobbingOrderListActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.refresh = null;
    target.back_rlt = null;
    target.more_tv = null;
    target.add_new_robbing_tv = null;

    // Removing the listeners drops the views' references to the anonymous classes, and through
    // them to the activity.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
