/*
 * Fetches the train station list with an OkGo GET on the given url and hands the outcome to the
 * Callback. When rcode is "000000", Gson turns the whole body into TrainStationsBean for
 * onSuccess. Another rcode passes desc to onFailure, a JSONException or a network failure reaches
 * onError, and onFinish triggers onComplete.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.bean.TrainStationsBean;
import com.obvonor.dianxuan.impl.base.Callback;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取火车站列表
 */

public class TrainStationsModle {
    public void getTrainStations(String url, final Callback<TrainStationsBean> callback) {
        OkGo.<String>get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // Only the exact string "000000" counts as success; for example, rcode
                            // "000001" sends desc to onFailure and no bean is built.
                            if (rcode.equals("000000")) {
                                TrainStationsBean trainStationsBean = new Gson().fromJson(response.body(), TrainStationsBean.class);
                                callback.onSuccess(trainStationsBean);
                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // super.onError runs first, then the same timeout message is reported
                        // whatever the HTTP status or exception inside response.
                        callback.onError("网络连接或响应超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        callback.onComplete();
                    }
                });

    }
}
