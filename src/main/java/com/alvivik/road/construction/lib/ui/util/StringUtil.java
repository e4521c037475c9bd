/*
 * Static helpers that turn possibly null or malformed text into numbers or fallback strings, round
 * numbers to fixed decimals, hash text to an MD5 hex string, and give RadioButtons a shared look.
 * The numeric helpers go through convertToDouble, which maps null or unparseable input to 0, so
 * saveTwoPointDouble and convertSuitableString inherit that zero fallback. The three RadioButton
 * setters differ only in drawables, text size and layout size. Each of them returns at once for a
 * null button.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.alvivik.baselib.log.AppLog;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public class StringUtil {

    private static final String TAG = "StringUtil";

    /**
     * Only null and the zero-length string count as empty; whitespace such as " " does not.
     */
    public static boolean isEmpty(String string) {
        return string == null || "".equals(string);
    }

    /**
     * 转换为double类型，保证不出现null.
     *
     * @param value
     * @return
     */
    public static double convertToDouble(String value) {
        // Null returns 0 without logging; only a parse failure is logged.
        if (value == null) {
            return (double) 0;
        }

        final double doubleValue;
        try {
            // Accepts whatever Double.parseDouble accepts, including surrounding spaces, exponents
            // like "1e3" and "NaN"; anything else is caught below and becomes 0.
            doubleValue = Double.parseDouble(value);

            AppLog.d(TAG, "convert to double : " + doubleValue);
        } catch (NumberFormatException e) {
            AppLog.e(TAG, "Can not convert to double");
            return (double) 0;
        }

        return doubleValue;
    }

    public static BigDecimal convertBigDecimal(String value) {
        if (value == null) {
            return BigDecimal.valueOf(0);
        }

        BigDecimal bigDecimal = BigDecimal.valueOf(0);
        try {
            // Going through double drops digits beyond double precision, and BigDecimal.valueOf
            // then uses the double's shortest decimal form, so "0.1" gives exactly 0.1. "NaN" or
            // "Infinity" parse as doubles but make valueOf throw NumberFormatException, which the
            // same catch turns into zero.
            bigDecimal = BigDecimal.valueOf(Double.parseDouble(value));

            AppLog.d(TAG, "convert to double : " + bigDecimal);
        } catch (NumberFormatException e) {
            AppLog.e(TAG, "Can not convert to double");
            // bigDecimal still holds the initial zero here because the assignment above never
            // completed.
            return bigDecimal;
        }

        return bigDecimal;
    }


    public static double saveTwoPointDouble(String s) {
        // DecimalFormat rounds half-even by default, so "2.125" (exact in binary) formats as
        // "2.12" and "3.14159" as "3.14". The text is then parsed back through convertToDouble.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        double d = convertToDouble(s);
        String s1 = decimalFormat.format(d);
        return convertToDouble(s1);
    }

    public static String saveThreePointDouble(BigDecimal bigDecimal) {
        // Always three decimals and at least one integer digit: 1.5 gives "1.500" and 0.1234 gives
        // "0.123", with the same half-even rounding.
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        String s = decimalFormat.format(bigDecimal);
        return s;
    }

    // MD5方法
    public static String MD5(String text) {
        // Input that AppUtil.isNull reports as null yields an empty string instead of a digest.
        if (AppUtil.isNull(text)){
            return "";
        }
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        // Each char is narrowed to its low 8 bits, so characters up to U+00FF hash as their
        // single-byte value and higher characters lose their high byte.
        char[] chars = text.toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        byte[] md5Bytes = messageDigest.digest(bytes);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff turns the signed byte into 0 to 255; for example, byte -1 becomes
            // 255 and prints as "ff".
            int val = ((int) md5Bytes[i]) & 0xff;
            // Values below 16 get a leading zero so every byte takes two hex digits, giving a
            // 32-character lowercase string for MD5's 16 bytes.
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }


    /**
     * 将给定的字符串转换为字符串输出, <br/>
     * 当字符串为null空对象时, 输出"".
     *
     * @param value String object.
     */
    public static String convertStringIfNull(String value) {
        return convertStringIfNull(value, "");
    }

    public static String convertStringIfNull(String value, String defaultVal) {

        // An empty string is also replaced by defaultVal, not only null.
        return (value == null || "".equals(value) ? defaultVal : value);
    }

    /**
     * 将double类型或者小数位全为0的字符串取整，否则直接输出.
     *
     * @param value
     * @return
     */
    public static String convertSuitableString(String value) {
        // Examples: "3.0" gives 3.0 and 3, which match, so "3" is returned; "3.5" is returned
        // unchanged; null or "abc" convert to 0 and return "0"; "1e10" saturates the int cast at
        // Integer.MAX_VALUE, fails the match and is returned unchanged.
        int saveIntValue = 0;
        double doubleValue = 0;
        try {
            doubleValue = StringUtil.convertToDouble(value);
            saveIntValue = (int) doubleValue;
        } catch (NumberFormatException e) {
            AppLog.e(e.toString());
        }

        if (saveIntValue == doubleValue) {
            return String.valueOf(saveIntValue);
        } else {
            return value;
        }

    }

    /**
     * 设置RadioButton的属性,统一代码
     */
    public static void setRaidBtnAttribute(RadioButton rb, String text, int id, Context context) {
        if (rb == null) {
            return;
        }
        // Background and text colour come from selector resources, so the checked look is defined
        // there. The transparent button drawable below hides the radio circle.
        rb.setBackgroundResource(R.drawable.road_select_change_backcolor);
        ColorStateList colorStateList = context.getResources().getColorStateList(R.drawable.road_select_change_textcolor);
        rb.setTextColor(colorStateList);
        rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rb.setTextSize(14);
        rb.setId(id);
        rb.setText(text);
        rb.setGravity(Gravity.CENTER);
        // Setting a listener, even an empty one, makes the view clickable.
        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Width 90 dp and height 30 dp, converted to pixels by DisplayUtil.dpTopx; the text size
        // 14 set above is in sp.
        rb.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpTopx(90), DisplayUtil.dpTopx(30)));
    }

    /**
     * 设置RadioButton的属性,统一代码
     */
    public static void setRaidBtnAttribute(RadioButton rb, String text, int id, Context context, int width) {
        if (rb == null) {
            return;
        }
        rb.setBackgroundResource(R.drawable.road_select_change_backcolor);
        ColorStateList colorStateList = context.getResources().getColorStateList(R.drawable.road_select_change_textcolor);
        rb.setTextColor(colorStateList);
        rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rb.setTextSize(14);
        rb.setId(id);
        rb.setText(text);
        rb.setGravity(Gravity.CENTER);
        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The width is used as given, in pixels, while the height is converted from 30 dp.
        rb.setLayoutParams(new LinearLayout.LayoutParams(width, DisplayUtil.dpTopx(30)));
    }

    public static void setRaidBtnAttributeStyle(RadioButton rb, String text, int id, Context context) {
        if (rb == null) {
            return;
        }
        // Uses another pair of selectors, 12 sp text and a 70 by 25 dp size; otherwise the setup
        // matches setRaidBtnAttribute.
        rb.setBackgroundResource(R.drawable.select_radiobtn_backcolor);
        ColorStateList colorStateList = context.getResources().getColorStateList(R.drawable.select_radiobutton_color);
        rb.setTextColor(colorStateList);
        rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rb.setTextSize(12);
        rb.setId(id);
        rb.setText(text);
        rb.setGravity(Gravity.CENTER);
        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rb.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpTopx(70), DisplayUtil.dpTopx(25)));
    }


    public static int saveIntValue(double doubleValue) {
        // Adds 0.5 then truncates toward zero: 2.5 gives 3 and 2.4 gives 2, but -2.6 becomes -2.1
        // and then -2.
        int result = (int) (doubleValue + 0.5);
        return result;
    }

    public static String convertEmptyIfNull(String text) {

        // Anything AppUtil.isEmpty treats as empty becomes ""; other text is returned as is.
        String result = AppUtil.isEmpty(text) ? "" : text;

        return result;
    }


}
