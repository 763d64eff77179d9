/*
 * View contract for adding a passenger: a success message, then a completion call.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface TrainAddPassengerImpl extends BaseImpl {
    void onSuccess(String message );
    void onCompleted();
}
