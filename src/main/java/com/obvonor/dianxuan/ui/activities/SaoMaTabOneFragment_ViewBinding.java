/*
 * Binds the fragment's dataListView to the view with id dataListView in the inflated layout, and
 * unbind clears that field again.
 */
package com.obvonor.dianxuan.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.widgets.MyListView;

public class SaoMaTabOneFragment_ViewBinding implements Unbinder {
  private SaoMaTabOneFragment target;

  @UiThread
  public SaoMaTabOneFragment_ViewBinding(SaoMaTabOneFragment target, View source) {
    this.target = target;

    target.dataListView = Utils.findRequiredViewAsType(source, R.id.dataListView, "field 'dataListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaoMaTabOneFragment target = this.target;
    // The target is nulled before the field is cleared, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;
  }
}
