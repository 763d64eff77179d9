/*
 * Turns a latitude and longitude into a CenterPointBean with a short place description,
 * coordinates and city, using a GET request. Instead of mapping the reply with Gson, it walks the
 * data object by hand. It reads location for lat and lng and address_component for city. The
 * description comes from address_reference.landmark_l2.title when that landmark exists, and
 * otherwise from formatted_addresses.recommend.
 */
package com.obvonor.dianxuan.modle;

import com.obvonor.dianxuan.bean.CenterPointBean;
import com.obvonor.dianxuan.impl.base.Callback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class SerchCenterPointModle {
    public void serchCenterPoint(String url,double latitude, double longitude, final Callback<CenterPointBean> callback) {
        // tag(this) marks the request with this model instance, so OkGo can cancel it by that tag.
        OkGo.<String>get(url).tag(this)
                .params("lat", latitude)
                .params("lng",longitude)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseStr = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            String rcode = jsonObject.getString("rcode");
                            // On success, all four objects under data must be present. A missing
                            // one makes getJSONObject throw, and the catch below passes the
                            // message to onError.
                            if (rcode.equals("000000")) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONObject location = dataObject.getJSONObject("location");
                                JSONObject addressrefereObject = dataObject.getJSONObject("address_reference");
                                JSONObject formatedAddressObject = dataObject.getJSONObject("formatted_addresses");
                                JSONObject address = dataObject.getJSONObject("address_component");
                                String city = address.getString("city");
                                // lat and lng come from the reply's location object, not from the
                                // arguments, so the bean holds the coordinates the server
                                // returned.
                                double lat = location.getDouble("lat");
                                double lng = location.getDouble("lng");
                                String adressDesc;
                                // A landmark title wins over the recommended address. A reply that
                                // has both landmark_l2.title and recommend yields the landmark
                                // title; without landmark_l2, recommend is used, and it must then
                                // exist or the catch is reached.
                                if (addressrefereObject.has("landmark_l2")) {
                                    JSONObject landmarkObject = addressrefereObject.getJSONObject("landmark_l2");
                                    adressDesc = landmarkObject.getString("title");

                                } else {
                                    adressDesc = formatedAddressObject.getString("recommend");

                                }
                                CenterPointBean centerPointBean = new CenterPointBean(adressDesc, lat, lng, city);
                                callback.onSuccess(centerPointBean);
                            } else {
                                // desc is read only on this failure path. If it is missing, the
                                // JSONException goes to the catch and onError instead of
                                // onFailure.
                                callback.onFailure(jsonObject.getString("desc"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // String.valueOf turns a null exception message into the text "null",
                            // so onError still receives a non-null string.
                            callback.onError(String.valueOf(e.getMessage()));

                        }
                    }



            @Override
                    public void onError(Response<String> response) {
                super.onError(response);
                callback.onError("");
            }

            @Override
                    public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after either onSuccess or onError, so onComplete follows
                // every reply or failure.
                callback.onComplete();
            }


        });
    }

}
