/*
 * Requests the stop information for one train between a start and end station and delivers the
 * TrainStopInfoBean to a TrainStopInfoImpl view. The flow matches the other train presenters: an
 * attached-view check, showLoading, a fresh model, then each callback outcome forwarded to the
 * view followed by hideLoading.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.impl.TrainStopInfoImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.TrainStopInfoModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;
import com.obvonor.dianxuan.tarin.TrainStopInfoBean;

/**
 * 中途站点
 */

public class TrainStopInfoPresenter extends BasePresenter<TrainStopInfoImpl> {
    /**
     * Public, and replaced on every getTrainStopInfo call.
     */
    public TrainStopInfoModle modle;

    public void getTrainStopInfo(String url, String startStation,
                                 String endStation, String trainNum, String Token) {
        // No view means no request: the model is not created and no callback will fire.
        if (!isViewAttached()) return;
        getView().showLoading();
        modle = new TrainStopInfoModle();
        // All five arguments are passed to getStopInfo in the same order, with the token last.
        modle.getStopInfo(url, startStation, endStation, trainNum, Token, new Callback<TrainStopInfoBean>() {
            @Override
            public void onSuccess(TrainStopInfoBean stopInfoBean) {
                if (isViewAttached()) {
                    getView().onSuccess(stopInfoBean);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailure(String errormsg) {
                if (isViewAttached()) {
                    getView().showFailue(errormsg);
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    getView().showErr(error);
                    getView().hideLoading();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().onCompleted();
                    getView().hideLoading();
                }
            }
        });
    }
}
