/*
 * Lets a signed-in user set a six-character trade password by typing it twice on popup keyboards
 * of the app's own, then posts both entries with the stored session token to the server's
 * ChangeTradePassword action. Each PasswordView gets its own CustomerKeyboard, and a
 * KeyboardClickListener bound to that view forwards key presses and deletes into it, while the
 * system keyboard is suppressed. A success result marks the cached member info as having a trade
 * password and moves on to MainActivity. A logout link, after confirmation, clears the token,
 * member info, WebView cookies and cert count, broadcasts a logged-out event and restarts at the
 * login screen.
 */
package com.obvonor.dianxuan.ui.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ExitApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.events.LoginStatusChangedEvent;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.widgets.CustomerKeyboard;
import com.obvonor.dianxuan.widgets.PasswordView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置支付密码
 */
public class SetPayPwdActivity extends BaseActivity {
    /**
     * One popup keyboard per password view; each is built in initViews with a listener bound to
     * its own view, so keys from keyboard 1 only ever reach pwd_view1.
     */
    CustomerKeyboard customerKeyboard1;
    CustomerKeyboard customerKeyboard2;

    /**
     * Used only by logout, to announce the logged-out state on the default bus.
     */
    protected EventBus eventBus = EventBus.getDefault();

    private TextView tvTitle;
    private LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
    }

    private ImageView imgBack;

    private TextView login_out_tv;

    @Override
    protected void initViews() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // Puts initial focus on the title, so neither password view starts out focused.
        tvTitle.requestFocus();

        final PasswordView passwordView1 = (PasswordView) findViewById(R.id.pwd_view1);
        final PasswordView passwordView2 = (PasswordView) findViewById(R.id.pwd_view2);
        Button btnOK = (Button) findViewById(R.id.btn_ok);
        root = (LinearLayout) findViewById(R.id.root);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        login_out_tv = (TextView) findViewById(R.id.login_out_tv);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        login_out_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });
        //不弹出系统键盘
        passwordView1.setInputType(InputType.TYPE_NULL);
        passwordView2.setInputType(InputType.TYPE_NULL);

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both entries must be equal and the first exactly 6 characters long, which makes
                // the second 6 too; e.g. "123456"/"123456" is posted, while "12345"/"12345" or
                // "123456"/"123457" only shows the error toast.
                if (passwordView1.getText().length() == 6 && passwordView1.getText().toString().equals(passwordView2.getText().toString())) {
                    // The progress dialog is closed again in each of the three callbacks below.
                    showProgressDlg();
                    String uri = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=ChangeTradePassword";
                    Map<String, String> params = new HashMap<>();
                    params.put("password", passwordView1.getText().toString());
                    params.put("againPassword", passwordView2.getText().toString());
                    // The session token from Preferences goes in the form body, next to both
                    // password entries.
                    params.put("sessionid", Preferences.getAccessToken());
                    new HttpUtil(mContext, new HttpUtil.HttpEventListener() {

                        @Override
                        public void OnTimeOut(int requestCode) {
                            showToast(R.string.oper_time_out);
                            closeProgressDlg();
                        }

                        @Override
                        public void OnSuccess(int action, String result) {
                            closeProgressDlg();
                            try {
                                // A parse failure is caught below and shows the unknown-error
                                // toast; a parsed result whose Success is false shows nothing and
                                // leaves this screen open.
                                if (DataParser.getOperationResult1(result).Success) {
                                    // Keeps the locally stored member record in step with the
                                    // server by setting IsSetTradePassWord and saving it back.
                                    UserInfoVo userInfo = Preferences.getMemberinfo();
                                    userInfo.IsSetTradePassWord = true;
                                    Preferences.setMemberinfo(userInfo);
                                    startActivity(new Intent(SetPayPwdActivity.this, MainActivity.class), false);
                                    finish();
                                    showToast("支付密码已完成设置");
                                }
                            } catch (Exception e) {
                                showToast("返回未知错误");
                            }
                        }

                        @Override
                        public void OnError(int action, int statusCode, String errorMsg) {
                            showToast("网络连接或响应超时");
                            closeProgressDlg();
                        }
                    }).post(uri, 100, params);
                } else {
                    showToast("请输入正确的密码");
                }
            }
        });


        // Keyboards are created here but stay hidden until a password view is tapped.
        customerKeyboard1 = new CustomerKeyboard(this, new KeyboardClickListener(passwordView1));
        customerKeyboard2 = new CustomerKeyboard(this, new KeyboardClickListener(passwordView2));
        // When the view reports itself full, both the system input and this view's popup are
        // dismissed, so typing stops at the full length.
        passwordView1.setOnPasswordFullListener(new PasswordView.IOnPasswordFullListener() {
            @Override
            public void onPasswordFull(String password) {
                hideKeyboard();
                customerKeyboard1.dismiss();
            }
        });
        passwordView2.setOnPasswordFullListener(new PasswordView.IOnPasswordFullListener() {
            @Override
            public void onPasswordFull(String password) {
                hideKeyboard();
                customerKeyboard2.dismiss();
            }
        });
        // Tapping a view first hides any system keyboard, then shows that view's popup anchored on
        // the root layout.
        passwordView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                customerKeyboard1.showPopuoWindow(root);
            }
        });
        passwordView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                customerKeyboard2.showPopuoWindow(root);
            }
        });
    }

    /**
     * Hides the system keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise it does nothing, so getCurrentFocus() returning null is never
     * dereferenced.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Nothing to load; all setup happens in initViews.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    //自定义键盘的输入转发到密码框
    private class KeyboardClickListener implements CustomerKeyboard.CustomerKeyboardClickListener {
        /**
         * The one password view this listener writes into, fixed at construction.
         */
        PasswordView passwordView;

        KeyboardClickListener(PasswordView view) {
            passwordView = view;
        }

        @Override
        public void click(String number) {
            // Each key press appends its string to the bound view.
            passwordView.addPassword(number);
        }

        @Override
        public void delete() {
            // Removes the last entered character from the bound view.
            passwordView.deleteLastPassword();
        }
    }


    /**
     * Shows a confirmation dialog; only the positive button signs out, and cancel has a null
     * listener, so it just closes the dialog.
     */
    private void logout() {
        Dialog dlgSignOut = new AlertDialog.Builder(SetPayPwdActivity.this).setTitle(R.string.app_name)
                .setMessage(getString(R.string.dialog_content_sign_out))
                .setPositiveButton(R.string.button_title_ok, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The token is reset to AppUtils.DEFAULT_ACCESS_TOKEN rather than cleared,
                        // and member info is set to null.
                        Preferences.setAccessToken(AppUtils.DEFAULT_ACCESS_TOKEN);
                        Preferences.setMemberinfo(null);
                        // CookieSyncManager is created before CookieManager is used and before
                        // getInstance().sync() further down; session and stored WebView cookies
                        // are both removed.
                        CookieSyncManager.createInstance(getApplicationContext());
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.removeSessionCookie();
                        cookieManager.removeAllCookie();
                        CookieSyncManager.getInstance().sync();

                        Preferences.setCertCount(0);  //签出时判重码数量设置为0

                        eventBus.post(new LoginStatusChangedEvent(false));  //签出时，发送退出事件

                        // The login screen is launched first; then ExitApplication.exit runs and
                        // MainActivity.instance, if set, is finished directly.
                        startActivity(new Intent(SetPayPwdActivity.this, UserLoginActivity.class), false);

                        ExitApplication.getInstance().exit();
                        if (MainActivity.instance != null) {
                            MainActivity.instance.finish();
                        }
                    }
                }).setNegativeButton(
                        getString(R.string.button_title_cancel), null).create();
        // Not cancelable, so back or an outside touch cannot dismiss it; only the two buttons
        // close it.
        dlgSignOut.setCancelable(false);
        dlgSignOut.show();
    }

}
