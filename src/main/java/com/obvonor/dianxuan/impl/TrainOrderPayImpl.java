/*
 * View contract covering two operations, paying and cancelling an order, each with its own success
 * and completion callbacks.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface TrainOrderPayImpl extends BaseImpl {
    void onPaySuccess(String message);
    void onPayCompleted();

    void onCancelSuccess(String message);
    void onCancelCompleted();
}
