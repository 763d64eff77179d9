/*
 * Screen for binding or rebinding a mobile number or an email to the logged-in account. initData
 * reads the intent extras into bindType and operaType, which pick the title, hint, input type and
 * the check applied to the account field. getVerifyCode checks the account and posts a request for
 * a code; on success, onHttpSuccess disables the code button and starts a 120-second countdown
 * driven by MSG_TICK messages on msgHandler. submit checks both fields and posts the bind request
 * with the session token; on success the screen returns RESULT_OK and finishes. Text watchers
 * toggle the submit button whenever either field changes.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.OperationResultVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：绑定邮箱或手机
 */

public class AccountBindEmailActivity extends BaseActivityWithMenuAndNet {
    /**
     * Assigned in initViews and toggled by both text watchers.
     */
    Button submitButton;
    /**
     * Verification-code field, read by the account field's watcher to decide whether submit is
     * enabled.
     */
    EditText currentInput;

    EditText accountEditText;
    private Button getVerifyCodeButton;
    //INTENT参数 绑定手机传
    public static final String INTENT_PARAM_TYPE = "bind_type";
    /**
     * Only changes the title and hint; both bind and rebind post to the same endpoint with the
     * same parameters.
     */
    public static final String INTENT_PARAM_OPERATION_TYPE = "oper_type";
    /**
     * Request ids let onHttpSuccess tell the code response apart from the bind response.
     */
    private final static int REQUEST_GET_VERITY_CODE = 1000;

    private final static int REQUEST_BIND_EMAIL_OR_MOBILE = 1001;
    private final static int MSG_TICK = 5000;
    /**
     * Every branch tests only for 1, so any other value is treated as email.
     */
    private int bindType = 1;//默认1 手机 0 邮箱
    private int operaType = 1;//默认1 初次绑定 0 换绑
    /**
     * Seconds left before the code can be requested again; it goes back to 120 when a countdown
     * ends, so each new countdown runs the full length.
     */
    private int tickCount = 120;

    /**
     * Each MSG_TICK removes one second and schedules the next tick. The first tick is sent with no
     * delay: at 0 s it shows 119, at 119 s it shows 0, and the tick at 120 s takes the else branch
     * and restores the button.
     */
    private Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TICK) {
                if (tickCount > 0) {
                    tickCount--;
                    getVerifyCodeButton.setText("获取验证码(" + tickCount + "S)");
                    // Re-posting itself every 1000 ms keeps the countdown running until tickCount
                    // reaches 0.
                    msgHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                } else {
                    getVerifyCodeButton.setText("获取验证码");
                    getVerifyCodeButton.setEnabled(true);
                    // Reset here, not when the request is sent, so the next successful code
                    // request starts again from 120.
                    tickCount = 120;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bind_email);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the handler does not update the button after the activity is
        // destroyed.
        msgHandler.removeMessages(MSG_TICK);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getVerifyCodeButton:
                getVerifyCode();
                break;
            case R.id.submitButton:
                submit();

                break;
            case R.id.imgMore:
                // imgMore is hidden in initViews, so this branch cannot be reached while the view
                // stays hidden.
                showMenu(v);
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }

    private void submit() {
        // Hides the soft keyboard using the account field's window token before the checks show
        // any error.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText editTextFeedbackContent = (EditText) findViewById(R.id.emailEditText);
        imm.hideSoftInputFromWindow(editTextFeedbackContent.getWindowToken(), 0);

        EditText input = (EditText) findViewById(R.id.emailEditText);
        String text = input.getText().toString().trim();

        // The account must match the format chosen by bindType. This mirrors the check in
        // getVerifyCode, so both requests accept the same input.
        if (bindType == 1) {
            if (!StringUtil.isMobileNo(text)) {
                // Making the field focusable and focusing it lets the setError popup appear at
                // that field.
                input.setFocusable(true);
                input.setFocusableInTouchMode(true);
                input.requestFocus();
                input.requestFocusFromTouch();
                input.setError(getString(R.string.code_user_login_phone_error));
                return;
            }
        } else {
            if (!StringUtil.isEmail(text)) {
                input.setFocusable(true);
                input.setFocusableInTouchMode(true);
                input.requestFocus();
                input.requestFocusFromTouch();
                input.setError(getString(R.string.code_user_login_email_error));
                return;
            }
        }

        input = (EditText) findViewById(R.id.etRegVerifyCode);
        String verifyCode = input.getText().toString().trim();

        // The code is only checked for being non-empty; whether it is correct is left to the
        // server.
        if (verifyCode.isEmpty()) {
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            input.requestFocus();
            input.requestFocusFromTouch();
            input.setError("验证码不能为空");
            return;
        }

//SessionID	会话标识
//value	邮箱或手机号码
//verifyCode	验证码
// /AppShop/AppShopHandler.ashx?action=BindPhoneOrEmail
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=BindPhoneOrEmail";
        // Posted parameters: the session token, the account value and the code.
        Map<String, String> map = new HashMap<>();
        // Ties the binding to the current login session.
        map.put("SessionID", Preferences.getAccessToken());

        map.put("value", text);
        map.put("verifyCode", verifyCode);
        // The response is routed to onHttpSuccess with this id, where success finishes the screen.
        http.post(url, REQUEST_BIND_EMAIL_OR_MOBILE, map);
        // Closed again in onHttpSuccess, onHttpTimeout or onHttpFailed.
        showProgressDlg();

    }

    /**
     * //  邮件或手机验证码 获取
     */
    private void getVerifyCode() {

        // Same keyboard hiding and account check as submit, so an invalid account never reaches
        // the server.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText editTextFeedbackContent = (EditText) findViewById(R.id.emailEditText);
        imm.hideSoftInputFromWindow(editTextFeedbackContent.getWindowToken(), 0);

        EditText input = (EditText) findViewById(R.id.emailEditText);
        String text = input.getText().toString().trim();

        if (bindType == 1) {
            if (!StringUtil.isMobileNo(text)) {
                input.setFocusable(true);
                input.setFocusableInTouchMode(true);
                input.requestFocus();
                input.requestFocusFromTouch();
                input.setError(getString(R.string.code_user_login_phone_error));
                return;
            }
        } else {
            if (!StringUtil.isEmail(text)) {
                input.setFocusable(true);
                input.setFocusableInTouchMode(true);
                input.requestFocus();
                input.requestFocusFromTouch();
                input.setError(getString(R.string.code_user_login_email_error));
                return;
            }
        }
        //value	邮箱地址或手机号码
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=VerficationPhoneOrEmailNoValid";
        Map<String, String> map = new HashMap<>();

        // Only the account value is sent; this request carries no session token.
        map.put("value", text);
        // On success, onHttpSuccess locks the button and starts the countdown; the button stays
        // enabled until then.
        http.post(url, REQUEST_GET_VERITY_CODE, map);
        showProgressDlg();
    }

    @Override
    protected void initViews() {
        //头部
        findViewById(R.id.imgBack).setOnClickListener(this);
        // The listener is attached, but this same view is set to GONE at the end of this method.
        findViewById(R.id.imgMore).setOnClickListener(this);

        //提交btn
        findViewById(R.id.submitButton).setOnClickListener(this);

        //获取验证码btn
        getVerifyCodeButton = (Button) findViewById(R.id.getVerifyCodeButton);
        // The button is kept in a field because the handler and onHttpSuccess change its text and
        // enabled state.
        getVerifyCodeButton.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.submitButton);
        accountEditText = (EditText) findViewById(R.id.emailEditText);
        // Both fields must be assigned before the watchers below run, because each watcher reads
        // the other field.
        currentInput = (EditText) findViewById(R.id.etRegVerifyCode);

        // 账号和验证码都不为空时才可提交
        accountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is clickable only when both fields hold at least one character; it is
                // checked again on every edit of either field.
                if (s.length() != 0 && currentInput.getText().length() != 0) {
                    submitButton.setClickable(true);
                    submitButton.setBackgroundResource(R.drawable.btn_red2);
                } else {
                    submitButton.setClickable(false);
                    submitButton.setBackgroundResource(R.drawable.red_bg);
                }
            }
        });

        currentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the account watcher, so the button state is right whichever field is
                // edited last.
                if (s.length() != 0 && accountEditText.getText().length() != 0) {
                    submitButton.setClickable(true);
                    submitButton.setBackgroundResource(R.drawable.btn_red2);
                } else {
                    submitButton.setClickable(false);
                    submitButton.setBackgroundResource(R.drawable.red_bg);
                }
            }
        });

        //头部
        findViewById(R.id.imgMore).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        //初始化查看类型
        bindType = getIntent().getIntExtra(INTENT_PARAM_TYPE, 1);
        // If an extra is missing it defaults to 1, meaning a first-time mobile binding.
        operaType = getIntent().getIntExtra(INTENT_PARAM_OPERATION_TYPE, 1);

        // accountEditText is used below, so initViews must already have assigned it.
        TextView titleText = (TextView) findViewById(R.id.tvTitle);
        TextView labelText = (TextView) findViewById(R.id.accountLabelTextView);
        if (bindType == 1) {

            labelText.setText("　　手机：");

            if (operaType == 1) {
                titleText.setText(R.string.bind_mobile);
                accountEditText.setHint(R.string.hint_mobile);
            } else {
                titleText.setText(R.string.rebind_mobile);
                accountEditText.setHint(R.string.rehint_mobile);
            }

            // Phone input type brings up a numeric keypad for the mobile number.
            accountEditText.setInputType(InputType.TYPE_CLASS_PHONE);

        } else {
            labelText.setText("　　邮箱：");

            if (operaType == 1) {
                titleText.setText(R.string.bind_email);
                accountEditText.setHint(R.string.hint_email);
            } else {
                titleText.setText(R.string.rebind_email);
                accountEditText.setHint(R.string.rehint_email);
            }

            // Email input type shows a keyboard that has the @ key at hand.
            accountEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    @Override
    protected void onHttpSuccess(int reqId, String result) {
        // Closed first, so the dialog goes away even if parsing throws below.
        closeProgressDlg();
        try {
            // 获取验证码
            if (reqId == REQUEST_GET_VERITY_CODE) {

                // Both request types get the same result object holding a success flag and a
                // message.
                OperationResultVo resultVo = DataParser.getOperationResult1(result);
                if (resultVo.Success) {
                    // Disabled before the first tick, so the code cannot be requested again until
                    // the countdown restores it.
                    getVerifyCodeButton.setEnabled(false);
                    // Sent with no delay, so the button shows 119 seconds at once.
                    msgHandler.sendEmptyMessage(MSG_TICK);

                } else {
                    // On failure the button stays enabled, so the user can retry straight away.
                    showToast(resultVo.Message);

                }

            }
            //绑定邮箱或手机
            else if (REQUEST_BIND_EMAIL_OR_MOBILE == reqId) {

                OperationResultVo resultVo = DataParser.getOperationResult1(result);

                // The server message is shown whether or not binding succeeded.
                showToast(resultVo.Message);

                // RESULT_OK tells the calling screen that the binding changed; on failure the user
                // stays here to correct the input.
                if (resultVo.Success) {
                    // 返回通知
                    setResult(RESULT_OK);
                    finish();
                }
            }
        } catch (HiDataException e) {
            // Parsing errors of this type carry a message that is shown to the user.
            showToast(e.Message);
        } catch (Exception ex) {
            // Any other error is only logged, so the screen stays open with no message.
            ex.printStackTrace();
        }
    }

    @Override
    protected void onHttpTimeout(int reqId) {
        // Both the timeout and the failure handler close the dialog that the request opened.
        showToast(R.string.oper_time_out);
        closeProgressDlg();
    }

    @Override
    protected void onHttpFailed(int reqId, int ret, String errorMsg) {
        // Every failure shows the same fixed text; ret and errorMsg are not shown to the user.
        showToast("网络连接或响应超时");
        closeProgressDlg();
    }
}
