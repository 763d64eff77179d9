/*
 * Shows one train ticket order, loaded by the order number passed in the intent, and runs pay,
 * cancel, refund, change-ticket and cancel-change actions through three presenters plus one direct
 * OkGo call. Each details response in onSuccess rebuilds the passenger lists and sets the submit
 * button's label and visibility from the order state code. The same response starts or stops a
 * one-second Timer that reloads details every fifth tick while the state is "N" or "E". The submit
 * button's text is shared state: onViewClick and onPaySuccess read it to decide what a tap or a
 * payment means. Two popups hang off the screen: a toggled price breakdown and a numeric password
 * keyboard whose finished input triggers pay.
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
import android.util.Log;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TrainOrderDetailsPersonAdapter;
import com.obvonor.dianxuan.bean.TrainOrderDetailsBean;
import com.obvonor.dianxuan.impl.TrainOrderDetailsImpl;
import com.obvonor.dianxuan.impl.TrainOrderPayImpl;
import com.obvonor.dianxuan.impl.TrainRefundAlterOrderImpl;
import com.obvonor.dianxuan.map.DateUtils;
import com.obvonor.dianxuan.presenter.TrainOrderDetailsPresenter;
import com.obvonor.dianxuan.presenter.TrainOrderPayPresenter;
import com.obvonor.dianxuan.presenter.TrainRefunAlterPresenter;
import com.obvonor.dianxuan.tarin.Utils.Keyboard;
import com.obvonor.dianxuan.tarin.Utils.PayEditText;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.widgets.ToastUtil;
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

/**
 * 车票订单详情界面
 */

public class TrainOrderDetailsActivity extends MyBaseActivity implements TrainOrderDetailsImpl, TrainRefundAlterOrderImpl, TrainOrderPayImpl {

    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;

    @BindView(R.id.start_area_tv)
    TextView start_area_tv;

    @BindView(R.id.end_area_tv)
    TextView end_area_tv;

    @BindView(R.id.stop_info)
    TextView stop_info;

    @BindView(R.id.rlv)
    RecyclerView rlv;

    @BindView(R.id.ticket_no_tv)
    TextView ticket_no_tv;

    @BindView(R.id.contact_name_phone_tv)
    TextView contact_name_phone_tv;

    @BindView(R.id.order_no_tv)
    TextView order_no_tv;

    @BindView(R.id.make_order_date_tv)
    TextView make_order_date_tv;

    @BindView(R.id.start_time_tv)
    TextView start_time_tv;

    @BindView(R.id.start_date_tv)
    TextView start_date_tv;

    @BindView(R.id.arrive_time_tv)
    TextView arrive_time_tv;

    @BindView(R.id.arrive_date_tv)
    TextView arrive_date_tv;

    @BindView(R.id.use_time_tv)
    TextView use_time_tv;

    @BindView(R.id.cancel_tv)
    TextView cancel_tv;

    @BindView(R.id.submit_btn)
    Button submit_btn;

    /**
     * Password keyboard popup, built anew by each showPopupWindowKye call; the close image, the
     * keyboard listener and input completion all dismiss it through this field.
     */
    PopupWindow popupWindow;

    /**
     * Price breakdown popup; isShowPopupWindow1 dismisses it through this field, so
     * showPopupWindow1 must have created it before a hide toggle.
     */
    PopupWindow popupWindow1;

    @BindView(R.id.order_state)
    TextView order_state;


    @BindView(R.id.money_rlt)
    RelativeLayout money_rlt;

    @BindView(R.id.money_tv)
    TextView money_tv;

    @BindView(R.id.up_down_img)
    ImageView up_down_img;

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;


    private TrainOrderDetailsPersonAdapter adapter;
    /**
     * Passengers shown by the adapter, which was built around this same list instance, so
     * onSuccess clears and refills it in place rather than replacing it.
     */
    private List<TrainOrderDetailsBean.DataBean.PassengersBean> list = new ArrayList<>();

    /**
     * The same passengers split by passenger type, used only to build the price breakdown popup
     * and refilled on every details response.
     */
    private List<TrainOrderDetailsBean.DataBean.PassengersBean> adultList = new ArrayList<>();
    private List<TrainOrderDetailsBean.DataBean.PassengersBean> childrenList = new ArrayList<>();

    private TrainOrderDetailsPresenter trainOrderDetailsPresenter;
    private TrainRefunAlterPresenter trainRefunAlterPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_order_details;
    }


    /**
     * Whether the breakdown is meant to be visible; each isShowPopupWindow1 call flips it, and
     * intiView resets it to false.
     */
    private boolean isShowMoneyDetails = false;


    /**
     * The submit action is chosen by the button's current text, which onSuccess, onCancelSuccess
     * and onPaySuccess set; a label other than the three checked does nothing.
     */
    @OnClick({R.id.back_rlt, R.id.submit_btn, R.id.cancel_tv, R.id.money_rlt, R.id.stop_info, R.id.more_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                if (submit_btn.getText().equals("立即支付")) {
                    showPopupWindowKye(submit_btn);
                } else if (submit_btn.getText().equals("购买返程")) {
                    // Builds a return query by swapping stations: this order's arrival station
                    // becomes the start and its departure station the end, dated by the arrival
                    // date text.
                    Intent intent = new Intent(TrainOrderDetailsActivity.this, QueryTrainTicketsActivity.class);
                    intent.putExtra("endSite", start_area_tv.getText().toString());
                    intent.putExtra("startSite", end_area_tv.getText().toString());
                    intent.putExtra("date", arrive_date_tv.getText().toString());
                    startActivity(intent);
                } else if (submit_btn.getText().toString().equals("确认改签")) {
                    showPopupWindowKye(submit_btn);
                }
                break;
            case R.id.back_rlt:
                finish();
                break;

            case R.id.cancel_tv:
                showDialog();
                break;
            case R.id.money_rlt:

                isShowPopupWindow1();

                break;

            case R.id.stop_info:
                Intent intent = new Intent(TrainOrderDetailsActivity.this, TrainStopInfoActivity.class);
                intent.putExtra("trainNo", trainNo);
                intent.putExtra("fromStation", start_area_tv.getText().toString());
                intent.putExtra("toStation", end_area_tv.getText().toString());
                // start_date_tv holds dateFormate output, which keeps a trailing space, so all
                // whitespace is stripped before it is passed as the train date.
                intent.putExtra("trainDate", start_date_tv.getText().toString().replaceAll("\\s*", ""));
                startActivity(intent);
                break;

            case R.id.more_tv:
                startActivity(new Intent(TrainOrderDetailsActivity.this, BookingTrainTicketsRulesActivity.class));
                break;

        }
    }

    //取消订单
    public void showDialog() {

        // Cancellation goes through cancel() only on the positive button; the negative button just
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定取消订单？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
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
        // setCancelable(false) ignores back presses and outside taps, so one of the two buttons
        // must be chosen.
        builder.setCancelable(false).create();
        builder.show();
    }

    /**
     * Sent with every request on this screen.
     */
    private String orderNo;     //订单号
    /**
     * Set from each details response and handed on to the stop info screen.
     */
    private String trainNo;

    @Override
    protected void intiPre() {
        super.intiPre();
        // The three presenters take this activity as their view so their callbacks reach the
        // interface methods implemented here; onDestroy detaches each of them.
        trainOrderPayPresenter = new TrainOrderPayPresenter();
        trainOrderPayPresenter.attachView(this);
        //订单详情接口
        trainOrderDetailsPresenter = new TrainOrderDetailsPresenter();
        trainOrderDetailsPresenter.attachView(this);
        //退票，改签申请接口
        trainRefunAlterPresenter = new TrainRefunAlterPresenter();
        trainRefunAlterPresenter.attachView(this);

        // getStringExtra yields null when the extra is absent, and that value is then sent with
        // every request.
        orderNo = getIntent().getStringExtra("orderNo");
        IsChangesTickets = getIntent().getStringExtra("IsChangesTickets");
    }


    @Override
    protected void intiView() {
        super.intiView();
        isShowMoneyDetails = false;
        // orderStateCode is still unset when the adapter is built; onSuccess passes the real code
        // through setOrderState after each response.
        adapter = new TrainOrderDetailsPersonAdapter(R.layout.train_order_details_item, list, orderStateCode);                     //乘车人，乘车人详情适配器

        rlv.setAdapter(adapter);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // Pull to refresh reloads details; onCompleted ends the refresh animation once the request
        // finishes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOrderDetails();
            }
        });

    }


    @Override
    protected void initListener() {
        super.initListener();
        // Relies on the adapter created in intiView; child taps in a passenger row lead to refund,
        // change, cancel change, or the linked order.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.refund_tickets_tv:               //退票
                        //车票状态为F时才弹出退票提示框
                        if (list.get(position).getTicketStateCode().equals("F")) {
                            // A refund is offered only for tickets whose state code is "F"; any
                            // other code ignores the tap.
                            showRefundDialog(position);
                        }
                        break;

                    // The cancel-change test runs first; the two tests require different ticket
                    // state codes ("N" versus "F"), so at most one fires per tap.
                    case R.id.alter_tickets_tv:                //改签
                        //注意先判断取消改签的
                        //车票状态为N、订单状态为S且orderNoBefore不为空时取消改签
                        if (list.get(position).getTicketStateCode().equals("N") && orderStateCode.equals("S")
                                && list.get(position).getOrderNoBefore() != null) {
                            //取消定时和请求
                            cancelTask();
                            // cancelTask stops polling and drops tagged requests before the dialog
                            // opens; a later details response in "N" or "E" starts polling again.
                            showCancleAlterDialog();
                        }
                        //支持改签
                        if (list.get(position).getTicketStateCode().equals("F") && list.get(position).getOrderNoBefore() == null) {
                            //取消定时和请求
                            cancelTask();
                            // Saved before the verification request because onCheckAlterSuccess
                            // reads it to pass the passenger on to the query screen.
                            alterPassengerId = list.get(position).getPassengerId();
                            trainRefunAlterPresenter.checkAlter(app.getAppConfig().RestfulServer + "/Appshop/train/order/changeTicketVerification", orderNo, list.get(position).getPassengerId());
                        }

                        break;
                    case R.id.look_before_after_tv:              //查看改签前或改签后的订单
                        Intent intent = new Intent(TrainOrderDetailsActivity.this, TrainOrderDetailsActivity.class);
                        // When exactly one of the before and after order numbers is set, that
                        // number opens a new instance of this screen for the linked order.
                        if (list.get(position).getOrderNoBefore() != null && list.get(position).getOrderNoAfter() == null) {
                            intent.putExtra("orderNo", list.get(position).getOrderNoBefore());
                        } else if (list.get(position).getOrderNoBefore() == null && list.get(position).getOrderNoAfter() != null) {
                            intent.putExtra("orderNo", list.get(position).getOrderNoAfter());
                        }
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    //退票提示
    public void showRefundDialog(final int position) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定退票？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The passenger is read from list when the user confirms, at the row position
                // captured when the dialog opened.
                refund(list.get(position).getPassengerId());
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

    //取消改签提示
    public void showCancleAlterDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定取消改签？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes this screen's own order number as the orderNoAfter argument.
                cancelAlterTickets(orderNo);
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

    @Override
    protected void intiData() {
        super.intiData();

        // First load of details; later loads come from pull to refresh, polling and the action
        // callbacks.
        getOrderDetails();

    }

    /**
     * Both loaders hit the same order endpoint with orderNo; polling, payment and change results
     * use getOrderDetails2, while the first load, refresh, refund and cancel change use this one.
     */
    public void getOrderDetails() {
        trainOrderDetailsPresenter.getOrdrDetails(app.getAppConfig().RestfulServer + "/Appshop/train/order", orderNo);
    }

    public void getOrderDetails2() {
        trainOrderDetailsPresenter.getOrdrDetails2(app.getAppConfig().RestfulServer + "/Appshop/train/order", orderNo);
    }

    public void refund(String PassengerId) {
        trainRefunAlterPresenter.refund(app.getAppConfig().RestfulServer + "/Appshop/Train/order/refund", orderNo, PassengerId);
    }


    private String alterPassengerId;

    //查询改签
    @Override
    public void onCheckAlterSuccess(String result) {
        // Opens the ticket query in change mode, prefilled with this order's stations and
        // departure date, the current order as orderNoBefore and the passenger saved in
        // alterPassengerId; the result returns to onActivityResult under ALTER_CODE.
        Intent intent = new Intent();
        intent.setClass(TrainOrderDetailsActivity.this, QueryTrainTicketsActivity.class);
        intent.putExtra("date", start_date_tv.getText().toString());
        intent.putExtra("startSite", start_area_tv.getText().toString());
        intent.putExtra("endSite", end_area_tv.getText().toString());
        intent.putExtra("type", "alter");
        intent.putExtra("orderNoBefore", orderNo);
        intent.putExtra("passengerId", alterPassengerId);
        startActivityForResult(intent, ALTER_CODE);
    }

    @Override
    public void onAlterCompleted() {

    }

    //取消改签
    public void cancelAlterTickets(String orderNoAfter) {
        // Sends the cancel-change request through OkGo directly instead of a presenter, putting
        // the given number in the orderNoAfter query parameter.
        OkGo.get(app.getAppConfig().RestfulServer + "/Appshop/train/order/cancelChangeTicket?orderNoAfter=" + orderNoAfter)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response.body());
                            String rcode = jsonObject.getString("rcode");
                            String desc = jsonObject.getString("desc");
                            // Success is rcode "000000"; on either outcome the server's desc is
                            // shown and details are reloaded, so the screen follows whatever the
                            // server now holds.
                            if (rcode.equals("000000")) {
                                showToast(desc);
                                getOrderDetails();

                            } else {
                                getOrderDetails();
                                showToast(desc);
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or lacks rcode or desc, ends here with only
                            // a stack trace: no toast and no reload.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showTextToast(TrainOrderDetailsActivity.this, response.body());
                    }
                });
    }

    //取消订单
    @Override
    public void onCancelSuccess(String desc) {
        // The button is updated straight from the callback; details are not reloaded.
        submit_btn.setText("购买返程");
        cancel_tv.setVisibility(View.GONE);
    }

    @Override
    public void onCancelCompleted() {

    }

    /**
     * Inflates a new breakdown popup on each call and rebinds every popup_* field, plus the adult
     * and children rows, to its views, so those fields point at the latest popup.
     */
    public void showPopupWindow1(View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.train_tickets_money_details2, null);
        popupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        adult_price = contentView.findViewById(R.id.adult_price);
        children_price = contentView.findViewById(R.id.children_price);
        adult_rlt = contentView.findViewById(R.id.adult_rlt);
        children_rlt = contentView.findViewById(R.id.children_rlt);
        popup_rlt = contentView.findViewById(R.id.popup_rlt);
        popup_money_tv = contentView.findViewById(R.id.popup_money_tv);
        popup_submit_btn = contentView.findViewById(R.id.popup_submit_btn);
        popup_money_rlt = contentView.findViewById(R.id.popup_money_rlt);
        popup_cancel_tv = contentView.findViewById(R.id.popup_cancel_tv);


        if (adultList.size() == 0) {
            adult_rlt.setVisibility(View.GONE);
        } else {
            adult_rlt.setVisibility(View.VISIBLE);
            // Only the first adult's price is read, multiplied by the adult count: two adults at
            // 100 give "¥ 100x2"; the children row works the same way.
            adult_price.setText("¥ " + adultList.get(0).getTicketPrice() + "x" + adultList.size());
        }
        if (childrenList.size() == 0) {
            children_rlt.setVisibility(View.GONE);
        } else {
            children_rlt.setVisibility(View.VISIBLE);
            children_price.setText("¥ " + childrenList.get(0).getTicketPrice() + "x" + childrenList.size());
        }
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        // 设置popWindow可点击
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(true);
        // 设置popWindow进出动画
        popupWindow1.setAnimationStyle(R.style.pop_anim);

        // Measuring with UNSPECIFIED gives the content's natural size, which places the popup
        // above the anchor below.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //获取需要在其上方显示的控件的位置信息
        int height = contentView.getMeasuredHeight();
        //在控件上方显示
        int width = contentView.getMeasuredWidth();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Centers the popup over the anchor and puts its bottom edge at the anchor's top: an
        // anchor at x 100 and 200 wide with a popup 300 wide gives x = 100 + 100 - 150 = 50.
        popupWindow1.showAtLocation(view,
                Gravity.NO_GRAVITY,
                (location[0] + view.getWidth() / 2) - width / 2,
                location[1] - height);
        popup_money_tv.setText("¥" + totalMoney);
        // The popup's own price row toggles just like money_rlt, so tapping it hides the popup and
        // turns the arrow back.
        popup_money_rlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowPopupWindow1();
            }
        });
        popup_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindowKye(view);
            }
        });
        popup_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cancel();
            }
        });

        // The pay and cancel controls get listeners but are hidden, so the popup shows only the
        // breakdown and total.
        popup_cancel_tv.setVisibility(View.GONE);
        popup_submit_btn.setVisibility(View.GONE);
    }

    private RelativeLayout adult_rlt;
    private RelativeLayout children_rlt;
    private TextView adult_price;
    private TextView children_price;

    private RelativeLayout popup_rlt;
    private TextView popup_money_tv;
    private Button popup_submit_btn;
    private RelativeLayout popup_money_rlt;
    private TextView popup_cancel_tv;

    /**
     * The flag flips first; true shows a new popup anchored on money_tv and turns the arrow to 180
     * degrees, false dismisses the current popup and turns it to 360.
     */
    public void isShowPopupWindow1() {
        isShowMoneyDetails = !isShowMoneyDetails;
        if (isShowMoneyDetails) {
            showPopupWindow1(money_tv);
            up_down_img.animate().rotation(180);
        } else {

            if (popupWindow1.isShowing()) {
                popupWindow1.dismiss();
            }

            up_down_img.animate().rotation(360);
        }

    }

    /**
     * State text and code from the latest details response; orderStateCode also guards the
     * cancel-change test in the row tap handler.
     */
    String orderState;
    String orderStateCode;
    /**
     * Price string kept for the breakdown popup's total.
     */
    private String totalMoney;

    @Override
    public void onSuccess(TrainOrderDetailsBean trainOrderDetailsBean) {
        // All three lists are cleared first so repeated responses from polling or refresh replace
        // the passengers instead of appending duplicates.
        list.clear();
        adultList.clear();
        childrenList.clear();

        orderState = trainOrderDetailsBean.getData().getOrderState();
        orderStateCode = trainOrderDetailsBean.getData().getOrderStateCode();
        adapter.setOrderState(orderStateCode);
        order_state.setText(orderState);


        //订单的各个状态
        if (trainOrderDetailsBean.getData().getOrderStateCode().equals("N")) {
            // Polling starts only while no task exists, so repeated responses in state "N" do not
            // stack timers. Because cancelTask resets task to null, polling resumes here after it
            // has been cancelled.
            if (task == null) {
                runTime();
            }
            submit_btn.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        } else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("S")) {
            // "S" shows either a change-confirm button or a pay button plus the cancel link,
            // chosen by whether the first passenger has an orderNoBefore; with no passengers
            // neither branch runs and the buttons keep their earlier state.
            cancelTask();
            if (trainOrderDetailsBean.getData().getPassengers().size() != 0 && trainOrderDetailsBean.getData().getPassengers().get(0).getOrderNoBefore() != null) {
                submit_btn.setText("确认改签");
                submit_btn.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.GONE);
            } else if (trainOrderDetailsBean.getData().getPassengers().size() != 0 && trainOrderDetailsBean.getData().getPassengers().get(0).getOrderNoBefore() == null) {
                submit_btn.setText("立即支付");
                submit_btn.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.VISIBLE);
            }

        } else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("B")) {
            cancelTask();
            submit_btn.setText("购买返程");
            submit_btn.setVisibility(View.VISIBLE);
            cancel_tv.setVisibility(View.GONE);
        } else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("O")) {
            cancelTask();
            submit_btn.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        } else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("E")) {
            // "E" keeps polling like "N"; the other listed codes stop it, and a code not listed
            // here leaves polling and buttons as they were.
            if (task == null) {
                runTime();
            }
            submit_btn.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        } else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("U")) {
            cancelTask();
            submit_btn.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        } else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("C")) {
            cancelTask();
            submit_btn.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        } else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("F")) {
            cancelTask();
            submit_btn.setText("购买返程");
            submit_btn.setVisibility(View.VISIBLE);
            cancel_tv.setVisibility(View.GONE);
        } else if (trainOrderDetailsBean.getData().getOrderStateCode().equals("T")) {
            cancelTask();
            submit_btn.setText("购买返程");
            submit_btn.setVisibility(View.VISIBLE);
            cancel_tv.setVisibility(View.GONE);
        }

        for (int i = 0; i < trainOrderDetailsBean.getData().getPassengers().size(); i++) {
            list.add(trainOrderDetailsBean.getData().getPassengers().get(i));
        }
        // The state code is passed again after the list is refilled so rows redraw with the new
        // passengers and state together.
        adapter.setOrderState(orderStateCode);
        adapter.notifyDataSetChanged();

        for (int i = 0; i < trainOrderDetailsBean.getData().getPassengers().size(); i++) {
            // Passengers whose type is "1" go to adultList; every other type goes to childrenList.
            if (trainOrderDetailsBean.getData().getPassengers().get(i).getPassengerType().equals("1")) {
                adultList.add(trainOrderDetailsBean.getData().getPassengers().get(i));
            } else {
                childrenList.add(trainOrderDetailsBean.getData().getPassengers().get(i));
            }
        }

        start_area_tv.setText(trainOrderDetailsBean.getData().getFromStation());
        end_area_tv.setText(trainOrderDetailsBean.getData().getToStation());
        stop_info.setText(trainOrderDetailsBean.getData().getTrainNo() + "时刻表");
        this.trainNo = trainOrderDetailsBean.getData().getTrainNo();
        ticket_no_tv.setText(trainOrderDetailsBean.getData().getTicketNo());
        contact_name_phone_tv.setText(trainOrderDetailsBean.getData().getContactInfo().getPerson() + " " + trainOrderDetailsBean.getData().getContactInfo().getCellphone());
        make_order_date_tv.setText(trainOrderDetailsBean.getData().getBookTime());
        order_no_tv.setText(trainOrderDetailsBean.getData().getOutOrderNo());
        money_tv.setText("¥ " + trainOrderDetailsBean.getData().getOrderPrice());
        // Departure and arrival strings are split by timeFormate and dateFormate into clock and
        // date parts, while DateUtils computes the trip length from the unsplit strings.
        start_time_tv.setText(timeFormate(trainOrderDetailsBean.getData().getDepartureTime()));
        start_date_tv.setText(dateFormate(trainOrderDetailsBean.getData().getDepartureTime()));
        arrive_time_tv.setText(timeFormate(trainOrderDetailsBean.getData().getArrivalTime()));
        arrive_date_tv.setText(dateFormate(trainOrderDetailsBean.getData().getArrivalTime()));
        use_time_tv.setText(DateUtils.getTimeDifference(trainOrderDetailsBean.getData().getDepartureTime(), trainOrderDetailsBean.getData().getArrivalTime()));
        // Double.parseDouble throws NumberFormatException for a price that is not a number; amount
        // is what pay sends.
        amount = Double.parseDouble(trainOrderDetailsBean.getData().getOrderPrice());
        totalMoney = trainOrderDetailsBean.getData().getOrderPrice();
    }

    /**
     * Stops the polling task and its Timer and drops the in-flight requests tagged with this
     * activity. task is reset to null, so later "N" or "E" responses restart polling once it has
     * been cancelled.
     */
    public void cancelTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        OkGo.getInstance().cancelTag(this);
    }

    private TimerTask task;
    /**
     * One-second ticks since runTime last started; runTime resets it to 0.
     */
    private int time;
    private Timer timer;

    //每5秒刷新一次订单详情
    private void runTime() {
        // A new Timer is made on every call, but a TimerTask is scheduled only when none exists;
        // the task does its work on the UI thread.
        timer = new Timer();
        if (task != null) {
            return;
        }
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time++;
                        // Ticks 5, 10, 15 and so on trigger a reload, so details are polled about
                        // every five seconds while the task lives.
                        if (time % 5 == 0 && time != 0) {
                            getOrderDetails2();
                        }
                    }
                });
            }
        };
        time = 0;
        // First tick at once, then every 1000 ms; the first tick raises time to 1, so no reload
        // happens at start.
        timer.schedule(task, 0, 1000);
    }

    @Override
    public void onCompleted() {
        refreshLayout.finishRefresh();
    }

    /**
     * Returns the text after the first space minus its last three characters, so "d 08:30:00"
     * gives "08:30"; with no space indexOf is -1 and the cut starts at 0; no colon, null or empty
     * give "".
     */
    public String timeFormate(String time) {
        if (time != null && !time.equals("")) {
            if (time.contains(":")) {
                time = time.substring(time.indexOf(" ") + 1, time.length() - 3);
            } else {
                time = "";
            }
        } else {
            time = "";
        }
        return time;
    }

    /**
     * Returns text up to and including the first space, so "d 08:30:00" gives "d " with a trailing
     * space; text without a space comes back whole, and null or empty give "".
     */
    public String dateFormate(String date) {
        if (date != null && !date.equals("")) {
            if (date.contains(" ")) {
                date = date.substring(0, date.indexOf(" ") + 1);
            }
        } else {
            date = "";
        }
        return date;
    }


    /**
     * Shows the server message and reloads so the row's ticket state updates.
     */
    @Override
    public void onRefundSuccess(String desc) {
        showToast(desc);
        getOrderDetails();
    }

    @Override
    public void onRefundCompkete() {

    }


    private String IsChangesTickets;

    @Override
    public void onPaySuccess(String desc) {

        // The current label tells which payment this was: after "确认改签" the button is hidden,
        // otherwise it becomes "购买返程"; details are reloaded either way.
        if (submit_btn.getText().toString().equals("确认改签")) {
            submit_btn.setVisibility(View.GONE);
        } else {
            submit_btn.setText("购买返程");
            submit_btn.setVisibility(View.VISIBLE);
        }
        getOrderDetails2();
        showToast(desc);
        cancel_tv.setVisibility(View.GONE);
    }

    @Override
    public void onPayCompleted() {

    }

    /**
     * Request code for the change query screen, matched in onActivityResult.
     */
    public static final int ALTER_CODE = 101;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the task and timer, then detaches the three presenters attached in intiPre.
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        trainRefunAlterPresenter.detachView();
        trainOrderDetailsPresenter.detachView();
        trainOrderPayPresenter.detachView();
    }


    private TrainOrderPayPresenter trainOrderPayPresenter;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result data carrying orderNoAfter opens a new details screen for that order with the
        // useTime extra; data without it does nothing; no data at all reloads this order.
        if (requestCode == ALTER_CODE) {
            if (data != null) {
                Intent intent = new Intent(TrainOrderDetailsActivity.this, TrainOrderDetailsActivity.class);
                if (data.getStringExtra("orderNoAfter") != null) {
                    intent.putExtra("orderNo", data.getStringExtra("orderNoAfter"));
                    Log.e("======>>确认改签之后生成的订单3", data.getStringExtra("orderNoAfter"));
                    intent.putExtra("useTime", data.getStringExtra("useTime"));
                    startActivity(intent);
                }
            } else {
                getOrderDetails2();
            }
        }

    }

    /**
     * Order price as a number, set by onSuccess and sent as text by pay.
     */
    private double amount;

    private PayEditText payEditText;
    private ImageView close_img;
    private Keyboard keyboard;

    /**
     * Keyboard labels by position: indexes 0 to 8 are digits 1 to 9, 9 is backspace, 10 is "0" and
     * 11 is "取消"; initEvent depends on this order.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9",
            "<<", "0", "取消"};

    //弹出支付密码键盘
    public void showPopupWindowKye(View v) {
        // Builds a new popup on every call and rebinds payEditText, keyboard and close_img to its
        // views before the listeners are set.
        popupWindow = new PopupWindow(LayoutInflater.from(mContext).inflate(R.layout.edit_psw_popup, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        View view = popupWindow.getContentView();
        payEditText = (PayEditText) view.findViewById(R.id.PayEditText_pay);
        keyboard = (Keyboard) view.findViewById(R.id.KeyboardView_pay);
        close_img = view.findViewById(R.id.close_img);

        //布置键盘
        setSubView();

        //设置监听事件
        initEvent();
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        //设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //外部不可点击，不获取焦点
        popupWindow.setOutsideTouchable(false);
        // Neither focusable nor closed by outside taps, so it closes only through close_img, the
        // "取消" key or a finished input.
        popupWindow.setFocusable(false);
        //设置 popup 动画
        popupWindow.setAnimationStyle(R.style.pop_anim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Either branch pins the popup to the bottom of the window holding v.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    private void setSubView() {
        keyboard.setKeyboardKeys(KEY);
    }

    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                //数字0~9
                if (position < 11 && position != 9) {
                    // Positions 0 to 8 and 10 append their digit, 9 removes the last one, 11
                    // dismisses the popup.
                    payEditText.add(value);
                } else if (position == 9) { //回退
                    payEditText.remove();
                } else if (position == 11) {
                    //取消键盘
                    popupWindow.dismiss();
                }
            }
        });

        //输入完成后的监听
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String psw) {
                // The entered digits are cleared and the popup closed before paying.
                payEditText.removeAllViews();
                popupWindow.dismiss();
                if (task != null) {
                    task.cancel();
                }
                // Every pending OkGo request is dropped, not only this activity's tagged ones,
                // before the payment is sent.
                OkGo.getInstance().cancelAll();
                pay(psw);
            }
        });
    }

    //支付
    public void pay(String psw) {
        // Sends the order number, the amount as text (a price of "100" becomes "100.0") and the
        // entered password; the result arrives in onPaySuccess.
        trainOrderPayPresenter.pay(app.getAppConfig().RestfulServer + "/Appshop/Train/pay", orderNo, "" + amount, psw);
    }

    //取消订单
    public void cancel() {
        // Used by the cancel dialog and by the breakdown popup's hidden cancel link; success
        // arrives in onCancelSuccess.
        trainOrderPayPresenter.calcel(app.getAppConfig().RestfulServer + "/Appshop/Train/order/cancel", orderNo);
    }

}
