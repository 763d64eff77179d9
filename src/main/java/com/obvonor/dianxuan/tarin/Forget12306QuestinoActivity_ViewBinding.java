/*
 * Binds Forget12306QuestinoActivity's back_img to the view with that id and sends its clicks,
 * debounced, to onViewClick. unbind nulls the field and detaches the listener, and it throws if
 * bindings were already cleared.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;

public class Forget12306QuestinoActivity_ViewBinding implements Unbinder {
  private Forget12306QuestinoActivity target;

  private View view2131296394;

  @UiThread
  public Forget12306QuestinoActivity_ViewBinding(Forget12306QuestinoActivity target) {
    // Searches the activity's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Forget12306QuestinoActivity_ViewBinding(final Forget12306QuestinoActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the source has no view with this id, and castView throws if that view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Forget12306QuestinoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;

    // The view is kept in its own field so its listener can still be removed after target.back_img
    // has been cleared.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
