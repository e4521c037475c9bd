/*
 * Carries the full parameter set of one water-stable query: the ids, the device, the layer, the
 * material, the time range, the chosen bin, and paging. Every filter value is free text and the
 * bean checks none of them, so the emptiness or format of each value is up to whoever fills it.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Query of the water-stable mixing requests; passed on to the detail screens as
 * "tag_query_parameter". count and startPos page the statistics list (startPos is 1-based).
 */
public class ShuiWenQueryBean extends BaseBean {

    private String id;
    private String module;
    private String shebeiid;
    private String jiegouceng;
    private String cailiaoleixing;
    /**
     * Note the spelling jiegouceng here, while StructuralLayerBean and StatisticsListBean use
     * getJiegoucheng; copying a layer into this bean has to map the names by hand.
     */
    private String tenderid;
    /**
     * starttime and endtime are plain strings; the bean neither parses them nor checks that start
     * comes before end.
     */
    private String starttime;
    private String endtime;
    /**
     * Bin (料仓) chosen for the stone chart.
     */
    private String stone;
    /**
     * Both ints default to 0 until set, so a query whose paging was never filled carries a
     * startPos of 0, which lies outside its 1-based range.
     */
    private int count;
    private int startPos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getTenderid() {
        return tenderid;
    }

    public void setTenderid(String tenderid) {
        this.tenderid = tenderid;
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

    public String getStone() {
        return stone;
    }

    public void setStone(String stone) {
        this.stone = stone;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    /**
     * Returns null because a query has no display name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
