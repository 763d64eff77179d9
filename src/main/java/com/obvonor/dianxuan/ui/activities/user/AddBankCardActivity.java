/*
 * Binds a bank card in two server steps: a code request, then an application that reuses the
 * returned query id. The holder name, ID number, ID expiry date, card number, phone and SMS code
 * come from typed input or from camera OCR scans. Every text change goes through canSubmit, which
 * debounces into one handler run. That run re-reads all fields, recolors both buttons and, when
 * the card field was edited last, looks the card up to get its type and reserved phone. Get-code
 * posts validateCode, stores the returned queryId in orgQryId and starts a countdown; submit posts
 * applycard with orgQryId, so a successful code request must come first. The OCR token fetched at
 * view setup gates bank card scanning and triggers native quality-control model setup, which
 * onDestroy releases.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.RSAEnAndDecode;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.FileUtil;
import com.obvonor.dianxuan.utils.RecognizeService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state is shared through mutable fields. The click handler, debounce handler, request
 * methods and network callbacks all overwrite the same input strings, and all of them run on the
 * main thread.
 */
public class AddBankCardActivity extends MyBaseActivity {

    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.scan_idcard_front_rlt)
    RelativeLayout scan_idcard_front_rlt;
    @BindView(R.id.scan_idcard_behind_rlt)
    RelativeLayout scan_idcard_behind_rlt;
    @BindView(R.id.scan_bank_rlt)
    RelativeLayout scan_bank_rlt;
    @BindView(R.id.get_verification_code_btn)
    Button get_verification_code_btn;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.card_holder_edt)
    EditText card_holder_edt;
    @BindView(R.id.idcard_no_edt)
    EditText idcard_no_edt;
    @BindView(R.id.bank_card_no_edt)
    EditText bank_card_no_edt;
    @BindView(R.id.phone_edt)
    EditText phone_edt;
    @BindView(R.id.verification_code_edt)
    EditText verification_code_edt;
    @BindView(R.id.idcard_no_period_edt)
    EditText idcard_no_period_edt;

    /**
     * Each TextWatcher records which kind of field changed last. Only EDT_BANK_TYPE lets the
     * debounced handler start a card lookup, and the initial value allows that before anything is
     * edited.
     */
    public static final int EDT_BANK_TYPE = 112;      //正在输入银行卡信息
    public static final int EDT_ELSE_TYPE = 113;      //正在输入其他信息
    private int editType = EDT_BANK_TYPE;

    /**
     * The handler's switch uses the literal 1, so this constant must stay equal to it for
     * debounced messages to be handled.
     */
    final private int RC_SEARCH = 1;
    /**
     * Debounce delay in milliseconds between the last text change and the handler run.
     */
    final private int INTERVAL = 300;

    /**
     * Scratch copies of the inputs with whitespace stripped. convitedCard also writes phone from
     * the lookup response.
     */
    String name,idNo,bankCard,phone,verificationCode,validUntil;

    private Timer timer;
    private TimerTask task;
    /**
     * Remaining countdown seconds. reSend sets it to 60 and each UI tick lowers it by one.
     */
    private int time;

    private AlertDialog.Builder alertDialog;
    /**
     * queryId from the last validateCode response with rcode "0000". It stays null until such a
     * response arrives and is sent as orgQryId by applycard.
     */
    String orgQryId;
    /**
     * Card type from the last successful lookup. While it is null both button checks let the
     * request through; once set, any value other than CARD_TYPE_BIDN blocks them.
     */
    String cardType;

    public static final String CARD_TYPE_BIDN = "01";    //借记卡

    // 识别银行卡请求码
    private static final int REQUEST_CODE_BANKCARD = 111;
    // 识别身份证请求码
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * Re-reads and strips all six fields before dispatching, so every branch validates current
     * values. The pattern "\\s*" removes whitespace anywhere in the string, e.g. "6222 0200 1234"
     * becomes "622202001234".
     */
    @OnClick({R.id.back_rlt, R.id.scan_idcard_front_rlt, R.id.scan_idcard_behind_rlt, R.id.scan_bank_rlt,
            R.id.get_verification_code_btn,R.id.submit_btn})
    public void onViewClick(View view) {

        name = card_holder_edt.getText().toString();
        idNo = idcard_no_edt.getText().toString();
        bankCard = bank_card_no_edt.getText().toString();
        phone = phone_edt.getText().toString();
        verificationCode = verification_code_edt.getText().toString();
        validUntil = idcard_no_period_edt.getText().toString();

        name = name.replaceAll("\\s*", "");             //去除空格
        idNo = idNo.replaceAll("\\s*", "");             //去除空格
        bankCard = bankCard.replaceAll("\\s*", "");     //去除空格
        phone = phone.replaceAll("\\s*", "");           //去除空格
        verificationCode = verificationCode.replaceAll("\\s*", "");
        validUntil = validUntil.replaceAll("\\s*", "");

        switch (view.getId()) {
            case R.id.back_rlt:
                finish();
                break;
            case R.id.scan_idcard_front_rlt:
                // Both ID-card scans return with REQUEST_CODE_CAMERA. onActivityResult tells the
                // sides apart by the "contentType" extra, and the native models are set up in
                // initCameraNativeHelper and released in onDestroy.
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable",
                        true);
                // 设置nativeEnableManual后需手动使用CameraNativeHelper初始化和释放模型
                intent.putExtra("nativeEnableManual",
                        true);
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.scan_idcard_behind_rlt:
                Intent intent1 = new Intent(this, CameraActivity.class);
                intent1.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent1.putExtra("nativeEnable",
                        true);
                // 设置nativeEnableManual后需手动使用CameraNativeHelper初始化和释放模型
                intent1.putExtra("nativeEnableManual",
                        true);
                intent1.putExtra("contentType",
                        "IDCardBack");
                startActivityForResult(intent1, REQUEST_CODE_CAMERA);
                break;
            case R.id.scan_bank_rlt:
                // Only bank card scanning requires the OCR token. The ID-card branches launch the
                // camera without this check.
                if (!checkTokenStatus()) {
                    return;
                }
                Intent intent2 = new Intent(this, CameraActivity.class);
                intent2.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                // The bank card scan omits the native quality-control flags and uses its own
                // request code, so its result goes to RecognizeService.recBankCard.
                intent2.putExtra("contentType", "bankCard");
                startActivityForResult(intent2, REQUEST_CODE_BANKCARD);
                break;
            case R.id.get_verification_code_btn:
                // Checks run in order and stop at the first empty field, with its own toast. The
                // expiry date is not needed to request a code, only to submit.
                if (name.length() == 0) {
                    showToast("持卡人姓名不能为空");
                    return;
                } else if (idNo.length() == 0) {
                    showToast("身份证账号不能为空");
                    return;
                } else if (bankCard.length() == 0) {
                    showToast("储蓄账号不能为空");
                    return;
                } else if (phone.length() == 0) {
                    showToast("手机号不能为空");
                    return;
                } else if (cardType != null && !cardType.equals(CARD_TYPE_BIDN)) {
                    showToast("非借记卡不能开户");
                    return;
                } else {
                    getvalidateCode(); //获取验证码
                }

                break;
            case R.id.submit_btn:
                // Submit requires all six fields, checked in screen order, and then the same card
                // type check as the code request.
                if (name.length() == 0) {
                    showToast("持卡人姓名不能为空");
                    return;
                } else if (idNo.length() == 0) {
                    showToast("身份证账号不能为空");
                    return;
                } else if (validUntil.length() == 0) {
                    showToast("身份证有效日期不能为空");
                    return;
                } else if (bankCard.length() == 0) {
                    showToast("储蓄账号不能为空");
                    return;
                } else if (phone.length() == 0) {
                    showToast("手机号不能为空");
                    return;
                } else if (verificationCode.length() == 0) {
                    showToast("验证码不能为空");
                    return;
                } else if (cardType != null && !cardType.equals(CARD_TYPE_BIDN)) {
                    showToast("非借记卡不能开户");
                    return;
                } else {
                    applycard();    //申请绑卡
                }
                break;
        }
    }

    /**
     * Starts a 60-second resend countdown. The task ticks every second from now, so the button
     * shows "60s" first and is enabled again on the tick where time reaches 0, about 60 s later.
     * Each call cancels any previous Timer and makes a new one.
     */
    private void reSend() {
        // The button is disabled at once, before the first tick, so a second tap cannot start
        // another request during the countdown.
        get_verification_code_btn.setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        // A new Timer is needed because a cancelled Timer cannot schedule tasks again.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks come once per second starting at once: time 60 shows "60s…", and
                        // so on down to 1; the 61st tick, about 60 s later, sees 0 and restores
                        // the button. time then ends at -1.
                        if (time <= 0) {
                            get_verification_code_btn.setBackgroundResource(R.drawable.btn_red2);
                            get_verification_code_btn.setEnabled(true);
                            get_verification_code_btn.setText("获取验证码");
                            // Cancelling stops further ticks. Clearing task tells the debounced
                            // handler the countdown is over, so it may set the ready background
                            // again.
                            task.cancel();
                            task = null;
                        } else {
                            get_verification_code_btn.setBackgroundResource(R.drawable.regist_code_button2);
                            get_verification_code_btn.setText(time + "s后重新发送");
                        }
                        time--;
                    }
                });
            }
        };
        time = 60;
        // Zero initial delay, then a 1000 ms period. The task runs on the Timer thread and
        // forwards each tick to the UI thread.
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void intiView() {
        super.intiView();

        // One builder is kept and reused by every alertText call.
        alertDialog = new AlertDialog.Builder(this);
        // Token setup starts as soon as the view is ready. Until it succeeds, hasGotToken stays
        // false and bank card scanning is refused.
        initAccessToken();
    }

    @Override
    protected void intiData() {
        super.intiData();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // All six watchers act only in afterTextChanged: they mark the edit type, then request a
        // debounced refresh. Changes made by setText from OCR or the lookup go through them too.
        card_holder_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editType = EDT_ELSE_TYPE;
                canSubmit();
            }
        });

        idcard_no_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editType = EDT_ELSE_TYPE;
                canSubmit();
            }
        });
        bank_card_no_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the card number watcher marks EDT_BANK_TYPE, which is what makes the next
                // debounced run look the card up.
                editType = EDT_BANK_TYPE;
                canSubmit();
            }
        });

        phone_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editType = EDT_ELSE_TYPE;
                canSubmit();
            }
        });

        verification_code_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editType = EDT_ELSE_TYPE;
                canSubmit();
            }
        });

        idcard_no_period_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editType = EDT_ELSE_TYPE;
                canSubmit();
            }
        });
    }

    /**
     * Restarts the delay on every call, so a burst of changes leads to one handler run. Four
     * digits typed 100 ms apart give a single run 300 ms after the fourth.
     */
    public void canSubmit() {
        if (mHandler.hasMessages(RC_SEARCH)) {
            mHandler.removeMessages(RC_SEARCH);
        }
        mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;

            switch (what) {
                case 1:
                    name = card_holder_edt.getText().toString();
                    idNo = idcard_no_edt.getText().toString();
                    bankCard = bank_card_no_edt.getText().toString();
                    phone = phone_edt.getText().toString();
                    verificationCode = verification_code_edt.getText().toString();
                    validUntil = idcard_no_period_edt.getText().toString();

                    name = name.replaceAll("\\s*", "");             //去除空格
                    idNo = idNo.replaceAll("\\s*", "");             //去除空格
                    bankCard = bankCard.replaceAll("\\s*", "");     //去除空格
                    phone = phone.replaceAll("\\s*", "");           //去除空格
                    verificationCode = verificationCode.replaceAll("\\s*", "");
                    validUntil = validUntil.replaceAll("\\s*", "");

                    // The lookup starts only when the card field was edited last. Both buttons
                    // stop taking clicks until its callback turns them back on. When a phone
                    // number is filled in, the phone watcher resets editType, so the next run does
                    // not look the card up again.
                    if (bankCard.length() != 0 && editType == EDT_BANK_TYPE) {
                        get_verification_code_btn.setClickable(false);
                        submit_btn.setClickable(false);
                        convitedCard();
                    }
                    // The code button shows ready colors once name, ID, card and phone are all
                    // non-empty.
                    if (name.length() != 0 && idNo.length() != 0 && bankCard.length() != 0 && phone.length() != 0) {
                        // While a countdown task exists, the code button keeps the countdown
                        // background set in reSend. task is reset to null when the countdown ends,
                        // so this branch sets the red background again afterwards.
                        if (task == null) {
                            get_verification_code_btn.setBackgroundResource(R.drawable.button_red_bg);
                        }
                    } else {
                        get_verification_code_btn.setBackgroundResource(R.drawable.next_button_bg);
                    }

                    // Submit shows ready colors only when all six fields are non-empty, matching
                    // the checks in onViewClick.
                    if (name.length() != 0 && idNo.length() != 0 && bankCard.length() != 0 && phone.length() != 0 && verificationCode.length() != 0&& validUntil.length() != 0) {
                        submit_btn.setBackgroundResource(R.drawable.button_red_bg);
                    } else {
                        submit_btn.setBackgroundResource(R.drawable.next_button_bg);
                    }
                    break;
            }
        }
    };

    /**
     * Builds the code request from fresh field values. If the ID number contains a lowercase "x",
     * every one is uppercased, e.g. "11010519491231002x" becomes "…002X". Only when there is no
     * "x" are lowercase "y" letters uppercased.
     */
    public void getvalidateCode(){

        // The dialog is closed in onSuccess, onError and onFinish, so it goes away on every
        // outcome.
        showProgressDlg();

        name = card_holder_edt.getText().toString();
        idNo = idcard_no_edt.getText().toString();
        bankCard = bank_card_no_edt.getText().toString();
        phone = phone_edt.getText().toString();
        verificationCode = verification_code_edt.getText().toString();

        name = name.replaceAll("\\s*", "");             //去除空格
        idNo = idNo.replaceAll("\\s*", "");             //去除空格

        //小写x或y转为大写
        if(idNo.contains("x")){
            idNo = idNo.replaceAll("x","X");
        }else if(idNo.contains("y")){
            idNo = idNo.replaceAll("y","Y");
        }

        bankCard = bankCard.replaceAll("\\s*", "");     //去除空格
        phone = phone.replaceAll("\\s*", "");           //去除空格
        verificationCode = verificationCode.replaceAll("\\s*", "");

        // Each query value is passed through RSAEnAndDecode.rsaEncode. The response body goes
        // through rsaDecode before it is parsed as JSON.
        OkGo.<String>post(app.getAppConfig().RestfulServer +"/Appshop/unionpay/validateCode?priAccNo="+ RSAEnAndDecode.rsaEncode(this,bankCard)
                + "&customerNm=" + RSAEnAndDecode.rsaEncode(this, name)
                + "&certifId=" + RSAEnAndDecode.rsaEncode(this, idNo)
                + "&phoneNo=" + RSAEnAndDecode.rsaEncode(this, phone))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            closeProgressDlg();
                            // When getContext() yields null, the response is dropped: nothing is
                            // parsed, no countdown starts and orgQryId is not set.
                            if (getContext() == null) {
                                return;
                            }
                            JSONObject object = new JSONObject(RSAEnAndDecode.rsaDecode(getContext(), response.body()));
                            String rcode = object.getString("rcode");
                            String desc = object.getString("desc");
                            // "0000" is this endpoint's success code, while the card lookup uses
                            // "000000". Success starts the countdown first, then reads
                            // Data.queryId. If that read throws, the countdown still runs while
                            // orgQryId keeps its old value.
                            if (rcode.equals("0000")) {     //获取验证码成功
                                reSend();
                                orgQryId = object.getJSONObject("Data").getString("queryId");
                            } else {
                                showToast(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDlg();
                        showToast("网络连接或响应超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeProgressDlg();
                    }
                });

    }

    /**
     * Normalizes the same fields as getvalidateCode, plus the expiry date, and sends the orgQryId
     * saved by the last successful code request.
     */
    public void applycard(){

        showProgressDlg();

        name = card_holder_edt.getText().toString();
        idNo = idcard_no_edt.getText().toString();
        bankCard = bank_card_no_edt.getText().toString();
        phone = phone_edt.getText().toString();
        verificationCode = verification_code_edt.getText().toString();
        validUntil = idcard_no_period_edt.getText().toString();

        name = name.replaceAll("\\s*", "");             //去除空格
        idNo = idNo.replaceAll(    "\\s*", "");             //去除空格

        //小写x或y转为大写
        if(idNo.contains("x")){
            idNo = idNo.replaceAll("x","X");
        }else if(idNo.contains("y")){
            idNo = idNo.replaceAll("y","Y");
        }

        bankCard = bankCard.replaceAll("\\s*", "");     //去除空格
        phone = phone.replaceAll("\\s*", "");           //去除空格
        verificationCode = verificationCode.replaceAll("\\s*", "");
        validUntil = validUntil.replaceAll("\\s*", "");


        OkGo.<String>post(app.getAppConfig().RestfulServer +"/Appshop/unionpay/applycard?priAccNo="+ RSAEnAndDecode.rsaEncode(this,bankCard)
        + "&customerNm=" + RSAEnAndDecode.rsaEncode(this, name)
        + "&certifId=" + RSAEnAndDecode.rsaEncode(this, idNo)
        + "&phoneNo=" + RSAEnAndDecode.rsaEncode(this, phone)
        + "&msgCode=" + RSAEnAndDecode.rsaEncode(this, verificationCode)
        + "&orgQryId=" + RSAEnAndDecode.rsaEncode(this, orgQryId)
        + "&validUntil=" + RSAEnAndDecode.rsaEncode(this, validUntil))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            closeProgressDlg();
                            if (getContext() == null) {
                                return;
                            }
                            JSONObject object = new JSONObject(RSAEnAndDecode.rsaDecode(getContext(), response.body()));
                            String rcode = object.getString("rcode");
                            String desc = object.getString("desc");
                            // Only "0000" opens the next screen. Every other parsed result code
                            // also finishes this activity, so the user has to start again.
                            if (rcode.equals("0000")) {     //申卡成功
                                Intent intent = new Intent(AddBankCardActivity.this, UnionPayActivity.class);
                                startActivity(intent);
                                finish();
                            } else if(rcode.equals("8113")){
                                showToast("申卡失败:核对结果未通过");
                                finish();
                            } else if(rcode.equals("8114")){
                                showToast(desc);
                                finish();
                            } else {
                                showToast(desc);
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Network failures here only close the dialog; unlike the code request, no
                    // toast is shown.
                    @Override
                    public void onError(Response<String> response) {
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

    /**
     * Sends the stripped card number through rsaEncode with its third argument set to false. On
     * "000000" it reads data.cardType and data.phoneNo, and it fills the phone field only when the
     * phone is non-empty.
     */
    public void convitedCard() {

        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/unionpay/card")
                .params("cardNo", RSAEnAndDecode.rsaEncode(this, bankCard,false))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Unlike the other callbacks, this one does not return early when
                            // getContext() is null.
                            JSONObject object = new JSONObject(RSAEnAndDecode.rsaDecode(getContext(),response.body()));

                            String rcode = object.getString("rcode");
                            String desc = object.getString("desc");
                            if (rcode.equals("000000")) {     //转换成功
                                JSONObject jsonObject = object.getJSONObject("data");
                                // The stored type gates both buttons through the CARD_TYPE_BIDN
                                // checks in onViewClick.
                                cardType = jsonObject.getString("cardType");   //卡类型
                                // This overwrites the shared phone field as well as the text box,
                                // so the reserved phone replaces whatever the user typed.
                                phone = jsonObject.getString("phoneNo");  //银行预留手机号
                                if(phone != null && !phone.equals("")){
                                    phone_edt.setText(phone);
                                    // Setting the text already runs the phone watcher's canSubmit.
                                    // This extra call only restarts the same 300 ms delay.
                                    canSubmit();
                                }
                            } else {
                                showToast(desc);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The buttons are turned back on here after parsing and again in onFinish,
                        // which also covers the error path where onSuccess never runs.
                        get_verification_code_btn.setClickable(true);
                        submit_btn.setClickable(true);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        get_verification_code_btn.setClickable(true);
                        submit_btn.setClickable(true);
                    }
                });

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Uses strict bounds in window coordinates, so a touch on the edge counts as outside. An
     * EditText at left 40, top 300, 600×100 keeps the keyboard only for 40<x<640 and 300<y<400. A
     * null or non-EditText focus returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }




    //---------------------------------------- 身份证扫描-------------------------------------------

    private boolean hasGotToken = false;

    /**
     * 以license方式初始化OCR并获取token
     */
    private void initAccessToken() {
        // The result arrives through a listener. On error, alertText moves the dialog onto the UI
        // thread.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
                // The native helper is set up only after the token succeeds, because
                // initCameraNativeHelper passes OCR.getInstance(this).getLicense().
                initCameraNativeHelperOnUI();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("licence方式获取token失败", error.getMessage());
            }
        }, getApplicationContext());
    }

    public void initCameraNativeHelperOnUI() {
        // Waits 100 ms on a worker thread, then runs initCameraNativeHelper on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initCameraNativeHelper();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 初始化本地质量控制模型
     */
    public void initCameraNativeHelper() {
        // Codes 10, 11 and 12 get fixed texts, and any other code is shown as its number. The
        // toast goes through the same delayed worker-to-UI path as showToastOnUi.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        final String tempMsg = msg;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(100);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast("本地质量控制初始化错误，错误原因： " + tempMsg);
                                        }
                                    });
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }).start();

                    }
                });
    }

    /**
     * Each call sets a new title and message on the shared builder and shows a fresh dialog. The
     * "确定" button has no listener, so it only dismisses.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    /**
     * Ignores requestCode and checks only the first result: a grant restarts token setup, anything
     * else shows a long toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initAccessToken();
        } else {
            Toast.makeText(getApplicationContext(), "需要android.permission.READ_PHONE_STATE", Toast.LENGTH_LONG).show();
        }

    }

    // 拍照识别结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The recognized text is written to the card field, which marks EDT_BANK_TYPE through its
        // watcher. The debounced run that follows then looks the card up.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            // 银行卡识别
            RecognizeService.recBankCard(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            bank_card_no_edt.setText(result);
                            canSubmit();
                        }
                    });
        }

        // 识别身份证正反面
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // A null data intent skips ID recognition, since the side comes from its "contentType"
            // extra. Every scan writes to the same FileUtil save file, so only the latest image is
            // read.
            if (data != null) {

                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }

            }
        }

    }

    /**
     * 身份证识别
     * @param idCardSide    "front" 正面，"back" 反面
     * @param filePath      图片路径
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Image quality is set to 20 and direction detection is on before the file is sent for
        // recognition.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // The front side fills the ID number and the back side fills the expiry date.
                    // An empty result shows a toast and leaves the field unchanged.
                    if (idCardSide.equals("front")) {     //正面
                        if (result.getIdNumber() != null && !result.getIdNumber().equals("")) {
                            idcard_no_edt.setText("" + result.getIdNumber());
                        } else {
                            showToastOnUi("很抱歉，未识别到身份证号");
                        }


                    } else if (idCardSide.equals("back")) {   //反面
                        if (result.getExpiryDate() != null && !result.getExpiryDate().equals("")) {
                            idcard_no_period_edt.setText("" + result.getExpiryDate());
                        } else {
                            showToastOnUi("很抱歉，无法识别");
                        }
                    }

                    // A refresh is requested after any non-null result, even when no field was
                    // filled.
                    canSubmit();
                }
            }

            @Override
            public void onError(OCRError error) {
                // OCR failures show the SDK's message in a dialog with an empty title.
                alertText("", error.getMessage());
            }
        });
    }

    /**
     * This posts the given message through the same delayed worker-thread path.
     */
    public void showToastOnUi(final String finalMsg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(finalMsg);
                        }
                    });
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Shows a long toast when no token is held yet; the caller stops when this returns false.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }




}
