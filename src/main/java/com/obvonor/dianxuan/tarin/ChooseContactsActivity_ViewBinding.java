/*
 * Looks up each required view of ChooseContactsActivity under a root view, stores it in the
 * activity's package-visible fields, and wires back_img and sure_tv through debouncing listeners.
 * unbind reverses this and can run only once. The two view fields keep the clickable views so that
 * unbind can remove their listeners after the activity's fields are nulled.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds back_img, sure_tv, rlv, search_edt and add_contacts_tv, sending back_img and sure_tv
 * clicks to onViewClick.
 */
public class ChooseContactsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private ChooseContactsActivity target;

  private View view2131296394;

  private View view2131297680;

  @UiThread
  public ChooseContactsActivity_ViewBinding(ChooseContactsActivity target) {
    // Uses the window's decor view as the root, so it only works after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseContactsActivity_ViewBinding(final ChooseContactsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the layout
    // lacks the id. castView does the same when the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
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
    // rlv, search_edt and add_contacts_tv get no listener here; the activity attaches its own in
    // initListener.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.add_contacts_tv = Utils.findRequiredViewAsType(source, R.id.add_contacts_tv, "field 'add_contacts_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.sure_tv = null;
    target.rlv = null;
    target.search_edt = null;
    target.add_contacts_tv = null;

    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
  }
}
