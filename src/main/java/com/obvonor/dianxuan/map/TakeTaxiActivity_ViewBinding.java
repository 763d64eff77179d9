/*
 * Binds TakeTaxiActivity's sixteen view fields to views found in a layout and routes clicks on
 * eight of them to target.onViewClick. Each view is looked up by id and cast to its field's type.
 * Clickable views are also kept in their own fields and given a debouncing listener. unbind undoes
 * this: it clears every field it filled on the activity and detaches each listener, and calling it
 * a second time throws.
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

public class TakeTaxiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, which is what guards against a repeated
   * unbind.
   */
  private TakeTaxiActivity target;

  /**
   * One field per clickable view, kept only so unbind can detach that view's listener. The eight
   * views bound without a listener have no entry here.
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
  public TakeTaxiActivity_ViewBinding(TakeTaxiActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeTaxiActivity_ViewBinding(final TakeTaxiActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the IllegalStateException that findRequiredView throws
    // when the id is not found under source, so a missing id stops binding at that view.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    // castView throws in the same way if the view is not of the field's type.
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    // The debouncing listener ignores clicks until the main thread runs its re-enable step, so
    // rapid repeated taps are not each delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onViewClick, so the activity must branch on the view
        // it receives.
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
    // vv keeps the View type, so no cast is done and no listener is attached.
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
    // Lookup and cast happen in a single findRequiredViewAsType call for these display-only views.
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
    // location_img and hint_tv are bound by type only, with no click handling. They have no entry
    // among the view fields, and unbind just nulls them.
    target.location_img = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'location_img'", ImageView.class);
    target.hint_tv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hint_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeTaxiActivity target = this.target;
    // Throws on a repeated unbind because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is nulled, including location_img and hint_tv, so the
    // activity keeps no references to these views.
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
    target.location_img = null;
    target.hint_tv = null;

    // Detaching each listener matters because each one captured target. Without this, a click
    // after unbind would still reach onViewClick.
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
