/*
 * Connects a `TabCategoryFragMent` to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and routes clicks on the four toolbar views to
 * `onViewClicked`. It also keeps its own references to those four views so that `unbind` can
 * remove the listeners. `unbind` may run only once, after which the fragment's view fields are
 * null.
 */
package com.obvonor.dianxuan.ui.activities;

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
 * Holds the bound fragment and the clickable views so their listeners can be detached later.
 */
public class TabCategoryFragMent_ViewBinding implements Unbinder {
  private TabCategoryFragMent target;

  private View signButtonClickView;
  private View weizhiClickView;
  private View scanButtonClickView;
  private View searchButtonClickView;

  @UiThread
  public TabCategoryFragMent_ViewBinding(final TabCategoryFragMent target, View source) {
    this.target = target;

    View view;
    target.parentCategoryListView = Utils.findRequiredViewAsType(source, R.id.parentCategoryListView, "field 'parentCategoryListView'", RecyclerView.class);
    target.childCategoryListView = Utils.findRequiredViewAsType(source, R.id.childCategoryListView, "field 'childCategoryListView'", RecyclerView.class);
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    view = Utils.findRequiredView(source, R.id.signButtonView, "field 'signButtonView' and method 'onViewClicked'");
    target.signButtonView = Utils.castView(view, R.id.signButtonView, "field 'signButtonView'", ImageView.class);
    signButtonClickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weizhi, "field 'weizhi' and method 'onViewClicked'");
    target.weizhi = Utils.castView(view, R.id.weizhi, "field 'weizhi'", TextView.class);
    weizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanButtonView, "field 'scanButtonView' and method 'onViewClicked'");
    target.scanButtonView = Utils.castView(view, R.id.scanButtonView, "field 'scanButtonView'", ImageView.class);
    scanButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchButtonView, "field 'searchButtonView' and method 'onViewClicked'");
    target.searchButtonView = Utils.castView(view, R.id.searchButtonView, "field 'searchButtonView'", LinearLayout.class);
    searchButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing `target` first makes a second call fail with "Bindings already cleared." instead of
    // clearing twice.
    TabCategoryFragMent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentCategoryListView = null;
    target.childCategoryListView = null;
    target.fillStatusBarView = null;
    target.signButtonView = null;
    target.weizhi = null;
    target.scanButtonView = null;
    target.searchButtonView = null;

    // Listeners are removed so the detached views no longer hold references back to the fragment.
    signButtonClickView.setOnClickListener(null);
    signButtonClickView = null;
    weizhiClickView.setOnClickListener(null);
    weizhiClickView = null;
    scanButtonClickView.setOnClickListener(null);
    scanButtonClickView = null;
    searchButtonClickView.setOnClickListener(null);
    searchButtonClickView = null;
  }
}
