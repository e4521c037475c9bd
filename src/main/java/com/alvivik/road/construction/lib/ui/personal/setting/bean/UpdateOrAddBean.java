/*
 * Collects thirty string fields of one setting record, each with a plain getter and setter that do
 * no parsing, checking or defaulting. Every field is therefore null until set, and numbers travel
 * as text, so readers must parse and null-check them. toString prints every field except
 * currenttime and bid, as name='value' pairs in a braced, comma-separated line.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

public class UpdateOrAddBean extends BaseBean {
    /**
     * The object name reported for this type is null.
     */
    @Override
    public String getObjectName() {
        return null;
    }


    /**
     * canshuid and id are separate identifiers. Nothing here derives one from the other or checks
     * that either is present.
     */
    private  String canshuid;

    public String getCanshuid() {
        return canshuid;
    }

    public void setCanshuid(String canshuid) {
        this.canshuid = canshuid;
    }

    private  String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * currenttime is a free-form string with no enforced format, and toString leaves it out.
     */
    private  String currenttime ;
    /**
     * The field is named module, but its accessors are getMoudle and setMoudle. Anything that maps
     * this bean by field name and anything that maps it by accessor name will therefore use
     * different keys. Keep both in mind when renaming.
     */
    private  String module;

    public String getCurrenttime() {
        return currenttime;
    }

    public void setCurrenttime(String currenttime) {
        this.currenttime = currenttime;
    }

    public String getMoudle() {
        return module;
    }

    public void setMoudle(String module) {
        this.module = module;
    }

    /**
     * biaoduanname and biaoduanid are set independently. Nothing keeps the name and the id in
     * step.
     */
    private  String biaoduanname ;
    private  String biaoduanid;

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public void setBiaoduanid(String biaoduanid) {
        this.biaoduanid = biaoduanid;
    }

    /**
     * bid is held apart from biaoduanid and id, and toString leaves it out.
     */
    private  String bid;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    /**
     * startzhuanghao and endzhuanghao are separate strings. The class does not check that one
     * precedes the other or that either is numeric.
     */
    private  String cailiaoleixing ;
    private  String hunheliaoleixing;
    private  String jiegoucheng;
    private  String startzhuanghao;
    private  String endzhuanghao;
    private  String tanpulicheng;
    /**
     * This field and alertYujingzhanbi differ only in letter case. They are two distinct fields,
     * each with its own accessors, so setting one leaves the other unchanged. toString prints
     * both.
     */
    private  String alertyujingzhanbi;
    private  String wenduavg ;

    public String getWenduavg() {
        return wenduavg;
    }

    public void setWenduavg(String wenduavg) {
        this.wenduavg = wenduavg;
    }

    public String getSuduavg() {
        return suduavg;
    }

    public void setSuduavg(String suduavg) {
        this.suduavg = suduavg;
    }

    /**
     * suduavg and wenduavg are averages held as text. No averaging is done here, and the values
     * are stored exactly as given.
     */
    private  String suduavg ;

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getHunheliaoleixing() {
        return hunheliaoleixing;
    }

    public void setHunheliaoleixing(String hunheliaoleixing) {
        this.hunheliaoleixing = hunheliaoleixing;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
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

    public String getAlertyujingzhanbi() {
        return alertyujingzhanbi;
    }

    public void setAlertyujingzhanbi(String alertyujingzhanbi) {
        this.alertyujingzhanbi = alertyujingzhanbi;
    }

    /**
     * This accessor and the next one are plain pass-throughs with no unit or number check.
     */
    public String getTotaldun() {
        return totaldun;
    }

    public void setTotaldun(String totaldun) {
        this.totaldun = totaldun;
    }

    public String getLiqingzongliang() {
        return liqingzongliang;
    }

    public void setLiqingzongliang(String liqingzongliang) {
        this.liqingzongliang = liqingzongliang;
    }

    /**
     * This pair serves the capital-Y field, not alertyujingzhanbi. Choosing the wrong getter
     * silently returns the other value, or null.
     */
    public String getAlertYujingzhanbi() {
        return alertYujingzhanbi;
    }

    public void setAlertYujingzhanbi(String alertYujingzhanbi) {
        this.alertYujingzhanbi = alertYujingzhanbi;
    }

    public String getPeibiYoushibiAvg() {
        return peibiYoushibiAvg;
    }

    public void setPeibiYoushibiAvg(String peibiYoushibiAvg) {
        this.peibiYoushibiAvg = peibiYoushibiAvg;
    }

    public String getZuoyoufu() {
        return zuoyoufu;
    }

    public void setZuoyoufu(String zuoyoufu) {
        this.zuoyoufu = zuoyoufu;
    }

    public String getYalujileixing() {
        return yalujileixing;
    }

    public void setYalujileixing(String yalujileixing) {
        this.yalujileixing = yalujileixing;
    }

    public String getWendu() {
        return wendu;
    }

    public void setWendu(String wendu) {
        this.wendu = wendu;
    }

    public String getSudu() {
        return sudu;
    }

    public void setSudu(String sudu) {
        this.sudu = sudu;
    }

    public String getYujingzhanbi() {
        return yujingzhanbi;
    }

    public void setYujingzhanbi(String yujingzhanbi) {
        this.yujingzhanbi = yujingzhanbi;
    }

    /**
     * zuoyoufu and yalujileixing share their names with the text fields of ZuoyoufuBean and
     * YalujiBean, but nothing in this class reads from those beans.
     */
    private  String totaldun;
    private  String liqingzongliang;
    private  String alertYujingzhanbi;
    private  String peibiYoushibiAvg;
    private  String zuoyoufu;
    private  String yalujileixing;
    private  String wendu;

    public String getYalujinumber() {
        return yalujinumber;
    }

    public void setYalujinumber(String yalujinumber) {
        this.yalujinumber = yalujinumber;
    }

    private  String sudu;
    private  String yujingzhanbi;
    /**
     * yalujinumber is a string, so a count such as "3" has to be parsed before any arithmetic.
     */
    private  String yalujinumber;

    public String getTotalshuini() {
        return totalshuini;
    }

    public void setTotalshuini(String totalshuini) {
        this.totalshuini = totalshuini;
    }

    public String getPeibiShuiniAvg() {
        return peibiShuiniAvg;
    }

    public void setPeibiShuiniAvg(String peibiShuiniAvg) {
        this.peibiShuiniAvg = peibiShuiniAvg;
    }

    public String getQianyalv() {
        return qianyalv;
    }

    public void setQianyalv(String qianyalv) {
        this.qianyalv = qianyalv;
    }

    public String getChaoyalv() {
        return chaoyalv;
    }

    public void setChaoyalv(String chaoyalv) {
        this.chaoyalv = chaoyalv;
    }

    /**
     * These four values are plain strings. A ratio such as qianyalv is not range-checked, so "150"
     * is kept as readily as "0.5".
     */
    private  String totalshuini ;
    private  String peibiShuiniAvg;
    private  String qianyalv;
    private  String chaoyalv;

    /**
     * Builds the text by concatenation, quoting each value. For example, canshuid "7" prints as
     * canshuid='7', and an unset field prints as 'null'. The order follows the field list here,
     * not the class's declaration order, and currenttime and bid are omitted.
     */
    @Override
    public String toString() {
        return "UpdateOrAddBean{" +
                "canshuid='" + canshuid + '\'' +
                ", id='" + id + '\'' +
                ", module='" + module + '\'' +
                ", biaoduanname='" + biaoduanname + '\'' +
                ", biaoduanid='" + biaoduanid + '\'' +
                ", cailiaoleixing='" + cailiaoleixing + '\'' +
                ", hunheliaoleixing='" + hunheliaoleixing + '\'' +
                ", jiegoucheng='" + jiegoucheng + '\'' +
                ", startzhuanghao='" + startzhuanghao + '\'' +
                ", endzhuanghao='" + endzhuanghao + '\'' +
                ", tanpulicheng='" + tanpulicheng + '\'' +
                ", alertyujingzhanbi='" + alertyujingzhanbi + '\'' +
                ", wenduavg='" + wenduavg + '\'' +
                ", suduavg='" + suduavg + '\'' +
                ", totaldun='" + totaldun + '\'' +
                ", liqingzongliang='" + liqingzongliang + '\'' +
                ", alertYujingzhanbi='" + alertYujingzhanbi + '\'' +
                ", peibiYoushibiAvg='" + peibiYoushibiAvg + '\'' +
                ", zuoyoufu='" + zuoyoufu + '\'' +
                ", yalujileixing='" + yalujileixing + '\'' +
                ", wendu='" + wendu + '\'' +
                ", sudu='" + sudu + '\'' +
                ", yujingzhanbi='" + yujingzhanbi + '\'' +
                ", yalujinumber='" + yalujinumber + '\'' +
                ", totalshuini='" + totalshuini + '\'' +
                ", peibiShuiniAvg='" + peibiShuiniAvg + '\'' +
                ", qianyalv='" + qianyalv + '\'' +
                ", chaoyalv='" + chaoyalv + '\'' +
                '}';
    }
}
