/*
 * Turns a broadcast's integer result extra into one of two listener calls: a value of -1 goes to
 * Login, and any other value goes to Cancel.
 */
package com.obvonor.dianxuan.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 登录操作广播
 */

public class LoginBroadcastReceiver extends BroadcastReceiver {

    /**
     * The sender and the code that registers this receiver must both use this action; the receiver
     * itself does no filtering.
     */
    public static final String ACTION_LOGIN = "com.hishop.mobile.login";

    /**
     * 登录结果，-1代表登录成功，-1以外的值将会被视为登录失败
     */
    public static final String INTENT_LOGIN_RESULT = "result";

    /**
     * 登录后的token
     */
    public static final String INTENT_LOGIN_TOKEN = "token";

    private OnLoginListener onLoginListener;

    /**
     * The listener is stored without a null check, so a null here makes onReceive throw
     * NullPointerException.
     */
    public LoginBroadcastReceiver(OnLoginListener onLoginListener) {
        super();
        this.onLoginListener = onLoginListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields the default 0, which is not -1, so it counts as failure and calls
        // Cancel.
        int LoginResult = intent.getIntExtra(INTENT_LOGIN_RESULT, 0);
        if (LoginResult == -1) {
            onLoginListener.Login();
        } else {
            onLoginListener.Cancel();
        }
    }

    /**
     * 处理登录校验后的跳转
     */
    public interface OnLoginListener {
        /**
         * 登录成功
         */
        void Login();

        /**
         * 登录取消或失败
         */
        void Cancel();
    }

}
