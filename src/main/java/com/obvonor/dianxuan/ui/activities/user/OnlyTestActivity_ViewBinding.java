/*
 * Connects OnlyTestActivity's four button fields to the layout and routes their clicks to
 * onViewClicked(View), and clicks on the root view to the no-argument onViewClicked. Each view is
 * kept in a field so that unbind can remove its listener and release the activity.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class OnlyTestActivity_ViewBinding implements Unbinder {
  private OnlyTestActivity target;

  /**
   * Each view is held so unbind can clear its listener.
   */
  private View view2131296899;

  private View view2131297093;

  private View view2131298126;

  private View view2131297026;

  private View viewSource;

  @UiThread
  public OnlyTestActivity_ViewBinding(OnlyTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlyTestActivity_ViewBinding(final OnlyTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing. castView then checks that the view is a Button
    // before the field is assigned.
    view = Utils.findRequiredView(source, R.id.huafei, "field 'huafei' and method 'onViewClicked'");
    target.huafei = Utils.castView(view, R.id.huafei, "field 'huafei'", Button.class);
    view2131296899 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap starts the target activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liuliang, "field 'liuliang' and method 'onViewClicked'");
    target.liuliang = Utils.castView(view, R.id.liuliang, "field 'liuliang'", Button.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youfen, "field 'youfen' and method 'onViewClicked'");
    target.youfen = Utils.castView(view, R.id.youfen, "field 'youfen'", Button.class);
    view2131298126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiayouka, "field 'jiayouka' and method 'onViewClicked'");
    target.jiayouka = Utils.castView(view, R.id.jiayouka, "field 'jiayouka'", Button.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = source;
    // The root view gets its own listener, which calls the empty no-argument handler.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyTestActivity target = this.target;
    // A second call throws, because the target reference is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huafei = null;
    target.liuliang = null;
    target.youfen = null;
    target.jiayouka = null;

    // Listeners are removed so the views no longer hold the activity through their click
    // callbacks.
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131298126.setOnClickListener(null);
    view2131298126 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
