/*
 * Runs a two-pane train ticket home screen whose panes are toggled in place. The booking pane
 * collects two stations, a date and the high-speed filter and passes them on. The orders pane adds
 * its fragment only once. intiView sets the defaults, initListener routes all ten clickable views
 * to onClick, and intiData asks for the presale end date. The station and date pickers are started
 * for result, and their answers are written back in onActivityResult. startDate is the one value
 * passed to the calendar, the search and the grab-ticket list.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.map.DateUtils;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类 功 能 ：火车票首页（hishop://train/）。"购票"页选出发站、到达站、日期、只看高铁动车，
 * 查询打开QueryTrainTicketsActivity；另有抢票、常用乘客入口。"我的订单"页显示TrainOrderWaitUseFragment。
 * 打开时读取预售期，把最后可售日期存入Preferences.setTrainEndTime，车次列表的"后一天"据此隐藏。
 */
public class TrainTicketsActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    public static final int CHOOSE_START_STATION_CODE = 1001;
    public static final int CHOOSE_END_STATION_CODE = 1002;
    public static final int CHOOSE_DATE_CODE = 1003;

    private ImageView back_img;
    private TextView book_tab_tv;
    private TextView order_tab_tv;
    private LinearLayout book_llt;
    private FrameLayout order_frame;
    private TextView start_station_tv;
    private TextView change_tv;
    private TextView end_station_tv;
    private TextView date_tv;
    private CheckBox high_speed_cb;
    private Button search_btn;
    private TextView robbing_tv;
    private TextView passenger_tv;

    /**
     * 出发日期 yyyy-MM-dd
     */
    private String startDate;

    /**
     * Null until the orders tab is first opened. After that, the same fragment is shown and hidden
     * together with its frame.
     */
    private TrainOrderWaitUseFragment orderFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_tickets;
    }

    @Override
    protected void intiView() {
        super.intiView();
        back_img = (ImageView) findViewById(R.id.back_img);
        book_tab_tv = (TextView) findViewById(R.id.book_tab_tv);
        order_tab_tv = (TextView) findViewById(R.id.order_tab_tv);
        book_llt = (LinearLayout) findViewById(R.id.book_llt);
        order_frame = (FrameLayout) findViewById(R.id.order_frame);
        start_station_tv = (TextView) findViewById(R.id.start_station_tv);
        change_tv = (TextView) findViewById(R.id.change_tv);
        end_station_tv = (TextView) findViewById(R.id.end_station_tv);
        date_tv = (TextView) findViewById(R.id.date_tv);
        high_speed_cb = (CheckBox) findViewById(R.id.high_speed_cb);
        search_btn = (Button) findViewById(R.id.search_btn);
        robbing_tv = (TextView) findViewById(R.id.robbing_tv);
        passenger_tv = (TextView) findViewById(R.id.passenger_tv);

        // 出发站默认为定位到的城市
        start_station_tv.setText(Preferences.getLocationCity());
        // getWeek parses startDate as yyyy-MM-dd, so the value from today() must be in that form
        // for the weekday to be right.
        startDate = DateUtils.today();
        date_tv.setText(startDate + " " + getWeek(startDate));
    }

    @Override
    protected void initListener() {
        super.initListener();
        back_img.setOnClickListener(this);
        book_tab_tv.setOnClickListener(this);
        order_tab_tv.setOnClickListener(this);
        start_station_tv.setOnClickListener(this);
        change_tv.setOnClickListener(this);
        end_station_tv.setOnClickListener(this);
        date_tv.setOnClickListener(this);
        search_btn.setOnClickListener(this);
        robbing_tv.setOnClickListener(this);
        passenger_tv.setOnClickListener(this);
    }

    @Override
    protected void intiData() {
        super.intiData();
        getPresaleTime();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.book_tab_tv:
                // Tab changes only swap visibility and text colors. Neither pane is rebuilt, so
                // the chosen stations and date survive switching.
                book_llt.setVisibility(View.VISIBLE);
                order_frame.setVisibility(View.GONE);
                book_tab_tv.setTextColor(ContextCompat.getColor(this, R.color.yzcgcolor));
                order_tab_tv.setTextColor(ContextCompat.getColor(this, R.color.gray));
                break;
            case R.id.order_tab_tv:
                book_llt.setVisibility(View.GONE);
                order_frame.setVisibility(View.VISIBLE);
                book_tab_tv.setTextColor(ContextCompat.getColor(this, R.color.gray));
                order_tab_tv.setTextColor(ContextCompat.getColor(this, R.color.yzcgcolor));
                // 订单列表第一次切换过来时才加载
                if (orderFragment == null) {
                    orderFragment = TrainOrderWaitUseFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.order_frame, orderFragment).commit();
                }
                break;
            case R.id.start_station_tv:
                intent = new Intent(this, ChooseTrainStationsActivity.class);
                // Both pickers start from the located city, not from the station currently shown.
                intent.putExtra("city", Preferences.getLocationCity());
                startActivityForResult(intent, CHOOSE_START_STATION_CODE);
                break;
            case R.id.end_station_tv:
                intent = new Intent(this, ChooseTrainStationsActivity.class);
                intent.putExtra("city", Preferences.getLocationCity());
                startActivityForResult(intent, CHOOSE_END_STATION_CODE);
                break;
            case R.id.change_tv:
                // Only the displayed texts are swapped, so an empty side moves across as empty.
                String name = start_station_tv.getText().toString();
                start_station_tv.setText(end_station_tv.getText().toString());
                end_station_tv.setText(name);
                break;
            case R.id.date_tv:
                intent = new Intent(this, CalendarSelectAcitivity.class);
                // The calendar opens in single-date mode at the current startDate.
                intent.putExtra("flag", "single");
                intent.putExtra("date", startDate);
                startActivityForResult(intent, CHOOSE_DATE_CODE);
                break;
            case R.id.search_btn:
                // Only empty text is rejected. The station names are sent as the displayed text,
                // not as codes.
                if (start_station_tv.getText().length() == 0) {
                    showToast("请选择出发站");
                    return;
                }
                if (end_station_tv.getText().length() == 0) {
                    showToast("请选择到达站");
                    return;
                }
                intent = new Intent(this, QueryTrainTicketsActivity.class);
                intent.putExtra("date", startDate);
                intent.putExtra("startSite", start_station_tv.getText().toString());
                intent.putExtra("endSite", end_station_tv.getText().toString());
                intent.putExtra("onlySeeHisgSpeedFlag", high_speed_cb.isChecked());
                startActivity(intent);
                break;
            case R.id.robbing_tv:
                // Unlike the search, this branch has no emptiness check, so empty station names
                // are passed on as empty strings.
                intent = new Intent(this, RobbingOrderListActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("startName", start_station_tv.getText().toString());
                intent.putExtra("endName", end_station_tv.getText().toString());
                startActivity(intent);
                break;
            case R.id.passenger_tv:
                // This starts without extras, so TrainAddPersonActivity falls back to adult and an
                // empty selection, and its result is not read here.
                startActivity(new Intent(this, TrainAddPersonActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 车站选择返回RESULT_OK，日历返回0，两者都以有无数据为准
        switch (requestCode) {
            case CHOOSE_START_STATION_CODE:
                if (data != null) {
                    start_station_tv.setText(data.getStringExtra("city"));
                }
                break;
            case CHOOSE_END_STATION_CODE:
                if (data != null) {
                    end_station_tv.setText(data.getStringExtra("city"));
                }
                break;
            case CHOOSE_DATE_CODE:
                if (data != null) {
                    // 日历返回不补零的"yyyy-M-d"
                    startDate = DateUtils.dateFormat(data.getStringExtra("date"));
                    date_tv.setText(startDate + " " + getWeek(startDate));
                }
                break;
        }
    }

    /**
     * 预售期：最后可售日期存入Preferences，车次列表翻到这一天时不再显示"后一天"
     */
    public void getPresaleTime() {
        // Only success is handled. A failed request or an rcode other than "000000" leaves the
        // stored end date as it was. The request is tagged with this activity.
        OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/train/presaleTime").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.getString("rcode").equals("000000")) {
                                // This reads data.preSale.data.preSaleEndDate. A missing key
                                // throws JSONException, which is printed, and nothing is stored.
                                JSONObject preSale = object.getJSONObject("data").getJSONObject("preSale");
                                Preferences.setTrainEndTime(preSale.getJSONObject("data").getString("preSaleEndDate"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private String getWeek(String date) {
        // Index 0 is Sunday because Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. For
        // example, a Wednesday gives 4, minus 1 is index 3, 周三.
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // If the text does not parse, c keeps the current time, and the current weekday is
        // returned instead of an error.
        try {
            c.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
