/*
 * Wires AddLifePayActivity to its layout. Nineteen fields are looked up by id and cast to their
 * declared types. Seven more views, found by numeric id, each get a debounced click listener that
 * passes the clicked view to the activity's onViewClicked, so the activity tells them apart by
 * view id. Those seven views are kept in fields so unbind can detach their listeners before it
 * clears every field and the activity reference.
 */
package com.obvonor.dianxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds the views of AddLifePayActivity by their R.id names and routes clicks on the seven
 * numeric ids of its @OnClick to onViewClicked; unbind clears the fields and listeners.
 */
public class AddLifePayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null afterwards marks the binding as released.
   */
  private AddLifePayActivity target;

  /**
   * Each of these fields holds the click view found with the matching number, so unbind can remove
   * its listener. The names are used as they stand.
   */
  private View view2131296930;

  private View view2131297274;

  private View view2131297619;

  private View view2131296577;

  private View view2131297674;

  private View view2131297305;

  private View view2131296397;

  @UiThread
  public AddLifePayActivity_ViewBinding(AddLifePayActivity target) {
    // Searches the whole window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLifePayActivity_ViewBinding(final AddLifePayActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each of the seven click views.
    View view;
    // Each lookup throws if the id is missing or the view is not the declared type. The quoted
    // string names the field in that error.
    target.back_rlt = Utils.findRequiredViewAsType(source, R.id.back_rlt, "field 'back_rlt'", RelativeLayout.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.search_text_rlt = Utils.findRequiredViewAsType(source, R.id.search_text_rlt, "field 'search_text_rlt'", RelativeLayout.class);
    target.sousuo_rlt = Utils.findRequiredViewAsType(source, R.id.sousuo_rlt, "field 'sousuo_rlt'", RelativeLayout.class);
    target.payCompanyClick = Utils.findRequiredViewAsType(source, R.id.payCompanyClick, "field 'payCompanyClick'", RelativeLayout.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.addCompany = Utils.findRequiredViewAsType(source, R.id.addCompany, "field 'addCompany'", LinearLayout.class);
    target.addLifePay = Utils.findRequiredViewAsType(source, R.id.addLifePay, "field 'addLifePay'", LinearLayout.class);
    target.companyRv = Utils.findRequiredViewAsType(source, R.id.companyRv, "field 'companyRv'", RecyclerView.class);
    target.payCompany = Utils.findRequiredViewAsType(source, R.id.payCompany, "field 'payCompany'", TextView.class);
    target.imageType = Utils.findRequiredViewAsType(source, R.id.imageType, "field 'imageType'", ImageView.class);
    target.payTypeName = Utils.findRequiredViewAsType(source, R.id.payTypeName, "field 'payTypeName'", TextView.class);
    target.bill_account_edt = Utils.findRequiredViewAsType(source, R.id.bill_account_edt, "field 'bill_account_edt'", EditText.class);
    target.tv_get_by_self = Utils.findRequiredViewAsType(source, R.id.tv_get_by_self, "field 'tv_get_by_self'", TextView.class);
    target.pay_type_llt = Utils.findRequiredViewAsType(source, R.id.pay_type_llt, "field 'pay_type_llt'", LinearLayout.class);
    target.pay_type_tv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
    // Looked up without a cast, since only setOnClickListener is needed. The message names
    // onViewClicked as the method that requires this view.
    view = Utils.findRequiredView(source, 2131296930, "method 'onViewClicked'");
    view2131296930 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its re-enable post runs
    // on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field. The listener therefore
        // keeps the activity after unbind nulls this.target, until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297274, "method 'onViewClicked'");
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297619, "method 'onViewClicked'");
    view2131297619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296577, "method 'onViewClicked'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297674, "method 'onViewClicked'");
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297305, "method 'onViewClicked'");
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the seven blocks. A new click id needs its own field, a block like this one, and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, 2131296397, "method 'onViewClicked'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLifePayActivity target = this.target;
    // Because target is nulled first, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbind.
    target.back_rlt = null;
    target.ck = null;
    target.close = null;
    target.etSearch = null;
    target.search_text_rlt = null;
    target.sousuo_rlt = null;
    target.payCompanyClick = null;
    target.submit_btn = null;
    target.tvTitle = null;
    target.addCompany = null;
    target.addLifePay = null;
    target.companyRv = null;
    target.payCompany = null;
    target.imageType = null;
    target.payTypeName = null;
    target.bill_account_edt = null;
    target.tv_get_by_self = null;
    target.pay_type_llt = null;
    target.pay_type_tv = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep
    // holding listeners that call into the activity.
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297619.setOnClickListener(null);
    view2131297619 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
