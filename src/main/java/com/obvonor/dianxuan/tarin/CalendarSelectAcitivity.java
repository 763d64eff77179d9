/*
 * Lets the user pick either one date or a start and end date from a calendar and returns the
 * choice to the calling activity through setResult. The "flag" extra selects both the layout and
 * the mode. The "date" extra, in yyyy-MM-dd form, becomes currentCalendar, the day preselected as
 * the start. intiData asks the server for the presale window; on success its start and end dates
 * bound the calendar. On a non-success code, bad JSON or a network error, netError falls back to a
 * window of about thirty days from today. Confirming packs the chosen day or days into the result
 * Intent and finishes.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.rich.library.CalendarSelectView;
import com.rich.library.DayTimeEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

// 日历选择组件
public class CalendarSelectAcitivity extends MyBaseActivity {
    @BindView(R.id.back_rlt)
    RelativeLayout back_rlt;
    @BindView(R.id.sure_tv)
    TextView sure_tv;
    @BindView(R.id.calendar_select)
    CalendarSelectView csv;
    /**
     * Day parsed from the "date" extra. Both getTime and netError use it as the preselected start.
     */
    Calendar currentCalendar;
    private String currentDate;
    private String flag;
    /**
     * Bounds passed to csv.setCalendarRange2. They come from the server response in getTime, or
     * are computed locally in netError.
     */
    Calendar startCalendar;
    Calendar endCalender;


    //选择时间时最大的可选时间
    private int totalDay;
    //选择当前时间所在月份的最大天数
    private int currentMonthDay;
    //获取当前时间
    private int startDay;

    @OnClick({R.id.back_rlt,R.id.sure_tv})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.back_rlt:
                finish();
                break;
            case R.id.sure_tv:

                // The start day is read in both modes; in range mode it is paired with the end day
                // read below.
                DayTimeEntity satrtDateTime = csv.getSatrtDateTime();
                if (flag.contains("single")){// 如果是单个选择，那么只需要单个返回值
                    // Month is zero-based, like Calendar.MONTH from which these entities are
                    // built, hence the +1. Parts are not zero-padded, so month index 2 and day 7
                    // end in "-3-7".
                    String selectDate =  satrtDateTime.year + "-" +
                            (satrtDateTime.month + 1) +
                            "-" + satrtDateTime.day;
                    // The calendar view's list and month positions are returned alongside the date
                    // string.
                    int listPosition = satrtDateTime.listPosition;
                    int monthPosition = satrtDateTime.monthPosition;
                    Intent intent = new Intent();
                    intent.putExtra("date",selectDate);
                    intent.putExtra("listPosition",listPosition);
                    intent.putExtra("monthPosition",monthPosition);
                    // Result code 0 equals Activity.RESULT_CANCELED, so a caller has to read the
                    // extras rather than test for RESULT_OK.
                    setResult(0,intent);
                }else {// 否则返回开始和结束日期
                    // In range mode the end date is read; confirm is ignored until an end day
                    // has been chosen.
                    DayTimeEntity DayTimeEntity = csv.getEndDateTiem();
                    if (DayTimeEntity == null) {
                        break;
                    }
                    String startDate =  satrtDateTime.year + "-" +
                            (satrtDateTime.month + 1) +
                            "-" + satrtDateTime.day;
                    String endtDate =  DayTimeEntity.year + "-" +
                            (DayTimeEntity.month + 1) +
                            "-" + DayTimeEntity.day;
                    Intent intent = new Intent();
                    intent.putExtra("startDate",startDate);
                    intent.putExtra("endDate",endtDate);
                    setResult(0,intent);
                }
                // Reached only after a result has been set; in range mode without an end day, the
                // break above skips this.
                finish();
                break;
        }
    }







    @Override
    protected int getLayoutId() {
        // flag is saved here as a side effect and is read again in onViewClick to pick the mode.
        flag = getIntent().getStringExtra("flag");
        if (TextUtils.equals(flag,"single")){// 单选
            return R.layout.select_date_single;
        }else{
            return R.layout.select_date_mult;
        }
    }

    @Override
    protected void intiView() {
        super.intiView();
        // The "date" extra is parsed as yyyy-MM-dd. If parsing fails, the stack trace is printed
        // and curDate stays null.
        currentDate = getIntent().getStringExtra("date");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = null;
        try {
            curDate = sdf.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(curDate);
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void intiData() {
        super.intiData();
        // The calendar range and the preselected start are set only once this request succeeds or
        // fails.
        getTime();
    }



    public  void getTime(){
        // Tagged with this activity, which OkGo uses as the key when requests are cancelled by
        // tag.
        GetRequest<String> request = OkGo.<String>get(app.getAppConfig().RestfulServer + "/Appshop/train/presaleTime").tag(this);
        request
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String rcode = object.getString("rcode");
                            String desc = object.getString("desc");
                            // Only rcode "000000" counts as success; any other code uses the local
                            // fallback window.
                            if (rcode.equals("000000")){
                                JSONObject object1 = object.getJSONObject("data");
                                JSONObject preSale = object1.getJSONObject("preSale");
                                JSONObject object2 = preSale.getJSONObject("data");
                                // totalDay is stored here, but the calendar range is built from
                                // the two date fields below.
                                totalDay = object2.getInt("preSaleDate");
                                startCalendar = Calendar.getInstance();
                                startCalendar.setTime(getDate(object2.getString("preSaleStartDate")));
                                endCalender = Calendar.getInstance();
                                endCalender.setTime(getDate(object2.getString("preSaleEndDate")));

                                    csv.setCalendarRange2(startCalendar,endCalender);



                                // Preselects the day from the "date" extra as the start with no
                                // end. The last two arguments are passed as 0.
                                DayTimeEntity startDayCalendar = new DayTimeEntity(
                                        currentCalendar.get(Calendar.YEAR),
                                        currentCalendar.get(Calendar.MONTH),
                                        currentCalendar.get(Calendar.DATE),
                                        0, 0);
                                csv.setStartEndTime(startDayCalendar, null);
                            }else{
                                netError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A response that does not match the expected JSON shape falls back to
                            // the local window, the same as a failed request.
                            netError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failure also falls back to the locally computed window.
                        netError();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * Builds a fallback range starting now and ending about thirty days later, then preselects the
     * same start day as getTime. For day 1 of a 31-day month the gap is 30, so the first branch
     * ends the range on day 31 of the same month.
     */
    public  void netError(){
        totalDay = 30;
        startCalendar = Calendar.getInstance();
        // startCalendar keeps the current time of day as well as the date.
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        currentMonthDay = startCalendar.getActualMaximum(Calendar.DATE);
        // With today as day 5 of a 31 day month the gap is 26, so the else branch runs: the
        // next month, day 30 minus 26 equals 4.
        if ((currentMonthDay - startDay) >= 30){// 当前时间到当月的最后一天的间隔足够
            endCalender = Calendar.getInstance();
            endCalender.set(Calendar.DAY_OF_MONTH,currentMonthDay);// 设置结束时间
        }else{// 否则结束时间应该往后挪一部分
            endCalender = Calendar.getInstance();
            // The one month shift happens before the day is set, so the end lands about
            // thirty days ahead.
            endCalender.add(Calendar.MONTH,1);
            endCalender.set(Calendar.DAY_OF_MONTH,totalDay - (currentMonthDay - startDay));// 设置结束时间
        }
        // Applies the same two calls as the success path in getTime, using the computed bounds.
        csv.setCalendarRange2(startCalendar,endCalender);
        DayTimeEntity startDayCalendar = new DayTimeEntity(
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH),
                currentCalendar.get(Calendar.DATE),
                0, 0);
        csv.setStartEndTime(startDayCalendar, null);
    }

    /**
     * Parses a yyyy-MM-dd string; on failure it prints the stack trace and returns null.
     */
    public Date getDate( String date){
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        try {
            startDate = f1.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDate;
    }
}
