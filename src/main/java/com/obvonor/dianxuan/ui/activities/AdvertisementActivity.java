/*
 * Shows the start-up advertisement. On start it asks the server whether an ad is enabled. If it
 * is, the image is shown with a skip countdown; otherwise, or on any failure, the screen goes
 * straight to goHome. goHome opens MainActivity when the access token is valid and the login
 * screen when it is not. The countdown task is shared, and every exit path cancels it first so the
 * timer cannot call goHome a second time.
 */
package com.obvonor.dianxuan.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisementActivity extends MyBaseActivity {

    @BindView(R.id.ad_img)
    ImageView ad_img;
    @BindView(R.id.time_tv)
    TextView time_tv;


    /**
     * Seconds left on the skip label, reset to 4 by runTask before scheduling.
     */
    private int time;
    private TimerTask task;
    private Timer timer;
    private boolean EnableAd;
    /**
     * Link opened when the ad is tapped; set only when the server reports EnableAd true.
     */
    private String ImgAdUrl;


    /**
     * Skip cancels the countdown before leaving. A tap on the image does nothing while ImgAdUrl is
     * empty, which covers a disabled ad or a failed request.
     */
    @OnClick({R.id.time_tv, R.id.ad_img})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.time_tv:
                if (task!=null)
                    task.cancel();
                goHome();
                break;
            case R.id.ad_img:
                if (TextUtils.isEmpty(ImgAdUrl))
                    return;

                turn();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertisement;
    }


    @Override
    protected void intiView() {
        super.intiView();
        getAd();
    }


    public void goHome() {
        if (timer != null)
            timer.cancel();
        if (AppUtils.IsValidAccessToken()) {
            startActivity(new Intent(AdvertisementActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(AdvertisementActivity.this, UserLoginActivity.class), false);
        }
        finish();
    }


    /**
     * Timer ticks run on a background thread, so each tick posts its work to the UI thread. With a
     * zero first delay the ticks show 03, 02, 01 and then 00, and the 00 tick goes home, about
     * three seconds after the image loads.
     */
    private void runTask() {

        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time--;
                        time_tv.setText("跳过" + String.format("%02d", time));
                        // Cancelling the task stops later ticks, which would otherwise call goHome
                        // again with the count below 0.
                        if (time <= 0) {
                            if (task!=null)
                            task.cancel();
                            goHome();
                        }
                    }
                });

            }
        };

        time = 4;
        timer.schedule(task, 0, 1000);
    }


    public void getAd() {
        // Expects a body like {"Result":{"EnableAd":...,"StartImg":...,"ImgAdUrl":...}}. The
        // request is tagged with this activity so OkGo can cancel it by that tag.
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=getStartAd&Client=1")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            JSONObject jsonObject = object.getJSONObject("Result");

                            // When EnableAd is false, no image is loaded and no countdown runs.
                            EnableAd = jsonObject.getBoolean("EnableAd");
                            if (EnableAd) {
                                String StartImg = jsonObject.getString("StartImg");
                                ImgAdUrl = jsonObject.getString("ImgAdUrl");

                                Glide.with(AdvertisementActivity.this)
                                        .load(StartImg)
                                        .into(ad_img);

                                runTask();
                            } else {
                                goHome();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            goHome();
                        } catch (Exception e) {
                            e.printStackTrace();
                            goHome();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or server errors also go home directly.
                        super.onError(response);
                        goHome();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * With a valid token, startActivities stacks WebViewActivity on top of MainActivity, so going
     * back from the ad page lands on the main screen. Without one, the ad link is handed to the
     * login screen under the "ImgAdUrl" extra.
     */
    public void turn() {
        if (task!=null)
            task.cancel();
        if (timer != null)
            timer.cancel();

        if (AppUtils.IsValidAccessToken()) {
            Intent[] intent = new Intent[2];

            intent[0] = new Intent(AdvertisementActivity.this, MainActivity.class);
            intent[1] = new Intent(AdvertisementActivity.this, WebViewActivity.class);
            intent[1].putExtra("webUrl", ImgAdUrl);
            startActivities(intent);
            finish();
        } else {
            Intent intent = new Intent(AdvertisementActivity.this, UserLoginActivity.class);
            intent.putExtra("ImgAdUrl", ImgAdUrl);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

}
