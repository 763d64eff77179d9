/*
 * Looks up the back button, save text, card-number row and recycler view of EditContactsActivity
 * inside a root view and stores them in its fields. The first three also get a click listener that
 * forwards to onViewClick, where the view id decides the action. Every lookup is required, so the
 * layout must already contain all four ids. unbind reverses this: it clears the four fields,
 * detaches the three listeners and drops the stored views, and a second call throws.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class EditContactsActivity_ViewBinding implements Unbinder {
  private EditContactsActivity target;

  /**
   * Each of these three fields keeps one clicked view only so unbind can remove its listener.
   */
  private View view2131296394;

  private View view2131297511;

  private View view2131296327;

  @UiThread
  public EditContactsActivity_ViewBinding(EditContactsActivity target) {
    // With no explicit root, the window's decor view is searched, and it holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditContactsActivity_ViewBinding(final EditContactsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    // Debouncing drops a click that comes right after another, so a quick double tap on save does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onViewClick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_no_rlt, "field 'add_card_no_rlt' and method 'onViewClick'");
    target.add_card_no_rlt = Utils.castView(view, R.id.add_card_no_rlt, "field 'add_card_no_rlt'", RelativeLayout.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rlv is only stored; it gets no click listener.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditContactsActivity target = this.target;
    // Nulling target first makes any repeated unbind fail here before it reaches fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.save_tv = null;
    target.add_card_no_rlt = null;
    target.rlv = null;

    // The stored views stay valid after the activity's fields are nulled, so their listeners can
    // still be detached here.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
