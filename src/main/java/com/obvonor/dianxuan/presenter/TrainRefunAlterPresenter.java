/*
 * Sends train ticket refund and change-check requests for a TrainRefundAlterOrderImpl view. Each
 * call shows loading, creates a new TrainRefundAlterOrderModle in the shared modle field and
 * forwards the callback outcome. Unlike the other train presenters, both onFailure and onError go
 * to showFailue here, so the view never receives showErr from this class. Success and completion
 * use methods specific to each operation: onRefundSuccess and onRefundCompkete, or
 * onCheckAlterSuccess and onAlterCompleted.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.impl.TrainRefundAlterOrderImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.TrainRefundAlterOrderModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

/**
 * 退票改签逻辑
 */

public class TrainRefunAlterPresenter extends BasePresenter<TrainRefundAlterOrderImpl> {

    /**
     * Package-private and overwritten by each refund or checkAlter call, so it holds only the
     * model of the latest request.
     */
    TrainRefundAlterOrderModle modle;

    //退票
    public void refund(String orderId, String seriarno, String url) {
        // Returns without a request when no view is attached, so no callback ever fires in that
        // case.
        if (!isViewAttached()) return;
        getView().showLoading();
        modle = new TrainRefundAlterOrderModle();
        modle.refund(orderId, seriarno, url, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (!isViewAttached()) return;
                getView().onRefundSuccess(s);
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
                // Errors are shown through showFailue, the same path as failures, rather than
                // through a separate error method.
                if (!isViewAttached()) return;
                getView().showFailue(error);
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().onRefundCompkete();
                getView().hideLoading();
            }

        });
    }

    //改签
    public void checkAlter(String traupno, String alterUrl, String inputJson) {
        if (!isViewAttached()) return;
        getView().showLoading();
        modle = new TrainRefundAlterOrderModle();
        // inputJson is passed on untouched; this class neither builds nor checks it.
        modle.checkAlter(traupno, alterUrl, inputJson, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (!isViewAttached()) return;
                getView().onCheckAlterSuccess(s);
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
                getView().showFailue(error);
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().onAlterCompleted();
                getView().hideLoading();
            }

        });
    }
}
