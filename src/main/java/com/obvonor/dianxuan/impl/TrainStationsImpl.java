/*
 * View contract for a station list request: TrainStationsBean on success, then a completion call.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.bean.TrainStationsBean;
import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface TrainStationsImpl extends BaseImpl {
    void onSuccess(TrainStationsBean stationsBean);
    void onCompleted();
}
