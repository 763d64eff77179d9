/*
 * Shows the train runs between two stations for one day and lets the user step the date, sort the
 * list, or narrow it with a filter popup. intiPre reads the stations, date, mode and flags from
 * the launching Intent. Every change goes through a fresh request to QueryTrainTicketsPresenter,
 * which is given this activity through attachView, and the response arrives in onSuccsee.
 * onSuccsee splits runs with sale flag "0" from all others, applies at most one of three sorts or,
 * when none is active, the popup filters in filterTrainList, then appends the other runs at the
 * end. The int fields timeFilter, priceFilter, useTimeFilter and filterCondition are written by
 * the click handlers and read by onSuccsee, so each reload reflects the last button pressed.
 * Tapping a run opens TrainDetailsActivity; any result with data from that screen is passed back
 * to this screen's caller and this screen finishes.
 */
package com.obvonor.dianxuan.tarin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.TrainEndListAdapter;
import com.obvonor.dianxuan.adapter.TrainStartListAdapter;
import com.obvonor.dianxuan.adapter.TrainTicketsListAdapter;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.impl.QueryTrainTicketsImpl;
import com.obvonor.dianxuan.map.DateUtils;
import com.obvonor.dianxuan.presenter.QueryTrainTicketsPresenter;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.utils.SpaceItemDecoration;
import com.obvonor.dianxuan.widgets.BackgroundAlpha;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QueryTrainTicketsActivity extends MyBaseActivity implements View.OnClickListener, QueryTrainTicketsImpl {
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.before_tv)
    TextView before_tv;
    @BindView(R.id.after_day)
    TextView after_day;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.choose_date_img)
    ImageView choose_date_img;
    @BindView(R.id.use_time_filter_tv)
    TextView use_time_filter_tv;
    @BindView(R.id.use_time_filter_up_img)
    ImageView use_time_filter_up_img;
    @BindView(R.id.use_time_filter_down_img)
    ImageView use_time_filter_down_img;
    @BindView(R.id.use_time_filter_llt)
    LinearLayout use_time_filter_llt;
    @BindView(R.id.price_filter_tv)
    TextView price_filter_tv;
    @BindView(R.id.price_filter_up_img)
    ImageView price_filter_up_img;
    @BindView(R.id.price_filter_down_img)
    ImageView price_filter_down_img;
    @BindView(R.id.price_filter_llt)
    LinearLayout price_filter_llt;
    @BindView(R.id.time_filter_llt)
    LinearLayout time_filter_llt;
    @BindView(R.id.time_filter_tv)
    TextView time_filter_tv;
    @BindView(R.id.time_filter_up_img)
    ImageView time_filter_up_img;
    @BindView(R.id.time_filter_down_img)
    ImageView time_filter_down_img;
    @BindView(R.id.filter_condition_tv)
    TextView filter_condition_tv;
    @BindView(R.id.filter_condition_llt)
    LinearLayout filter_condition_llt;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.end_tv)
    TextView end_tv;
    @BindView(R.id.rlv)
    RecyclerView rlv;

    /**
     * Built on the first tap of the filter button and reused afterwards; showPopupWindow treats
     * its null state as the signal to reset the popup's filter fields, so choices survive later
     * openings.
     */
    private PopupWindow popupWindow;

    /**
     * Kept as a yyyy-MM-dd string, the pattern getWeek parses, and compared as plain text against
     * Preferences.getTrainEndTime to decide whether the next-day button shows.
     */
    private String startDate;
    private String startSite;
    private String endSite;
    /**
     * onSuccsee checks timeFilter first, then priceFilter, then useTimeFilter, so only the first
     * one that is not 2 orders the list; the click handlers keep at most one of them active
     * anyway.
     */
    public int timeFilter; // 0、1 为两种排序方向 2 不排序
    public int priceFilter; // 0、1 为两种排序方向 2 不排序
    public int useTimeFilter; // 0、1 为两种排序方向 2 不排序
    /**
     * Only the filter button sets this to 1; each sort button sets it back to 2, which stops
     * onSuccsee from running filterTrainList.
     */
    public int filterCondition; // 2 不按筛选条件过滤
    /**
     * Read once from the Intent; when true and the mode is not "alter", onSuccsee keeps only runs
     * whose train number contains "G" or "D" anywhere in it.
     */
    private boolean onlySeeHisgSpeedFlag;

    /**
     * Reset to 2 only when the popup is first built and by the clear button, so a choice made
     * earlier stays in force for later responses.
     */
    private int filterTrainClass; // 0 高铁 1 普快 2 默认
    private int filterStartTimeQuantum; // 0 00:00-05:59 1 06:00-11:59 2 12:00-17:59 3 18:00-24:00 4默认
    private int filterEndTimeQuantum; // 0 00:00-05:59 1 06:00-11:59 2 12:00-17:59 3 18:00-24:00 4默认
    private String filterConditionStr;

    private ImageView popup_back_img;
    private TextView popup_head_tv, clear_tv, sure_tv;
    private TextView train_type_gd_tv, train_type_common_tv;
    private TextView popup_start_time_quantum1, popup_start_time_quantum2, popup_start_time_quantum3, popup_start_time_quantum4;
    private TextView popup_end_time_quantum1, popup_end_time_quantum2, popup_end_time_quantum3, popup_end_time_quantum4;
    private RecyclerView start_area_rlv, end_area_rlv;

    private QueryTrainTicketsPresenter queryTrainTicketsPresenter;
    private TrainTicketsListAdapter adapter;
    private TrainStartListAdapter trainStartListAdapter;
    private TrainEndListAdapter trainEndListAdapter;
    /**
     * Backs the result list: runs with sale flag "0" first, in sorted or filtered order, then
     * every run from stopList. The code only clears and refills it in place before calling
     * notifyDataSetChanged, so the adapter and click positions keep matching it.
     */
    private List<TrainTicketsListBean.DataBean.TrainsBean> list = new ArrayList<>();
    /**
     * Runs whose sale flag is anything other than "0"; held apart so sorting and filtering touch
     * only the runs on sale, then appended to list in response order.
     */
    private List<TrainTicketsListBean.DataBean.TrainsBean> stopList = new ArrayList<>();
    /**
     * Taken from the latest response in onSuccsee and forwarded to the details screen with the
     * chosen run.
     */
    String queryKey;

    private String type; // alter 改签
    private String orderNoBefore; // 改签的原订单号
    private String passengerId; // 改签的乘客ID
    /**
     * Each request code has a matching case in onActivityResult; a result under
     * CHOOSE_START_ADDRESS_CODE changes endSite, not startSite.
     */
    public static final int CHOOSE_START_ADDRESS_CODE = 1001;
    public static final int CHOOSE_DATE_CODE = 1003;
    public static final int TRAIN_DETAILS_CODE = 1004;

    /**
     * Station chips for the popup, built from the response only while the list is empty. An item's
     * type 1 marks it selected and 0 unselected; the popup click handlers keep at most one
     * selected item per list.
     */
    private List<TrainAreaListBean> trainStartAreaList = new ArrayList<>();
    private List<TrainAreaListBean> trainEndtAreaList = new ArrayList<>();
    private List<TrainAreaListBean> trainStopAreaList = new ArrayList<>();

    @OnClick({R.id.back_img, R.id.end_tv, R.id.date_tv, R.id.after_day, R.id.before_tv, R.id.choose_date_img, R.id.use_time_filter_llt, R.id.price_filter_llt, R.id.time_filter_llt, R.id.filter_condition_llt})
    public void onViewClick(View view) {
        // Each of the three sort buttons makes its own ordering the only active one, and the list
        // is re-fetched rather than re-sorted locally, because sorting happens only inside
        // onSuccsee.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.filter_condition_llt:
                // Clearing all three sorts makes setFilterDrawable show the filter label as
                // active, and filterCondition 1 makes the next onSuccsee run filterTrainList. No
                // request is sent here; the popup's confirm button sends one.
                filterCondition = 1;
                timeFilter = 2;
                priceFilter = 2;
                useTimeFilter = 2;
                setTimeDrawable(timeFilter);
                setPriceDrawable(priceFilter);
                setUseTimeDrawable(useTimeFilter);
                setFilterDrawable();
                showPopupWindow(filter_condition_llt);
                break;
            case R.id.time_filter_llt:
                // From 1 the value goes to 0, and from 0 or 2 it goes to 1, so the first tap after
                // another sort always picks 1. Example: 2 becomes 1 (earliest departure first in
                // onSuccsee), then 0 (latest first), then 1 again.
                if (timeFilter == 1) {
                    timeFilter = 0;
                } else {
                    timeFilter = 1;
                }
                // Setting the other orderings and filterCondition to 2 means the next response is
                // ordered by departure time alone, with no popup filters applied.
                priceFilter = 2;
                useTimeFilter = 2;
                filterCondition = 2;
                setTimeDrawable(timeFilter);
                setPriceDrawable(priceFilter);
                setUseTimeDrawable(useTimeFilter);
                setFilterDrawable();
                queryTickets();
                break;
            case R.id.price_filter_llt:
                // Same toggle as the time button; in onSuccsee priceFilter 1 gives the cheapest
                // run first and 0 the dearest first.
                timeFilter = 2;
                if (priceFilter == 1) {
                    priceFilter = 0;
                } else {
                    priceFilter = 1;
                }
                useTimeFilter = 2;
                filterCondition = 2;
                setTimeDrawable(timeFilter);
                setPriceDrawable(priceFilter);
                setUseTimeDrawable(useTimeFilter);
                setFilterDrawable();
                queryTickets();
                break;
            case R.id.use_time_filter_llt:
                timeFilter = 2;
                priceFilter = 2;
                filterCondition = 2;
                // Same toggle again; in onSuccsee useTimeFilter 1 gives the shortest running time
                // first and 0 the longest first.
                if (useTimeFilter == 1) {
                    useTimeFilter = 0;
                } else {
                    useTimeFilter = 1;
                }
                setTimeDrawable(timeFilter);
                setPriceDrawable(priceFilter);
                setUseTimeDrawable(useTimeFilter);
                setFilterDrawable();
                queryTickets();
                break;
            case R.id.choose_date_img:
                // Both the calendar icon and the date text open the calendar in "single" mode,
                // seeded with the current date; the pick returns under CHOOSE_DATE_CODE.
                Intent intent = new Intent(QueryTrainTicketsActivity.this, CalendarSelectAcitivity.class);
                intent.putExtra("flag", "single");
                intent.putExtra("date", startDate);
                startActivityForResult(intent, CHOOSE_DATE_CODE);
                break;
            case R.id.date_tv:
                Intent intent2 = new Intent(QueryTrainTicketsActivity.this, CalendarSelectAcitivity.class);
                intent2.putExtra("flag", "single");
                intent2.putExtra("date", startDate);
                startActivityForResult(intent2, CHOOSE_DATE_CODE);
                break;
            case R.id.before_tv:
                // Emptying both chip lists makes onSuccsee rebuild them from the new day's
                // stations; any chip selection is lost, while train class and time slot choices
                // stay.
                trainStartAreaList.clear();
                trainEndtAreaList.clear();
                startDate = DateUtils.getBeforeDay(startDate);
                date_tv.setText(DateUtils.formatTrainDate(startDate) + " " + getWeek(startDate));
                // The previous-day button hides once the new date is today, and the next-day
                // button hides when the date equals Preferences.getTrainEndTime as a string, so
                // hidden buttons cannot move the date further.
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
                queryTickets();
                break;
            case R.id.after_day:
                // Mirror of the previous-day case, moving one day forward with the same chip reset
                // and button visibility rules before re-querying.
                trainStartAreaList.clear();
                trainEndtAreaList.clear();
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
                queryTickets();
                break;
            case R.id.end_tv:
                // Only the "alter" mode reacts to a tap on the arrival station; it opens the
                // station picker seeded with Preferences.getLocationCity, and in every other mode
                // the tap does nothing.
                if (type != null && !type.equals("")) {
                    if (type.equals("alter")) {
                        Intent intent1 = new Intent(QueryTrainTicketsActivity.this, ChooseTrainStationsActivity.class);
                        intent1.putExtra("city",Preferences.getLocationCity());
                        startActivityForResult(intent1, CHOOSE_START_ADDRESS_CODE);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_train_tickets;
    }

    @Override
    protected void intiPre() {
        super.intiPre();
        // All whitespace is stripped so the string matches the yyyy-MM-dd pattern getWeek parses
        // and compares equal to the stored end date; if the "date" extra is absent, replaceAll is
        // called on null and throws NullPointerException.
        startDate = getIntent().getStringExtra("date");
        startDate = startDate.replaceAll("\\s*", "");
        // The same day-bound checks as the paging buttons run here because the starting date may
        // already be today or the last allowed day.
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


        startSite = getIntent().getStringExtra("startSite");
        endSite = getIntent().getStringExtra("endSite");
        start_tv.setText(startSite);
        end_tv.setText(endSite);

        type = getIntent().getStringExtra("type");
        // The original order number and passenger ID are read only in "alter" mode; otherwise they
        // stay null and are never forwarded.
        if (type != null && type.equals("alter")) {
            orderNoBefore = getIntent().getStringExtra("orderNoBefore");
            passengerId = getIntent().getStringExtra("passengerId");
        }

        onlySeeHisgSpeedFlag = getIntent().getBooleanExtra("onlySeeHisgSpeedFlag", false);

        // queryTickets calls this presenter, so it must exist and be attached before the first
        // query is sent.
        queryTrainTicketsPresenter = new QueryTrainTicketsPresenter();
        queryTrainTicketsPresenter.attachView(this);

    }

    @Override
    protected void intiView() {
        super.intiView();
        // Depends on startDate having been set in intiPre.
        date_tv.setText(DateUtils.formatTrainDate(startDate) + " " + getWeek(startDate));

        // The adapter is built on the same list object that onSuccsee clears and refills.
        adapter = new TrainTicketsListAdapter(R.layout.train_tickets_list_item, list);
        rlv.setAdapter(adapter);
        rlv.addItemDecoration(new SpaceItemDecoration(30));
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // Starting with timeFilter 1 means the first response is ordered by earliest departure.
        timeFilter = 1; // 默认按出发时间排序
        priceFilter = 2;
        useTimeFilter = 2;
        filterCondition = 2;
        setTimeDrawable(timeFilter);
        setPriceDrawable(priceFilter);
        setUseTimeDrawable(useTimeFilter);


    }

    @Override
    protected void intiData() {
        super.intiData();
        queryTickets();
    }

    public void queryTickets(){
        // Every reload passes through here with the current startSite, endSite and startDate, so
        // any change to those fields must be made before calling it; the URL is the configured
        // server plus a fixed path, and the response comes back in onSuccsee.
        queryTrainTicketsPresenter.queryTrainTicktes(app.getAppConfig().RestfulServer + "/Appshop/train/shifts", startSite, endSite, startDate, "");
    }



    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only sale flag "1" stops the details screen from opening; the run's note is
                // shown as a toast instead.
                if (list.get(position).getSaleFlag().equals("1")) {
                    showToast(list.get(position).getNote());
                    return;
                }

                Intent intent = new Intent(QueryTrainTicketsActivity.this, TrainDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The run travels as a Serializable under "details" inside a Bundle stored under
                // "bean"; the cast throws ClassCastException if TrainsBean does not implement
                // Serializable.
                bundle.putSerializable("details", (Serializable) list.get(position));
                intent.putExtra("bean", bundle);
                intent.putExtra("startDate", startDate);
                intent.putExtra("queryKey", queryKey);

                // In "alter" mode the details screen receives the same mode together with the
                // original order number and passenger ID.
                if (type != null && type.equals("alter")) {
                    intent.putExtra("type", type);
                    intent.putExtra("orderNoBefore", orderNoBefore);
                    intent.putExtra("passengerId", passengerId);
                }

                startActivityForResult(intent, TRAIN_DETAILS_CODE);
            }
        });
    }

    /**
     * Parses the date with the yyyy-MM-dd pattern and maps Calendar.DAY_OF_WEEK, which runs from 1
     * for Sunday to 7 for Saturday, to a Chinese weekday label; exactly one branch matches. If
     * parsing fails, the stack trace is printed and the Calendar keeps the current time, so
     * today's weekday is returned. Example: a date that falls on a Monday gives DAY_OF_WEEK 2 and
     * the label "周一".
     */
    private String getWeek(String date) {
        String nweek = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            nweek += "周日";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            nweek += "周一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            nweek += "周二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            nweek += "周三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            nweek += "周四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            nweek += "周五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            nweek += "周六";
        }
        return nweek;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case ignores a null Intent, which is what arrives when the other screen closes
        // without setting result data.
        switch (requestCode) {
            case CHOOSE_START_ADDRESS_CODE:
                if (data != null) {
                    // Only the arrival side changes here, so only the arrival chip list is emptied
                    // for rebuilding and the departure chips keep their selection.
                    endSite = data.getStringExtra("city");
                    end_tv.setText(data.getStringExtra("city"));
                    trainEndtAreaList.clear();
                    queryTickets();
                }
                break;
            case CHOOSE_DATE_CODE:
                if (data != null) {
                    trainStartAreaList.clear();
                    trainEndtAreaList.clear();
                    // The calendar screen returns its own format, which DateUtils.dateFormat
                    // converts. Like before_tv and after_day, this path updates the visibility
                    // of the previous-day and next-day buttons.
                    startDate = DateUtils.dateFormat(data.getStringExtra("date"));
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
                    queryTickets();
                }
                break;
            case TRAIN_DETAILS_CODE:
                if (data != null) {
                    // Any non-null result from the details screen ends this screen with result
                    // code 1; orderNoAfter is copied only when present, so otherwise the caller
                    // receives an Intent with no extras.
                    Intent intent = new Intent();
                    if (data.getStringExtra("orderNoAfter") != null) {
                        Log.e("======>>确认改签之后生成的订单2", data.getStringExtra("orderNoAfter"));
                        intent.putExtra("orderNoAfter", data.getStringExtra("orderNoAfter"));
                    }
                    setResult(1,intent);
                    finish();
                }
                break;
        }
    }

    public void setFilterDrawable() {
        // The filter label is shown as active only when no sort is active, which is also the only
        // state in which onSuccsee can run filterTrainList.
        if (timeFilter == 2 && priceFilter == 2 && useTimeFilter == 2) {
            filter_condition_tv.setTextColor(ContextCompat.getColor(this, R.color.my_blue));
            Drawable drawable = getResources().getDrawable(R.drawable.train_icon_screen_condition_select);
            // setCompoundDrawables draws a drawable within its own bounds, which start empty, so
            // the icon would not appear without this setBounds call; the same reasoning holds in
            // every drawable setter below.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            filter_condition_tv.setCompoundDrawables(drawable, null, null, null);
        } else {
            filter_condition_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
            Drawable drawable = getResources().getDrawable(R.drawable.train_service_icon_screen_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            filter_condition_tv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setTimeDrawable(int filter) {
        // Value 1 gives a blue label with the down arrow blue, 0 gives a blue label with the up
        // arrow blue, and any other value, normally 2, greys the label and both arrows; the price
        // and running-time setters follow the same pattern.
        if (filter == 1) {
            time_filter_tv.setTextColor(ContextCompat.getColor(this, R.color.my_blue));
            Drawable drawable = getResources().getDrawable(R.drawable.train_service_icon_time_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            time_filter_tv.setCompoundDrawables(drawable, null, null, null);
            time_filter_up_img.setImageResource(R.drawable.icon_triangle_up_gray);
            time_filter_down_img.setImageResource(R.drawable.icon_triangle_down_blue);
        } else if (filter == 0) {
            time_filter_tv.setTextColor(ContextCompat.getColor(this, R.color.my_blue));
            Drawable drawable = getResources().getDrawable(R.drawable.train_service_icon_time_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            time_filter_tv.setCompoundDrawables(drawable, null, null, null);
            time_filter_up_img.setImageResource(R.drawable.icon_triangle_up_blue);
            time_filter_down_img.setImageResource(R.drawable.icon_triangle_down_gray);
        } else {
            time_filter_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
            Drawable drawable = getResources().getDrawable(R.drawable.train_service_icon_time_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            time_filter_tv.setCompoundDrawables(drawable, null, null, null);
            time_filter_up_img.setImageResource(R.drawable.icon_triangle_up_gray);
            time_filter_down_img.setImageResource(R.drawable.icon_triangle_down_gray);
        }
    }

    public void setPriceDrawable(int filter) {
        // Same three states as setTimeDrawable, applied to the price label, icon and arrows.
        if (filter == 1) {
            price_filter_tv.setTextColor(ContextCompat.getColor(this, R.color.my_blue));
            Drawable drawable = getResources().getDrawable(R.drawable.train_service_icon_pay_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            price_filter_tv.setCompoundDrawables(drawable, null, null, null);
            price_filter_up_img.setImageResource(R.drawable.icon_triangle_up_gray);
            price_filter_down_img.setImageResource(R.drawable.icon_triangle_down_blue);
        } else if (filter == 0) {
            price_filter_tv.setTextColor(ContextCompat.getColor(this, R.color.my_blue));
            Drawable drawable = getResources().getDrawable(R.drawable.train_service_icon_pay_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            price_filter_tv.setCompoundDrawables(drawable, null, null, null);
            price_filter_up_img.setImageResource(R.drawable.icon_triangle_up_blue);
            price_filter_down_img.setImageResource(R.drawable.icon_triangle_down_gray);
        } else {
            price_filter_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
            Drawable drawable = getResources().getDrawable(R.drawable.train_service_icon_pay_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            price_filter_tv.setCompoundDrawables(drawable, null, null, null);
            price_filter_up_img.setImageResource(R.drawable.icon_triangle_up_gray);
            price_filter_down_img.setImageResource(R.drawable.icon_triangle_down_gray);
        }
    }

    public void setUseTimeDrawable(int filter) {
        // Same three states as setTimeDrawable, applied to the running-time label, icon and
        // arrows.
        if (filter == 1) {
            use_time_filter_tv.setTextColor(ContextCompat.getColor(this, R.color.my_blue));
            Drawable drawable = getResources().getDrawable(R.drawable.train_service_icon_cost_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            use_time_filter_tv.setCompoundDrawables(drawable, null, null, null);
            use_time_filter_up_img.setImageResource(R.drawable.icon_triangle_up_gray);
            use_time_filter_down_img.setImageResource(R.drawable.icon_triangle_down_blue);
        } else if (filter == 0) {
            use_time_filter_tv.setTextColor(ContextCompat.getColor(this, R.color.my_blue));
            Drawable drawable = getResources().getDrawable(R.drawable.train_service_icon_cost_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            use_time_filter_tv.setCompoundDrawables(drawable, null, null, null);
            use_time_filter_up_img.setImageResource(R.drawable.icon_triangle_up_blue);
            use_time_filter_down_img.setImageResource(R.drawable.icon_triangle_down_gray);
        } else {
            use_time_filter_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
            Drawable drawable = getResources().getDrawable(R.drawable.train_service_icon_cost_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            use_time_filter_tv.setCompoundDrawables(drawable, null, null, null);
            use_time_filter_up_img.setImageResource(R.drawable.icon_triangle_up_gray);
            use_time_filter_down_img.setImageResource(R.drawable.icon_triangle_down_gray);
        }
    }

    /**
     * 显示popupWindow
     */
    private void showPopupWindow(View view) {
        // Filter fields are reset only on first construction; on later openings the popup and its
        // chosen state are reused as they were left.
        if (popupWindow == null) {
            filterTrainClass = 2;
            filterStartTimeQuantum = 4;
            filterEndTimeQuantum = 4;
            View contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.filter_train_list_popup, null);
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, false);
        }

        // View lookups, listeners and adapters are redone on each opening. The new adapters wrap
        // the same area lists, so chip selections stored in those list items survive reopening.
        View contentView = popupWindow.getContentView();
        popup_back_img = contentView.findViewById(R.id.popup_back_img);
        popup_head_tv = contentView.findViewById(R.id.popup_head_tv);
        clear_tv = contentView.findViewById(R.id.clear_tv);
        sure_tv = contentView.findViewById(R.id.sure_tv);
        train_type_gd_tv = contentView.findViewById(R.id.train_type_gd_tv);
        train_type_common_tv = contentView.findViewById(R.id.train_type_common_tv);
        start_area_rlv = contentView.findViewById(R.id.start_area_rlv);
        end_area_rlv = contentView.findViewById(R.id.end_area_rlv);
        popup_start_time_quantum1 = contentView.findViewById(R.id.popup_start_time_quantum1);
        popup_start_time_quantum2 = contentView.findViewById(R.id.popup_start_time_quantum2);
        popup_start_time_quantum3 = contentView.findViewById(R.id.popup_start_time_quantum3);
        popup_start_time_quantum4 = contentView.findViewById(R.id.popup_start_time_quantum4);
        popup_end_time_quantum1 = contentView.findViewById(R.id.popup_end_time_quantum1);
        popup_end_time_quantum2 = contentView.findViewById(R.id.popup_end_time_quantum2);
        popup_end_time_quantum3 = contentView.findViewById(R.id.popup_end_time_quantum3);
        popup_end_time_quantum4 = contentView.findViewById(R.id.popup_end_time_quantum4);

        train_type_gd_tv.setOnClickListener(this);
        train_type_common_tv.setOnClickListener(this);
        popup_start_time_quantum1.setOnClickListener(this);
        popup_start_time_quantum2.setOnClickListener(this);
        popup_start_time_quantum3.setOnClickListener(this);
        popup_start_time_quantum4.setOnClickListener(this);
        popup_end_time_quantum1.setOnClickListener(this);
        popup_end_time_quantum2.setOnClickListener(this);
        popup_end_time_quantum3.setOnClickListener(this);
        popup_end_time_quantum4.setOnClickListener(this);
        clear_tv.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
        popup_back_img.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The departure and arrival chips each scroll in a single horizontal row, and each row
        // needs its own LinearLayoutManager.
        trainStartListAdapter = new TrainStartListAdapter(R.layout.train_area_list_item, trainStartAreaList);
        start_area_rlv.setAdapter(trainStartListAdapter);
        start_area_rlv.setLayoutManager(linearLayoutManager);
        trainStartListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-select toggle: save the tapped item's state, clear every item, then
                // select the tapped one only if it was unselected. Example: with [A:0, B:1],
                // tapping B saves 1, clears both and leaves B at 0, so nothing is selected;
                // tapping A then sets A to 1.
                int type = trainStartAreaList.get(position).getType();
                for (int i = 0; i < trainStartAreaList.size(); i++) {
                    trainStartAreaList.get(i).setType(0);
                }

                if (type == 0) {
                    trainStartAreaList.get(position).setType(1);
                } else {
                    trainStartAreaList.get(position).setType(0);
                }

                trainStartListAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        trainEndListAdapter = new TrainEndListAdapter(R.layout.train_area_list_item, trainEndtAreaList);
        end_area_rlv.setAdapter(trainEndListAdapter);
        end_area_rlv.setLayoutManager(linearLayoutManager2);
        trainEndListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-select toggle as the departure row, applied to arrival stations.
                int type = trainEndtAreaList.get(position).getType();
                for (int i = 0; i < trainEndtAreaList.size(); i++) {
                    trainEndtAreaList.get(i).setType(0);
                }

                if (type == 0) {
                    trainEndtAreaList.get(position).setType(1);
                } else {
                    trainEndtAreaList.get(position).setType(0);
                }

                trainEndListAdapter.notifyDataSetChanged();
            }
        });

        // The header shows the route as startSite-endSite, and the train class and departure slot
        // buttons are redrawn to match the current filter fields.
        popup_head_tv.setText(startSite + "-" + endSite);
        setPopupTrainType();
        setPopupStartTimeQuantum();

        int[] location = new int[2];
        // 获取在屏幕上的绝对坐标
        view.getLocationOnScreen(location);
        // The literal 000000 is octal zero, so the background is colour 0, which is fully
        // transparent; having a background together with setOutsideTouchable(true) lets a tap
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(000000));// 透明背景
        popupWindow.setOutsideTouchable(true);// 设置外部可点击
        popupWindow.setFocusable(true);// 获得焦点
        popupWindow.setAnimationStyle(R.style.pop_anim);// pop出现动画
        // The activity is dimmed to 0.7 alpha while the popup is open, and the dismiss listener
        // restores 1.0 however the popup closes, whether by back, an outside tap or dismiss().
        BackgroundAlpha.setBackgroundAlpha((Activity) mContext, 0.7f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroundAlpha.setBackgroundAlpha((Activity) mContext, 1.0f);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Handles only the views inside the filter popup; showPopupWindow registers this activity as
     * their listener on each opening.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popup_back_img:
                // Closing this way sends no request, but filterCondition stays 1 and the choices
                // stay stored, so they still apply to the next response from any query, such as a
                // date change, unless a sort button resets filterCondition first.
                popupWindow.dismiss();
                break;
            case R.id.sure_tv:
                // Sends the same request as queryTickets; filterCondition is still 1 from opening
                // the popup, so onSuccsee runs filterTrainList on the response. The chip lists are
                // not emptied, so their selections carry into the filter.
                popupWindow.dismiss();
                queryTrainTicketsPresenter.queryTrainTicktes(app.getAppConfig().RestfulServer + "/Appshop/train/shifts", startSite, endSite, startDate, "");
                break;
            case R.id.clear_tv:
                // Resets every choice and redraws the popup without sending a request or closing
                // it; the list changes only after the confirm button is tapped.
                filterTrainClass = 2;
                filterStartTimeQuantum = 4;
                filterEndTimeQuantum = 4;
                setPopupTrainType();
                setPopupStartTimeQuantum();
                setPopupEndTimeQuantum();
                for (int i = 0; i < trainStartAreaList.size(); i++) {
                    trainStartAreaList.get(i).setType(0);
                }
                trainStartListAdapter.notifyDataSetChanged();
                for (int i = 0; i < trainEndtAreaList.size(); i++) {
                    trainEndtAreaList.get(i).setType(0);
                }
                trainEndListAdapter.notifyDataSetChanged();
                break;
            case R.id.train_type_gd_tv:
                // Each train class button toggles between its own value and 2, and tapping the
                // other class replaces the choice. Example: 0 becomes 1 after tapping the common
                // class, and tapping it again gives 2.
                if (filterTrainClass == 0) {
                    filterTrainClass = 2;
                } else {
                    filterTrainClass = 0;
                }
                setPopupTrainType();
                break;
            case R.id.train_type_common_tv:
                if (filterTrainClass == 1) {
                    filterTrainClass = 2;
                } else {
                    filterTrainClass = 1;
                }
                setPopupTrainType();
                break;
            case R.id.popup_start_time_quantum1:
                // Tapping the selected departure slot returns the value to 4, meaning no slot;
                // tapping a different slot replaces the current one. The arrival slot cases below
                // follow the same rule.
                if (filterStartTimeQuantum != 0) {
                    filterStartTimeQuantum = 0;
                } else {
                    filterStartTimeQuantum = 4;
                }
                setPopupStartTimeQuantum();
                break;
            case R.id.popup_start_time_quantum2:
                if (filterStartTimeQuantum != 1) {
                    filterStartTimeQuantum = 1;
                } else {
                    filterStartTimeQuantum = 4;
                }
                setPopupStartTimeQuantum();
                break;
            case R.id.popup_start_time_quantum3:
                if (filterStartTimeQuantum != 2) {
                    filterStartTimeQuantum = 2;
                } else {
                    filterStartTimeQuantum = 4;
                }
                setPopupStartTimeQuantum();
                break;
            case R.id.popup_start_time_quantum4:
                if (filterStartTimeQuantum != 3) {
                    filterStartTimeQuantum = 3;
                } else {
                    filterStartTimeQuantum = 4;
                }
                setPopupStartTimeQuantum();
                break;
            case R.id.popup_end_time_quantum1:
                if (filterEndTimeQuantum != 0) {
                    filterEndTimeQuantum = 0;
                } else {
                    filterEndTimeQuantum = 4;
                }
                setPopupEndTimeQuantum();
                break;
            case R.id.popup_end_time_quantum2:
                if (filterEndTimeQuantum != 1) {
                    filterEndTimeQuantum = 1;
                } else {
                    filterEndTimeQuantum = 4;
                }
                setPopupEndTimeQuantum();
                break;
            case R.id.popup_end_time_quantum3:
                if (filterEndTimeQuantum != 2) {
                    filterEndTimeQuantum = 2;
                } else {
                    filterEndTimeQuantum = 4;
                }
                setPopupEndTimeQuantum();
                break;
            case R.id.popup_end_time_quantum4:
                if (filterEndTimeQuantum != 3) {
                    filterEndTimeQuantum = 3;
                } else {
                    filterEndTimeQuantum = 4;
                }
                setPopupEndTimeQuantum();
                break;
        }
    }

    /**
     * The selected class gets white text on the selected background and the other gets black text
     * on the plain background; value 2 leaves both plain.
     */
    public void setPopupTrainType() {
        if (filterTrainClass == 0) {
            train_type_gd_tv.setTextColor(ContextCompat.getColor(this, R.color.white));
            train_type_gd_tv.setBackgroundResource(R.drawable.train_popup_select_bg);
            train_type_common_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
            train_type_common_tv.setBackgroundResource(R.drawable.train_popup_type_bg);
        } else if (filterTrainClass == 1) {
            train_type_common_tv.setTextColor(ContextCompat.getColor(this, R.color.white));
            train_type_common_tv.setBackgroundResource(R.drawable.train_popup_select_bg);
            train_type_gd_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
            train_type_gd_tv.setBackgroundResource(R.drawable.train_popup_type_bg);
        } else {
            train_type_gd_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
            train_type_gd_tv.setBackgroundResource(R.drawable.train_popup_type_bg);
            train_type_common_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
            train_type_common_tv.setBackgroundResource(R.drawable.train_popup_type_bg);
        }
    }

    public void setPopupStartTimeQuantum() {
        // Value n highlights popup_start_time_quantum(n+1) and resets the other three; 4 or any
        // other value leaves all four plain.
        if (filterStartTimeQuantum == 0) {
            popup_start_time_quantum1.setTextColor(ContextCompat.getColor(this, R.color.white));
            popup_start_time_quantum1.setBackgroundResource(R.drawable.train_popup_select_bg);
            popup_start_time_quantum2.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum2.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_start_time_quantum3.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum3.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_start_time_quantum4.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum4.setBackgroundResource(R.drawable.train_popup_type_bg);
        } else if (filterStartTimeQuantum == 1) {
            popup_start_time_quantum2.setTextColor(ContextCompat.getColor(this, R.color.white));
            popup_start_time_quantum2.setBackgroundResource(R.drawable.train_popup_select_bg);
            popup_start_time_quantum1.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum1.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_start_time_quantum3.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum3.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_start_time_quantum4.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum4.setBackgroundResource(R.drawable.train_popup_type_bg);
        } else if (filterStartTimeQuantum == 2) {
            popup_start_time_quantum3.setTextColor(ContextCompat.getColor(this, R.color.white));
            popup_start_time_quantum3.setBackgroundResource(R.drawable.train_popup_select_bg);
            popup_start_time_quantum2.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum2.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_start_time_quantum1.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum1.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_start_time_quantum4.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum4.setBackgroundResource(R.drawable.train_popup_type_bg);
        } else if (filterStartTimeQuantum == 3) {
            popup_start_time_quantum4.setTextColor(ContextCompat.getColor(this, R.color.white));
            popup_start_time_quantum4.setBackgroundResource(R.drawable.train_popup_select_bg);
            popup_start_time_quantum2.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum2.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_start_time_quantum3.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum3.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_start_time_quantum1.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum1.setBackgroundResource(R.drawable.train_popup_type_bg);
        } else {
            popup_start_time_quantum1.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum1.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_start_time_quantum2.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum2.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_start_time_quantum3.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum3.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_start_time_quantum4.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_start_time_quantum4.setBackgroundResource(R.drawable.train_popup_type_bg);
        }
    }

    public void setPopupEndTimeQuantum() {
        // Same mapping as setPopupStartTimeQuantum, applied to the four arrival slot views.
        if (filterEndTimeQuantum == 0) {
            popup_end_time_quantum1.setTextColor(ContextCompat.getColor(this, R.color.white));
            popup_end_time_quantum1.setBackgroundResource(R.drawable.train_popup_select_bg);
            popup_end_time_quantum2.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum2.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_end_time_quantum3.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum3.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_end_time_quantum4.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum4.setBackgroundResource(R.drawable.train_popup_type_bg);
        } else if (filterEndTimeQuantum == 1) {
            popup_end_time_quantum2.setTextColor(ContextCompat.getColor(this, R.color.white));
            popup_end_time_quantum2.setBackgroundResource(R.drawable.train_popup_select_bg);
            popup_end_time_quantum1.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum1.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_end_time_quantum3.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum3.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_end_time_quantum4.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum4.setBackgroundResource(R.drawable.train_popup_type_bg);
        } else if (filterEndTimeQuantum == 2) {
            popup_end_time_quantum3.setTextColor(ContextCompat.getColor(this, R.color.white));
            popup_end_time_quantum3.setBackgroundResource(R.drawable.train_popup_select_bg);
            popup_end_time_quantum1.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum1.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_end_time_quantum2.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum2.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_end_time_quantum4.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum4.setBackgroundResource(R.drawable.train_popup_type_bg);
        } else if (filterEndTimeQuantum == 3) {
            popup_end_time_quantum4.setTextColor(ContextCompat.getColor(this, R.color.white));
            popup_end_time_quantum4.setBackgroundResource(R.drawable.train_popup_select_bg);
            popup_end_time_quantum1.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum1.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_end_time_quantum2.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum2.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_end_time_quantum3.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum3.setBackgroundResource(R.drawable.train_popup_type_bg);
        } else {
            popup_end_time_quantum1.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum1.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_end_time_quantum2.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum2.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_end_time_quantum3.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum3.setBackgroundResource(R.drawable.train_popup_type_bg);
            popup_end_time_quantum4.setTextColor(ContextCompat.getColor(this, R.color.black));
            popup_end_time_quantum4.setBackgroundResource(R.drawable.train_popup_type_bg);
        }
    }

    /**
     * Returns 1 when the first run is cheaper, so Collections.sort places the higher price first;
     * onSuccsee reverses the list when priceFilter is 1. Example: prices 50 and 80 sort to [80,
     * 50] and reverse to [50, 80].
     */
    class PriceComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            TrainTicketsListBean.DataBean.TrainsBean s1 = (TrainTicketsListBean.DataBean.TrainsBean) o1;
            TrainTicketsListBean.DataBean.TrainsBean s2 = (TrainTicketsListBean.DataBean.TrainsBean) o2;

            if (s1.getMinTicketPrice() < s2.getMinTicketPrice())
                return 1;
            else if (s1.getMinTicketPrice() == s2.getMinTicketPrice())
                return 0;
            else
                return -1;
        }
    }

    /**
     * Parses getRunTimeSpan as a double on every comparison, so any non-numeric value throws
     * NumberFormatException out of Collections.sort. Longer running times sort first, and
     * onSuccsee reverses for useTimeFilter 1.
     */
    class UseTimeComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            TrainTicketsListBean.DataBean.TrainsBean s1 = (TrainTicketsListBean.DataBean.TrainsBean) o1;
            TrainTicketsListBean.DataBean.TrainsBean s2 = (TrainTicketsListBean.DataBean.TrainsBean) o2;

            if (Double.parseDouble(s1.getRunTimeSpan()) < Double.parseDouble(s2.getRunTimeSpan()))
                return 1;
            else if (Double.parseDouble(s1.getRunTimeSpan()) == Double.parseDouble(s2.getRunTimeSpan()))
                return 0;
            else
                return -1;
        }
    }

    /**
     * Converts "HH:mm" departure times to minutes after midnight and orders the later time first.
     * Example: "08:30" gives 8*60+30 = 510 and "21:05" gives 1265, so the 21:05 run sorts ahead;
     * onSuccsee reverses for timeFilter 1. A time without ":" counts as 0.
     */
    class StartTimeComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            TrainTicketsListBean.DataBean.TrainsBean s1 = (TrainTicketsListBean.DataBean.TrainsBean) o1;
            TrainTicketsListBean.DataBean.TrainsBean s2 = (TrainTicketsListBean.DataBean.TrainsBean) o2;

            String time = s1.getFromTime();
            String time2 = s2.getFromTime();

            double time4 = 0;
            if (time.contains(":")) { // 取时间的小时加分钟用于时间判断
                time4 = Double.parseDouble(time.substring(0, time.indexOf(":"))) * 60
                        + Double.parseDouble(time.substring(time.indexOf(":") + 1, time.length()));
            }

            double time5 = 0;
            if (time2.contains(":")) {
                time5 = Double.parseDouble(time2.substring(0, time2.indexOf(":"))) * 60
                        + Double.parseDouble(time2.substring(time2.indexOf(":") + 1, time2.length()));
            }

            if (time4 < time5)
                return 1;
            else if (time4 == time5)
                return 0;
            else
                return -1;
        }
    }

    /**
     * Narrows list in place in five stages: train class, departure station, arrival station,
     * departure slot and arrival slot, each skipped when its choice is the default. Every stage
     * walks from the end so remove(j) never shifts an item that has not yet been checked. It runs
     * in onSuccsee before stopList is appended, so runs not on sale are never removed.
     */
    public void filterTrainList() {
        // Class 0 keeps only runs whose class is exactly "GD" or "D", class 1 removes exactly
        // those, and 2 keeps every run.
        if (filterTrainClass == 0) {
            for (int j = list.size() - 1; j >= 0; j--) {
                String arrayvehicleType = list.get(j).getTrainClass();
                if (!(arrayvehicleType.equals("GD") || arrayvehicleType.equals("D"))) {
                    list.remove(j);
                }
            }
        } else if (filterTrainClass == 1) {
            for (int j = list.size() - 1; j >= 0; j--) {
                String arrayvehicleType = list.get(j).getTrainClass();
                if (arrayvehicleType.equals("GD") || arrayvehicleType.equals("D")) {
                    list.remove(j);
                }
            }
        }

        // Takes the name of the last selected chip; the click handlers allow at most one. With no
        // selection startArea stays empty and the length check skips this stage.
        String startArea = "";
        for (int i = 0; i < trainStartAreaList.size(); i++) {
            if (trainStartAreaList.get(i).getType() == 1) {
                startArea = trainStartAreaList.get(i).getAreaNmae();
            }
        }

        if (startArea.length() != 0) {
            for (int j = list.size() - 1; j >= 0; j--) {
                String arrayAreaName = list.get(j).getFromStation();
                if (!(arrayAreaName.equals(startArea))) {
                    list.remove(j);
                }
            }
        }

        // Same lookup for the arrival chips, compared against each run's arrival station.
        String endArea = "";
        for (int i = 0; i < trainEndtAreaList.size(); i++) {
            if (trainEndtAreaList.get(i).getType() == 1) {
                endArea = trainEndtAreaList.get(i).getAreaNmae();
            }
        }
        if (endArea.length() != 0) {
            for (int j = list.size() - 1; j >= 0; j--) {
                String arrayAreaName = list.get(j).getToStation();
                if (!(arrayAreaName.equals(endArea))) {
                    list.remove(j);
                }
            }
        }

        // The hour is the text before ":" multiplied by 60, and minutes matter only at the
        // boundary hour. A run is removed when that value exceeds 359, except exactly "06:00".
        // Trace: "05:59" gives 300 and is kept, "06:00" gives 360 with minutes "00" and is kept,
        // "06:10" is removed, and "07:00" gives 420 and is removed. A time without ":" makes
        // substring(0, -1) throw.
        if (filterStartTimeQuantum == 0) {
            for (int j = list.size() - 1; j >= 0; j--) {
                if (Integer.parseInt(list.get(j).getFromTime().substring(0, list.get(j).getFromTime().indexOf(":"))) * 60 > 359
                        && (Integer.parseInt(list.get(j).getFromTime().substring(0, list.get(j).getFromTime().indexOf(":"))) * 60 != 360
                        || !(list.get(j).getFromTime().substring(list.get(j).getFromTime().indexOf(":") + 1, list.get(j).getFromTime().length()).equals("00")))) {
                    list.remove(j);
                }
            }
        } else if (filterStartTimeQuantum == 1) {
            // Removes runs whose hour value is below 359 or above 719, except exactly "12:00".
            // Trace: "05:30" gives 300 and is removed, "06:00" gives 360 and is kept, "11:59"
            // gives 660 and is kept, "12:00" is kept, and "12:30" is removed.
            for (int j = list.size() - 1; j >= 0; j--) {
                if ((Integer.parseInt(list.get(j).getFromTime().substring(0, list.get(j).getFromTime().indexOf(":"))) * 60 < 359
                        || Integer.parseInt(list.get(j).getFromTime().substring(0, list.get(j).getFromTime().indexOf(":"))) * 60 > 719)
                        && (Integer.parseInt(list.get(j).getFromTime().substring(0, list.get(j).getFromTime().indexOf(":"))) * 60 != 720
                        || !(list.get(j).getFromTime().substring(list.get(j).getFromTime().indexOf(":") + 1, list.get(j).getFromTime().length()).equals("00")))) {
                    list.remove(j);
                }
            }
        } else if (filterStartTimeQuantum == 2) {
            // Removes runs whose hour value is below 719 or above 1079, except exactly "18:00".
            // Trace: "11:45" gives 660 and is removed, "17:59" gives 1020 and is kept, "18:00"
            // gives 1080 and is kept, and "18:01" is removed.
            for (int j = list.size() - 1; j >= 0; j--) {
                if ((Integer.parseInt(list.get(j).getFromTime().substring(0, list.get(j).getFromTime().indexOf(":"))) * 60 < 719
                        || Integer.parseInt(list.get(j).getFromTime().substring(0, list.get(j).getFromTime().indexOf(":"))) * 60 > 1079)
                        && (Integer.parseInt(list.get(j).getFromTime().substring(0, list.get(j).getFromTime().indexOf(":"))) * 60 != 1080
                        || !(list.get(j).getFromTime().substring(list.get(j).getFromTime().indexOf(":") + 1, list.get(j).getFromTime().length()).equals("00")))) {
                    list.remove(j);
                }
            }
        } else if (filterStartTimeQuantum == 3) {
            // Removes runs whose hour value is below 1079 or above 1440, so hours 18 to 24 stay
            // with any minutes; "18:00" passes both this slot and the previous one.
            for (int j = list.size() - 1; j >= 0; j--) {
                if (Integer.parseInt(list.get(j).getFromTime().substring(0, list.get(j).getFromTime().indexOf(":"))) * 60 < 1079
                        || Integer.parseInt(list.get(j).getFromTime().substring(0, list.get(j).getFromTime().indexOf(":"))) * 60 > 1440) {
                    list.remove(j);
                }
            }
        }

        // The arrival slots repeat the departure checks on getToTime, with the same boundary
        // traces.
        if (filterEndTimeQuantum == 0) {
            for (int j = list.size() - 1; j >= 0; j--) {
                if (Integer.parseInt(list.get(j).getToTime().substring(0, list.get(j).getToTime().indexOf(":"))) * 60 > 359
                        && (Integer.parseInt(list.get(j).getToTime().substring(0, list.get(j).getToTime().indexOf(":"))) * 60 != 360
                        || !(list.get(j).getToTime().substring(list.get(j).getToTime().indexOf(":") + 1, list.get(j).getToTime().length()).equals("00")))) {
                    list.remove(j);
                }
            }
        } else if (filterEndTimeQuantum == 1) {
            for (int j = list.size() - 1; j >= 0; j--) {
                if ((Integer.parseInt(list.get(j).getToTime().substring(0, list.get(j).getToTime().indexOf(":"))) * 60 < 359
                        || Integer.parseInt(list.get(j).getToTime().substring(0, list.get(j).getToTime().indexOf(":"))) * 60 > 719)
                        && (Integer.parseInt(list.get(j).getToTime().substring(0, list.get(j).getToTime().indexOf(":"))) * 60 != 720
                        || !(list.get(j).getToTime().substring(list.get(j).getToTime().indexOf(":") + 1, list.get(j).getToTime().length()).equals("00")))) {
                    list.remove(j);
                }
            }
        } else if (filterEndTimeQuantum == 2) {
            for (int j = list.size() - 1; j >= 0; j--) {
                if ((Integer.parseInt(list.get(j).getToTime().substring(0, list.get(j).getToTime().indexOf(":"))) * 60 < 719
                        || Integer.parseInt(list.get(j).getToTime().substring(0, list.get(j).getToTime().indexOf(":"))) * 60 > 1079)
                        && (Integer.parseInt(list.get(j).getToTime().substring(0, list.get(j).getToTime().indexOf(":"))) * 60 != 1080
                        || !(list.get(j).getToTime().substring(list.get(j).getToTime().indexOf(":") + 1, list.get(j).getToTime().length()).equals("00")))) {
                    list.remove(j);
                }
            }
        } else if (filterEndTimeQuantum == 3) {
            // This arrival slot uses 1080 where the departure slot uses 1079; for whole hours both
            // keep hour 18 and later.
            for (int j = list.size() - 1; j >= 0; j--) {
                if (Integer.parseInt(list.get(j).getToTime().substring(0, list.get(j).getToTime().indexOf(":"))) * 60 < 1080
                        || Integer.parseInt(list.get(j).getToTime().substring(0, list.get(j).getToTime().indexOf(":"))) * 60 > 1440) {
                    list.remove(j);
                }
            }
        }

        // onSuccsee notifies the adapter again after appending stopList.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccsee(TrainTicketsListBean bean) {
        // Both lists are emptied first, so each response replaces the previous one rather than
        // adding to it.
        list.clear();
        stopList.clear();
        queryKey = bean.getData().getQueryKey();
        for (int i = 0; i < bean.getData().getTrains().size(); i++) {
            TrainTicketsListBean.DataBean.TrainsBean train = bean.getData().getTrains().get(i);
            // The three modes are exclusive, and "alter" mode takes priority over the high-speed
            // flag. In every mode, sale flag "0" goes to list and any other flag goes to stopList.
            if (type != null && type.equals("alter")) {
                // 改签只显示从原始发站出发的车次
                if (train.getFromStation().equals(startSite)) {
                    if (!train.getSaleFlag().equals("0")) {
                        stopList.add(train);
                    } else {
                        list.add(train);
                    }
                }
            } else if (onlySeeHisgSpeedFlag) {
                // Checks the train number, not the train class that filterTrainList uses, and
                // matches "G" or "D" at any position.
                if (train.getTrainNo().contains("G") || train.getTrainNo().contains("D")) {
                    if (!train.getSaleFlag().equals("0")) {
                        stopList.add(train);
                    } else {
                        list.add(train);
                    }
                }
            } else {
                if (!train.getSaleFlag().equals("0")) {
                    stopList.add(train);
                } else {
                    list.add(train);
                }
            }
        }

        // At most one ordering or the filter applies, checked in this order. filterCondition 1
        // takes effect only when all three sorts are 2, which the filter button ensures.
        if (timeFilter != 2) {
            StartTimeComparator comparator = new StartTimeComparator();
            Collections.sort(list, comparator);
            if (timeFilter == 1) {
                // Reversing a stable sort also reverses the relative order of runs that compare
                // equal.
                Collections.reverse(list);
            }
        } else if (priceFilter != 2) {
            PriceComparator comparator = new PriceComparator();
            Collections.sort(list, comparator);
            if (priceFilter == 1) {
                Collections.reverse(list);
            }
        } else if (useTimeFilter != 2) {
            UseTimeComparator comparator = new UseTimeComparator();
            Collections.sort(list, comparator);
            if (useTimeFilter == 1) {
                Collections.reverse(list);
            }
        } else if (filterCondition != 2) {
            filterTrainList();
        }

        // 停售车次排在最后
        for (int i = 0; i < stopList.size(); i++) {
            list.add(stopList.get(i));
        }

        adapter.notifyDataSetChanged();

        // Chips are built only when the list is empty, so a re-query for the same date, such as a
        // sort or the popup confirm, keeps the user's selection; date changes empty the lists
        // beforehand. Each station from the response's departure list starts unselected.
        if (trainStartAreaList.size() == 0) {
            for (int i = 0; i < bean.getData().getFroms().size(); i++) {
                TrainAreaListBean trainAreaListBean = new TrainAreaListBean();
                trainAreaListBean.setType(0);
                trainAreaListBean.setAreaNmae(bean.getData().getFroms().get(i).getStation());
                trainStartAreaList.add(trainAreaListBean);
            }
        }

        // Same rule for the arrival stations; this list is also emptied when a new arrival station
        // is picked.
        if (trainEndtAreaList.size() == 0) {
            for (int i = 0; i < bean.getData().getTos().size(); i++) {
                TrainAreaListBean trainAreaListBean = new TrainAreaListBean();
                trainAreaListBean.setType(0);
                trainAreaListBean.setAreaNmae(bean.getData().getTos().get(i).getStation());
                trainEndtAreaList.add(trainAreaListBean);
            }
        }
    }
}
