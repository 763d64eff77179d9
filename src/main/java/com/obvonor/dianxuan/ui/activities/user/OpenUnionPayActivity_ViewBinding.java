/*
 * Connects OpenUnionPayActivity's annotated fields to the views in its layout and routes their
 * clicks. The constructor finds each id under the given root view, checks its type and assigns it
 * to the target. Five of the views get a listener that forwards to onViewClick. Those views are
 * also kept in this object so that unbind can later detach their listeners. unbind clears the
 * fields and listeners once and throws if called again.
 */
package com.obvonor.dianxuan.ui.activities.user;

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

public class OpenUnionPayActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private OpenUnionPayActivity target;

  /**
   * Kept so unbind can remove this view's listener; the other four view fields do the same for
   * their own views.
   */
  private View view2131296397;

  private View view2131297557;

  private View view2131296357;

  private View view2131297674;

  private View view2131298044;

  @UiThread
  public OpenUnionPayActivity_ViewBinding(OpenUnionPayActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenUnionPayActivity_ViewBinding(final OpenUnionPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is absent under
    // source.
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
    // castView rejects a view whose class does not match, so a layout change of type shows up
    // here.
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    view2131296397 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_rlt, "field 'second_rlt' and method 'onViewClick'");
    target.second_rlt = Utils.castView(view, R.id.second_rlt, "field 'second_rlt'", RelativeLayout.class);
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_llt, "field 'agree_llt' and method 'onViewClick'");
    target.agree_llt = Utils.castView(view, R.id.agree_llt, "field 'agree_llt'", LinearLayout.class);
    view2131296357 = view;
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
    // agree_img has no click handler, so it is found and cast in one call and no separate
    // reference is kept.
    target.agree_img = Utils.findRequiredViewAsType(source, R.id.agree_img, "field 'agree_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_agree_tv, "field 'user_agree_tv' and method 'onViewClick'");
    target.user_agree_tv = Utils.castView(view, R.id.user_agree_tv, "field 'user_agree_tv'", TextView.class);
    view2131298044 = view;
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
    OpenUnionPayActivity target = this.target;
    // A second unbind call reaches this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the check above.
    this.target = null;

    target.back_rlt = null;
    target.second_rlt = null;
    target.agree_llt = null;
    target.submit_btn = null;
    target.agree_img = null;
    target.user_agree_tv = null;

    // Listeners are removed so these views no longer hold anonymous listeners that refer to the
    // activity.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
  }
}
