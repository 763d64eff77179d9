/*
 * Attaches TrainOrderDetailsActivity to its layout. Each id is looked up under source, twenty-one
 * views are cast and stored in the activity, and six of them get a debouncing listener that
 * forwards to onViewClick. The clickable views are also kept in fields here, so unbind can remove
 * their listeners after nulling the activity's fields. unbind throws if it is called a second
 * time.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of TrainOrderDetailsActivity and routes six clicks to its onViewClick; unbind
 * clears the fields and listeners.
 */
public class TrainOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that is how a repeated unbind is detected.
   */
  private TrainOrderDetailsActivity target;

  /**
   * The six view fields hold, in order, the clickable views found for back_rlt, stop_info,
   * cancel_tv, submit_btn, money_rlt and more_tv.
   */
  private View view2131296397;

  private View view2131297664;

  private View view2131296489;

  private View view2131297674;

  private View view2131297181;

  private View view2131297188;

  @UiThread
  public TrainOrderDetailsActivity_ViewBinding(TrainOrderDetailsActivity target) {
    // The window's decor view is the search root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainOrderDetailsActivity_ViewBinding(final TrainOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout change that drops a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    view2131296397 = view;
    // Butter Knife's debouncing listener ignores a click that comes before the main thread has
    // re-enabled clicks after the previous one, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.start_area_tv = Utils.findRequiredViewAsType(source, R.id.start_area_tv, "field 'start_area_tv'", TextView.class);
    target.end_area_tv = Utils.findRequiredViewAsType(source, R.id.end_area_tv, "field 'end_area_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_info, "field 'stop_info' and method 'onViewClick'");
    target.stop_info = Utils.castView(view, R.id.stop_info, "field 'stop_info'", TextView.class);
    view2131297664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.ticket_no_tv = Utils.findRequiredViewAsType(source, R.id.ticket_no_tv, "field 'ticket_no_tv'", TextView.class);
    target.contact_name_phone_tv = Utils.findRequiredViewAsType(source, R.id.contact_name_phone_tv, "field 'contact_name_phone_tv'", TextView.class);
    target.order_no_tv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'order_no_tv'", TextView.class);
    target.make_order_date_tv = Utils.findRequiredViewAsType(source, R.id.make_order_date_tv, "field 'make_order_date_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.start_date_tv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
    target.arrive_time_tv = Utils.findRequiredViewAsType(source, R.id.arrive_time_tv, "field 'arrive_time_tv'", TextView.class);
    target.arrive_date_tv = Utils.findRequiredViewAsType(source, R.id.arrive_date_tv, "field 'arrive_date_tv'", TextView.class);
    target.use_time_tv = Utils.findRequiredViewAsType(source, R.id.use_time_tv, "field 'use_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onViewClick'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClick'");
    // The view under submit_btn is cast to Button here, so the layout must place a Button, or a
    // subclass of it, under that id.
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.order_state = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'order_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_rlt, "field 'money_rlt' and method 'onViewClick'");
    target.money_rlt = Utils.castView(view, R.id.money_rlt, "field 'money_rlt'", RelativeLayout.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.up_down_img = Utils.findRequiredViewAsType(source, R.id.up_down_img, "field 'up_down_img'", ImageView.class);
    // The field is named refreshLayout but the id is refresh; the error description names the
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // more_tv is looked up only for its click. The activity never receives a reference to it, so
    // only view2131297188 can reach it.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClick'");
    view2131297188 = view;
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
    TrainOrderDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields read as null.
    target.back_rlt = null;
    target.start_area_tv = null;
    target.end_area_tv = null;
    target.stop_info = null;
    target.rlv = null;
    target.ticket_no_tv = null;
    target.contact_name_phone_tv = null;
    target.order_no_tv = null;
    target.make_order_date_tv = null;
    target.start_time_tv = null;
    target.start_date_tv = null;
    target.arrive_time_tv = null;
    target.arrive_date_tv = null;
    target.use_time_tv = null;
    target.cancel_tv = null;
    target.submit_btn = null;
    target.order_state = null;
    target.money_rlt = null;
    target.money_tv = null;
    target.up_down_img = null;
    target.refreshLayout = null;

    // Clearing the listeners drops the anonymous objects, which keep the activity alive through
    // the captured target.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
  }
}
