/*
 * Looks up one train's details by train number and departure date with an asynchronous GET. It
 * hands the caller's Callback a TrainDetailsBean, the server's desc text, or a fixed error text,
 * and then calls onComplete.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.bean.TrainDetailsBean;
import com.obvonor.dianxuan.impl.base.Callback;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTrainDeatilsByNoAndTimeModle {
    /**
     * @funcation:通过车次好和出发时间查询车次详细信息
     * @param:trainNo
     * @param:startTime
     */
    public void searchTrainDetailsByTrainNoAndTime(String url,String trainNo, String startTime, final Callback<TrainDetailsBean> callback) {
        // trainNo and startTime go out as the query parameters trainNo and trainDate.
        OkGo.<String>get(url).params("trainNo", trainNo).params("trainDate",startTime).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String rcode = jsonObject.getString("rcode");
                    String desc = jsonObject.getString("desc");
                    // Success needs rcode equal to 000000. Gson then fills TrainDetailsBean from
                    // the whole reply, so the bean is mapped from the top-level JSON and not from
                    // a nested part.
                    if (rcode.equals("000000")) {
                        TrainDetailsBean trainDetailsBean = new Gson().fromJson(response.body(), TrainDetailsBean.class);
                        callback.onSuccess(trainDetailsBean);
                    } else {
                        callback.onFailure(desc);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON, or lacks rcode or desc, is reported through
                    // onFailure with a fixed text meaning data parsing exception.
                    callback.onFailure("数据解析异常");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Other exceptions, such as one from Gson while mapping the bean, get the same
                    // text, so a mapping problem still reaches the caller.
                    callback.onFailure("数据解析异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures go to onError rather than onFailure, so callers can tell
                // network trouble from a server-side refusal.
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
