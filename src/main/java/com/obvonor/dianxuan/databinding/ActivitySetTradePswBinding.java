/*
 * Gives typed access to the views of activity_set_trade_psw. The fields are the same set and types
 * as in the plain password screen: two EditTexts, two ImageViews, the header binding, a loading
 * RelativeLayout and a completion TextView. The static inflate methods create the tree from
 * R.layout.activity_set_trade_psw, and the bind methods wrap an existing one. Both delegate to the
 * data binding library, which builds the registered subclass and fills these final fields through
 * the protected constructor.
 */
package com.obvonor.dianxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;

public abstract class ActivitySetTradePswBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtConfirmPassword;
  @NonNull
  public final EditText edtPassword;
  @NonNull
  public final ImageView imgEye1;
  @NonNull
  public final ImageView imgEye2;
  @NonNull
  public final LayoutHeadTitleBinding layoutHead;
  @NonNull
  public final RelativeLayout layoutLoading;
  @NonNull
  public final TextView tvComplete;
  /**
   * Called only from a subclass. localFieldCount gives the count of tracked observable fields, and
   * each view is kept in its matching field.
   */
  protected ActivitySetTradePswBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , EditText edtConfirmPassword, EditText edtPassword, ImageView imgEye1, ImageView imgEye2
      , LayoutHeadTitleBinding layoutHead, RelativeLayout layoutLoading, TextView tvComplete
  ) {
    super(bindingComponent, root, localFieldCount);
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.imgEye1 = imgEye1;
    this.imgEye2 = imgEye2;
    this.layoutHead = layoutHead;
    this.layoutLoading = layoutLoading;
    this.tvComplete = tvComplete;
  }

  @NonNull
  public static ActivitySetTradePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return ActivitySetTradePswBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySetTradePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root gives layout params only, and the caller must add the returned
    // root view itself.
    return ViewDataBinding.<ActivitySetTradePswBinding>inflateInternal(inflater, R.layout.activity_set_trade_psw, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySetTradePswBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form, with no parent, routed through the default component.
    return ActivitySetTradePswBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySetTradePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated root detached and without parent layout params.
    return ViewDataBinding.<ActivitySetTradePswBinding>inflateInternal(inflater, R.layout.activity_set_trade_psw, null, false, component);
  }
  public static ActivitySetTradePswBinding bind(@NonNull View view) {
    // The view passed in should be the root of an activity_set_trade_psw tree.
    return ActivitySetTradePswBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySetTradePswBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast, so it must be the binding registered for
    // activity_set_trade_psw.
    return (ActivitySetTradePswBinding)bind(component, view, R.layout.activity_set_trade_psw);
  }
}
