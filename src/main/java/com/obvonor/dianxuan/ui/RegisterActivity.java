/*
 * Runs the first registration step: the user enters a mobile number, requests a code, then submits
 * the mobile number and code to be checked. getCode posts SendActiveCode, and when the server's
 * Result.Status is true, reSend starts a 60-second countdown on the code button. validCode posts
 * ValidActiveCode, and when Status is true it passes the mobile number and code as extras to
 * RegisterInputInfoActivity. Both responses are read the same way: a missing Result or Status, or
 * bad JSON, shows the shared network error text, and a false Status shows the server's Msg.
 * Requests are tagged with this activity, so back-while-loading and onDestroy can cancel them.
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
import com.obvonor.dianxuan.common.Constants;
import com.obvonor.dianxuan.databinding.ActivityRegisterBinding;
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

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRegisterBinding binding;
    /**
     * Set to false on every initView and flipped on each tap of iconAgree; checkAgreeStatus draws
     * it as one of two icons.
     */
    private boolean isAgree = false;//是否同意用户协议及隐私政策

    @Override
    public void initView(Function0<Unit> loadDataFunc) {
        super.initView(loadDataFunc);
        binding = (ActivityRegisterBinding) getBaseBinding();
        if (binding == null) return;
        isAgree = false;
        checkAgreeStatus();
        binding.getCodeTv.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.layoutHead.backRlt.setOnClickListener(this);
        binding.tvAgree.setOnClickListener(this);
        binding.tvPolicy.setOnClickListener(this);
        binding.iconAgree.setOnClickListener(this);
        // The two watchers keep tvNext selected only while both fields hold text. Each checks its
        // own editable plus the other field, because either field may be the one that changes
        // last. For example, an account typed with an empty code leaves tvNext unselected, and
        // typing one code digit selects it.
        binding.edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.tvNext.setSelected(!(editable.length() == 0 || binding.edtCode.getText().length() == 0));
            }
        });
        binding.edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.tvNext.setSelected(!(editable.length() == 0 || binding.edtAccount.getText().length() == 0));
            }
        });
    }

    /**
     * Returns early when binding is null, since initView leaves it unset if getBaseBinding returns
     * null.
     */
    public void checkAgreeStatus() {
        if (binding == null) return;
        if (isAgree) {
            binding.iconAgree.setImageResource(R.mipmap.icon_agree);
        } else {
            binding.iconAgree.setImageResource(R.mipmap.icon_not_agree);
        }
    }

    @Override
    public void onClick(View view) {
        // Every clickable view shares this listener, so the view id picks the action; ids not
        // listed do nothing.
        switch (view.getId()) {
            case R.id.back_rlt:
                finish();
                break;
            case R.id.get_code_tv:
                getCode();
                break;
            case R.id.icon_agree:
                isAgree = !isAgree;
                checkAgreeStatus();
                break;
            case R.id.tv_agree:
                //用户协议
                toAgreementAndPrivacy("https://www.shop.example/useragreement.html");
                break;
            case R.id.tv_next:
                validCode();
                break;
            case R.id.tv_policy:
                //隐私协议
                toAgreementAndPrivacy("https://www.shop.example/Privacy.html");
                break;
        }
    }

    /**
     * Both agreement links open MyWebViewActivity, passing the page address under the "url" extra.
     */
    public void toAgreementAndPrivacy(String url) {
        Intent intent = new Intent(this, MyWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * 校验验证码
     */
    public void validCode() {
        // Checks run in order, and an empty account stops with a prompt before the code is read,
        // so only one message appears even when both fields are empty.
        if (binding == null) return;
        final String mobile = binding.edtAccount.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ObvonorApplication.getInstance().showToastView("请输入账号", false, null);
            return;
        }
        final String code = binding.edtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ObvonorApplication.getInstance().showToastView("请输入验证码", false, null);
            return;
        }
        // The mobile and code go into the query string encoded, so characters like & or # in the
        // input do not change the URL.
        OkGo.<String>post("https://www.shop.example/Appshop/AppShopHandler.ashx?action=ValidActiveCode&mobile=" + android.net.Uri.encode(mobile) + "&code=" + android.net.Uri.encode(code))
                .tag(this)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancelLoadingWithView(binding.layoutLoading);
                        try {
                            String decryptResult = response.body();
                            JSONObject jsonObject = new JSONObject(decryptResult);
                            // The body must have the shape {"Result":{"Status":bool,"Msg":...}}.
                            // Any other shape ends in the network error toast, and a false Status
                            // shows Msg as the server sent it.
                            if (jsonObject.has("Result")) {
                                jsonObject = jsonObject.getJSONObject("Result");
                                if (jsonObject.has("Status")) {
                                    final boolean status = jsonObject.getBoolean("Status");
                                    // getString throws when Msg is absent, and the catch below
                                    // then shows the network error message.
                                    String msg = jsonObject.getString("Msg");
                                    if (status) {
                                        // The extra keys "mobile" and "code" must match the ones
                                        // RegisterInputInfoActivity reads in its initView.
                                        Intent in = new Intent(RegisterActivity.this, RegisterInputInfoActivity.class);
                                        in.putExtra("mobile", mobile);
                                        in.putExtra("code", code);
                                        startActivity(in);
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
                        // The null check stops before the loading view is touched when binding is
                        // unset.
                        if (binding == null) return;
                        cancelLoadingWithView(binding.layoutLoading);
                        ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                    }
                });

    }

    /**
     * 获取验证码
     */
    public void getCode() {
        if (binding == null) return;
        final String mobile = binding.edtAccount.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ObvonorApplication.getInstance().showToastView("请输入账号", false, null);
            return;
        }
        // The loading view shown here is removed by whichever callback arrives, by back while
        // loading, or in onDestroy.
        showLoadingWithView(binding.layoutLoading);
        OkGo.<String>post("https://www.shop.example/Appshop/AppShopHandler.ashx?action=SendActiveCode&mobile=" + android.net.Uri.encode(mobile) + "&template=DefaultCodeInfo&mobileRegistered=0")
                .tag(this)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancelLoadingWithView(binding.layoutLoading);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("Result")) {
                                jsonObject = jsonObject.getJSONObject("Result");
                                if (jsonObject.has("Status")) {
                                    boolean status = jsonObject.getBoolean("Status");
                                    String msg = jsonObject.getString("Msg");
                                    // Only a true Status starts the countdown; a false one leaves
                                    // the button enabled so the user can try again. Msg is shown
                                    // in both cases, with the second argument true only on
                                    // success.
                                    if (status) {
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
     * Countdown state for reSend. time holds the seconds left and is read and decremented only on
     * the UI thread, because each tick posts its work through runOnUiThread.
     */
    private Timer timer;
    private TimerTask task;
    private int time;

    private void reSend() {
        // The button is disabled at once, before the first tick, so a second tap cannot start
        // another send.
        binding.getCodeTv.setEnabled(false);
        // Each successful send makes a new Timer; an earlier timer is cancelled first.
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Trace from time = 60: the first tick shows "60s后重新发送", and each later
                        // second lowers the number by one. The 61st tick, about 60 seconds in,
                        // sees 0 and restores the red, enabled button. time is decremented after
                        // both branches, so it ends at -1.
                        if (time <= 0) {
                            binding.getCodeTv.setEnabled(true);
                            binding.getCodeTv.setText("获取验证码");
                            binding.getCodeTv.setBackgroundResource(R.drawable.btn_red_bg);
                            binding.getCodeTv.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.white));
                            // The task and its Timer are both cancelled so the thread ends.
                            task.cancel();
                            timer.cancel();
                        } else {
                            binding.getCodeTv.setEnabled(false);
                            binding.getCodeTv.setText(time + "s后重新发送");
                            binding.getCodeTv.setBackgroundResource(R.drawable.btn_gray_stork_bg);
                            binding.getCodeTv.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.gray));
                        }
                        time--;
                    }
                });
            }
        };
        // time is set before scheduling because the zero delay lets the first tick run right away.
        time = 60;
        timer.schedule(task, 0, 1000);
    }

    @Override
    public void onBackPressed() {
        // Back first drops a pending request; it leaves the screen only when nothing is loading.
        if (binding != null && isLoading()) {
            cancelLoadingWithView(binding.layoutLoading);
            // Only the OkGo requests tagged with this activity are dropped.
            OkGo.getInstance().cancelTag(this);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the tagged requests, the countdown task and its timer here keeps callbacks
        // and ticks from touching the views after the activity is gone.
        OkGo.getInstance().cancelTag(this);
        if (task != null)
            task.cancel();
        if (timer != null)
            timer.cancel();
        if (binding != null)
            cancelLoadingWithView(binding.layoutLoading);
    }
}
