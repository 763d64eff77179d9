/*
 * Loads the details of one train order by token and order id and passes them to the attached view.
 * It offers two variants that share the same model call and callback handling, and only
 * getOrdrDetails shows loading before the request. In both variants each callback checks
 * attachment and that getView is non-null, then calls the view method before hideLoading. Failures
 * and errors both reach the view through showFailue, so the view cannot tell them apart by method.
 * Both variants write the same public modle field, which therefore holds the model from whichever
 * was called last.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.bean.TrainOrderDetailsBean;
import com.obvonor.dianxuan.impl.TrainOrderDetailsImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.TrainOrderDetailsModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

public class TrainOrderDetailsPresenter extends BasePresenter<TrainOrderDetailsImpl> {


    public TrainOrderDetailsModle modle;

    public void getOrdrDetails(String token, String orderId) {
        // When no view is attached, the loading indicator and the request are both skipped.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        modle = new TrainOrderDetailsModle();
        modle.getOrderDetails(token, orderId, new Callback<TrainOrderDetailsBean>() {
            @Override
            public void onSuccess(TrainOrderDetailsBean model) {
                if (!isViewAttached()) {
                    return;
                }
                // A null view also ends the handler, in addition to the attachment check, so the
                // view calls below run only on a non-null view.
                if (getView() == null) {
                    return;
                }
                getView().onSuccess(model);
                getView().hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showFailue(msg);
                getView().hideLoading();
            }

            @Override
            public void onError(String msg) {
                // In this handler the message is passed to the view as a failure, then loading is
                // hidden.
                if (!isViewAttached()) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showFailue(msg);
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // onCompleted is called before hideLoading, the same order the other handlers in
                // this method use.
                getView().onCompleted();
                getView().hideLoading();
            }
        });
    }

    // Same request as getOrdrDetails, but without showing the loading indicator
    public void getOrdrDetails2(String token, String orderId) {
        // If no view is attached the request is not sent, so no callback can reach the view later.
        if (!isViewAttached()) {
            return;
        }
        modle = new TrainOrderDetailsModle();
        // The callback set matches the one in getOrdrDetails, so both variants deliver results
        // through the same view methods.
        modle.getOrderDetails(token, orderId, new Callback<TrainOrderDetailsBean>() {
            @Override
            public void onSuccess(TrainOrderDetailsBean model) {
                if (!isViewAttached()) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // Each branch in this variant still calls hideLoading after its view method, as
                // getOrdrDetails does.
                getView().onSuccess(model);
                getView().hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showFailue(msg);
                getView().hideLoading();
            }

            @Override
            public void onError(String msg) {
                // As in the first method, the error message is passed on and the loading state is
                // cleared.
                if (!isViewAttached()) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showFailue(msg);
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().onCompleted();
                getView().hideLoading();
            }
        });
    }
}
