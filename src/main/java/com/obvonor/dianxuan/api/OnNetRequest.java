/*
 * Base request listener that callers subclass, overriding the outcomes they need. By default it
 * manages an optional blocking ProgressDialog and shows toasts. onStart opens the dialog when
 * showLoading is set. The success, no-login, result-error and failure callbacks each close it
 * through initCloseProgressDialog, so overrides should call super to dismiss it. Dialogs and
 * toasts use mContext, which the no-argument constructor leaves null.
 */
package com.obvonor.dianxuan.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.obvonor.dianxuan.utils.UIHelper;

public class OnNetRequest {
    /**
     * 是否显示提示框，默认为不显示
     */
    private boolean showLoading = false;
    /**
     * 提示框内容
     */
    private String showText = "正在加载......";
    /**
     * 加载进度条
     */
    private ProgressDialog mProgressDialog;
    /**
     * 上下文
     */
    public Context mContext;

    public OnNetRequest() {
    }

    public OnNetRequest(Context context) {
        super();
        this.mContext = context;
    }

    public OnNetRequest(Context context, boolean showLoading) {
        super();
        this.mContext = context;
        this.showLoading = showLoading;
    }

    public OnNetRequest(Context context, boolean showLoading, String showText) {
        super();
        this.mContext = context;
        this.showLoading = showLoading;
        this.showText = showText;
    }

    /**
     * 隐藏加载进度条
     */
    protected void initCloseProgressDialog() {
        // Does nothing when loading is off, and cancels only a dialog that is actually showing.
        if (showLoading) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.cancel();
            }
        }
    }

    /**
     * 网络请求开始
     */
    public void onStart() {
        // An existing dialog is reused but cancelled first, so show() redisplays it with the
        // current text. It is not cancellable, so only the callbacks close it.
        if (showLoading) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(mContext);
            } else {
                mProgressDialog.cancel();
            }

            mProgressDialog.setMessage(showText);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    /**
     * 网络请求成功回调
     *
     * @param result String：返回的data字段内容
     */
    public void onSuccess(String result) {
        initCloseProgressDialog();
    }

    /**
     * 未登录（状态码490-499）时的回调
     *
     * @param status String：返回的json字符串
     */
    public void onNoLogin(String status) {
        // Closes the dialog before running the logout step.
        initCloseProgressDialog();
        doLoginOut();
    }

    /**
     * 当返回数据错误提示时回调这个方法
     *
     * @param info
     */
    public void onResultError(String info) {
        initCloseProgressDialog();
        // A null or empty message falls back to a generic server-error text.
        if (info != null && info.length() > 0) {
            UIHelper.showLongToast(mContext, info);
        } else {
            UIHelper.showLongToast(mContext, "服务器返回错误信息");
        }
    }

    /**
     * 没有网络或者连接错误
     *
     * @param t
     * @param strMsg
     */
    public void onFailure(Throwable t, int errorNo,String strMsg) {
        // The toast appears before the dialog closes. An empty or null message falls back to a
        // generic network-error text.
        if (strMsg != null && strMsg.length() > 0) {
            UIHelper.showLongToast(mContext, strMsg);
        }else
            UIHelper.showLongToast(mContext, "网络请求出现异常");
        initCloseProgressDialog();
    }

    /**
     * 执行退出操作
     */
    private void doLoginOut() {
    }

    /**
     * 请求进度回调
     *
     * @param count   long
     * @param current long
     */
    public void onLoading(long count, long current) {

    }

    /**
     * 根据接口返回的状态码统一进行处理
     *
     * @param code
     * @param info
     */
    public void onSpecialStatus(int code, String info) {
    }
}
