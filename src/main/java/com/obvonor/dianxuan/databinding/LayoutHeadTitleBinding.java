/*
 * Gives typed access to the shared header layout layout_head_title: a RelativeLayout back area and
 * a title TextView. The activity bindings obtain it through their include slots. It can also be
 * inflated alone through the static inflate methods, or attached to an existing tree through bind.
 * All paths go through the data binding library, which builds the registered subclass.
 */
package com.obvonor.dianxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;

public abstract class LayoutHeadTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backRlt;
  @NonNull
  public final TextView titleTv;
  /**
   * Called by subclasses; both view arguments are kept unchanged in their final fields.
   */
  protected LayoutHeadTitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , RelativeLayout backRlt, TextView titleTv
  ) {
    super(bindingComponent, root, localFieldCount);
    this.backRlt = backRlt;
    this.titleTv = titleTv;
  }

  @NonNull
  public static LayoutHeadTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, or null if none was set.
    return LayoutHeadTitleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutHeadTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout params only.
    return ViewDataBinding.<LayoutHeadTitleBinding>inflateInternal(inflater, R.layout.layout_head_title, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return LayoutHeadTitleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutHeadTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the header root starts detached.
    return ViewDataBinding.<LayoutHeadTitleBinding>inflateInternal(inflater, R.layout.layout_head_title, null, false, component);
  }
  public static LayoutHeadTitleBinding bind(@NonNull View view) {
    // Expects the root of a layout_head_title tree.
    return LayoutHeadTitleBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutHeadTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view carrying this layout's binding.
    return (LayoutHeadTitleBinding)bind(component, view, R.layout.layout_head_title);
  }
}
