/*
 * Loads one page of orders filtered by orderState with an asynchronous GET. When rcode is 000000,
 * Gson maps the whole reply into TrainOrdrListBean for onSuccess. Otherwise the caller gets desc
 * or a fixed error text, and onComplete always follows through OkGo's onFinish.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.bean.TrainOrdrListBean;
import com.obvonor.dianxuan.impl.base.Callback;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainOrderListModle {
    public void getOrderlList(String url,int pageIndex, int pageSize, String orderState, final Callback<TrainOrdrListBean> callback) {
        // pageIndex and pageSize are sent as decimal query values and are passed through
        // unchecked, so paging rules rest with the caller.
        OkGo.<String>get(url).params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .params("orderState", orderState)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // The comparison is exact: any code other than 000000, even one
                            // differing only by a space, sends desc to onFailure and no bean is
                            // built.
                            if (rcode.equals("000000")) {
                                TrainOrdrListBean trainOrdrListBean = new Gson().fromJson(response.body(), TrainOrdrListBean.class);
                                callback.onSuccess(trainOrdrListBean);
                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON, or lacks rcode or desc, is reported through
                            // onFailure with a text meaning data parsing failed.
                            callback.onFailure("数据解析失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures and timeouts go to onError with a fixed text, separate
                        // from the server's refusals.
                        callback.onError("网络连接或响应超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after onSuccess or onError, so onComplete closes every
                        // request, including failed ones.
                        callback.onComplete();
                    }
                });

    }

}
