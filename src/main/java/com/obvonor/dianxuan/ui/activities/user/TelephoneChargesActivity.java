/*
 * Lets the user top up a phone number's balance with points. On start it loads the account's point
 * balance and bound-number region, and fetches the list of recharge amounts into a four-column
 * grid. The recharge button is enabled only once an amount is chosen and the number field has
 * text. Typing 11 or more characters, or picking a contact, triggers a region lookup that fills
 * the city label. Pressing recharge opens a bottom popup with a password pad, and finishing the
 * password posts the selected amount and number. The three startup requests share one loading
 * dialog, and the shared data list backs both the grid and the popup's amount.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.Manifest;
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
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every server call posts to the same handler path under app_url with an action name and the
 * session token. Each reply is read as a Result object whose Status flag decides between using
 * Data and toasting Msg.
 */
public class TelephoneChargesActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imgBack)
    RelativeLayout imgBack;
    @BindView(R.id.txl)
    ImageView txl;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.Recharge)
    Button Recharge;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.more)
    TextView more;

    /**
     * Loading dialog shown once in onCreate and again before the recharge post. Every success and
     * error callback dismisses it, so whichever startup request answers first hides it.
     */
    private Dialog dialog;
    /**
     * Holds the most recent payment popup; recharge() replaces it on each call, and the popup's
     * own listeners dismiss it through this field.
     */
    private PopupWindow popupWindow;
    private PhoneRechargeAdapter adapter;
    /**
     * Starts at 0 and is set to 1 on the first amount tap. No code in this class sets it back to
     * 0.
     */
    private int state = 0;
    /**
     * Recharge amounts from the server, each with a selected flag (1 selected, 0 not). At most one
     * entry is 1, because a tap clears every flag before setting one. This is the adapter's
     * backing list, so any change must be followed by notifyDataSetChanged.
     */
    private List<PhoneRechargeBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telephone_charges);
        // Binds the annotated view fields and the OnClick handler. It must follow setContentView,
        // and every field access below depends on it.
        ButterKnife.bind(this);

        title.setText("话费充值");
        line.setVisibility(View.GONE);

        // Shown before the requests start so that their callbacks have something to dismiss.
        dialog = DialogUtils.initDialog(TelephoneChargesActivity.this);
        dialog.show();

        adapter = new PhoneRechargeAdapter(R.layout.item_phone_recharge_layout, data);
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(TelephoneChargesActivity.this, 4, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setScrollEnabled(false);
        recycleView.setLayoutManager(gridLayoutManager);
        // The text watcher is attached only further down, so this pre-fill neither starts a region
        // lookup nor enables the button. The city label for this number comes from getInfo
        // instead.
        etPhone.setText(Preferences.getAccountName());

        // Grid gaps are 12dp converted to pixels, drawn in white.
        recycleView.addItemDecoration(new GridDivider(this, TransactionActivity.dip2px(this, 12.0F), R.color.white));
        recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap on the amount that is already selected is ignored. Otherwise all flags are
                // cleared first, so exactly one amount ends up selected.
                if (data.get(position).getState() == 0) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setState(0);
                    }
                    state = 1;
                    // state is already 1 here, so the button is enabled exactly when the phone
                    // field has text.
                    if (etPhone.getText().toString().equals("") || state == 0) {
                        Recharge.setEnabled(false);
                        Recharge.setBackgroundResource(R.drawable.red_bg);
                    } else {
                        Recharge.setEnabled(true);
                        Recharge.setBackgroundResource(R.drawable.btn_red2);
                    }
                    data.get(position).setState(1);
                    // A full refresh is needed so the previously highlighted cell redraws as
                    // unselected.
                    adapter.notifyDataSetChanged();
                }

            }
        });

        // Both requests are asynchronous and may finish in either order. getData appends to data,
        // so running it again would duplicate the amounts.
        getInfo();
        getData();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Applies the same rule as the item click: the button is enabled only when there
                // is text and an amount has been chosen. The clear icon shows whenever there is
                // text.
                if (s.length() != 0) {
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
                // The lookup fires at 11 characters and again on every later edit while the length
                // stays at 11 or more; typing a 12th digit, for example, sends another request.
                // Shorter input clears the label.
                if (editable != null && editable.length() >= 11) {
                    getPhoneCity(editable.toString());
                } else {
                    city.setText("");
                }
            }
        });

    }


    /**
     * Fetches the logged-in user's info to show the point balance and the bound number's region.
     * It does not change the phone field.
     */
    private void getInfo() {
        PostRequest request = OkGo.post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx").params(
                "action", "GetLoginUserInfo")
                .params("sessionid", Preferences.getAccessToken());

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dialog.dismiss();
                    JSONObject r_response = new JSONObject(response.body());
                    JSONObject jsonObject1 = r_response.optJSONObject("Result");
                    // If Result is absent, jsonObject1 is null and this line throws. The catch
                    // only prints the trace, so the labels keep their old text.
                    boolean r_Status = jsonObject1.optBoolean("Status", false);
                    String r_Msg = jsonObject1.optString("Msg");

                    if (r_Status) {

                        JSONObject jsonObject = jsonObject1.optJSONObject("Data");
                        String score_ = jsonObject.optString("score");
                        String bindPhoneNo = jsonObject.optString("bindPhoneNo");
                        String phoneHome = jsonObject.optString("phoneHome");
                        String region = jsonObject.optString("region");

                        score.setText("可用金额:  " + score_ + "积分");
                        // The bound number is what onCreate pre-filled, so its region is labelled
                        // as the account's bound number.
                        city.setText("账号绑定号码(" + region + " " + phoneHome + ")");


                    } else {
                        showToast(r_Msg);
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
     * Looks up the region for phoneNo and writes it to the city label. The bound-number prefix is
     * added only when phoneNo equals the account name by exact string comparison.
     */
    private void getPhoneCity(String phoneNo) {

        PostRequest request = OkGo.post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx").params(
                "action", "GetPhoneHome")
                .params("phoneNo", phoneNo)
                .params("sessionid", Preferences.getAccessToken());


        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dialog.dismiss();
                    JSONObject r_response = new JSONObject(response.body());
                    JSONObject jsonObject1 = r_response.optJSONObject("Result");
                    boolean r_Status = jsonObject1.optBoolean("Status", false);
                    String r_Msg = jsonObject1.optString("Msg");

                    if (r_Status) {

                        JSONObject jsonObject = jsonObject1.optJSONObject("Data");
                        String phoneHome = jsonObject.optString("phoneHome");
                        String region = jsonObject.optString("region");

                        if (phoneHome != null && region != null) {
                            // optString turns a JSON null into the text "null", which is why that
                            // literal is checked. If either value is missing, the label keeps its
                            // previous text.
                            if (!phoneHome.equals("null") && !region.equals("null")) {
                                if (phoneNo.equals(Preferences.getAccountName())) {
                                    city.setText("账号绑定号码(" + region + " " + phoneHome + ")");
                                } else {
                                    city.setText(region + " " + phoneHome);
                                }

                            }
                        }


                    } else {
                        showToast(r_Msg);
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
     * Loads the recharge amounts. Each Data entry is read as a string and wrapped with state 0, so
     * nothing starts selected.
     */
    private void getData() {

        PostRequest request = OkGo.post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "PhoneChargePackage")
                .params("sessionid", Preferences.getAccessToken())
                ;

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dialog.dismiss();
                    JSONObject r_response = new JSONObject(response.body());
                    JSONObject jsonObject1 = r_response.optJSONObject("Result");
                    boolean r_Status = jsonObject1.optBoolean("Status", false);
                    String r_Msg = jsonObject1.optString("Msg");

                    if (r_Status) {

                        JSONArray data_array = jsonObject1.optJSONArray("Data");

                        // If Data is absent, data_array is null and length() throws into the
                        // catch, which leaves the grid empty.
                        for (int i = 0; i < data_array.length(); i++) {
                            String string = data_array.optString(i);
                            data.add(new PhoneRechargeBean(string, 0));
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(r_Msg);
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
     * Draws each amount with a unit suffix: the selected cell gets white text and a highlighted
     * background, the others get gray text and the normal background. Both branches set both
     * properties because a recycled holder may still carry the other look.
     */
    private class PhoneRechargeAdapter extends BaseQuickAdapter<PhoneRechargeBean, BaseViewHolder> {


        public PhoneRechargeAdapter(int layoutResId, @Nullable List<PhoneRechargeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhoneRechargeBean item) {


            TextView money = helper.getView(R.id.money);
            money.setText(item.getMoney() + "元");
            if (item.getState() == 1) {
                money.setTextColor(ContextCompat.getColor(TelephoneChargesActivity.this, R.color.white));
                helper.getView(R.id.bg).setBackgroundResource(R.drawable.icon_phone_recharge);
            } else {
                money.setTextColor(ContextCompat.getColor(TelephoneChargesActivity.this, R.color.text_gray_dark));
                helper.getView(R.id.bg).setBackgroundResource(R.drawable.item_phone_recharge);
            }

        }
    }

    @OnClick({R.id.imgBack, R.id.Recharge, R.id.clean, R.id.txl, R.id.more})
    public void onViewClicked(View view) {
        // Single ButterKnife click handler for the five bound views, routed by id.
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.Recharge:
                // Only the length is checked. Eleven or more characters pass, while a 7-character
                // entry fails; the characters themselves are not validated.
                if (etPhone.getText().toString().equals("") || etPhone.getText().toString().length() < 11) {
                    showToast("手机号码格式不正确");
                } else {
                    if (state == 0) {
                        showToast("请选择充值类型");
                    } else {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);  //强制隐藏键盘

                        recharge();
                    }

                }
                break;
            case R.id.clean:
                // Clearing the field fires the text watcher, which hides the icon, disables the
                // button and empties the city label.
                if (!etPhone.getText().toString().equals("")) {
                    etPhone.setText("");
                }

                break;
            case R.id.txl:

                // From API 23 READ_CONTACTS is a runtime permission. Without it, the request goes
                // out with code 99, and the picker opens from onRequestPermissionsResult once
                // granted. Request code 0 ties the picker's result to onActivityResult.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 99);
                    } else {
                        Uri uri = ContactsContract.Contacts.CONTENT_URI;
                        Intent intent = new Intent(Intent.ACTION_PICK, uri);
                        startActivityForResult(intent, 0);
                    }
                } else {
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent, 0);

                }


                break;
            case R.id.more:

                Intent intent = new Intent(TelephoneChargesActivity.this, WebViewActivity.class);
                // Opens the record list in a web view filtered by order type 1003, with the
                // session token in the query string and an empty title.
                intent.putExtra("webUrl", getString(R.string.app_url) + "spa/transactionRecord/transactionRecordList?orderType=" + 1003 + "&sessionid=" + Preferences.getAccessToken());
                intent.putExtra("webTitle", "");
                startActivity(intent);

                break;
        }
    }

    /**
     * Builds a full-screen, focusable popup from pay_pop_layout that shows the selected amount,
     * then waits for the password pad to finish before posting the order. It is reached only after
     * the phone and amount checks in onViewClicked pass.
     */
    private void recharge() {
        View view = LayoutInflater.from(this).inflate(R.layout.pay_pop_layout, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button pay = view.findViewById(R.id.pay);
        LinearLayout orderView = view.findViewById(R.id.orderView);
        LinearLayout payView = view.findViewById(R.id.payView);
        TextView close = view.findViewById(R.id.close);
        TextView money = view.findViewById(R.id.money);
        // Copies the selected amount into the popup. The request later reads this text back as the
        // recharge value, so the amount shown and the amount posted are the same string, without
        // the unit suffix.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getState() == 1) {
                money.setText(data.get(i).getMoney());
            }
        }
        TextView type = view.findViewById(R.id.type);
        TextView payType = view.findViewById(R.id.payType);
        payType.setText("话费");
        type.setText("充值类型");
        ImageView back = view.findViewById(R.id.back);
        // The layout serves two modes; here the pay section is shown and the order section hidden.
        payView.setVisibility(View.VISIBLE);
        orderView.setVisibility(View.GONE);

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

        PayView payBord = view.findViewById(R.id.payBord);
        payBord.setOnFinishInput(new PayView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {

                // Dismissing the popup restores the window alpha through the dismiss listener, and
                // the loading dialog then covers the post.
                popupWindow.dismiss();

                dialog.show();

                // The phone is sent exactly as the field holds it, and the password is taken from
                // the pad at the moment input finishes.
                PostRequest request = OkGo.post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                        .params("action", "PhoneRecharge")
                        .params("phone", etPhone.getText().toString())
                        .params("recharge", money.getText().toString())
                        .params("tradePassword", payBord.getPassword())
                        .params("sessionid", Preferences.getAccessToken())
                        ;

                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dialog.dismiss();
                            JSONObject r_response = new JSONObject(response.body());
                            JSONObject jsonObject1 = r_response.optJSONObject("Result");
                            boolean r_Status = jsonObject1.optBoolean("Status", false);
                            String r_Msg = jsonObject1.optString("Msg");

                            // Both outcomes only toast the server's Msg; the point balance label
                            // is not refreshed.
                            if (r_Status) {
                                showToast(r_Msg);
                            } else {
                                showToast(r_Msg);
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


        //设置 PopupWindow的View 可点击
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set above, so outside touches dismiss the popup.
        popupWindow.setTouchable(true);
        //设置 PopupWindow 退出动画
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        //设置 透明度变化
        setBackgroundAlpha(0.5f);

        //加载 popupwindow 的布局文件
        View ve = LayoutInflater.from(this).inflate(R.layout.activity_pay, null, false);
        popupWindow.showAtLocation(ve, Gravity.BOTTOM, 0, 0);
        //监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal path (back, close, finished password, outside touch) passes
                // through here and restores full opacity.
                setBackgroundAlpha(1f);
            }
        });


    }

    /**
     * 设置添加屏幕的背景透明度
     */

    public void setBackgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window through its alpha attribute. It relies on
        // mContext being an Activity, or the cast throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Empty: all setup happens in onCreate.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Empty: clicks are handled by onViewClicked through ButterKnife instead.
     */
    @Override
    public void onClick(View view) {
    }

    // 处理回调结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // 99 matches the contacts permission request from the txl click. A grant opens the
            // contact picker straight away, and a denial toasts asking the user to enable the
            // permission by hand.
            case 99:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 获取到权限
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent, 0);
                } else {
                    // 没有获取到权限
                    Toast.makeText(mContext, "请手动开启通讯录权限", Toast.LENGTH_SHORT).show();
                }
        }
    }


    /**
     * Contacts data table, queried directly to read a picked contact's number by its raw contact
     * id.
     */
    private Uri uri_DATA = Uri.parse("content://com.android.contacts/data");

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // 0 is the picker's request code. A cancelled pick gives a null intent and returns early,
        // so super is not called in that case.
        if (requestCode == 0) {
            if (intent == null) {
                return;
            }
            Cursor cursor = null;
            Cursor phone = null;
            try {
                Uri contactData = intent.getData();
                // Reads the picked contact's row to get its raw contact id. The next query then
                // asks the data table for that id with mimetype_id 5, and the first row's DATA1 is
                // taken as the number.
                cursor = getContentResolver().query(contactData, null, null, null, null);
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("name_raw_contact_id"));
                    phone = getContentResolver().query(uri_DATA, null, "raw_contact_id = " + id + " and mimetype_id = 5", null, null);
                    if (phone.moveToFirst()) {
                        String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.Data.DATA1));
                        if (phoneNumber == null || phoneNumber.equals("")) {
                            showToast("未找到手机号");
                            city.setText("");
                        } else {
                            // Dashes and spaces are stripped for the field, so "138-0000 0000"
                            // becomes "13800000000". Setting the field also fires the text
                            // watcher's lookup with the stripped text, and the call below passes
                            // the same stripped text.
                            etPhone.setText(phoneNumber.replace("-", "").replace(" ", ""));
                            getPhoneCity(phoneNumber.replace("-", "").replace(" ", ""));
                        }

                    }
                    phone.close();
                }
                cursor.close();
            } catch (Exception e) {
                // Any failure, such as a null cursor or a missing column, lands here and shows the
                // not-found toast.
                e.printStackTrace();
                showToast("未找到手机号");


            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (phone != null) {
                    phone.close();
                }
            }
        }

        // Forwarded for every request code except a null-intent picker result, which returned
        // early above.
        super.onActivityResult(requestCode, resultCode, intent);

    }

}
