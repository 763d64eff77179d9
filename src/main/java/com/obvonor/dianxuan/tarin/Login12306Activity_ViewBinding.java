/*
 * Looks up each view by id under the given root and stores it in the activity's fields. It fails
 * fast with IllegalStateException when a required id is missing or has the wrong type. The
 * clickable views are also kept in this object's own fields, because unbind nulls the activity's
 * copies first and still needs the views to detach their listeners.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds the views of Login12306Activity and routes four clicks to its onViewClick; unbind clears
 * the fields and listeners.
 */
public class Login12306Activity_ViewBinding implements Unbinder {
  private Login12306Activity target;

  /**
   * Same view as target.back_img, kept here for unbind.
   */
  private View view2131296394;

  private View view2131297674;

  private View viewForget12306PswTv;

  private View viewProblemTv;

  @UiThread
  public Login12306Activity_ViewBinding(Login12306Activity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login12306Activity_ViewBinding(final Login12306Activity target, View source) {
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
    // account_edt and psw_edt are only looked up and typed as EditText; no listener is set here.
    target.account_edt = Utils.findRequiredViewAsType(source, R.id.account_edt, "field 'account_edt'", EditText.class);
    target.psw_edt = Utils.findRequiredViewAsType(source, R.id.psw_edt, "field 'psw_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClick'");
    // submit_btn is bound as a TextView, so the layout may use a plain TextView or any subclass
    // such as Button there.
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_12306_psw_tv, "field 'forget_12306_psw_tv' and method 'onViewClick'");
    target.forget_12306_psw_tv = Utils.castView(view, R.id.forget_12306_psw_tv, "field 'forget_12306_psw_tv'", TextView.class);
    viewForget12306PswTv = view;
    // All four clickable views share one onViewClick method, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_tv, "field 'problem_tv' and method 'onViewClick'");
    target.problem_tv = Utils.castView(view, R.id.problem_tv, "field 'problem_tv'", TextView.class);
    viewProblemTv = view;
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
    Login12306Activity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.account_edt = null;
    target.psw_edt = null;
    target.submit_btn = null;
    target.forget_12306_psw_tv = null;
    target.problem_tv = null;

    // Listeners are removed from the saved views so the views no longer reach the activity through
    // the anonymous listeners.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    viewForget12306PswTv.setOnClickListener(null);
    viewForget12306PswTv = null;
    viewProblemTv.setOnClickListener(null);
    viewProblemTv = null;
  }
}
