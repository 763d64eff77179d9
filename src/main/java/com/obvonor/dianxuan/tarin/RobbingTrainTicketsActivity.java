/*
 * Lets the user set up a ticket-grabbing request: departure and arrival city, travel date, train
 * number and seat class, then go on to the passenger-details screen. The first date and city names
 * come from the launching Intent. Each picker is started for a result with its own request code,
 * and onActivityResult writes the returned value into the matching text view. startDate is read in
 * intiPre and used in intiView, so intiPre must run first. The swap row exchanges the two city
 * names without opening another screen.
 */
package com.obvonor.dianxuan.tarin;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.map.ChooseCityActivity;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RobbingTrainTicketsActivity extends MyBaseActivity {
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.start_date_rlt)
    RelativeLayout start_date_rlt;
    @BindView(R.id.start_date_tv)
    TextView start_date_tv;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.start_name_tv)
    TextView start_name_tv;
    @BindView(R.id.change_rlt)
    RelativeLayout change_rlt;
    @BindView(R.id.end_tv)
    TextView end_tv;
    @BindView(R.id.end_name_tv)
    TextView end_name_tv;
    @BindView(R.id.choose_train_rlt)
    RelativeLayout choose_train_rlt;
    @BindView(R.id.choose_seats_rlt)
    RelativeLayout choose_seats_rlt;
    @BindView(R.id.train_number_tv)
    TextView train_number_tv;
    @BindView(R.id.train_seats_tv)
    TextView train_seats_tv;

    /**
     * Start and end city each have two tappable ids sharing one case, so either id opens the same
     * picker.
     */
    @OnClick({R.id.right_tv, R.id.start_date_rlt, R.id.change_rlt, R.id.choose_seats_rlt, R.id.start_name_tv, R.id.choose_train_rlt,
              R.id.end_name_tv, R.id.star_tv, R.id.end_tv, R.id.submit_btn, R.id.back_img})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
                showToast("跳转到抢票须知");
                break;
            case R.id.star_tv:
            case R.id.start_name_tv:
                //跳转到城市选择
                Intent startIntent = new Intent(this, ChooseCityActivity.class);
                // The picker receives the located city from Preferences, not the text now shown,
                // and its choice is read back under the same "city" key.
                startIntent.putExtra("city", Preferences.getLocationCity());
                startActivityForResult(startIntent, CHOOSE_START_ADDRESS_CODE);
                break;
            case R.id.end_tv:
            case R.id.end_name_tv:
                //跳转到城市选择
                Intent endIntent = new Intent(this, ChooseCityActivity.class);
                endIntent.putExtra("city", Preferences.getLocationCity());
                startActivityForResult(endIntent, CHOOSE_END_ADDRESS_CODE);
                break;
            case R.id.start_date_rlt:
                //时间选择
                Intent dateIntent = new Intent(this, CalendarSelectAcitivity.class);
                // The calendar gets the "single" flag and the current startDate; the chosen date
                // is read back under "date" and must be yyyy-MM-dd for getWeek to parse it.
                dateIntent.putExtra("flag", "single");
                dateIntent.putExtra("date", startDate);
                startActivityForResult(dateIntent, CHOOSE_DATE_CODE);

                break;
            case R.id.choose_train_rlt:
                //选择车次
                startActivityForResult(new Intent(this, ChooseTrainNumberActivity.class), CHOOSE_TRAIN_NO_CODE);
                break;
            case R.id.choose_seats_rlt:
                //选择座次
                startActivityForResult(new Intent(this, ChooseSeatsActivity.class), CHOOSE_TRAIN_SEATS_CODE);

                break;
            case R.id.submit_btn:
                //下一步 填写信息  跳转
                startActivity(new Intent(this, RobbingTicketsAddInfoActivity.class));
                break;
            case R.id.change_rlt:
                // The start name is saved first because the next line overwrites it; start A and
                // end B become start B and end A.
                String name = start_name_tv.getText().toString();
                start_name_tv.setText(end_name_tv.getText().toString());
                end_name_tv.setText(name);
                break;
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Distinct codes let onActivityResult tell which picker answered.
     */
    public static final int CHOOSE_START_ADDRESS_CODE = 1001;
    public static final int CHOOSE_END_ADDRESS_CODE = 1002;
    public static final int CHOOSE_DATE_CODE = 1003;
    public static final int CHOOSE_TRAIN_NO_CODE = 1004;
    public static final int CHOOSE_TRAIN_SEATS_CODE = 1005;

    /**
     * Date text in yyyy-MM-dd form, as getWeek expects; set from the Intent and replaced on each
     * calendar result.
     */
    private String startDate;

    @Override
    protected void intiPre() {
        super.intiPre();
        startDate = getIntent().getStringExtra("startDate");
    }

    @Override
    protected void intiView() {
        super.intiView();
        // Shown as the date, a space and the weekday; a date on a Monday ends in 周一.
        start_date_tv.setText(startDate + " " + getWeek(startDate));
        start_name_tv.setText(getIntent().getStringExtra("startName"));
        end_name_tv.setText(getIntent().getStringExtra("endName"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned data counts as a choice, and a return without
        // data leaves the fields unchanged.
        switch (requestCode) {
            case CHOOSE_START_ADDRESS_CODE:
                if (data != null) {
                    start_name_tv.setText(data.getStringExtra("city"));
                }
                break;
            case CHOOSE_END_ADDRESS_CODE:
                if (data != null) {
                    end_name_tv.setText(data.getStringExtra("city"));
                }
                break;
            case CHOOSE_DATE_CODE:
                if (data != null) {
                    startDate = data.getStringExtra("date");
                    start_date_tv.setText(startDate + " " + getWeek(startDate));
                }
                break;
            case CHOOSE_TRAIN_NO_CODE:
                if (data != null) {
                    // The returned extras are not read; the label becomes visible and shows fixed
                    // text once any data comes back.
                    train_number_tv.setVisibility(View.VISIBLE);
                    train_number_tv.setText("已拿到车次");

                }
                break;
            case CHOOSE_TRAIN_SEATS_CODE:
                if (data != null) {
                    train_seats_tv.setVisibility(View.VISIBLE);
                    train_seats_tv.setText("已拿到座次");
                }
                break;
        }
    }

    /**
     * Parses date as yyyy-MM-dd and maps Calendar.DAY_OF_WEEK to a Chinese weekday label. Exactly
     * one of the seven checks can match, so a single label is returned. If parsing throws
     * ParseException, the calendar keeps the current time and today's weekday is returned.
     */
    private String getWeek(String date) {
        String nowWeek = "";
        // A new formatter per call avoids sharing SimpleDateFormat, which keeps mutable parsing
        // state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            nowWeek += "周日";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            nowWeek += "周一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            nowWeek += "周二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            nowWeek += "周三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            nowWeek += "周四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            nowWeek += "周五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            nowWeek += "周六";
        }
        return nowWeek;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_robbing_train_tickets;
    }
}
