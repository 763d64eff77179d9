/*
 * Finds the four views of ChooseCityActivity in a root view and assigns them to its fields, wiring
 * back_img clicks through a debouncing listener to onViewClick. The click target is kept in
 * view2131296394 so unbind can detach the listener; unbind nulls every field and may be called
 * once.
 */
package com.obvonor.dianxuan.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

/**
 * Binds back_img, serch_city_edt, current_city_tv and rlv, sending back_img clicks to onViewClick.
 */
public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  private View view2131296394;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // Defaults the root to the decor view, so it needs the layout set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks back_img, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.serch_city_edt = Utils.findRequiredViewAsType(source, R.id.serch_city_edt, "field 'serch_city_edt'", EditText.class);
    target.current_city_tv = Utils.findRequiredViewAsType(source, R.id.current_city_tv, "field 'current_city_tv'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.serch_city_edt = null;
    target.current_city_tv = null;
    target.rlv = null;

    // Removing the listener stops a late click from reaching the released activity.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
