/*
 * Restricts what an EditText accepts, in one of two modes chosen by isSetShowType. In numeric mode
 * it caps the digits after the decimal point and turns a leading "." into "0.". It also blocks
 * digits after a leading 0 unless a dot follows, and refuses input whose resulting value exceeds
 * maxValue or does not parse as a float. With isSetlimit set, only the decimal cap applies. In
 * character mode the inserted text is accepted only if every character is allowed. As with any
 * InputFilter, returning null keeps the edit, "" discards it and any other value replaces it.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 过滤输入长度和格式
 */
public class PointLengthFilter implements InputFilter {

    //默认保留小数点后两位
    private int decimaldigits = 2;
    //默认最大值10的12次方
    private float maxValue = 1000000000000.0f;
    //按字母和数字过滤
    private boolean isSetShowType = false;
    /**
     * Consulted only in character mode, that is when isSetShowType is true.
     */
    private boolean isOnlyDigitAndWord = false; //true 仅大写字母和数字，false 字母、数字和汉字

    //只限制小数位数
    private boolean isSetlimit = false;

    public int getDecimaldigits() {
        return decimaldigits;
    }

    public void setDecimaldigits(int decimaldigits) {
        this.decimaldigits = decimaldigits;
    }

    public boolean isSetShowType() {
        return isSetShowType;
    }

    /**
     * True switches to character mode, where the decimal and maximum settings are ignored.
     */
    public void setSetShowType(boolean setShowType) {
        isSetShowType = setShowType;
    }

    public boolean isSetlimit() {
        return isSetlimit;
    }

    public void setSetlimit(boolean setlimit) {
        isSetlimit = setlimit;
    }

    public boolean isOnlyDigitAndWord() {
        return isOnlyDigitAndWord;
    }

    public void setOnlyDigitAndWord(boolean onlyDigitAndWord) {
        isOnlyDigitAndWord = onlyDigitAndWord;
    }

    /**
     * Checked only in numeric mode without isSetlimit, against the float parse of the whole
     * proposed text.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion, which is accepted unchanged.
        if ("".equals(source.toString())) {
            return null;
        }
        if (!isSetShowType) {
            String dvalue = dest.toString();
            String[] splitArray = dvalue.split("\\.");
            if (isSetlimit) {
                if (splitArray.length > 1) {
                    // Example: with decimaldigits 2 and dest "3.14", the fraction has 2 digits, so
                    // 2 + 1 - 2 = 1 character is cut from the end of source. A single typed digit
                    // therefore becomes empty and is dropped, wherever the cursor is.
                    int increadeLength = splitArray[1].length() + 1 - decimaldigits;
                    if (increadeLength > 0) {
                        return source.subSequence(start, end - increadeLength);
                    }
                }
            } else {
                //验证小数点精度，保证小数点后最多输入decimaldigits位
                if (decimaldigits != 0 && dvalue.contains(".")) {
                    // The cap applies only when the edit lands after the dot; typing into the
                    // integer part of "3.14" is not trimmed here.
                    if (dvalue.indexOf(".") < dend) {
                        if (splitArray.length > 1) {
                            int increadeLength = splitArray[1].length() + 1 - decimaldigits;
                            if (increadeLength > 0) {
                                return source.subSequence(start, end - increadeLength);
                            }
                        }
                    }
                } else {
                    //验证第一个输入是否为小数点 处理
                    if (source.toString().startsWith(".") && TextUtils.isEmpty(dvalue)) {
                        // Typing "." into an empty field inserts "0." instead.
                        return 0 + "" + ".";
                    } else {
                        if (!TextUtils.isEmpty(dvalue)) {
                            //起始字符为0，且第二个字符不是小数点则不让输入
                            if (dvalue.substring(0).startsWith("0") && !(dvalue + source.toString()).contains(".")) {
                                return "";
                            }
                        }
                    }
                }


                //验证输入金额的大小
                if (TextUtils.isEmpty(dvalue + source.toString())) {
                    return null;
                }
                // Each bracketed pattern is one character class, repeated so that pasted text of
                // several characters is checked as a whole; text that does not match is rejected.
                String regex = decimaldigits == 0 ? "[(^(0|[1-9][0-9]*)$)|(^[0-9][0-9]*$)|(^[1-9]+[0-9]*$)]+" : "[(^(0|[1-9.][0-9]*)$)|(^[0-9].[0-9]*$)|(^[1-9]+.[0-9]*$)]+";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(source.toString());

                if (m.matches()) {
                    //输入的数字是否大于要求的最大的数字
                    StringBuilder sb = new StringBuilder(dvalue);
                    // The proposed value is built by putting source in place of dstart..dend and
                    // compared to maxValue; text that does not parse as a float is rejected.
                    sb.replace(dstart, dend, source.toString());
                    // Example: with maxValue 100 and dest "10", typing "1" yields 101.0, which is
                    // over the limit and refused.
                    try {
                        if (Float.parseFloat(sb.toString()) > maxValue) {
                            return "";
                        }
                    } catch (Exception e) {
                        return "";
                    }
                    return source;
                }
                return "";
            }
        } else {
            //只允许字母、数字等字符
            String regex = isOnlyDigitAndWord ? "[^A-Z0-9]" : "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(source.toString());
            String result = matcher.replaceAll("").trim();
            if (!result.equals(source.toString())) {
                return "";
            }
        }

        // Reached when the character check passes, or when isSetlimit leaves the text within the
        // cap; the source is then kept as typed.
        return null;
    }


}
