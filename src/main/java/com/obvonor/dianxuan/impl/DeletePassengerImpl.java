/*
 * View contract for deleting a passenger: a success message callback and a completion callback, on
 * top of BaseImpl.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface DeletePassengerImpl extends BaseImpl {
    void onDeleteSuccess(String message);
    void onComplete();
}
