/*
 * Places a train order by sending a token and a TrainMakeOrderBean to the model, then reports the
 * string result or a message to the attached view. Loading is shown first. Every callback checks
 * attachment, hides loading and then calls the matching view method, so the indicator is gone
 * before the view handles the outcome.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.bean.TrainMakeOrderBean;
import com.obvonor.dianxuan.impl.TrainMakeOrderImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.TrainMakeOrderModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

public class TrainMakeOrderPresenter extends BasePresenter<TrainMakeOrderImpl> {

    public TrainMakeOrderModle modle;

    public void makeTrainOrder(String token, TrainMakeOrderBean bean) {
        if (!isViewAttached()) {
            return;
        }
        // This runs only after the attachment check, so a detached presenter neither starts the
        // order nor touches the view.
        getView().showLoading();

        modle = new TrainMakeOrderModle();
        // The bean is passed to the model as is; this method neither inspects nor alters it.
        modle.makeTrainOrder(token, bean, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().onMakeOrderSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showFailue(msg);
            }

            @Override
            public void onError(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().showErr(msg);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().onMakeOrderCompleted();
            }
        });
    }
}
