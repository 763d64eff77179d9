/*
 * Ties PayListActivity's imgBack and payListRv fields to views under the given root, which
 * defaults to the decor view, and routes debounced imgBack clicks to onViewClicked. Both views are
 * required. unbind clears the two fields and the click listener, and throws if called a second
 * time.
 */
package com.obvonor.dianxuan.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class PayListActivity_ViewBinding implements Unbinder {
  private PayListActivity target;

  /**
   * Held so unbind can remove imgBack's click listener.
   */
  private View view2131296930;

  @UiThread
  public PayListActivity_ViewBinding(PayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayListActivity_ViewBinding(final PayListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", TextView.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.payListRv = Utils.findRequiredViewAsType(source, R.id.payListRv, "field 'payListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.payListRv = null;

    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}
