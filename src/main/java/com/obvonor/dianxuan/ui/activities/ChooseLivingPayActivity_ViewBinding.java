/*
 * Binds ChooseLivingPayActivity's back_rlt and indexableLayout fields from a root view and
 * forwards debounced back_rlt clicks to onViewClick. unbind clears both fields and the listener,
 * and it may run only once: a second call throws IllegalStateException.
 */
package com.obvonor.dianxuan.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Binds back_rlt and indexableLayout, sending back_rlt clicks to onViewClick.
 */
public class ChooseLivingPayActivity_ViewBinding implements Unbinder {
  private ChooseLivingPayActivity target;

  /**
   * Held apart from target.back_rlt so that unbind can remove the listener after that field has
   * been set to null.
   */
  private View view2131296397;

  @UiThread
  public ChooseLivingPayActivity_ViewBinding(ChooseLivingPayActivity target) {
    // Searches the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLivingPayActivity_ViewBinding(final ChooseLivingPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Throws if the layout has no view with this id, or if that view is not an IndexableLayout.
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLivingPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_rlt = null;
    target.indexableLayout = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
