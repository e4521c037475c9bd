/*
 * Holds the server's default schedule filter as three strings. QueryScheduleParamBean's copying
 * constructor takes them over as the starting request, and nothing here checks their format.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

/**
 * Default filter of the schedule screen: material type and time span.
 */
public class DefaultParamsBean {

    private String cailiaoleixing;
    private String starttime;
    private String endtime;

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
