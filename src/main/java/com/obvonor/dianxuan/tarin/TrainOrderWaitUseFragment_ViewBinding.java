/*
 * Wires the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again in unbind. Unbind works once: the target is set to null then, so a second call
 * throws.
 */
package com.obvonor.dianxuan.tarin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvonor.dianxuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TrainOrderWaitUseFragment_ViewBinding implements Unbinder {
  private TrainOrderWaitUseFragment target;

  @UiThread
  public TrainOrderWaitUseFragment_ViewBinding(TrainOrderWaitUseFragment target, View source) {
    this.target = target;

    // Each lookup throws if no view has that id or the view is of the wrong type, and the quoted
    // field name goes into the message.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.max_list_tv = Utils.findRequiredViewAsType(source, R.id.max_list_tv, "field 'max_list_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainOrderWaitUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a second unbind be caught by the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy.
    target.rlv = null;
    target.refresh = null;
    target.max_list_tv = null;
  }
}
