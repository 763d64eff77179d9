/*
 * Posts two balance-account actions on a train ticket order, paying it with a trade password or
 * cancelling it, each to a URL the caller gives. Both share the same reply handling: rcode
 * "000000" passes desc to onSuccess, another rcode passes desc to onFailure, a reply lacking rcode
 * or desc or a network error calls onError, and onComplete comes last from onFinish. Each request
 * is tagged with this instance.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.impl.base.Callback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 火车票订单支付、取消
 */

public class TrainOrderPayModle {
    /**
     * @funcation:支付订单(余额支付，需交易密码)
     * @param:orderNo
     * @param:amount
     * @param:tradePassword
     */
    public void pay(String url, String orderNo, String amount, String tradePassword, final Callback<String> callback) {
        // orderNo, amount and tradePassword go as POST parameters exactly as the caller passes
        // them; amount is not checked or formatted here.
        OkGo.<String>post(url).tag(this)
                .params("orderNo", orderNo)
                .params("amount", amount)
                .params("tradePassword", tradePassword)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            // Reading desc before checking rcode means a reply without desc is an
                            // error even when rcode is success.
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                callback.onSuccess(desc);
                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            // Only JSONException is caught; the success path only passes the desc
                            // string on.
                            e.printStackTrace();
                            callback.onError("数据解析异常");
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
                        // onComplete runs after onSuccess, onFailure or onError, so callers can
                        // end loading UI there.
                        callback.onComplete();
                    }
                });
    }

    /**
     * @funcation:取消订单
     * @param:orderNo
     */
    public void cancel(String url, String orderNo, final Callback<String> callback) {
        // Cancelling needs only the order number; no password is sent.
        OkGo.<String>post(url).tag(this)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                callback.onSuccess(desc);
                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析异常");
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
                        // Same ordering as in pay: completion after the outcome.
                        callback.onComplete();
                    }
                });
    }
}
