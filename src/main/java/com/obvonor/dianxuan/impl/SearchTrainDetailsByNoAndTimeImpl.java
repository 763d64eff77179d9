/*
 * View contract for a train details lookup: TrainDetailsBean on success, then a completion call.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.bean.TrainDetailsBean;
import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface SearchTrainDetailsByNoAndTimeImpl extends BaseImpl {
    void onSuccess(TrainDetailsBean trainDetailsBean);
    void onCompleted();
}
