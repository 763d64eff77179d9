/*
 * Shows the signed-in user's bound email and mobile in masked form, and leads to the binding,
 * rebinding, password-change and logout actions. initData sets both values to empty and getData
 * posts the session token to the server. onHttpSuccess either stores the returned email and mobile
 * and calls updateUI, or records an error flag and message that then block the bind actions. The
 * bind actions open a direct-bind screen when the value is empty and a verify-old-value screen
 * otherwise, both with REQUEST_BIND_BACK. A RESULT_OK return calls getData again so the display
 * refreshes.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ExitApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.events.LoginStatusChangedEvent;
import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenuAndNet;
import com.obvonor.dianxuan.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 账户管理界面.
 */
public class AccountManagerActivity extends BaseActivityWithMenuAndNet {
// ------------------------------------------------------------------------------
    // 常量定义.
    // ------------------------------------------------------------------------------

    /** 绑定成功之后返回到本页. */
    private final static int REQUEST_BIND_BACK = 1000;
    /** 获取邮箱和手机. */
    private final static int REQUEST_GET_EMAIL_AND_MOBILE = 5000;

// ------------------------------------------------------------------------------
    // 变量和控件.
    // ------------------------------------------------------------------------------

    /** 绑定的手机号码. */
    private String accountMobile;
    /** 绑定的邮箱. */
    private String accountEmail;
    /** 用于显示手机号码的控件. */
    private TextView mobileTextView;
    /** 用于显示邮箱的控件. */
    private TextView emailTextView;
    /** 用户没有绑定手机时的提示. */
    private TextView mobileHintTextView;
    /** 用户没有绑定邮箱时的提示. */
    private TextView emailHintTextView;
    /** 绑定邮箱和手机需要验证旧的，保存是否获取数据错误. */
    private boolean hasError = false;
    /** 获取数据错误时的提示信息. */
    private String errorMsg = "";

// ------------------------------------------------------------------------------
    // Activity View 操作
    // ------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Only the layout is set here; listeners and view fields are wired in initViews, and the
        // first server request is issued from initData.
        setContentView(R.layout.activity_account_manager);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the handled ids are the ones initViews registers this activity
        // on, and any other id falls to the empty default.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMore:
                showMenu(v);
                break;
            case R.id.logoutButton:
                logout();
                break;
            case R.id.modifyPwdItem:
                //修改登陆密码
                Intent intent2 = new Intent(this, WebViewActivity.class);
                // Both password items open the same WebViewActivity and differ only in the URL
                // passed as the webUrl extra, which comes from the app configuration.
                intent2.putExtra("webUrl", app.getAppConfig().getModifyPwd());
                startActivity(intent2);
                break;
            case R.id.modifyDealItem:
                //修改交易密码
                Intent intent3 = new Intent(this, WebViewActivity.class);
                intent3.putExtra("webUrl", app.getAppConfig().getModifyDeal());
                startActivity(intent3);
                break;
            case R.id.bindEmailItem:
                bindEmail();
                break;
            case R.id.bindMobileItem:
                bindMobile();
                break;
            default:
                break;
        }
    }

    /**
     *  退出登录.
     */
    private void logout() {
        // The cancel button has no listener, so it only dismisses the dialog and nothing is
        // cleared; all sign-out work happens in the confirm handler.
        Dialog logoutDialog = new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setMessage(getString(R.string.dialog_content_sign_out))
                .setPositiveButton(R.string.button_title_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 重置访问令牌.
                        Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
                        // 清除用户信息.
                        Preferences.setMemberinfo(null);
                        // 清除所有cookie.
                        CookieSyncManager.createInstance(getApplicationContext());
                        // Cookies are removed through CookieManager and then flushed with
                        // CookieSyncManager, whose instance must be created first by
                        // createInstance above, or getInstance would throw.
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.removeSessionCookie();
                        cookieManager.removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                        // 清零备单条数.
                        Preferences.setCertCount(0);
                        // 发送登录状态改变的消息（退出）.
                        eventBus.post(new LoginStatusChangedEvent(false));
                        // The login screen is started before ExitApplication.exit() runs and
                        // before MainActivity is finished.
                        startActivity(new Intent(AccountManagerActivity.this, UserLoginActivity.class), false);
                        ExitApplication.getInstance().exit();

                        // MainActivity.instance is a static reference that can be null, so it is
                        // checked before that screen is finished.
                        if (MainActivity.instance != null) {
                            MainActivity.instance.finish();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.button_title_cancel), null).create();
        // Not cancelable, so the back key and outside touches do not dismiss it; the user has to
        // pick one of the two buttons.
        logoutDialog.setCancelable(false);
        logoutDialog.show();
    }

    private void bindMobile() {
        // After a failed GetCellPhoneAndEmail reply has set hasError, both bind actions only toast
        // the server's message and do not navigate.
        if (hasError) {
            showToast(errorMsg);
            return;
        }
        // bind_type 1 is the mobile case here, while bindEmail uses 2. With no mobile bound the
        // direct-bind screen opens; with one bound, the old number must first be verified and is
        // passed as the account extra.
        if (accountMobile == null || accountMobile.isEmpty()) {
            Intent intent = new Intent(this, AccountBindEmailActivity.class);
            intent.putExtra("bind_type", 1);
            startActivityForResult(intent, REQUEST_BIND_BACK);
        } else {
            Intent intent = new Intent(this, AccountReBindVerifyOldEmailAndPhoneActivity.class);
            intent.putExtra(AccountReBindVerifyOldEmailAndPhoneActivity.INTENT_PARAM_TYPE, 1);
            intent.putExtra(AccountReBindVerifyOldEmailAndPhoneActivity.INTENT_PARAM_ACCOUNT, accountMobile);
            startActivityForResult(intent, REQUEST_BIND_BACK);
        }
    }

    private void bindEmail() {
        if (hasError) {
            showToast(errorMsg);
            return;
        }
        // Same branching as bindMobile but with bind_type 2: an empty email goes straight to
        // binding, and an existing one goes to the verify-old-value screen first.
        if (accountEmail == null || accountEmail.isEmpty()) {
            Intent intent = new Intent(this, AccountBindEmailActivity.class);
            intent.putExtra("bind_type", 2);
            startActivityForResult(intent, REQUEST_BIND_BACK);
        } else {
            Intent intent = new Intent(this, AccountReBindVerifyOldEmailAndPhoneActivity.class);
            intent.putExtra(AccountReBindVerifyOldEmailAndPhoneActivity.INTENT_PARAM_TYPE, 2);
            intent.putExtra(AccountReBindVerifyOldEmailAndPhoneActivity.INTENT_PARAM_ACCOUNT, accountEmail);
            startActivityForResult(intent, REQUEST_BIND_BACK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from one of the bind flows reloads email and mobile; cancelled
        // results and other request codes leave the shown values unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (REQUEST_BIND_BACK == requestCode) {
                getData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateUI() {
        // Both values are non-null here: initData sets them to empty strings, and optString in
        // onHttpSuccess returns an empty string for a missing key.
        if (accountEmail.isEmpty()) {
            emailHintTextView.setText(R.string.lbl_unbind_email);
        } else {
            String nameAddress = accountEmail.substring(0, accountEmail.indexOf("@"));
            if (nameAddress.length() > 4) {
                String str1 = nameAddress.substring(0, nameAddress.length() - 4) + "****";

                emailTextView.setText(str1 + accountEmail.substring(nameAddress.length()));
            } else {
                // Takes as many stars as the local part has characters, so the masked text keeps
                // its length; for example, ab becomes **.
                String nn = "****".substring(0, nameAddress.length());
                emailTextView.setText(nn + accountEmail.substring(nameAddress.length()));
            }
            emailHintTextView.setText(R.string.lbl_bind_email);
        }
        if (accountMobile.isEmpty()) {
            mobileHintTextView.setText(R.string.lbl_unbind_mbile);
        } else {
            // Keeps the first 3 characters and everything from index 7 on, and masks indexes 3 to
            // 6; 12345678901 shows as 123****8901.
            mobileTextView.setText(accountMobile.substring(0, 3) + "****" + accountMobile.substring(7));
            mobileHintTextView.setText(R.string.lbl_bind_mbile);
        }
    }

// ------------------------------------------------------------------------------
    // 工具方法.
    // ------------------------------------------------------------------------------

    /**
     * 获取数据.
     */
    private void getData() {
        // The token goes as SessionID. The reply is matched by REQUEST_GET_EMAIL_AND_MOBILE in
        // onHttpSuccess, and the progress dialog shown below is closed there or in onHttpTimeout
        // or onHttpFailed.
        String url = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=GetCellPhoneAndEmail";
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("SessionID", Preferences.getAccessToken());

        http.post(url, REQUEST_GET_EMAIL_AND_MOBILE, parameters);
        this.showProgressDlg();
    }

// ------------------------------------------------------------------------------
    // UI 操作方法.
    // ------------------------------------------------------------------------------

    @Override
    protected void initViews() {
        //返回
        findViewById(R.id.imgBack).setOnClickListener(this);
        //更多
        findViewById(R.id.imgMore).setOnClickListener(this);
        //退出登录.
        findViewById(R.id.logoutButton).setOnClickListener(this);
        //绑定手机.
        findViewById(R.id.bindMobileItem).setOnClickListener(this);
        //绑定邮箱.
        findViewById(R.id.bindEmailItem).setOnClickListener(this);
        //修改登录密码.
        findViewById(R.id.modifyPwdItem).setOnClickListener(this);
        //修改交易密码.
        findViewById(R.id.modifyDealItem).setOnClickListener(this);
        //手机号码.
        mobileTextView = (TextView) findViewById(R.id.mobileTextView);
        mobileHintTextView = (TextView) findViewById(R.id.mobileHintTextView);
        //邮箱.
        emailTextView = (TextView) findViewById(R.id.emailTextView);
        emailHintTextView = (TextView) findViewById(R.id.emailHintTextView);
        // The menu button gets its listener above but is then hidden, so it does not appear on
        // this screen.
        findViewById(R.id.imgMore).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Empty defaults make updateUI and the bind actions treat both accounts as unbound until a
        // server reply replaces them.
        accountEmail = "";
        accountMobile = "";
        getData();
    }

    @Override
    protected void onHttpSuccess(int id, String text) {
        // The dialog is closed before the id check, so every successful response dismisses it.
        this.closeProgressDlg();
        if (id == REQUEST_GET_EMAIL_AND_MOBILE) {
            JSONTokener tokener = new JSONTokener(text);
            try {
                JSONObject jsonObject = (JSONObject) tokener.nextValue();
                // Status is trimmed and compared ignoring case, so FALSE or " false" counts as
                // failure, while any other value, including a missing one, counts as success. The
                // error text comes from the top-level Msg, but the data comes from the Result
                // object.
                if (jsonObject.getJSONObject("Result").optString("Status").trim().equalsIgnoreCase("false")) {
                    hasError = true;
                    errorMsg = jsonObject.optString("Msg");
                } else {
                    accountEmail = jsonObject.getJSONObject("Result").optString("email");
                    accountMobile = jsonObject.getJSONObject("Result").optString("cellphone");
                    updateUI();
                }
            } catch (JSONException e) {
                // A malformed reply or a missing Result object only logs the stack trace; the
                // stored values, hasError and the display stay as they were.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onHttpTimeout(int id) {
        // A timeout only shows a toast and closes the dialog; hasError is not set, so the bind
        // actions keep working with the current values.
        showToast(R.string.oper_time_out);
        this.closeProgressDlg();
    }

    @Override
    protected void onHttpFailed(int id, int statusCode, String responseText) {
        // Every failure shows the same fixed text, whatever the status code or response body.
        showToast("网络连接或响应超时");
        this.closeProgressDlg();
    }
}
