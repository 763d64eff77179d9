/*
 * Gives menu activities an HttpUtil that onCreate builds with a listener. The listener forwards
 * timeout, success and error callbacks, each with its request type, to three abstract methods that
 * subclasses implement. The class also holds the default EventBus instance.
 */
package com.obvonor.dianxuan.ui.comm;

import android.os.Bundle;
import android.view.View;

import com.obvonor.dianxuan.utils.HttpUtil;

import de.greenrobot.event.EventBus;

public abstract class BaseActivityWithMenuAndNet extends BaseActivityWithMenu {
    protected HttpUtil http;
    protected EventBus eventBus = EventBus.getDefault();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set in BaseActivity.onCreate, so this line must stay after super.onCreate.
        http = new HttpUtil(mContext, httpEventListener);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * This field is initialized when the object is constructed, before onCreate runs, so it is
     * never null when handed to HttpUtil.
     */
    private HttpUtil.HttpEventListener httpEventListener = new HttpUtil.HttpEventListener() {
        @Override
        public void OnTimeOut(int requestType) {
            onHttpTimeout(requestType);
        }

        @Override
        public void OnSuccess(int requestType, String result) {
            onHttpSuccess(requestType, result);
        }

        @Override
        public void OnError(int requestType, int errorCode, String errorMsg) {
            onHttpFailed(requestType, errorCode, errorMsg);
        }
    };

    protected abstract void onHttpTimeout(int requestType);

    protected abstract void onHttpFailed(int requestType, int errorCode, String errorMsg);

    protected abstract void onHttpSuccess(int requestType, String jsonData);
}
