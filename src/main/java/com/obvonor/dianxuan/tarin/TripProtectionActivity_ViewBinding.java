/*
 * Connects TripProtectionActivity's annotated fields and its onClickView method to views found
 * under a root view, and undoes that in unbind. Each clickable view gets a debouncing listener
 * that suppresses rapid repeat clicks and forwards the clicked view to onClickView. The views are
 * kept in fields so their listeners can be removed later.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class TripProtectionActivity_ViewBinding implements Unbinder {
  private TripProtectionActivity target;

  private View sureTvView;
  private View backImgView;

  @UiThread
  public TripProtectionActivity_ViewBinding(TripProtectionActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripProtectionActivity_ViewBinding(final TripProtectionActivity target, View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    // The description string goes into the exception message if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sure_tv' and method 'onClickView'");
    target.sure_tv = Utils.castView(view, R.id.sure_tv, "field 'sure_tv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClickView'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripProtectionActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.sure_tv = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // cleared.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
