/*
 * Runs the second registration step. It takes the mobile number and code passed by the previous
 * screen, validates the real name and the login and trade passwords, and posts them all with the
 * regiester action. A true Status in the response's Result finishes the other activities, opens
 * LoginActivity and closes this screen. A false Status shows the server's Msg, and a missing
 * Result or Status, bad JSON or a failed request shows the shared network error text. Requests
 * carry this activity as their tag, so back while loading and onDestroy can cancel them.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.common.Constants;
import com.obvonor.dianxuan.databinding.ActivityRegisterInputInfoBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;
import com.obvonor.dianxuan.utils.ActivityStackManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterInputInfoActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRegisterInputInfoBinding binding;
    /**
     * Copied from the starting intent in initView; either one is null if its extra was not
     * supplied, and both are sent unchanged in the register request.
     */
    private String mobile, code;

    @Override
    public void initView(Function0<Unit> loadDataFunc) {
        super.initView(loadDataFunc);
        binding = (ActivityRegisterInputInfoBinding) getBaseBinding();
        // If getBaseBinding returns null, initView stops here before any listener is set, so
        // register cannot be reached by a click.
        if (binding == null) return;
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        code = intent.getStringExtra("code");
        binding.tvRegister.setOnClickListener(this);
        binding.layoutHead.backRlt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back finishes without sending anything, and register validates the input before any
        // request is made.
        switch (view.getId()) {
            case R.id.back_rlt:
                finish();
                break;
            case R.id.tv_register:
                register();
                break;

        }
    }

    /**
     * Checks stop at the first failure, in this order: real name, then login password, then trade
     * password. For each password, empty gives the enter prompt, fewer than 6 characters gives the
     * correct-password prompt, and a mismatch with its confirm field gives the not-matching
     * prompt. For example, "12345" fails the length check before the confirm field is compared.
     */
    public void register() {
        String userName = binding.edtUserName.getText().toString();
        String loginPsw = binding.edtLoginPsw.getText().toString();
        String loginConfirmPsw = binding.edtLoginConfirmPsw.getText().toString();
        String tradePsw = binding.edtTradePsw.getText().toString();
        String tradeConfirmPsw = binding.edtTradeConfirmPsw.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ObvonorApplication.getInstance().showToastView("请输入真实姓名", false, null);
            return;
        }
        if (TextUtils.isEmpty(loginPsw)) {
            ObvonorApplication.getInstance().showToastView("请输入密码", false, null);
            return;
        }
        if (loginPsw.length() < 6) {
            ObvonorApplication.getInstance().showToastView("请输入正确的登录密码", false, null);
            return;
        }
        if (!loginPsw.equals(loginConfirmPsw)) {
            ObvonorApplication.getInstance().showToastView("登录密码不一致", false, null);
            return;
        }
        if (TextUtils.isEmpty(tradePsw)) {
            ObvonorApplication.getInstance().showToastView("请输入交易密码", false, null);
            return;
        }
        if (tradePsw.length() < 6) {
            ObvonorApplication.getInstance().showToastView("请输入正确的交易密码", false, null);
            return;
        }
        if (!tradePsw.equals(tradeConfirmPsw)) {
            ObvonorApplication.getInstance().showToastView("交易密码不一致", false, null);
            return;
        }
        // The fields go in the request body through params, not in the query string; userName
        // carries the mobile number and realName carries the entered name.
        OkGo.<String>post("https://www.shop.example/Appshop/AppShopHandler.ashx?action=regiester")
                .params("userName", mobile)
                .params("code", code)
                .params("realName", userName)
                .params("password", loginPsw)
                .params("tradePassword", tradePsw)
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
                                    if (status) {
                                        // finishOthersActivity is called with this class before
                                        // LoginActivity starts, and finish() then closes this
                                        // screen as well.
                                        ActivityStackManager.Companion.getInstance().finishOthersActivity(RegisterInputInfoActivity.class);
                                        Intent intent = new Intent();
                                        intent.setClass(RegisterInputInfoActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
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
                            // Parse errors are logged, and the user gets the network error message.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_input_info;
    }

    @Override
    public void onBackPressed() {
        // While loading, back cancels this activity's requests instead of closing the screen.
        if (binding != null && isLoading()) {
            cancelLoadingWithView(binding.layoutLoading);
            OkGo.getInstance().cancelTag(this);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the OkGo requests tagged with this activity are dropped.
        OkGo.getInstance().cancelTag(this);
        // The loading view is removed only when binding was created.
        if (binding != null)
            cancelLoadingWithView(binding.layoutLoading);
    }
}
