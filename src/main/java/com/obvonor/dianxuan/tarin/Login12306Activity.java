/*
 * Signs a user in to a train-ticket account: the account and password fields are checked for
 * emptiness, then Login12306 posts them to the server's passenger login endpoint. A success code
 * stores both values in Preferences, returns the account to the calling activity with result code
 * 1, and closes; any other code shows the server's description. Two text watchers keep the submit
 * button red only while both fields hold text, and two links open the forgotten-password and
 * question screens.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

//12306的登录界面
public class Login12306Activity extends MyBaseActivity {

    @BindView(R.id.back_img)
    ImageView back_img;
    //账号
    @BindView(R.id.account_edt)
    EditText account_edt;
    //密码
    @BindView(R.id.psw_edt)
    EditText psw_edt;
    //确认
    @BindView(R.id.submit_btn)
    TextView submit_btn;
    //忘记12306密码
    @BindView(R.id.forget_12306_psw_tv)
    TextView forget_12306_psw_tv;
    //忘记12306问题？
    @BindView(R.id.problem_tv)
    TextView problem_tv;

    /**
     * Hold the whitespace-stripped values from the latest Login12306 call; the asynchronous
     * callback reads these fields to store and return the account.
     */
    String account;
    String psw;


    @Override
    protected void intiView() {
        super.intiView();
    }

    @OnClick({R.id.back_img, R.id.forget_12306_psw_tv, R.id.problem_tv, R.id.submit_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.forget_12306_psw_tv:
                startActivity(new Intent(this, Forget12306PswActivity.class));
                break;
            case R.id.problem_tv:
                startActivity(new Intent(this, Forget12306QuestinoActivity.class));
                break;
            case R.id.submit_btn:
                // Only emptiness is checked, so whitespace-only input such as three spaces passes
                // here (length 3) and becomes an empty string in Login12306.
                if (account_edt.length() == 0) {
                    showToast("请输入正确的账号");
                    return;
                }
                if (psw_edt.length() == 0) {
                    showToast("请输入密码");
                    return;
                }
                Login12306();

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login12306;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both watchers apply one rule: the button is red only when this field and the other are
        // non-empty, otherwise next_button_bg. The colour is a hint only, since onViewClick
        // validates again on tap.
        account_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.next_button_bg);
                } else {
                    if (psw_edt.length() != 0) {

                        submit_btn.setBackgroundResource(R.drawable.button_red_bg);
                    } else {
                        submit_btn.setBackgroundResource(R.drawable.next_button_bg);
                    }
                }
            }
        });
        psw_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.next_button_bg);
                } else {
                    if (account_edt.length() != 0) {
                        submit_btn.setBackgroundResource(R.drawable.button_red_bg);
                    } else {
                        submit_btn.setBackgroundResource(R.drawable.next_button_bg);
                    }
                }
            }
        });
    }
    public void Login12306() {
        // The progress dialog is closed in onSuccess, onError and onFinish, so it goes away
        // whatever the outcome.
        showProgressDlg();
        //去掉账号和密码中的空白字符
        account = account_edt.getText().toString();
        // The pattern \\s* matches every run of whitespace, including inner spaces, so ' ab c '
        // becomes 'abc'.
        account = account.replaceAll("\\s*","");
        psw = psw_edt.getText().toString();
        psw = psw.replaceAll("\\s*","");
        // Sends userName and password as request parameters to RestfulServer plus the login path;
        // the callback below runs when the response arrives.
        OkGo.<String>post(app.getAppConfig().RestfulServer + "/Appshop/train/passenger/login").params("userName", account)
                .params("password", psw).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    closeProgressDlg();
                    JSONObject jsonObject = new JSONObject(response.body());
                    // getString throws JSONException if rcode or desc is absent, so a reply
                    // missing either one goes to the catch and shows the generic failure toast.
                    String rcode = jsonObject.getString("rcode");
                    String desc = jsonObject.getString("desc");
                    // Only the exact string 000000 counts as success; any other code displays desc
                    // from the reply.
                    if (rcode.equals("000000")) {
                        //将12306的账号和密码进行存储
                        Preferences.set12306AccountName(account);
                        Preferences.set12306AccountPsw(psw);
                        jsonObject.optJSONObject("data");
                        Intent intent = new Intent();
                        // A caller that started this screen for a result receives the stripped
                        // account under the key 12306MobileNo, with result code 1.
                        intent.putExtra("12306MobileNo", account);
                        setResult(1, intent);

                        finish();
                    } else {
                        showToast(desc);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("登录失败，请稍后重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures land here; only the dialog is closed, and no toast is
                // shown.
                super.onError(response);
                closeProgressDlg();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeProgressDlg();
            }
        });

    }
}
