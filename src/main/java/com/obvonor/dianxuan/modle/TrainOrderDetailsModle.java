/*
 * Fetches one train order by number with a GET and hands a TrainOrderDetailsBean to the callback.
 * The body is read twice: first as a JSONObject to check rcode and desc, then, only when rcode is
 * "000000", mapped whole by Gson into the bean. Any other rcode calls onFailure with desc; parse
 * errors and network errors call onError, and onComplete follows from onFinish.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.bean.TrainOrderDetailsBean;
import com.obvonor.dianxuan.impl.base.Callback;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单详情
 */

public class TrainOrderDetailsModle {
    /**
     * @funcation:获取订单详情
     * @param:orderNo
     */
    public void getOrderDetails(String url, String orderNo, final Callback<TrainOrderDetailsBean> callback) {
        // orderNo travels as a query parameter of the GET.
        OkGo.<String>get(url).params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")) {
                                // Gson is given the full body, so the bean's fields must match the
                                // reply's top level.
                                TrainOrderDetailsBean trainOrderDetailsBean = new Gson().fromJson(response.body(), TrainOrderDetailsBean.class);
                                callback.onSuccess(trainOrderDetailsBean);
                            } else {
                                callback.onFailure(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析异常");
                        } catch (Exception e) {
                            // Catches failures other than JSONException, such as Gson's, and
                            // reports them the same way.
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
                        callback.onComplete();
                    }
                });

    }
}
