/*
 * Binds DidiTaxiActivity's view fields to views found in a layout and sends clicks on eight of
 * them to target.onViewClick. The constructor looks up each view by id and casts it to the field's
 * type. For each clickable view, it also keeps the view in its own field and attaches a debouncing
 * listener. unbind reverses both steps: it nulls the activity's fields and detaches every listener
 * it set, and it may run only once per binding.
 */
package com.obvonor.dianxuan.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class DidiTaxiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private DidiTaxiActivity target;

  /**
   * Each of these holds one clickable view so unbind can remove its listener. The six views
   * without click handling are not kept here.
   */
  private View view2131296394;
  private View view2131297697;
  private View view2131297696;
  private View view2131297245;
  private View view2131297699;
  private View view2131297693;
  private View view2131297455;
  private View view2131297246;

  @UiThread
  public DidiTaxiActivity_ViewBinding(DidiTaxiActivity target) {
    // Searches the whole window through its decor view, so the activity's content view has to be
    // set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidiTaxiActivity_ViewBinding(final DidiTaxiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the given description in its message,
    // when the id is absent from source. Every listed id must therefore exist in the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    // castView checks the found view against the field's type and fails the same way on a
    // mismatch.
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable step, so a quick double tap normally reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views share one handler, which has to tell them apart by the view
        // passed in.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_car_now_tv, "field 'take_car_now_tv' and method 'onViewClick'");
    target.take_car_now_tv = Utils.castView(view, R.id.take_car_now_tv, "field 'take_car_now_tv'", TextView.class);
    view2131297697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_car_later_tv, "field 'take_car_later_tv' and method 'onViewClick'");
    target.take_car_later_tv = Utils.castView(view, R.id.take_car_later_tv, "field 'take_car_later_tv'", TextView.class);
    view2131297696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_car_time_tv, "field 'order_car_time_tv' and method 'onViewClick'");
    target.order_car_time_tv = Utils.castView(view, R.id.order_car_time_tv, "field 'order_car_time_tv'", TextView.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // vv is bound as a plain View, with no cast and no click listener.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    view = Utils.findRequiredView(source, R.id.take_car_start_llt, "field 'take_car_start_llt' and method 'onViewClick'");
    target.take_car_start_llt = Utils.castView(view, R.id.take_car_start_llt, "field 'take_car_start_llt'", LinearLayout.class);
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_car_arrive_llt, "field 'take_car_arrive_llt' and method 'onViewClick'");
    target.take_car_arrive_llt = Utils.castView(view, R.id.take_car_arrive_llt, "field 'take_car_arrive_llt'", LinearLayout.class);
    view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These five are bound with findRequiredViewAsType, which does the lookup and the cast in one
    // step and attaches no listener.
    target.start_address_tv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'start_address_tv'", TextView.class);
    target.arrive_address_tv = Utils.findRequiredViewAsType(source, R.id.arrive_address_tv, "field 'arrive_address_tv'", TextView.class);
    target.car_llt = Utils.findRequiredViewAsType(source, R.id.car_llt, "field 'car_llt'", LinearLayout.class);
    target.support_rlt = Utils.findRequiredViewAsType(source, R.id.support_rlt, "field 'support_rlt'", RelativeLayout.class);
    target.shenzhou_icon = Utils.findRequiredViewAsType(source, R.id.shenzhou_icon, "field 'shenzhou_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relocation_img, "field 'relocation_img' and method 'onViewClick'");
    target.relocation_img = Utils.castView(view, R.id.relocation_img, "field 'relocation_img'", ImageView.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_list_tv, "field 'order_list_tv' and method 'onViewClick'");
    target.order_list_tv = Utils.castView(view, R.id.order_list_tv, "field 'order_list_tv'", TextView.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DidiTaxiActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means it holds none of these views after unbind.
    target.back_img = null;
    target.take_car_now_tv = null;
    target.take_car_later_tv = null;
    target.order_car_time_tv = null;
    target.vv = null;
    target.take_car_start_llt = null;
    target.take_car_arrive_llt = null;
    target.start_address_tv = null;
    target.arrive_address_tv = null;
    target.car_llt = null;
    target.support_rlt = null;
    target.shenzhou_icon = null;
    target.relocation_img = null;
    target.order_list_tv = null;

    // Each anonymous listener captured target, so it is detached from its view. Otherwise a click
    // after unbind would still call onViewClick on the activity.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297697.setOnClickListener(null);
    view2131297697 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}
