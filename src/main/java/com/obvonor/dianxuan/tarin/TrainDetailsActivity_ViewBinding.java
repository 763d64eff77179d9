/*
 * Binds TrainDetailsActivity's annotated views: each id is looked up in the layout, cast into the
 * matching field, and the six clickable views get debouncing listeners that forward to
 * OnViewClick. The clickable views are also kept in private fields so that unbind can detach their
 * listeners. unbind clears every field and reference and may run only once for each binding.
 */
package com.obvonor.dianxuan.tarin;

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

public class TrainDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private TrainDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set here.
   */
  private View chooseDateView;
  private View backView;
  private View stopInfoView;
  private View beforeView;
  private View dateView;
  private View afterDayView;

  @UiThread
  public TrainDetailsActivity_ViewBinding(TrainDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDetailsActivity_ViewBinding(final TrainDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.choose_date_img, "field 'choose_date_img' and method 'OnViewClick'");
    target.choose_date_img = Utils.castView(view, R.id.choose_date_img, "field 'choose_date_img'", ImageView.class);
    chooseDateView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to OnViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'OnViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast.
    target.start_name_tv = Utils.findRequiredViewAsType(source, R.id.start_name_tv, "field 'start_name_tv'", TextView.class);
    target.end_name_tv = Utils.findRequiredViewAsType(source, R.id.end_name_tv, "field 'end_name_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.start_date_tv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
    target.end_date_tv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'end_date_tv'", TextView.class);
    target.use_time_tv = Utils.findRequiredViewAsType(source, R.id.use_time_tv, "field 'use_time_tv'", TextView.class);
    target.train_no_tv = Utils.findRequiredViewAsType(source, R.id.train_no_tv, "field 'train_no_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_info_tv, "field 'stop_info_tv' and method 'OnViewClick'");
    target.stop_info_tv = Utils.castView(view, R.id.stop_info_tv, "field 'stop_info_tv'", TextView.class);
    stopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.before_tv, "field 'before_tv' and method 'OnViewClick'");
    target.before_tv = Utils.castView(view, R.id.before_tv, "field 'before_tv'", TextView.class);
    beforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'date_tv' and method 'OnViewClick'");
    target.date_tv = Utils.castView(view, R.id.date_tv, "field 'date_tv'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_day, "field 'after_day' and method 'OnViewClick'");
    target.after_day = Utils.castView(view, R.id.after_day, "field 'after_day'", TextView.class);
    afterDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainDetailsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_date_img = null;
    target.back_img = null;
    target.start_name_tv = null;
    target.end_name_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.start_date_tv = null;
    target.end_date_tv = null;
    target.use_time_tv = null;
    target.train_no_tv = null;
    target.stop_info_tv = null;
    target.before_tv = null;
    target.date_tv = null;
    target.after_day = null;
    target.rlv = null;

    // Removing the listeners stops the views from holding callbacks that reference the activity.
    chooseDateView.setOnClickListener(null);
    chooseDateView = null;
    backView.setOnClickListener(null);
    backView = null;
    stopInfoView.setOnClickListener(null);
    stopInfoView = null;
    beforeView.setOnClickListener(null);
    beforeView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    afterDayView.setOnClickListener(null);
    afterDayView = null;
  }
}
