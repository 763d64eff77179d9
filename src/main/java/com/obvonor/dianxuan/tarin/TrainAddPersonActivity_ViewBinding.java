/*
 * Wires TrainAddPersonActivity to its layout. Five views are found under source and stored in the
 * activity, and back_rlt and sure_tv also get a debouncing listener that calls onViewClick. Those
 * two views are kept in this class so unbind can detach their listeners. unbind also nulls the
 * activity's five fields and throws if it runs a second time.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds back_rlt, sure_tv, rlv, search_edt and add_person_tv, sending back_rlt and sure_tv clicks
 * to onViewClick.
 */
public class TrainAddPersonActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which is what makes a second unbind throw.
   */
  private TrainAddPersonActivity target;

  private View view2131296397;

  private View view2131297680;

  @UiThread
  public TrainAddPersonActivity_ViewBinding(TrainAddPersonActivity target) {
    // The search covers the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainAddPersonActivity_ViewBinding(final TrainAddPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so the failure
    // shows at bind time.
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sure_tv' and method 'onViewClick'");
    target.sure_tv = Utils.castView(view, R.id.sure_tv, "field 'sure_tv'", TextView.class);
    view2131297680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These three views are bound with no listener here; add_person_tv gets its click listener
    // inside the activity's initListener instead.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.add_person_tv = Utils.findRequiredViewAsType(source, R.id.add_person_tv, "field 'add_person_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainAddPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_rlt = null;
    target.sure_tv = null;
    target.rlv = null;
    target.search_edt = null;
    target.add_person_tv = null;

    // Removing the listeners releases the anonymous objects, which hold the activity through the
    // captured target.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
  }
}
