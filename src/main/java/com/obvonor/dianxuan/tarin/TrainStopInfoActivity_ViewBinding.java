/*
 * Connects the stop-list activity's two widget fields to views in a layout tree and sends clicks
 * on both to the activity's onViewClick. unbind clears those fields and detaches both listeners,
 * and it may be called only once.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class TrainStopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value here makes any later unbind throw.
   */
  private TrainStopInfoActivity target;

  private View view2131297496;

  private View view2131296394;

  @UiThread
  public TrainStopInfoActivity_ViewBinding(TrainStopInfoActivity target) {
    // The decor view is used as the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainStopInfoActivity_ViewBinding(final TrainStopInfoActivity target, View source) {
    this.target = target;

    View view;
    // rlv is both assigned to a field and given a click listener; the description string appears
    // only in the error thrown if it is missing.
    view = Utils.findRequiredView(source, R.id.rlv, "field 'rlv' and method 'onViewClick'");
    target.rlv = Utils.castView(view, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view2131297496 = view;
    // The listener captures target, so it keeps the activity reachable from the view until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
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
    TrainStopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.back_img = null;

    // Listeners are removed through the kept views because the activity's fields have just been
    // nulled.
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
