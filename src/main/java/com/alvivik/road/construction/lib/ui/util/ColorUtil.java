/*
 * Stateless helpers. evaluate splits each packed ARGB int into four 8-bit channels, moves each
 * channel the same fraction of the way from start to end, and packs them back.
 */
package com.alvivik.road.construction.lib.ui.util;

/**
 * 图表用颜色：分组颜色表与两色之间的渐变取值
 */
public class ColorUtil {

    /**
     * 分组颜色，按下标循环使用
     */
    public static final String[] GROUP_COLOR = new String[]{
            "#4288FF", "#FF9F40", "#36C38E", "#F25C5C", "#9D6CF2",
            "#FFCC33", "#2EC7C9", "#E062AE", "#8D98B3", "#5AB1EF"
    };

    /**
     * 在起止颜色之间按比例取色（ARGB各分量线性插值）
     *
     * @param fraction   比例 0~1，超出按边界取
     * @param startValue 起始颜色
     * @param endValue   结束颜色
     * @return 插值颜色
     */
    public static int evaluate(float fraction, int startValue, int endValue) {
        // NaN fails both comparisons, so it is tested on its own. Clamping keeps every channel
        // within 0..255, so the shifted channels never overlap when ORed together.
        if (Float.isNaN(fraction) || fraction < 0f) {
            fraction = 0f;
        } else if (fraction > 1f) {
            fraction = 1f;
        }
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // For example, 0.5 between opaque black 0xFF000000 and opaque white 0xFFFFFFFF keeps alpha
        // at 255 and gives 0 + (int) 127.5 = 127 for R, G and B, so 0xFF7F7F7F. The cast truncates
        // toward zero.
        return ((startA + (int) (fraction * (endA - startA))) << 24)
                | ((startR + (int) (fraction * (endR - startR))) << 16)
                | ((startG + (int) (fraction * (endG - startG))) << 8)
                | (startB + (int) (fraction * (endB - startB)));
    }
}
