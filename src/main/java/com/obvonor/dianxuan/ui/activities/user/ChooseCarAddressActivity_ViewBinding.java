/*
 * Fills thirteen view fields of ChooseCarAddressActivity from a root view, checking each one for
 * presence and type. Seven of them get a debounced listener that passes the clicked view to
 * onViewClick, so that one method must tell them apart by id: back_img, shoucang_img,
 * choose_city_tv, company_rlt, home_rlt, company_edit_rlt and home_edit_rlt. Each clickable view
 * is also stored in this binding, because unbind nulls the activity's fields before it removes the
 * listeners. A second unbind throws IllegalStateException.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds the views of ChooseCarAddressActivity and routes its seven clickable views to
 * onViewClick; unbind clears the fields and listeners.
 */
public class ChooseCarAddressActivity_ViewBinding implements Unbinder {
  private ChooseCarAddressActivity target;

  /**
   * This field and the six after it each hold one clickable view, matching the listener the
   * constructor sets on it, so unbind can still reach those views.
   */
  private View view2131296394;

  private View viewShoucangImg;

  private View viewChooseCityTv;

  private View viewCompanyRlt;

  private View viewHomeRlt;

  private View viewCompanyEditRlt;

  private View viewHomeEditRlt;

  @UiThread
  public ChooseCarAddressActivity_ViewBinding(ChooseCarAddressActivity target) {
    // The decor view is searched, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCarAddressActivity_ViewBinding(final ChooseCarAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and castView throws if the type differs, so a
    // layout that drops or changes this view fails here at once.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    // A debounced listener ignores clicks that come right after one it has just handled, so a
    // quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang_img, "field 'shoucang_img' and method 'onViewClick'");
    target.shoucang_img = Utils.castView(view, R.id.shoucang_img, "field 'shoucang_img'", ImageView.class);
    viewShoucangImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These two are bound and cast but get no listener here, so unbind only has to null them.
    target.address_edit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'address_edit'", EditText.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_city_tv, "field 'choose_city_tv' and method 'onViewClick'");
    target.choose_city_tv = Utils.castView(view, R.id.choose_city_tv, "field 'choose_city_tv'", TextView.class);
    viewChooseCityTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These four display fields get no listener from this binding.
    target.home_show_tv = Utils.findRequiredViewAsType(source, R.id.home_show_tv, "field 'home_show_tv'", TextView.class);
    target.company_show_tv = Utils.findRequiredViewAsType(source, R.id.company_show_tv, "field 'company_show_tv'", TextView.class);
    target.company_edit_icon = Utils.findRequiredViewAsType(source, R.id.company_edit_icon, "field 'company_edit_icon'", ImageView.class);
    target.home_edit_icon = Utils.findRequiredViewAsType(source, R.id.home_edit_icon, "field 'home_edit_icon'", ImageView.class);
    // company_rlt, home_rlt, company_edit_rlt and home_edit_rlt are separate ids sent to the same
    // onViewClick, which has to switch on the id to handle each one.
    view = Utils.findRequiredView(source, R.id.company_rlt, "field 'company_rlt' and method 'onViewClick'");
    target.company_rlt = Utils.castView(view, R.id.company_rlt, "field 'company_rlt'", RelativeLayout.class);
    viewCompanyRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rlt, "field 'home_rlt' and method 'onViewClick'");
    target.home_rlt = Utils.castView(view, R.id.home_rlt, "field 'home_rlt'", RelativeLayout.class);
    viewHomeRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_edit_rlt, "field 'company_edit_rlt' and method 'onViewClick'");
    target.company_edit_rlt = Utils.castView(view, R.id.company_edit_rlt, "field 'company_edit_rlt'", RelativeLayout.class);
    viewCompanyEditRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_edit_rlt, "field 'home_edit_rlt' and method 'onViewClick'");
    target.home_edit_rlt = Utils.castView(view, R.id.home_edit_rlt, "field 'home_edit_rlt'", RelativeLayout.class);
    viewHomeEditRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCarAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated call fails fast at the check above.
    this.target = null;

    target.back_img = null;
    target.shoucang_img = null;
    target.address_edit = null;
    target.rlv = null;
    target.choose_city_tv = null;
    target.home_show_tv = null;
    target.company_show_tv = null;
    target.company_edit_icon = null;
    target.home_edit_icon = null;
    target.company_rlt = null;
    target.home_rlt = null;
    target.company_edit_rlt = null;
    target.home_edit_rlt = null;

    // The listeners are removed through the saved views, because the activity's own fields were
    // set to null just above.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    viewShoucangImg.setOnClickListener(null);
    viewShoucangImg = null;
    viewChooseCityTv.setOnClickListener(null);
    viewChooseCityTv = null;
    viewCompanyRlt.setOnClickListener(null);
    viewCompanyRlt = null;
    viewHomeRlt.setOnClickListener(null);
    viewHomeRlt = null;
    viewCompanyEditRlt.setOnClickListener(null);
    viewCompanyEditRlt = null;
    viewHomeEditRlt.setOnClickListener(null);
    viewHomeEditRlt = null;
  }
}
