/*
 * Stand-in for the com.rich.library calendar's CalendarSelectView, not served: month grids over a date range where a tap
 * picks a day, or a start and then an end day (one day per tap when the layout gives it android:tag="single").
 */
package com.rich.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarSelectView extends ScrollView {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = 0xFF1E88E5;
    private static final int BETWEEN = 0xFFBBDEFB;
    private static final int DISABLED = 0xFFBDBDBD;

    private final boolean single;
    private final LinearLayout months;
    private final List<TextView> dayViews = new ArrayList<>();
    private DayTimeEntity start;
    private DayTimeEntity end;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        single = "single".equals(String.valueOf(getTag()));
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public DayTimeEntity getSatrtDateTime() {
        return start;
    }

    public DayTimeEntity getEndDateTiem() {
        return end;
    }

    public void setStartEndTime(DayTimeEntity start, DayTimeEntity end) {
        this.start = start;
        this.end = end;
        showSelection();
    }

    /** Shows the months from first's to last's; only the days from first to last can be picked. */
    public void setCalendarRange2(Calendar first, Calendar last) {
        months.removeAllViews();
        dayViews.clear();
        int firstKey = key(first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DAY_OF_MONTH));
        int lastKey = key(last.get(Calendar.YEAR), last.get(Calendar.MONTH), last.get(Calendar.DAY_OF_MONTH));
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1);
        for (int listPosition = 0; key(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1) <= lastKey; listPosition++) {
            addMonth(month, listPosition, firstKey, lastKey);
            month.add(Calendar.MONTH, 1);
        }
        showSelection();
    }

    private void addMonth(Calendar month, int listPosition, int firstKey, int lastKey) {
        int year = month.get(Calendar.YEAR);
        int monthOfYear = month.get(Calendar.MONTH);
        TextView title = new TextView(getContext());
        title.setText(year + "年" + (monthOfYear + 1) + "月");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(12), 0, dp(12));
        months.addView(title);
        LinearLayout week = newRow();
        for (String weekDay : WEEK_DAYS) {
            week.addView(newCell(weekDay));
        }
        months.addView(week);

        int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < blanks + days; cell++) {
            if (cell % 7 == 0) {
                row = newRow();
                months.addView(row);
            }
            TextView view = newCell("");
            row.addView(view);
            if (cell >= blanks) {
                final int day = cell - blanks + 1;
                view.setText(String.valueOf(day));
                int dayKey = key(year, monthOfYear, day);
                if (dayKey >= firstKey && dayKey <= lastKey) {
                    final DayTimeEntity entity = new DayTimeEntity(year, monthOfYear, day, listPosition, cell);
                    view.setTag(entity);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pick(entity);
                        }
                    });
                    dayViews.add(view);
                } else {
                    view.setTextColor(DISABLED);
                }
            }
        }
        while (row != null && row.getChildCount() < 7) {
            row.addView(newCell(""));
        }
    }

    private void pick(DayTimeEntity day) {
        if (single || start == null || end != null || key(day) <= key(start)) {
            start = day;
            end = null;
        } else {
            end = day;
        }
        showSelection();
    }

    private void showSelection() {
        int startKey = start != null ? key(start) : -1;
        int endKey = end != null ? key(end) : -1;
        for (TextView view : dayViews) {
            int dayKey = key((DayTimeEntity) view.getTag());
            if (dayKey == startKey || dayKey == endKey) {
                view.setBackgroundColor(SELECTED);
                view.setTextColor(Color.WHITE);
            } else if (dayKey > startKey && endKey != -1 && dayKey < endKey) {
                view.setBackgroundColor(BETWEEN);
                view.setTextColor(Color.BLACK);
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setTextColor(Color.BLACK);
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, dp(44), 1));
        return cell;
    }

    private static int key(DayTimeEntity day) {
        return key(day.year, day.month, day.day);
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
