/*
 * Requests one page of train orders for a token, page index, page size and status, and forwards
 * the list or a message to the attached view. No loading indicator is shown when the request
 * starts, but every callback branch calls hideLoading after its view method. Each callback returns
 * early if the view detached before the response arrived.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.bean.TrainOrdrListBean;
import com.obvonor.dianxuan.impl.TrainOrderListImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.TrainOrderListModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

public class TrainOrderListPresenter extends BasePresenter<TrainOrderListImpl> {


    TrainOrderListModle modle;

    /**
     * pageIndex and pageSize go to the model unchanged, with no bounds check here, so zero or
     * negative values are passed on as well.
     */
    public void getList(String token, int pageIndex, int pageSize,String status) {
        if (!isViewAttached()) {
            return;
        }
        modle = new TrainOrderListModle();
        modle.getOrderlList(token, pageIndex, pageSize,status, new Callback<TrainOrdrListBean>() {
            @Override
            public void onSuccess(TrainOrdrListBean model) {
                if (!isViewAttached()) {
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
                getView().onCcompleted();
                getView().hideLoading();
            }
        });
    }
}
