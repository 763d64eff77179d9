/*
 * Verifies the currently bound mobile or email before it can be replaced. The account value and
 * bind type arrive as intent extras. getVerifyCode asks the server to send a code to that account
 * and, on success, starts a 120-second countdown in msgHandler that keeps the request button
 * disabled. submit sends the account with the typed code, and a successful check opens the binding
 * screen for a result. Whatever result comes back is passed to the caller, and this screen then
 * finishes.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.OperationResultVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;

import java.util.HashMap;
import java.util.Map;

/**
 * 更换绑定前的认证.
 */
public class AccountReBindVerifyOldEmailAndPhoneActivity extends BaseActivityWithMenuAndNet {
// ------------------------------------------------------------------------------
    // 常量定义.
    // ------------------------------------------------------------------------------
    /** 绑定类型. */
    public final static String INTENT_PARAM_TYPE = "bind_type";
    /** 邮箱或手机号码. */
    public final static String INTENT_PARAM_ACCOUNT = "account";
    /** 重新绑定成功返回. */
    private final static int REQUEST_BIND_BACK = 1000;
    /** 获取验证码. */
    private final static int REQUEST_GET_VERITY_CODE = 4000;
    /**
     * Request id for checking the typed code; onHttpSuccess uses it, together with
     * REQUEST_GET_VERITY_CODE, to tell the two replies apart.
     */
    private final static int REQUEST_VERIFY_CODE = 4001;
    /**
     * The what-value of one countdown step handled by msgHandler.
     */
    private final static int MSG_TICK = 5000;

// ------------------------------------------------------------------------------
    // 变量和控件.
    // ------------------------------------------------------------------------------
    /** 类型. */
    private int bindType = 1;
    /**
     * The current mobile or email, shown on screen and sent as the value parameter in both
     * requests.
     */
    private String strAccount;

    /** 用于获取验证码的按钮. */
    private Button getVerifyCodeButton;
    /** 倒计时两分钟. */
    private int tickCount = 120;

    /* 验证码输入框 */
    EditText sender;
    /* 提交 */
    Button submitButton;

// ------------------------------------------------------------------------------
    // Activity View 操作
    // ------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_account_rebind_verify_account);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so that no tick updates this activity's button after it
        // is destroyed.
        msgHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMore:
                showMenu(v);
                break;
            case R.id.getVerifyCodeButton:
                getVerifyCode();
                break;
            case R.id.submitButton:
                submit();
                break;
            default:
                break;
        }
    }

// ------------------------------------------------------------------------------
    // 列表项点击处理.
    // ------------------------------------------------------------------------------

    private void submit() {
        // 关闭输入法.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden first, whether or not the code passes the empty check below.
        imm.hideSoftInputFromWindow(this.findViewById(R.id.etRegVerifyCode).getWindowToken(), 0);

        sender = (EditText) findViewById(R.id.etRegVerifyCode);
        String code = sender.getText().toString().trim();
        // An empty code never reaches the server: the field takes focus and shows its inline error
        // instead.
        if (code.isEmpty()) {
            sender.setFocusable(true);
            sender.setFocusableInTouchMode(true);
            sender.requestFocus();
            sender.requestFocusFromTouch();
            sender.setError(getString(R.string.code_user_login_verify_code_error));
            return;
        }

        // Sends the account with the trimmed code; the reply arrives in onHttpSuccess under
        // REQUEST_VERIFY_CODE.
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=ValidVerfication";
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("value", strAccount);
        parameters.put("verifyCode", code);

        http.post(url, REQUEST_VERIFY_CODE, parameters);
        this.showProgressDlg();
    }

    /**
     * 获取验证码.
     */
    private void getVerifyCode() {
        // Only the account value is sent. The countdown starts only when the reply reports
        // success, so a failed request leaves the button enabled for another try.
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=VerficationPhoneOrEmail";
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("value", strAccount);

        http.post(url, REQUEST_GET_VERITY_CODE, parameters);
        this.showProgressDlg();
    }

// ------------------------------------------------------------------------------
    // 绑定回调.
    // ------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result from the binding screen, including a cancel and whatever the request code,
        // is copied to this activity's result before it closes, so the caller gets the binding
        // screen's result code directly.
        super.onActivityResult(requestCode, resultCode, data);
        this.setResult(resultCode);
        this.finish();
    }

// ------------------------------------------------------------------------------
    // UI 操作方法.
    // ------------------------------------------------------------------------------

    @SuppressLint("HandlerLeak")
    private Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick lowers tickCount, shows it on the button and schedules the next tick one
            // second later. At 0 it restores the label, re-enables the button and resets the
            // counter to 120. The immediate first tick shows 119S, and the button is enabled again
            // about 120 seconds later.
            if (msg.what == MSG_TICK) {
                if (tickCount > 0) {
                    tickCount--;

                    getVerifyCodeButton.setText("获取验证码(" + tickCount + "S)");

                    msgHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                } else {
                    getVerifyCodeButton.setText("获取验证码");
                    getVerifyCodeButton.setEnabled(true);
                    tickCount = 120;
                }
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void initViews() {
        //返回
        findViewById(R.id.imgBack).setOnClickListener(this);
        //更多
        findViewById(R.id.imgMore).setOnClickListener(this);
        //提交按钮
        findViewById(R.id.submitButton).setOnClickListener(this);
        //获取验证码按钮.
        getVerifyCodeButton = (Button) findViewById(R.id.getVerifyCodeButton);
        getVerifyCodeButton.setOnClickListener(this);
        //验证码输入框.
        sender = (EditText) findViewById(R.id.etRegVerifyCode);
        //提交按钮
        submitButton = (Button) findViewById(R.id.submitButton);

        sender.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clickability and background follow the text. Before the first edit, the
                // button keeps the clickable state that setOnClickListener gave it, and submit()
                // still rejects an empty code.
                if (s.length() == 0) {
                    submitButton.setClickable(false);
                    submitButton.setBackgroundResource(R.drawable.red_bg);
                } else {
                    submitButton.setClickable(true);
                    submitButton.setBackgroundResource(R.drawable.btn_red2);
                }
            }
        });
        findViewById(R.id.imgMore).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // A missing type defaults to 1, the mobile case; any other value gets the email label.
        bindType = getIntent().getIntExtra(INTENT_PARAM_TYPE, 1);
        strAccount = getIntent().getStringExtra(INTENT_PARAM_ACCOUNT);
        //邮箱或手机号.
        TextView accountTextView = (TextView) findViewById(R.id.accountTextView);
        TextView accountLabelTextView = (TextView) findViewById(R.id.accountLabelTextView);
        EditText emailEditText = (EditText) findViewById(R.id.emailEditText);
        if (bindType == 1) {
            accountLabelTextView.setText("已绑定手机：");
        } else {
            accountLabelTextView.setText("已绑定邮箱：");
        }
        accountTextView.setText(strAccount);
    }

    @Override
    protected void onHttpSuccess(int id, String text) {
        this.closeProgressDlg();
        try {
            // Both replies are parsed into an OperationResultVo, and on failure the server's
            // Message is shown as a toast.
            if (id == REQUEST_GET_VERITY_CODE) {
                OperationResultVo result = DataParser.getOperationResult1(text);
                if (result.Success) {
                    // The button is disabled and the first tick is sent at once, so the label
                    // starts counting down right away.
                    getVerifyCodeButton.setEnabled(false);
                    msgHandler.sendEmptyMessage(MSG_TICK);
                } else {
                    showToast(result.Message);
                }
            } else if (REQUEST_VERIFY_CODE == id) {
                OperationResultVo operationResult = DataParser.getOperationResult1(text);
                if (operationResult.Success) {
                    // Passes oper_type 2 along with the bind type, whereas the account screen's
                    // direct bind sends only bind_type.
                    Intent intent = new Intent(this, AccountBindEmailActivity.class);
                    intent.putExtra("bind_type", bindType);
                    intent.putExtra("oper_type", 2);
                    startActivityForResult(intent, REQUEST_BIND_BACK);
                } else {
                    showToast(operationResult.Message);
                }
            }
        } catch (HiDataException e) {
            // HiDataException carries a message that is shown to the user; any other exception is
            // only logged.
            showToast(e.Message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHttpTimeout(int id) {
        // A timeout or failure only shows a toast and closes the dialog; the countdown is not
        // started.
        showToast(R.string.oper_time_out);
        this.closeProgressDlg();
    }

    @Override
    protected void onHttpFailed(int id, int statusCode, String responseText) {
        showToast("网络连接或响应超时");
        this.closeProgressDlg();
    }
}
