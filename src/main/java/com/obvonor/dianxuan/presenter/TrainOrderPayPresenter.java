/*
 * Drives the payment screen for train ticket change or refund orders. Each call shows a loading
 * indicator on the attached view, creates a fresh TrainOrderPayModle, stores it in the public
 * modle field, and passes in a Callback whose four outcomes are forwarded to the view. pay and
 * calcel share the same view methods, so a successful cancel also arrives at onPaySuccess and ends
 * in onPayCompleted.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.impl.TrainOrderPayImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.TrainOrderPayModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

/**
 * //火车票改签退票支付
 */

public class TrainOrderPayPresenter extends BasePresenter<TrainOrderPayImpl> {
    /**
     * Replaced on every pay or calcel call, so it only ever refers to the model of the most recent
     * request.
     */
    public TrainOrderPayModle modle;

    public void pay(String orderId, String payWay, String money, String token) {
        // Without an attached view there is nothing to show loading on, so the request is not sent
        // at all and no callback will fire.
        if (!isViewAttached()) return;

        getView().showLoading();
        modle = new TrainOrderPayModle();
        modle.pay(orderId, payWay, money, token, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // Checked again because the view can be detached between sending the request and
                // this callback. The view result is delivered before hideLoading, the same order
                // used in every branch.
                if (!isViewAttached()) return;
                getView().onPaySuccess(s);
                getView().hideLoading();
            }

            @Override
            public void onFailure(String errormsg) {
                if (!isViewAttached()) return;
                getView().showFailue(errormsg);
                getView().hideLoading();
            }

            @Override
            public void onError(String error) {
                if (!isViewAttached()) return;
                getView().showErr(error);
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().onPayCompleted();
                getView().hideLoading();
            }
        });
    }

    public void calcel(String orderId, String serialnum) {
        if (!isViewAttached()) return;
        getView().showLoading();
        modle = new TrainOrderPayModle();
        // Same callback wiring as pay: only the model call and its arguments differ, and success
        // still goes to onPaySuccess.
        modle.cancel(orderId, serialnum, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (!isViewAttached()) return;
                getView().onPaySuccess(s);
                getView().hideLoading();
            }

            @Override
            public void onFailure(String errormsg) {
                if (!isViewAttached()) return;
                getView().showFailue(errormsg);
                getView().hideLoading();
            }

            @Override
            public void onError(String error) {
                if (!isViewAttached()) return;
                getView().showErr(error);
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().onPayCompleted();
                getView().hideLoading();
            }
        });

    }
}
