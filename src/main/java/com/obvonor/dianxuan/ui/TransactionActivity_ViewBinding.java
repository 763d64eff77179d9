/*
 * Connects TransactionActivity's fields and click handling to its views. The one-argument
 * constructor uses the window's decor view as the search root. The two-argument one looks up six
 * views by id, failing if any is missing or of another type. imgBack and screen also get click
 * listeners that call onViewClicked, and those two views are kept in fields so unbind can detach
 * the listeners after nulling the activity's fields.
 */
package com.obvonor.dianxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class TransactionActivity_ViewBinding implements Unbinder {

  private TransactionActivity target;

  private View imgBackView;
  private View screenView;

  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same object is stored in the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", TextView.class);
    imgBackView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks; the anonymous class
    // captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onViewClicked'");
    target.screen = Utils.castView(view, R.id.screen, "field 'screen'", TextView.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.typeView, "field 'typeView'", LinearLayout.class);
    target.lyTopBar = Utils.findRequiredViewAsType(source, R.id.lyTopBar, "field 'lyTopBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionActivity target = this.target;
    // target is cleared below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.recycleView = null;
    target.screen = null;
    target.typeRecyclerView = null;
    target.typeView = null;
    target.lyTopBar = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
