/*
 * Holds the summary of one paving run: its time span, chainage range, mileage and progress, alert
 * and segregation shares, and statistics for temperature, thickness and speed. The paver count is
 * kept too. It extends BaseBean, not BaseWithEmptyBean as TanpListBean does. Every measure is a
 * String stored as received, no method derives one value from another, and getObjectName returns
 * null.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import com.alvivik.baselib.base.BaseBean;

//摊铺详情对象
public class TanpuChartBean extends BaseBean {

    /**
     * These audit fields are only stored and are never interpreted here.
     */
    private String id;

    private String createBy;

    private String createTime;

    private String updateBy;

    private String updateTime;

    /**
     * A primitive boolean, so it reads false when the source leaves it out.
     */
    private boolean delFlag;

    private String remark;

    private String   biaoduanid;

    /**
     * currenttime and endtime are separate fields, and nothing here keeps them equal.
     */
    private String   currenttime; //结束时间

    private String   cailiaoleixing;// 层位

    private String   jiegoucheng;// 结构层

    /**
     * Start and end are plain strings with no ordering check, so endtime can come before starttime
     * if the source sends it that way.
     */
    private String   starttime;// 开始时间

    private String   endtime;// 结束时间

    /**
     * The chainage bounds are text. Mileage is not computed from them here but arrives in
     * tanpulicheng.
     */
    private String   startzhuanghao;// 起始桩号

    private String   endzhuanghao;// 终点桩号

    private String   tanpulicheng;// 摊铺里程

    /**
     * Progress is a String as delivered, so any scaling or percent sign is up to the source and
     * the display.
     */
    private String   leijijindu;// 累计进度

    /**
     * The alert fields below are independent strings, and this share is not computed from them
     * here.
     */
    private String alertyujingzhanbi; //预警占比

    private String alertsudu; //速度预警

    private String alertzhenji; //震级预警

    private String alertwendu; //温度预警

    private String alertlixi; //离析预警

    /**
     * Four segregation shares in separate fields. Nothing checks that they add up to any total.
     */
    private String lixizhanbi1; //离析点占比1

    private String lixizhanbi2; //离析点占比2

    private String lixizhanbi3; //离析点占比3

    private String lixizhanbi4; //离析点占比4

    /**
     * Each statistics group has avg, max, min and diff. diff is stored, not computed, so with max
     * "160" and min "140" it holds whatever was sent, which need not be "20".
     */
    private String wenduavg; //平均温度

    private String wendumax; //平均温度最大值

    private String wendumin; //平均温度最小值

    private String wendudiff; //平均温度温差

    /**
     * The thickness statistics follow the same avg, max, min and diff pattern, and diff again
     * comes as received.
     */
    private String houduavg; //平均厚度

    private String houdumax; //平均厚度最大值

    private String houdumin; //平均厚度最小值

    private String hoududiff; //平均厚度差值

    /**
     * Likewise for speed. Parse each value before comparing, because as text "9" sorts after "10".
     */
    private String suduavg; //平均速度

    private String sudumax; //平均速度最大值

    private String sudumin; //平均速度最小值

    private String sududiff; //平均速度差值

    /**
     * A count kept as a String, so parse it before using it as a number.
     */
    private String tanpujitotalnum; //工区摊铺机台数

    public String getId() {
        // The accessors only store and return fields, with no checks or conversion.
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

    public String getCurrenttime() {
        return currenttime;
    }

    public void setCurrenttime(String currenttime) {
        this.currenttime = currenttime;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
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

    public String getStartzhuanghao() {
        return startzhuanghao;
    }

    public void setStartzhuanghao(String startzhuanghao) {
        this.startzhuanghao = startzhuanghao;
    }

    public String getEndzhuanghao() {
        return endzhuanghao;
    }

    public void setEndzhuanghao(String endzhuanghao) {
        this.endzhuanghao = endzhuanghao;
    }

    public String getTanpulicheng() {
        return tanpulicheng;
    }

    public void setTanpulicheng(String tanpulicheng) {
        this.tanpulicheng = tanpulicheng;
    }

    public String getLeijijindu() {
        return leijijindu;
    }

    public void setLeijijindu(String leijijindu) {
        this.leijijindu = leijijindu;
    }

    public String getAlertyujingzhanbi() {
        return alertyujingzhanbi;
    }

    public void setAlertyujingzhanbi(String alertyujingzhanbi) {
        this.alertyujingzhanbi = alertyujingzhanbi;
    }

    public String getAlertsudu() {
        return alertsudu;
    }

    public void setAlertsudu(String alertsudu) {
        this.alertsudu = alertsudu;
    }

    public String getAlertzhenji() {
        return alertzhenji;
    }

    public void setAlertzhenji(String alertzhenji) {
        this.alertzhenji = alertzhenji;
    }

    public String getAlertwendu() {
        return alertwendu;
    }

    public void setAlertwendu(String alertwendu) {
        this.alertwendu = alertwendu;
    }

    public String getAlertlixi() {
        return alertlixi;
    }

    public void setAlertlixi(String alertlixi) {
        this.alertlixi = alertlixi;
    }

    public String getLixizhanbi1() {
        return lixizhanbi1;
    }

    public void setLixizhanbi1(String lixizhanbi1) {
        this.lixizhanbi1 = lixizhanbi1;
    }

    public String getLixizhanbi2() {
        return lixizhanbi2;
    }

    public void setLixizhanbi2(String lixizhanbi2) {
        this.lixizhanbi2 = lixizhanbi2;
    }

    public String getLixizhanbi3() {
        return lixizhanbi3;
    }

    public void setLixizhanbi3(String lixizhanbi3) {
        this.lixizhanbi3 = lixizhanbi3;
    }

    public String getLixizhanbi4() {
        return lixizhanbi4;
    }

    public void setLixizhanbi4(String lixizhanbi4) {
        this.lixizhanbi4 = lixizhanbi4;
    }

    public String getWenduavg() {
        return wenduavg;
    }

    public void setWenduavg(String wenduavg) {
        this.wenduavg = wenduavg;
    }

    public String getWendumax() {
        return wendumax;
    }

    public void setWendumax(String wendumax) {
        this.wendumax = wendumax;
    }

    public String getWendumin() {
        return wendumin;
    }

    public void setWendumin(String wendumin) {
        this.wendumin = wendumin;
    }

    public String getWendudiff() {
        return wendudiff;
    }

    public void setWendudiff(String wendudiff) {
        this.wendudiff = wendudiff;
    }

    public String getHouduavg() {
        return houduavg;
    }

    public void setHouduavg(String houduavg) {
        this.houduavg = houduavg;
    }

    public String getHoudumax() {
        return houdumax;
    }

    public void setHoudumax(String houdumax) {
        this.houdumax = houdumax;
    }

    public String getHoudumin() {
        return houdumin;
    }

    public void setHoudumin(String houdumin) {
        this.houdumin = houdumin;
    }

    public String getHoududiff() {
        return hoududiff;
    }

    public void setHoududiff(String hoududiff) {
        this.hoududiff = hoududiff;
    }

    public String getSuduavg() {
        return suduavg;
    }

    public void setSuduavg(String suduavg) {
        this.suduavg = suduavg;
    }

    public String getSudumax() {
        return sudumax;
    }

    public void setSudumax(String sudumax) {
        this.sudumax = sudumax;
    }

    public String getSudumin() {
        return sudumin;
    }

    public void setSudumin(String sudumin) {
        this.sudumin = sudumin;
    }

    public String getSududiff() {
        return sududiff;
    }

    public void setSududiff(String sududiff) {
        this.sududiff = sududiff;
    }

    public String getTanpujitotalnum() {
        return tanpujitotalnum;
    }

    public void setTanpujitotalnum(String tanpujitotalnum) {
        this.tanpujitotalnum = tanpujitotalnum;
    }

    @Override
    public String getObjectName() {
        // Returns null, so no object name is given for this summary.
        return null;
    }

}
