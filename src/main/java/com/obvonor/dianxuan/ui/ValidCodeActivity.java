/*
 * Sends an SMS verification code to a phone number, runs a 60-second resend countdown, and checks
 * the entered code with the server before opening SetPswActivity. The number comes from the stored
 * user info when logged in, otherwise from the Intent. initView masks the number for display and
 * requests a code at once. getCode and validCode post requests tagged with this activity and read
 * the same Result/Status/Msg reply. reSend drives the countdown through a Timer whose ticks run on
 * the UI thread, and onDestroy cancels both the requests and the timer.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.common.Constants;
import com.obvonor.dianxuan.databinding.ActivityValidCodeBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;
import com.obvonor.dianxuan.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 手机验证码
 */
public class ValidCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The listeners, callbacks and onDestroy mostly check this for null before touching views.
     */
    private ActivityValidCodeBinding binding;
    /**
     * The number used both to send and to validate the code, and passed on to SetPswActivity.
     */
    private String mobile;

    @Override
    public void initView(Function0<Unit> handler) {
        super.initView(handler);
        binding = (ActivityValidCodeBinding) getBaseBinding();
        if (binding == null) return;
        Intent intent = getIntent();
        // A logged-in user's stored cellphone takes priority over any mobile extra.
        if (SpUtils.isLogin()) {
            mobile = ObvonorApplication.getInstance().getUserInfoBean().getCellphone();
        } else {
            mobile = intent.getStringExtra("mobile");
        }
        // With no number the screen stops here: no listeners are wired, not even back, and no code
        // is requested.
        if (TextUtils.isEmpty(mobile)) return;
        binding.tvMobile.setText(hidePhone(mobile));
        binding.edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The selected state of the next button follows whether the field has text. A
                // click still runs validCode, which repeats the empty check itself.
                if (editable.length() != 0)
                    binding.tvNext.setSelected(true);
                else
                    binding.tvNext.setSelected(false);
            }
        });
        binding.getCodeTv.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.layoutHead.backRlt.setOnClickListener(this);
        // Requests a code as soon as the screen opens.
        getCode();
    }

    /**
     * Posts the send request. The get-code button calls this again once the countdown re-enables
     * it.
     */
    public void getCode() {
        if (binding == null) return;
        if (TextUtils.isEmpty(mobile)) return;
        showLoadingWithView(binding.layoutLoading);
        OkGo.<String>post("https://www.shop.example/Appshop/AppShopHandler.ashx?action=SendActiveCode&mobile=" + Uri.encode(mobile))
                .tag(this)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancelLoadingWithView(binding.layoutLoading);
                        try {
                            JSONObject json = new JSONObject(response.body());
                            if (json.has("Result")) {
                                JSONObject result = json.getJSONObject("Result");
                                if (result.has("Status")) {
                                    boolean status = result.getBoolean("Status");
                                    String msg = result.getString("Msg");
                                    // Status true starts the countdown unless Msg equals the fixed
                                    // text 发送失败, and the message toast is shown in both cases.
                                    // Status false shows the toast without a countdown.
                                    if (status) {
                                        if (!msg.equals("发送失败"))
                                            reSend();
                                        ObvonorApplication.application.showToastView(msg, true, null);
                                    } else {
                                        ObvonorApplication.application.showToastView(msg, false, null);
                                    }
                                } else {
                                    ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                                }
                            } else {
                                ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (binding == null) return;
                        cancelLoadingWithView(binding.layoutLoading);
                        ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                    }
                });
    }


    /**
     * Countdown state shared between reSend, its timer ticks and onDestroy. time holds the
     * remaining seconds.
     */
    private Timer timer;
    private TimerTask task;
    private int time;

    /**
     * Disables the button and cancels any running timer so countdowns do not overlap. It then
     * schedules a new task at once and every 1000 ms after that. Each tick posts to the UI thread,
     * so time is read and decremented there. Trace: the ticks at 0 s through 59 s show 60s down to
     * 1s. The tick at 60 s finds time 0, restores the red get-code button and cancels the task and
     * timer, leaving time at -1.
     */
    private void reSend() {
        binding.getCodeTv.setEnabled(false);
        if (this.timer != null)
            this.timer.cancel();
        this.timer = new Timer();
        this.task = new TimerTask() {//每隔一秒执行一次该任务
            @Override
            public void run() {
                runOnUiThread(new Runnable() {// UI thread
                    @Override
                    public void run() {
                        if (time <= 0) {//等于0时说明状态要改回来
                            binding.getCodeTv.setEnabled(true);
                            binding.getCodeTv.setText("获取验证码");
                            binding.getCodeTv.setBackgroundResource(R.drawable.btn_red_bg);
                            binding.getCodeTv.setTextColor(ContextCompat.getColor(ValidCodeActivity.this, R.color.white));
                            task.cancel();//取消任务
                            timer.cancel();
                        } else {
                            binding.getCodeTv.setEnabled(false);
                            binding.getCodeTv.setText(time + "s后重新发送");
                            binding.getCodeTv.setBackgroundResource(R.drawable.btn_gray_stork_bg);
                            binding.getCodeTv.setTextColor(ContextCompat.getColor(ValidCodeActivity.this, R.color.gray));
                        }
                        time--;
                    }
                });
            }
        };
        // Set before scheduling so the first tick, at delay 0, already shows 60s.
        this.time = 60;
        this.timer.schedule(task, 0, 1000);
    }

    /**
     * Requires a non-empty code. The code is URL-encoded into the query string next to the number,
     * not sent in the body.
     */
    public void validCode() {
        if (binding == null) return;
        final String code = binding.edtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ObvonorApplication.getInstance().showToastView("请输入验证码", false, null);
            return;
        }
        showLoadingWithView(binding.layoutLoading);
        OkGo.<String>post("https://www.shop.example/Appshop/AppShopHandler.ashx?action=ValidActiveCode&mobile="
                + Uri.encode(mobile) + "&code=" + Uri.encode(code))
                .tag(this)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancelLoadingWithView(binding.layoutLoading);
                        try {
                            JSONObject json = new JSONObject(response.body());
                            if (json.has("Result")) {
                                JSONObject result = json.getJSONObject("Result");
                                if (result.has("Status")) {
                                    boolean status = result.getBoolean("Status");
                                    String msg = result.getString("Msg");
                                    // On success this screen stays open under SetPswActivity,
                                    // which receives the number and the verified code as the
                                    // mobile and code extras.
                                    if (status) {
                                        Intent intent = new Intent();
                                        intent.setClass(ValidCodeActivity.this, SetPswActivity.class);
                                        intent.putExtra("mobile", mobile);
                                        intent.putExtra("code", code);
                                        startActivity(intent);
                                    } else {
                                        ObvonorApplication.getInstance().showToastView(msg, false, null);
                                    }
                                } else {
                                    ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                                }
                            } else {
                                ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (binding == null) return;
                        cancelLoadingWithView(binding.layoutLoading);
                        ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_valid_code;
    }

    /**
     * Dispatch for the three views wired in initView. get_code_tv only fires while the countdown
     * leaves it enabled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_rlt:
                finish();
                break;
            case R.id.get_code_tv:
                getCode();
                break;
            case R.id.tv_next:
                validCode();
                break;
        }
    }

    /**
     * Cancels the tagged requests, hides the loading layer, and stops the countdown task and timer
     * so no further ticks are scheduled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        if (binding != null)
            cancelLoadingWithView(binding.layoutLoading);
        if (task != null)
            task.cancel();
        if (timer != null)
            timer.cancel();
    }
}
