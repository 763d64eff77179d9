/*
 * Builds a bottom-anchored dialog with a day wheel plus hour and minute wheels, lets the user pick
 * a moment within [start, end], and passes it as text to a ResultHandler when 确定 is pressed. All
 * three wheels write into the shared selectedTime. The day and hour listeners then call
 * updateTimeWheels, which narrows the hour and minute ranges on the range's first and last day and
 * clamps the selection into them. show(String) must be called to fill the wheels: it clamps the
 * given time, builds the day labels, sets the time wheels and opens the dialog.
 */
package com.obvonor.dianxuan.widgets.Time;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择器: a bottom dialog with a day wheel and, when showSpecificTime(true), hour and minute
 * wheels, limited to the range [start, end] given as "yyyy-MM-dd HH:mm". 确定 hands the choice to
 * ResultHandler.handle as "今天 HH:mm", "明天 HH:mm" or "后天 HH:mm" (a later day as "yyyy-MM-dd
 * HH:mm"); without the time wheels only the day word or date is handed on.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Pattern used for start, end and show's argument; parse throws IllegalArgumentException for
     * text it cannot read.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    /**
     * The moment being edited; every wheel listener writes into it, and result reads it when 确定 is
     * pressed.
     */
    private final Calendar selectedTime = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    /**
     * When false, result drops the hour and minute, but the time wheels still clamp selectedTime.
     */
    private boolean showTime = true;
    private boolean loop = true;
    /**
     * Index i is the day startTime plus i days, which is how the day listener turns a wheel value
     * back into a date.
     */
    private String[] dayLabels;

    public CustomDatePicker(Context context, ResultHandler handler, String start, String end) {
        this.handler = handler;
        startTime.setTime(parse(start));
        endTime.setTime(parse(end));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView cancel = barButton(context, "取消");
        TextView title = barButton(context, "选择时间");
        title.setTextColor(Color.BLACK);
        TextView ok = barButton(context, "确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 45)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(context, 45), 1));
        bar.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 45)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        dayPicker = new NumberPicker(context);
        hourPicker = new NumberPicker(context);
        minutePicker = new NumberPicker(context);
        wheels.addView(dayPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        wheels.addView(hourPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(minutePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        hourPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return two(value) + "时";
            }
        });
        minutePicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return two(value) + "分";
            }
        });
        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal counts days from startTime, so value 2 with a start on the 10th gives the
                // 12th. Only the date fields are copied, so hour and minute are kept and then
                // clamped by updateTimeWheels.
                Calendar day = (Calendar) startTime.clone();
                day.add(Calendar.DATE, newVal);
                selectedTime.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                updateTimeWheels();
            }
        });
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Changing the hour can change which minutes are allowed on the first or last day,
                // so the minute wheel is rebuilt.
                selectedTime.set(Calendar.HOUR_OF_DAY, newVal);
                updateTimeWheels();
            }
        });
        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // No clamping is needed here, because the minute wheel only offers minutes allowed
                // for the current day and hour.
                selectedTime.set(Calendar.MINUTE, newVal);
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDatePicker.this.handler.handle(result());
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示时和分
     */
    public void showSpecificTime(boolean show) {
        showTime = show;
        hourPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        // Applied now to the existing wheels; setRange applies loop again whenever a time wheel's
        // range changes.
        dayPicker.setWrapSelectorWheel(isLoop);
        hourPicker.setWrapSelectorWheel(isLoop);
        minutePicker.setWrapSelectorWheel(isLoop);
    }

    /**
     * 弹出选择器, set to time ("yyyy-MM-dd HH:mm"), kept inside the range.
     */
    public void show(String time) {
        Date date = parse(time);
        // With start 09:30 on the 10th, a time of 08:00 on the 10th becomes 09:30; a time after
        // end becomes end.
        if (date.before(startTime.getTime())) {
            date = startTime.getTime();
        } else if (date.after(endTime.getTime())) {
            date = endTime.getTime();
        }
        selectedTime.setTime(date);
        // The day wheel is built from selectedTime first, and only then does updateTimeWheels
        // clamp hour and minute for that day.
        updateDayWheel();
        updateTimeWheels();
        dialog.show();
    }

    private void updateDayWheel() {
        // Wheel values run from 0 to days; for a range from the 10th to the 16th, days is 6 and
        // there are 7 labels.
        int days = daysBetween(startTime, endTime);
        dayLabels = new String[days + 1];
        for (int i = 0; i <= days; i++) {
            Calendar day = (Calendar) startTime.clone();
            day.add(Calendar.DATE, i);
            // Labels are relative to the clock when show runs, so the first days may read 今天, 明天
            // or 后天 and later ones a date.
            dayLabels[i] = dayLabel(day);
        }
        // Clearing the labels first keeps the old array from being paired with a new min and max
        // of a different length while the range changes.
        dayPicker.setDisplayedValues(null);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(days);
        dayPicker.setDisplayedValues(dayLabels);
        dayPicker.setValue(daysBetween(startTime, selectedTime));
    }

    // Hours and minutes outside [start, end] on the first and last day are not offered; the
    // selection is moved inside when the day or hour changes.
    private void updateTimeWheels() {
        boolean firstDay = daysBetween(startTime, selectedTime) == 0;
        boolean lastDay = daysBetween(selectedTime, endTime) == 0;
        int minHour = firstDay ? startTime.get(Calendar.HOUR_OF_DAY) : 0;
        int maxHour = lastDay ? endTime.get(Calendar.HOUR_OF_DAY) : 23;
        // Take start 09:30 and end 18:15. On the first day a selected 08:10 is clamped to hour 9,
        // and because 9 equals minHour the minutes start at 30, giving 09:30. On a middle day,
        // every hour from 0 to 23 and every minute from 0 to 59 is offered.
        int hour = Math.min(Math.max(selectedTime.get(Calendar.HOUR_OF_DAY), minHour), maxHour);
        selectedTime.set(Calendar.HOUR_OF_DAY, hour);
        setRange(hourPicker, minHour, maxHour, hour);

        // The hour is settled first because the minute bounds depend on whether it sits at the
        // first or last allowed hour.
        int minMinute = firstDay && hour == minHour ? startTime.get(Calendar.MINUTE) : 0;
        int maxMinute = lastDay && hour == maxHour ? endTime.get(Calendar.MINUTE) : 59;
        int minute = Math.min(Math.max(selectedTime.get(Calendar.MINUTE), minMinute), maxMinute);
        selectedTime.set(Calendar.MINUTE, minute);
        setRange(minutePicker, minMinute, maxMinute, minute);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Setting min and max can reset the wheel's wrapping, so loop is applied again after them.
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(loop);
    }

    private String result() {
        // The day word comes from the current clock at the moment 确定 is pressed, not from the
        // label shown on the wheel.
        String day = dayLabel(selectedTime);
        if (!showTime) {
            return day;
        }
        return day + " " + two(selectedTime.get(Calendar.HOUR_OF_DAY)) + ":" + two(selectedTime.get(Calendar.MINUTE));
    }

    private static String dayLabel(Calendar day) {
        // An offset of 0, 1 or 2 days from today gives a word; any other offset, past days
        // included, gives yyyy-MM-dd.
        switch (daysBetween(Calendar.getInstance(), day)) {
            case 0:
                return "今天";
            case 1:
                return "明天";
            case 2:
                return "后天";
            default:
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        }
    }

    // Whole calendar days from the date of one to the date of the other.
    private static int daysBetween(Calendar from, Calendar to) {
        // Both sides are cut to midnight, so 23:50 on one day to 00:10 on the next counts as 1.
        // The loops step one day at a time, give a negative count when to is earlier than from,
        // and take time in proportion to the distance.
        Calendar a = dateOnly(from);
        Calendar b = dateOnly(to);
        int days = 0;
        while (a.before(b)) {
            a.add(Calendar.DATE, 1);
            days++;
        }
        while (a.after(b)) {
            a.add(Calendar.DATE, -1);
            days--;
        }
        return days;
    }

    private static Calendar dateOnly(Calendar c) {
        Calendar d = Calendar.getInstance();
        // clear drops the time fields and milliseconds, so only year, month and day are compared.
        d.clear();
        d.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return d;
    }

    // The times come as "yyyy-MM-dd HH:mm"; an hour without its leading zero ("9:10") or of 24
    // (the next day's 00:00) is read as well.
    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a " + FORMAT + " time: " + time, e);
        }
    }

    private static String two(int value) {
        // Pads 0 to 9 to two digits: 5 becomes "05", while 12 stays "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private static TextView barButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#ff6000"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(context, 15);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels for this screen's density, truncating the result: 45dp at density
        // 2.0 is 90px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
