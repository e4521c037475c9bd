/*
 * Formats Date values as text with fixed or caller-given SimpleDateFormat patterns, parses date
 * strings back, and compares two strings parsed with the same pattern. Each method creates its own
 * SimpleDateFormat per call, so no formatter is shared between calls or threads, and all use the
 * device's default locale and time zone. Most methods taking a Date return null for a null date.
 * The parsing helpers print a ParseException and return null, false, an empty string or a null
 * Calendar instead of throwing. SimpleDateFormat parses leniently and from the start of the
 * string, so out-of-range fields roll over and trailing text is ignored.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    @SuppressLint("SimpleDateFormat")
    public static String getTimeYear(Date date){
        if (date != null) {
            return new SimpleDateFormat("yyyy").format(date);
        }
        return null;
    }
    @SuppressLint("SimpleDateFormat")
    public static String getTime(Date date){
        if (date != null) {
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        return null;
    }
    @SuppressLint("SimpleDateFormat")
    public static String getTimeMMdd(Date date){
        if (date != null) {
            return new SimpleDateFormat("MM-dd").format(date);
        }
        return null;
    }
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTime(Date date){
        // There is no null check here, unlike getTime, so the date must be non-null.
        // getCurrentTimeYMDHM below behaves the same way with minute precision.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public static String getCurrentTimeYMDHM(Date date){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }
    @SuppressLint("SimpleDateFormat")
    public static String getTimes(Date date){
        if (date != null) {
            // 年 and 月 are literal pattern characters, so the output is the four-digit year, 年, the
            // two-digit month and 月.
            return new SimpleDateFormat("yyyy年MM月").format(date);
        }
        return null;
    }


    /**
     * 获取年月日
     *
     * @return
     */
    public static String getYMD(String date) {
        // Null or empty input returns null without parsing. Otherwise the string must begin with a
        // full yyyy-MM-dd HH:mm:ss value, and only its date part is kept.
        if (date != null && date.length() > 0) {
            SimpleDateFormat simdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
            try {
                return sim.format(simdf.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 判断两个时间大小
     *
     * @return
     */
    public static boolean getDataOrder(String format_1, String format_2) {
        // True when the first time is earlier than or equal to the second, so equal strings give
        // true. If either string fails to parse, the result is false, the same as "first is
        // later".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ctime = format_1;
        String etime = format_2;
        Date date_ctime = null, date_etime = null;
        try {
            date_ctime = formatter.parse(ctime);
            date_etime = formatter.parse(etime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return date_ctime.getTime() <= date_etime.getTime();
    }

    public static boolean getDataOrderYmdHm(String format_1, String format_2) {
        // Seconds after HH:mm are ignored by parse, so two times within the same minute compare
        // equal and give true.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String ctime = format_1;
        String etime = format_2;
        Date date_ctime = null, date_etime = null;
        try {
            date_ctime = formatter.parse(ctime);
            date_etime = formatter.parse(etime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return date_ctime.getTime() <= date_etime.getTime();
    }

    /**
     * 日期时间格式字符串比较
     *
     * @param format_1
     * @param format_2
     * @param s
     * @return
     */
    public static boolean getDataOrder(String format_1, String format_2, String s) {
        // Both strings are parsed with the caller's pattern s, and the comparison is the same
        // inclusive one as above.
        SimpleDateFormat formatter = new SimpleDateFormat(s);
        String ctime = format_1;
        String etime = format_2;
        Date date_ctime = null, date_etime = null;
        try {
            date_ctime = formatter.parse(ctime);
            date_etime = formatter.parse(etime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return date_ctime.getTime() <= date_etime.getTime();
    }

    /**
     * Strictly later: "10:15" against "09:30" gives true, while equal times give false, unlike
     * getDataOrder. Parsing only HH:mm puts both values on the same default day, so only the time
     * of day is compared.
     */
    public static boolean greAfterDate(String format_1, String format_2) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String ctime = format_1;
        String etime = format_2;
        Date date_ctime = null, date_etime = null;
        try {
            date_ctime = formatter.parse(ctime);
            date_etime = formatter.parse(etime);
        } catch (ParseException e) {
            // Parse failure makes the result false, the same as "first is not later".
            e.printStackTrace();
            return false;
        }
        return date_ctime.compareTo(date_etime) > 0;
    }

    public static boolean greAfterDate(String format_1, String format_2, String s) {
        // Same strict comparison as greAfterDate, using the caller's pattern.
        SimpleDateFormat formatter = new SimpleDateFormat(s);
        String ctime = format_1;
        String etime = format_2;
        Date date_ctime = null, date_etime = null;
        try {
            date_ctime = formatter.parse(ctime);
            date_etime = formatter.parse(etime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return date_ctime.compareTo(date_etime) > 0;
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getToday(String format) {
        // Formats the current moment in the default time zone with the caller's pattern.
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat simdf = new SimpleDateFormat(format);
        return simdf.format(date);
    }

    public static String getThreeMoth(String format) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simdf = new SimpleDateFormat(format);
        // Steps back exactly 90 days rather than three calendar months; Calendar.add carries
        // across month and year boundaries.
        c.add(Calendar.DAY_OF_MONTH, -90);
        Date date = c.getTime();
        return simdf.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static Calendar convertCalToDate(String primaryCalTime) {
        // Returns null when the text does not parse; on success the Calendar holds midnight local
        // time of that day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        Calendar c = null;
        try {
            date = formatter.parse(primaryCalTime);
            c = Calendar.getInstance();
            c.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c;
    }

    @SuppressLint("SimpleDateFormat")
    public static Date getDate(String pattern, String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);

        Date date = null;
        try {
            date = formatter.parse(dateStr);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when dateStr does not match pattern.
        return date;
    }

    public static String getWeekDetail() {
        //实例化Date
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        // EEEE is the full weekday name in the default locale, so the text follows the device
        // language.
        String currentDate = new SimpleDateFormat("yyyy年MM月dd日 EEEE").format(date);
        return currentDate;
    }

    public static String getWeekDate(String dateString) {
        String result = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 EEEE");
        try {
            // Expects yyyy-MM-dd input and gives the same long form as getWeekDetail; on failure
            // the result stays empty.
            Date dateValue = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
            result = sdf.format(dateValue);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTimeCust(String format, Date date) {
        // A null date gives null; otherwise the caller's pattern is used as is.
        if (date != null) {
            return new SimpleDateFormat(format).format(date);
        }
        return null;
    }
    public static String convertStrToDate(String str){
        // Replaces every hyphen with 年 and appends 月, so "1-2" becomes "1年2月" and "1-2-3" becomes
        // "1年2年3月". A string made only of hyphens splits to an empty array and returns "". Any
        // other input, including "", gets 月 appended.
        String[] strings = str.split("-");
        String dateStr = "";
        if (strings.length > 0) {
            dateStr = str.replace("-", "年") + "月";
        }
        return dateStr;
    }
}
