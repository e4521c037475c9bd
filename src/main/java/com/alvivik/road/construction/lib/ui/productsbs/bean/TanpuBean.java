/*
 * String-only record for one paving entry, which CurrentFragment fills from the paving-state
 * replies and shows through YsAdapter. Every field is a String with a plain getter and setter, and
 * nothing is parsed or checked here. When a row is tapped, CurrentFragment sends getBiaoduanid()
 * and the whole bean, cast to Serializable, to HisplaybackActivity.
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

public class TanpuBean extends BaseWithEmptyBean {
    private String biaoduanName;
    private String zhuanghao;
    private String cailiaoleixing;
    private String lasttime;
    /**
     * CurrentFragment reads this value and sends it as a separate biaoduanid extra, next to the
     * bean itself.
     */
    private String biaoduanid;
    private String jiegouceng;
    private String freshtime;
    private String sn;
    private String matchine;
    private String zhuang;
    /**
     * This is a plain stored string. It is not the value that CurrentFragment sends as the type
     * extra; that extra carries the fragment's itemName.
     */
    private String type;
    private String bidname;

    public String getBidname() {
        return bidname;
    }

    public void setBidname(String bidname) {
        this.bidname = bidname;
    }

    public String getZhuang() {
        return zhuang;
    }

    public void setZhuang(String zhuang) {
        this.zhuang = zhuang;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFreshtime() {
        return freshtime;
    }

    public void setFreshtime(String freshtime) {
        this.freshtime = freshtime;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMatchine() {
        return matchine;
    }

    public void setMatchine(String matchine) {
        this.matchine = matchine;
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

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public void setBiaoduanid(String biaoduanid) {
        this.biaoduanid = biaoduanid;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    @Override
    public String getObjectName() {
        // No object name is provided; this always returns null.
        return null;
    }
}
