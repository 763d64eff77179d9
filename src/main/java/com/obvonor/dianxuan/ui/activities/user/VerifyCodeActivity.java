/*
 * Collects a real name, a login password and a six-digit pay password, each typed twice, and
 * submits them with a user name and code taken from the launching Intent to register the user.
 * onCreate binds the views, then buttonChange installs watchers that keep the submit button
 * disabled until all five text fields are non-empty. On submit, onViewClicked validates the inputs
 * in a fixed order; once every check passes it shows the loading dialog and calls regist, whose
 * callbacks dismiss that dialog and either finish the screen or show the server's message. The
 * same click handler also clears fields and toggles password visibility.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.DialogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.regex.Pattern;

import org.json.JSONObject;

/*
 *  描述: 创建交易密码和登陆密码
 *
 */
public class VerifyCodeActivity extends BaseActivity {


    @BindView(R.id.imgBack)
    RelativeLayout imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.rePsw)
    EditText rePsw;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.payPsw)
    EditText payPsw;
    @BindView(R.id.repayPsw)
    EditText repayPsw;
    @BindView(R.id.pswClean)
    ImageView pswClean;
    @BindView(R.id.rePswClean)
    ImageView rePswClean;
    @BindView(R.id.payPswClean)
    ImageView payPswClean;
    @BindView(R.id.repayPswClean)
    ImageView repayPswClean;
    @BindView(R.id.showPwdImageView)
    CheckBox showPwdImageView;
    @BindView(R.id.showrePwdImageView)
    CheckBox showrePwdImageView;
    @BindView(R.id.showPayPswImageView)
    CheckBox showPayPswImageView;
    @BindView(R.id.showrepayPswImageView)
    CheckBox showrepayPswImageView;
    @BindView(R.id.userNameClean)
    ImageView userNameClean;
    /**
     * Filled from the Intent extras "code" and "userName" in onCreate and posted unchanged by
     * regist as the code and userName parameters; getStringExtra leaves a field null when its
     * extra is missing.
     */
    private String code;
    private String userName;
    /**
     * Loading dialog shared by the submit path and both request callbacks; onPause and onDestroy
     * also close it when it is showing.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        // Binding must come before buttonChange and every other use of the view fields, which stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        line.setVisibility(View.GONE);
        title.setText("用户注册");
        buttonChange();
        code = getIntent().getStringExtra("code");
        userName = getIntent().getStringExtra("userName");
        // Created once here, before any click can arrive; onViewClicked and the regist callbacks
        // call show and dismiss on it without a null check.
        dialog = DialogUtils.initDialog(this);
    }

    /*
    *登录键的状态改变
     */
    private void buttonChange() {
        // All five watchers follow one rule: the edited field's new text comes from s, the other
        // four are read from their EditTexts, and the button is enabled with the btn_red2
        // background only when all five are non-empty. For example, with four fields filled,
        // typing the first character of the fifth enables it, and clearing any field disables it
        // again with red_bg.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty field also shows its own clear icon; an empty one hides it with
                // INVISIBLE, which keeps the icon's layout space.
                if (s != null && s.length() > 0) {
                    userNameClean.setVisibility(View.VISIBLE);
                    if (payPsw.getText().toString().equals("") || repayPsw.getText().toString().equals("") || password.getText().toString().equals("") || rePsw.getText().toString().equals("")) {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackgroundResource(R.drawable.red_bg);
                    } else {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_red2);
                    }
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.red_bg);
                    userNameClean.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same rule as the user-name watcher, with pswClean as this field's clear icon.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    pswClean.setVisibility(View.VISIBLE);
                    if (payPsw.getText().toString().equals("") || repayPsw.getText().toString().equals("") || etUserName.getText().toString().equals("") || rePsw.getText().toString().equals("")) {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackgroundResource(R.drawable.red_bg);
                    } else {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_red2);
                    }
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.red_bg);
                    pswClean.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same rule, with rePswClean as the clear icon.
        rePsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    rePswClean.setVisibility(View.VISIBLE);
                    if (payPsw.getText().toString().equals("") || repayPsw.getText().toString().equals("") || password.getText().toString().equals("") || etUserName.getText().toString().equals("")) {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackgroundResource(R.drawable.red_bg);
                    } else {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_red2);

                    }
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.red_bg);
                    rePswClean.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same rule for the pay password, with payPswClean as the clear icon.
        payPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    payPswClean.setVisibility(View.VISIBLE);
                    if (rePsw.getText().toString().equals("") || repayPsw.getText().toString().equals("") || password.getText().toString().equals("") || etUserName.getText().toString().equals("")) {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackgroundResource(R.drawable.red_bg);
                    } else {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_red2);

                    }
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.red_bg);
                    payPswClean.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same rule for the pay confirmation, with repayPswClean as the clear icon.
        repayPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    repayPswClean.setVisibility(View.VISIBLE);
                    if (rePsw.getText().toString().equals("") || payPsw.getText().toString().equals("") || password.getText().toString().equals("") || etUserName.getText().toString().equals("")) {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackgroundResource(R.drawable.red_bg);
                    } else {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.btn_red2);

                    }
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.red_bg);
                    repayPswClean.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Both hooks are empty; all setup for this screen happens in onCreate.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the loading dialog when the activity pauses; the isShowing guard limits the call to a
     * dialog that is actually up.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Empty; clicks reach onViewClicked through the binding class instead.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Returns true only for 6 to 18 ASCII letters and digits containing at least one digit, one
     * lowercase and one uppercase letter. The three lookaheads reject strings made only of digits
     * and uppercase, only of digits and lowercase, or only of letters. For example "Abc123"
     * passes, "abc123" fails the second lookahead, and "Ab1" fails the length.
     */
    public static boolean isAccount(String str) {
        String regex = "(?![0-9A-Z]+$)(?![0-9a-z]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
        return isMatches(str, regex);
    }

    /**
     * Compiles the pattern on each call; matches() requires the whole input to match, not just a
     * prefix.
     */
    private static boolean isMatches(String str, String regex) {
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).matches();
    }

    /**
     * No-argument handler that the binding class attaches to the root view it binds against; its
     * body is empty, so those clicks do nothing.
     */
    @OnClick
    public void onViewClicked() {
    }

    /**
     * Dispatches on the clicked view's id for the eleven ids listed here.
     */
    @OnClick({R.id.imgBack, R.id.btnLogin, R.id.payPswClean, R.id.pswClean, R.id.rePswClean, R.id.repayPswClean, R.id.showPwdImageView, R.id.showrePwdImageView, R.id.showPayPswImageView, R.id.showrepayPswImageView, R.id.userNameClean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in this order, and only the first failure is reported: login password
            // length of 6 to 18 characters, both pay fields six digits, login password equal to
            // its confirmation, pay password equal to its confirmation. For example "abc12" stops
            // at the length check whatever the other fields hold. The equality test is what ties
            // the confirmation field to the login password's length.
            case R.id.btnLogin:
                if (password.getText().length() >= 6 && password.getText().length() <= 18) {
                    // The pay password and its confirmation must each be exactly six digits, as
                    // the message states.
                    if (!payPsw.getText().toString().matches("\\d{6}") || !repayPsw.getText().toString().matches("\\d{6}")) {
                        showToast("支付密码必须为6为纯数字");
                    } else {
                        if (!password.getText().toString().equals(rePsw.getText().toString())) {
                            showToast("登录密码和确认密码不一致");
                        } else {
                            if (!payPsw.getText().toString().equals(repayPsw.getText().toString())) {
                                showToast("支付密码和确认支密不一致");
                            } else {
                                // The loading dialog is shown before the request is sent and
                                // dismissed in the callbacks.
                                dialog.show();
                                regist();
                            }
                        }

                    }
                } else {
                    showToast("密码位数不正确");
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            // Each clear icon empties its field; setText("") fires that field's watcher, which
            // disables the button and hides the icon again.
            case R.id.payPswClean:
                payPsw.setText("");
                break;
            case R.id.pswClean:
                password.setText("");
                break;
            case R.id.rePswClean:
                rePsw.setText("");
                break;
            case R.id.repayPswClean:
                repayPsw.setText("");
                break;
            case R.id.userNameClean:
                etUserName.setText("");
                break;
            // Each visibility toggle picks the visible or hidden password variation from the
            // checkbox's state after the click, then moves the caret to the end of the current
            // text.
            case R.id.showPayPswImageView:
                if (((CheckBox) view).isChecked()) {
                    // Both branches combine TYPE_CLASS_TEXT with a password variation.
                    payPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    payPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Setting the selection on the field's Editable puts the caret after the last
                // character once the input type has changed.
                Editable edit3=payPsw.getText();
                Selection.setSelection(edit3,edit3.length());
                break;
            case R.id.showPwdImageView:
                if (((CheckBox) view).isChecked()) {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                Editable edit=password.getText();
                Selection.setSelection(edit,edit.length());
                break;
            case R.id.showrePwdImageView:
                if (((CheckBox) view).isChecked()) {
                    rePsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    rePsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                Editable edit0=rePsw.getText();
                Selection.setSelection(edit0,edit0.length());
                break;
            case R.id.showrepayPswImageView:
                if (((CheckBox) view).isChecked()) {
                    repayPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    repayPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                Editable edit1=repayPsw.getText();
                Selection.setSelection(edit1,edit1.length());
                break;
        }
    }

    /*
    *注册
     */
    private void regist() {
        // Posts the form to app_url plus the handler path. password and tradePassword are taken
        // from the confirmation fields, which onViewClicked has already found equal to the first
        // entries; realName is the text of etUserName.
        OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")//
                .params("action", "regiester")//
                .params("userName", userName)//
                .params("realName", etUserName.getText().toString())//
                .params("password", rePsw.getText().toString())//
                .params("tradePassword", repayPsw.getText().toString())//
                .params("code", code)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissed before parsing, so the dialog closes whether the parse
                            // succeeds or throws.
                            dialog.dismiss();
                            // A missing "Result" gives null here, so the next line throws. The
                            // catch block then shows a failure toast.
                            JSONObject object = new JSONObject(response.body()).optJSONObject("Result");
                            // Status defaults to false when absent, so such a reply takes the
                            // message-only branch and the screen stays open.
                            boolean status = object.optBoolean("Status", false);
                            String jsonMsg = object.optString("Msg");
                            if (status) {
                                // Only on success: if an entry exists under "Regist" in
                                // ObvonorApplication.destoryMap, destoryActivity closes it before
                                // this screen finishes.
                                if (ObvonorApplication.destoryMap.get("Regist") != null) {
                                    ObvonorApplication.destoryActivity("Regist");
                                }
                                finish();
                                showToast(jsonMsg);
                            } else {
                                showToast(jsonMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("注册失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure dismisses the dialog and shows a failure
                        // message.
                        dialog.dismiss();
                        showToast("注册失败，请检查网络");
                    }
                });
    }
}
