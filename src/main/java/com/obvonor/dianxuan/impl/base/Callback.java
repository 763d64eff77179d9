/*
 * Generic result listener with a typed success, two message-based failure paths and a completion
 * call.
 */
package com.obvonor.dianxuan.impl.base;

public interface Callback<T> {
    void onSuccess(T bean);
    void onError(String msg);
    void onFailure(String msg);
    void onComplete();
}
