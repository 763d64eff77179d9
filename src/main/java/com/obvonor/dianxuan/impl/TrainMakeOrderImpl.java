/*
 * View contract for placing a train order: a success message, then a completion call.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface TrainMakeOrderImpl extends BaseImpl {
    void onMakeOrderSuccess(String message );
    void onMakeOrderCompleted();
}
