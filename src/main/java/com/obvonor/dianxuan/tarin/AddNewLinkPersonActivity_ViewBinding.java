/*
 * Butter Knife binding for AddNewLinkPersonActivity. It assigns the activity's four bound view
 * fields from a source view and wires three click views to onViewClick through
 * DebouncingOnClickListener. The click views are kept so that unbind can remove their listeners
 * and null every field it set.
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

public class AddNewLinkPersonActivity_ViewBinding implements Unbinder {
  private AddNewLinkPersonActivity target;

  private View backImgClickView;

  private View saveTvClickView;

  private View addCardNoRltClickView;

  @UiThread
  public AddNewLinkPersonActivity_ViewBinding(AddNewLinkPersonActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewLinkPersonActivity_ViewBinding(final AddNewLinkPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, so a layout without one of
    // these views fails at bind time.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    backImgClickView = view;
    // The debouncing listener passes the tapped view to onViewClick, which switches on its id, and
    // drops clicks repeated in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onViewClick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_no_rlt, "field 'add_card_no_rlt' and method 'onViewClick'");
    target.add_card_no_rlt = Utils.castView(view, R.id.add_card_no_rlt, "field 'add_card_no_rlt'", RelativeLayout.class);
    addCardNoRltClickView = view;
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
    AddNewLinkPersonActivity target = this.target;
    // target is nulled just below, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.back_img = null;
    target.save_tv = null;
    target.add_card_no_rlt = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it referenced.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    saveTvClickView.setOnClickListener(null);
    saveTvClickView = null;
    addCardNoRltClickView.setOnClickListener(null);
    addCardNoRltClickView = null;
  }
}
