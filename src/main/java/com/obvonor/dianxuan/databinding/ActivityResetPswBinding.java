/*
 * Declares typed handles for the password-reset screen's views and the static entry points that
 * inflate or bind its layout. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the overloads marked deprecated. Those hand R.layout.activity_reset_psw
 * to ViewDataBinding, which builds the concrete binding. The six fields are final and assigned
 * only in the constructor, so a subclass must supply every one; layoutHead is an included header's
 * binding rather than a view.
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

public abstract class ActivityResetPswBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtCode;
  @NonNull
  public final TextView getCodeTv;
  @NonNull
  public final LayoutHeadTitleBinding layoutHead;
  @NonNull
  public final RelativeLayout layoutLoading;
  @NonNull
  public final TextView tvMobile;
  @NonNull
  public final TextView tvNext;
  /**
   * localFieldCount is how many observed fields the subclass tracks; it goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityResetPswBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , EditText edtCode, TextView getCodeTv, LayoutHeadTitleBinding layoutHead, RelativeLayout layoutLoading
      , TextView tvMobile, TextView tvNext
  ) {
    super(bindingComponent, root, localFieldCount);
    this.edtCode = edtCode;
    this.getCodeTv = getCodeTv;
    this.layoutHead = layoutHead;
    this.layoutLoading = layoutLoading;
    this.tvMobile = tvMobile;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers can omit it; the result is the same as the
    // four-argument overload.
    return ActivityResetPswBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityResetPswBinding>inflateInternal(inflater, R.layout.activity_reset_psw, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityResetPswBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so no container layout parameters apply.
    return ViewDataBinding.<ActivityResetPswBinding>inflateInternal(inflater, R.layout.activity_reset_psw, null, false, component);
  }
  public static ActivityResetPswBinding bind(@NonNull View view) {
    return ActivityResetPswBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityResetPswBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes it came
    // from that layout.
    return (ActivityResetPswBinding)bind(component, view, R.layout.activity_reset_psw);
  }
}
