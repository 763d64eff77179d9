/*
 * Fetches the list of trains and tickets for a journey with an asynchronous HTTP GET through OkGo
 * and reports the outcome through the caller's Callback. The query carries fromStation, toStation,
 * trainNo, and the time argument sent under the name trainDate. The reply body is parsed twice:
 * org.json first reads rcode and desc, and only on success does Gson map the whole body into
 * TrainTicketsListBean.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.tarin.TrainTicketsListBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询车次
 */

public class QueryTrainTicktesModle {
    /**
     * @funcation:查询车次
     * @param:fromStation:begin
     * @param:toStation:end
     * @param:time
     * @param:trainNo
     */
    public void queryTrainTickets(String url, String fromStation, String toStation, String time, String trainNo,
                                  final Callback<TrainTicketsListBean> callback) {
        // The method returns at once; the StringCallback methods below run later, when OkGo has a
        // reply or a failure.
        OkGo.<String>get(url)
                .params("fromStation", fromStation)
                .params("toStation", toStation)
                .params("trainDate", time)
                .params("trainNo", trainNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // Only an rcode of exactly 000000 counts as success. Any other code
                            // passes the server's desc text to onFailure. A body that lacks rcode
                            // or desc throws JSONException before this check is reached.
                            if (rcode.equals("000000")) {
                                TrainTicketsListBean trainTicketsListBean = new Gson().fromJson(response.body(), TrainTicketsListBean.class);
                                callback.onSuccess(trainTicketsListBean);
                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON, or lacks one of the two fields, is reported
                            // through onFailure with the exception's message.
                            callback.onFailure(e.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network and timeout failures reach the caller here with a fixed text
                        // meaning network connection or response timeout, not the server's desc.
                        callback.onError("网络连接或响应超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after onSuccess or onError, so onComplete follows
                        // either outcome.
                        callback.onComplete();
                    }
                });


    }
}
