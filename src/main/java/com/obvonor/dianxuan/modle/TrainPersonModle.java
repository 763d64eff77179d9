/*
 * Fetches the frequent-passenger list with an OkGo GET on the given url and reports the outcome
 * through the Callback. When rcode is "000000", Gson maps the whole body into TrainAppPersonBean
 * for onSuccess. Any other rcode passes desc to onFailure. Unreadable JSON and network failures go
 * to onError, and onComplete follows each request.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.bean.TrainAppPersonBean;
import com.obvonor.dianxuan.impl.base.Callback;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取常用乘车人
 */

public class TrainPersonModle {
    public void getPerson(String url, final Callback<TrainAppPersonBean> callback) {
        OkGo.<String>get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: JSONObject only reads rcode and desc.
                        // getString throws JSONException when either key is absent, so a body
                        // without desc is reported as a parse error even when its rcode is
                        // "000000".
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                TrainAppPersonBean trainAppPersonBean = new Gson().fromJson(response.body(), TrainAppPersonBean.class);
                                callback.onSuccess(trainAppPersonBean);
                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError("数据解析失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError("网络连接或响应超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after onSuccess or onError, so the caller's
                        // onComplete runs once per request whichever way it ended.
                        callback.onComplete();
                    }
                });

    }
}
