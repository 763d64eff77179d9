/*
 * Resolves every required view of QueryTrainTicketsActivity under a root view and type-checks it
 * into the activity's fields. Each clickable view gets a debouncing listener that forwards to the
 * shared onViewClick. The use_time, price and time filter groups each have a clickable
 * LinearLayout plus a label and up and down arrow images with no clicks of their own. The
 * filter_condition group has only a container and a label. Clickable views are also saved here so
 * that unbind can detach their listeners after nulling the activity's fields.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds the views of QueryTrainTicketsActivity and routes ten clicks to its onViewClick; unbind
 * clears the fields and listeners.
 */
public class QueryTrainTicketsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private QueryTrainTicketsActivity target;

  /**
   * The back_img view, kept for removing its listener in unbind.
   */
  private View view2131296394;

  private View viewBeforeTv;

  private View viewAfterDay;

  private View viewDateTv;

  private View viewChooseDateImg;

  private View viewUseTimeFilterLlt;

  private View viewPriceFilterLlt;

  private View viewTimeFilterLlt;

  private View viewFilterConditionLlt;

  /**
   * The end_tv view. start_tv is bound without a click, so only the end station label is tappable.
   */
  private View viewEndTv;

  @UiThread
  public QueryTrainTicketsActivity_ViewBinding(QueryTrainTicketsActivity target) {
    // Uses the decor view of the activity's window as the lookup root, so binding must come after
    // the activity sets its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryTrainTicketsActivity_ViewBinding(final QueryTrainTicketsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when
    // R.id.back_img is missing, so a layout change fails at binding time instead of on the first
    // click.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    // DebouncingOnClickListener passes one click to doClick and ignores further clicks until it
    // resets on the main thread, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // before_tv and after_day each get their own listener. onViewClick receives the clicked view
    // and must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.before_tv, "field 'before_tv' and method 'onViewClick'");
    target.before_tv = Utils.castView(view, R.id.before_tv, "field 'before_tv'", TextView.class);
    viewBeforeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_day, "field 'after_day' and method 'onViewClick'");
    target.after_day = Utils.castView(view, R.id.after_day, "field 'after_day'", TextView.class);
    viewAfterDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // date_tv and choose_date_img are two separate click targets bound the same way; each reaches
    // onViewClick with its own view.
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'date_tv' and method 'onViewClick'");
    target.date_tv = Utils.castView(view, R.id.date_tv, "field 'date_tv'", TextView.class);
    viewDateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_date_img, "field 'choose_date_img' and method 'onViewClick'");
    target.choose_date_img = Utils.castView(view, R.id.choose_date_img, "field 'choose_date_img'", ImageView.class);
    viewChooseDateImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The label and the two arrow images of this group are looked up without listeners; only
    // use_time_filter_llt below receives clicks.
    target.use_time_filter_tv = Utils.findRequiredViewAsType(source, R.id.use_time_filter_tv, "field 'use_time_filter_tv'", TextView.class);
    target.use_time_filter_up_img = Utils.findRequiredViewAsType(source, R.id.use_time_filter_up_img, "field 'use_time_filter_up_img'", ImageView.class);
    target.use_time_filter_down_img = Utils.findRequiredViewAsType(source, R.id.use_time_filter_down_img, "field 'use_time_filter_down_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.use_time_filter_llt, "field 'use_time_filter_llt' and method 'onViewClick'");
    target.use_time_filter_llt = Utils.castView(view, R.id.use_time_filter_llt, "field 'use_time_filter_llt'", LinearLayout.class);
    viewUseTimeFilterLlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The price group follows the same pattern: three plain lookups, then the clickable
    // price_filter_llt container.
    target.price_filter_tv = Utils.findRequiredViewAsType(source, R.id.price_filter_tv, "field 'price_filter_tv'", TextView.class);
    target.price_filter_up_img = Utils.findRequiredViewAsType(source, R.id.price_filter_up_img, "field 'price_filter_up_img'", ImageView.class);
    target.price_filter_down_img = Utils.findRequiredViewAsType(source, R.id.price_filter_down_img, "field 'price_filter_down_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.price_filter_llt, "field 'price_filter_llt' and method 'onViewClick'");
    target.price_filter_llt = Utils.castView(view, R.id.price_filter_llt, "field 'price_filter_llt'", LinearLayout.class);
    viewPriceFilterLlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // For the time group the container is bound before its label and arrows. The order does not
    // change the result, since each lookup is independent.
    view = Utils.findRequiredView(source, R.id.time_filter_llt, "field 'time_filter_llt' and method 'onViewClick'");
    target.time_filter_llt = Utils.castView(view, R.id.time_filter_llt, "field 'time_filter_llt'", LinearLayout.class);
    viewTimeFilterLlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.time_filter_tv = Utils.findRequiredViewAsType(source, R.id.time_filter_tv, "field 'time_filter_tv'", TextView.class);
    target.time_filter_up_img = Utils.findRequiredViewAsType(source, R.id.time_filter_up_img, "field 'time_filter_up_img'", ImageView.class);
    target.time_filter_down_img = Utils.findRequiredViewAsType(source, R.id.time_filter_down_img, "field 'time_filter_down_img'", ImageView.class);
    // filter_condition_tv has no arrow images, unlike the three groups above; filter_condition_llt
    // is its clickable container.
    target.filter_condition_tv = Utils.findRequiredViewAsType(source, R.id.filter_condition_tv, "field 'filter_condition_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_condition_llt, "field 'filter_condition_llt' and method 'onViewClick'");
    target.filter_condition_llt = Utils.castView(view, R.id.filter_condition_llt, "field 'filter_condition_llt'", LinearLayout.class);
    viewFilterConditionLlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_tv, "field 'end_tv' and method 'onViewClick'");
    target.end_tv = Utils.castView(view, R.id.end_tv, "field 'end_tv'", TextView.class);
    viewEndTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rlv is only looked up and typed as RecyclerView; its adapter and item handling are left to
    // the activity.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryTrainTicketsActivity target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 view fields on the activity are nulled, so using any of them after unbind gives a
    // NullPointerException.
    target.back_img = null;
    target.before_tv = null;
    target.after_day = null;
    target.date_tv = null;
    target.choose_date_img = null;
    target.use_time_filter_tv = null;
    target.use_time_filter_up_img = null;
    target.use_time_filter_down_img = null;
    target.use_time_filter_llt = null;
    target.price_filter_tv = null;
    target.price_filter_up_img = null;
    target.price_filter_down_img = null;
    target.price_filter_llt = null;
    target.time_filter_llt = null;
    target.time_filter_tv = null;
    target.time_filter_up_img = null;
    target.time_filter_down_img = null;
    target.filter_condition_tv = null;
    target.filter_condition_llt = null;
    target.start_tv = null;
    target.end_tv = null;
    target.rlv = null;

    // The ten saved clickable views drop their listeners here. Without this, each view would keep
    // a listener that references the activity.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    viewBeforeTv.setOnClickListener(null);
    viewBeforeTv = null;
    viewAfterDay.setOnClickListener(null);
    viewAfterDay = null;
    viewDateTv.setOnClickListener(null);
    viewDateTv = null;
    viewChooseDateImg.setOnClickListener(null);
    viewChooseDateImg = null;
    viewUseTimeFilterLlt.setOnClickListener(null);
    viewUseTimeFilterLlt = null;
    viewPriceFilterLlt.setOnClickListener(null);
    viewPriceFilterLlt = null;
    viewTimeFilterLlt.setOnClickListener(null);
    viewTimeFilterLlt = null;
    viewFilterConditionLlt.setOnClickListener(null);
    viewFilterConditionLlt = null;
    viewEndTv.setOnClickListener(null);
    viewEndTv = null;
  }
}
