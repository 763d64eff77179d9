/*
 * Binds three views of ChooseTrainStationsActivity found under a root view into the activity's
 * fields, and sends clicks on imgBack to its oniewClick method. unbind later clears those fields
 * and detaches that listener. Each lookup is required, so the constructor must run after the
 * activity's layout is in place. unbind may be called once only.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class ChooseTrainStationsActivity_ViewBinding implements Unbinder {
  private ChooseTrainStationsActivity target;

  /**
   * Keeps the imgBack view only so unbind can remove the click listener set on it.
   */
  private View view2131296930;

  @UiThread
  public ChooseTrainStationsActivity_ViewBinding(ChooseTrainStationsActivity target) {
    // With no explicit root, the window's decor view is searched, and it contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTrainStationsActivity_ViewBinding(final ChooseTrainStationsActivity target,
      View source) {
    this.target = target;

    View view;
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.serch_city_edt = Utils.findRequiredViewAsType(source, R.id.serch_city_edt, "field 'serch_city_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'oniewClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", TextView.class);
    view2131296930 = view;
    // The debouncing listener drops a click that comes too soon after another, so one double tap
    // does not run oniewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTrainStationsActivity target = this.target;
    // Because target is nulled first, a second unbind fails here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
    target.serch_city_edt = null;
    target.imgBack = null;

    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}
