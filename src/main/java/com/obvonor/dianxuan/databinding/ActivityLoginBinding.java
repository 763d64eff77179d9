/*
 * Typed handle for the activity_login layout. It exposes the account and password inputs, the eye
 * icon, the agreement row with its icon and text, the policy text, the loading overlay, and the
 * login, register and forgot-password texts as final fields. All inflate and bind overloads go
 * through ViewDataBinding with R.layout.activity_login, and the runtime supplies the concrete
 * subclass that resolves these views.
 */
package com.obvonor.dianxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtAccount;
  @NonNull
  public final EditText edtPassword;
  @NonNull
  public final ImageView iconAgree;
  @NonNull
  public final ImageView imgEye;
  @NonNull
  public final LinearLayout layoutAgree;
  @NonNull
  public final RelativeLayout layoutLoading;
  @NonNull
  public final TextView tvAgree;
  @NonNull
  public final TextView tvForgetPassword;
  @NonNull
  public final TextView tvLogin;
  @NonNull
  public final TextView tvPolicy;
  @NonNull
  public final TextView tvRegister;
  /**
   * The views arrive already resolved and are stored in alphabetical field order. Any subclass
   * must pass them in this same order, because the types alone do not tell the two EditTexts or
   * the five TextViews apart.
   */
  protected ActivityLoginBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , EditText edtAccount, EditText edtPassword, ImageView iconAgree, ImageView imgEye
      , LinearLayout layoutAgree, RelativeLayout layoutLoading, TextView tvAgree, TextView tvForgetPassword
      , TextView tvLogin, TextView tvPolicy, TextView tvRegister
  ) {
    super(bindingComponent, root, localFieldCount);
    this.edtAccount = edtAccount;
    this.edtPassword = edtPassword;
    this.iconAgree = iconAgree;
    this.imgEye = imgEye;
    this.layoutAgree = layoutAgree;
    this.layoutLoading = layoutLoading;
    this.tvAgree = tvAgree;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvPolicy = tvPolicy;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityLoginBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityLoginBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller gets a detached view tree to use, for example,
    // as an activity's content.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
  public static ActivityLoginBinding bind(@NonNull View view) {
    return ActivityLoginBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding over an existing view. The cast only holds for a view inflated from
    // activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
