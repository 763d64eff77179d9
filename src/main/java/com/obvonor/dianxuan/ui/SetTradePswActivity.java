/*
 * Collects a new payment password twice, checks it locally, and submits it together with the
 * mobile number and verification code received through the launching Intent. initView reads the
 * extras and wires the back button, the complete button and two eye icons. Each eye icon flips one
 * field between masked and plain text through its own flag. setPsw validates the input, shows the
 * loading layer and posts the request tagged with this activity, so onDestroy can cancel it. A
 * successful reply closes this screen and any open ResetTradePswActivity, then shows the server
 * message.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.common.Constants;
import com.obvonor.dianxuan.databinding.ActivitySetTradePswBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;
import com.obvonor.dianxuan.utils.ActivityStackManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 输入新的支付密码
 */
public class SetTradePswActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Cast from getBaseBinding in initView. checkPswType, checkConfirmPswType, onError and
     * onDestroy check it for null before touching views.
     */
    private ActivitySetTradePswBinding binding;
    /**
     * Current visibility of each password field. Both start masked (false), and each is flipped
     * only by its own eye icon.
     */
    private boolean isPswVisible = false;
    private boolean isConfirmPswVisible = false;
    /**
     * Extras from the launching Intent, and either is null if the extra is missing. mobile goes
     * into the request URL, and code is sent as a form parameter.
     */
    private String mobile;
    private String code;

    @Override
    public void initView(Function0<Unit> handler) {
        super.initView(handler);
        // The cast assumes the layout from getLayoutId produced an ActivitySetTradePswBinding.
        binding = (ActivitySetTradePswBinding) getBaseBinding();
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        code = intent.getStringExtra("code");
        binding.layoutHead.titleTv.setText("支付密码");
        binding.layoutHead.backRlt.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
        binding.imgEye1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPswType();
            }
        });
        binding.imgEye2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConfirmPswType();
            }
        });
    }

    /**
     * Toggles the first field. True switches to HideReturnsTransformationMethod with the open-eye
     * icon so the characters show, and false goes back to PasswordTransformationMethod with the
     * closed-eye icon.
     */
    public void checkPswType() {
        if (binding == null) return;
        isPswVisible = !isPswVisible;
        if (isPswVisible) {
            binding.imgEye1.setImageResource(R.mipmap.icon_show_psw);
            binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.imgEye1.setImageResource(R.mipmap.icon_hide_psw);
            binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        binding.edtPassword.postInvalidate();
        // Replacing the transformation method can move the cursor, so it is put back at the end of
        // the text. For "abc" the selection becomes 3.
        Spannable textSpanner = binding.edtPassword.getText();
        if (textSpanner != null)
            Selection.setSelection(textSpanner, textSpanner.length());
    }

    /**
     * Same toggle as checkPswType, applied to the confirmation field with its own flag and icon,
     * so the two fields are shown or hidden independently.
     */
    public void checkConfirmPswType() {
        if (binding == null) return;
        isConfirmPswVisible = !isConfirmPswVisible;
        if (isConfirmPswVisible) {
            binding.imgEye2.setImageResource(R.mipmap.icon_show_psw);
            binding.edtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.imgEye2.setImageResource(R.mipmap.icon_hide_psw);
            binding.edtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        binding.edtConfirmPassword.postInvalidate();
        Spannable textSpanner = binding.edtConfirmPassword.getText();
        if (textSpanner != null)
            Selection.setSelection(textSpanner, textSpanner.length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_trade_psw;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Only the back button and the complete button use this listener;
        // the eye icons have their own.
        switch (v.getId()) {
            case R.id.back_rlt:
                finish();
                break;
            case R.id.tv_complete:
                setPsw();
                break;
        }
    }

    /**
     * Checks run in the order empty, length, match, and the first failure shows its toast and
     * returns before any request is made. Example: "12345" fails the length check, while "123456"
     * with confirmation "123465" fails the match. An empty confirmation is caught by the equals
     * check rather than separately.
     */
    public void setPsw() {
        String password = binding.edtPassword.getText().toString();
        String confirmPassword = binding.edtConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ObvonorApplication.getInstance().showToastView("请输入密码", false, null);
            return;
        }
        if (password.length() < 6) {
            ObvonorApplication.getInstance().showToastView("请输入正确的支付密码", false, null);
            return;
        }
        if (!password.equals(confirmPassword)) {
            ObvonorApplication.getInstance().showToastView("支付密码不一致", false, null);
            return;
        }
        // The loading layer is hidden again in onSuccess, onError or onDestroy.
        showLoadingWithView(binding.layoutLoading);
        // The mobile number is URL-encoded into the query string, while code and tradePassword go
        // in the POST body. The tag lets onDestroy cancel this request, and NO_CACHE sends every
        // submit to the server.
        OkGo.<String>post("https://www.shop.example/Appshop/AppShopHandler.ashx?action=ResetTradePassword&mobile="
                + Uri.encode(mobile))
                .params("code", code)
                .params("tradePassword", password)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancelLoadingWithView(binding.layoutLoading);
                        try {
                            // Expected reply: an object whose Result holds a boolean Status and a
                            // string Msg. A missing Result, a missing Status or unparsable JSON
                            // all end in the generic network-error toast.
                            JSONObject json = new JSONObject(response.body());
                            if (json.has("Result")) {
                                JSONObject result = json.getJSONObject("Result");
                                if (result.has("Status")) {
                                    boolean status = result.getBoolean("Status");
                                    String msg = result.getString("Msg");
                                    if (status) {
                                        finish();
                                        // Also closes ResetTradePswActivity if it is on the stack,
                                        // so the user returns past both password screens.
                                        ActivityStackManager.Companion.getInstance().finishActivity(ResetTradePswActivity.class);
                                        // msg is captured by the Runnable and shown 500 ms later,
                                        // after this activity has been asked to finish.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ObvonorApplication.getInstance().showToastView(msg, true, null);
                                            }
                                        }, 500);
                                    } else {
                                        ObvonorApplication.getInstance().showToastView(msg, false, null);
                                    }
                                } else {
                                    ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                                }
                            } else {
                                ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (binding == null) return;
                        cancelLoadingWithView(binding.layoutLoading);
                        ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(), false, null);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request tagged in setPsw, then hides the loading layer if the
        // binding was ever set.
        OkGo.getInstance().cancelTag(this);
        if (binding != null)
            cancelLoadingWithView(binding.layoutLoading);
    }
}
