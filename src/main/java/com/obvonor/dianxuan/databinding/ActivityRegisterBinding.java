/*
 * Declares typed handles for the registration screen's views and the static entry points that
 * inflate or bind its layout. Overloads without a component take DataBindingUtil's default
 * component and forward to the overloads marked deprecated. Those overloads give
 * R.layout.activity_register to ViewDataBinding, which builds the concrete binding. The nine
 * fields are final and set only by the constructor, so a subclass must pass every one; layoutHead
 * is the binding of an included header, not a view.
 */
package com.obvonor.dianxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtAccount;
  @NonNull
  public final EditText edtCode;
  @NonNull
  public final TextView getCodeTv;
  @NonNull
  public final ImageView iconAgree;
  @NonNull
  public final LayoutHeadTitleBinding layoutHead;
  @NonNull
  public final RelativeLayout layoutLoading;
  @NonNull
  public final TextView tvAgree;
  @NonNull
  public final TextView tvNext;
  @NonNull
  public final TextView tvPolicy;
  /**
   * localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; it is
   * passed on unchanged.
   */
  protected ActivityRegisterBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , EditText edtAccount, EditText edtCode, TextView getCodeTv, ImageView iconAgree
      , LayoutHeadTitleBinding layoutHead, RelativeLayout layoutLoading, TextView tvAgree, TextView tvNext
      , TextView tvPolicy
  ) {
    super(bindingComponent, root, localFieldCount);
    this.edtAccount = edtAccount;
    this.edtCode = edtCode;
    this.getCodeTv = getCodeTv;
    this.iconAgree = iconAgree;
    this.layoutHead = layoutHead;
    this.layoutLoading = layoutLoading;
    this.tvAgree = tvAgree;
    this.tvNext = tvNext;
    this.tvPolicy = tvPolicy;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component so callers can skip it; the result matches the four-argument
    // overload.
    return ActivityRegisterBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // attached.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityRegisterBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so no container layout parameters apply.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }
  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Looks up the default component, then delegates to the two-argument bind.
    return ActivityRegisterBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes it came
    // from that layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
