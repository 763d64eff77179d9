/*
 * Shows one utility bill read from the launching Intent (payee, account, holder, address, balance,
 * amount owed) and lets the user pay it. Tapping pay opens a full-screen bottom popup with a
 * password pad. When input finishes, the popup closes and payLiving checks the required fields,
 * then posts them with the password to the living-pay endpoint. On a success code it opens
 * LifePayResultActivity with request code 200, and when that screen returns any Intent this
 * activity reports RESULT_OK and closes. The bill fields are read once in onCreate and shared by
 * the display code and the request.
 */
package com.obvonor.dianxuan.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.LifePayResultActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.HideNumberUtils;
import com.obvonor.dianxuan.widgets.PayView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.imageType)
    ImageView imageType;//图标
    @BindView(R.id.payTypeName)
    TextView payTypeName;//支付类型名称
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.payment_unit_tv)
    TextView payment_unit_tv;//缴费单位
    @BindView(R.id.bill_account_tv)
    TextView bill_account_tv;//缴费号码
    @BindView(R.id.user_name_tv)
    TextView user_name_tv;//用户姓名
    @BindView(R.id.address_tv)
    TextView address_tv;//用户地址
    @BindView(R.id.none_tv)
    TextView none_tv;//无欠费单
    @BindView(R.id.left_money)
    TextView left_money;//余额
    @BindView(R.id.arrears_money)
    TextView arrears_money;

    @BindView(R.id.details_llt)
    LinearLayout details_llt;
    /**
     * The String fields below are copied from Intent extras of the same name in onCreate; a
     * missing extra leaves the field null, which payLiving treats as invalid for the fields it
     * checks.
     */
    private String billTypeName;
    private PopupWindow popupWindow;
    private String billPeriod;//账期
    private String contractNo;
    private String payType;//缴费方式
    private String billAccount;
    private String agencyId;//缴费单位ID
    private String agencyName;//缴费单位名称
    private String icon;//缴费ICON
    private String billType;//账单类型
    private String queryAmount;//欠费金额
    private String queryFiled3;
    private String queryFiled4;
    private String payFiled3;//缴费选择ID
    private String payFiled4;//欠费单ID
    private String address;//用户地址
    private String userName;//用户姓名
    private String balance ;//余额；
    private String amount ;//欠费金额
    /**
     * Pattern #0.00 keeps at least one integer digit and exactly two decimals, so 3.5 formats as
     * 3.50 and 0.456 as 0.46.
     */
    DecimalFormat df=new DecimalFormat("#0.00");

    /**
     * Bound to the back_rlt header; finishes without calling setResult, so the caller receives
     * RESULT_CANCELED.
     */
    @OnClick({R.id.back_rlt})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_rlt: //返回
                finish();
                break;

        }
    }
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must follow setContentView so the @BindView lookups find the inflated views; every field
        // access below depends on it.
        ButterKnife.bind(this);
        billTypeName = getIntent().getStringExtra("billTypeName");
        payTypeName.setText(billTypeName);
        billPeriod = getIntent().getStringExtra("billPeriod");
        contractNo = getIntent().getStringExtra("contractNo");
        payType = getIntent().getStringExtra("payType");
        billAccount = getIntent().getStringExtra("billAccount");
        agencyId = getIntent().getStringExtra("agencyId");
        agencyName = getIntent().getStringExtra("agencyName");
        icon = getIntent().getStringExtra("icon");
        billType = getIntent().getStringExtra("billType");
        queryAmount = getIntent().getStringExtra("queryAmount");
        queryFiled3 = getIntent().getStringExtra("queryFiled3");
        queryFiled4 = getIntent().getStringExtra("queryFiled4");
        payFiled3 = getIntent().getStringExtra("payFiled3");
        payFiled4 = getIntent().getStringExtra("payFiled4");
        address = getIntent().getStringExtra("address");
        userName = getIntent().getStringExtra("userName");

        balance = getIntent().getStringExtra("balance");
        amount = getIntent().getStringExtra("amount");
        payment_unit_tv.setText(agencyName);
        // The account is shown only through HideNumberUtils.hide, while the unchanged billAccount
        // value is kept for the payment request.
        bill_account_tv.setText(HideNumberUtils.hide(billAccount));
        // Glide loads the icon asynchronously, so the image may appear after the rest of the
        // screen.
        Glide.with(this).load(icon).into(imageType);
        user_name_tv.setText(userName);
        address_tv.setText(address);
        left_money.setText(balance);
        arrears_money.setText(amount);
        position = 0;
        // billType is matched as exact text, e.g. "10" gives the water-fee title and "1" the
        // electricity title; any other code, including "01", falls to the generic 缴费 title.
        if(billType.equals("10")){
            tvTitle.setText("缴纳水费");
        }else if(billType.equals("1")){
            tvTitle.setText("缴纳电费");
        }else if(billType.equals("9")){
            tvTitle.setText("缴纳煤气费");
        }else if(billType.equals("11")){
            tvTitle.setText("缴纳固话费");
        }else{
            tvTitle.setText("缴费");
        }
    }

    /**
     * Bound to the pay button; it only opens the password popup, and the amount paid is the one
     * taken from the Intent.
     */
    @OnClick({ R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay:
                showPay();
                break;
        }
    }

    /**
     * Builds a new popup on every tap, so the popupWindow field points at the latest one, which
     * the listeners below dismiss.
     */
    private void showPay() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pay_pop_layout, null,
                false);
        // The last argument makes the popup focusable so the password pad receives key and back
        // events; MATCH_PARENT on both sides covers the whole window.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable, here fully transparent, is what lets a PopupWindow close on
        // outside touches on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        Button pay = (Button) contentView.findViewById(R.id.pay);
        LinearLayout orderLayout = (LinearLayout) contentView.findViewById(R.id.orderView);
        LinearLayout payLayout = (LinearLayout) contentView.findViewById(R.id.payView);
        TextView close = (TextView) contentView.findViewById(R.id.close);
        ImageView backImage = (ImageView) contentView.findViewById(R.id.back);
        // The popup layout holds both an order view and a pay view; only the pay view is shown
        // here.
        payLayout.setVisibility(View.VISIBLE);
        orderLayout.setVisibility(View.GONE);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Dismissing before paying restores the window alpha through the dismiss listener, then
        // the password read from the pad is sent.
        final PayView payBord = (PayView) contentView.findViewById(R.id.payBord);
        payBord.setOnFinishInput(new PayView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                popupWindow.dismiss();
                payLiving(payBord.getPassword());
            }
        });


        // 设置外部可点击
        popupWindow.setOutsideTouchable(true);
        // 设置可触摸
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Dims the activity window to half opacity while the popup is up; the dismiss listener
        // sets it back to 1.0 on every close path: back image, close text, outside touch or
        // finished input.
        setBackgroundAlpha(0.5f);

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_pay, null,
                false);

        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

    }

    /**
     * Changing the attributes object alone has no visible effect; setAttributes must be called to
     * apply the new alpha.
     */
    public void setBackgroundAlpha(float alpha){
        WindowManager.LayoutParams attributes = ((Activity) mContext).getWindow().getAttributes();
        attributes.alpha=alpha;//0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(attributes);
    }

    /**
     * Shared message for every failed check in payLiving, so the user is not told which value was
     * missing.
     */
    public final static String TOAST_HINE = "参数有误";

    /**
     * Checks eight values in order: amount, password, account, agency, contract number, period,
     * pay type and type name. The first null or empty one shows TOAST_HINE and returns before any
     * dialog or request; billType, icon, payFiled3 and payFiled4 are not checked.
     */
    public void payLiving(String tradePassword) {
        if (amount == null || amount.length() == 0) {
            showToast(TOAST_HINE);
            return;
        }
        if (tradePassword == null || tradePassword.length() == 0) {
            showToast(TOAST_HINE);
            return;
        }
        if (billAccount == null || billAccount.length() == 0) {
            showToast(TOAST_HINE);
            return;
        }
        if (agencyId == null || agencyId.length() == 0) {
            showToast(TOAST_HINE);
            return;
        }
        if (contractNo == null || contractNo.length() == 0) {
            showToast(TOAST_HINE);
            return;
        }
        if (billPeriod == null || billPeriod.length() == 0) {
            showToast(TOAST_HINE);
            return;
        }
        if (payType == null || payType.length() == 0) {
            showToast(TOAST_HINE);
            return;
        }
        if (billTypeName == null || billTypeName.length() == 0) {
            showToast(TOAST_HINE);
            return;
        }
        // The progress dialog opened here is closed in both onSuccess and onError.
        showProgressDlg();
        // String.valueOf turns a null into the text "null", so the unchecked fields are always
        // sent as some string; tag(this) labels the request with this activity.
        OkGo.<String>post(app.getAppConfig().RestfulServer + "Appshop/livingpay/pay")
                .params("amount", amount)
                .params("tradePassword", tradePassword)
                .params("billAccount", billAccount)
                .params("agencyId", agencyId)
                .params("contractNo", contractNo)
                .params("billPeriod", billPeriod)
                .params("payType", payType)
                .params("billType", String.valueOf(billType))
                .params("billTypeName", billTypeName)
                .params("icon", String.valueOf(icon))
                .params("payFiled3", String.valueOf(payFiled3))
                .params("payFiled4", String.valueOf(payFiled4))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Closed before parsing so the dialog goes away even if the body is
                            // not valid JSON.
                            closeProgressDlg();
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString throws when rcode is absent, which lands in the catch and
                            // shows the parse-error toast; desc uses optString and falls back to
                            // an empty string.
                            String rCode = jsonObject.getString("rcode");
                            String desc = jsonObject.optString("desc");
                            // Only the exact code 000000 counts as paid; any other code shows the
                            // server's desc text.
                            if (rCode.equals("000000")) {
                                showToast("缴费成功");
                                Intent intent=new Intent(PayActivity.this,LifePayResultActivity.class);
                                intent.putExtra("amount",amount);
                                intent.putExtra("billType",billType);
                                // Request code 200 is matched in onActivityResult to close this
                                // screen once the result screen returns.
                                startActivityForResult(intent,200);
                            } else {
                                showToast(desc);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDlg();
                        showToast("网络连接或响应超时");
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code qualifies as long as the result screen returned a non-null Intent;
        // returning with no data leaves this screen open.
        if(requestCode==200&&data!=null){
            // Passes RESULT_OK with an empty Intent to whatever started this screen.
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }

    /**
     * Left empty because all view setup happens in onCreate.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
