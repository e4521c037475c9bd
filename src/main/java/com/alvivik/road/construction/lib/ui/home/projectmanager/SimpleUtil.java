/*
 * Turns a decimal pile number string into K-notation text for display, returning "--" for empty
 * input.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager;

import com.alvivik.baselib.util.AppUtil;

public class SimpleUtil {



    //拆分整数
    public static String convertPileNo(String numStr){
        if (AppUtil.isEmpty(numStr)){
            return "--";
        }
        // The dot is escaped because split takes a regular expression; an unescaped "." would
        // match every character.
        String[] before_after = numStr.split("\\.");
        String str;
        //大于0 举例 15.018  前面的是15  后面的是018 需要去掉0 变成18
        if (before_after.length > 1 && !before_after[1].equals("0")){
            // Only a fraction of exactly "0" takes the else branch, so "15.00" gives "K15+0" and
            // "15.5" gives "K15+5". parseInt throws NumberFormatException if the part after the
            // dot is not digits.
            str = "K" + before_after[0] + "+" + Integer.parseInt(before_after[1]);
        } else { //如果是 15.0 需要变成 15 , 如果是 15 则没有.000000
            str = "K" + before_after[0];
        }
        return str;
    }

}
