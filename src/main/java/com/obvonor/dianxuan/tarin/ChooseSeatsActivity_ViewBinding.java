/*
 * Finds back_img, rlv and submit_btn under a root view, checks that each id exists and has the
 * declared type, and attaches debouncing click listeners to the two clickable views. unbind nulls
 * the activity's fields, detaches those listeners, and can run only once.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds back_img, rlv and submit_btn, sending back_img and submit_btn clicks to onViewClick.
 */
public class ChooseSeatsActivity_ViewBinding implements Unbinder {
  private ChooseSeatsActivity target;

  /**
   * Holds the back_img view after binding, so unbind can clear its listener even though
   * target.back_img is already null by then.
   */
  private View view2131296394;

  private View view2131297674;

  @UiThread
  public ChooseSeatsActivity_ViewBinding(ChooseSeatsActivity target) {
    // The decor view is the lookup root, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSeatsActivity_ViewBinding(final ChooseSeatsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    // The debouncing wrapper drops a second click that arrives before the first is handled, so a
    // quick double tap on submit does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSeatsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.rlv = null;
    target.submit_btn = null;

    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
  }
}
