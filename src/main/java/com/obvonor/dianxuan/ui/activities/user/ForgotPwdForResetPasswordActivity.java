/*
 * Last step of password recovery. It shows which account the code was sent to, runs a 120-second
 * resend countdown, and lets the user request a new code or submit a new password with the code.
 * Both requests go through one HttpUtil listener, which tells them apart by request code.
 * secondsCount is shared by the countdown handler, the success path and finish(), which turns its
 * value into the result sent back to the caller.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.OperationResultVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgotPwdForResetPasswordActivity extends BaseActivity {

    /**
     * Intent keys: the caller passes the account under the first, and finish() returns the
     * remaining seconds under the second.
     */
    public static final String INTENT_USER_ACCOUNT = "user_account";
    public static final String INTENT_RESET_SECONDS = "reset_seconds";

    private HttpUtil http;
    private static int REQUEST_IDENTIFY_ACCOUNT = 100;
    private static int REQUEST_RESET_PWD = 101;

    private Button verifyCodeButton;

    private String strUserAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd_reset_password);
    }

    @Override
    protected void initViews() {
        // The account is shown in the message and sent as userName or value in both requests.
        strUserAccount = getIntent().getStringExtra(INTENT_USER_ACCOUNT);
        TextView tv =  (TextView)findViewById(R.id.messageTextView);
        tv.setText("验证码已发送到 " + strUserAccount);

        findViewById(R.id.imgBack).setOnClickListener(this);
        verifyCodeButton = (Button) findViewById(R.id.getVerifyCodeButton);
        verifyCodeButton.setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // One listener serves both requests; requestCode selects the branch, and every callback
        // closes the progress dialog.
        http = new HttpUtil(mContext, new HttpUtil.HttpEventListener() {

            @Override
            public void OnTimeOut(int requestCode) {
                showToast(R.string.oper_time_out);
                closeProgressDlg();
            }

            @Override
            public void OnSuccess(int requestCode, String result) {
                closeProgressDlg();

                try {
                    if (requestCode == REQUEST_RESET_PWD) {
                        OperationResultVo vo = DataParser.getOperationResult1(result);

                        if (vo.Success) {
                            showToast(R.string.toast_reset_password_success);
                            // -200 is the marker finish() reads as a successful reset; being below
                            // zero, it also makes any pending timer tick stop instead of count
                            // down.
                            secondsCount = -200;
                            finish();
                        } else {
                            showToast(vo.Message);
                        }
                    } else if (requestCode == REQUEST_IDENTIFY_ACCOUNT) {
                        OperationResultVo vo = DataParser.getOperationResult1(result);

                        if (vo.Success) {
                            showToast(R.string.toast_reg_send_verify_code_success);

                            // Resend is only enabled once the previous countdown has ended, so
                            // restarting here never runs two timer chains at once.
                            secondsCount = 120;
                            timerHander.sendEmptyMessage(1000);
                            verifyCodeButton.setEnabled(false);
                        } else {
                            showToast(vo.Message);
                        }
                    }
                } catch (HiDataException e) {
                    // The exception's Message field is shown to the user; other exceptions are
                    // only logged.
                    showToast(e.Message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnError(int requestCode, int errorCode, String errorMsg) {
                showToast("网络连接或响应超时");
                closeProgressDlg();
            }
        });

        // The countdown starts at 120 as soon as the screen opens, with resend disabled until it
        // reaches zero.
        timerHander.sendEmptyMessage(1000);
        verifyCodeButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getVerifyCodeButton:
                getVerifyCode();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnSave:
                resetPwd();
                break;
        }
    }

    private void resetPwd() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed through the password field's window token before the fields are
        // read.
        inputMethodManager.hideSoftInputFromWindow(((EditText) findViewById(R.id.etRegPassWord)).getWindowToken(), 0);

        String strP = ((EditText) findViewById(R.id.etRegPassWord)).getText().toString().trim();
        String strAgainP = ((EditText) findViewById(R.id.etRegPassWordAgain)).getText().toString().trim();
        String strVarifyCode = ((EditText) findViewById(R.id.etRegVerifyCode)).getText().toString().trim();

        // Checks run in order (code, password, confirmation); the first failure focuses that
        // field, shows an error on it and returns without a request. With both code and password
        // empty, only the code field is flagged.
        if (strVarifyCode.isEmpty()) {
            EditText et = ((EditText) findViewById(R.id.etRegVerifyCode));
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.requestFocusFromTouch();
            et.setError(getString(R.string.code_user_login_verify_code_error));
            return;
        }

        //输入验证码后，不用再验证用户输入的密码的长度
        if (strP.isEmpty()) {
            EditText et = ((EditText) findViewById(R.id.etRegPassWord));
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.requestFocusFromTouch();
            et.setError(getString(R.string.code_user_login_pwd_error));
            return;
        }

        // Both values are trimmed first, so "abc " and "abc" count as matching.
        if (!strAgainP.equals(strP)) {
            EditText et = ((EditText) findViewById(R.id.etRegPassWordAgain));

            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.requestFocusFromTouch();
            et.setError(getString(R.string.code_user_login_pwd_error1));
            return;
        }

        // The action goes in the query string; the account, both passwords and the code go in the
        // params map.
        String strUrl = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=ChangePassword";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", strUserAccount);
        params.put("password", strP);
        params.put("againPassword", strAgainP);
        params.put("verifyCode", strVarifyCode);
        http.post(strUrl,REQUEST_RESET_PWD, params);

        // Closed by whichever listener callback answers this request.
        showProgressDlg();
    }

    private void getVerifyCode() {
        // Asks for a new code for the same account; the reply is handled by the
        // REQUEST_IDENTIFY_ACCOUNT branch.
        String strUrl = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=VerficationPhoneOrEmail";
        Map<String, String> params = new HashMap<String, String>();
        params.put("value", strUserAccount);
        http.post(strUrl, REQUEST_IDENTIFY_ACCOUNT, params);

        showProgressDlg();
    }

    /**
     * Above zero the countdown is running, zero means it ended and resend is open, and -200 means
     * the reset succeeded.
     */
    private int secondsCount = 120;

    /**
     * Each 1000 message shows the count, decrements it and reposts one second later. From 120 the
     * label shows 120 down to 1, then the plain label with the button enabled, about two minutes
     * in all.
     */
    private Handler timerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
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

    @Override
    public void finish() {
        // RESULT_OK only after a successful reset; otherwise RESULT_CANCELED carries the seconds left so
        // the caller can resume the countdown.
        if (secondsCount == -200) {
            setResult(RESULT_OK);
        } else {
            Intent intent = new Intent();
            // Leaving with 45 seconds left returns 45; leaving after the countdown ended returns
            // 0.
            intent.putExtra(INTENT_RESET_SECONDS, secondsCount);
            setResult(RESULT_CANCELED, intent);
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are dropped so the handler does not update the button after the activity
        // is destroyed.
        timerHander.removeMessages(1000);
        super.onDestroy();
    }
}
