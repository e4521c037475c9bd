/*
 * Holds one daily construction quality record as strings: date, pile number, tender name and id,
 * structural layer and score. DayReportAdapter reads them through the getters. It extends
 * BaseWithEmptyBean, the base bean type of the other list beans here.
 */
package com.alvivik.road.construction.lib.ui.query.quality.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

public class DayReportBean  extends BaseWithEmptyBean {
    private String date;
    private String zhuanghao;
    private String biaoduanname;
    private String jiegouceng;
    private String score;

    /**
     * Tender id carried with the record; DayReportAdapter shows only the tender name.
     */
    private String biaoduanId;

    public String getZhuanghao() {
        return zhuanghao;
    }

    public void setZhuanghao(String zhuanghao) {
        this.zhuanghao = zhuanghao;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBiaoduanId() {
        return biaoduanId;
    }

    public void setBiaoduanId(String biaoduanId) {
        this.biaoduanId = biaoduanId;
    }

    /**
     * Overrides the base bean's getObjectName and returns null.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
