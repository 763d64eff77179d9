/*
 * Lets the user top up a fuel card with points, using POST requests to one shop handler. On
 * creation it shows a loading dialog and asks for the running total with the balance and for the
 * face-value packages; tapping the card field asks for saved card numbers. Face values fill a
 * four-column grid whose items carry a 0/1 selected flag, and saved cards fill a dropdown list
 * that writes back into the card EditText. A text watcher enables Recharge while the card field
 * has text, and a Recharge click checks for a 19-character card and a selected amount before a
 * popup collects the trade password and submits. The shared dialog field is shown before the
 * startup and recharge requests and is dismissed in their success and error callbacks.
 */
package com.obvonor.dianxuan.ui.activities.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
 * 加油卡充值
 */
public class RefueCardActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    RelativeLayout imgBack;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.Recharge)
    Button Recharge;
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    @BindView(R.id.charged)
    TextView charged;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.cardNumberList)
    RecyclerView cardNumberList;
    @BindView(R.id.tv_vi)
    TextView tvVi;
    /**
     * Card numbers from the last successful GetUserCardList reply; it backs cardNumerAdapter, so
     * it is changed in place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<String> cardList = new ArrayList<>();
    /**
     * Dropdown container for saved cards: shown when cards arrive, hidden when a card is picked,
     * when the field is cleared, or when tv_vi is tapped.
     */
    @BindView(R.id.choieLv)
    LinearLayout choieLv;
    /**
     * Loading dialog created once in onCreate and reused by the recharge submit.
     */
    private Dialog dialog;
    @BindView(R.id.zhifu)
    TextView zhifu;

    /**
     * Payment popup, rebuilt on every recharge call; its back, close and submit handlers dismiss
     * whichever instance was built last.
     */
    private PopupWindow popupWindow;
    /**
     * 充值adapter
     */
    private FuelChargeAdapter adapter;
    /**
     * 数据源
     */
    private List<PhoneRechargeBean> data = new ArrayList<>();
    /**
     * Set to 1 by the amount click handler and read by the text watcher to decide whether
     * non-empty card text enables Recharge.
     */
    private int state = 1; //0 没有选中，1选中
    private CardNumerAdapter cardNumerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refue_card);
        // bind must follow setContentView so the annotated ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        dialog = DialogUtils.initDialog(this);
        // The dialog is shown before both requests, and getInfo and getData each dismiss it on
        // success or error, so the first reply to arrive hides it.
        dialog.show();
        getInfo();
        getData();
        // Wraps the same data list that getData appends to, so the later notifyDataSetChanged
        // shows the packages without setting the adapter again.
        adapter = new FuelChargeAdapter(R.layout.item_phone_recharge_layout, data);
        cardNumerAdapter = new CardNumerAdapter(R.layout.item_cardnumber_layout, cardList);
        cardNumberList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cardNumberList.setAdapter(cardNumerAdapter);
        //每行显示的列数
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(this, 4, 1, false);
        customGridLayoutManager.setScrollEnabled(false);
        recycleView.setLayoutManager(customGridLayoutManager);
        recycleView.addItemDecoration(new GridDivider(this, TransactionActivity.dip2px(this, 12), R.color.white));
        recycleView.setAdapter(adapter);
        //充值金额点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an unselected item reacts, so tapping the amount already chosen does
                // nothing. Every item is reset to 0 before the tapped one is set to 1, which keeps
                // at most one selected; for example, tapping index 2 after index 0 clears 0 and
                // marks 2.
                if (data.get(position).getState() == 0) {
                    for (int i = 0; i < data.size(); i++) {
                        int i1 = 0;
                        data.get(i).setState(i1);
                    }
                    state = 1;
                    // Recharge is enabled here only if the card field already has text; otherwise
                    // the text watcher enables it once text is typed.
                    if (cardNumber.getText().toString().equals("") || state == 0) {
                        Recharge.setEnabled(false);
                        Recharge.setBackgroundResource(R.drawable.red_bg);
                    } else {
                        Recharge.setEnabled(true);
                        Recharge.setBackgroundResource(R.drawable.btn_red2);
                    }
                    data.get(position).setState(1);
                    // Shows the chosen face value as the points to pay; for example, a faceValue
                    // of 100 gives 实付金额:100 积分.
                    zhifu.setText("实付金额:" + data.get(position).getMoney() + " 积分");
                    // A full refresh redraws both the cleared cells and the newly selected one.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        cardNumerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting the picked number fires the text watcher, which enables Recharge because
                // the text is now non-empty.
                cardNumber.setText(cardList.get(position));
                choieLv.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(cardNumber.getWindowToken(), 0); //强制隐藏键盘
            }
        });
        cardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text enables Recharge only while state is 1. Empty text closes the
                // dropdown if it is open and disables the button.
                if (s.length() != 0) {
                    if (state == 1) {
                        Recharge.setEnabled(true);
                        Recharge.setBackgroundResource(R.drawable.btn_red2);
                    } else {
                        Recharge.setEnabled(false);
                        Recharge.setBackgroundResource(R.drawable.red_bg);
                    }

                } else {
                    if (choieLv.getVisibility() == View.VISIBLE) {
                        choieLv.setVisibility(View.GONE);
                    }
                    Recharge.setEnabled(false);
                    Recharge.setBackgroundResource(R.drawable.red_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each tap on the field fetches the saved cards again, so the dropdown reopens on every
        // tap whose reply holds at least one card.
        cardNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCardNumberList();
            }
        });
    }

    /**
     * Fetches totals for orderType 1004. On status "true" it writes totalAmount to charged and
     * score into the balance line; any other status shows Msg. optString turns a JSON boolean true
     * into "true", so both forms match.
     */
    private void getInfo() {
        PostRequest<String> post = OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "GetOrderTotalAmount")
                .params("orderType", "1004")
                .params("sessionid", Preferences.getAccessToken());

        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Dismissed before parsing, so a malformed body still hides the dialog. A
                    // parse failure, or a NullPointerException from a missing Result object, is
                    // only printed.
                    dialog.dismiss();
                    JSONObject object = new JSONObject(response.body());
                    JSONObject result = object.optJSONObject("Result");
                    String Status = result.optString("Status");
                    String Msg = result.optString("Msg");
                    if (Status.equals("true")) {
                        JSONObject data = result.optJSONObject("Data");
                        String score = data.optString("score");
                        String totalAmount = data.optString("totalAmount");
                        charged.setText(totalAmount);
                        balance.setText("可用余额: " + score + "积分");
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
     * Requests the user's cards with cardType 3 and rebuilds cardList from the CardNumber of each
     * Data entry. The dropdown becomes visible only when at least one card comes back.
     */
    private void getCardNumberList() {
        PostRequest<String> post = OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "GetUserCardList")
                .params("cardType", "3")
                .params("sessionid", Preferences.getAccessToken());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    JSONObject result = object.optJSONObject("Result");
                    String Status = result.optString("Status");
                    String Msg = result.optString("Msg");
                    if (Status.equals("true")) {
                        // The list is cleared and the adapter notified before the size check, so
                        // an empty answer empties the dropdown rows and leaves the dropdown's
                        // visibility unchanged.
                        cardList.clear();
                        cardNumerAdapter.notifyDataSetChanged();
                        JSONArray array = result.optJSONArray("Data");
                        // If Data is absent, array is null, and the resulting NullPointerException
                        // is caught and printed with the list already emptied.
                        if (array.length() > 0) {
                            choieLv.setVisibility(View.VISIBLE);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject cardData = array.optJSONObject(i);
                                String cardNumber = cardData.optString("CardNumber");
                                cardList.add(cardNumber);
                            }
                            cardNumerAdapter.notifyDataSetChanged();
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
     * 加载充值金额信息
     */
    private void getData() {
        // Unlike the other replies, this one reads Status, Msg and Data at the top level rather
        // than under Result. Only packages with hasStock true become entries, each starting
        // unselected (state 0); for example, values 50, 100 and 200 with 100 out of stock give two
        // cells.
        PostRequest<String> post = OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                .params("action", "FuelChargePackage")
                .params("sessionid", Preferences.getAccessToken());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dialog.dismiss();
                    JSONObject object = new JSONObject(response.body());
                    String Status = object.optString("Status");
                    String Msg = object.optString("Msg");
                    if (Status.equals("true")) {
                        JSONArray array = object.optJSONArray("Data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object1 = array.optJSONObject(i);
                            String faceValue = object1.optString("faceValue");
                            // Unlike the opt calls, getBoolean throws when hasStock is missing or
                            // not a boolean, and the catch then skips notifyDataSetChanged for
                            // this reply.
                            Boolean hasStock = object1.getBoolean("hasStock");
                            if (hasStock) {
                                PhoneRechargeBean phoneRechargeBean = new PhoneRechargeBean(faceValue, 0);
                                data.add(phoneRechargeBean);
                            }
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


    /**
     * These overrides stay empty because setup happens in onCreate and the bound views' clicks go
     * through onViewClicked.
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

    /**
     * 充值交易adapter
     */
    class FuelChargeAdapter extends BaseQuickAdapter<PhoneRechargeBean, BaseViewHolder> {

        public FuelChargeAdapter(int layoutResId, @Nullable List<PhoneRechargeBean> data) {
            super(layoutResId, data);
        }

        /**
         * Renders each face value with a 元 suffix. State 1 gets white text and the selected
         * background; any other state gets dark gray text and the plain background.
         */
        @Override
        protected void convert(BaseViewHolder helper, PhoneRechargeBean item) {
            TextView textView = helper.getView(R.id.money);
            textView.setText(item.getMoney() + "元");
            if (item.getState() == 1) {
                textView.setTextColor(ContextCompat.getColor(RefueCardActivity.this, R.color.white));
                helper.getView(R.id.bg).setBackgroundResource(R.drawable.icon_phone_recharge);
            } else {
                textView.setTextColor(ContextCompat.getColor(RefueCardActivity.this, R.color.text_gray_dark));
                helper.getView(R.id.bg).setBackgroundResource(R.drawable.item_phone_recharge);
            }
        }
    }


    /**
     * Receives clicks from the four views wired by ButterKnife. more opens the transaction record
     * page for orderType 1004 in WebViewActivity with an empty title.
     */
    @OnClick({R.id.imgBack, R.id.more, R.id.Recharge, R.id.tv_vi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.more:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webUrl", getString(R.string.app_url) + "spa/transactionRecord/transactionRecordList?orderType=1004&sessionid=" + Preferences.getAccessToken());
                intent.putExtra("webTitle", "");
                startActivity(intent);
                break;
            case R.id.Recharge:
                // Checks run in order and stop at the first failure: empty card, then a length
                // other than 19, then no selected amount.
                if (cardNumber.getText().toString().equals("")) {
                    showToast("请输入加油卡号");
                    break;
                }
                if (cardNumber.getText().length() != 19) {
                    showToast("请输入正确的加油卡号");
                    break;
                }
                // money stays "0" when no item has state 1, so parseDouble gives 0 and the amount
                // toast is shown.
                String money = "0";      //判断输入充值金额是否有误
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getState() == 1) {
                        money = data.get(i).getMoney();
                    }
                }
                if (Double.parseDouble(money) == 0) {
                    showToast("请输入充值金额");
                    break;
                }
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(cardNumber.getWindowToken(), 0); //强制隐藏键盘
                recharge();
                break;
            case R.id.tv_vi:
                // Closes the dropdown and leaves the typed text unchanged.
                choieLv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加油卡充值
     */
    private void recharge() {
        // Builds a new full-screen popup from pay_pop_layout on each call. It shows the pay
        // section, hides the order section, copies the selected face value into the popup's money
        // view, and submits once PayView reports that the password is complete.
        View view1 = LayoutInflater.from(this).inflate(R.layout.pay_pop_layout, null, false);
        // Passing true for focusable lets the popup take input focus for the password board.
        popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button pay = view1.findViewById(R.id.pay);
        LinearLayout orderView = view1.findViewById(R.id.orderView);
        LinearLayout payView = view1.findViewById(R.id.payView);
        TextView close = view1.findViewById(R.id.close);
        TextView money = view1.findViewById(R.id.money);
        // If more than one item were marked the last would win, but onItemClick keeps only one
        // marked.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getState() == 1) {
                money.setText(data.get(i).getMoney());
            }
        }
        TextView type = view1.findViewById(R.id.type);
        TextView payType = view1.findViewById(R.id.payType);
        payType.setText("加油卡");
        type.setText("充值类型");
        ImageView back = view1.findViewById(R.id.back);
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
        PayView payBord = view1.findViewById(R.id.payBord);
        payBord.setOnFinishInput(new PayView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                // The popup is dismissed first, which restores the window alpha through the
                // dismiss listener, and then the shared dialog covers the request.
                popupWindow.dismiss();
                dialog.show();
                PostRequest<String> post = OkGo.<String>post(getString(R.string.app_url) + "AppShop/AppShopHandler.ashx")
                        .params("action", "FuelCardRecharge")
                        .params("card", cardNumber.getText().toString())
                        .params("money", money.getText().toString())
                        .params("tradePassword", payBord.getPassword())
                        .params("type", "1004")
                        .params("sessionid", Preferences.getAccessToken());
                post.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dialog.dismiss();
                            JSONObject object = new JSONObject(response.body());
                            JSONObject result = object.optJSONObject("Result");
                            // Status is read with optBoolean, defaulting to false. Both branches
                            // show Msg, so success and failure differ only in the server's text.
                            boolean Status = result.optBoolean("Status", false);
                            String Msg = result.optString("Msg");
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
        //点击外部可关闭弹窗
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // sets it back to 1.
        setBackgroundAlpha(0.5f);
        // This view is inflated only to serve as the parent argument of showAtLocation, which
        // places the popup at the bottom.
        View rootView = LayoutInflater.from(this).inflate(
                R.layout.activity_pay, null, false);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Writes alpha into the window's layout params and applies them again; 0.5f dims and 1f
        // restores. mContext is cast to Activity, so it must refer to an activity.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Shows each saved card number string in the cardNumber TextView of item_cardnumber_layout;
     * clicks are handled by the listener set in onCreate.
     */
    class CardNumerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CardNumerAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView cardNumber = helper.getView(R.id.cardNumber);
            cardNumber.setText(item);
        }
    }
}
