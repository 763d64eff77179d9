/*
 * Lets the user pick a mobile-data package for a phone number and pay for it with a trade
 * password. On create it binds the views and puts the account name in the phone field, then asks
 * the server for the logged-in user's info; that reply shows the balance and the bound number's
 * region, then loads the package list for the bound number into the shared `data` list shown in a
 * four-column grid. Tapping a tile makes it the only selected item and sets `state` to 1, and
 * `state` together with the phone field's text decides whether Recharge is enabled. Recharge opens
 * a bottom popup whose password pad, once input is finished, posts the selected package and the
 * typed number. Picking a contact fills the phone field, and any text of 11 or more characters
 * triggers a lookup of the number's region.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.entities.PhoneRechargeBean;
import com.obvonor.dianxuan.ui.TransactionActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.DialogUtils;
import com.obvonor.dianxuan.widgets.CustomGridLayoutManager;
import com.obvonor.dianxuan.widgets.GridDivider;
import com.obvonor.dianxuan.widgets.PayView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 手机流量充值
 */
public class FlowRechargeActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    RelativeLayout imgBack;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.Recharge)
    Button Recharge;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.score)
    TextView score;
    private Dialog dialog;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.txl)
    ImageView txl;
    private PhoneRechargeAdapter adapter;
    /**
     * Starts at 0 and is set to 1 by the first tile tap; nothing shown sets it back, so 1 means a
     * tile has been picked at some point, and the tile beans' own states say which one.
     */
    private int state = 0;
    /**
     * Shared by reference with the adapter, so `getData` appends here, the click handler flips the
     * beans' states and `recharge` reads the selected bean, all on this one list.
     */
    private List<PhoneRechargeBean> data = new ArrayList<>();
    /**
     * Kept in a field so the back and close listeners and the password callback can dismiss it;
     * each `recharge()` call replaces it with a new popup.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_recharge);
        ButterKnife.bind(this);
        // Every request's success and error callbacks dismiss this dialog, while only the password
        // callback in `recharge` shows it.
        dialog = DialogUtils.initDialog(this);
        title.setText("流量充值");
        line.setVisibility(View.GONE);
        adapter = new PhoneRechargeAdapter(R.layout.item_phone_flowrecharge_layout, data);
        // Four columns per row, laid out vertically; scrolling is switched off on the custom
        // manager.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        // This runs before the TextWatcher is added, so prefilling does not toggle the clean icon
        // or start a city lookup; the city line comes from `getInfo`'s reply instead.
        etPhone.setText(Preferences.getAccountName());
        recycleView.setLayoutManager(layoutManager);
        // 12 dp is turned into pixels for the white divider between tiles.
        recycleView.addItemDecoration(new GridDivider(this, TransactionActivity.dip2px(this, 12.0F), R.color.white));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tile that is already selected does nothing; only a tile at state 0
                // goes on.
                if (data.get(position).getState() == 0) {
                    // Clears every tile first so at most one bean is at state 1 after the tap.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setState(0);
                    }
                    state = 1;
                    // `state` was just set to 1, so in effect this only tests the phone field:
                    // with an empty field the button stays disabled on the `red_bg` background
                    // even though a tile is now chosen.
                    if (!etPhone.getText().toString().equals("") && state != 0) {
                        Recharge.setEnabled(true);
                        Recharge.setBackgroundResource(R.drawable.btn_red2);
                    } else {
                        Recharge.setEnabled(false);
                        Recharge.setBackgroundResource(R.drawable.red_bg);
                    }
                    data.get(position).setState(1);
                    // Rebinds every tile so `convert` repaints both the old and the new selection.
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // Starts the chain user info, then `getData(bindPhoneNo)`; the package list loads only if
        // this first call succeeds.
        getInfo();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables Recharge only when the field has text and a tile has been picked; an
                // empty field hides the clean icon and disables the button. Length is not checked
                // here; the Recharge click checks for at least 11 characters.
                if (charSequence.length() != 0) {
                    clean.setVisibility(View.VISIBLE);
                    if (state == 1) {
                        Recharge.setEnabled(true);
                        Recharge.setBackgroundResource(R.drawable.btn_red2);
                    } else {
                        Recharge.setEnabled(false);
                        Recharge.setBackgroundResource(R.drawable.red_bg);
                    }

                } else {
                    clean.setVisibility(View.INVISIBLE);
                    Recharge.setEnabled(false);
                    Recharge.setBackgroundResource(R.drawable.red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Under 11 characters clears the city; at 11 or more every edit sends a new
                // lookup, so typing a 12th character requests again with the longer text.
                if (editable == null || editable.length() < 11) {
                    city.setText("");
                } else {
                    getPhoneCity(editable.toString());
                }
            }
        });
    }

    /**
     * Posts `GetPhoneHome` with the number and session id. On a true Status it writes region and
     * home to the city line, wrapped in the bound-number label when the number equals the account
     * name; on false it toasts `Msg`. Parse failures are only printed.
     */
    private void getPhoneCity(final String phone) {
        OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "GetPhoneHome")
                .params("phoneNo", phone)
                .params("sessionid", Preferences.getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dialog.dismiss();
                            // Every reply is read as a `Result` object holding `Status`, `Msg` and
                            // `Data`; if `Result` is absent the null object throws, and the catch
                            // only prints the trace.
                            JSONObject jsonObject = new JSONObject(response.body()).optJSONObject("Result");
                            boolean Status = jsonObject.optBoolean("Status", false);
                            String Msg = jsonObject.optString("Msg");
                            if (Status) {
                                JSONObject data = jsonObject.optJSONObject("Data");
                                String phoneHome = data.optString("phoneHome");
                                String region = data.optString("region");
                                // `optString` gives the text "null" for a JSON null, so a reply
                                // with either value null leaves the city line as it was.
                                if (phoneHome != null && region != null && !phoneHome.equals("null") && !region.equals("null")) {
                                    if (phone.equals(Preferences.getAccountName())) {
                                        city.setText("账号绑定号码(" + region + " " + phoneHome + ")");
                                    } else {
                                        city.setText(region + " " + phoneHome);
                                    }
                                }

                            } else {
                                showToast(Msg);
                            }
                        } catch (Exception e) {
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

    /**
     * Posts `GetLoginUserInfo` with the session id; on success it fills the balance and city lines
     * and then loads the packages.
     */
    private void getInfo() {
        OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "GetLoginUserInfo")
                .params("sessionid", Preferences.getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response.body()).optJSONObject("Result");
                            boolean Status = jsonObject.optBoolean("Status", false);
                            String Msg = jsonObject.optString("Msg");
                            if (Status) {
                                JSONObject data = jsonObject.optJSONObject("Data");
                                String score_ = data.optString("score");
                                String bindPhoneNo = data.optString("bindPhoneNo");
                                String phoneHome = data.optString("phoneHome");
                                String region = data.optString("region");
                                // Shows the available amount as a number of points.
                                score.setText("可用金额:  " + score_ + "积分");
                                city.setText("账号绑定号码(" + region + " " + phoneHome + ")");
                                // Uses the bound number from the reply, not the field text, so the
                                // package list always matches the account's own number even if the
                                // user has typed another.
                                getData(bindPhoneNo);
                            } else {
                                showToast(Msg);
                            }
                        } catch (Exception e) {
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

    /**
     * Posts `FlowPackageList` for the given number and appends one unselected bean per array
     * element, built from `per`, `price` and `packageid`. It adds to the list rather than
     * replacing it, so each call grows the grid.
     */
    private void getData(String phoneNO) {
        OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "FlowPackageList")
                .params("phoneNo", phoneNO)
                .params("sessionid", Preferences.getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response.body()).optJSONObject("Result");
                            boolean Status = jsonObject.optBoolean("Status", false);
                            String Msg = jsonObject.optString("Msg");
                            if (Status) {
                                JSONArray arr = jsonObject.optJSONArray("Data");
                                // A missing `Data` array makes `arr` null; the exception is caught
                                // and the list keeps its earlier contents.
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject object = arr.optJSONObject(i);
                                    String price = object.optString("price");
                                    String packageid = object.optString("packageid");
                                    String per = object.optString("per");
                                    data.add(new PhoneRechargeBean(per, price, packageid, 0));
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(Msg);
                            }
                        } catch (Exception e) {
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


    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick
    public void onViewClicked() {
    }

    /**
     * Dispatches the clicks on back, Recharge, clean, more and the contacts icon.
     */
    @OnClick({R.id.imgBack, R.id.Recharge, R.id.clean, R.id.more, R.id.txl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txl://通讯录
                // On API 23 and later, reading contacts needs a runtime grant; without it the
                // request uses code 99 and `onRequestPermissionsResult` opens the picker later.
                // Otherwise the picker starts at once with request code 0, which
                // `onActivityResult` matches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//检查权限
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 99);
                    } else {
                        // 读取联系人的Uri
                        Uri uri = ContactsContract.Contacts.CONTENT_URI;
                        // 创建一个启动其他程序的Intent
                        Intent intent = new Intent(Intent.ACTION_PICK, uri);
                        startActivityForResult(intent, 0);
                    }
                } else {
                    // 读取联系人的Uri
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    // 创建一个启动其他程序的Intent
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.clean:
                // Clearing the field runs the TextWatcher, which hides the clean icon, disables
                // Recharge and clears the city line.
                if (!etPhone.getText().toString().equals("")) {
                    etPhone.setText("");
                }

                break;
            case R.id.Recharge:
                // Checks run in order: number format, then a loaded list, then a chosen tile. For
                // example "1380013" (7 characters) stops at the first check with a format toast.
                if (etPhone.getText().toString().equals("") || etPhone.getText().toString().length() < 11) {
                    showToast("手机号码格式不正确");
                    return;
                }
                if (data == null || data.size() == 0) {
                    showToast("暂无充值数据");
                    return;
                }
                if (state == 0) {
                    showToast("请选择充值类型");
                    return;
                }

                // Closes the soft keyboard before the popup opens over the screen.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
                recharge();
                break;
            case R.id.more:
                Intent intent = new Intent(this, WebViewActivity.class);
                // Opens the transaction record page in a WebView, passing order type 1013 and the
                // session id in the query string.
                intent.putExtra("webUrl", getString(R.string.app_url) + "spa/transactionRecord/transactionRecordList?orderType=1013&sessionid=" + Preferences.getAccessToken());
                intent.putExtra("webTitle", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * 充值
     */
    private void recharge() {
        // Builds the pay popup from `pay_pop_layout`, fills in the selected package and wires the
        // password pad to the recharge request.
        View view = LayoutInflater.from(this).inflate(R.layout.pay_pop_layout, null, false);
        // Full-screen and focusable, so the popup takes input while it is shown.
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        // Gives the popup a fully transparent background; the dimming comes from
        // `setBackgroundAlpha` instead.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button pay = view.findViewById(R.id.pay);
        LinearLayout orderView, payView;
        orderView = view.findViewById(R.id.orderView);
        payView = view.findViewById(R.id.payView);
        TextView close, money, type, payType;
        close = view.findViewById(R.id.close);
        money = view.findViewById(R.id.money);
        PhoneRechargeBean mMoney = null;
        // Once `state` is 1 the click handler leaves exactly one bean at state 1, so this loop
        // finds that bean and shows its `getOldMoney` as the amount.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getState() == 1) {
                mMoney = data.get(i);
                money.setText(data.get(i).getOldMoney());
            }
        }
        type = view.findViewById(R.id.type);
        payType = view.findViewById(R.id.payType);
        payType.setText("流量");
        type.setText("充值类型");
        ImageView back = view.findViewById(R.id.back);
        // Shows the pay section and hides the order section, so the password pad is what appears
        // first.
        payView.setVisibility(View.VISIBLE);
        orderView.setVisibility(View.GONE);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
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
        final PayView payBord = (PayView) view.findViewById(R.id.payBord);
        // Copied into a local so the anonymous callback below can use it.
        PhoneRechargeBean finalPhoneRechargeBean = mMoney;
        payBord.setOnFinishInput(new PayView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                // Closing the popup first also restores full window alpha through the dismiss
                // listener, and then the loading dialog covers the request.
                popupWindow.dismiss();
                dialog.show();
                // Sends the typed number, the selected bean's `getOldMoney` as price, its
                // `getMoney` as flow value, its package id and the pad's password. Success and
                // failure both just toast the server's `Msg`.
                OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                        .params("action", "PhoneFlowRecharge")
                        .params("phoneNo", etPhone.getText().toString())
                        .params("price", finalPhoneRechargeBean.getOldMoney())
                        .params("flowValue", finalPhoneRechargeBean.getMoney())
                        .params("packageid", finalPhoneRechargeBean.getPackageid())
                        .params("tradePassword", payBord.getPassword())
                        .params("sessionid", Preferences.getAccessToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    dialog.dismiss();
                                    JSONObject jsonObject = new JSONObject(response.body()).optJSONObject("Result");
                                    boolean Status = jsonObject.optBoolean("Status", false);
                                    String Msg = jsonObject.optString("Msg");
                                    if (Status) {
                                        showToast(Msg);
                                    } else {
                                        showToast(Msg);
                                    }
                                } catch (Exception e) {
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
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Dims the activity window to half opacity while the popup is open.
        setBackgroundAlpha(0.5f);
        // A newly inflated view is passed as the anchor for placing the popup at the bottom.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_pay, null, false);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Restores full opacity however the popup closes: back, close, outside touch or password
        // completion.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }

    /**
     * Changes the alpha of the whole window through its layout attributes; `mContext` must be an
     * Activity for the cast to work.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 99 is the code used when the contacts grant was requested; a grant opens the same
        // picker, and a denial asks the user to enable the permission by hand.
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 读取联系人的Uri
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                // 创建一个启动其他程序的Intent
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                startActivityForResult(intent, 0);
            } else {
                Toast.makeText(mContext, "请手动开启通讯录权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 0 is the contact picker's code; `data` is null when the user backs out, and `resultCode`
        // is not checked.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            Cursor cursor = null;
            Cursor c_cursor = null;
            try {
                Uri contactData = data.getData();
                // For each row of the picked contact, it reads `name_raw_contact_id`, queries the
                // contacts data table for that raw contact with `mimetype_id` 5, and takes `data1`
                // from the first match.
                cursor = getContentResolver().query(contactData, null, null, null, null);
                while (cursor.moveToNext()) {
                    String c_id = cursor.getString(cursor.getColumnIndex("name_raw_contact_id"));
                    c_cursor = getContentResolver().query(uri_DATA, null, "raw_contact_id = " + c_id + " and mimetype_id = 5", null, null);
                    if (c_cursor.moveToFirst()) {
                        String phone = c_cursor.getString(c_cursor.getColumnIndex("data1"));
                        if (phone != null && !phone.equals("")) {
                            // Dashes and spaces are stripped before the number goes into the
                            // field, and the TextWatcher then starts its own lookup once the text
                            // has 11 or more characters. The extra call below passes the
                            // stripped text as well.
                            etPhone.setText(phone.replace("-", "").replace(" ", ""));
                            getPhoneCity(phone.replace("-", "").replace(" ", ""));
                        } else {
                            city.setText("");
                        }
                    }
                    c_cursor.close();
                    c_cursor = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("未找到手机号");
            } finally {
                if (c_cursor != null) {
                    c_cursor.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Contacts data table URI, set when the activity is constructed and queried in
     * `onActivityResult`.
     */
    private Uri uri_DATA = Uri.parse("content://com.android.contacts/data");

    /**
     * Binds each package bean to a grid tile and draws it as selected when the bean's state is 1.
     */
    private class PhoneRechargeAdapter extends BaseQuickAdapter<PhoneRechargeBean, BaseViewHolder> {

        public PhoneRechargeAdapter(int layoutResId, @Nullable List<PhoneRechargeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhoneRechargeBean item) {
            TextView money, oldMoney;
            money = helper.getView(R.id.money);
            oldMoney = helper.getView(R.id.oldMoney);
            money.setText(item.getMoney());
            // Second line shows the bean's `getOldMoney` as the original price in yuan.
            oldMoney.setText("原价" + item.getOldMoney() + "元");
            // Both branches set the colors and the background, so a recycled tile never keeps the
            // look of a previous selection.
            if (item.getState() == 1) {
                money.setTextColor(ContextCompat.getColor(FlowRechargeActivity.this, R.color.white));
                oldMoney.setTextColor(ContextCompat.getColor(FlowRechargeActivity.this, R.color.white));
                helper.getView(R.id.bg).setBackgroundResource(R.drawable.icon_flow_recharge);
            } else {
                oldMoney.setTextColor(ContextCompat.getColor(FlowRechargeActivity.this, R.color.text_gray_dark));
                money.setTextColor(ContextCompat.getColor(FlowRechargeActivity.this, R.color.text_gray_dark));
                helper.getView(R.id.bg).setBackgroundResource(R.drawable.item_phone_recharge);
            }
        }
    }

}
