/*
 * Queries train tickets between two stations on a date and hands the resulting list, or a failure
 * or error message, to the attached view. The five arguments go to the model unchanged, with the
 * station names and codes passed side by side. Each callback branch hides loading before calling
 * the view method, so the indicator is cleared before the view reacts to the outcome.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.impl.QueryTrainTicketsImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.QueryTrainTicktesModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;
import com.obvonor.dianxuan.tarin.TrainTicketsListBean;

public class QueryTrainTicketsPresenter extends BasePresenter<QueryTrainTicketsImpl> {


    QueryTrainTicktesModle modle;

    public void queryTrainTicktes(String fStationName, String tStationName, String date, String fStationCode, String tStationCode) {
        if (!isViewAttached()) {
            return;
        }
        if (getView() != null) {
            getView().showLoading();
        }
        // A fresh model is created for each query, and the package-private field keeps only the
        // latest one.
        modle = new QueryTrainTicktesModle();
        modle.queryTrainTickets(fStationName, tStationName, date, fStationCode, tStationCode, new Callback<TrainTicketsListBean>() {
            @Override
            public void onSuccess(TrainTicketsListBean model) {
                // If the view detached while the request was in flight, the result is dropped
                // without any view call.
                if (isViewAttached()){
                    getView().hideLoading();
                    getView().onSuccsee(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()){
                    getView().hideLoading();
                    getView().showFailue(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()){
                    getView().hideLoading();
                    getView().showErr(msg);
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()){
                    getView().hideLoading();
                    getView().onComplete();
                }
            }
        });
    }
}
