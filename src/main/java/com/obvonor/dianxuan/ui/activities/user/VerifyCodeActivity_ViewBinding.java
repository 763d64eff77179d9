/*
 * Wires the views of VerifyCodeActivity's layout into its fields and connects click listeners to
 * its two onViewClicked methods, then undoes both in unbind. The constructor looks up each id
 * under the source view and stores the typed view in the activity's field. Clickable views are
 * also kept in a private field of this class, so unbind can later detach their listeners.
 * Construction must run after the layout is set, because every lookup is required and fails when
 * an id is absent; unbind may run only once.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VerifyCodeActivity target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can call
   * setOnClickListener(null) on the same object.
   */
  private View view2131296444;
  private View view2131296930;
  private View view2131297280;
  private View view2131297399;
  private View view2131297428;
  private View view2131297460;
  private View view2131297598;
  private View view2131297599;
  private View view2131297601;
  private View view2131297602;
  private View view2131298041;
  /**
   * The source root itself, which carries the listener for the no-argument onViewClicked.
   */
  private View viewSource;

  @UiThread
  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the untyped lookup comes first, so the same View can be stored for
    // unbind and given a listener; castView then checks it against the field's type. The
    // description string goes into the error raised when the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", RelativeLayout.class);
    view2131296930 = view;
    // Each listener forwards to onViewClicked(View), which dispatches on the id; the debouncing
    // base class filters clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here,
    // since unbind has no listener to remove from them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.rePsw = Utils.findRequiredViewAsType(source, R.id.rePsw, "field 'rePsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.payPsw = Utils.findRequiredViewAsType(source, R.id.payPsw, "field 'payPsw'", EditText.class);
    target.repayPsw = Utils.findRequiredViewAsType(source, R.id.repayPsw, "field 'repayPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pswClean, "field 'pswClean' and method 'onViewClicked'");
    target.pswClean = Utils.castView(view, R.id.pswClean, "field 'pswClean'", ImageView.class);
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rePswClean, "field 'rePswClean' and method 'onViewClicked'");
    target.rePswClean = Utils.castView(view, R.id.rePswClean, "field 'rePswClean'", ImageView.class);
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payPswClean, "field 'payPswClean' and method 'onViewClicked'");
    target.payPswClean = Utils.castView(view, R.id.payPswClean, "field 'payPswClean'", ImageView.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repayPswClean, "field 'repayPswClean' and method 'onViewClicked'");
    target.repayPswClean = Utils.castView(view, R.id.repayPswClean, "field 'repayPswClean'", ImageView.class);
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwdImageView, "field 'showPwdImageView' and method 'onViewClicked'");
    target.showPwdImageView = Utils.castView(view, R.id.showPwdImageView, "field 'showPwdImageView'", CheckBox.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showrePwdImageView, "field 'showrePwdImageView' and method 'onViewClicked'");
    target.showrePwdImageView = Utils.castView(view, R.id.showrePwdImageView, "field 'showrePwdImageView'", CheckBox.class);
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPayPswImageView, "field 'showPayPswImageView' and method 'onViewClicked'");
    target.showPayPswImageView = Utils.castView(view, R.id.showPayPswImageView, "field 'showPayPswImageView'", CheckBox.class);
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showrepayPswImageView, "field 'showrepayPswImageView' and method 'onViewClicked'");
    target.showrepayPswImageView = Utils.castView(view, R.id.showrepayPswImageView, "field 'showrepayPswImageView'", CheckBox.class);
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userNameClean, "field 'userNameClean' and method 'onViewClicked'");
    target.userNameClean = Utils.castView(view, R.id.userNameClean, "field 'userNameClean'", ImageView.class);
    view2131298041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The source view is bound last, with the handler that takes no argument.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.imgBack = null;
    target.title = null;
    target.etUserName = null;
    target.password = null;
    target.rePsw = null;
    target.btnLogin = null;
    target.line = null;
    target.payPsw = null;
    target.repayPsw = null;
    target.pswClean = null;
    target.rePswClean = null;
    target.payPswClean = null;
    target.repayPswClean = null;
    target.showPwdImageView = null;
    target.showrePwdImageView = null;
    target.showPayPswImageView = null;
    target.showrepayPswImageView = null;
    target.userNameClean = null;

    // The listeners capture the activity, so removing them from the stored views breaks that link
    // before each field is cleared.
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131298041.setOnClickListener(null);
    view2131298041 = null;
    // The root listener is removed last; after this every view field of this object is null.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
