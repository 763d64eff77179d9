/*
 * Connects RobbingTrainTicketsActivity to its layout. The constructor looks up each id under
 * source and stores twelve views in the activity's fields. It gives eleven views a debouncing
 * listener that forwards every click to the activity's single onViewClick. Each clickable view is
 * also kept in a field of this class, so unbind can detach its listener later. The activity's
 * layout must already be set when the binding is built, and unbind may run only once.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds the views of RobbingTrainTicketsActivity and routes eleven clicks to its onViewClick;
 * unbind clears the fields and listeners.
 */
public class RobbingTrainTicketsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, and that is how a second unbind is detected.
   */
  private RobbingTrainTicketsActivity target;

  /**
   * viewRightTv through view2131296394 hold the views that received a click listener, in the order
   * they are bound, so unbind can take those listeners off again.
   */
  private View viewRightTv;

  private View viewStartDateRlt;

  private View viewStartNameTv;

  private View viewChangeRlt;

  private View viewEndTv;

  private View viewEndNameTv;

  private View viewChooseTrainRlt;

  private View viewChooseSeatsRlt;

  /**
   * This field and the two after it hold star_tv, submit_btn and back_img. The activity has no
   * field for any of these three views, so only this class keeps a reference to them.
   */
  private View viewStarTv;

  private View view2131297674;

  private View view2131296394;

  @UiThread
  public RobbingTrainTicketsActivity_ViewBinding(RobbingTrainTicketsActivity target) {
    // The window's decor view is the search root, so every id looked up below must exist somewhere
    // in the activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobbingTrainTicketsActivity_ViewBinding(final RobbingTrainTicketsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing.
    // A layout that drops the view therefore fails here at bind time, not later as a null field
    // inside the activity.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClick'");
    // castView throws if the view is not a TextView. The same View object is stored in the
    // activity and also kept here for unbind.
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    viewRightTv = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run the re-enable step queued by the previous accepted click. The check is shared across
    // all debounced views, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date_rlt, "field 'start_date_rlt' and method 'onViewClick'");
    target.start_date_rlt = Utils.castView(view, R.id.start_date_rlt, "field 'start_date_rlt'", RelativeLayout.class);
    viewStartDateRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that only display text are found and cast in one call and get no listener.
    target.start_date_tv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
    target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_name_tv, "field 'start_name_tv' and method 'onViewClick'");
    target.start_name_tv = Utils.castView(view, R.id.start_name_tv, "field 'start_name_tv'", TextView.class);
    viewStartNameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_rlt, "field 'change_rlt' and method 'onViewClick'");
    target.change_rlt = Utils.castView(view, R.id.change_rlt, "field 'change_rlt'", RelativeLayout.class);
    viewChangeRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_tv, "field 'end_tv' and method 'onViewClick'");
    target.end_tv = Utils.castView(view, R.id.end_tv, "field 'end_tv'", TextView.class);
    viewEndTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_name_tv, "field 'end_name_tv' and method 'onViewClick'");
    target.end_name_tv = Utils.castView(view, R.id.end_name_tv, "field 'end_name_tv'", TextView.class);
    viewEndNameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_train_rlt, "field 'choose_train_rlt' and method 'onViewClick'");
    target.choose_train_rlt = Utils.castView(view, R.id.choose_train_rlt, "field 'choose_train_rlt'", RelativeLayout.class);
    viewChooseTrainRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_seats_rlt, "field 'choose_seats_rlt' and method 'onViewClick'");
    target.choose_seats_rlt = Utils.castView(view, R.id.choose_seats_rlt, "field 'choose_seats_rlt'", RelativeLayout.class);
    viewChooseSeatsRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.train_number_tv = Utils.findRequiredViewAsType(source, R.id.train_number_tv, "field 'train_number_tv'", TextView.class);
    target.train_seats_tv = Utils.findRequiredViewAsType(source, R.id.train_seats_tv, "field 'train_seats_tv'", TextView.class);
    // The description names only the method because no field is bound here. A missing star_tv
    // still fails the whole binding.
    view = Utils.findRequiredView(source, R.id.star_tv, "method 'onViewClick'");
    viewStarTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClick'");
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClick'");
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
    RobbingTrainTicketsActivity target = this.target;
    // A second unbind throws instead of returning quietly, so double cleanup shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared first, so the binding counts as released even if a later step throws.
    this.target = null;

    // After these assignments, any activity code that still reads these fields gets null.
    target.right_tv = null;
    target.start_date_rlt = null;
    target.start_date_tv = null;
    target.start_tv = null;
    target.start_name_tv = null;
    target.change_rlt = null;
    target.end_tv = null;
    target.end_name_tv = null;
    target.choose_train_rlt = null;
    target.choose_seats_rlt = null;
    target.train_number_tv = null;
    target.train_seats_tv = null;

    // Removing the listeners lets the views drop the anonymous listener objects, which hold on to
    // the activity through the captured target.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewStartDateRlt.setOnClickListener(null);
    viewStartDateRlt = null;
    viewStartNameTv.setOnClickListener(null);
    viewStartNameTv = null;
    viewChangeRlt.setOnClickListener(null);
    viewChangeRlt = null;
    viewEndTv.setOnClickListener(null);
    viewEndTv = null;
    viewEndNameTv.setOnClickListener(null);
    viewEndNameTv = null;
    viewChooseTrainRlt.setOnClickListener(null);
    viewChooseTrainRlt = null;
    viewChooseSeatsRlt.setOnClickListener(null);
    viewChooseSeatsRlt = null;
    viewStarTv.setOnClickListener(null);
    viewStarTv = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
