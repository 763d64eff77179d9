/*
 * Collects a six-digit payment password and sends it to the server, either as a reset backed by a
 * verification code or as a change backed by the old password. initPre reads the mode and its
 * inputs from the launching intent, and initView wires the show/hide toggle and enables the next
 * button only once six digits are entered. onClick checks the length and calls one of two
 * requests. Each request sets result code 1 and finishes when the response reports success, and
 * leaves the screen open when it does not.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.widgets.ToastUtil;
import com.obvonor.dianxuan.widgets.PayPwdEditText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class NewSetPswActivity extends BaseActivity {

    @BindView(R.id.btnNexts)
    Button btnNexts;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.pay_pwd)
    PayPwdEditText pay_pwd;
    @BindView(R.id.change_img)
    ImageView change_img;
    /**
     * 1 selects the reset path, which uses code. Any other value, including the default of -1,
     * selects the change path, which uses oldPsw.
     */
    private int type;
    private String phoneNum;
    private String code;
    /**
     * Only checked in the reset path: 1 shows a fixed success message, anything else shows the
     * server's Msg.
     */
    private int flag;
    private String oldPsw;
    /**
     * Starts false, so the first tap on the toggle calls setShowPwd(true) and then flips this
     * field to true.
     */
    boolean isHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_psw);

        ButterKnife.bind(this);

        initPre();
        initView();
        initListener();
    }

    private void initListener() {
        btnNexts.setOnClickListener(this);
        backImg.setOnClickListener(this);

        // Comes after setOnClickListener, which makes the view clickable again. The button stays
        // inactive until six digits are entered.
        btnNexts.setClickable(false);
    }

    private void initPre() {
        type = getIntent().getIntExtra("type", -1);
        flag = getIntent().getIntExtra("flag", -1);
        if (type == 1) {
            phoneNum = getIntent().getStringExtra("userName");
            code = getIntent().getStringExtra("code");
        } else if (type == 2) {
            oldPsw = getIntent().getStringExtra("old");
        }

    }

    private void initView() {
        isHide = false;
        pay_pwd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color999999, R.color.color999999, 20);

        change_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHide) {
                    change_img.setImageResource(R.drawable.black_eyes);
                } else {
                    change_img.setImageResource(R.drawable.eyes_icon);
                }
                // Called with the value from before the flip, so the widget and the icon change
                // together on each tap.
                pay_pwd.setShowPwd(!isHide);

                isHide = !isHide;
            }
        });

        pay_pwd.setOnTextChangeListeners(new PayPwdEditText.OnTextChangeListeners() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onChange(String pwd) {
                // Only exactly six characters enable the button; deleting a digit disables it
                // again.
                if (pwd.length() == 6) {
                    btnNexts.setBackground(getResources().getDrawable(R.drawable.button_red_bg));
                    btnNexts.setClickable(true);
                } else {
                    btnNexts.setBackground(getResources().getDrawable(R.drawable.red_bg));
                    btnNexts.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:

                finish();
                break;
            case R.id.btnNexts:
                // Repeats the six-character rule as toast messages before any request is sent.
                if (pay_pwd.getPwdText().length() == 0) {
                    showToast("请输入新的支付密码");
                } else if (pay_pwd.getPwdText().length() < 6) {
                    showToast("支付密码长度不能低于6位数");
                } else {
                    if (type == 1) {
                        setNewPayPsw();
                    } else {
                        setNewPayPsw2();
                    }
                }
                break;
        }
    }

    public void setNewPayPsw() {
        // The reset request sends the verification code from the intent along with the new
        // password and the session token.
        OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "ResetTradePassword")
                .params("tradePassword", pay_pwd.getPwdText().toString())
                .params("code", code)
                .params("sessionid", Preferences.getAccessToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            JSONObject result = jsonObject.getJSONObject("Result");
                            // optBoolean and optString do not throw on missing keys; a missing
                            // Status counts as false and leaves the screen open.
                            boolean status1 = result.optBoolean("Status", false);
                            String msg = result.optString("Msg");
                            if (!status1) {
                                showToast(msg);
                                return;
                            }
                            Intent intent = new Intent();
                            setResult(1, intent);
                            if (flag == 1) {
                                showToast("设置支付密码成功");
                            } else {
                                showToast(msg);
                            }
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Shows the raw response body as the error text.
                        ToastUtil.showTextToast(NewSetPswActivity.this, response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void setNewPayPsw2() {
        // The change request sends the old password instead of a code.
        OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "ModifyTradePassword")
                .params("tradePassword", pay_pwd.getPwdText().toString())
                .params("oldTradePassword", oldPsw)
                .params("sessionid", Preferences.getAccessToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            JSONObject result = jsonObject.getJSONObject("Result");
                            // getBoolean and getString throw when a key is missing. A Result
                            // without Status or Msg skips setResult and finish.
                            boolean status = result.getBoolean("Status");
                            String msg = result.getString("Msg");
                            if (!status) {
                                showToast(msg);
                                return;
                            }
                            Intent intent = new Intent();
                            setResult(1, intent);
                            showToast(msg);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showTextToast(NewSetPswActivity.this, response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
