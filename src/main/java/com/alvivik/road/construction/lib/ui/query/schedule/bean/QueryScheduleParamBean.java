/*
 * Request body of the schedule queries. Use the copying constructor to start from the server's
 * defaults, then set pid, which is never copied.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

/**
 * Body of the schedule requests: project, material type and time span.
 */
public class QueryScheduleParamBean {

    private String pid;
    private String cailiaoleixing;
    private String starttime;
    private String endtime;

    /**
     * Leaves every field null.
     */
    public QueryScheduleParamBean() {
    }

    /**
     * Starts from the server's default filter.
     */
    public QueryScheduleParamBean(DefaultParamsBean defaultParamsBean) {
        // A null default leaves all four fields null; in either case pid is left for the caller to
        // set.
        if (defaultParamsBean != null) {
            this.cailiaoleixing = defaultParamsBean.getCailiaoleixing();
            this.starttime = defaultParamsBean.getStarttime();
            this.endtime = defaultParamsBean.getEndtime();
        }
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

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
