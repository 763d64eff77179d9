/*
 * Typed handle for the activity_home layout, whose only exposed view is the custom BottomBar
 * widget. Every inflate and bind overload resolves to ViewDataBinding with R.layout.activity_home,
 * and the overloads without a component fall back to DataBindingUtil's default component.
 */
package com.obvonor.dianxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.widgets.BottomBar;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar bottomBar;
  /**
   * BottomBar arrives already found by the subclass and is stored once in a final field.
   */
  protected ActivityHomeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , BottomBar bottomBar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.bottomBar = bottomBar;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityHomeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated view is added to root or only uses its
    // layout params.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityHomeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned view is detached and has no parent layout params.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }
  public static ActivityHomeBinding bind(@NonNull View view) {
    return ActivityHomeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
