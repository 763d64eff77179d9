/*
 * Loads a TrainAppPersonBean for a token and hands it to the attached view. Loading is shown
 * before the model call. Each callback branch returns early if the view has detached; otherwise it
 * calls the matching view method and then hides loading.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.bean.TrainAppPersonBean;
import com.obvonor.dianxuan.impl.TrainPersonImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.TrainPersonModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

public class TrainAppPersonPresenter extends BasePresenter<TrainPersonImpl> {

    public TrainPersonModle modle;

    public void getTrainAppPerson(String token) {
        // The token is not checked here and goes to the model as given, including null or empty
        // values.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        modle = new TrainPersonModle();
        modle.getPerson(token, new Callback<TrainAppPersonBean>() {
            @Override
            public void onSuccess(TrainAppPersonBean model) {
                if (!isViewAttached()) {
                    return;
                }
                // The bean reaches the view before hideLoading, so the view receives the data
                // while the indicator is still showing.
                getView().onTrainPersonSuccess(model);
                getView().hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showFailue(msg);
                getView().hideLoading();
            }

            @Override
            public void onError(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showErr(msg);
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().onTrainPersonCompleted();
                getView().hideLoading();
            }
        });
    }
}
