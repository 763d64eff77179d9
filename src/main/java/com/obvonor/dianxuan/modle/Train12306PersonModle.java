/*
 * Retrieves the passengers stored for an account by sending a user name and password in an
 * asynchronous POST. When rcode is 000000, Gson maps the whole reply into Train12306PersonBean for
 * onSuccess. Otherwise the caller receives the server's desc, a fixed parse-failure text, or a
 * fixed network text, and then onComplete.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.bean.Train12306PersonBean;
import com.obvonor.dianxuan.impl.base.Callback;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Train12306PersonModle {
    /**
     * @funcation:获取乘车人
     * @param:userName:用户名
     * @param:password
     */
    public void get12306Person(String url,String userName, String password, final Callback<Train12306PersonBean> callback) {
        // With no body set, OkGo sends these params as POST form fields; the method returns before
        // the reply arrives.
        OkGo.<String>post(url).params("userName", userName)
                .params("password",password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // Only exactly 000000 is success; any other rcode sends desc to
                            // onFailure and no bean is built.
                            if (rcode.equals("000000")) {
                                Train12306PersonBean train12306PersonBean = new Gson().fromJson(response.body(), Train12306PersonBean.class);
                                callback.onSuccess(train12306PersonBean);
                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not JSON, or lacks rcode or desc, is reported
                            // through onFailure with a text meaning data parsing failed.
                            callback.onFailure("数据解析失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Gson mapping errors and other exceptions take the same route with
                            // the same text.
                            callback.onFailure("数据解析失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures and timeouts use onError with a fixed text, keeping
                        // them apart from server refusals.
                        callback.onError("网络连接或响应超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onComplete runs after onSuccess or onError, because OkGo calls onFinish
                        // last in both cases.
                        callback.onComplete();
                    }
                });

    }
}
