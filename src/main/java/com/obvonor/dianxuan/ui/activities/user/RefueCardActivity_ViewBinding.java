/*
 * Connects RefueCardActivity's annotated fields to views in its layout and routes clicks on
 * imgBack, more, Recharge and tv_vi to onViewClicked. The one-argument constructor searches from
 * the window's decor view. unbind clears all eleven view fields and the four click listeners, and
 * it can succeed only once.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class RefueCardActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; nulling it on unbind marks the binding as
   * cleared.
   */
  private RefueCardActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View imgBackView;
  private View moreView;
  private View rechargeView;
  private View tvViView;

  @UiThread
  public RefueCardActivity_ViewBinding(RefueCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefueCardActivity_ViewBinding(final RefueCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", RelativeLayout.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap on a bound view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call for fields that need no
    // listener.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Recharge, "field 'Recharge' and method 'onViewClicked'");
    target.Recharge = Utils.castView(view, R.id.Recharge, "field 'Recharge'", Button.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    target.charged = Utils.findRequiredViewAsType(source, R.id.charged, "field 'charged'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.cardNumberList = Utils.findRequiredViewAsType(source, R.id.cardNumberList, "field 'cardNumberList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_vi, "field 'tvVi' and method 'onViewClicked'");
    target.tvVi = Utils.castView(view, R.id.tv_vi, "field 'tvVi'", TextView.class);
    tvViView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choieLv = Utils.findRequiredViewAsType(source, R.id.choieLv, "field 'choieLv'", LinearLayout.class);
    target.zhifu = Utils.findRequiredViewAsType(source, R.id.zhifu, "field 'zhifu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefueCardActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.more = null;
    target.recycleView = null;
    target.Recharge = null;
    target.cardNumber = null;
    target.charged = null;
    target.balance = null;
    target.cardNumberList = null;
    target.tvVi = null;
    target.choieLv = null;
    target.zhifu = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    tvViView.setOnClickListener(null);
    tvViView = null;
  }
}
