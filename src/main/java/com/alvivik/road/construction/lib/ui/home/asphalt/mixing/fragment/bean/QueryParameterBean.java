/*
 * Gathers every parameter that any mixing analysis request can take in one object of strings. The
 * value of module decides which fields matter, and fields a request does not use stay null.
 * Nothing here validates the dates, the ids or the page number.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Query of the mixing analysis requests; passed on to the detail screens as
 * "tag_query_parameter". module picks the request (e.g. "cycle", "bili", "analyze", "list"); curPage
 * is the page number as text.
 */
public class QueryParameterBean extends BaseBean {

    private String module;
    /**
     * Device, structural layer and material type use the request's own field names; they are
     * separate from FilterBean's deviceId, structrualLayer and materialType, so the caller must
     * copy the values across.
     */
    private String shebeiid;
    private String jiegouceng;
    private String cailiaoleixing;
    /**
     * The time range is kept as text, and no order between start and end is checked.
     */
    private String starttime;
    private String endtime;
    private String tenderid;
    private String projectid;
    private String flag;
    private String id;
    /**
     * Because the page number is text, paging code has to parse it, add one and store the string
     * back; Integer.parseInt fails with NumberFormatException on a null or non-numeric value.
     */
    private String curPage;
    /**
     * Bin (料仓) chosen for the dosage chart.
     */
    private String stone;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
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

    public String getTenderid() {
        return tenderid;
    }

    public void setTenderid(String tenderid) {
        this.tenderid = tenderid;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurPage() {
        return curPage;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public String getStone() {
        return stone;
    }

    public void setStone(String stone) {
        this.stone = stone;
    }

    /**
     * Always returns null, because the query has no display name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
