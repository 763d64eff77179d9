/*
 * Declares typed handles for the personal-info screen's views and the static entry points that
 * inflate or bind that layout. Inflate and bind overloads without a component look up
 * DataBindingUtil's default component and forward to overloads marked deprecated. Those overloads
 * pass R.layout.activity_person_info to ViewDataBinding, which builds the concrete binding. Every
 * field is final and assigned once by the constructor, so a subclass has to supply all seven,
 * including the binding of the included header.
 */
package com.obvonor.dianxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;

public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeadTitleBinding layoutHead;
  @NonNull
  public final TextView tvCompany;
  @NonNull
  public final TextView tvUserAccount;
  @NonNull
  public final TextView tvUserBirthday;
  @NonNull
  public final TextView tvUserName;
  @NonNull
  public final TextView tvUserSexy;
  @NonNull
  public final ImageView userImg;
  /**
   * localFieldCount is the number of observed fields the subclass tracks and is handed unchanged
   * to ViewDataBinding.
   */
  protected ActivityPersonInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , LayoutHeadTitleBinding layoutHead, TextView tvCompany, TextView tvUserAccount, TextView tvUserBirthday
      , TextView tvUserName, TextView tvUserSexy, ImageView userImg
  ) {
    super(bindingComponent, root, localFieldCount);
    this.layoutHead = layoutHead;
    this.tvCompany = tvCompany;
    this.tvUserAccount = tvUserAccount;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserName = tvUserName;
    this.tvUserSexy = tvUserSexy;
    this.userImg = userImg;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; the result is the same as the
    // four-argument overload.
    return ActivityPersonInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityPersonInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply and nothing is attached.
    return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, null, false, component);
  }
  public static ActivityPersonInfoBinding bind(@NonNull View view) {
    return ActivityPersonInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from it.
    return (ActivityPersonInfoBinding)bind(component, view, R.layout.activity_person_info);
  }
}
