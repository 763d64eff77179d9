/*
 * Fetches a Train12306PersonBean using an app id, session and token, and passes it to the attached
 * view through on12306PersonSuccess. Loading is shown before the request. Each callback branch
 * first returns if the view has detached. Otherwise it hides loading and forwards the bean, a
 * failure or error message, or the completion signal. A new model is created for each call and
 * stored in the package-private field.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.bean.Train12306PersonBean;
import com.obvonor.dianxuan.impl.Train12306PersonImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.Train12306PersonModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

public class Train12306PersonPresenter extends BasePresenter<Train12306PersonImpl> {
    Train12306PersonModle modle;

    public void getTrain12306Person(String appId, String session, String token) {
        // Returning here skips both the loading indicator and the request, so the view gets no
        // callback at all.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        modle = new Train12306PersonModle();
        modle.get12306Person(appId, session, token, new Callback<Train12306PersonBean>() {
            @Override
            public void onSuccess(Train12306PersonBean model) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                getView().on12306PersonSuccess(model);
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
                getView().on12306PersonCompleted();
            }
        });
    }
}
