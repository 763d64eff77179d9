/*
 * Binds CarOrderDetailsActivity to its layout. The constructor finds every annotated view by id,
 * casts it to the field's type and assigns it, and attaches debounced click listeners on the back
 * and call buttons that forward to onViewClick. unbind reverses this by nulling every field and
 * detaching both listeners, and it may run only once. The one-argument constructor searches the
 * window's decor view, so the content layout must already be set.
 */
package com.obvonor.dianxuan.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class CarOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as already released.
   */
  private CarOrderDetailsActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296394;

  /**
   * Kept so unbind can detach the call button's listener.
   */
  private View view2131296480;

  @UiThread
  public CarOrderDetailsActivity_ViewBinding(CarOrderDetailsActivity target) {
    // Uses the decor view as the search root, so every bound id must exist in the inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarOrderDetailsActivity_ViewBinding(final CarOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message uses the given description
    // naming the field and method.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    // DebouncingOnClickListener ignores a click that follows another before it resets, so a quick
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Finding and casting happen in one step, so a view of the wrong type fails at bind time
    // rather than on first use.
    target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
    target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.driver_name_tv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'driver_name_tv'", TextView.class);
    target.diver_car_type_tv = Utils.findRequiredViewAsType(source, R.id.diver_car_type_tv, "field 'diver_car_type_tv'", TextView.class);
    target.driver_img = Utils.findRequiredViewAsType(source, R.id.driver_img, "field 'driver_img'", ImageView.class);
    target.user_name_phone_tv = Utils.findRequiredViewAsType(source, R.id.user_name_phone_tv, "field 'user_name_phone_tv'", TextView.class);
    target.source_tv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'source_tv'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_driver_phone, "field 'call_driver_phone' and method 'onViewClick'");
    target.call_driver_phone = Utils.castView(view, R.id.call_driver_phone, "field 'call_driver_phone'", ImageView.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.driver_rlt = Utils.findRequiredViewAsType(source, R.id.driver_rlt, "field 'driver_rlt'", RelativeLayout.class);
    target.paizhao_tv = Utils.findRequiredViewAsType(source, R.id.paizhao_tv, "field 'paizhao_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.take_car_time_tv = Utils.findRequiredViewAsType(source, R.id.take_car_time_tv, "field 'take_car_time_tv'", TextView.class);
    target.yuyue_rlt = Utils.findRequiredViewAsType(source, R.id.yuyue_rlt, "field 'yuyue_rlt'", RelativeLayout.class);
    target.is_true_pay_tv = Utils.findRequiredViewAsType(source, R.id.is_true_pay_tv, "field 'is_true_pay_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity from holding the old view tree.
    target.back_img = null;
    target.start_tv = null;
    target.end_tv = null;
    target.state = null;
    target.total_money = null;
    target.driver_name_tv = null;
    target.diver_car_type_tv = null;
    target.driver_img = null;
    target.user_name_phone_tv = null;
    target.source_tv = null;
    target.order_no = null;
    target.order_time = null;
    target.call_driver_phone = null;
    target.driver_rlt = null;
    target.paizhao_tv = null;
    target.remark_tv = null;
    target.take_car_time_tv = null;
    target.yuyue_rlt = null;
    target.is_true_pay_tv = null;

    // Each listener is removed before its reference is cleared, so the views no longer point back
    // to the activity.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
