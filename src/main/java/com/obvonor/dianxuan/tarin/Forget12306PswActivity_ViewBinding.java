/*
 * Connects Forget12306PswActivity's annotated fields to views found by id in a source view, and
 * routes clicks on the back, ID-type and submit views to its onViewClick. Binding happens once in
 * the constructor. unbind reverses it by clearing every field and detaching the three click
 * listeners, and may be called only once. The three view fields hold the clickable views so unbind
 * can still reach them after the target's fields are nulled.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class Forget12306PswActivity_ViewBinding implements Unbinder {
  private Forget12306PswActivity target;

  private View view2131296394;

  private View view2131296564;

  private View view2131297674;

  @UiThread
  public Forget12306PswActivity_ViewBinding(Forget12306PswActivity target) {
    // Uses the activity's window decor view as the search root, so the activity's content view
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Forget12306PswActivity_ViewBinding(final Forget12306PswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, naming the field and method in
    // its message; castView then fails if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // the same view to onViewClick so that its switch on the id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_type_card_tv, "field 'choose_type_card_tv' and method 'onViewClick'");
    target.choose_type_card_tv = Utils.castView(view, R.id.choose_type_card_tv, "field 'choose_type_card_tv'", TextView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.card_no_edt = Utils.findRequiredViewAsType(source, R.id.card_no_edt, "field 'card_no_edt'", EditText.class);
    target.psw_edt = Utils.findRequiredViewAsType(source, R.id.psw_edt, "field 'psw_edt'", EditText.class);
    target.confirm_psw_edt = Utils.findRequiredViewAsType(source, R.id.confirm_psw_edt, "field 'confirm_psw_edt'", EditText.class);
    target.yanzheng_edt = Utils.findRequiredViewAsType(source, R.id.yanzheng_edt, "field 'yanzheng_edt'", EditText.class);
    // get_yanzheng_code_tv is bound as a field only; no click listener is attached to it here.
    target.get_yanzheng_code_tv = Utils.findRequiredViewAsType(source, R.id.get_yanzheng_code_tv, "field 'get_yanzheng_code_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Forget12306PswActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.phone_edt = null;
    target.choose_type_card_tv = null;
    target.card_no_edt = null;
    target.psw_edt = null;
    target.confirm_psw_edt = null;
    target.yanzheng_edt = null;
    target.get_yanzheng_code_tv = null;
    target.submit_btn = null;

    // Listeners are cleared through the stored views rather than through target, because the
    // target fields were nulled above.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
  }
}
