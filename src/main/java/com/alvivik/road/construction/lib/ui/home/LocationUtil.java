/*
 * Says whether a point needs uploading: only values strictly above 3 pass, so 3.0 returns false.
 */
package com.alvivik.road.construction.lib.ui.home;

public class LocationUtil {
    public static final int INTERVAL_AREA = 3;

    public static boolean isNeedUploadPoint(double d) {
        return d > 3.0d;
    }
}
