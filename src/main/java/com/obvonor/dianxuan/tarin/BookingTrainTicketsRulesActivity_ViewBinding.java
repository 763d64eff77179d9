/*
 * Binds the views of BookingTrainTicketsRulesActivity's layout to its fields and sends clicks on
 * eight clickable rows to the same onViewClick method. The two-argument constructor looks up each
 * required view under source, checks its type and assigns the target field. For each clickable
 * view it also keeps the view in a private field and attaches a DebouncingOnClickListener. unbind
 * reverses this: it clears every target field it set, then detaches and drops each kept listener
 * view. Because unbind also nulls target, a second call throws.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class BookingTrainTicketsRulesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, and that null is how a repeat
   * unbind is detected.
   */
  private BookingTrainTicketsRulesActivity target;

  /**
   * The eight View fields below hold the clickable views only so that unbind can remove their
   * listeners. Each is written once, in the constructor.
   */
  private View view2131296394;

  private View view2131296816;

  private View view2131296476;

  private View view2131297447;

  private View view2131297442;

  private View view2131297449;

  private View view2131297656;

  private View view2131298057;

  @UiThread
  public BookingTrainTicketsRulesActivity_ViewBinding(BookingTrainTicketsRulesActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed pattern per section: the RelativeLayout row gets a field and a click
   * listener, while its LinearLayout and ImageView only get fields. Any id missing under source
   * makes the lookup throw, so the layout must contain all of them.
   */
  @UiThread
  public BookingTrainTicketsRulesActivity_ViewBinding(final BookingTrainTicketsRulesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    // castView checks that the found view is an ImageView before it is assigned, so a layout with
    // a different widget type fails here rather than later.
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    // Kept so unbind can clear this listener.
    view2131296394 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same onViewClick, which has to tell the
        // rows apart by view id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_ticket_explain_rlt, "field 'get_ticket_explain_rlt' and method 'onViewClick'");
    target.get_ticket_explain_rlt = Utils.castView(view, R.id.get_ticket_explain_rlt, "field 'get_ticket_explain_rlt'", RelativeLayout.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click binding are looked up and cast in one call and are not kept, since
    // they carry no listener to remove.
    target.get_ticket_explain_llt = Utils.findRequiredViewAsType(source, R.id.get_ticket_explain_llt, "field 'get_ticket_explain_llt'", LinearLayout.class);
    target.get_img = Utils.findRequiredViewAsType(source, R.id.get_img, "field 'get_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.verification_explain_rlt, "field 'verification_explain_rlt' and method 'onViewClick'");
    target.verification_explain_rlt = Utils.castView(view, R.id.verification_explain_rlt, "field 'verification_explain_rlt'", RelativeLayout.class);
    view2131298057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.verification_explain_llt = Utils.findRequiredViewAsType(source, R.id.verification_explain_llt, "field 'verification_explain_llt'", LinearLayout.class);
    target.verification_img = Utils.findRequiredViewAsType(source, R.id.verification_img, "field 'verification_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buy_ticket_rlt, "field 'buy_ticket_rlt' and method 'onViewClick'");
    target.buy_ticket_rlt = Utils.castView(view, R.id.buy_ticket_rlt, "field 'buy_ticket_rlt'", RelativeLayout.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.buy_ticket_llt = Utils.findRequiredViewAsType(source, R.id.buy_ticket_llt, "field 'buy_ticket_llt'", LinearLayout.class);
    target.buy_img = Utils.findRequiredViewAsType(source, R.id.buy_img, "field 'buy_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refund_ticket_rlt, "field 'refund_ticket_rlt' and method 'onViewClick'");
    target.refund_ticket_rlt = Utils.castView(view, R.id.refund_ticket_rlt, "field 'refund_ticket_rlt'", RelativeLayout.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refund_ticket_llt = Utils.findRequiredViewAsType(source, R.id.refund_ticket_llt, "field 'refund_ticket_llt'", LinearLayout.class);
    target.refund_img = Utils.findRequiredViewAsType(source, R.id.refund_img, "field 'refund_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refund_ticket_charge_rlt, "field 'refund_ticket_charge_rlt' and method 'onViewClick'");
    target.refund_ticket_charge_rlt = Utils.castView(view, R.id.refund_ticket_charge_rlt, "field 'refund_ticket_charge_rlt'", RelativeLayout.class);
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refund_ticket_charge_llt = Utils.findRequiredViewAsType(source, R.id.refund_ticket_charge_llt, "field 'refund_ticket_charge_llt'", LinearLayout.class);
    target.refund_charge_img = Utils.findRequiredViewAsType(source, R.id.refund_charge_img, "field 'refund_charge_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refund_alter_adjust_rlt, "field 'refund_alter_adjust_rlt' and method 'onViewClick'");
    target.refund_alter_adjust_rlt = Utils.castView(view, R.id.refund_alter_adjust_rlt, "field 'refund_alter_adjust_rlt'", RelativeLayout.class);
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refund_alter_adjust_llt = Utils.findRequiredViewAsType(source, R.id.refund_alter_adjust_llt, "field 'refund_alter_adjust_llt'", LinearLayout.class);
    target.refund_alter_adjust_img = Utils.findRequiredViewAsType(source, R.id.refund_alter_adjust_img, "field 'refund_alter_adjust_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.statement_rlt, "field 'statement_rlt' and method 'onViewClick'");
    target.statement_rlt = Utils.castView(view, R.id.statement_rlt, "field 'statement_rlt'", RelativeLayout.class);
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.statement_llt = Utils.findRequiredViewAsType(source, R.id.statement_llt, "field 'statement_llt'", LinearLayout.class);
    target.statement_img = Utils.findRequiredViewAsType(source, R.id.statement_img, "field 'statement_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target and nulls the field before clearing, so a second call reaches the null check
    // and throws instead of clearing twice.
    BookingTrainTicketsRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set in the constructor so the activity holds no references to these
    // views after unbinding.
    target.back_img = null;
    target.get_ticket_explain_rlt = null;
    target.get_ticket_explain_llt = null;
    target.get_img = null;
    target.verification_explain_rlt = null;
    target.verification_explain_llt = null;
    target.verification_img = null;
    target.buy_ticket_rlt = null;
    target.buy_ticket_llt = null;
    target.buy_img = null;
    target.refund_ticket_rlt = null;
    target.refund_ticket_llt = null;
    target.refund_img = null;
    target.refund_ticket_charge_rlt = null;
    target.refund_ticket_charge_llt = null;
    target.refund_charge_img = null;
    target.refund_alter_adjust_rlt = null;
    target.refund_alter_adjust_llt = null;
    target.refund_alter_adjust_img = null;
    target.statement_rlt = null;
    target.statement_llt = null;
    target.statement_img = null;

    // Removes each listener before dropping the reference. The kept fields are the only path back
    // to these views, so clearing them first would leave the listeners attached.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131298057.setOnClickListener(null);
    view2131298057 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
  }
}
