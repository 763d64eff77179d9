/*
 * Adds a passenger by sending a token, name, card code, phone and card type to the model, then
 * reports the string result or a message to the attached view. The view is shown loading before
 * the call. In every callback branch the view method runs first and loading is hidden after it.
 * Each branch exits early if the view has detached in the meantime.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.impl.TrainAddPassengerImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.TrainAddPassengerModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

public class TrainAddPassengerPresenter extends BasePresenter<TrainAddPassengerImpl> {

    public TrainAddPassengerModle modle;


    public void addPassenger(String token, String name, String cardCode, String phone, String cardType) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // Replacing the public field means that once a second call starts, the earlier model is no
        // longer referenced from this presenter.
        modle = new TrainAddPassengerModle();
        modle.addPassenger(token, name, cardCode, phone, cardType, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onSuccess(result);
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
                getView().onCompleted();
                getView().hideLoading();
            }
        });
    }
}
