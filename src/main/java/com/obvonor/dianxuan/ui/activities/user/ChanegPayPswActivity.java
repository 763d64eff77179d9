/*
 * Collects a six-character payment password and posts it to the server's ModifyTradePassword
 * action along with the stored session id. On a successful reply it opens NewSetPswActivity for
 * result. The entry widget's change callback enables the next button only at exactly six
 * characters, and an eye icon toggles whether the characters are shown. When the launched screen
 * returns data for request 1, this screen sets result 1 and closes, so its own caller learns the
 * flow has finished.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Intent;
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

public class ChanegPayPswActivity extends BaseActivity {

    @BindView(R.id.btnNexts)
    Button btnNexts;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.pay_pwd)
    PayPwdEditText pay_pwd;
    /**
     * True once the last eye tap called setShowPwd(true); initView starts it at false, and every
     * tap flips it.
     */
    boolean isHide;
    @BindView(R.id.change_img)
    ImageView change_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaneg_pay_psw);
        ButterKnife.bind(this);
        // All three run after bind, because they use the bound view fields.
        initPre();
        initView();
        initListener();
    }

    private void initView() {
        isHide = false;

        pay_pwd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color999999, R.color.color999999, 20);

        change_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon and the visibility flip together: from false, a tap sets eyes_icon,
                // calls setShowPwd(true) and makes isHide true, and a second tap reverses all
                // three.
                if (isHide) {
                    change_img.setImageResource(R.drawable.black_eyes);
                } else {
                    change_img.setImageResource(R.drawable.eyes_icon);
                }

                pay_pwd.setShowPwd(!isHide);
                isHide = !isHide;

            }
        });

        // Back and next clicks both go through this activity's onClick, which switches on the view
        // id.
        backImg.setOnClickListener(this);
    }

    private void initListener() {
        btnNexts.setOnClickListener(this);
        // The button starts unclickable, and the listener below is the only thing that turns it
        // on.
        btnNexts.setClickable(false);

        pay_pwd.setOnTextChangeListeners(new PayPwdEditText.OnTextChangeListeners() {
            @RequiresApi(api = 16)
            @Override
            public void onChange(String str) {
                // Only a length of exactly 6 enables the button; deleting one of six characters
                // drops to 5 and switches back to red_bg and unclickable.
                if (str.length() == 6) {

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNexts:
                // An empty entry and a short entry get different toasts; only a length of 6 or
                // more reaches yanzheng.
                if (pay_pwd.getPwdText().length() == 0) {
                    showToast("请输入新的支付密码");
                    return;
                }
                if (pay_pwd.getPwdText().length() < 6) {
                    showToast("支付密码长度不能低于6位数");
                    return;
                }
                yanzheng();
                break;
            case R.id.backImg:
                finish();
                break;
        }
    }

    /**
     * 验证原支付密码
     */
    private void yanzheng() {
        // Sends a form POST to the app_url resource joined with the handler path; each empty
        // boolean array passes no replace flag to OkGo.
        OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "ModifyTradePassword", new boolean[0])
                .params("tradePassword", pay_pwd.getPwdText().toString(), new boolean[0])
                .params("oldTradePassword", pay_pwd.getPwdText().toString(), new boolean[0])
                .params("sessionid", Preferences.getAccessToken(), new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Expects a reply shaped like {"Result":{"Status":bool,"Msg":string}};
                            // bad JSON or a missing key throws, and the catch below prints the
                            // trace and shows the user a toast.
                            JSONObject object = new JSONObject(response.body());
                            JSONObject result = object.getJSONObject("Result");
                            boolean status = result.getBoolean("Status");
                            String msg = result.getString("Msg");
                            if (status) {
                                // type 2 and the entered text as "old" go to the next screen, and
                                // request code 1 is what onActivityResult checks.
                                Intent intent = new Intent(ChanegPayPswActivity.this, NewSetPswActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("old", pay_pwd.getPwdText().toString());
                                startActivityForResult(intent, 1);
                            } else {
                                showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a failed request, the response body is shown as a short toast.
                        ToastUtil.showTextToast(ChanegPayPswActivity.this,response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any return from request 1 that carries data closes this
        // screen with result 1, while a return with null data keeps it open.
        if (requestCode == 1 && data != null) {
            setResult(1, new Intent());
            finish();
        }
    }

    @Override
    protected void initViews() {

    }

    private void initPre() {
    }

    @Override
    protected void initData() {

    }

}
