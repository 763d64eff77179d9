/*
 * Declares typed handles for the screen where a new account's name and its login and trade
 * passwords are entered, plus static entry points to inflate or bind that layout. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the overloads
 * marked deprecated. Those pass R.layout.activity_register_input_info to ViewDataBinding, which
 * creates the concrete binding. Every field is final and assigned once in the constructor, so a
 * subclass must supply all eight, among them the included header's binding.
 */
package com.obvonor.dianxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;

public abstract class ActivityRegisterInputInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtLoginConfirmPsw;
  @NonNull
  public final EditText edtLoginPsw;
  @NonNull
  public final EditText edtTradeConfirmPsw;
  @NonNull
  public final EditText edtTradePsw;
  @NonNull
  public final EditText edtUserName;
  @NonNull
  public final LayoutHeadTitleBinding layoutHead;
  @NonNull
  public final RelativeLayout layoutLoading;
  @NonNull
  public final TextView tvRegister;
  /**
   * localFieldCount is the count of observed fields the subclass tracks; ViewDataBinding receives
   * it unchanged.
   */
  protected ActivityRegisterInputInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , EditText edtLoginConfirmPsw, EditText edtLoginPsw, EditText edtTradeConfirmPsw, EditText edtTradePsw
      , EditText edtUserName, LayoutHeadTitleBinding layoutHead, RelativeLayout layoutLoading, TextView tvRegister
  ) {
    super(bindingComponent, root, localFieldCount);
    this.edtLoginConfirmPsw = edtLoginConfirmPsw;
    this.edtLoginPsw = edtLoginPsw;
    this.edtTradeConfirmPsw = edtTradeConfirmPsw;
    this.edtTradePsw = edtTradePsw;
    this.edtUserName = edtUserName;
    this.layoutHead = layoutHead;
    this.layoutLoading = layoutLoading;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityRegisterInputInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; behaviour matches the
    // four-argument overload.
    return ActivityRegisterInputInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityRegisterInputInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only gives layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<ActivityRegisterInputInfoBinding>inflateInternal(inflater, R.layout.activity_register_input_info, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityRegisterInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityRegisterInputInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityRegisterInputInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so no container layout parameters are applied.
    return ViewDataBinding.<ActivityRegisterInputInfoBinding>inflateInternal(inflater, R.layout.activity_register_input_info, null, false, component);
  }
  public static ActivityRegisterInputInfoBinding bind(@NonNull View view) {
    // Fetches the default component, then delegates to the two-argument bind.
    return ActivityRegisterInputInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRegisterInputInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from it.
    return (ActivityRegisterInputInfoBinding)bind(component, view, R.layout.activity_register_input_info);
  }
}
