/*
 * View contract for the train order list: TrainOrdrListBean on success, plus a separate completion
 * call.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.bean.TrainOrdrListBean;
import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface TrainOrderListImpl extends BaseImpl {
    void onCcompleted();
    void onSuccess(TrainOrdrListBean trainOrdrListBean);

}
