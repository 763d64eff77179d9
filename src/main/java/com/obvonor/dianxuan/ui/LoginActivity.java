/*
 * Login screen: checkLogin requires a non-empty account and password plus the ticked agreement
 * box, shows a loading overlay and posts the password to the login endpoint with the account in
 * the query. On success, login reads either an error message or a Result user, using its session
 * id as the token and the Set-Cookie value up to the first ';' as the cookie. If consent is
 * already stored, both are saved, OkGo is reinitialised and toMain opens HomeActivity; otherwise a
 * consent dialog decides. Requests are tagged with the activity so onDestroy and a back press
 * while loading can cancel them.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.bean.UserBean;
import com.obvonor.dianxuan.common.Constants;
import com.obvonor.dianxuan.databinding.ActivityLoginBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;
import com.obvonor.dianxuan.utils.ActivityStackManager;
import com.obvonor.dianxuan.utils.SpUtils;
import com.obvonor.dianxuan.widgets.PrivacyPolicyDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/*
login
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initView and null if the base binding was missing. Most methods return early when it
     * is null, but the success callback uses it directly.
     */
    private ActivityLoginBinding binding;

    /**
     * Holds the on-screen agreement checkbox only, which gates checkLogin. The consent saved after
     * login is read separately through SpUtils.isAgree.
     */
    private boolean isAgree = false;

    //密码是否显示
    private boolean isPswVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Function0<Unit> call) {
        super.initView(call);
        binding = (ActivityLoginBinding) getBaseBinding();
        if (binding == null) {
            return;
        }

        binding.tvLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.layoutAgree.setOnClickListener(this);
        binding.imgEye.setOnClickListener(this);
        binding.tvAgree.setOnClickListener(this);
        binding.tvPolicy.setOnClickListener(this);

        // Reset and redrawn so the checkbox always starts unticked when the view is set up.
        isAgree = false;
        checkAgreeStatus();

        binding.edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Both watchers apply the same rule, each reading the other field, so the button
                // is selected only when both fields have text, whichever field changed last.
                if (s.length() != 0 && binding.edtPassword.getText().length() != 0) {
                    binding.tvLogin.setSelected(true);
                } else {
                    binding.tvLogin.setSelected(false);
                }
            }
        });


        binding.edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This mirrors the account watcher; with only one of the two watchers, clearing
                // that other field would leave the button selected.
                if (s.length() != 0 && binding.edtAccount.getText().length() != 0) {
                    binding.tvLogin.setSelected(true);
                } else {
                    binding.tvLogin.setSelected(false);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

        // When isFastClick() returns true, the tap is dropped for every button handled here, not
        // just login.
        if (isFastClick()) {
            return;
        }

        if (v.getId() == R.id.tv_login) {

            checkLogin();

        } else if (v.getId() == R.id.tv_register) {

            Intent intent = new Intent(this, RegisterActivity.class);
            startActivity(intent);


        } else if (v.getId() == R.id.layout_agree) {

            // Toggling only flips the flag and redraws the icon; its effect comes later, through
            // the check in checkLogin.
            isAgree = !isAgree;

            checkAgreeStatus();

        } else if (v.getId() == R.id.img_eye) {

            isPswVisible = !isPswVisible;

            checkPswType();
        } else if (v.getId() == R.id.tv_agree) {

            //跳转用户协议
            toAgreementAndPrivacy("https://www.shop.example/useragreement.html");

        } else if (v.getId() == R.id.tv_policy) {

            toAgreementAndPrivacy("https://www.shop.example/Privacy.html");

        } else if (v.getId() == R.id.tv_forget_password) {

            Intent intent = new Intent(this, ForgetPswActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Redraws the checkbox icon from isAgree; it must be called after every change to isAgree, or
     * the icon will no longer match the flag.
     */
    public void checkAgreeStatus() {
        if (binding == null) {
            return;
        }

        if (isAgree) {
            binding.iconAgree.setImageResource(R.mipmap.icon_agree);
        } else {
            binding.iconAgree.setImageResource(R.mipmap.icon_not_agree);
        }
    }

    public void checkPswType() {
        if (binding == null) {
            return;
        }

        // HideReturnsTransformationMethod shows the password as plain text, while
        // PasswordTransformationMethod masks it.
        if (isPswVisible) {
            binding.imgEye.setImageResource(R.mipmap.icon_show_psw);
            binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.imgEye.setImageResource(R.mipmap.icon_hide_psw);
            binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        binding.edtPassword.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = binding.edtPassword.getText();
        if (charSequence != null) {
            // This cast holds because an EditText's text is an Editable, which is Spannable.
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }


    public void checkLogin() {

        if (binding == null) {
            return;
        }

        // The checks run in order: account, then password, then agreement. The first failure shows
        // its toast and returns before the loading overlay appears.
        String account = binding.edtAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ObvonorApplication.getInstance().showToastView("请输入账号", false, null);
            return;
        }

        String password = binding.edtPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ObvonorApplication.getInstance().showToastView("请输入密码", false, null);
            return;
        }

        if (!isAgree) {
            ObvonorApplication.getInstance().showToastView("请先勾选用户协议", false, null);
            return;
        }

        // The overlay is removed in onSuccess or onError, or by a back press that cancels the
        // request.
        showLoadingWithView(binding.layoutLoading);

        //登录
        String authUrl = "https://www.shop.example/Appshop/AppShopHandler.ashx?action=login&userName="
                + Uri.encode(account);

        // The account goes into the query string through Uri.encode, so a space becomes %20, while
        // the password is sent as a POST form parameter.
        login(authUrl, password);

    }


    public void login(String url, String password) {
        PostRequest<String> request = OkGo.<String>post(url).params("password", password);
        // Tagging with this activity lets cancelTag(this) abort the request; NO_CACHE means every
        // attempt goes to the network.
        request.tag(this).cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Hiding the overlay before parsing means every branch below, the JSON exception
                // included, leaves it closed.
                cancelLoadingWithView(binding.layoutLoading);

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    //获取cookie
                    String setCookie = response.getRawResponse().header("Set-Cookie");
                    // The cookie stays empty when the header is missing.
                    String cookie = "";
                    if (!TextUtils.isEmpty(setCookie)) {
                        // The cookie is cut at the first ';', so "sid=abc; Path=/" becomes
                        // "sid=abc"; without a ';' the whole value is kept.
                        int end = setCookie.indexOf(";");
                        cookie = end >= 0 ? setCookie.substring(0, end) : setCookie;
                    }
                    // ErrorResponse is checked before Result. A body with neither key gives no
                    // toast and no navigation.
                    if (jsonObject.has("ErrorResponse")) {
                        String errorMsg = jsonObject.getJSONObject("ErrorResponse").getString("ErrorMsg");
                        showToast(errorMsg);
                    } else if (jsonObject.has("Result")) {
                        Gson gson = new Gson();
                        // getString returns the Result value as JSON text, which Gson then maps
                        // onto UserBean.
                        UserBean userBean = gson.fromJson(jsonObject.getString("Result"), UserBean.class);
                        if (userBean == null) {
                            showToast(Constants.INSTANCE.getNETWORK_ERROR());
                            return;
                        }

                        // The session id is the token, and an empty one is treated as a failed
                        // login.
                        String token = userBean.getSessionid();
                        if (TextUtils.isEmpty(token)) {
                            showToast(Constants.INSTANCE.getNETWORK_ERROR());
                            return;
                        }

                        //判断是否同意用户协议隐私政策
                        if (SpUtils.isAgree()) {
                            // The token and cookie are saved before OkGo is reinitialised and
                            // before navigation, the same order the dialog's agree action uses.
                            SpUtils.setUserToken(token);
                            SpUtils.setUserCookie(cookie);
                            //重新初始化okgo
                            ObvonorApplication.getInstance().initOkGo();
                            //登陆成功后跳转到主界面
                            toMain();
                        } else {
                            showAgreeDialog(token, cookie);
                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON, or an ErrorResponse without ErrorMsg, ends
                    // here with the generic network-error toast.
                    showToast(Constants.INSTANCE.getNETWORK_ERROR());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                if (binding == null) {
                    return;
                }
                // The overlay is closed first, then the generic error toast is shown.
                cancelLoadingWithView(binding.layoutLoading);
                ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Aborts any login request still running for this activity.
        OkGo.getInstance().cancelTag(this);
    }

    public void toMain() {
        // Activities other than LoginActivity are finished first; finish() below then closes this
        // one after HomeActivity starts.
        ActivityStackManager.Companion.getInstance().finishOthersActivity(LoginActivity.class);
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        startActivity(intent);
        // The logged-in flag is set before this screen finishes.
        SpUtils.setIsLogin(true);
        finish();
    }


    @Override
    public void onBackPressed() {
        //当前页面处于加载中，则取消请求
        if (binding != null && isLoading()) {
            // While loading, back only cancels the overlay and the request; a second press leaves
            // the screen.
            cancelLoadingWithView(binding.layoutLoading);
            OkGo.getInstance().cancelTag(this);
            return;
        }
        super.onBackPressed();
    }


    /**
     * showAgreeDialog 同意政策条款协议
     */
    public void showAgreeDialog(String token, String cookie) {
        //显示用户协议弹窗
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
        //同意
        dialog.setYesOnclickListener("同意", () -> {
            // Agreeing saves the token, cookie and consent flag, so a later login skips this
            // dialog through SpUtils.isAgree.
            dialog.dismiss();
            SpUtils.setUserToken(token);
            SpUtils.setUserCookie(cookie);
            SpUtils.setIsAgree(true);
            //重新初始化okgo
            ObvonorApplication.getInstance().initOkGo();
            //登陆成功后跳转到主界面
            toMain();

        });
        //不同意
        dialog.setNoOnclickListener("不同意", () -> {
            // Declining saves only the token, without cookie or consent, then finishes all
            // activities.
            SpUtils.setUserToken(token);
            dialog.dismiss();
            ActivityStackManager.Companion.getInstance().finishAllActivity();
        });
        dialog.setAgreementClick(() -> {
            // The agreement and privacy links open pages without dismissing the dialog, so the
            // user returns to it.
            toAgreementAndPrivacy("https://www.shop.example/useragreement.html");
        });
        dialog.setPrivacyClick(() -> {
            toAgreementAndPrivacy("https://www.shop.example/Privacy.html");
        });

        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            // The first back-key event is consumed, so back cannot dismiss the dialog; any other
            // key, or a repeat, passes on.
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                // 拦截返回键
                return true;
            } else {
                return false;
            }
        });
        dialog.show();
    }
    /**
     * 根据不同的url，跳转到不同的webview
     */

    public void toAgreementAndPrivacy(String url) {
        Intent intent = new Intent(this, MyWebViewActivity.class);
        // The page to load is passed under the extra key "url".
        intent.putExtra("url", url);
        startActivity(intent);
    }

}
