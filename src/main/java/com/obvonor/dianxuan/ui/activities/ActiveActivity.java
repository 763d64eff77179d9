/*
 * Runs account activation in two steps: the user asks the server for an activation code, enters
 * the six-digit code on the in-app keypad, and once the server accepts it, sets a login password.
 * All three requests go through the single HttpUtil built in initData, and its listener picks the
 * branch from the request code passed to post. secondsCount is shared by the resend countdown
 * handler and finish(): it counts the resend wait down to 0, and it is set to -200 only after a
 * password save succeeds, which finish() turns into RESULT_OK. The logout link clears the stored
 * session and sends the user back to the login screen.
 */
package com.obvonor.dianxuan.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ExitApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.OperationResultVo;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.events.LoginStatusChangedEvent;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.widgets.CustomerKeyboard;
import com.obvonor.dianxuan.widgets.PasswordView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActiveActivity extends BaseActivity {

    /**
     * Stays null until initData runs. Every request on this screen is posted through it, tagged
     * with one of the REQUEST_* codes below.
     */
    private HttpUtil http;
    private CustomerKeyboard customerKeyboard;
    private PasswordView passwordView;

    protected EventBus eventBus = EventBus.getDefault();
    UserInfoVo userInfoVo;

    /**
     * Request codes passed to http.post and read back in OnSuccess to tell the three server calls
     * apart; they only need to be distinct from each other.
     */
    private static int REQUEST_RESET_PWD = 101;
    private static int REQUEST_IDENTIFY_ACCOUNT = 100;
    private static int REQUEST_VERIFY = 102;

    private Button verifyCodeButton;

    public static final String INTENT_RESET_SECONDS = "reset_seconds";

    /**
     * Holds 60 after each successful send and drops by one per handler tick until 0. The value
     * -200 is a marker meaning the password was saved, and finish() checks for it.
     */
    private int secondsCount = 60; // 重新发送验证码秒数

    private LinearLayout verifyLl, firstView;

    private TextView login_out_tv;

    /**
     * Each message 1000 shows the current count, decrements it and reposts itself one second
     * later. Starting from 60 the label runs (60) down to (1); the tick that finds 0 shows plain
     * "重新发送" and re-enables the button, which ends the chain.
     */
    private Handler timerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {// 更新界面
            switch (msg.what) {
                case 1000: // 时间递减通知
                    if (secondsCount > 0) {
                        verifyCodeButton.setText("重新发送(" + secondsCount + ")");
                        secondsCount--;
                        timerHander.sendEmptyMessageDelayed(1000, 1000);
                    } else {
                        verifyCodeButton.setText("重新发送");
                        verifyCodeButton.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active);
    }

    /**
     * Receives clicks only from the views that initViews registers with setOnClickListener(this).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnSave:
                resetPwd();
                break;
            case R.id.getVerifyCodeButton:
                getVerifyCode();
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }

    /**
     * Reads both password fields trimmed, so "abc " and "abc" count as equal. The only checks are
     * that the first field is not empty and that the second field matches it.
     */
    private void resetPwd() {
        String regPwd = ((EditText) findViewById(R.id.etRegPassWord)).getText()
                .toString().trim();
        String regPwdAgain = ((EditText) findViewById(R.id.etRegPassWordAgain))
                .getText().toString().trim();
        if (regPwd.isEmpty()) {
            EditText et = ((EditText) findViewById(R.id.etRegPassWord));// 获得焦点
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.requestFocusFromTouch();

            et.setError(getString(R.string.code_user_login_pwd_error));
            return;
        }

        // An empty second field with a filled first field fails here, so the error is shown on the
        // confirmation field.
        if (!regPwdAgain.equals(regPwd)) {
            EditText et = ((EditText) findViewById(R.id.etRegPassWordAgain));// 获得焦点
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.requestFocusFromTouch();

            et.setError(getString(R.string.code_user_login_pwd_error1));
            return;
        }

        String url = app.getAppConfig().RestfulServer
                + "/AppShop/AppShopHandler.ashx?action=ChangeLoginPassword";
        Map<String, String> map = new HashMap<String, String>();
        map.put("password", regPwd);
        map.put("againPassword", regPwdAgain);
        // The session token identifies the user to the server; no old password is sent.
        map.put("sessionid", Preferences.getAccessToken());

        http.post(url, REQUEST_RESET_PWD, map);
        // The progress dialog is closed by every listener outcome: success, timeout or error.
        showProgressDlg();
    }

    /**
     * Sends only the session id. The countdown and button lock start only when the server reports
     * Status true, not on the click itself.
     */
    private void getVerifyCode() {
        String url = app.getAppConfig().RestfulServer
                + "/AppShop/AppShopHandler.ashx?action=SendActiveCode";
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionid", Preferences.getAccessToken());

        http.post(url, REQUEST_IDENTIFY_ACCOUNT, map);
        showProgressDlg();
    }

    /**
     * Reports the outcome to the caller. A successful save ends with RESULT_OK and no data. Any
     * other exit returns RESULT_CANCELED with the remaining seconds under INTENT_RESET_SECONDS: 60
     * if no code was sent, 42 if back is pressed mid-countdown, or 0 once the wait is over.
     */
    @Override
    public void finish() {
        if (secondsCount == -200) {
            setResult(Activity.RESULT_OK);
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(INTENT_RESET_SECONDS, secondsCount);
            setResult(Activity.RESULT_CANCELED, returnIntent);

        }

        super.finish();
    }

    @Override
    protected void initViews() {

        // The system keyboard is kept hidden because the code is typed on the CustomerKeyboard
        // popup instead.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideKeyboard();

        // Lines further down read userInfoVo.Cellphone directly, so stored member info must be
        // present when this screen opens.
        userInfoVo = Preferences.getMemberinfo();

        this.findViewById(R.id.imgBack).setOnClickListener(this);
        verifyCodeButton = (Button) findViewById(R.id.getVerifyCodeButton);
        verifyCodeButton.setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        verifyLl = (LinearLayout) findViewById(R.id.regPhoneView);

        passwordView = (PasswordView) findViewById(R.id.active_pwd_view);
        // TYPE_NULL stops PasswordView from opening the system keyboard, so digits arrive only
        // through the keypad callbacks.
        passwordView.setInputType(InputType.TYPE_NULL);

        TextView cellPhone = (TextView) findViewById(R.id.cell_phone);

        firstView = (LinearLayout) findViewById(R.id.verify_view);

        TextView phoneNum = (TextView) findViewById(R.id.user_phone_num);

        TextView user_name = (TextView) findViewById(R.id.user_name);

        TextView user_company = (TextView) findViewById(R.id.user_company);

        login_out_tv = (TextView) findViewById(R.id.login_out_tv);
        login_out_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });

        // The "next" step accepts exactly six characters; anything shorter gets a toast and no
        // request. A valid code is posted as REQUEST_VERIFY.
        this.findViewById(R.id.btn_next).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (passwordView.getPwd().length() != 6) {
                            showToast("请输入正确的验证码");
                            return;
                        }
                        String url = app.getAppConfig().RestfulServer
                                + "/AppShop/AppShopHandler.ashx?action=ValidActiveCode";
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("sessionid", Preferences.getAccessToken());
                        map.put("code", passwordView.getPwd());
                        http.post(url, REQUEST_VERIFY, map);
                        showProgressDlg();
                    }
                });
        // Keypad presses are forwarded to PasswordView: a digit appends, delete removes the last
        // one.
        customerKeyboard = new CustomerKeyboard(this,
                new CustomerKeyboard.CustomerKeyboardClickListener() {
                    @Override
                    public void delete() {
                        passwordView.deleteLastPassword();
                    }

                    @Override
                    public void click(String number) {
                        passwordView.addPassword(number);

                    }
                });
        passwordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the keypad popup anchored to the root view and makes sure the system
                // keyboard is not also visible.
                customerKeyboard.showPopuoWindow(findViewById(R.id.root));
                hideKeyboard();
            }
        });
        // When all digits are entered, the popup is dismissed and any system keyboard is hidden,
        // using the same steps as hideKeyboard.
        passwordView.setOnPasswordFullListener(new PasswordView.IOnPasswordFullListener() {
            @Override
            public void onPasswordFull(String pwd) {
                customerKeyboard.dismiss();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    if (getCurrentFocus() != null
                            && getCurrentFocus().getWindowToken() != null) {
                        inputMethodManager.hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

        phoneNum.setText(userInfoVo.Cellphone);

        cellPhone.setText(userInfoVo.Cellphone);

        // The null checks leave the layout's default text in place when the member has no name or
        // company stored.
        if (userInfoVo.realName != null)
            user_name.setText(userInfoVo.realName);
        if (userInfoVo.ComapnyName != null)
            user_company.setText(userInfoVo.ComapnyName);
    }

    @Override
    protected void initData() {
        // One listener serves all three requests. Its code argument is the request code given to
        // post, not an HTTP status.
        http = new HttpUtil(mContext, new HttpUtil.HttpEventListener() {
            @Override
            public void OnTimeOut(int code) {
                showToast(R.string.oper_time_out);
                closeProgressDlg();
            }

            @Override
            public void OnSuccess(int code, String responseString) {
                // The dialog is closed before parsing, so a parse failure cannot leave it on
                // screen.
                closeProgressDlg();

                try {
                    if (code == REQUEST_RESET_PWD) {
                        OperationResultVo vo = DataParser
                                .getOperationResult1(responseString);
                        // On success the local copy of the member is marked active and saved back,
                        // so the rest of the app sees the new state. secondsCount is set to -200
                        // before finish() so that the result sent back is RESULT_OK.
                        if (vo.Success) {
                            showToast("设置密码成功");
                            Intent intent = new Intent(ActiveActivity.this,SetPayPwdActivity.class);
                            secondsCount = -200;
                            userInfoVo.IsActive = true;
                            Preferences.setMemberinfo(userInfoVo);
                            startActivity(intent,false);
                            finish();

                        } else {
                            showToast(vo.Message);
                        }
                    } else if (code == REQUEST_IDENTIFY_ACCOUNT) {
                        // Expects a body like {"Result":{"Status":true}}. A missing key or
                        // non-JSON text throws JSONException, which the catch below shows as a
                        // toast.
                        JSONObject object = new JSONObject(responseString);

                        JSONObject topics = object.getJSONObject("Result");

                        if (topics.getBoolean("Status")) {
                            showToast(R.string.toast_reg_send_verify_code_success);
                            // Restarts the wait at 60 and sends the first tick immediately, so the
                            // label changes at once. The disabled button prevents a second send
                            // until the count reaches 0.
                            secondsCount = 60;
                            timerHander.sendEmptyMessage(1000);
                            verifyCodeButton.setEnabled(false);
                        } else {
                            showToast("发送失败");
                        }

                    } else if (code == REQUEST_VERIFY) {
                        JSONObject object = new JSONObject(responseString);

                        JSONObject topics = object.getJSONObject("Result");

                        if (topics.getBoolean("Status")) {
                            // Hides the code-entry view and shows the password-setting view, so
                            // resetPwd is reachable only after a code is accepted.
                            firstView.setVisibility(View.GONE);
                            verifyLl.setVisibility(View.VISIBLE);
                        } else {
                            showToast("验证码有误");
                        }

                    }
                } catch (HiDataException ex) {
                    showToast(ex.Message);
                } catch (Exception ex) {
                    showToast(ex.getMessage());
                }
            }

            @Override
            public void OnError(int code, int statusCode, String str) {
                showToast("网络连接或响应超时");
                closeProgressDlg();
            }
        });
    }

    /**
     * Asks for confirmation first. On OK it resets the token to AppUtils.DEFAULT_ACCESS_TOKEN,
     * clears member info and all WebView cookies, zeroes the cert count, posts a logged-out event,
     * opens the login screen, then calls ExitApplication's exit and finishes MainActivity if an
     * instance is held.
     */
    private void logout() {
        Dialog signoutDialog = new AlertDialog.Builder(ActiveActivity.this)
                .setTitle(R.string.app_name)
                .setMessage(
                        getString(R.string.dialog_content_sign_out))
                .setPositiveButton(
                        R.string.button_title_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                Preferences
                                        .setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
                                Preferences.setMemberinfo(null);

                                // Cookie同步管理器
                                CookieSyncManager
                                        .createInstance(getApplicationContext());
                                // Cookie管理器
                                CookieManager cookieManager = CookieManager
                                        .getInstance();
                                cookieManager.removeSessionCookie();
                                cookieManager.removeAllCookie();
                                // 同步
                                CookieSyncManager.getInstance().sync();

                                Preferences.setCertCount(0);

                                // Other EventBus subscribers learn of the logout through this
                                // event.
                                eventBus.post(new LoginStatusChangedEvent(false));

                                startActivity(new Intent(ActiveActivity.this,
                                                UserLoginActivity.class),
                                        false);

                                ExitApplication.getInstance().exit();

                                if (MainActivity.instance != null) {
                                    MainActivity.instance.finish();
                                }
                            }
                        }
                )
                .setNegativeButton(getString(R.string.button_title_cancel), null)
                .create();
        // 设置点击框外不会消失
        signoutDialog.setCancelable(false);
        signoutDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHander.removeMessages(1000);
        eventBus.unregister(this);
    }

    /**
     * Does nothing when no view has focus or the focused view has no window token, so it can be
     * called before the layout is attached.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
