/*
 * Declares typed handles for the manage-account screen's views and the static entry points that
 * inflate or bind that layout. Each inflate or bind overload without a component fetches
 * DataBindingUtil's default component and forwards to a matching overload marked deprecated. That
 * overload names R.layout.activity_manage_account and lets ViewDataBinding build the concrete
 * binding. The fields are final and set once by the constructor, so a subclass must supply every
 * one.
 */
package com.obvonor.dianxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;

public abstract class ActivityManageAccountBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeadTitleBinding head;
  @NonNull
  public final TextView tvBindMobile;
  @NonNull
  public final TextView tvCancelAccount;
  @NonNull
  public final TextView tvLogout;
  /**
   * localFieldCount is how many observed fields the subclass tracks; it goes straight to
   * ViewDataBinding.
   */
  protected ActivityManageAccountBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , LayoutHeadTitleBinding head, TextView tvBindMobile, TextView tvCancelAccount, TextView tvLogout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.head = head;
    this.tvBindMobile = tvBindMobile;
    this.tvCancelAccount = tvCancelAccount;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityManageAccountBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // left unattached.
    return ViewDataBinding.<ActivityManageAccountBinding>inflateInternal(inflater, R.layout.activity_manage_account, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityManageAccountBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is inflated with no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityManageAccountBinding>inflateInternal(inflater, R.layout.activity_manage_account, null, false, component);
  }
  public static ActivityManageAccountBinding bind(@NonNull View view) {
    return ActivityManageAccountBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityManageAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // really came from it.
    return (ActivityManageAccountBinding)bind(component, view, R.layout.activity_manage_account);
  }
}
