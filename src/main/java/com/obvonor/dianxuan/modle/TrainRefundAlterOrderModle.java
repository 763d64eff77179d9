/*
 * Handles two requests on an existing order for one passenger. refund sends a PUT and checkAlter
 * sends a GET, and both pass orderNo and passengerId as query values. Neither parses a bean: the
 * reply's rcode decides between onSuccess and onFailure, and the server's desc text is the value
 * handed over. onComplete follows each request through OkGo's onFinish.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.impl.base.Callback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainRefundAlterOrderModle {
    /**
     * @funcation:退款
     * @param:orderNo
     * @param:passengerId
     */
    public void refund(String url,String orderNo, String passengerId, final Callback<String> callback) {
        // The query string is built by concatenation, so the values are sent exactly as given. For
        // example, orderNo A1 and passengerId 7 produce url?orderNo=A1&passengerId=7.
        String urlStr = url + "?orderNo=" + orderNo + "&passengerId=" + passengerId;
        // The PUT carries no body; all of its inputs travel in the URL.
        OkGo.<String>put(urlStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // An rcode of exactly 000000 passes desc to onSuccess as the result;
                            // any other code passes desc to onFailure.
                            if (rcode.equals("000000")) {
                                callback.onSuccess(desc);

                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON, or lacks rcode or desc, is reported through
                            // onFailure with a text meaning data parsing exception.
                            callback.onFailure("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures of the refund call use onError with a fixed network
                        // or timeout text.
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

    /**
     * @funcation:检查是否可以改
     * @param:orderNo
     * @param:passengerId
     */
    public void checkAlter(String url,String orderNo, String passengerId, final Callback<String> callback) {
        // Here OkGo's params appends orderNo and passengerId to the GET query instead of building
        // the URL by hand.
        OkGo.<String>get(url).params("orderNo", orderNo)
                .params("passengerId", passengerId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.contains("000000")) {
                                callback.onSuccess(desc);

                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unreadable reply, or one lacking rcode or desc, goes to onFailure
                            // with the same parse-exception text as refund.
                            callback.onFailure("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onFailure("网络连接或响应超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onComplete runs after either the success or the error path, matching
                        // refund.
                        callback.onComplete();
                    }
                });

    }
}
