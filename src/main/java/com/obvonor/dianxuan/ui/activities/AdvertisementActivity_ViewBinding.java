/*
 * Connects AdvertisementActivity's ad_img and time_tv fields to their views and routes clicks on
 * both to onViewClick through a debouncing listener. The two view fields keep the bound views so
 * that unbind can detach the listeners and clear the activity's references.
 */
package com.obvonor.dianxuan.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  private View view2131296318;

  private View view2131297738;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // With no root view given, the window's decor view is used to look up the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, so both views must exist in
    // activity_advertisement.
    view = Utils.findRequiredView(source, R.id.ad_img, "field 'ad_img' and method 'onViewClick'");
    target.ad_img = Utils.castView(view, R.id.ad_img, "field 'ad_img'", ImageView.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'time_tv' and method 'onViewClick'");
    target.time_tv = Utils.castView(view, R.id.time_tv, "field 'time_tv'", TextView.class);
    view2131297738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    // A second unbind is rejected, because target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_img = null;
    target.time_tv = null;

    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131297738.setOnClickListener(null);
    view2131297738 = null;
  }
}
