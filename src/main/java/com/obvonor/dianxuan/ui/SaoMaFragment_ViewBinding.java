/*
 * Binds SaoMaFragment's tab strip and pager. The constructor looks up both views by id under
 * source and stores them in the fragment's fields, failing if either is missing or of another
 * type, and unbind clears those fields again.
 */
package com.obvonor.dianxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class SaoMaFragment_ViewBinding implements Unbinder {
  private SaoMaFragment target;

  @UiThread
  public SaoMaFragment_ViewBinding(SaoMaFragment target, View source) {
    this.target = target;

    target.dataTab = Utils.findRequiredViewAsType(source, R.id.data_tab, "field 'dataTab'", TabLayout.class);
    target.dataVp = Utils.findRequiredViewAsType(source, R.id.data_vp, "field 'dataVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaoMaFragment target = this.target;
    // Because target is nulled just below, any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataTab = null;
    target.dataVp = null;
  }
}
