/*
 * Connects a `TabHomeFragMent` to its layout by looking up five required views by id and storing
 * them in the fragment's fields; no click handling is attached. `unbind` nulls those fields and
 * may be called only once.
 */
package com.obvonor.dianxuan.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class TabHomeFragMent_ViewBinding implements Unbinder {
  private TabHomeFragMent target;

  @UiThread
  public TabHomeFragMent_ViewBinding(TabHomeFragMent target, View source) {
    this.target = target;

    target.signButtonView = Utils.findRequiredViewAsType(source, R.id.signButtonView, "field 'signButtonView'", ImageView.class);
    target.weizhi = Utils.findRequiredViewAsType(source, R.id.weizhi, "field 'weizhi'", TextView.class);
    target.scanButtonView = Utils.findRequiredViewAsType(source, R.id.scanButtonView, "field 'scanButtonView'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.searchButtonView = Utils.findRequiredViewAsType(source, R.id.searchButtonView, "field 'searchButtonView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHomeFragMent target = this.target;
    // A second call throws because `target` was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signButtonView = null;
    target.weizhi = null;
    target.scanButtonView = null;
    target.tvSearch = null;
    target.searchButtonView = null;
  }
}
