/*
 * Connects rlv, back_rlt and sure_tv of the passenger picker to views under a root view. Clicks on
 * back_rlt and sure_tv go to onViewClick through debouncing listeners. Those two views are stored
 * so that unbind can clear their listeners after it nulls the fields.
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

public class TrainAdd12306PersonActivity_ViewBinding implements Unbinder {
  private TrainAdd12306PersonActivity target;

  private View view2131296397;

  private View view2131297680;

  @UiThread
  public TrainAdd12306PersonActivity_ViewBinding(TrainAdd12306PersonActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainAdd12306PersonActivity_ViewBinding(final TrainAdd12306PersonActivity target,
      View source) {
    this.target = target;

    View view;
    // rlv is only looked up by type; it gets no click listener.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    view2131296397 = view;
    // The ButterKnife debouncing listener drops a click that follows another too quickly, so the
    // result is not set and finish is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sure_tv' and method 'onViewClick'");
    target.sure_tv = Utils.castView(view, R.id.sure_tv, "field 'sure_tv'", TextView.class);
    view2131297680 = view;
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
    TrainAdd12306PersonActivity target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.back_rlt = null;
    target.sure_tv = null;

    // Removing the listeners releases the anonymous classes that hold target.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
  }
}
