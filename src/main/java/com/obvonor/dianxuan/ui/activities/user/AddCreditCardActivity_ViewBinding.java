/*
 * Connects the credit-card activity's eight view fields to views found under a root view and sends
 * clicks on imgBack, btnLogin and choiceBank to onViewClicked. The one-argument constructor takes
 * the window's decor view as the root, so it depends on setContentView having run already. unbind
 * clears every field and removes the three listeners, and it can run only once.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class AddCreditCardActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null here means the bindings were already cleared.
   */
  private AddCreditCardActivity target;

  /**
   * This field and the two below keep the three clickable views so unbind can detach their
   * listeners.
   */
  private View view2131296930;

  private View view2131296444;

  private View view2131296538;

  @UiThread
  public AddCreditCardActivity_ViewBinding(AddCreditCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCreditCardActivity_ViewBinding(final AddCreditCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", RelativeLayout.class);
    view2131296930 = view;
    // The debouncing listener drops a click that follows right after another, so one tap yields
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click handler are found and cast in a single typed lookup.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // choiceBank is wired like the other two even though onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.choiceBank, "field 'choiceBank' and method 'onViewClicked'");
    target.choiceBank = Utils.castView(view, R.id.choiceBank, "field 'choiceBank'", RelativeLayout.class);
    view2131296538 = view;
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
    AddCreditCardActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.line = null;
    target.cardNumber = null;
    target.bankName = null;
    target.userName = null;
    target.btnLogin = null;
    target.choiceBank = null;

    // Removing the listeners drops their references to the activity held by these views.
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
