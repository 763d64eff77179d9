/*
 * Fetches the stops for one train between two stations on a given date with an asynchronous GET.
 * When rcode is 000000, Gson maps the whole reply into TrainStopInfoBean for onSuccess. Otherwise
 * the server's desc goes to onFailure, while parse and network problems go to onError, and
 * onComplete ends every request.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.impl.base.Callback;
import com.obvonor.dianxuan.tarin.TrainStopInfoBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取停靠信息
 */

public class TrainStopInfoModle {
    /**
     * @funcation:获取停靠信息
     * @param:trainNo
     * @param:fromStation
     * @param:toStation
     * @param:trainDate
     */
    public void getStopInfo(String url,String trainNo, String fromStation, String toStation, String trainDate, final Callback<TrainStopInfoBean> callback) {
        // All four arguments go out as query parameters under the same names, and the method
        // returns before any reply arrives.
        OkGo.<String>get(url).params("trainNo", trainNo)
                .params("fromStation", fromStation)
                .params("toStation", toStation)
                .params("trainDate", trainDate)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // Only exactly 000000 is success. Gson then reads the full body,
                            // envelope fields included, into TrainStopInfoBean.
                            if (rcode.equals("000000")) {
                                TrainStopInfoBean trainStopInfoBean = new Gson().fromJson(response.body(), TrainStopInfoBean.class);
                                callback.onSuccess(trainStopInfoBean);
                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON, or lacks rcode or desc, is reported through
                            // onError, not onFailure, with a text meaning data parsing exception.
                            callback.onError("数据解析异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Gson mapping errors and other exceptions use the same onError text,
                            // so the caller sees one kind of parse error.
                            callback.onError("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures and timeouts also reach onError, with a fixed text.
                        callback.onError("网络连接或响应超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after onSuccess or onError, so onComplete follows
                        // each request.
                        callback.onComplete();
                    }
                });

    }
}
