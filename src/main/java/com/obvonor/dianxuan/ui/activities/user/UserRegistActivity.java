/*
 * Runs phone-number registration in two steps: request an SMS code, then check it against the
 * server before moving to VerifyCodeActivity. Both network actions need isAgree set by the
 * agreement row, and both need a phone entry of at least 11 characters. The shared loading dialog
 * is shown before each POST and dismissed in its callbacks. A successful code request starts a
 * 60-second countdown on the request button, using time, timer and task. Text watchers enable
 * submit only while both inputs are non-empty.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.DialogUtils;
import com.obvonor.dianxuan.widgets.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 说明 用户注册界面
 */
public class UserRegistActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    RelativeLayout imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.verify_code)
    EditText verifyCode;
    @BindView(R.id.getVerifyCode)
    Button getVerifyCode;
    /**
     * Shown before each request and dismissed by each callback, as well as in onPause and
     * onDestroy.
     */
    private Dialog dialog;

    //获取验证码的时间
    private int time;
    //获取验证码的定时器
    private Timer timer;
    /**
     * The countdown step run by timer; the step reads both fields so it can cancel itself and its
     * timer.
     */
    private TimerTask task;
    @BindView(R.id.userNameClean)
    ImageView userNameClean;
    @BindView(R.id.codeClean)
    ImageView codeClean;
    @BindView(R.id.img_agree_register)
    ImageView img_agree_register;
    /**
     * Starts false, so both the code request and submit are refused until the agreement row is
     * tapped once.
     */
    boolean isAgree = false;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_regist);
        ButterKnife.bind(this);
        ObvonorApplication.addDestoryActivity(this, "Regist");
        dialog = DialogUtils.initDialog(this);
        title.setText("用户注册");
        line.setVisibility(View.GONE);
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Submit is enabled only when the phone and code fields both have text; for
                // example, a phone typed with an empty code still gets the disabled red_bg state.
                if (charSequence != null && charSequence.length() > 0) {
                    if (!verifyCode.getText().toString().equals("")) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_red2);
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackgroundResource(R.drawable.red_bg);
                    }
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.red_bg);
                }

                // Shows the phone clear icon only while the field has text; INVISIBLE keeps its
                // layout space.
                if (charSequence != null && charSequence.length() > 0) {
                    userNameClean.setVisibility(View.VISIBLE);
                    if (!verifyCode.getText().toString().equals("")) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_red2);
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackgroundResource(R.drawable.red_bg);
                    }
                } else {
                    userNameClean.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the phone watcher so typing in either field can enable submit; an empty code
        // field hides its clear icon and disables submit.
        verifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null && charSequence.length() > 0) {
                    codeClean.setVisibility(View.VISIBLE);
                    if (!etUserName.getText().toString().equals("")) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_red2);
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackgroundResource(R.drawable.red_bg);
                    }
                } else {
                    codeClean.setVisibility(View.INVISIBLE);
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Draws the unchecked icon at start, matching isAgree's initial false.
        checkAgreeIcon();

        findViewById(R.id.tv_user_agreement_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserRegistActivity.this, WebViewActivity.class);
                // Page address is the app_url string resource plus the page file name; the title
                // extra is empty.
                intent.putExtra("webUrl", getString(R.string.app_url) + "useragreement.html");
                intent.putExtra("webTitle", "");
                startActivity(intent, false);
            }
        });

        findViewById(R.id.tv_privacy_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserRegistActivity.this, WebViewActivity.class);
                intent.putExtra("webUrl", getString(R.string.app_url) + "Privacy.html");
                intent.putExtra("webTitle", "");
                startActivity(intent, false);
            }
        });

        findViewById(R.id.llt_agree_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and redraws, with cert_check_d meaning agreed and
                // cert_check meaning not.
                isAgree = !isAgree;
                checkAgreeIcon();
            }
        });

    }

    public void checkAgreeIcon() {
        if (isAgree) {
            img_agree_register.setImageResource(R.drawable.cert_check_d);
        } else {
            img_agree_register.setImageResource(R.drawable.cert_check);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its task does not keep posting button updates once the screen is
        // gone.
        if (timer != null) timer.cancel();
        if (dialog != null & dialog.isShowing()) dialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the loading dialog whenever the screen leaves the foreground, even if a request is
        // still pending.
        if (dialog != null & dialog.isShowing()) dialog.dismiss();
    }


    @OnClick({R.id.imgBack, R.id.btnLogin, R.id.getVerifyCode, R.id.userNameClean, R.id.codeClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.btnLogin:
                // The agreement check comes before any field check, so without agreement only this
                // toast appears.
                if (isAgree == false) {
                    showToast("请勾选已同意用户协议和隐私政策");
                    return;
                }

                // The phone must be non-empty and at least 11 characters, so a 10-character entry
                // gets the format toast. The code must then be at least 6 characters, so "12345"
                // is rejected without a request.
                if (!etUserName.getText().toString().equals("") && etUserName.getText().toString().length() >= 11) {
                    if (verifyCode.getText().toString().length() < 6) {
                        showToast("验证码错误或失效");
                        break;
                    }
                    // The dialog is dismissed in onSuccess or onError of the request started next.
                    dialog.show();
                    ValidActiveCode();
                } else {
                    showToast("手机号码格式不正确");
                }
                break;
            case R.id.getVerifyCode:
                if (isAgree == false) {
                    showToast("请勾选已同意用户协议和隐私政策");
                    return;
                }
                // The same phone rule applies here, but the code field is not checked when asking
                // for a code.
                if (!etUserName.getText().toString().equals("") && etUserName.getText().toString().length() >= 11) {
                    dialog.show();
                    getCode();
                } else {
                    showToast("手机号码格式不正确");
                }
                break;
            case R.id.userNameClean:
                // Clearing fires the phone watcher, which hides this icon and disables submit.
                etUserName.setText("");
                break;

            case R.id.codeClean:
                // Clearing fires the code watcher, which hides its icon and disables submit.
                verifyCode.setText("");
                break;
        }
    }

    //验证验证码
    private void ValidActiveCode() {
        // Sends action ValidActiveCode with the typed phone and code as form fields to
        // AppShopHandler.ashx under app_url.
        OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "ValidActiveCode")
                .params("mobile", etUserName.getText().toString())
                .params("code", verifyCode.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dialog.dismiss();
                            // The body must be JSON with a Result object. A non-JSON body or a
                            // missing Result throws into the catch, which only prints the trace,
                            // so the user sees no message.
                            JSONObject jsonObject = new JSONObject(response.body()).optJSONObject("Result");
                            // A missing Status counts as failure, so only an explicit true moves
                            // on.
                            boolean status = jsonObject.optBoolean("Status", false);
                            String message = jsonObject.optString("Msg");
                            if (status) {
                                Intent intent = new Intent(UserRegistActivity.this, VerifyCodeActivity.class);
                                // The code and phone are read from the fields when the response
                                // arrives, not when the request was sent.
                                intent.putExtra("code", verifyCode.getText().toString());
                                intent.putExtra("userName", etUserName.getText().toString());
                                startActivity(intent, false);
                            } else {
                                showToast(message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialog.dismiss();
                        // The toast text is the error response's body.
                        ToastUtil.showTextToast(UserRegistActivity.this, response.body());
                    }
                });

    }

    //内部倒计时
    private void reSend() {
        // Disabled for the whole countdown, so no second Timer can be started from this button
        // while one is running.
        getVerifyCode.setEnabled(false);
        //计时器
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, and views may only be changed on the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Counts 60 down to 1 on screen, then at 0 restores the button and cancels
                        // the task and its timer; time ends at -1.
                        if (time <= 0) {
                            getVerifyCode.setBackgroundResource(R.drawable.btn_red2);
                            getVerifyCode.setEnabled(true);
                            getVerifyCode.setText("获取验证码");
                            task.cancel();
                            timer.cancel();
                        } else {
                            getVerifyCode.setBackgroundResource(R.drawable.regist_code_button2);
                            getVerifyCode.setText(time + "s后重新发送");
                        }
                        time--;
                    }
                });
            }
        };
        // Set before scheduling with no delay and a 1000 ms period. The first tick shows 60s at
        // once, and the 61st tick, 60 seconds later, restores the button.
        time = 60;
        timer.schedule(task, 0, 1000);
    }

    //获取验证码的方法
    private void getCode() {
        // Sends action SendActiveCode with the phone and fixed mobileRegistered and template
        // values.
        OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "SendActiveCode")
                .params("mobile", String.valueOf(etUserName.getText().toString()))
                .params("mobileRegistered", "0")
                .params("template", "DefaultCodeInfo")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response.body()).optJSONObject("Result");
                            boolean status = jsonObject.optBoolean("Status", false);
                            String message = jsonObject.optString("Msg");
                            if (status) {
                                showToast(message);
                                // The countdown starts only when Status is true; a failed send
                                // shows Msg and leaves the button enabled.
                                reSend();
                            } else {
                                showToast(message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialog.dismiss();
                        // Error handling matches ValidActiveCode: the dialog is dismissed and the
                        // body is shown as a toast.
                        ToastUtil.showTextToast(UserRegistActivity.this, response.body());
                    }
                });
    }

    @Override
    public void onClick(View view) {

    }
}
