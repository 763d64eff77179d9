/*
 * Gives typed access to the views of fragment_home: a loading RelativeLayout, a SmartRefreshLayout
 * and a RecyclerView from the support library. Unlike the activity bindings, it has no included
 * header binding. The static inflate methods create the tree from R.layout.fragment_home through
 * inflateInternal, and the bind methods wrap an existing tree. Both return the library's
 * registered subclass, which fills the three final fields through the protected constructor.
 */
package com.obvonor.dianxuan.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutLoading;
  @NonNull
  public final SmartRefreshLayout refresh;
  @NonNull
  public final RecyclerView rlv;
  /**
   * Called from a subclass with views already cast; localFieldCount is the number of tracked
   * observable fields.
   */
  protected FragmentHomeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , RelativeLayout layoutLoading, SmartRefreshLayout refresh, RecyclerView rlv
  ) {
    super(bindingComponent, root, localFieldCount);
    this.layoutLoading = layoutLoading;
    this.refresh = refresh;
    this.rlv = rlv;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return FragmentHomeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout params, which suits a fragment whose
    // container adds the view itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentHomeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }
  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_home tree.
    return FragmentHomeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must carry this layout's binding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
