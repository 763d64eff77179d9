/*
 * View contract for loading app passenger data: TrainAppPersonBean on success, followed by a
 * completion call.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.bean.TrainAppPersonBean;
import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface TrainPersonImpl extends BaseImpl {
    void onTrainPersonSuccess(TrainAppPersonBean trainAppPersonBean);
    void onTrainPersonCompleted();
}
