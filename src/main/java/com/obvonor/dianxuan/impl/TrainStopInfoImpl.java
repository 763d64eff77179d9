/*
 * View contract for train stop information: TrainStopInfoBean on success, then a completion call.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.impl.base.BaseImpl;
import com.obvonor.dianxuan.tarin.TrainStopInfoBean;

public interface TrainStopInfoImpl extends BaseImpl {
    void onSuccess(TrainStopInfoBean trainStopInfoBean);
    void onCompleted();

}
