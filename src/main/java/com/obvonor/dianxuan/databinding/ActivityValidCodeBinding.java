/*
 * Gives typed access to the views of activity_valid_code: an EditText, three TextViews, the
 * included header binding and a loading RelativeLayout. The inflate overloads create the tree from
 * R.layout.activity_valid_code through inflateInternal, and the bind overloads wrap an existing
 * tree. The library returns the registered subclass, which sets the final fields once through the
 * protected constructor.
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

public abstract class ActivityValidCodeBinding extends ViewDataBinding {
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
   * Subclasses pass views already cast from their slots. The order here differs from slot order;
   * for example, tvMobile is fifth but comes from slot 2.
   */
  protected ActivityValidCodeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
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
  public static ActivityValidCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null if none was set.
    return ActivityValidCodeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityValidCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root gives layout params only and the new tree stays detached.
    return ViewDataBinding.<ActivityValidCodeBinding>inflateInternal(inflater, R.layout.activity_valid_code, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityValidCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityValidCodeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityValidCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityValidCodeBinding>inflateInternal(inflater, R.layout.activity_valid_code, null, false, component);
  }
  public static ActivityValidCodeBinding bind(@NonNull View view) {
    // Expects the root of a tree inflated from activity_valid_code.
    return ActivityValidCodeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityValidCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the view.
    return (ActivityValidCodeBinding)bind(component, view, R.layout.activity_valid_code);
  }
}
