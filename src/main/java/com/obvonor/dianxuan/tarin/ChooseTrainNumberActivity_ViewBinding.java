/*
 * Links ChooseTrainNumberActivity's fields to views in its layout and sends clicks on the back
 * image and the submit button to onViewClick. The one-argument constructor uses the window's decor
 * view as the search root. unbind reverses every step, nulls the fields and removes the click
 * listeners.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class ChooseTrainNumberActivity_ViewBinding implements Unbinder {
  private ChooseTrainNumberActivity target;

  /**
   * Holds the back image so that unbind can remove its listener.
   */
  private View view2131296394;

  /**
   * Holds the submit button for the same reason.
   */
  private View view2131297674;

  @UiThread
  public ChooseTrainNumberActivity_ViewBinding(ChooseTrainNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTrainNumberActivity_ViewBinding(final ChooseTrainNumberActivity target,
      View source) {
    this.target = target;

    View view;
    //返回键
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The required lookups fail at once if the layout lacks the id or the view has another type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.bottom_rlt = Utils.findRequiredViewAsType(source, R.id.bottom_rlt, "field 'bottom_rlt'", RelativeLayout.class);
    target.first_tv = Utils.findRequiredViewAsType(source, R.id.first_tv, "field 'first_tv'", TextView.class);
    target.second_tv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'second_tv'", TextView.class);
    target.third_tv = Utils.findRequiredViewAsType(source, R.id.third_tv, "field 'third_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    view2131297674 = view;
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
    ChooseTrainNumberActivity target = this.target;
    // Clearing target on the first call makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.rlv = null;
    target.bottom_rlt = null;
    target.first_tv = null;
    target.second_tv = null;
    target.third_tv = null;
    target.submit_btn = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
  }
}
