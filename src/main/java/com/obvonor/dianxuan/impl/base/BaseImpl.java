/*
 * Shared view contract giving callers a Context, three message channels (toast, error and
 * failure), and loading indicator show and hide.
 */
package com.obvonor.dianxuan.impl.base;

import android.content.Context;

public interface BaseImpl {
    Context getContext();
    void showToast(String msg);
    void showErr(String msg);
    void showFailue(String msg);
    void showLoading();
    void hideLoading();
}
