/*
 * Deletes a passenger by token and id and passes the outcome to the attached view. The request
 * starts only when a view is attached, and the view is told to show loading first. Each of the
 * four callback branches checks attachment again, forwards its result to the view, and then hides
 * loading. Every call replaces the public modle field with a new model instance, so the field
 * holds the model from the most recent call.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.impl.DeletePassengerImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.DeletePassengerModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

public class DeletePassengerPresenter extends BasePresenter<DeletePassengerImpl> {

    public DeletePassengerModle modle;

    public void deletePassenger(String token, String id) {
        // Without an attached view nothing is requested and no loading indicator is shown.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        modle = new DeletePassengerModle();
        modle.deletePassenger(token, id, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onDeleteSuccess(result);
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
                getView().onComplete();
                getView().hideLoading();
            }
        });
    }
}
