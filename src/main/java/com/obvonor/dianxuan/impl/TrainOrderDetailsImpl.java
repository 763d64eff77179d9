/*
 * View contract for a train order details request: TrainOrderDetailsBean on success, followed by a
 * completion call.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.bean.TrainOrderDetailsBean;
import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface TrainOrderDetailsImpl extends BaseImpl {
    void onSuccess(TrainOrderDetailsBean trainOrderDetailsBean);
    void onCompleted();
}
