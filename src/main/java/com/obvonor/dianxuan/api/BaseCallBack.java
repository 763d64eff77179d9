/*
 * Adapts the afinal AjaxCallBack to an OnNetRequest listener. Start, progress and failure events
 * pass straight through. A successful body is parsed as a JSON envelope with status, message and
 * data fields, and the status value picks which listener method receives the result.
 */
package com.obvonor.dianxuan.api;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求方法回调基类
 */

public class BaseCallBack extends AjaxCallBack<String> {
    /**
     * Receives every event; it is set once in the constructor and called without a null check.
     */
    OnNetRequest callBack;

    public BaseCallBack(OnNetRequest resultCallBack) {
        callBack = resultCallBack;
    }


    @Override
    public void onStart() {  //开始启动请求
        super.onStart();
        callBack.onStart();
    }

    @Override
    public void onLoading(long count, long current) {
        super.onLoading(count, current);
        callBack.onLoading(count, current);
    }

    @Override
    public void onSuccess(String s) { //请求返回正确信息
        super.onSuccess(s);
        // A null or empty body is reported as a generic error without parsing.
        if (s!=null && s.length()>0){
            if(s != null && s.length() > 0){
                try {

                    // A missing message, status or data key throws JSONException, which leads to
                    // the generic error. Because message is read first, it must be present even on
                    // success.
                    JSONObject dataobj = new JSONObject(s);
                    String info = dataobj.getString("message");
                    int stats = dataobj.getInt("status");

                    // 2xx passes only the data field on, and 490–499 passes the whole raw body.
                    // Any other status, e.g. 404, sends the message text to onResultError.
                    if(stats >= 200 && stats < 300){
                        callBack.onSuccess(dataobj.getString("data"));
                    }else if(stats >= 490 && stats <= 499){
                        callBack.onNoLogin(s);
                    }else{
                        callBack.onResultError(info);
                    }
                } catch (JSONException e) {
                    callBack.onResultError("未知jason类型");
                }
            }else{
                callBack.onResultError("未知jason类型");
            }
        }else{
            callBack.onResultError("未知jason类型");
        }
    }

    @Override
    public void onFailure(Throwable throwable, int i, String strMsg) {//请求失败
        super.onFailure(throwable, i, strMsg);
        callBack.onFailure(throwable, i, strMsg);

    }
}
