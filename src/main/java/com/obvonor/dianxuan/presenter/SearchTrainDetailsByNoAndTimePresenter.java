/*
 * Looks up the details of one train by its number, starting station and date, and forwards the
 * result to the attached view. The view shows loading before the request is sent. Whichever
 * callback fires hides loading first and then passes on the details bean, a failure message, an
 * error message or the completion signal. Callbacks that arrive after the view has detached do
 * nothing.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.bean.TrainDetailsBean;
import com.obvonor.dianxuan.impl.SearchTrainDetailsByNoAndTimeImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.SearchTrainDeatilsByNoAndTimeModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

public class SearchTrainDetailsByNoAndTimePresenter extends BasePresenter<SearchTrainDetailsByNoAndTimeImpl> {


    SearchTrainDeatilsByNoAndTimeModle modle;

    public void searchTrainDetailsByNoAndTime(String no, String fromStation, String date) {
        if (!isViewAttached()) {
            return;
        }
        // This runs only after the attachment check above, so loading is shown only for requests
        // that are actually sent.
        getView().showLoading();
        modle = new SearchTrainDeatilsByNoAndTimeModle();
        modle.searchTrainDetailsByTrainNoAndTime(no, fromStation, date, new Callback<TrainDetailsBean>() {
            @Override
            public void onSuccess(TrainDetailsBean model) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onSuccess(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showFailue(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showErr(msg);
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onCompleted();
                }
            }
        });
    }
}
