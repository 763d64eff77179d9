/*
 * Typed handle for the activity_forget_psw layout: an account input, a next button and an included
 * header, exposed as final fields. The inflate overloads without a component pass the default
 * component from DataBindingUtil, and every overload names R.layout.activity_forget_psw, so the
 * runtime returns the matching concrete subclass.
 */
package com.obvonor.dianxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;

public abstract class ActivityForgetPswBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtAccount;
  @NonNull
  public final LayoutHeadTitleBinding layoutHead;
  @NonNull
  public final TextView tvNext;
  /**
   * Takes the views already resolved by the subclass. The layoutHead argument is a nested binding,
   * not a plain view.
   */
  protected ActivityForgetPswBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , EditText edtAccount, LayoutHeadTitleBinding layoutHead, TextView tvNext
  ) {
    super(bindingComponent, root, localFieldCount);
    this.edtAccount = edtAccount;
    this.layoutHead = layoutHead;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityForgetPswBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout params, while true adds the new view
    // to it.
    return ViewDataBinding.<ActivityForgetPswBinding>inflateInternal(inflater, R.layout.activity_forget_psw, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityForgetPswBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so the result is a detached view tree.
    return ViewDataBinding.<ActivityForgetPswBinding>inflateInternal(inflater, R.layout.activity_forget_psw, null, false, component);
  }
  public static ActivityForgetPswBinding bind(@NonNull View view) {
    return ActivityForgetPswBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityForgetPswBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view. The cast only succeeds when that view was inflated
    // from activity_forget_psw.
    return (ActivityForgetPswBinding)bind(component, view, R.layout.activity_forget_psw);
  }
}
