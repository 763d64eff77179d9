/*
 * Gives typed access to the views of the activity_safe layout: an included header binding and
 * three RelativeLayout rows. Every inflate overload ends in inflateInternal with
 * R.layout.activity_safe. Every bind overload wraps a tree that is already inflated from that
 * layout. Both paths return the concrete subclass that the data binding library registers for the
 * layout id, so callers use these static methods rather than a constructor.
 */
package com.obvonor.dianxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;

public abstract class ActivitySafeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeadTitleBinding head;
  @NonNull
  public final RelativeLayout layoutModifyPsw;
  @NonNull
  public final RelativeLayout layoutResetTradePsw;
  @NonNull
  public final RelativeLayout layoutSetTradePsw;
  /**
   * Only subclasses call this. localFieldCount is the number of observable fields the binding
   * tracks, and each view argument is stored unchanged in its matching final field.
   */
  protected ActivitySafeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , LayoutHeadTitleBinding head, RelativeLayout layoutModifyPsw, RelativeLayout layoutResetTradePsw, RelativeLayout layoutSetTradePsw
  ) {
    super(bindingComponent, root, localFieldCount);
    this.head = head;
    this.layoutModifyPsw = layoutModifyPsw;
    this.layoutResetTradePsw = layoutResetTradePsw;
    this.layoutSetTradePsw = layoutSetTradePsw;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set there.
    return ActivitySafeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the inflated tree is
    // not added to it.
    return ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivitySafeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated tree has no parent and takes no layout params from
    // one.
    return ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, null, false, component);
  }
  public static ActivitySafeBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from activity_safe.
    return ActivitySafeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so it must come from the activity_safe layout.
    return (ActivitySafeBinding)bind(component, view, R.layout.activity_safe);
  }
}
