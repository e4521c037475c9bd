/*
 * Carries one automatic paving record as received: audit fields together with the section,
 * chainage, paver, layer, material and the readings taken for that pass. Every field except
 * delFlag is a String, so callers parse numbers themselves and must handle null or non-numeric
 * text. The class computes nothing. Its members are plain getters and setters, apart from
 * getObjectName, which returns null.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/****
 * 自动摊铺生产实体类
 */
public class TanpListBean extends BaseWithEmptyBean {

    /**
     * These audit fields are only stored and are never interpreted here.
     */
    private String id;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * A primitive boolean, so it reads false when the source leaves it out, while the String
     * fields stay null.
     */
    private boolean delFlag;
    private String remark;

    private String biaoduanid;// 标段id

    /**
     * The km and m parts are kept apart from zhuanghao. Nothing here joins them or checks them
     * against each other.
     */
    private String  zhuanghaokm;// 桩号km

    private String  zhuanghaom;// 桩号m

    private String  zhuanghao;// 桩号

    private String  tanpujinumber;// 摊铺机编号

    private String  jiegoucheng;// 结构层

    private String  cailiaoleixing;// 材料类型

    /**
     * Kept as text, with no date parsing or format check.
     */
    private String  currenttime;// 摊铺时间

    /**
     * Because this is a String, compare it with "1" or "2" as strings, not as ints.
     */
    private String zuoyoufu; //左右幅1：左，2：右

    /**
     * Readings such as thickness and speed are strings, so a value like "4.5" must be parsed
     * before any arithmetic.
     */
    private String houdu; //摊铺厚度

    private String wendulixi; //温度离析

    private String wendulixidengji; //温度离析等级

    private String sudu; //摊铺速度

    private String zhenji; //震级

    /**
     * The five readings are separate fields, not an array, so code that combines them must call
     * each getter.
     */
    private String wendu1; //温度1

    private String wendu2; //温度2

    private String wendu3; //温度3

    private String wendu4; //温度4

    private String wendu5; //温度5

    /**
     * Stored as delivered, not derived from wendu1 to wendu5, so it need not equal their mean.
     */
    private String wenduavg; //平均温度

    /**
     * Sits beside biaoduanid, but nothing here keeps the name and the id in step.
     */
    private String biaoduanname;

    private String note;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Uses the is-prefix getter form that JavaBeans naming gives boolean properties.
     */
    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public void setBiaoduanid(String biaoduanid) {
        this.biaoduanid = biaoduanid;
    }

    public String getZhuanghaokm() {
        return zhuanghaokm;
    }

    public void setZhuanghaokm(String zhuanghaokm) {
        this.zhuanghaokm = zhuanghaokm;
    }

    public String getZhuanghaom() {
        return zhuanghaom;
    }

    public void setZhuanghaom(String zhuanghaom) {
        this.zhuanghaom = zhuanghaom;
    }

    public String getZhuanghao() {
        return zhuanghao;
    }

    public void setZhuanghao(String zhuanghao) {
        this.zhuanghao = zhuanghao;
    }

    public String getTanpujinumber() {
        return tanpujinumber;
    }

    public void setTanpujinumber(String tanpujinumber) {
        this.tanpujinumber = tanpujinumber;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getCurrenttime() {
        return currenttime;
    }

    public void setCurrenttime(String currenttime) {
        this.currenttime = currenttime;
    }

    public String getZuoyoufu() {
        return zuoyoufu;
    }

    public void setZuoyoufu(String zuoyoufu) {
        this.zuoyoufu = zuoyoufu;
    }

    public String getHoudu() {
        return houdu;
    }

    public void setHoudu(String houdu) {
        this.houdu = houdu;
    }

    public String getWendulixi() {
        return wendulixi;
    }

    public void setWendulixi(String wendulixi) {
        this.wendulixi = wendulixi;
    }

    public String getWendulixidengji() {
        return wendulixidengji;
    }

    public void setWendulixidengji(String wendulixidengji) {
        this.wendulixidengji = wendulixidengji;
    }

    public String getSudu() {
        return sudu;
    }

    public void setSudu(String sudu) {
        this.sudu = sudu;
    }

    public String getZhenji() {
        return zhenji;
    }

    public void setZhenji(String zhenji) {
        this.zhenji = zhenji;
    }

    public String getWendu1() {
        return wendu1;
    }

    public void setWendu1(String wendu1) {
        this.wendu1 = wendu1;
    }

    public String getWendu2() {
        return wendu2;
    }

    public void setWendu2(String wendu2) {
        this.wendu2 = wendu2;
    }

    public String getWendu3() {
        return wendu3;
    }

    public void setWendu3(String wendu3) {
        this.wendu3 = wendu3;
    }

    public String getWendu4() {
        return wendu4;
    }

    public void setWendu4(String wendu4) {
        this.wendu4 = wendu4;
    }

    public String getWendu5() {
        return wendu5;
    }

    public void setWendu5(String wendu5) {
        this.wendu5 = wendu5;
    }

    public String getWenduavg() {
        return wenduavg;
    }

    public void setWenduavg(String wenduavg) {
        this.wenduavg = wenduavg;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    @Override
    public String getObjectName() {
        // Returns null, so no object name is given for this record.
        return null;
    }
}
