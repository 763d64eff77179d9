/*
 * View contract pairing a success and a completion callback for each of two operations: alter
 * check and refund.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface TrainRefundAlterOrderImpl extends BaseImpl {
    void onAlterCompleted();
    void onCheckAlterSuccess(String message);

    void onRefundCompkete();
    void onRefundSuccess(String message );
}
