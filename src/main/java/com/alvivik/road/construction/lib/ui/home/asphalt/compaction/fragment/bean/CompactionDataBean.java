/*
 * Plain holder of eight string fields with a getter and a setter each and no validation; it
 * extends BaseWithEmptyBean and overrides its object name with null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

public class CompactionDataBean extends BaseWithEmptyBean {

    /**
     * Each field starts as null until its setter runs, and no setter checks its input.
     */
    private String bid;
    private String snNum;
    private String jixie;
    private String biaoduanName;
    private String zhuanghao;
    private String cailiaoleixing;
    private String lasttime;
    private String jiegouceng;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    /**
     * The Sn accessors read and write the snNum field, so accessor and field names differ here.
     */
    public String getSn() {
        return snNum;
    }

    public void setSn(String sn) {
        this.snNum = sn;
    }

    /**
     * The Matchine accessors read and write the jixie field.
     */
    public String getMatchine() {
        return jixie;
    }

    public void setMatchine(String matchine) {
        this.jixie = matchine;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getZhuanghao() {
        return zhuanghao;
    }

    public void setZhuanghao(String zhuanghao) {
        this.zhuanghao = zhuanghao;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    /**
     * Always returns null, whatever the fields hold.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
