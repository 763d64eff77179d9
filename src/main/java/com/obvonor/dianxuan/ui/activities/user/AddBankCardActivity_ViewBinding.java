/*
 * Connects AddBankCardActivity's fields to views in its layout through Butter Knife, and forwards
 * clicks on six of them to the activity's onViewClick. The constructor looks up each view by id
 * under a root view and casts it into the matching field. For the clickable views it also keeps
 * its own reference so the listener can be removed later. unbind() undoes all of this and may be
 * called only once.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * These six references exist only so that unbind() can clear the click listeners on the
   * clickable views.
   */
  private View backRltView;
  private View getVerificationCodeBtnView;
  private View submitBtnView;
  private View scanBankRltView;
  private View scanIdcardFrontRltView;
  private View scanIdcardBehindRltView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method from this description when
    // the id is not in the layout, so every listed id must exist.
    view = Utils.findRequiredView(source, R.id.back_rlt, "field 'back_rlt' and method 'onViewClick'");
    target.back_rlt = Utils.castView(view, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    backRltView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All six
    // clickable views go to the same onViewClick, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Input fields only need the field assignment; they get no listener and no stored reference.
    target.card_holder_edt = Utils.findRequiredViewAsType(source, R.id.card_holder_edt, "field 'card_holder_edt'", EditText.class);
    target.idcard_no_edt = Utils.findRequiredViewAsType(source, R.id.idcard_no_edt, "field 'idcard_no_edt'", EditText.class);
    target.bank_card_no_edt = Utils.findRequiredViewAsType(source, R.id.bank_card_no_edt, "field 'bank_card_no_edt'", EditText.class);
    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", EditText.class);
    target.verification_code_edt = Utils.findRequiredViewAsType(source, R.id.verification_code_edt, "field 'verification_code_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code_btn, "field 'get_verification_code_btn' and method 'onViewClick'");
    target.get_verification_code_btn = Utils.castView(view, R.id.get_verification_code_btn, "field 'get_verification_code_btn'", Button.class);
    getVerificationCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.idcard_no_period_edt = Utils.findRequiredViewAsType(source, R.id.idcard_no_period_edt, "field 'idcard_no_period_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_bank_rlt, "field 'scan_bank_rlt' and method 'onViewClick'");
    target.scan_bank_rlt = Utils.castView(view, R.id.scan_bank_rlt, "field 'scan_bank_rlt'", RelativeLayout.class);
    scanBankRltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_idcard_front_rlt, "field 'scan_idcard_front_rlt' and method 'onViewClick'");
    target.scan_idcard_front_rlt = Utils.castView(view, R.id.scan_idcard_front_rlt, "field 'scan_idcard_front_rlt'", RelativeLayout.class);
    scanIdcardFrontRltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_idcard_behind_rlt, "field 'scan_idcard_behind_rlt' and method 'onViewClick'");
    target.scan_idcard_behind_rlt = Utils.castView(view, R.id.scan_idcard_behind_rlt, "field 'scan_idcard_behind_rlt'", RelativeLayout.class);
    scanIdcardBehindRltView = view;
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
    AddBankCardActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled on the activity, and then each stored view loses its listener, so neither
    // side keeps referring to the other.
    target.back_rlt = null;
    target.card_holder_edt = null;
    target.idcard_no_edt = null;
    target.bank_card_no_edt = null;
    target.phone_edt = null;
    target.verification_code_edt = null;
    target.get_verification_code_btn = null;
    target.submit_btn = null;
    target.idcard_no_period_edt = null;
    target.scan_bank_rlt = null;
    target.scan_idcard_front_rlt = null;
    target.scan_idcard_behind_rlt = null;

    backRltView.setOnClickListener(null);
    backRltView = null;
    getVerificationCodeBtnView.setOnClickListener(null);
    getVerificationCodeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    scanBankRltView.setOnClickListener(null);
    scanBankRltView = null;
    scanIdcardFrontRltView.setOnClickListener(null);
    scanIdcardFrontRltView = null;
    scanIdcardBehindRltView.setOnClickListener(null);
    scanIdcardBehindRltView = null;
  }
}
