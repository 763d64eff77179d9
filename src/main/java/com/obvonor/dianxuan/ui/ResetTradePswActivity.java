/*
 * Sends a verification code to the current user's phone, runs a 60-second resend countdown, and
 * checks the typed code before opening SetTradePswActivity. initView reads the cellphone from the
 * application's user info, shows it through hidePhone, wires the listeners and requests a code at
 * once. getCode posts the mobile number, and an accepted reply starts reSend, whose Timer ticks
 * once a second and updates the button only through runOnUiThread. validCode posts the mobile and
 * the typed code, and on a true Status passes both as extras to the next screen. onDestroy cancels
 * this screen's tagged requests, the loading view and the countdown.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.bean.UserInfoBean;
import com.obvonor.dianxuan.common.Constants;
import com.obvonor.dianxuan.databinding.ActivityResetPswBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;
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

public class ResetTradePswActivity extends BaseActivity implements View.OnClickListener{
    private ActivityResetPswBinding binding;
    /**
     * Seconds left in the resend countdown. reSend sets it to 60, and each tick lowers it by one
     * on the UI thread.
     */
    private int time;
    /**
     * Replaced on every reSend. The old one is cancelled first, so only one countdown changes time
     * at a time.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Cellphone from the application's user info. When it is empty, initView stops early and
     * getCode does nothing.
     */
    private String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_psw;
    }

    @Override
    public void initView(Function0<Unit> function0) {
        super.initView(function0);
        binding = (ActivityResetPswBinding) getBaseBinding();
        // A null binding skips all setup, so no listeners are attached and no code is requested.
        if (binding==null)return;

        binding.layoutHead.titleTv.setText("支付密码");

        UserInfoBean userInfoBean=ObvonorApplication.getInstance().getUserInfoBean();
        mobile=userInfoBean.getCellphone();
        // Returning here also leaves the buttons unwired, so an account without a phone number
        // sees a screen that does not react to taps.
        if (TextUtils.isEmpty(mobile))return;
        binding.tvMobile.setText(hidePhone(mobile));

        binding.edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The next button's selected state follows whether the field has text. A tap still
                // reaches validCode, which repeats the empty check itself.
                if (s.length()!=0){
                    binding.tvNext.setSelected(true);
                }else {
                    binding.tvNext.setSelected(false);
                }
            }
        });

        binding.getCodeTv.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.layoutHead.backRlt.setOnClickListener(this);

        // A code is requested once as soon as the screen opens, without the user tapping the
        // get-code button.
        getCode();
    }

    /**
     * Posts the mobile number to the SendActiveCode action and reads Result.Status and Result.Msg
     * from the JSON reply. The loading view is cleared in both onSuccess and onError.
     */
    public void getCode(){
        if (binding==null)return;
        if (TextUtils.isEmpty(mobile))return;
        showLoadingWithView(binding.layoutLoading);
        OkGo.<String>post("https://www.shop.example/Appshop/AppShopHandler.ashx?action=SendActiveCode")
                .params("mobile",mobile)
                .tag(this)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancelLoadingWithView(binding.layoutLoading);
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            // A missing Result, a missing Status or a body that is not JSON all
                            // end in the same generic NETWORK_ERROR toast.
                            if (jsonObject.has("Result")){
                                JSONObject resultObj=jsonObject.getJSONObject("Result");
                                if (resultObj.has("Status")){
                                    boolean status=resultObj.getBoolean("Status");
                                    // getString throws JSONException when Msg is absent, so that
                                    // case also lands in the catch block.
                                    String msg=resultObj.getString("Msg");
                                    if (status){
                                        // The countdown starts only when Status is true and Msg
                                        // differs from this exact text. The message is shown as a
                                        // success toast in both cases.
                                        if (!msg.equals("发送失败")){
                                            reSend();
                                        }
                                        ObvonorApplication.application.showToastView(msg,true,null);
                                    }else {
                                        ObvonorApplication.application.showToastView(msg,false,null);
                                    }
                                }else {
                                    ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                                }
                            }else {
                                ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (binding==null)return;
                        cancelLoadingWithView(binding.layoutLoading);
                        ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                    }
                });
    }

    // 重新发送
    private void reSend() {
        // The button is disabled here, before the first tick runs, so a second tap cannot start a
        // parallel request.
        binding.getCodeTv.setEnabled(false);
        if (timer!=null)timer.cancel();
        timer = new Timer();

        task = new TimerTask() {
            public void run() {
                // TimerTask.run executes on the Timer's background thread, so every view change is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        // Example: time starts at 60, so the first tick at delay 0 shows
                        // "60s后重新发送". The ticks count down to 1, and the 61st tick sees 0 and
                        // restores the red, enabled button, about 60 seconds after the start.
                        if (time <= 0) {
                            binding.getCodeTv.setEnabled(true);
                            binding.getCodeTv.setText("获取验证码");
                            binding.getCodeTv.setBackgroundResource(R.drawable.btn_red_bg);
                            binding.getCodeTv.setTextColor(ContextCompat.getColor(ResetTradePswActivity.this, R.color.white));
                            // Cancelling the task stops further ticks; the Timer thread created
                            // for it is ended on the next send or at destroy.
                            task.cancel();
                        } else {
                            binding.getCodeTv.setEnabled(false);
                            binding.getCodeTv.setText(time + "s后重新发送");
                            binding.getCodeTv.setBackgroundResource(R.drawable.btn_gray_stork_bg);
                            binding.getCodeTv.setTextColor(ContextCompat.getColor(ResetTradePswActivity.this, R.color.gray));
                        }
                        // The decrement runs in both branches, so time drops to -1 after the
                        // reset. It stays there until the next reSend sets it back to 60.
                        time--;
                    }
                });
            }
        };
        // Set after the task is built but before scheduling, so the immediate first tick already
        // reads 60.
        time = 60;
        timer.schedule(task, 0, 1000);
    }


    /**
     * Sends the mobile number and the typed code to ValidActiveCode. An empty field is refused
     * locally with a toast and never reaches the server.
     */
    public void validCode(){
        if (binding==null)return;
        String code=binding.edtCode.getText().toString();
        if (TextUtils.isEmpty(code)){
            ObvonorApplication.getInstance().showToastView("请输入验证码",false,null);
            return;
        }
        showLoadingWithView(binding.layoutLoading);
        OkGo.<String>post("https://www.shop.example/Appshop/AppShopHandler.ashx?action=ValidActiveCode")
                .params("mobile",mobile)
                .params("code",code)
                .tag(this)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancelLoadingWithView(binding.layoutLoading);
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            if (jsonObject.has("Result")){
                                JSONObject resultObj=jsonObject.getJSONObject("Result");
                                if (resultObj.has("Status")){
                                    boolean status=resultObj.getBoolean("Status");
                                    String msg=resultObj.getString("Msg");
                                    if (status){
                                        Intent intent=new Intent();
                                        intent.setClass(ResetTradePswActivity.this,SetTradePswActivity.class);
                                        // The verified mobile and code travel on as extras. This
                                        // screen is not finished, so it stays beneath the new one.
                                        intent.putExtra("mobile",mobile);
                                        intent.putExtra("code",code);
                                        startActivity(intent);
                                    }else {
                                        ObvonorApplication.getInstance().showToastView(msg,false,null);
                                    }
                                }else {
                                    ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                                }
                            }else {
                                ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (binding==null)return;
                        cancelLoadingWithView(binding.layoutLoading);
                        ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.get_code_tv:
                getCode();
                break;
            case R.id.tv_next:
                validCode();
                break;
            case R.id.back_rlt:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the pending OkGo requests tagged by this screen are stopped.
        OkGo.getInstance().cancelTag(this);
        if (binding != null)cancelLoadingWithView(binding.layoutLoading);
        // Cancelling the task and the timer stops ticks that would otherwise keep touching the
        // binding after destroy.
        if (task!=null)task.cancel();
        if (timer!=null)timer.cancel();
    }
}
