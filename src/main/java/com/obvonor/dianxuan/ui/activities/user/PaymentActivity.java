/*
 * Lets a user pay a transaction to a named payee, reading the transaction number, payee name and
 * an optional fixed amount from the launching Intent, and either showing that amount read-only or
 * letting the user type one. Each edit of the amount is debounced through mHandler and then
 * reaches queryMarker. queryMarker asks the server for a promotion and stores couponInfo,
 * offstAmt, discount and isRandom in fields. Pressing submit opens a bottom popup with a custom
 * keypad. Once PayEditText reports a finished password, payment() uses those stored promotion
 * fields to compute the amounts, posts the encrypted request and, on success, opens
 * UnionPaymentSuccessActivity.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.RSAEnAndDecode;
import com.obvonor.dianxuan.tarin.Utils.Keyboard;
import com.obvonor.dianxuan.tarin.Utils.PayEditText;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.DeviceUtils;
import com.obvonor.dianxuan.utils.MoneyValueFilter;
import com.obvonor.dianxuan.utils.NetWorkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends MyBaseActivity {
    private final int RC_SEARCH = 1;
    private final int INTERVAL = 300;
    /**
     * queryMarkerHandler posts RC_SEARCH delayed by INTERVAL ms, so only the last edit within 300
     * ms reaches queryMarker. The handler is created while the activity is constructed, so
     * queryMarker runs on that same thread and can update views.
     */
    private Handler mHandler = new Handler () { //输入停顿后再查询优惠信息，避免频繁请求;
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                queryMarker ();
            }
        }
    };

    /**
     * Set only in payment(). It is empty when no discount applies, otherwise the typed amount
     * before the discount, and is sent both to the server and to the success screen.
     */
    private String origTxnAmt;// 订单原始金额
    /**
     * Starts as the Intent extra. queryMarker overwrites it with the field text, and payment()
     * replaces it with the amount after discount.
     */
    private String txnAmt;// 订单实际金额
    /**
     * Discount string from the last promotion query, reset to "0" when none applies; it is
     * forwarded unchanged to the success screen.
     */
    String offstAmt="0";// 优惠金额
    /**
     * Numeric form of offstAmt. payment() tests discount == 0 to decide whether to send an
     * original amount.
     */
    double discount = 0;// 优惠金额
    String descs = "";
    String typeName = "";
    /**
     * Coupon data from the last promotion query, empty when none applies. payment() turns null
     * into an empty string and URL-encodes it before encrypting.
     */
    private String couponInfo;
    private String txnNo;
    private String payeeInfo_name;
    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.pay_to_person_tv)
    TextView pay_to_person_tv;
    @BindView(R.id.money_edt)
    EditText money_edt;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @OnClick({R.id.back_rlt,R.id.submit_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_rlt:
                finish ();
                break;
            case R.id.submit_btn:
                // Only emptiness is checked here, so any non-empty text that MoneyValueFilter let
                // through opens the keypad popup.
                if (money_edt.length() == 0) {
                    showToast ("请输入金额");
                    return;
                }

                showPopupWindow(submit_btn);
                break;
        }
    }
    @BindView(R.id.discount_tv)
    TextView discount_tv;
    /**
     * False only after a successful promotion query whose type is not "DD01". It chooses whether
     * discount_tv also shows the discounted total.
     */
    private boolean isRandom;
    @Override
    protected void intiView() {
        super.intiView ();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        isRandom = true;
        txnNo =  getIntent ().getStringExtra ("txnNo");
        payeeInfo_name = getIntent ().getStringExtra ("payeeInfo_name");
        txnAmt = getIntent ().getStringExtra ("txnAmt");
        pay_to_person_tv.setText (payeeInfo_name);

        // A non-empty txnAmt extra fixes the amount: the field becomes non-focusable so it cannot
        // be edited, and the promotion is queried right away instead of after an edit.
        if (txnAmt != null&&!txnAmt.equals (""))
        {
            money_edt.setFocusable (false);
            money_edt.setText (txnAmt);
            submit_btn.setBackgroundResource (R.drawable.button_red_bg);
            queryMarker();
        } else
        {
            money_edt.setFocusable (true);
            submit_btn.setBackgroundResource (R.drawable.next_button_bg);
        }

    }

    @Override
    protected void initListener() {
        super.initListener ();

        money_edt.setFilters (new InputFilter[]{new MoneyValueFilter ()});
        money_edt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // Every non-empty change restarts the debounce timer. Clearing the field only
                // swaps the button background and does not call queryMarker.
                if (s.length() != 0){
                    queryMarkerHandler();
                    submit_btn.setBackgroundResource (R.drawable.button_red_bg);
                }
                else
                    submit_btn.setBackgroundResource (R.drawable.next_button_bg);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    public void  queryMarkerHandler()
    {
        // Dropping the pending message first makes rapid edits collapse into one request; typing
        // 1, 2, 3 within 300 ms queries once, for "123".
        if (mHandler.hasMessages (RC_SEARCH)) { //移除之前尚未执行的查询;
            mHandler.removeMessages (RC_SEARCH);
        }
        mHandler.sendEmptyMessageDelayed (RC_SEARCH, INTERVAL); //延迟查询
    }

    /**
     * 格式化方法
     */
    public String  doubleFormat(double doubleNum) {
        // The pattern keeps two decimals and at least one integer digit: 5 becomes "5.00", 0.5
        // becomes "0.50" and 12.3 becomes "12.30".
        DecimalFormat df = new DecimalFormat("######0.00");
        return  df.format(doubleNum);
    }
    public void queryMarker()
    {
        // Reads the field at run time, not the text from when the query was scheduled.
        txnAmt =money_edt.getText().toString();
        if (txnAmt!=null&&txnAmt.equals (""))
            txnAmt = txnAmt.replaceAll("\\s*", "");

        // An empty amount clears the coupon and discount and hides discount_tv without contacting
        // the server.
        if (txnAmt!=null&&txnAmt.equals (""))
        {
            couponInfo ="";
            discount = 0;
            discount_tv.setVisibility (View.INVISIBLE);
            return;
        }

        // Each parameter, including the local IP and device id, is encrypted with rsaEncode and
        // sent as a GET query parameter.
        String url = app.getAppConfig ().RestfulServer + "/Appshop/unionpay/querymarker";
        OkGo.<String>get (url)
                .params ("txnNo",RSAEnAndDecode.rsaEncode (PaymentActivity.this,txnNo,false))
                .params ("txnAmt",RSAEnAndDecode.rsaEncode (PaymentActivity.this,txnAmt,false))
                .params ("sourceIp",RSAEnAndDecode.rsaEncode (PaymentActivity.this,NetWorkUtils.getLocalIpAddress (PaymentActivity.this),false))
                .params ("deviceId",RSAEnAndDecode.rsaEncode (PaymentActivity.this,DeviceUtils.getUniqueId (PaymentActivity.this),false))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // When getContext() returns null, nothing below runs, including the
                            // view updates.
                            if (getContext () == null) return;
                            // The body is decrypted with rsaDecode before JSON parsing. Any
                            // decrypt or parse failure is caught below and leaves the previous
                            // promotion state in place.
                            JSONObject object = new JSONObject (RSAEnAndDecode.rsaDecode (getContext (),response.body()));

                            String rcode = object.getString ("rcode");
                            object.getString ("desc");
                            if (rcode.equals ("0000"))
                            {
                                couponInfo = object.getJSONObject ("Data").getString ("couponInfo");
                                if (object.getJSONObject ("Data").getString ("type").equals ("DD01"))
                                {
                                    isRandom = true;
                                }
                                else
                                {
                                    isRandom = false;
                                }
                                offstAmt = object.getJSONObject ("Data").getString ("offstAmt");
                                typeName = object.getJSONObject ("Data").getString ("typeName");
                                descs = object.getJSONObject ("Data").getString ("desc");
                                // A non-numeric offstAmt throws here and is caught below. By then
                                // couponInfo, offstAmt, typeName and descs have already been
                                // updated.
                                discount = Double.parseDouble (offstAmt);
                                discount_tv.setVisibility (View.VISIBLE);
                                if (isRandom)
                                {
                                    discount_tv.setText ("活动类型："+typeName+"\n活动名称："+descs);
                                }
                                else
                                {
                                    // The payable amount is the typed amount minus the discount;
                                    // for example, 100 with offstAmt "12.5" shows 优惠金额 12.50 and
                                    // 实付金额 87.50.
                                    double ia = Double.parseDouble (txnAmt)-discount;
                                    discount_tv.setText ("优惠金额："+doubleFormat(Double.parseDouble (offstAmt))+"\n"+"实付金额："+doubleFormat(ia)+"\n活动类型："+typeName+"\n活动名称："+descs);
                                }

                            }
                            else if (rcode.equals ("8485"))
                            {
                                isRandom = true;
                                couponInfo ="";
                                discount = 0;
                                offstAmt = "0";
                                discount_tv.setVisibility (View.INVISIBLE);
                            }
                            else
                            {
                                isRandom = true;
                                couponInfo ="";
                                discount = 0;
                                offstAmt = "0";
                                discount_tv.setVisibility (View.INVISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace ();
                        }catch (Exception e) {
                            e.printStackTrace ();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError (response);
                        // A request error resets the promotion state in the same way, so payment()
                        // then sends the plain amount.
                        isRandom = true;
                        couponInfo ="";
                        discount = 0;
                        offstAmt = "0";
                        discount_tv.setVisibility (View.INVISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish ();

                    }
                });
    }

    public void payment(String password)
    {


        // Whitespace is stripped before parsing. Text that still does not parse makes
        // Double.parseDouble throw out of this method.
        String txnAmt1 = money_edt.getText().toString();
        txnAmt1 = txnAmt1.replaceAll("\\s*", "");
        // Without a discount, origTxnAmt goes out empty and txnAmt is the amount in Double string
        // form; for example, "50" becomes "50.0".
        if (discount==0)
        {
            origTxnAmt = "";
            txnAmt = ""+Double.parseDouble (txnAmt1);
        }
        else
        {
            origTxnAmt = txnAmt1;
            // BigDecimal.valueOf uses each double's shortest decimal string, so 100.1 minus 0.2
            // gives "99.9" rather than a binary rounding artefact.
            txnAmt = BigDecimal.valueOf (Double.parseDouble (txnAmt1)).subtract (BigDecimal.valueOf (discount)).toPlainString ();

        }
        //对couponInfo进行url转码
        String encodedCouponInfo = couponInfo == null ? "" : couponInfo;
        try {
            // URL-encoding runs before encryption, so the server receives the encrypted form of
            // the encoded text.
            encodedCouponInfo = URLEncoder.encode(encodedCouponInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace ();
        }
        String sourceIp = RSAEnAndDecode.rsaEncode (PaymentActivity.this,NetWorkUtils.getLocalIpAddress (PaymentActivity.this));
        String deviceId = RSAEnAndDecode.rsaEncode (PaymentActivity.this,DeviceUtils.getUniqueId (PaymentActivity.this));

        // Unlike queryMarker, the encrypted values are concatenated into the URL itself, and the
        // POST adds no params().
        String url = app.getAppConfig ().RestfulServer + "/Appshop/unionpay/payment?txnNo="+ RSAEnAndDecode.rsaEncode (PaymentActivity.this,txnNo) +
                "&txnAmt="+RSAEnAndDecode.rsaEncode (PaymentActivity.this,txnAmt) +
                "&couponInfo="+RSAEnAndDecode.rsaEncode (PaymentActivity.this,encodedCouponInfo)+
                "&origTxnAmt="+RSAEnAndDecode.rsaEncode (PaymentActivity.this,origTxnAmt)+
                "&tradePassword="+RSAEnAndDecode.rsaEncode (PaymentActivity.this,password)+
                "&sourceIp="+sourceIp+
                "&deviceId="+deviceId;
        // The dialog is closed in each of the three callbacks, so it goes away whichever way the
        // request ends.
        showProgressDlg ();
        OkGo.<String>post (url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (getContext () == null) return;
                            closeProgressDlg ();
                            JSONObject object = new JSONObject (RSAEnAndDecode.rsaDecode (getContext (),response.body()));

                            String rcode = object.getString ("rcode");
                            String desc = object.getString ("desc");
                            if (rcode.equals ("0000"))
                            {
                                // The success screen receives the post-discount amount with two
                                // decimals, the discount string and the original amount (empty
                                // when there is no discount), and then this screen finishes.
                                Intent intent = new Intent(PaymentActivity.this, UnionPaymentSuccessActivity.class);
                                intent.putExtra ("status","支付成功");
                                intent.putExtra ("name",payeeInfo_name);
                                intent.putExtra ("money",""+doubleFormat(Double.parseDouble (txnAmt)));
                                intent.putExtra ("coupon",""+offstAmt);
                                intent.putExtra ("originMoney",""+origTxnAmt);
                                startActivity (intent);
                                finish();
                            }
                            else
                            {
                                // Any other rcode shows the server's desc and leaves this screen
                                // open for another submit.
                                showToast (desc);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace ();
                        }catch (Exception e) {
                            e.printStackTrace ();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError (response);
                        closeProgressDlg ();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish ();
                        closeProgressDlg ();
                    }
                });
    }
    PopupWindow popupWindow;
    /**
     * Index order matters to initEvent: 0-8 are digits 1-9, 9 deletes, 10 is 0 and 11 cancels.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "取消"};
    private PayEditText payEditText;
    private Keyboard keyboard;
    private ImageView close_img;
    private String tradePassword;



    /**
     * A new PopupWindow with fresh keypad views is built on every submit press and replaces the
     * previous fields. It fills the screen and is shown at the bottom of the given view's window.
     */
    public void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.edit_psw_popup,null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,false);


        // 初始化各控件
        payEditText = (PayEditText) contentView.findViewById(R.id.PayEditText_pay);
        keyboard = (Keyboard) contentView.findViewById(R.id.KeyboardView_pay);
        close_img = contentView.findViewById(R.id.close_img);

        setSubView();
        initEvent();

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss ();
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        // Not focusable, so the popup takes no input focus; the custom keypad feeds PayEditText
        // instead.
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.pop_anim);
        // 监听关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // 在底部弹出

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置虚拟键盘按键
     */
    private void setSubView() {
        keyboard.setKeyboardKeys(KEY);
    }
    /**
     * 初始化事件
     */
    private void initEvent() {

        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // 其他键
                if (position < 11 && position != 9) {
                    payEditText.add(value);// 输入
                } else {
                    if (position == 9) {// 删除键
                        payEditText.remove();
                    } else if (position == 11) {// 取消键

                        popupWindow.dismiss();
                    }
                }
            }
        });

        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {

            @Override
            public void onInputFinished(String psw) {
                // The digits are cleared and the popup closed before payment(), so a failed
                // payment needs a new submit press and a new password.
                payEditText.removeAllViews();
                popupWindow.dismiss();
                payment(psw);

            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down outside the focused EditText hides the soft keyboard, and the event is
        // still dispatched normally.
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

    public  boolean isShouldHideInput(View v, MotionEvent event)
    {
        // Only a focused EditText can trigger hiding. Its window location is compared with the
        // event's x/y using strict bounds, so a touch exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else
            {
                return true;
            }
        }
        return false;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }


}
