/*
 * Places a ticket order by POSTing a TrainMakeOrderBean as a JSON body. On rcode 000000 it returns
 * the orderNoCustomer value from the reply's data object. beanToString produces that body: strings
 * pass through, Integer and Long become decimal text, and other objects are serialised by
 * fastjson.
 */
package com.obvonor.dianxuan.modle;

import com.alibaba.fastjson.JSON;
import com.obvonor.dianxuan.bean.TrainMakeOrderBean;
import com.obvonor.dianxuan.impl.base.Callback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainMakeOrderModle {
    public void makeTrainOrder(String url, TrainMakeOrderBean trainMakeOrderBean, final Callback<String> callback) {

        // The body is built before the request starts. A null bean therefore throws
        // NullPointerException at data.getClass() in the caller's thread, and no request or
        // callback follows.
        OkGo.<String>post(url)
                .upJson(beanToString(trainMakeOrderBean))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                // Success needs data.orderNoCustomer in the reply. If either is
                                // missing, the JSONException goes to onError with a text meaning
                                // data parsing failed.
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                String orderNoCustomer = dataObject.getString("orderNoCustomer");
                                callback.onSuccess(orderNoCustomer);

                            } else {
                                // Any rcode other than exactly 000000 passes the server's desc to
                                // onFailure.
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors and timeouts reach onError with a fixed text.
                        callback.onError("网络连接或响应超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onComplete follows either outcome, because OkGo calls onFinish after
                        // onSuccess or onError.
                        callback.onComplete();
                    }
                });
    }

    /**
     * Converts any non-null value into request-body text. For example, Integer 42 becomes "42",
     * Long 7 becomes "7", a String is returned unchanged, and a bean becomes a JSON object string.
     */
    public static <T> String beanToString(T data) {
        Class clzz = data.getClass();
        if (clzz == int.class || clzz == Integer.class) {
            return "" + data;
        } else if (clzz == String.class) {
            return (String) data;
        } else if (clzz == long.class || clzz == Long.class) {
            return "" + data;
        } else {


            // Every other type, TrainMakeOrderBean included, is serialised to JSON text by
            // fastjson's JSON.toJSONString.
            return JSON.toJSONString(data);
        }
    }

}
