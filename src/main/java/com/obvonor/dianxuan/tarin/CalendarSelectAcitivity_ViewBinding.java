/*
 * Binds the calendar activity's back row, confirm text and calendar view to its fields, and sends
 * clicks on the first two to onViewClick through debouncing listeners. unbind clears the three
 * fields and both listeners; because it also nulls target, a second call throws.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;
import com.rich.library.CalendarSelectView;

public class CalendarSelectAcitivity_ViewBinding implements Unbinder {
  private CalendarSelectAcitivity target;

  /**
   * Both clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296397;

  private View view2131297680;

  @UiThread
  public CalendarSelectAcitivity_ViewBinding(CalendarSelectAcitivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarSelectAcitivity_ViewBinding(final CalendarSelectAcitivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sure_tv' and method 'onViewClick'");
    target.sure_tv = Utils.castView(view, R.id.sure_tv, "field 'sure_tv'", TextView.class);
    view2131297680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The calendar view has no click binding, so it gets a field but no kept reference.
    target.csv = Utils.findRequiredViewAsType(source, R.id.calendar_select, "field 'csv'", CalendarSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarSelectAcitivity target = this.target;
    // A repeat unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_rlt = null;
    target.sure_tv = null;
    target.csv = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
  }
}
