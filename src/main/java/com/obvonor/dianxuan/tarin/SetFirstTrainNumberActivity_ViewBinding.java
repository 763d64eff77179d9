/*
 * Connects the activity's annotated fields and its onViewClick handler to views found under a root
 * view, and releases them in unbind. The constructor looks up each required id. back_img and
 * submit_btn also get a debouncing click listener that forwards to onViewClick, and those two
 * views are kept so unbind can detach their listeners. unbind works once; a second call throws.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class SetFirstTrainNumberActivity_ViewBinding implements Unbinder {
  private SetFirstTrainNumberActivity target;

  private View view2131296394;

  private View view2131297674;

  @UiThread
  public SetFirstTrainNumberActivity_ViewBinding(SetFirstTrainNumberActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetFirstTrainNumberActivity_ViewBinding(final SetFirstTrainNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with a message naming both the
    // field and the method. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    // The ButterKnife debouncing listener ignores a click that comes right after another, so a
    // quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views are only looked up and cast by type; they get no listener.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.bottom_rlt = Utils.findRequiredViewAsType(source, R.id.bottom_rlt, "field 'bottom_rlt'", RelativeLayout.class);
    target.first_tv = Utils.findRequiredViewAsType(source, R.id.first_tv, "field 'first_tv'", TextView.class);
    target.second_tv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'second_tv'", TextView.class);
    target.third_tv = Utils.findRequiredViewAsType(source, R.id.third_tv, "field 'third_tv'", TextView.class);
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
    SetFirstTrainNumberActivity target = this.target;
    // Clearing target before the rest makes a repeated unbind throw instead of running the nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.rlv = null;
    target.bottom_rlt = null;
    target.first_tv = null;
    target.second_tv = null;
    target.third_tv = null;
    target.submit_btn = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
  }
}
