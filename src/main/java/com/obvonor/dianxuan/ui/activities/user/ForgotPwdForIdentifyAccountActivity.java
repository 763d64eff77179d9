/*
 * First step of password recovery. The user enters an account name, the app asks the server for
 * the phone number tied to it, then asks the server to send a verification code to that number. If
 * both succeed, FindPswTActivity opens with the phone and the name. A text watcher keeps the clear
 * icon and the next button in step with whether the field holds text. One progress dialog is shown
 * before the lookup and dismissed by the request callbacks, or on pause and destroy. Both requests
 * go through OkGo to one handler URL, and the action parameter picks the operation.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.DialogUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.widgets.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONObject;

public class ForgotPwdForIdentifyAccountActivity extends BaseActivity {

    private static int REQUEST_IDENTIFY_ACCOUNT = 100;
    private static int REQUEST_ACTIVITY_BACK_RESET_PWD = 101;

    private HttpUtil http;

    private EditText etUserName;
    private Button nextButton;
    private ImageView clean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd_identify_account);

        //将活动添加到数组中
        ObvonorApplication.addDestoryActivity(this,"FindOne");
        dialog = DialogUtils.initDialog(this);
        etUserName = (EditText)findViewById(R.id.etUserName);
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the step: typing one character shows the clear icon
                // and the active button style; deleting back to empty hides the icon and disables
                // the button.
                if(s!=null&&s.length()>0){
                    clean.setVisibility(View.VISIBLE);
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.drawable.btn_red2);
                }else{
                    // INVISIBLE keeps the icon's layout space, so the field's width does not
                    // change as it toggles.
                    clean.setVisibility(View.INVISIBLE);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initViews() {
        // The activity itself is the listener; onClick dispatches on the view id.
        nextButton = (Button)findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);
        clean = (ImageView) findViewById(R.id.rePswClean);
        clean.setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * resetCount drives a countdown in timerHander: each message 1000 shows the count, decrements
     * it and reposts itself one second later. Starting at 120, the label runs from 120 down to 1,
     * then resets and the button is enabled.
     */
    private int resetCount = 120;
    private Handler timerHander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1000){
                if(resetCount > 0){
                    nextButton.setText("下一步(" + resetCount+")");

                    resetCount--;
                    timerHander.sendEmptyMessageDelayed(1000,1000);
                }else{
                    nextButton.setText("下一步");
                    nextButton.setEnabled(true);
                }
            }

            super.handleMessage(msg);
        }
    };

    private void identifyAccount(){
        // The dialog shown here is dismissed by the lookup's callbacks on success or error.
        dialog.show();
        getCellPhone();
    }

    /*
    通过用户名查询用户手机号码
     */
    public void getCellPhone(){
        // The base address comes from the app_url string resource.
        String mUrl = getString(R.string.app_url)+"AppShop/AppShopHandler.ashx";
        OkGo.<String>post(mUrl)
                .params("action","QueryUserCellPhone")
                .params("userName",etUserName.getText().toString())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialog.dismiss();
                        try{
                            // The reply must nest Status, Msg and Data under Result; a missing key
                            // throws, and the catch only logs it, so the user sees no message.
                            JSONObject object = new JSONObject(response.body()).getJSONObject("Result");
                            JSONObject data = object.getJSONObject("Data");
                            if(object.getBoolean("Status")){
                                String cellPhone = data.getString("CellPhone");
                                // An empty phone number ends the flow silently, with no toast and
                                // no second request.
                                if(!TextUtils.isEmpty(cellPhone))
                                    getCode(cellPhone);
                            }else{
                                showToast(object.getString("Msg"));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialog.dismiss();
                    }
                });
    }

    private void getCode(final String phone){
        String mUrl = getString(R.string.app_url)+"AppShop/AppShopHandler.ashx";
        OkGo.<String>post(mUrl)
                .params("action","SendActiveCode")
                .params("sessiondid","")
                .params("mobile",phone)
                .params("template","DefaultCodeInfo")
                .params("mobileRegistered","1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            dialog.dismiss();
                            // The opt getters default a missing Status to false and a missing Msg
                            // to an empty string, so an incomplete reply shows a blank toast.
                            JSONObject codeObject = new JSONObject(response.body()).optJSONObject("Result");
                            boolean status = codeObject.optBoolean("Status",false);
                            String msg = codeObject.optString("Msg");
                            if(status){
                                // The next screen gets both the phone number the code went to and
                                // the account name typed here.
                                Intent intent = new Intent(ForgotPwdForIdentifyAccountActivity.this,FindPswTActivity.class);
                                intent.putExtra("phoneNumber",phone);
                                intent.putExtra("userName",etUserName.getText().toString());
                                startActivity(intent,false);
                            }else{
                                showToast(msg);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialog.dismiss();
                        // On error the raw response body is shown as the toast text.
                        ToastUtil.showTextToast(ForgotPwdForIdentifyAccountActivity.this,response.body());
                    }
                });
    }

    /**
     * Shared by both request chains and the pause and destroy handlers, which dismiss it if it is
     * showing.
     */
    private Dialog dialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog!=null&dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (dialog!=null&dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nextButton:
                // Only length is checked: a 10-character entry shows the format toast, while 11 or
                // more characters of any kind start the lookup.
                if(etUserName.getText().toString().length()<11){
                    showToast("手机号码格式不正确");
                }else{
                    identifyAccount();
                }

                break;
            case R.id.rePswClean:
                // Clearing the text also fires the watcher, which hides the clear icon; the next
                // two lines set the same disabled state.
                etUserName.setText("");
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.red_bg);
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }
}
