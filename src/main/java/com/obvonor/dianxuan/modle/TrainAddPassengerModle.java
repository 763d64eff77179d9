/*
 * Adds a passenger by POSTing a JSON body built from name, document type, document number and
 * phone. The reply is checked only for rcode. On success the server's desc text, not a parsed
 * bean, is the result handed to the callback.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.impl.base.Callback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainAddPassengerModle {
    public void addPassenger(String url, String name, String idType, String idNo, String phone, final Callback<String> callback) {
        // The keys Name, IdType, IdNo and Phone are sent exactly as written, capital letters
        // included, and the map is then wrapped in an org.json JSONObject for the body.
        Map<String, String> map = new HashMap<>();
        map.put("Name", name);
        map.put("IdType", idType);
        map.put("IdNo", idNo);
        map.put("Phone", phone);
        JSONObject stringMap = new JSONObject(map);

        // upJson sends the JSONObject as the request body with a JSON content type instead of form
        // fields. tag(this) lets OkGo cancel the request by this instance.
        OkGo.<String>post(url).tag(this)
                .upJson(stringMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // An rcode of exactly 000000 passes desc to onSuccess, because this
                            // Callback is typed to String; any other code passes desc to
                            // onFailure.
                            if (rcode.equals("000000")) {

                                callback.onSuccess(desc);
                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike a refused request, an unreadable reply or a missing rcode or
                            // desc goes to onError, with a text meaning data parsing failed.
                            callback.onError("数据解析失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures also use onError, with a fixed network or timeout
                        // text.
                        callback.onError("网络连接或响应超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after onSuccess or onError, so onComplete ends every
                        // request.
                        callback.onComplete();
                    }
                });
    }
}
