/*
 * Holds nine parallel lists of NewDayBean records, one per category field. Each list has a plain
 * getter and setter, with no copying, merging or null defaulting. A caller fills the lists through
 * the setters and later reads them back unchanged through the getters.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class DayDataBean extends BaseBean {
    /**
     * Callers get null as the object name for this type.
     */
    @Override
    public String getObjectName() {
        return null;
    }
    /**
     * Lists are stored by reference. The setter keeps the caller's list and the getter hands back
     * that same list, so a change made through either is seen by both. A list that was never set
     * reads as null, not as an empty list.
     */
    private List<NewDayBean> gaixingliqingshengchans;

    public List<NewDayBean> getGaixingliqingshengchans() {
        return gaixingliqingshengchans;
    }

    public void setGaixingliqingshengchans(List<NewDayBean> gaixingliqingshengchans) {
        this.gaixingliqingshengchans = gaixingliqingshengchans;
    }

    public List<NewDayBean> getLiqingyunshus() {
        return liqingyunshus;
    }

    public void setLiqingyunshus(List<NewDayBean> liqingyunshus) {
        this.liqingyunshus = liqingyunshus;
    }

    public List<NewDayBean> getHunheliaotanpus() {
        return hunheliaotanpus;
    }

    public void setHunheliaotanpus(List<NewDayBean> hunheliaotanpus) {
        this.hunheliaotanpus = hunheliaotanpus;
    }

    public List<NewDayBean> getScores() {
        return scores;
    }

    public void setScores(List<NewDayBean> scores) {
        this.scores = scores;
    }

    public List<NewDayBean> getShuiwentanpus() {
        return shuiwentanpus;
    }

    public void setShuiwentanpus(List<NewDayBean> shuiwentanpus) {
        this.shuiwentanpus = shuiwentanpus;
    }

    public List<NewDayBean> getShuiwenyashis() {
        return shuiwenyashis;
    }

    public void setShuiwenyashis(List<NewDayBean> shuiwenyashis) {
        this.shuiwenyashis = shuiwenyashis;
    }

    public List<NewDayBean> getHunheliaobanhes() {
        return hunheliaobanhes;
    }

    public void setHunheliaobanhes(List<NewDayBean> hunheliaobanhes) {
        this.hunheliaobanhes = hunheliaobanhes;
    }

    public List<NewDayBean> getShuiwenbanhes() {
        return shuiwenbanhes;
    }

    public void setShuiwenbanhes(List<NewDayBean> shuiwenbanhes) {
        this.shuiwenbanhes = shuiwenbanhes;
    }

    public List<NewDayBean> getHunheliaoyashis() {
        return hunheliaoyashis;
    }

    public void setHunheliaoyashis(List<NewDayBean> hunheliaoyashis) {
        this.hunheliaoyashis = hunheliaoyashis;
    }

    /**
     * These eight fields are declared after their accessors, which has no effect on behaviour.
     * Like the first list, each one stays null until its setter runs, so a reader must check for
     * null before iterating or calling size, or it risks a NullPointerException.
     */
    private List<NewDayBean> liqingyunshus;
    private List<NewDayBean> hunheliaotanpus;
    private List<NewDayBean> scores;
    private List<NewDayBean> shuiwentanpus;
    private List<NewDayBean> shuiwenyashis;
    private List<NewDayBean> hunheliaobanhes;
    private List<NewDayBean> shuiwenbanhes;
    private List<NewDayBean> hunheliaoyashis;

}
