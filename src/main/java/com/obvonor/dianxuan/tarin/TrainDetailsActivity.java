/*
 * Shows one train's times and per-seat-class tickets, lets the user move the travel date and query
 * again, and either opens booking or submits a ticket change. intiPre reads the chosen train,
 * date, query key and optional change-order data from the launching Intent and attaches the
 * presenter. intiView then fills the header through setView and turns the train's tickets map into
 * seatsList through setList, which feeds the RecyclerView adapter. A date change calls
 * searchTrainDetails, and the presenter's reply in onSuccsee replaces bean and queryKey with the
 * first returned train and redraws both parts. When type is "alter", tapping a seat with tickets
 * confirms and sends a change request; otherwise it starts booking, and a booking result or a
 * successful change closes this screen with result code 1.
 */
package com.obvonor.dianxuan.tarin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TrainTicketsDetailsAdapter;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.impl.QueryTrainTicketsImpl;
import com.obvonor.dianxuan.map.DateUtils;
import com.obvonor.dianxuan.presenter.QueryTrainTicketsPresenter;
import com.obvonor.dianxuan.tarin.Utils.TrainSeatClass;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.widgets.ToastUtil;
import com.obvonor.dianxuan.widgets.BackgroundAlpha;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *火车票详情页面
 * */
public class TrainDetailsActivity extends MyBaseActivity implements QueryTrainTicketsImpl{

    @BindView(R.id.choose_date_img)
    ImageView choose_date_img;//选择时间
    @BindView(R.id.back_img)
    ImageView back_img;//返回
    @BindView(R.id.start_name_tv)
    TextView start_name_tv;
    @BindView(R.id.end_name_tv)
    TextView end_name_tv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.start_date_tv)
    TextView start_date_tv;
    @BindView(R.id.end_date_tv)
    TextView end_date_tv;
    @BindView(R.id.use_time_tv)
    TextView use_time_tv;
    @BindView(R.id.train_no_tv)
    TextView train_no_tv;
    @BindView(R.id.stop_info_tv)
    TextView stop_info_tv;
    @BindView(R.id.before_tv)
    TextView before_tv;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.after_day)
    TextView after_day;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    private TrainTicketsDialog dialog;
    /**
     * The adapter holds this same list instance, so setList clears and refills it in place instead
     * of replacing it.
     */
    private List<TrainSeatBean> seatsList = new ArrayList<>();
    /**
     * Trains from the latest query; only the first one is ever shown.
     */
    private List<TrainTicketsListBean.DataBean.TrainsBean> list = new ArrayList<>();
    /**
     * The train on screen: set from the Intent in intiPre and replaced by each non-empty query
     * result in onSuccsee.
     */
    TrainTicketsListBean.DataBean.TrainsBean bean;
    /**
     * trainNo, startSite and endSite are set once in intiPre and never updated, so later queries
     * and change requests keep using the first train's values; startDate moves with date
     * navigation.
     */
    private String startDate, trainNo, startSite, endSite, queryKey;
    /**
     * Only filled when type is "alter"; otherwise they stay null and are sent as such by
     * alterTickets.
     */
    private String orderNoBefore,passengerId;//改签前订单号，乘客id
    private TrainTicketsDetailsAdapter adapter;
    private QueryTrainTicketsPresenter queryTrainTicketsPresenter;
    /**
     * When "alter", seat taps go to the change flow instead of booking; the adapter also receives
     * it.
     */
    public String type;//判断是否改签
    /**
     * Request codes that onActivityResult uses to tell the date picker's reply from the booking
     * screen's reply.
     */
    public static final int CHOOSE_DATE_CODE = 1003;
    public static final int RESEVER_TICKETS_CODE = 1007;
    @OnClick({R.id.after_day, R.id.back_img, R.id.before_tv, R.id.choose_date_img, R.id.date_tv, R.id.stop_info_tv})
    public void OnViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.stop_info_tv:
                intent = new Intent(this, TrainStopInfoActivity.class);
                // Stop info uses the train number and stations of the latest bean, but the date
                // shown on this screen.
                intent.putExtra("trainNo", bean.getTrainNo());
                intent.putExtra("fromStation", bean.getFromStation());
                intent.putExtra("toStation", bean.getToStation());
                intent.putExtra("trainDate", startDate);
                startActivity(intent);
                break;
            case R.id.choose_date_img:
            case R.id.date_tv:
                // The calendar icon and the date text both open the picker; its reply is handled
                // under CHOOSE_DATE_CODE.
                intent = new Intent(this, CalendarSelectAcitivity.class);
                intent.putExtra("flag", "single");
                intent.putExtra("date", startDate);
                startActivityForResult(intent, CHOOSE_DATE_CODE);
                break;
            case R.id.before_tv:
                // After moving one day back, the previous-day button is hidden when the new date
                // is today and the next-day button is hidden when it equals
                // Preferences.getTrainEndTime() exactly, as a string, so both values must share
                // one format.
                startDate = DateUtils.getBeforeDay(startDate);


                date_tv.setText(DateUtils.formatTrainDate(startDate) + " " + getWeek(startDate));
                if (DateUtils.isToday(startDate)) {
                    before_tv.setVisibility(View.GONE);
                } else {
                    before_tv.setVisibility(View.VISIBLE);
                }
                if (startDate.equals(Preferences.getTrainEndTime())) {
                    after_day.setVisibility(View.GONE);
                } else {

                    after_day.setVisibility(View.VISIBLE);
                }
                // The seat list only changes when the presenter's reply arrives in onSuccsee.
                searchTrainDetails();
                break;
            case R.id.after_day:
                // Same steps as the previous-day case, moving one day forward.
                startDate = DateUtils.getAfterDay(startDate);

                date_tv.setText(DateUtils.formatTrainDate(startDate) + " " + getWeek(startDate));
                if (DateUtils.isToday(startDate)) {
                    before_tv.setVisibility(View.GONE);
                } else {
                    before_tv.setVisibility(View.VISIBLE);
                }
                if (startDate.equals(Preferences.getTrainEndTime())) {
                    after_day.setVisibility(View.GONE);
                } else {

                    after_day.setVisibility(View.VISIBLE);
                }
                searchTrainDetails();
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_DATE_CODE:
                // No data means the picker returned nothing, so the date and list stay as they
                // are. Button visibility is refreshed later, when onSuccsee calls setView.
                if (data != null) {
                    String date = data.getStringExtra("date");
                    startDate = DateUtils.dateFormat(date);
                    date_tv.setText(DateUtils.formatTrainDate(startDate) + " " + getWeek(startDate));
                    searchTrainDetails();
                }
                break;
            case RESEVER_TICKETS_CODE:
                if (data != null) {
                    // Any data Intent from booking is passed up as result code 1 and this screen
                    // closes; the booking screen's resultCode is not checked.
                    setResult(1, new Intent());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        // Needs a "bean" bundle holding a Serializable "details" entry; if the bundle is absent,
        // getBundleExtra returns null and this line throws.
        bean = (TrainTicketsListBean.DataBean.TrainsBean) getIntent().getBundleExtra("bean").getSerializable("details");
        trainNo = bean.getTrainNo();
        startSite = bean.getFromStation();
        endSite = bean.getToStation();

        // getWeek parses this value as yyyy-MM-dd, so the caller must pass that format.
        startDate = getIntent().getStringExtra("startDate");
        queryKey = getIntent().getStringExtra("queryKey");
        type = getIntent().getStringExtra("type");
        if (type != null) {
            if (type.equals("alter")) {//改签
                orderNoBefore = getIntent().getStringExtra("orderNoBefore");
                passengerId = getIntent().getStringExtra("passengerId");
            }
        }
        // The presenter must be attached before searchTrainDetails runs, since its replies come
        // back through onSuccsee and onComplete.
        queryTrainTicketsPresenter = new QueryTrainTicketsPresenter();
        queryTrainTicketsPresenter.attachView(this);
    }

    //查询
    public void searchTrainDetails() {
        // Sends the stored start, end, date and train number to the shifts endpoint.
        queryTrainTicketsPresenter.queryTrainTicktes(app.getAppConfig().RestfulServer + "/Appshop/train/shifts",
                startSite, endSite, startDate, trainNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_details;
    }

    @Override
    protected void intiView() {
        super.intiView();
        setView();
        // The adapter gets the shared seatsList and type.
        adapter = new TrainTicketsDetailsAdapter(R.layout.train_tickets_details_item, seatsList, type);
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // Called after the adapter exists because setList ends with
        // adapter.notifyDataSetChanged().
        setList();
    }

    //填充数据
    public void setView() {

        date_tv.setText(DateUtils.formatTrainDate(startDate) + " " + getWeek(startDate));
        if (DateUtils.isToday(startDate)) {
            before_tv.setVisibility(View.GONE);
        } else {
            before_tv.setVisibility(View.VISIBLE);
        }
        if (startDate.equals(Preferences.getTrainEndTime())) {
            after_day.setVisibility(View.GONE);
        } else {
            after_day.setVisibility(View.VISIBLE);
        }
        //花费时间
        if (Integer.parseInt(bean.getRunTimeSpan()) / 60 < 1) {
            use_time_tv.setText(bean.getRunTimeSpan() + "分");
        } else {
            use_time_tv.setText((Integer.parseInt(bean.getRunTimeSpan()) / 60) + "时" + (Integer.parseInt(bean.getRunTimeSpan()) % 60) + "分");
        }

        start_name_tv.setText(bean.getFromStation());
        train_no_tv.setText(bean.getTrainNo());
        end_name_tv.setText(bean.getToStation());
        start_time_tv.setText(bean.getFromTime());
        end_time_tv.setText(bean.getToTime());

        start_date_tv.setText(startDate);
        // For a departure time of "--", the arrival date is not computed and end_date_tv keeps its
        // earlier text.
        if (!bean.getFromTime().equals("--")) {
            // The arrival date is worked out from the start date, the departure time and the run
            // minutes.
            end_date_tv.setText(DateUtils.getMonthDay2(startDate, bean.getFromTime(), bean.getRunTimeSpan()));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.ticket_rob_tv:
                        // In change mode, a seat count of "0" is refused with a toast; any other
                        // value asks for confirmation first.
                        if (type != null && type.equals("alter")) {//改签
                            if (seatsList.get(position).getSeats().equals("0")) {
                                showToast("该座位没票，无法选择");
                            } else {
                                showDialogs(position, view);
                            }
                        } else {
                            // In booking mode, taps on "0" seats do nothing; the times, dates and
                            // duration passed on are read from the header views, so they match the
                            // last setView.
                            if (!seatsList.get(position).getSeats().equals("0")) {
                                Intent intent = new Intent(TrainDetailsActivity.this, ReserveTrainTicketsActivity.class);

                                String seatName = seatsList.get(position).getSeatName();
                                double price = seatsList.get(position).getPrice();
                                intent.putExtra("seats", seatsList.get(position).getSeats());
                                intent.putExtra("seatName", seatName);
                                intent.putExtra("queryKey", queryKey);

                                intent.putExtra("trainNo", bean.getTrainNo());
                                intent.putExtra("fromStation", bean.getFromStation());
                                intent.putExtra("toStation", bean.getToStation());
                                intent.putExtra("trainDate", startDate);
                                intent.putExtra("ticketsPrice", price);//该坐享的坐席信息中的价格
                                intent.putExtra("startTime", start_time_tv.getText().toString());
                                intent.putExtra("endTime", end_time_tv.getText().toString());
                                intent.putExtra("startDate", start_date_tv.getText().toString());
                                intent.putExtra("endDate", end_date_tv.getText().toString());
                                intent.putExtra("useTime", use_time_tv.getText().toString());
                                startActivityForResult(intent, RESEVER_TICKETS_CODE);
                            }
                        }
                        break;
                    case R.id.tickets_price_introduce_tv:
                        // Dims the window to 0.7 while the price breakdown shows. Both the close
                        // button and the dismiss listener set it back to 1; closing calls dismiss,
                        // which fires the dismiss listener as well, so the reset runs twice with
                        // the same result.
                        BackgroundAlpha.setBackgroundAlpha(TrainDetailsActivity.this, 0.7f);
                        dialog = new TrainTicketsDialog(TrainDetailsActivity.this);
                        dialog.setUpPrice(seatsList.get(position).getUpPrice());
                        dialog.setMiddlePrice(seatsList.get(position).getMidPrice());
                        dialog.setDownPrice(seatsList.get(position).getDownPrice());
                        dialog.show();
                        dialog.setCloseOnclickListener(new TrainTicketsDialog.onCloseOnclickListener() {
                            @Override
                            public void onCloseClick() {
                                dialog.dismiss();
                                BackgroundAlpha.setBackgroundAlpha(TrainDetailsActivity.this, 1f);
                            }
                        });
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                TrainDetailsActivity.this.dialog.dismiss();
                                BackgroundAlpha.setBackgroundAlpha(TrainDetailsActivity.this, 1f);
                            }
                        });
                        break;
                }
            }
        });
    }

    //改签
    public void showDialogs(final int position, final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定改签？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                alterTickets(position, view);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

        });
        // The dialog made by create() is discarded; builder.show() builds and shows a new one with
        // the same settings.
        builder.setCancelable(false).create();
        builder.show();
    }


    /**
     * Serializes bean's tickets with Gson and reads the JSON back, so each key (one seat class)
     * yields one TrainSeatBean, in the order JSONObject returns its keys. A JSONException ends the
     * loop and keeps the seats parsed so far; the adapter is still notified.
     */
    public void setList() {
        seatsList.clear();
        JSONObject jsonObject;
        String json;


        try {
            json = new Gson().toJson(bean.getTickets());
            jsonObject = new JSONObject(json);
            Iterator iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String s = iterator.next().toString();//key
                String json2 = jsonObject.getString(s);//value
                TrainSeatBean seatBean = new TrainSeatBean();
                JSONObject seatJson = new JSONObject(json2);
                seatBean.setDownPrice(seatJson.getDouble("downPrice"));
                // Price is read as a string and parsed, while the berth prices are read as
                // numbers.
                seatBean.setPrice(Double.parseDouble(seatJson.getString("price")));
                seatBean.setSeatState(seatJson.getInt("seatState"));
                seatBean.setSeatName(seatJson.getString("seatName"));
                seatBean.setUpPrice(seatJson.getDouble("upPrice"));
                seatBean.setSeats(seatJson.getString("seats"));
                seatBean.setMidPrice(seatJson.getDouble("midPrice"));
                seatsList.add(seatBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();

    }

    //获取星期
    private String getWeek(String data) {
        String week = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(data));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            week += "周日";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            week += "周一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            week += "周二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            week += "周三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            week += "周四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            week += "周五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            week += "周六";
        }
        return week;
    }

    @Override
    public void onSuccsee(TrainTicketsListBean bean) {
        list.clear();
        queryKey=bean.getData().getQueryKey();
        for (int i = 0; i < bean.getData().getTrains().size(); i++) {
            list.add(bean.getData().getTrains().get(i));
        }
        if (list.size() != 0) {
            this.bean = list.get(0);
        }
        setView();
        if (list.size() != 0) {
            setList();
        } else {
            seatsList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 改签
     */
    public void alterTickets(int position, View view) {
        showProgressDlg();
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/train/order/applyChangeTicket")
                .params("orderNoBefore", orderNoBefore)
                .params("fromStation", startSite)
                .params("toStation", endSite)
                .params("trainNo", trainNo)
                .params("queryKey", queryKey)
                .params("seatClass", TrainSeatClass.returnSeatClass(seatsList.get(position).getSeatName()))
                .params("passengerId", passengerId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress dialog is closed before parsing, so a JSONException still
                        // leaves the screen usable, with no message shown.
                        closeProgressDlg();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String rcode = object.getString("rcode");
                            String desc = object.getString("desc");
                            // The code treats an rcode of "000000" as success: it returns the new
                            // outOrderNo under "orderNoAfter" with result code 1 and closes the
                            // screen. Any other code shows desc and stays open.
                            if ("000000".equals(rcode)) {//成功
                                showToast("正在占座中");
                                Intent intent = new Intent();
                                JSONObject data = object.getJSONObject("data");
                                String outOrderNo = data.getString("outOrderNo");
                                intent.putExtra("orderNoAfter", object.getJSONObject("data").getString("outOrderNo"));
                                setResult(1, intent);
                                Log.e("======>>确认改签之后生成的订单1", outOrderNo);
                                finish();
                            }else {
                                showToast(desc);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDlg();
                        // On a network error, the response body is shown as a short toast.
                        ToastUtil.showTextToast(TrainDetailsActivity.this, response.body());
                    }
                });

    }


}
