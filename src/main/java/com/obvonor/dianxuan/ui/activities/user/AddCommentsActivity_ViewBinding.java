/*
 * Connects the activity's view fields to views found under a root view and routes the back and
 * submit clicks into onViewClick. The one-argument constructor uses the window's decor view as
 * that root, so it only works after setContentView has run. unbind undoes everything exactly once:
 * it nulls the fields and detaches the two click listeners whose views it kept.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class AddCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the marker that the bindings were already cleared.
   */
  private AddCommentsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back_img view.
   */
  private View view2131296394;

  /**
   * Kept only so unbind can remove the click listener set on the submit_btn view.
   */
  private View view2131297674;

  @UiThread
  public AddCommentsActivity_ViewBinding(AddCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommentsActivity_ViewBinding(final AddCommentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    // DebouncingOnClickListener ignores a click that lands right after another one, so a quick
    // double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views take no click handler, so the typed lookup both finds and casts them in one
    // step.
    target.intro_edt = Utils.findRequiredViewAsType(source, R.id.intro_edt, "field 'intro_edt'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rg_bottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'rg_bottom'", RadioGroup.class);
    target.rb_jiaban = Utils.findRequiredViewAsType(source, R.id.rb_jiaban, "field 'rb_jiaban'", RadioButton.class);
    target.rb_chuxing = Utils.findRequiredViewAsType(source, R.id.rb_chuxing, "field 'rb_chuxing'", RadioButton.class);
    target.rb_chuchai = Utils.findRequiredViewAsType(source, R.id.rb_chuchai, "field 'rb_chuchai'", RadioButton.class);
    target.rb_qita = Utils.findRequiredViewAsType(source, R.id.rb_qita, "field 'rb_qita'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommentsActivity target = this.target;
    // A second unbind call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.intro_edt = null;
    target.tv_count = null;
    target.submit_btn = null;
    target.rg_bottom = null;
    target.rb_jiaban = null;
    target.rb_chuxing = null;
    target.rb_chuchai = null;
    target.rb_qita = null;

    // Clearing the listeners drops the anonymous classes' references to the activity held through
    // these views.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
  }
}
