/*
 * Lets the user pick a bill-paying agency for one bill type and city, then enter an account number
 * and save it to the server. Startup reads the bill type, city and icon from the launching Intent,
 * fetches the agencies into waitData (the full list) and data (the shown list), and opens on the
 * agency list; typing in the search box refilters data from waitData after a short pause. Clicking
 * an agency copies its query and pay fields into this activity, switches to the account form and,
 * when that agency needs it, shows a pay-type row that opens a bottom popup. Submit checks the
 * inputs and posts them; a success code returns RESULT_OK, while Back steps out from popup to form
 * to list before leaving.
 */
package com.obvonor.dianxuan.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.entities.CompanyBean;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.widgets.BackgroundAlpha;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the three options inside the pay-type popup; the
 * screen's own buttons go through onViewClicked.
 */
public class AddLifePayActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.search_text_rlt)
    RelativeLayout search_text_rlt;
    @BindView(R.id.sousuo_rlt)
    RelativeLayout sousuo_rlt;
    @BindView(R.id.payCompanyClick)
    RelativeLayout payCompanyClick;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.addCompany)
    LinearLayout addCompany;
    @BindView(R.id.addLifePay)
    LinearLayout addLifePay;
    @BindView(R.id.companyRv)
    RecyclerView companyRv;
    @BindView(R.id.payCompany)
    TextView payCompany;
    @BindView(R.id.imageType)
    ImageView imageType;
    @BindView(R.id.payTypeName)
    TextView payTypeName;
    @BindView(R.id.bill_account_edt)
    EditText bill_account_edt;
    @BindView(R.id.tv_get_by_self)
    TextView tv_get_by_self;
    @BindView(R.id.pay_type_llt)
    LinearLayout pay_type_llt;
    @BindView(R.id.pay_type_tv)
    TextView pay_type_tv;
    PopupWindow popupWindow;
    private TextView bar_code_tv;
    private TextView cancel_tv;
    private TextView payment_number_tv;
    private String billAcount;
    private String billType;
    private String agencyId;
    private String billTypeName;
    private String agencyName;
    private String cityId;
    private String cityName;
    private String icon;
    /**
     * Adapter bound to data, so any change to data must be followed by notifyDataSetChanged to
     * reach the RecyclerView.
     */
    private AddCompany company;
    /**
     * Both lists hold the same bean objects, added one by one in getPaymentInstitution, so a
     * CHOOSE or NO_CHOOSE flag set through one list is also seen through the other.
     */
    List<CompanyBean.DataBean> data = new ArrayList<>();
    List<CompanyBean.DataBean> waitData = new ArrayList<>();
    /**
     * Whitespace-stripped search text, read later by mHandler when the delayed search message
     * fires rather than when the text changes.
     */
    private  String searchStr;
    /**
     * RC_SEARCH is the message code for a pending filter; INTERVAL is the delay in milliseconds
     * given to sendEmptyMessageDelayed.
     */
    private final int RC_SEARCH = 1;
    private final int INTERVAL = 200;
    /**
     * These fields are copied from the clicked agency and sent as they are by addAgency.
     */
    private String queryPayType;
    private String queryAmount;
    private String queryFiled3;
    private String queryFiled4;
    private String payPeriod;
    private String payFiled3;
    private String payFiled4;
    /**
     * Either the agency's own pay type or "1"/"2" picked in the popup; it stays null while the
     * agency requires a popup choice that has not been made.
     */
    private String payType;
    private String showToastStr ="参数有误";
    /**
     * Stored in each bean's type; the adapter shows the tick view only for rows whose type is not
     * NO_CHOOSE.
     */
    public static final int NO_CHOOSE = 0;
    public static final int CHOOSE = 1;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Rebuilds data from the full list by substring match; an empty search string matches
            // every name, so clearing the box restores the whole list.
            if (msg.what == RC_SEARCH) {
                data.clear();
                for (int i=0;i<waitData.size();i++){
                    if (waitData.get(i).getAgencyName().contains(searchStr)){
                        data.add(waitData.get(i));
                    }
                }
                // The adapter was built on data, so it must be told the list changed after the
                // in-place clear and refill.
                company.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_life_pay;
    }

    @OnClick({2131296930, 2131297274, 2131297619, 2131296577, 2131297674, 2131297305, 2131296397})
    public void onViewClicked(View view) {
        billAcount = bill_account_edt.getText().toString();
        // The account is reread and stripped on every click, so "12 34 5" becomes "12345" and a
        // value of only spaces counts as empty.
        billAcount=billAcount.replaceAll("\\s*","");
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.close:
                // Only clears and resets the hint when there is text; the cleared text also
                // triggers the watcher, which refilters with an empty string.
                if (!etSearch.getText().toString().equals("")){
                    etSearch.setText("");
                    etSearch.setHint("搜索");
                }
                break;

            case R.id.back_rlt:
                onBackPressed();
                break;
            case R.id.sousuo_rlt:
                // Swaps the search label for the input row and toggles the soft keyboard so the
                // user can type at once.
                sousuo_rlt.setVisibility(View.GONE);
                search_text_rlt.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);        //没有显示则显示

                break;
            case R.id.payCompanyClick:

                // Returns to the agency list without clearing the current choice, so the ticked
                // row and copied fields remain until another agency is clicked.
                addLifePay.setVisibility(View.GONE);
                addCompany.setVisibility(View.VISIBLE);
                tvTitle.setText("机构选择");

                break;
            case R.id.submit_btn:
                // The item click writes the agency name into this label, so the placeholder text
                // still being there means no agency has been picked.
                if (payCompany.getText().toString().equals("缴费单位")){
                    showToast("请选择缴费单位");
                    return;
                }
                if (billAcount==null||billAcount.length()==0){
                    showToast("请填写户号");
                    return;
                }
                if (agencyId==null||agencyId.length()==0||agencyId.equals("")){
                    showToast(showToastStr);
                    return;
                }
                if (agencyName==null||agencyName.length()==0||agencyName.equals("")){
                    showToast(showToastStr);
                    return;
                }
                if (!ck.isChecked()){
                    showToast("请勾选用户协议");
                    return;
                }
                if (payTypeName==null||payTypeName.length()==0||payTypeName.equals("")){
                    showToast(showToastStr);
                    return;
                }
                // A null payType here means the agency set queryPayType to "1" and the user has
                // not yet chosen from the popup.
                if (payType==null||payType.length()==0||payType.equals("")){
                    showToast("请选择缴费类型");
                    return;
                }

                addAgency();

                break;
            case R.id.pay_type_tv:
                showPopupWindow(pay_type_tv);
                break;
            default:
                break;
        }
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        // These extras feed intiView (title text and icon) and the agency request in
        // getPaymentInstitution, so they must be set before those run.
        billType = getIntent().getStringExtra("type");
        billTypeName = getIntent().getStringExtra("name");
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        icon = getIntent().getStringExtra("icon");
    }

    @Override
    protected void intiView() {
        super.intiView();
        tvTitle.setText("机构选择");
        // The screen starts in list mode, with the form hidden and the pay-type row hidden until
        // an agency that needs it is clicked.
        company = new AddCompany(R.layout.item_addcompany_layout, data);
        companyRv.setAdapter(company);
        companyRv.setLayoutManager(new LinearLayoutManager(this));
        addLifePay.setVisibility(View.GONE);
        addCompany.setVisibility(View.VISIBLE);
        pay_type_llt.setVisibility(View.GONE);
        payTypeName.setText(billTypeName);
        Glide.with(this).load(icon).into(imageType);
    }

    @Override
    protected void intiData() {
        super.intiData();
        getPaymentInstitution();
    }

    @Override
    protected void initListener() {
        super.initListener();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips all whitespace before searching and defers the filter through searchList,
                // so each keystroke only reschedules it.
                searchStr = s.toString();
                searchStr=searchStr.replaceAll("\\s*","");
                 searchList();
            }
        });
        company.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the clicked row in the shown list, then syncs the full list by
                // agencyId so the tick survives a later filter change.
                for (int i=0;i<data.size();i++){
                    data.get(i).setType(NO_CHOOSE);
                }
                data.get(position).setType(CHOOSE);
                for (int i = 0; i<waitData.size(); i++){
                    waitData.get(i).setType(NO_CHOOSE);
                    if (waitData.get(i).getAgencyId().equals(data.get(position).getAgencyId())){
                        waitData.get(i).setType(CHOOSE);
                    }
                }
                company.notifyDataSetChanged();
                agencyName = data.get(position).getAgencyName();
                payCompany.setText(data.get(position).getAgencyName());
                agencyId = data.get(position).getAgencyId();
                queryPayType= data.get(position).getQueryPayType();
                queryAmount= data.get(position).getQueryAmount();
                queryFiled3= data.get(position).getQueryFiled3();
                queryFiled4= data.get(position).getQueryFiled4();
                payPeriod= data.get(position).getPayPeriod();
                payFiled3= data.get(position).getPayFiled3();
                payFiled4= data.get(position).getPayFiled4();
                // Clears any earlier popup choice, because a pay type picked for one agency must
                // not carry over to another.
                pay_type_tv.setText("");
                // queryPayType 为 1 时缴费类型需在本地选择
                if (queryPayType!=null&&queryPayType.equals("1")) {
                    pay_type_llt.setVisibility(View.VISIBLE);
                    payType=null;
                }else {
                    pay_type_llt.setVisibility(View.GONE);
                    payType= data.get(position).getPayType();
                }

                addLifePay.setVisibility(View.VISIBLE);
                addCompany.setVisibility(View.GONE);
                // Picks the form title from the bill type code; any code other than "10", "1", "9"
                // or "11" gets the generic title.
                if (billType.equals("10")){
                    tvTitle.setText("新增缴水账户");
                }else if (billType.equals("1")){
                    tvTitle.setText("新增缴电账户");
                }else if (billType.equals("9")){
                    tvTitle.setText("新增煤气账户");
                }else if (billType.equals("11")){
                    tvTitle.setText("新增固话账户");
                } else{
                    tvTitle.setText("新增缴费账户");
                }
            }
        });
    }

    public void searchList() {
        // Debounce: any pending filter is dropped and a new one scheduled 200 ms out, so typing
        // three letters 100 ms apart runs one filter, 200 ms after the last letter.
        if (mHandler.hasMessages(RC_SEARCH)) {
            mHandler.removeMessages(RC_SEARCH);
        }
        mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in three levels: an open popup is closed first, then the form returns to
        // the agency list with the search reset and keyboard hidden, and only from the list does
        // the activity close.
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }else if (addLifePay.getVisibility()==View.VISIBLE) {
            tvTitle.setText("机构选择");
            addCompany.setVisibility(View.VISIBLE);
            addLifePay.setVisibility(View.GONE);
            sousuo_rlt.setVisibility(View.VISIBLE);
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setText("");
            etSearch.setHint("搜索");
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Binds each agency's name and shows the ivTag view only when the bean's type marks it as
     * chosen.
     */
    class AddCompany extends BaseQuickAdapter<CompanyBean.DataBean, BaseViewHolder> {
        public AddCompany( int layoutResId, @Nullable List<CompanyBean.DataBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, CompanyBean.DataBean item) {
            helper.setText(R.id.companyName, item.getAgencyName());
            if (item.getType()==NO_CHOOSE){
                helper.getView(R.id.ivTag).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.ivTag).setVisibility(View.VISIBLE);
            }
        }
    }

    public void getPaymentInstitution() {
        showProgressDlg();
        // Requests the agencies for the city and bill type taken from the Intent, showing the
        // progress dialog until a callback closes it.
        OkGo.<String>get(app.getAppConfig().RestfulServer+"/Appshop/livingpay/agencies")
                .tag(this)
                .params("cityId",cityId)
                .params("billType",billType).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    closeProgressDlg();
                    JSONObject object = new JSONObject(response.body());
                    String rcode = object.getString("rcode");
                    String desc = object.getString("desc");
                    // On success code "000000" the body is parsed again with Gson; any other code
                    // only shows the server's desc.
                    if (rcode.equals("000000")) {
                       CompanyBean bean = new Gson().fromJson(response.body(), CompanyBean.class);
                       // Each item is appended to both lists and reset to NO_CHOOSE; data.get(i)
                       // here means the same object just added, as long as data was empty before
                       // this loop.
                       for (int i = 0; i<bean.getData().size(); i++){
                           data.add(bean.getData().get(i));
                           data.get(i).setType(NO_CHOOSE);
                           waitData.add(bean.getData().get(i));
                           waitData.get(i).setType(NO_CHOOSE);

                       }
                    }else {
                        showToast(desc);
                    }
                    // Runs on both success and error codes, so the list is redrawn even when
                    // nothing was added.
                    company.notifyDataSetChanged();
                } catch (JSONException e) {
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
     * Sends the chosen agency and account as a JSON body. Any response body that parses as JSON
     * shows its desc; a success rcode also closes this screen with RESULT_OK.
     */
    public void addAgency() {
        Map<String , Object> map = new HashMap<>();
        map.put("BillAccount",billAcount);
        map.put("BillType",billType);
        map.put("BillTypeName",billTypeName);
        map.put("icon",icon);
        map.put("CityName",cityName);
        map.put("AgencyId",agencyId);
        // The name is read back from the label, which the item click set to the chosen agency's
        // name.
        map.put("AgencyName",payCompany.getText().toString());
        map.put("queryPayType",queryPayType);
        map.put("queryAmount",queryAmount);
        map.put("queryFiled3",queryFiled3);
        map.put("queryFiled4",queryFiled4);
        map.put("payPeriod",payPeriod);
        map.put("payFiled3",payFiled3);
        map.put("payFiled4",payFiled4);
        map.put("PayType",payType);




        showProgressDlg();
        OkGo.<String>post(app.getAppConfig().RestfulServer+"/Appshop/livingpay/agency")
                .upJson(new Gson().toJson(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    String rcode = object.getString("rcode");
                    String desc = object.getString("desc");
                    showToast(desc);
                    // Only the success code closes the screen, handing RESULT_OK back to the
                    // caller; other codes leave the form open after showing desc.
                    if (rcode.equals("000000")) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                } catch (JSONException e) {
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

    public void showPopupWindow(View view){
        // The popup is inflated once and then reused; later calls only look up its views again and
        // reattach the click listeners.
        if (popupWindow == null) {
            //设置contentView
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.life_choose_pay_popup, null);
            popupWindow = new PopupWindow(contentView,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, false);
        }
        View contentView =  popupWindow.getContentView();
        bar_code_tv = (TextView) contentView.findViewById(R.id.bar_code_tv);
        payment_number_tv = (TextView) contentView.findViewById(R.id.payment_number_tv);
        cancel_tv = (TextView) contentView.findViewById(R.id.cancel_tv);
        // All three options call this activity's onClick, which tells them apart by view id.
        bar_code_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        payment_number_tv.setOnClickListener(this);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(false);
        // 设置PopupWindow是否能获取焦点
        popupWindow.setFocusable(false);
        // Not focusable and not touchable outside, so key presses stay with the activity and Back
        // reaches onBackPressed, which closes the popup first.
        popupWindow.setAnimationStyle(R.style.pop_anim);
        // Dims the activity to 0.7 while the popup is open; the dismiss listener sets it back to 1
        // however the popup is closed.
        BackgroundAlpha.setBackgroundAlpha((Activity) mContext, 0.7f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroundAlpha.setBackgroundAlpha((Activity) mContext, 1f);
            }
        });
        // Both branches show the popup at the bottom of the window containing the anchor view.
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 25) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.bar_code_tv:
               // "1" and "2" are the only pay-type codes the popup can set; the label shows the
               // matching name.
               payType = "1";
                popupWindow.dismiss();
                pay_type_tv.setText("条形码");
                break;
            case R.id.payment_number_tv:
                payType = "2";
                popupWindow.dismiss();
                pay_type_tv.setText("缴费编号");
                break;

            case R.id.cancel_tv:
                popupWindow.dismiss();
                break;

            default:
                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down the keyboard is hidden when the focused view is an EditText and the
        // touch falls outside it; the event is then passed on as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View view = getCurrentFocus();
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    //隐藏键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent( ev );
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent( ev )) {
            return true;
        }
        // Non-down events take the window dispatch first and fall back to onTouchEvent when no
        // view handled them.
        return onTouchEvent( ev );
    }

    /**
     * 判断 用户是否点击了输入框以外的区域
     *
     * @param v     当前输入框
     */

    public  boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText with focus can ask for hiding; a null or non-text focus returns false
        // and the keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            //获取输入框当前的location位置
            int[] leftTop = {0, 0};
            // The box comes from the window position plus size, compared against event coordinates
            // given in the same window frame; with left 20, top 100, width 200 and height 50, a
            // tap at (30,120) is inside and returns false, while (30,160) or any tap exactly on an
            // edge returns true.
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            //获取输入框的bottom
            int bottom = top + v.getHeight();
            //获取输入框的right
            int right = left + v.getWidth();
            //判断当前点击是否在输入框的区域内，如果在返回false，如果不在返回true
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
