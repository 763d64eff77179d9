/*
 * Loads the list of stations a train passes through from the given url and hands the
 * TrainStationsBean to a TrainStationsImpl view, with loading shown for the duration. Each outcome
 * is forwarded only while the view is still attached, with the view method called first and
 * hideLoading second.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.bean.TrainStationsBean;
import com.obvonor.dianxuan.impl.TrainStationsImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.TrainStationsModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

/**
 * //途经站点
 */

public class TrainStationsPresenter extends BasePresenter<TrainStationsImpl> {
    TrainStationsModle modle;

    public void getTrainStatios(String url) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // A new model per request replaces the previous one in modle.
        modle = new TrainStationsModle();
        modle.getTrainStations(url, new Callback<TrainStationsBean>() {
            @Override
            public void onSuccess(TrainStationsBean resonpe) {
                // The bean is handed to the view unchanged; nothing here inspects or filters it.
                if (isViewAttached()) {
                    getView().onSuccess(resonpe);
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
