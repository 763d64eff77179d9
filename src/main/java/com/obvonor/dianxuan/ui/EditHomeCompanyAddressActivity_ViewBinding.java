/*
 * Wires EditHomeCompanyAddressActivity's views to its fields. The constructor finds back_img,
 * title_tv, address_edit and rlv in the given root view and casts each one to its declared type.
 * It also gives back_img a debounced listener that calls onViewClick with the clicked view. unbind
 * undoes all of this exactly once: it nulls the fields and removes the listener, and a second call
 * throws IllegalStateException.
 */
package com.obvonor.dianxuan.ui;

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
 * Binds back_img, title_tv, address_edit and rlv, sending back_img clicks to onViewClick.
 */
public class EditHomeCompanyAddressActivity_ViewBinding implements Unbinder {
  private EditHomeCompanyAddressActivity target;

  /**
   * Keeps the back_img view after the activity's field is nulled, so unbind can still remove its
   * click listener.
   */
  private View view2131296394;

  @UiThread
  public EditHomeCompanyAddressActivity_ViewBinding(EditHomeCompanyAddressActivity target) {
    // The window's decor view is the root that is searched, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHomeCompanyAddressActivity_ViewBinding(final EditHomeCompanyAddressActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.address_edit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'address_edit'", EditText.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHomeCompanyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind stop at the null check above, before it touches
    // views that were already released.
    this.target = null;

    target.back_img = null;
    target.title_tv = null;
    target.address_edit = null;
    target.rlv = null;

    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
