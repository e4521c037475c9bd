/*
 * Static date helpers that format, offset and parse dates through Calendar and SimpleDateFormat.
 * Formatting uses the Locale.CHINA formats; parsing uses the default locale, and all Calendar work
 * uses the default time zone. Most helpers catch their checked or runtime failures, log them, and
 * return null (for strings and Date) or 0 (for millisecond values). The no-argument and
 * single-Date overloads delegate to the pattern-taking ones with DATE_FORMATE.
 */
package com.alvivik.baselib.util;

import com.alvivik.baselib.log.AppLog;

import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String TAG = "DateUtil";

    //日期格式
    public static final String DATE_FORMATE = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMATE_HOUR_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMATE_ONLY_HOUR = "yyyy-MM-dd HH";
    public static final String DATE_FORMATE_SIMPLE = "yyyy-MM-dd";
    public static final String DATE_FORMATE_ONLY_MONTH = "yyyy年MM月";
    public static final String DATE_FORMATE_CN = "yyyy年MM月dd日";


    //时间格式
    public static final String TIME_FORMATE = "HH:mm:ss";


    /**
     * 获取当前系统时间
     *
     * @return 当前时间
     */
    public static Date getCurSystemDate() {
        return new Date();
    }

    /**
     * 获取当前网络时间
     *
     * @return 当前时间
     */
    public static Date getCurNetDate() {
        Date date = null;
        try {
            // The time comes from the Date header of the HTTP response, not from the device clock.
            // This call does blocking network I/O. On the Android main thread it throws, and the
            // catch makes the method return null.
            URL url = new URL("http://www.baidu.com");
            URLConnection connection = url.openConnection();
            connection.connect();
            // URLConnection.getDate returns 0 when the header is missing, which yields the epoch
            // rather than null.
            long time = connection.getDate();
            date = new Date(time);

        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }

        return date;
    }

    /**
     * 根据日期偏移量，得到指定偏移量之后的日期
     *
     * @param date   指定日期
     * @param offset 偏移量
     * @return date+offset的日期
     */
    public static Date getDateGivenOffset(Date date, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The offset is in days and may be negative. Calendar rolls months and years, so day 31 of
        // a 31-day month plus 1 becomes day 1 of the next month.
        calendar.add(Calendar.DATE, offset);
        return calendar.getTime();
    }


    /**
     * 将传入的日期Date转换成字符串
     *
     * @param date 指定日期
     * @param sdf  日期表示形式
     * @return date字符串
     */
    public static String getDateStringGiven(final Date date, final String sdf) {
        SimpleDateFormat simpleDateFormat;
        String dateStr = null;
        try {
            // A new formatter is built on every call, so no SimpleDateFormat instance is shared
            // between threads. An invalid pattern or a null date ends in the catch and a null
            // result.
            simpleDateFormat = new SimpleDateFormat(sdf, Locale.CHINA);
            dateStr = simpleDateFormat.format(date);

        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return dateStr;
    }

    /**
     * 根据指定的时间格式且已当前系统时间转化成时间字符串
     *
     * @param sdf 日期表示形式
     * @return date字符串
     */
    public static String getDateStringGiven(final String sdf) {
        SimpleDateFormat simpleDateFormat;
        String dateStr = null;
        try {
            simpleDateFormat = new SimpleDateFormat(sdf, Locale.CHINA);
            dateStr = simpleDateFormat.format(getCurSystemDate());

        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return dateStr;
    }

    /**
     * 获取指定时间的月份第一天
     *
     * @param date 指定时间
     * @param sdf  指定日期格式
     * @return 第一天日期
     */
    public static String getDateFirstDay(Date date, final String sdf) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Only the day changes. The hour, minute and second of the input date are kept.
            c.set(Calendar.DAY_OF_MONTH, 1);
            return new SimpleDateFormat(sdf, Locale.CHINA).format(c.getTime());
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * 获取指定时间的月份最后一天的日期
     *
     * @param date 指定时间
     * @param sdf  指定日期格式
     * @return 最后一天的日期
     */
    public static String getDateLastDay(Date date, final String sdf) {
        String dateString;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // getActualMaximum accounts for month length and leap years: February in a leap year
            // gives 29, April gives 30.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            dateString = new SimpleDateFormat(sdf, Locale.CHINA).format(calendar.getTime());
        } catch (Exception e) {
            dateString = null;
            AppLog.e(TAG, e.toString());
        }
        return dateString;
    }


    /**
     * @return date的字符串形式
     */
    public static String getDateStringGiven(Date date) {
        return getDateStringGiven(date, DATE_FORMATE);
    }

    /**
     * @return 当前时间的字符串形式
     */
    public static String getDateStringGiven() {
        return getDateStringGiven(getCurSystemDate(), DATE_FORMATE);
    }

    /**
     * 比较传入的两个日期
     *
     * @param date  指定日期
     * @param date2 指定日期
     * @return date加一天仍早于date2时为true
     */
    public static boolean compareData(Date date, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The result is true only when date2 is strictly later than date plus one calendar day.
        // Date at 10:00 with date2 at 10:00 the next day gives false; 10:01 the next day gives
        // true.
        calendar.add(Calendar.DATE, 1);
        Date nextDate = calendar.getTime();

        if (nextDate.getTime() < date2.getTime()) {
            return true;
        }
        return false;
    }

    /**
     * 获取指定格式时间字符串的毫秒值
     *
     * @param date   指定日期
     * @param format 指定日期格式
     * @return 毫秒值
     */
    public static long getMilliseconds(String date, String format) {
        // Parsing uses the default locale and time zone. Only ParseException is caught, and an
        // unparsable string returns 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date d = simpleDateFormat.parse(date);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取一天的毫秒值
     * @param date 指定日期
     * @return 一天的毫秒值
     */
    public static long getOneDayMilliseconds(String date) {
        // date must be in yyyy-MM-dd form. The time of day parses as midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMATE_SIMPLE);
        long min;
        try {
            Date startD = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startD);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date nextDate = calendar.getTime();

            // This is normally 86,400,000, but it becomes 23 or 25 hours' worth when a
            // daylight-saving change in the default time zone falls on that day.
            min = (nextDate.getTime() - startD.getTime()) ;

        } catch (ParseException e) {
            e.printStackTrace();
            min = 0;
        }
        return min;
    }

    /**
     * 根据指定的日期返回相应的calendar
     * @param date 日期
     * @return calendar
     */
    public static Calendar getCalendarFromDateString(String date){
        // If parsing fails, the returned calendar still holds the current time from getInstance.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMATE_SIMPLE);
        Calendar calendar = Calendar.getInstance();
        try {
            Date startD = simpleDateFormat.parse(date);
            calendar.setTime(startD);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

}
