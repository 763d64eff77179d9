/*
 * Binds the views of a user-center layout into the fields of a TabUserCenterFragMent and wires
 * their clicks. The constructor looks up each required view in the source tree, casts it to the
 * field's declared type and stores it in the target. Fifteen of those views also get a debouncing
 * click listener that forwards to the single target.onViewClicked method, and each such view is
 * also kept in a view-prefixed field here. unbind() clears every target field, detaches those
 * listeners and can run only once per binding.
 */
package com.obvonor.dianxuan.ui.activities;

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
import com.obvonor.dianxuan.widgets.ZoomScrollView;
import com.obvonor.dianxuan.widgets.roundedImageView.CircleImageView;

/**
 * Serves as the ButterKnife Unbinder for the fragment, so the fragment can release its view
 * references when its view is torn down.
 */
public class TabUserCenterFragMent_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the binding as already
   * cleared.
   */
  private TabUserCenterFragMent target;

  /**
   * Each view-prefixed field holds one clickable view so unbind() can remove its listener, even
   * after the target's own field has been nulled.
   */
  private View view2131297310;

  private View view2131296852;

  private View view2131297187;

  private View view2131296657;

  private View view2131298097;

  private View view2131298096;

  private View view2131298095;

  private View view2131296620;

  private View view2131297390;

  private View view2131297234;

  private View view2131296338;

  private View view2131296286;

  private View view2131297560;

  private View view2131296278;

  private View view2131297505;

  /**
   * Must run on the UI thread; source is the inflated root, and every lookup below fails fast if
   * its id is absent from that tree.
   */
  @UiThread
  public TabUserCenterFragMent_ViewBinding(final TabUserCenterFragMent target, View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable view between lookup, cast, storage and listener
    // setup.
    View view;
    // The quoted description is used only in the exception message if the view is missing or of
    // the wrong type.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", CircleImageView.class);
    // Throws instead of returning null when the id is not found, so a layout without personInfo
    // fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.personInfo, "field 'personInfo' and method 'onViewClicked'");
    // Fails with an exception if the found view is not a RelativeLayout, since the field's type is
    // fixed.
    target.personInfo = Utils.castView(view, R.id.personInfo, "field 'personInfo'", RelativeLayout.class);
    // Kept separately so unbind() can still reach this view after target.personInfo is set to
    // null.
    view2131297310 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a fast double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view funnels into this one method, so the fragment must tell them apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
    // Same lookup, cast, store and listener sequence as personInfo, here for an ImageView.
    view = Utils.findRequiredView(source, R.id.hideAccount, "field 'hideAccount' and method 'onViewClicked'");
    target.hideAccount = Utils.castView(view, R.id.hideAccount, "field 'hideAccount'", ImageView.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreTradeTV, "field 'moreTradeTV' and method 'onViewClicked'");
    target.moreTradeTV = Utils.castView(view, R.id.moreTradeTV, "field 'moreTradeTV'", TextView.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dafuLLY, "field 'dafuLLY' and method 'onViewClicked'");
    target.dafuLLY = Utils.castView(view, R.id.dafuLLY, "field 'dafuLLY'", LinearLayout.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three will... layouts below are bound in the same way and all share the one click
    // handler.
    view = Utils.findRequiredView(source, R.id.willSendLLY, "field 'willSendLLY' and method 'onViewClicked'");
    target.willSendLLY = Utils.castView(view, R.id.willSendLLY, "field 'willSendLLY'", LinearLayout.class);
    view2131298097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.willReceiveLLY, "field 'willReceiveLLY' and method 'onViewClicked'");
    target.willReceiveLLY = Utils.castView(view, R.id.willReceiveLLY, "field 'willReceiveLLY'", LinearLayout.class);
    view2131298096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.willEvaluateLLY, "field 'willEvaluateLLY' and method 'onViewClicked'");
    target.willEvaluateLLY = Utils.castView(view, R.id.willEvaluateLLY, "field 'willEvaluateLLY'", LinearLayout.class);
    view2131298095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Listener order does not matter; each view has its own listener instance, and all of them
    // call the same target method.
    view = Utils.findRequiredView(source, R.id.contentCollectLLY, "field 'contentCollectLLY' and method 'onViewClicked'");
    target.contentCollectLLY = Utils.castView(view, R.id.contentCollectLLY, "field 'contentCollectLLY'", LinearLayout.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotionCodeLLY, "field 'promotionCodeLLY' and method 'onViewClicked'");
    target.promotionCodeLLY = Utils.castView(view, R.id.promotionCodeLLY, "field 'promotionCodeLLY'", LinearLayout.class);
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlineServiceLLY, "field 'onlineServiceLLY' and method 'onViewClicked'");
    target.onlineServiceLLY = Utils.castView(view, R.id.onlineServiceLLY, "field 'onlineServiceLLY'", LinearLayout.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressRLY, "field 'addressRLY' and method 'onViewClicked'");
    target.addressRLY = Utils.castView(view, R.id.addressRLY, "field 'addressRLY'", RelativeLayout.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountRLY, "field 'accountRLY' and method 'onViewClicked'");
    target.accountRLY = Utils.castView(view, R.id.accountRLY, "field 'accountRLY'", RelativeLayout.class);
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.securitySetRLY, "field 'securitySetRLY' and method 'onViewClicked'");
    target.securitySetRLY = Utils.castView(view, R.id.securitySetRLY, "field 'securitySetRLY'", RelativeLayout.class);
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutAsRLY, "field 'aboutAsRLY' and method 'onViewClicked'");
    target.aboutAsRLY = Utils.castView(view, R.id.aboutAsRLY, "field 'aboutAsRLY'", RelativeLayout.class);
    view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These display-only views get no listener and so need no stored view field for unbind().
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.contentCount, "field 'contentCount'", TextView.class);
    target.couponsCountTV = Utils.findRequiredViewAsType(source, R.id.couponsCountTV, "field 'couponsCountTV'", TextView.class);
    target.ivTag4 = Utils.findRequiredViewAsType(source, R.id.ivTag4, "field 'ivTag4'", ImageView.class);
    target.allMoneyTV = Utils.findRequiredViewAsType(source, R.id.allMoneyTV, "field 'allMoneyTV'", TextView.class);
    // The field name differs from the layout id here: scrollView is looked up under
    // pull_refresh_scrollview and must be a ZoomScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'scrollView'", ZoomScrollView.class);
    // Bound last, yet it still follows the same pattern and is stored for listener removal like
    // the earlier clickable views.
    view = Utils.findRequiredView(source, R.id.safe_rlt, "field 'safe_rlt' and method 'onViewClicked'");
    target.safe_rlt = Utils.castView(view, R.id.safe_rlt, "field 'safe_rlt'", RelativeLayout.class);
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the listener detaching and field clearing
   * below would be skipped.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabUserCenterFragMent target = this.target;
    // A second call throws here, so the caller must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the guard above rather than
    // clearing the fields again.
    this.target = null;

    // Nulls all 23 bound fields on the fragment so it holds no references into the discarded view
    // hierarchy.
    target.headImage = null;
    target.personInfo = null;
    target.nameTV = null;
    target.idTV = null;
    target.hideAccount = null;
    target.moreTradeTV = null;
    target.dafuLLY = null;
    target.willSendLLY = null;
    target.willReceiveLLY = null;
    target.willEvaluateLLY = null;
    target.contentCollectLLY = null;
    target.promotionCodeLLY = null;
    target.onlineServiceLLY = null;
    target.addressRLY = null;
    target.accountRLY = null;
    target.securitySetRLY = null;
    target.aboutAsRLY = null;
    target.contentCount = null;
    target.couponsCountTV = null;
    target.ivTag4 = null;
    target.allMoneyTV = null;
    target.scrollView = null;
    target.safe_rlt = null;

    // Removing each listener drops the anonymous class's capture of the fragment, and nulling the
    // field releases the view itself.
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131298097.setOnClickListener(null);
    view2131298097 = null;
    view2131298096.setOnClickListener(null);
    view2131298096 = null;
    view2131298095.setOnClickListener(null);
    view2131298095 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    // Completes the 15 listener removals, one for each view-prefixed field set in the constructor.
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
  }
}
