/*
 * Searches for a center point from an address text plus a latitude and longitude, and reports the
 * found point or a message to the attached view. No loading indicator is shown when the search
 * starts. Only the completion branch hides loading, while the success, failure and error branches
 * leave the indicator as it is.
 */
package com.obvonor.dianxuan.presenter;

import com.obvonor.dianxuan.bean.CenterPointBean;
import com.obvonor.dianxuan.impl.SerchAddressImpl;
import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.modle.SerchCenterPointModle;
import com.obvonor.dianxuan.presenter.base.BasePresenter;

public class SerchCenterPointPresenter extends BasePresenter<SerchAddressImpl> {
    SerchCenterPointModle modle;

    public void serchCenterPoint(String address, double lat, double lon) {
        if (!isViewAttached()) {
            return;
        }
        // lat and lon are passed through as doubles, with no range check here.
        modle = new SerchCenterPointModle();
        modle.serchCenterPoint(address, lat, lon, new Callback<CenterPointBean>() {
            @Override
            public void onSuccess(CenterPointBean model) {
                if (isViewAttached()) {
                    getView().onSerchSuccess(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showFailue(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView().showErr(msg);
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }
}
