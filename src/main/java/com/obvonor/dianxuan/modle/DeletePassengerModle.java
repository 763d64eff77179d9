/*
 * Sends one DELETE request for a passenger id and turns the JSON reply into callback calls: rcode
 * "000000" goes to onSuccess with desc, any other rcode to onFailure with desc, and a body without
 * both keys or a network error to onError. OkGo's onFinish then calls onComplete, so it follows
 * each outcome.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.impl.base.Callback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除常用乘车人
 */

public class DeletePassengerModle {
    /**
     * @funcation:删除乘车人
     * @param:id
     */
    public void deletePassenger(String url, String id, final Callback<String> callback) {
        // The id is appended to the query string as it is given.
        String urlStr = url + "?id=" + id;
        // Tagging with this lets requests be cancelled with this instance as the tag.
        OkGo.<String>delete(urlStr).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString throws if the key is absent, which lands in the catch
                            // below.
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                callback.onSuccess(desc);
                            } else {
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
