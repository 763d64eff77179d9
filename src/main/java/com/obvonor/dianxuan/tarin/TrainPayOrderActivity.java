/*
 * Shows one train ticket order, found by its order number, and lets the user pay it with a
 * password typed on a keypad, cancel it, open its timetable or search for a return trip. Loading
 * starts in intiData: the details presenter's onSuccess fills the header, the passenger list, the
 * adult and child split, the price and the button states from the state code. A Timer started in
 * intiView ticks each second on the UI thread, and every third tick queries the order endpoint
 * directly through OkGo. When the state text becomes one of three results, the full details are
 * fetched again. Payment and cancellation go through the pay presenter. Their success callbacks,
 * like back navigation, stop polling and open the order details screen for a result that closes
 * this one.
 */
package com.obvonor.dianxuan.tarin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TrainOrderDetailsPersonAdapter;
import com.obvonor.dianxuan.bean.TrainOrderDetailsBean;
import com.obvonor.dianxuan.impl.TrainOrderDetailsImpl;
import com.obvonor.dianxuan.impl.TrainOrderPayImpl;
import com.obvonor.dianxuan.map.DateUtils;
import com.obvonor.dianxuan.presenter.TrainOrderDetailsPresenter;
import com.obvonor.dianxuan.presenter.TrainOrderPayPresenter;
import com.obvonor.dianxuan.tarin.Utils.Keyboard;
import com.obvonor.dianxuan.tarin.Utils.PayEditText;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainPayOrderActivity extends MyBaseActivity implements TrainOrderDetailsImpl, TrainOrderPayImpl {
    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.start_area_tv)
    TextView start_area_tv;
    @BindView(R.id.end_area_tv)
    TextView end_area_tv;
    @BindView(R.id.ticket_no_tv)
    TextView ticket_no_tv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.start_date_tv)
    TextView start_date_tv;
    @BindView(R.id.arrive_time_tv)
    TextView arrive_time_tv;
    @BindView(R.id.arrive_date_tv)
    TextView arrive_date_tv;

    @BindView(R.id.stop_info)
    TextView stop_info;
    @BindView(R.id.order_state)
    TextView order_state;
    @BindView(R.id.contact_name_phone_tv)
    TextView contact_name_phone_tv;
    @BindView(R.id.make_order_date_tv)
    TextView make_order_date_tv;
    @BindView(R.id.order_no_tv)
    TextView order_no_tv;
    @BindView(R.id.use_time_tv)
    TextView use_time_tv;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Order number read from the launching intent in intiPre. It is sent with every details, poll,
     * pay and cancel request.
     */
    private String orderNo;
    private TrainOrderDetailsPresenter trainOrderDetailsPresenter;
    private TrainOrderPayPresenter trainOrderPayPresenter;
    private TrainOrderDetailsPersonAdapter adapter;
    /**
     * Backing list of the passenger adapter. onSuccess clears and refills it on every response.
     */
    private List<TrainOrderDetailsBean.DataBean.PassengersBean> list = new ArrayList<>();
    public final static int ORDER_DETAILS_CODE = 101;
    private String orderState;
    /**
     * Starts as the intent's amount extra, or 0.00 if that is absent. Each onSuccess overwrites it
     * with the parsed order price, and pay sends that value.
     */
    private double amount;
    private String trainNo;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.money_rlt)
    RelativeLayout money_rlt;
    @BindView(R.id.up_down_img)
    ImageView up_down_img;
    /**
     * Tracks whether the price breakdown is expanded. isShowPopupWindow1 flips it, and the
     * breakdown popup's dismiss listener clears it.
     */
    private boolean isShowMoneyDetails = false;
    //弹框部分
    PopupWindow popupWindow;
    private TextView adult_price;
    private TextView children_price;
    private RelativeLayout adult_rlt;
    private RelativeLayout children_rlt;
    private RelativeLayout popup_rlt;
    private TextView popup_money_tv;
    private Button popup_submit_btn;
    private RelativeLayout popup_money_rlt;
    private TextView popup_cancel_tv;
    /**
     * Filled by onSuccess from passengerType. The breakdown popup uses them to show one price line
     * per type.
     */
    private List<TrainOrderDetailsBean.DataBean.PassengersBean> adultList = new ArrayList<>();
    private List<TrainOrderDetailsBean.DataBean.PassengersBean> childrenList = new ArrayList<>();
    /**
     * Raw order price string from the last onSuccess, shown in the breakdown popup. Until a
     * response arrives it is null, so the popup reads "¥null".
     */
    private String totalMoney;

    @OnClick({R.id.back_rlt, R.id.submit_btn, R.id.cancel_tv, R.id.stop_info, R.id.money_tv, R.id.money_rlt})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.back_rlt:
                toOrderDetails();
                break;
            //立即支付，或在出票后购买返程
            case R.id.submit_btn:
                // Compares against the label onSuccess sets for codes B, F and T. In that case a
                // return search opens with the stations swapped and the arrival date as the travel
                // date; otherwise the password keypad popup opens.
                if (submit_btn.getText().equals("购买返程")) {
                    Intent back = new Intent(TrainPayOrderActivity.this, QueryTrainTicketsActivity.class);
                    back.putExtra("endSite", start_area_tv.getText().toString());
                    back.putExtra("startSite", end_area_tv.getText().toString());
                    back.putExtra("date", arrive_date_tv.getText().toString());
                    startActivity(back);
                    break;
                }
                showPopupWindow(submit_btn);
                break;
            //取消订单
            case R.id.cancel_tv:
                showDialog();
                break;
            //时刻表
            case R.id.stop_info:
                // trainNo and the station and date texts all come from the last onSuccess.
                Intent intent = new Intent(TrainPayOrderActivity.this,TrainStopInfoActivity.class);
                intent.putExtra("trainNo",trainNo);
                intent.putExtra("fromStation",start_area_tv.getText().toString());
                intent.putExtra("toStation",end_area_tv.getText().toString());
                intent.putExtra("trainDate",start_date_tv.getText().toString());
                startActivity(intent);
                break;
            case R.id.money_tv:
                isShowPopupWindow1();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_pay_order;
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        trainOrderDetailsPresenter = new TrainOrderDetailsPresenter();
        trainOrderDetailsPresenter.attachView(this);
        trainOrderPayPresenter = new TrainOrderPayPresenter();
        trainOrderPayPresenter.attachView(this);
        orderNo = getIntent().getStringExtra("orderNo");
        amount = getIntent().getDoubleExtra("amount",0.00);
    }

    @Override
    protected void intiView() {
        super.intiView();
        // The adapter gets the state now, and onSuccess pushes every later state through
        // setOrderState.
        adapter = new TrainOrderDetailsPersonAdapter(R.layout.train_order_details_item,list,orderState);
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOrderDetails();
            }
        });
        // Starts the status polling loop, which runs alongside the pull-to-refresh and initial
        // loads.
        runTime();
    }

    //刷新界面
    private Timer timer;
    private TimerTask task;
    /**
     * Tick counter for the polling loop. It is incremented only on the UI thread.
     */
    private int time = 0;
    /**
     * Schedules a TimerTask every 1000 ms with no initial delay, and each run posts its work to
     * the UI thread. Polling stops when cancelTask runs, or when the task is cancelled inside
     * searchOrderDetails.
     */
    private void runTime() {
        timer = new Timer();
        task = new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // time is incremented before the test, so queries go out on ticks 3, 6, 9
                        // and so on. With runs at 0, 1000 and 2000 ms, the first query comes about
                        // two seconds after start and then every three seconds.
                        time++;
                        if (time % 3 == 0 && time != 0) {
                            searchOrderDetails(orderNo);
                        }
                    }
                });
            }
        };
        // Reset so that a restarted loop counts from zero again.
        time = 0;
        timer.schedule(task, 0, 1000);

    }


    @Override
    protected void intiData() {
        super.intiData();
        getOrderDetails();
    }

    public void getOrderDetails() {
        // Same endpoint the poller uses. The presenter's result arrives in onSuccess, and
        // onCompleted ends the refresh animation.
        trainOrderDetailsPresenter.getOrdrDetails(app.getAppConfig().RestfulServer + "/Appshop/train/order",orderNo);
    }

    //支付
    public void pay(String payKey){
        // The amount goes out as Java's double string. For example, 123.5 becomes "123.5" and a
        // whole price of 100 becomes "100.0".
        trainOrderPayPresenter.pay(app.getAppConfig().RestfulServer + "/Appshop/Train/pay",orderNo,amount+"",payKey);
    }

    public void cancel(){
        trainOrderPayPresenter.calcel(app.getAppConfig().RestfulServer + "/Appshop/Train/order/cancel",orderNo);
    }



    /**
     * Builds a new price breakdown popup on every call and places it directly above the anchor
     * view. Its buttons lead to the password keypad or to the cancel dialog.
     */
    public void showPopupWindow1(View view){
        //加载布局
        View contnetView = LayoutInflater.from(mContext).inflate(R.layout.train_tickets_money_details2, null);
        //初始化PopupWindow;
        popupWindow1 = new PopupWindow(contnetView, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        //获取控件
        adult_price = contnetView.findViewById(R.id.adult_price);
        children_price = contnetView.findViewById(R.id.children_price);
        adult_rlt = contnetView.findViewById(R.id.adult_rlt);
        children_rlt = contnetView.findViewById(R.id.children_rlt);
        popup_rlt = contnetView.findViewById(R.id.popup_rlt);
        popup_money_tv = contnetView.findViewById(R.id.popup_money_tv);
        popup_submit_btn = contnetView.findViewById(R.id.popup_submit_btn);
        popup_money_rlt = contnetView.findViewById(R.id.popup_money_rlt);
        popup_cancel_tv = contnetView.findViewById(R.id.popup_cancel_tv);

        // Each type's line uses the first passenger's ticket price times that type's count. For
        // example, two adults at 150 show "¥ 150x2". A type with no passengers hides its row.
        if (adultList.size() == 0){
            adult_rlt.setVisibility(View.GONE);
        }else {
            adult_rlt.setVisibility(View.VISIBLE);
            adult_price.setText("¥ "+adultList.get(0).getTicketPrice()+"x"+adultList.size());
        }
        if (childrenList.size() == 0){
            children_rlt.setVisibility(View.GONE);
        }else {
            children_rlt.setVisibility(View.VISIBLE);
            children_price.setText("¥ "+childrenList.get(0).getTicketPrice()+"x"+childrenList.size());
        }
        // Setting a background, plus outside-touchable and focusable, lets the back key and taps
        // outside dismiss the popup. The listener then resets the flag and turns the arrow back.
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());// 响应返回键,点击外部使其消失
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(true);
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowMoneyDetails = false;
                up_down_img.animate().rotation(360);
            }
        });
        popupWindow1.setAnimationStyle(R.style.pop_anim);
        // measure(0, 0) passes unspecified specs, so the view reports its natural size. That size
        // is used to centre the popup horizontally on the anchor and put its bottom at the
        // anchor's top. For an anchor at x 100 and 200 wide with a 300-wide popup, x = 100 + 100 -
        // 150 = 50.
        contnetView.measure(0, 0);
        int popupHeight = contnetView.getMeasuredHeight();
        int popupWidth = contnetView.getMeasuredWidth();

        //显示PopupWindow
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupWindow1.showAtLocation(view, Gravity.NO_GRAVITY, (location[0] + view.getWidth() / 2) - popupWidth / 2,
                location[1] - popupHeight);

        popup_money_tv.setText("¥"+totalMoney);
        popup_money_rlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPopupWindow1();
            }
        });
        popup_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password keypad popup over the breakdown, which stays open underneath.
                showPopupWindow(popup_submit_btn);
            }
        });
        popup_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The breakdown is closed first so the confirmation dialog is not covered.
                popupWindow1.dismiss();
                showDialog();
            }
        });

        // Checks the status text last written by onSuccess. When it matches this value, pay and
        // cancel are hidden in the popup.
        if (order_state.getText().toString().equals("订单已生成")){
            popup_submit_btn.setVisibility(View.GONE);
            popup_cancel_tv.setVisibility(View.GONE);
        }else {
            popup_submit_btn.setVisibility(View.VISIBLE);
            popup_cancel_tv.setVisibility(View.VISIBLE);
        }

    }

    //改变箭头方向，显示或隐藏PpopupWindow
    PopupWindow popupWindow1;
    /**
     * Flips the expanded flag, then shows the breakdown and turns the arrow, or dismisses it and
     * turns the arrow back. A popup closed by an outside touch or back resets the flag and arrow
     * through its dismiss listener.
     */
    public void isShowPopupWindow1(){
        isShowMoneyDetails = !isShowMoneyDetails;
        if (isShowMoneyDetails){
            showPopupWindow1(money_tv);
            up_down_img.animate().rotation(180);
        }else {
            if (popupWindow1.isShowing()){
                popupWindow1.dismiss();
            }
            up_down_img.animate().rotation(360);
        }
    }


    /**
     * Stops the polling loop by cancelling the task and its Timer.
     * It also drops the pending OkGo requests tagged with this activity.
     */
    public void cancelTask(){
        if (task != null)
            task.cancel();
        if (timer != null)
            timer.cancel();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onPayCompleted() {

    }

    /**
     * All three lists are cleared first so that repeated refreshes and polls do not duplicate
     * passengers.
     */
    @Override
    public void onSuccess(TrainOrderDetailsBean trainOrderDetailsBean) {
        list.clear();
        adultList.clear();
        childrenList.clear();
        orderState = trainOrderDetailsBean.getData().getOrderState();
        adapter.setOrderState(orderState);
        // By state code: S shows pay and cancel. B, F and T show the return-trip button only. N
        // and E hide both buttons and keep polling. O, U and C hide both and stop polling. Any
        // other code leaves the buttons as they were.
        if (trainOrderDetailsBean.getData().getOrderStateCode().equals("N")) {
            submit_btn.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        }else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("S")) {
            cancelTask();
            submit_btn.setText("立即支付");
            submit_btn.setVisibility(View.VISIBLE);
            cancel_tv.setVisibility(View.VISIBLE);
        }else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("B")) {
            cancelTask();
            submit_btn.setText("购买返程");
            submit_btn.setVisibility(View.VISIBLE);
            cancel_tv.setVisibility(View.GONE);
        }else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("O")) {
            cancelTask();
            submit_btn.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        }else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("E")) {
            submit_btn.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        }else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("U")) {
            cancelTask();
            submit_btn.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        }else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("C")){
            cancelTask();
            submit_btn.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        }else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("F")){
            cancelTask();
            submit_btn.setText("购买返程");
            submit_btn.setVisibility(View.VISIBLE);
            cancel_tv.setVisibility(View.GONE);
        }else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("T")){
            cancelTask();
            submit_btn.setText("购买返程");
            submit_btn.setVisibility(View.VISIBLE);
            cancel_tv.setVisibility(View.GONE);
        }
        order_state.setText(orderState);
        // Fills the adapter's list, then notifies it so the passenger rows redraw.
        for (int i = 0;i < trainOrderDetailsBean.getData().getPassengers().size();i++){
            list.add(trainOrderDetailsBean.getData().getPassengers().get(i));
        }
        adapter.notifyDataSetChanged();
        // passengerType "1" counts as adult, and any other value goes to the children list.
        for (int i = 0;i < trainOrderDetailsBean.getData().getPassengers().size();i++){
            if (trainOrderDetailsBean.getData().getPassengers().get(i).getPassengerType().equals("1")){
                adultList.add(trainOrderDetailsBean.getData().getPassengers().get(i));
            }else {
                childrenList.add(trainOrderDetailsBean.getData().getPassengers().get(i));
            }
        }
        start_area_tv.setText(trainOrderDetailsBean.getData().getFromStation());
        end_area_tv.setText(trainOrderDetailsBean.getData().getToStation());
        stop_info.setText(trainOrderDetailsBean.getData().getTrainNo()+"时刻表");
        trainNo = trainOrderDetailsBean.getData().getTrainNo();
        ticket_no_tv.setText(trainOrderDetailsBean.getData().getTicketNo());
        contact_name_phone_tv.setText(trainOrderDetailsBean.getData().getContactInfo().getPerson()+" "+trainOrderDetailsBean.getData().getContactInfo().getCellphone());
        make_order_date_tv.setText(trainOrderDetailsBean.getData().getBookTime());
        order_no_tv.setText(trainOrderDetailsBean.getData().getOutOrderNo());
        money_tv.setText("¥ "+trainOrderDetailsBean.getData().getOrderPrice());
        // Departure and arrival strings are split into time and date with the two helpers below.
        // The trip duration is worked out from the same two strings.
        start_time_tv.setText(timeFormate(trainOrderDetailsBean.getData().getDepartureTime()));
        start_date_tv.setText(dateFormate(trainOrderDetailsBean.getData().getDepartureTime()));
        arrive_time_tv.setText(timeFormate(trainOrderDetailsBean.getData().getArrivalTime()));
        arrive_date_tv.setText(dateFormate(trainOrderDetailsBean.getData().getArrivalTime()));
        use_time_tv.setText(DateUtils.getTimeDifference(trainOrderDetailsBean.getData().getDepartureTime(),trainOrderDetailsBean.getData().getArrivalTime()));
        // parseDouble throws NumberFormatException if the price is not numeric. The parsed value
        // is what pay sends.
        amount = Double.parseDouble(trainOrderDetailsBean.getData().getOrderPrice());

        totalMoney = trainOrderDetailsBean.getData().getOrderPrice();
    }

    /**
     * Returns the text after the first space, minus its last three characters. For "yyyy-MM-dd
     * HH:mm:ss" input this gives "HH:mm". It returns "" for null, empty or colon-free input. With
     * a colon but no space, indexOf gives -1 and the cut starts at index 0.
     */
    public String timeFormate(String time){
        String s = "";
        if (time != null && !time.equals("")){
            if (time.contains(":")){
                s = time.substring(time.indexOf(" ")+1,time.length()-3);
            }
        }
        return s;
    }

    /**
     * Keeps everything up to and including the first space, so the result ends with that space.
     * Input with no space is returned unchanged, and null or empty input gives "".
     */
    public String dateFormate(String date){
        String s = "";
        if (date != null && !date.equals("")){
            if (date.contains(" ")){
                s = date.substring(0,date.indexOf(" ")+1);
            }else {
                s = date;
            }
        }
        return s;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the details screen opened by toOrderDetails, whatever its result code,
        // sets result 1 and finishes this screen. Backing out of details therefore leaves payment
        // as well.
        if (requestCode == ORDER_DETAILS_CODE){
            setResult(1,new Intent());
            finish();
        }
    }

    @Override
    public void onCompleted() {
        // Called by the presenters once a request ends, so the pull-to-refresh spinner stops.
        refresh.finishRefresh();
    }

    @Override
    public void onPaySuccess(String message) {
        showToast(message);
        // The details screen opens after the toast, and its return then closes this activity.
        toOrderDetails();
    }

    /**
     * Polling stops before leaving, so no more status queries run while the details screen is on
     * top.
     */
    public void toOrderDetails(){
        cancelTask();
        Intent intent = new Intent();
        intent.setClass(TrainPayOrderActivity.this,TrainOrderDetailsActivity.class);
        intent.putExtra("orderNo",orderNo);
        startActivityForResult(intent,ORDER_DETAILS_CODE);
    }

    @Override
    public void onCancelCompleted() {

    }

    @Override
    public void onCancelSuccess(String message) {
        showToast(message);
        toOrderDetails();
    }

    private PayEditText payEditText;
    private Keyboard keyboard;
    private ImageView close_img;
    /**
     * Shows the password popup at the bottom of the window. Outside touch and focus are off, so it
     * closes only through the close icon, the keypad's cancel key or completed input. Digits come
     * from the custom Keyboard view, not the system keyboard.
     */
    public void showPopupWindow(View view){
        //加载布局
        View contnetView = LayoutInflater.from(mContext).inflate(R.layout.edit_psw_popup, null);
        //初始化PopupWindow;
        popupWindow = new PopupWindow(contnetView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
        //获取控件
        keyboard = contnetView.findViewById(R.id.KeyboardView_pay);
        payEditText = contnetView.findViewById(R.id.PayEditText_pay);
        close_img = contnetView.findViewById(R.id.close_img);

        setSubView();
        initEvent();

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.pop_anim);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Every SDK branch shows the popup the same way: bottom gravity with no offset.
        if (Build.VERSION.SDK_INT>=24){
            if (Build.VERSION.SDK_INT<25){
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }else {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        }else {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
    /**
     * Twelve keypad labels indexed 0 to 11. Index 9 is backspace, 10 is "0" and 11 is cancel.
     */
    private static final String[] KEY = { "1", "2", "3", "4", "5", "6", "7", "8", "9","<<", "0","取消" };
    private void setSubView() {
        keyboard.setKeyboardKeys(KEY);
    }

    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {

            @Override
            public void onKeyClick(int position, String value) {
                // Covers indexes 0 to 8 and 10, that is digits 1 to 9 and 0. The key's label is
                // what gets appended.
                if (position < 11 && position != 9) { // 点击0~9按钮
                    payEditText.add(value);
                } else {
                    if (position == 9) { // 点击退格键
                        payEditText.remove();
                    }
                    if (position == 11) { // 点击取消键
                        popupWindow.dismiss();
                    }
                }

            }
        });

        // When the entry is complete, the digits are cleared, the popup closes and the entered
        // password goes straight to pay.
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {

            @Override
            public void onInputFinished(String inputPsw) {
                payEditText.removeAllViews();
                popupWindow.dismiss();
                pay(inputPsw);
            }
        });
    }

    @Override
    public void onBackPressed() {
        toOrderDetails();
    }

    //刷新订单状态
    public void searchOrderDetails(String orderNo) {
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/train/order")
                .params("orderNo",orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            if (rcode.equals("000000")){
                                JSONObject data = jsonObject.getJSONObject("data");
                                String orderState = data.getString("orderState");
                                // These branches cancel only the TimerTask, and the Timer object
                                // itself is stopped later by cancelTask. The fresh details then
                                // set the buttons and may call cancelTask themselves.
                                if (orderState.equals("占座成功")){
                                    if (task != null)
                                        task.cancel();
                                    getOrderDetails();
                                    showToast("占座成功");
                                }else if (orderState.equals("占座失败")){
                                    if (task != null)
                                        task.cancel();
                                    getOrderDetails();
                                    closeProgressDlg();
                                    showToast("占座失败");
                                }else if (orderState.equals("购票失败")){
                                    if (task != null)
                                        task.cancel();
                                    getOrderDetails();
                                    closeProgressDlg();
                                    // getString throws JSONException if orderRemark is absent, and
                                    // the catch below only prints it.
                                    String orderRemark = data.getString("orderRemark");
                                    showToast(orderRemark);
                                }
                            }else {
                                // A non-matching rcode shows desc. Since polling continues, the
                                // same toast can repeat every three seconds.
                                showToast(desc);
                                closeProgressDlg();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDlg();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //取消订单提示框
    public void showDialog() {
        // The dialog cannot be dismissed by back or an outside tap, so only its two buttons close
        // it. Confirm sends the cancel request, and the negative button just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定取消订单？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { // 点击事件
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancel();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setCancelable(false).create();
        builder.show();

    }

    /**
     * Presenters are detached so late responses do not reach a destroyed activity. The polling
     * task is also stopped here through cancelTask.
     */
    @Override
    protected void onDestroy() {
        cancelTask();
        super.onDestroy();
        trainOrderDetailsPresenter.detachView();
        trainOrderPayPresenter.detachView();
    }
}
