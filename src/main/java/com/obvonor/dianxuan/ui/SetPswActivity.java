/*
 * Final step of the password change. The mobile and code verified on an earlier screen arrive as
 * intent extras. Two eye icons toggle whether the password and confirmation fields show plain
 * text. setPsw checks the input locally, then posts the mobile, code and password to
 * ResetLoginPassword. On success the screen either returns a logged-in user to the earlier flow or
 * sends a logged-out user to LoginActivity.
 */
package com.obvonor.dianxuan.ui;

import android.content.Intent;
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
import com.obvonor.dianxuan.databinding.ActivitySetPswBinding;
import com.obvonor.dianxuan.ui.base.BaseActivity;
import com.obvonor.dianxuan.utils.ActivityStackManager;
import com.obvonor.dianxuan.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPswActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySetPswBinding binding;
    /**
     * Both flags start false, so the first tap on an eye icon switches its field to plain text.
     */
    private boolean isPswVisible=false;
    private boolean isConfirmPswVisible=false;
    private String mobile;
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_psw;
    }

    @Override
    public void initView(Function0<Unit> function0) {
        super.initView(function0);
        binding=(ActivitySetPswBinding)getBaseBinding();
        if (binding==null)return;
        Intent intent=getIntent();
        mobile=intent.getStringExtra("mobile");
        // Either value is null when its extra is absent, and setPsw sends both as they are.
        code=intent.getStringExtra("code");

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
     * Flips isPswVisible and swaps the icon and transformation method for the password field only.
     * The confirm field has its own flag and method.
     */
    public void checkPswType() {
        if (binding==null)return;
        isPswVisible=!isPswVisible;
        if (isPswVisible) {
            binding.imgEye1.setImageResource(R.mipmap.icon_show_psw);
            // HideReturnsTransformationMethod shows the characters as typed, and
            // PasswordTransformationMethod masks them.
            binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.imgEye1.setImageResource(R.mipmap.icon_hide_psw);
            binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        binding.edtPassword.postInvalidate();

        // Putting the cursor back at the end of the text keeps typing at the end after the
        // transformation method is swapped.
        Spannable text = binding.edtPassword.getText();
        if (text != null) {
            Selection.setSelection(text, text.length());
        }

    }

    /**
     * Same toggle as checkPswType, driven by isConfirmPswVisible and applied to the confirmation
     * field.
     */
    public void checkConfirmPswType() {
        if (binding==null)return;
        isConfirmPswVisible=!isConfirmPswVisible;
        if (isConfirmPswVisible) {
            binding.imgEye2.setImageResource(R.mipmap.icon_show_psw);
            binding.edtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.imgEye2.setImageResource(R.mipmap.icon_hide_psw);
            binding.edtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        binding.edtConfirmPassword.postInvalidate();

        Spannable text = binding.edtConfirmPassword.getText();
        if (text != null) {
            Selection.setSelection(text, text.length());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_rlt:
                finish();
                break;
            case R.id.tv_complete:
                setPsw();
                break;
        }
    }

    /**
     * Checks run in order: empty, shorter than 6, then mismatch. Only the first failure is shown.
     * Example: "12345" stops at the length check, while "123456" against "123457" stops at the
     * mismatch.
     */
    public void setPsw(){
        // binding is not null-checked here. setPsw is only reached through the click listener that
        // initView attaches after its own null check.
        String password=binding.edtPassword.getText().toString();
        String passwordConfirm=binding.edtConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(password)){
            ObvonorApplication.getInstance().showToastView("请输入密码",false,null);
            return;
        }
        if (password.length()<6){
            ObvonorApplication.getInstance().showToastView("请输入正确的登录密码",false,null);
            return;
        }
        if (!password.equals(passwordConfirm)){
            ObvonorApplication.getInstance().showToastView("登录密码不一致",false,null);
            return;
        }
        showLoadingWithView(binding.layoutLoading);
        OkGo.<String>post("https://www.shop.example/Appshop/AppShopHandler.ashx?action=ResetLoginPassword")
                .params("mobile",mobile)
                .params("code",code)
                .params("password",password)
                .tag(this)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancelLoadingWithView(binding.layoutLoading);
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            if (jsonObject.has("Result")){
                                JSONObject resultObj=jsonObject.getJSONObject("Result");
                                if (resultObj.has("Status")){
                                    boolean status=resultObj.getBoolean("Status");
                                    String msg=resultObj.getString("Msg");
                                    if (status){
                                        // A logged-in user returns to the earlier flow. Otherwise
                                        // the user has to log in with the new password.
                                        if (SpUtils.isLogin()){
                                            finish();
                                            // ValidCodeActivity is closed too, so going back does
                                            // not return to the code-verification step.
                                            ActivityStackManager.Companion.getInstance().finishActivity(ValidCodeActivity.class);
                                            // new Handler() binds to the main looper, because this
                                            // callback runs there. The success toast appears 500
                                            // ms later, after the screens have closed.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ObvonorApplication.getInstance().showToastView(msg,true,null);
                                                }
                                            },500);
                                        }else {
                                            // The activity stack is trimmed through
                                            // ActivityStackManager before LoginActivity is started
                                            // and this screen finishes itself.
                                            ActivityStackManager.Companion.getInstance().finishOthersActivity(RegisterInputInfoActivity.class);
                                            Intent intent=new Intent();
                                            intent.setClass(SetPswActivity.this,LoginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }else {
                                        // A refusal from the server shows its own message, and
                                        // both fields keep their contents so the user can retry.
                                        ObvonorApplication.getInstance().showToastView(msg,false,null);
                                    }
                                }else {
                                    ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                                }
                            }else {
                                ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (binding==null)return;
                        cancelLoadingWithView(binding.layoutLoading);
                        ObvonorApplication.getInstance().showToastView(Constants.INSTANCE.getNETWORK_ERROR(),false,null);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels only the pending OkGo requests tagged by this screen, so requests started
        // by other screens keep running.
        OkGo.getInstance().cancelTag(this);
        if (binding != null)cancelLoadingWithView(binding.layoutLoading);
    }
}
