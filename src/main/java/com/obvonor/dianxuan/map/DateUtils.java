/*
 * Formats the current clock time and caller-supplied date strings with SimpleDateFormat, using the
 * patterns yyyy-MM-dd HH:mm, yyyy-MM-dd, yyyy-MM and yyyy-MM-dd HH:mm:ss. Every method builds its
 * own formatter and Calendar, so no state is shared between calls and they can run in any order.
 * Offsets such as plus 30 minutes, plus one or three days, or minus one day go through
 * Calendar.add, which carries over month and year ends. Parse failures are printed with
 * printStackTrace and are not rethrown.
 */
package com.obvonor.dianxuan.map;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具常用的
 */
public class DateUtils {
    /**
     * 获取当前时间+30分钟，分钟向上取整到10的倍数
     */
    public static String getLongTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 30);//当前时间+30分钟
        long second = c.getTimeInMillis();//返回此 Calendar 的时间值，以毫秒为单位
        String nextTime = sdf.format(second);//返回当前时间+30分钟

        // Hour and minute are cut from the formatted text at the space and the colon, so this
        // relies on the "yyyy-MM-dd HH:mm" pattern above.
        String hour = nextTime.substring(nextTime.indexOf(" ") + 1, nextTime.indexOf(":"));//截取出当前系统时间小时
        int hourInt=Integer.parseInt(hour);
        String minute = nextTime.substring(nextTime.indexOf(":") + 1, nextTime.length());//截取出当前系统时间分钟
        int minuteInt=Integer.parseInt(minute);
        // Rounds the minute up to the next multiple of ten, and a minute already on a multiple
        // stays as it is. For example, 14:37 plus 30 gives 15:07, which becomes 15:10.
        while (minuteInt % 10 != 0) {
            minuteInt++;
        }
        // Rounding a minute from 51 to 59 reaches 60, which rolls into the next hour: 14:25 plus
        // 30 gives 14:55, so the result reads 15:00.
        if (minuteInt == 60) {
            minuteInt = 0;
            hourInt++;
        }
        // The date part is kept from nextTime and the minute is padded to two digits, but the hour
        // is written as a plain int, so an hour of 09 comes out as 9.
        return nextTime.substring(0, nextTime.indexOf(" ") + 1)+hourInt + ":" + formoratInt(minuteInt, 2);

    }

    /**
     * 获取当前系统时间+1天，时间为00:00
     */
    public static String afterDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        //当前时间+1
        c.add(Calendar.DATE, 1);
        String nextTime = sdf.format(c.getTime());//返回当前时间+1天后的时间

        int hourInt = Integer.parseInt(nextTime.substring(nextTime.indexOf(" ") + 1, nextTime.indexOf(":")));//截取出当前系统时间小时
        int minuteInt = Integer.parseInt(nextTime.substring(nextTime.indexOf(":") + 1, nextTime.length()));
        // Whatever was parsed above is overwritten, so the result is always tomorrow's date
        // followed by 00:00 after padding.
        hourInt = 0;
        minuteInt = 00;
        return nextTime.substring(0, nextTime.indexOf(" ") + 1) + formoratInt(hourInt, 2) + ":" + formoratInt(minuteInt, 2);
    }

    /**
     * 对齐位数
     */
    public static String formoratInt(int a, int len) {

        // Left-pads the decimal form of a with zeros until it is len characters long, so (5, 2)
        // gives "05". A longer value such as (123, 2) is returned unchanged.
        String res = a + "";
        while (res.length() < len) {
            res = "0" + res;
        }
        return res;
    }

    /**
     * 获取现在的时间
     */
    public static String nowDate() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String str = sdf.format(new Date());

        return str;
    }

    /**
     * 返回今天的yyyy-MM-dd日期
     */
    public static String today() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String str = sdf.format(new Date());

        return str;
    }


    /**
     * 格式化时间
     */
    public static String dateFormat(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curDate = null;
        try {
            // On a ParseException the trace is printed and curDate is still null when it reaches
            // format below.
            curDate = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reformatting writes month and day with two digits each, so the output has the yyyy-MM-dd
        // shape.
        String strs = sdf.format(curDate);

        return strs;
    }

    /**
     * 格式化年月
     */
    public static String dateFormat2(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Date curDate = null;
        try {
            // DateFormat.parse(String) need not consume the whole text, so a full yyyy-MM-dd
            // string also parses here and only its year and month survive.
            curDate = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String strs = sdf.format(curDate);

        return strs;
    }

    //格式化是显示的时间
    public static String formatTrainDate(String str) {

        // Slash-separated input is turned into the hyphen form so the same yyyy-MM-dd pattern can
        // parse it.
        if (str.contains("/")) {

            str = str.replace("/", "-");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curDate = null;
        try {
            curDate = sdf.parse(str.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String strs = sdf.format(curDate);

        // Index 5 skips the four-digit year and its hyphen, leaving only MM-dd.
        return strs.substring(5, strs.length());
    }


    //判断是否是当天时间
    public static boolean isToday(String str) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = sdf.format(new Date());//返回今天的yyyy-MM-dd日期
        //今天是否以传入的日期结尾
        if (today.endsWith(str)) {
            return true;

        } else {
            return false;
        }
    }

    //判断今天的日期是否以传入的日期结尾
    public static boolean isEndDay(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String final_day = sdf.format(new Date());//返回今天的yyyy-MM-dd日期
        //今天是否以传入的日期结尾
        if (final_day.endsWith(str)) {
            return true;
        } else {
            return false;
        }
    }

    //获取当前的系统时间加3天后的时间
    public static String endDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        // Adds three calendar days and keeps the current hour and minute in the result.
        c.add(Calendar.DATE, 3);//日期相加3天
        String nowDay = sdf.format(c.getTime());//返回格式化后的时间

        return nowDay;
    }

    //app时间

    /**
     * yyyy - MM - dd HH: mm: ss
     */
    public static String appTime() {
        // No Locale is passed here, unlike most methods in this class, so the default locale is
        // used.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //时间戳转化时间
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }


    /**
     * Parses a yyyy-MM-dd date and returns the day before it in the same pattern. Stepping back
     * from the first of a month lands on the last day of the previous month.
     */
    public static String getBeforeDay(String initDate) {
        String result = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(initDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 计算一天减一
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        result = format.format(calendar.getTime());
        return result;
    }

    /**
     * Mirror of getBeforeDay that moves one day forward instead.
     */
    public static String getAfterDay(String initDate){
        String result=null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(initDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 计算一天加一
        calendar.add(Calendar.DAY_OF_MONTH, +1);
        result = format.format(calendar.getTime());

        return result;
    }
    /**
     * 格式化为yyyy-MM-dd日期
     */
    public static  String getMonthDay1(String time){
        // Parsing and reformatting with the same pattern normalizes the text, and the Calendar
        // round trip leaves the date unchanged.
        String result=null;
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        Date date=null;
        try {
            date=format.parse(time);
        }catch (ParseException e){
            e.printStackTrace();
        }
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        result=format.format(calendar.getTime());
        return result;
    }

    /**
     * Returns the yyyy-MM-dd arrival date of a trip that leaves on departDate at departTime and
     * lasts costTime minutes. Only the day count is used, and the arrival time itself is dropped.
     */
    public static  String getMonthDay2(String departDate,String departTime,String costTime){

        String result=null;
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        Date date=null;
        try {
            date=format.parse(departDate);
        }catch (ParseException e){
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();//日历对象
        c.setTime(date);//设置当前日期
        //获取起飞时刻的时间
        String hour = departTime.contains(":") ? departTime.substring(0, departTime.indexOf(":")) : departTime;//取得起飞时刻的小时
        // departTime may be "HH:mm" or a bare hour. With a bare hour the minute defaults to "00".
        String minute = departTime.contains(":") ? departTime.substring(departTime.indexOf(":") + 1, departTime.length()) : "00";//取的起飞时刻的分钟

        //获取飞行时间
        String hourfly = ""+Math.floor(Double.parseDouble(costTime)/60);//获取飞行时间的小时数
        // costTime is a minute count given as text. The whole hours and the leftover minutes are
        // kept as strings of doubles and parsed again below.
        String minutefly = ""+Double.parseDouble(costTime)%60;//获取飞行时间的分钟数

        Double hourDepart = Double.parseDouble(hour)+ Double.parseDouble(hourfly);
        Double minuteDepart = Double.parseDouble(minute) + Double.parseDouble(minutefly);
        // Both minute values are under 60, so their sum is under 120 and at most one extra hour
        // needs carrying. For example, departTime "22:40" with costTime "150" gives 22+2 hours and
        // 40+30 = 70 minutes, so hourDepart becomes 25.
        if (minuteDepart >= 60) {
            hourDepart++;
        }
        // Counts whole days past midnight: 25 / 24 floors to 1, so the result is the day after
        // departDate.
        int days = (int) Math.floor(hourDepart / 24);
        c.add(Calendar.DAY_OF_MONTH,days);
        result=format.format(c.getTime());
        return result;
    }

    /**
     * 获取两个日期的差，返回 X小时Y分
     */
    public static String getTimeDifference(String endDate, String nowDate) {
        // Returns the span from endDate to nowDate, both yyyy-MM-dd HH:mm, as total hours plus
        // remaining minutes. The day and second values are only printed.
        SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Stays empty if either string fails to parse.
        String timeGo = "";
        long nd = 1000 * 24 * 60 * 60;
        long nh = 1000 * 60 * 60;
        long nm = 1000 * 60;
        long ns = 1000;
        // 获得两个时间的毫秒时间差异
        long diff;
        // 计算差多少天
        long day;
        // 计算差多少小时
        long hour;
        // 计算差多少分钟
        long min;
        // 计算差多少秒
        long sec;
        try {
            Date d1 = sformat.parse(endDate);
            Date d2 = sformat.parse(nowDate);
            // This is nowDate minus endDate, so a nowDate earlier than endDate gives a negative
            // span.
            diff = d2.getTime() - d1.getTime();
            day = diff / nd;
            hour = diff / nh - day * 24;
            min = diff / nm - day * 24 * 60 - hour * 60;
            sec = diff / ns - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            System.out.println(day + "天" + hour + "小时" + min + "分" + sec + "秒");
            long totalHour = diff / nh;
            // Days are folded into the hour count here. For example, 08:15 to 10:05 on the same
            // day is 110 minutes, so totalHour is 1 and the minutes are 110 - 60 = 50, giving
            // "1小时50分".
            timeGo = totalHour + "小时" + (diff / nm - totalHour * 60) + "分";
            System.out.println(day + "天" + hour + "小时" + min + "分" + sec + "秒");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeGo;
    }


}
