/*
 * Takes phoneNumber and userName from the intent, shows where the code was sent, and locks the
 * resend button behind a 120-second countdown. Resending posts the same SendActiveCode request as
 * the first step and restarts the countdown on success. Saving checks the code and both password
 * entries locally and only then posts ResetLoginPassword. A Handler drives the countdown with one
 * message per second and shares secondsCount with both request callbacks. onDestroy removes any
 * pending countdown messages.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.widgets.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * Second step of password recovery: the code sent by ForgotPwdForIdentifyAccountActivity to the
 * account's phone and a new login password. On success it closes the first step ("FindOne") and
 * itself, back to the login screen.
 */
public class FindPswTActivity extends BaseActivity {

    /**
     * phoneNumber is also sent as the mobile parameter of both requests, and userName is only
     * displayed.
     */
    private String phoneNumber;
    private String userName;

    private EditText etVerifyCode;
    private EditText etPassWord;
    private EditText etPassWordAgain;
    private Button verifyCodeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_psw_t);
    }

    @Override
    protected void initViews() {
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        userName = getIntent().getStringExtra("userName");

        TextView tv = (TextView) findViewById(R.id.messageTextView);
        tv.setText("账号 " + userName + " 的验证码已发送到 " + phoneNumber);

        etVerifyCode = (EditText) findViewById(R.id.etRegVerifyCode);
        etPassWord = (EditText) findViewById(R.id.etRegPassWord);
        etPassWordAgain = (EditText) findViewById(R.id.etRegPassWordAgain);
        verifyCodeButton = (Button) findViewById(R.id.getVerifyCodeButton);
        // The activity itself handles the clicks, and onClick dispatches on the view id.
        verifyCodeButton.setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The first step has just sent the code, so resending waits for the countdown.
        secondsCount = 120;
        timerHander.sendEmptyMessage(1000);
        verifyCodeButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getVerifyCodeButton:
                getCode();
                break;
            case R.id.btnSave:
                resetPwd();
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }

    /**
     * Shared by initData, the resend callback and the handler. Setting it back to 120 before
     * sending the first message restarts the countdown from the top.
     */
    private int secondsCount = 120;
    /**
     * Created while the activity is built, so handleMessage runs on that thread's looper and can
     * update the button directly.
     */
    private Handler timerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                // Each message shows the current value, decrements it, and schedules the next
                // message one second later. Starting from 120, the label reads 120, 119 and so on
                // down to 1. After about 120 seconds the value is 0, so the plain label returns
                // and the button is enabled again.
                if (secondsCount > 0) {
                    verifyCodeButton.setText("重新发送(" + secondsCount + ")");
                    secondsCount--;
                    timerHander.sendEmptyMessageDelayed(1000, 1000);
                } else {
                    verifyCodeButton.setText("重新发送");
                    verifyCodeButton.setEnabled(true);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 重新发送验证码，与上一步相同的请求
     */
    private void getCode() {
        showProgressDlg();
        String mUrl = getString(R.string.app_url) + "AppShop/AppShopHandler.ashx";
        OkGo.<String>post(mUrl)
                .params("action", "SendActiveCode")
                .params("sessiondid", "")
                .params("mobile", phoneNumber)
                .params("template", "DefaultCodeInfo")
                .params("mobileRegistered", "1")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        closeProgressDlg();
                        try {
                            // optJSONObject returns null when Result is missing. The next call
                            // then throws, and the catch below ends the callback without any
                            // toast.
                            JSONObject codeObject = new JSONObject(response.body()).optJSONObject("Result");
                            boolean status = codeObject.optBoolean("Status", false);
                            showToast(codeObject.optString("Msg"));
                            // Only a successful send restarts the countdown. After a failure the
                            // button stays enabled, so the user can try again.
                            if (status) {
                                secondsCount = 120;
                                timerHander.sendEmptyMessage(1000);
                                verifyCodeButton.setEnabled(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDlg();
                        ToastUtil.showTextToast(FindPswTActivity.this, response.body());
                    }
                });
    }

    /**
     * 用验证码设置新的登录密码
     */
    private void resetPwd() {
        String code = etVerifyCode.getText().toString().trim();
        String password = etPassWord.getText().toString().trim();
        String passwordAgain = etPassWordAgain.getText().toString().trim();
        // The checks run in order and stop at the first failure: empty code, then a trimmed length
        // outside 6 to 18, then a mismatch. For example, a 5-character password is rejected even
        // when both entries match.
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        if (password.length() < 6 || password.length() > 18) {
            showToast("密码位数不正确");
            return;
        }
        if (!password.equals(passwordAgain)) {
            showToast("登录密码和确认密码不一致");
            return;
        }
        showProgressDlg();
        String mUrl = getString(R.string.app_url) + "AppShop/AppShopHandler.ashx";
        OkGo.<String>post(mUrl)
                .params("action", "ResetLoginPassword")
                .params("mobile", phoneNumber)
                .params("code", code)
                .params("password", password)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        closeProgressDlg();
                        try {
                            JSONObject result = new JSONObject(response.body()).optJSONObject("Result");
                            boolean status = result.optBoolean("Status", false);
                            showToast(result.optString("Msg"));
                            // On failure the screen stays open with the server's Msg shown, so the
                            // user can correct the code or the password.
                            if (status) {
                                // 关闭找回密码的第一步
                                ObvonorApplication.destoryActivity("FindOne");
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDlg();
                        ToastUtil.showTextToast(FindPswTActivity.this, response.body());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Without this, a pending countdown message could still run after destruction and update
        // the button of a finished screen.
        timerHander.removeMessages(1000);
        super.onDestroy();
    }
}
