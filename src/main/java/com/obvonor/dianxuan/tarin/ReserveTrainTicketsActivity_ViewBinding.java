/*
 * Looks up the reserve-ticket screen's views in a given root view, stores them into the fields of
 * ReserveTrainTicketsActivity, and routes clicks on seventeen of them to that activity's single
 * onViewClick handler. The two-argument constructor does all lookup and wiring at once, and it
 * fails at once if any required view is absent or is of the wrong widget class. Every clickable
 * view is also kept in a private view2131... field so that unbind can later remove its listener.
 * unbind may be called only once: it drops the target, clears the activity's view fields and
 * detaches every listener, and a second call throws.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class ReserveTrainTicketsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It stays non-null from construction until unbind, and
   * unbind uses its null value to detect a repeated call.
   */
  private ReserveTrainTicketsActivity target;

  /**
   * Each view2131... field holds one view that received a click listener, including
   * trip_protection_rlt, which has no activity field of its own. unbind relies on these
   * references, not on the activity's fields, to clear the listeners.
   */
  private View view2131297115;

  private View view2131296394;

  private View view2131297463;

  private View view2131296325;

  private View view2131296328;

  private View view2131296551;

  private View view2131296336;

  private View view2131297182;

  private View view2131297674;

  private View view2131297773;

  private View view2131298027;

  private View view2131297181;

  private View view2131296557;

  private View view2131296282;

  private View view2131296556;

  private View view2131297664;

  private View view2131297798;

  /**
   * Form for an activity: it binds against the window's decor view, so every lookup searches the
   * whole window hierarchy. It must run after the activity's content view is set; otherwise the
   * required lookups find nothing and throw.
   */
  @UiThread
  public ReserveTrainTicketsActivity_ViewBinding(ReserveTrainTicketsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread because it touches views and installs listeners. For each view the steps
   * are lookup, cast and store into the activity, remember in a private field, then attach a
   * listener. A missing id or a widget of another class aborts with an exception naming the field,
   * and the views after it are left unbound.
   */
  @UiThread
  public ReserveTrainTicketsActivity_ViewBinding(final ReserveTrainTicketsActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for every view that both fills a field and takes a click listener.
    View view;
    // findRequiredView throws if source has no view with this id, and castView then checks the
    // widget class. A layout that turns login_12306_btn into something other than a Button
    // therefore fails here, when the screen is set up, rather than later on use.
    view = Utils.findRequiredView(source, R.id.login_12306_btn, "field 'login_12306_btn' and method 'onViewClick'");
    target.login_12306_btn = Utils.castView(view, R.id.login_12306_btn, "field 'login_12306_btn'", Button.class);
    view2131297115 = view;
    // Every listener forwards the clicked view to the same target.onViewClick, so the activity
    // tells the sources apart by view id. The debouncing base class ignores a click that arrives
    // too soon after one already handled, which keeps, for example, a quick double tap on
    // submit_btn from being delivered twice.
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
    view = Utils.findRequiredView(source, R.id.reserve_hint_tv, "field 'reserve_hint_tv' and method 'onViewClick'");
    target.reserve_hint_tv = Utils.castView(view, R.id.reserve_hint_tv, "field 'reserve_hint_tv'", TextView.class);
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_adult_tv, "field 'add_adult_tv' and method 'onViewClick'");
    target.add_adult_tv = Utils.castView(view, R.id.add_adult_tv, "field 'add_adult_tv'", TextView.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_children_tv, "field 'add_children_tv' and method 'onViewClick'");
    target.add_children_tv = Utils.castView(view, R.id.add_children_tv, "field 'add_children_tv'", TextView.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_linkman_rlt, "field 'choose_linkman_rlt' and method 'onViewClick'");
    target.choose_linkman_rlt = Utils.castView(view, R.id.choose_linkman_rlt, "field 'choose_linkman_rlt'", RelativeLayout.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType only fill a field and get no listener. They
    // therefore have no matching view2131... field, and unbind only nulls them.
    target.trip_protection_tv = Utils.findRequiredViewAsType(source, R.id.trip_protection_tv, "field 'trip_protection_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_remake_rlt, "field 'add_remake_rlt' and method 'onViewClick'");
    target.add_remake_rlt = Utils.castView(view, R.id.add_remake_rlt, "field 'add_remake_rlt'", RelativeLayout.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_tv, "field 'money_tv' and method 'onViewClick'");
    target.money_tv = Utils.castView(view, R.id.money_tv, "field 'money_tv'", TextView.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_book_img, "field 'train_book_img' and method 'onViewClick'");
    target.train_book_img = Utils.castView(view, R.id.train_book_img, "field 'train_book_img'", ImageView.class);
    view2131297773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_down_img, "field 'up_down_img' and method 'onViewClick'");
    target.up_down_img = Utils.castView(view, R.id.up_down_img, "field 'up_down_img'", ImageView.class);
    view2131298027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_rlt, "field 'money_rlt' and method 'onViewClick'");
    target.money_rlt = Utils.castView(view, R.id.money_rlt, "field 'money_rlt'", RelativeLayout.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.person_llt = Utils.findRequiredViewAsType(source, R.id.person_llt, "field 'person_llt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_seats_online_rlt, "field 'choose_seats_online_rlt' and method 'onViewClick'");
    target.choose_seats_online_rlt = Utils.castView(view, R.id.choose_seats_online_rlt, "field 'choose_seats_online_rlt'", RelativeLayout.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_no_seats_img, "field 'accept_no_seats_img' and method 'onViewClick'");
    target.accept_no_seats_img = Utils.castView(view, R.id.accept_no_seats_img, "field 'accept_no_seats_img'", ImageView.class);
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_seats_online_img, "field 'choose_seats_online_img' and method 'onViewClick'");
    target.choose_seats_online_img = Utils.castView(view, R.id.choose_seats_online_img, "field 'choose_seats_online_img'", ImageView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_info, "field 'stop_info' and method 'onViewClick'");
    target.stop_info = Utils.castView(view, R.id.stop_info, "field 'stop_info'", TextView.class);
    view2131297664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.account_12306_name_tv = Utils.findRequiredViewAsType(source, R.id.account_12306_name_tv, "field 'account_12306_name_tv'", TextView.class);
    target.linkman_tv = Utils.findRequiredViewAsType(source, R.id.linkman_tv, "field 'linkman_tv'", TextView.class);
    target.choose_seats_online = Utils.findRequiredViewAsType(source, R.id.choose_seats_online, "field 'choose_seats_online'", RelativeLayout.class);
    target.start_name_tv = Utils.findRequiredViewAsType(source, R.id.start_name_tv, "field 'start_name_tv'", TextView.class);
    target.end_name_tv = Utils.findRequiredViewAsType(source, R.id.end_name_tv, "field 'end_name_tv'", TextView.class);
    target.start_date_tv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
    target.end_date_tv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'end_date_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.seat_type_tv = Utils.findRequiredViewAsType(source, R.id.seat_type_tv, "field 'seat_type_tv'", TextView.class);
    target.use_time_tv = Utils.findRequiredViewAsType(source, R.id.use_time_tv, "field 'use_time_tv'", TextView.class);
    target.choose_seats_tv = Utils.findRequiredViewAsType(source, R.id.choose_seats_tv, "field 'choose_seats_tv'", TextView.class);
    // trip_protection_rlt is required and clickable but is not stored in the activity. Only
    // view2131297798 keeps it, so its listener can still be removed in unbind.
    view = Utils.findRequiredView(source, R.id.trip_protection_rlt, "method 'onViewClick'");
    view2131297798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * A subclass that overrides this must call super so that the fields and listeners are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReserveTrainTicketsActivity target = this.target;
    // A second call finds target null and throws, so callers must track whether they have already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that a failure partway through the cleanup below still leaves
    // this binding marked as released.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even while the
    // activity object lives on. Any code in the activity that touches these fields after unbind
    // gets a NullPointerException.
    target.login_12306_btn = null;
    target.back_img = null;
    target.reserve_hint_tv = null;
    target.add_adult_tv = null;
    target.add_children_tv = null;
    target.choose_linkman_rlt = null;
    target.trip_protection_tv = null;
    target.add_remake_rlt = null;
    target.money_tv = null;
    target.submit_btn = null;
    target.train_book_img = null;
    target.remark_tv = null;
    target.up_down_img = null;
    target.money_rlt = null;
    target.person_llt = null;
    target.choose_seats_online_rlt = null;
    target.accept_no_seats_img = null;
    target.choose_seats_online_img = null;
    target.stop_info = null;
    target.account_12306_name_tv = null;
    target.linkman_tv = null;
    target.choose_seats_online = null;
    target.start_name_tv = null;
    target.end_name_tv = null;
    target.start_date_tv = null;
    target.end_date_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.seat_type_tv = null;
    target.use_time_tv = null;
    target.choose_seats_tv = null;

    // Listeners are detached because each anonymous listener holds the activity. Leaving them set
    // would keep the activity reachable through the views.
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131297773.setOnClickListener(null);
    view2131297773 = null;
    view2131298027.setOnClickListener(null);
    view2131298027 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
  }
}
