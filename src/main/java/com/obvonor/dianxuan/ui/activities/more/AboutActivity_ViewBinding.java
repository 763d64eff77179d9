/*
 * Looks up cellphone_tv as a TextView in the given root view and stores it on the AboutActivity.
 * unbind nulls the field, and it may run only once: a second call throws IllegalStateException.
 */
package com.obvonor.dianxuan.ui.activities.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds the phone number view of AboutActivity; unbind clears it.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is used as the root, so this must be called after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.cellphone_tv = Utils.findRequiredViewAsType(source, R.id.cellphone_tv, "field 'cellphone_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellphone_tv = null;
  }
}
