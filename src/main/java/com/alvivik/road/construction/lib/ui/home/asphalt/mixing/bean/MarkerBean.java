/*
 * Plain mutable record for one map marker, filled by MixtureMixingMapViewActivity from a station,
 * with the coordinates kept as strings.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean;

public class MarkerBean {

    public boolean isWork;
    public String shebeiId;
    public String shebeiName;
    public String lat;
    public String lng;
    public String biaoduanName;
    public String time;
    public String total;
    public String produceType;
}
