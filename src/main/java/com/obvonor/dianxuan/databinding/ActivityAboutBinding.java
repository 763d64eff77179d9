/*
 * Typed handle for the activity_about layout. Callers get it from inflate or bind and then reach
 * the included header binding and the two text views through final fields instead of looking views
 * up by id. Every overload ends in ViewDataBinding with the fixed R.layout.activity_about id, and
 * the data binding runtime picks the concrete subclass that fills these fields.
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

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeadTitleBinding head;
  @NonNull
  public final TextView tvCurrentVersion;
  @NonNull
  public final TextView tvDomain;
  /**
   * The subclass resolves the views before this runs, and each field is assigned exactly once
   * here. localFieldCount is the number of observable fields the subclass watches.
   */
  protected ActivityAboutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , LayoutHeadTitleBinding head, TextView tvCurrentVersion, TextView tvDomain
  ) {
    super(bindingComponent, root, localFieldCount);
    this.head = head;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDomain = tvDomain;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityAboutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, the parent
    // only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityAboutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload passes a null parent and false, so the returned root view is left detached for
    // the caller to place.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }
  public static ActivityAboutBinding bind(@NonNull View view) {
    return ActivityAboutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated. The cast only holds if the view came from
    // activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
