/*
 * Abstract binding for the "me" fragment layout, holding final references to its twelve id-bearing
 * views: an avatar image, seven RelativeLayout sections, a refresh container and three text views.
 * A subclass casts the views from the inflated hierarchy and hands them to the constructor, which
 * stores each one once. The static inflate overloads inflate R.layout.fragment_me through
 * ViewDataBinding.inflateInternal, and the bind overloads attach a binding to a hierarchy that is
 * already inflated. Overloads that take no component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvonor.dianxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.dianxuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUser;
  @NonNull
  public final RelativeLayout layoutAboutUs;
  @NonNull
  public final RelativeLayout layoutPersonal;
  @NonNull
  public final RelativeLayout layoutPricacy;
  @NonNull
  public final RelativeLayout layoutSafe;
  @NonNull
  public final RelativeLayout layoutSystem;
  @NonNull
  public final RelativeLayout layoutTrade;
  @NonNull
  public final RelativeLayout layoutUserAgreement;
  @NonNull
  public final SmartRefreshLayout refresh;
  @NonNull
  public final TextView tvBalance;
  @NonNull
  public final TextView tvUserAccount;
  @NonNull
  public final TextView tvUserName;
  /**
   * Views arrive in alphabetical order of field name, not in layout order. A subclass must pass
   * them in exactly this order, because the seven RelativeLayout parameters share a type and a
   * swap would still compile but wire the wrong views. localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected FragmentMeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , ImageView imgUser, RelativeLayout layoutAboutUs, RelativeLayout layoutPersonal, RelativeLayout layoutPricacy
      , RelativeLayout layoutSafe, RelativeLayout layoutSystem, RelativeLayout layoutTrade, RelativeLayout layoutUserAgreement
      , SmartRefreshLayout refresh, TextView tvBalance, TextView tvUserAccount, TextView tvUserName
  ) {
    super(bindingComponent, root, localFieldCount);
    this.imgUser = imgUser;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutPersonal = layoutPersonal;
    this.layoutPricacy = layoutPricacy;
    this.layoutSafe = layoutSafe;
    this.layoutSystem = layoutSystem;
    this.layoutTrade = layoutTrade;
    this.layoutUserAgreement = layoutUserAgreement;
    this.refresh = refresh;
    this.tvBalance = tvBalance;
    this.tvUserAccount = tvUserAccount;
    this.tvUserName = tvUserName;
  }

  /**
   * root supplies layout parameters for the inflated view. With attachToRoot true, the inflated
   * layout is also added to root.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return FragmentMeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_me with the given component; the result is the binding for that
    // layout.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentMeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, the same result as the one-argument overload but with an
    // explicit component.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }
  /**
   * view must be the root of a hierarchy inflated from fragment_me; the layout id is passed so the
   * library can match the binding to that layout.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return FragmentMeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the general ViewDataBinding type.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
