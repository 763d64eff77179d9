/*
 * View contract for a train ticket query, receiving the parsed TrainTicketsListBean on success and
 * a separate completion call.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.impl.base.BaseImpl;
import com.obvonor.dianxuan.tarin.TrainTicketsListBean;

public interface QueryTrainTicketsImpl extends BaseImpl {
    void onSuccsee(TrainTicketsListBean trainTicketsBean);
    void onComplete();

}
