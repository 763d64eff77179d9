/*
 * Binds the four views of YouFenSendActivity into its fields and attaches click listeners to
 * imgBack and more, both of which call onViewClicked. The two clicked views are kept in fields so
 * unbind can remove their listeners after nulling the target's fields, and unbind may run only
 * once. The one-argument constructor binds against the activity's window decor view.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds the views of YouFenSendActivity and routes the back button and the records link to
 * onViewClicked; unbind reverses each step.
 */
public class YouFenSendActivity_ViewBinding implements Unbinder {
  private YouFenSendActivity target;

  private View view2131296930;

  private View view2131297186;

  @UiThread
  public YouFenSendActivity_ViewBinding(YouFenSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouFenSendActivity_ViewBinding(final YouFenSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView then checks the type, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", RelativeLayout.class);
    view2131296930 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouFenSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.score = null;
    target.more = null;

    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
  }
}
