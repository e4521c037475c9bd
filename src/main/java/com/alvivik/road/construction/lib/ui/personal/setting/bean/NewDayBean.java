/*
 * Stores one record as a flat set of String fields, each behind a plain getter and setter that
 * neither parses, converts nor checks anything, so a field reads back exactly what was set and
 * stays null until then. Fields a module does not use simply stay null. Values that look numeric
 * are kept as text too, so any arithmetic or formatting belongs to the caller, which must also
 * allow for null.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * One day-report parameter record of a module (paving, mixing or rolling, asphalt or cement
 * stabilised). Which fields are filled depends on the module. Passed to the edit screen as a
 * Serializable and sent back whole by addOrUpdate, so every value travels with it.
 */
public class NewDayBean extends BaseWithEmptyBean {

    /**
     * id and canshuid are two separate identifiers; nothing here links them, so each has to be set
     * on its own.
     */
    private String id;
    private String canshuid;
    private String module;
    private String projectname;
    /**
     * biaoduanid and bid are kept apart; setting one leaves the other unchanged, and neither is
     * filled from the other.
     */
    private String biaoduanid;
    private String bid;
    private String biaoduanname;
    /**
     * shebeiid comes with shebeiname, but banhezhanname has no id field of its own here.
     */
    private String shebeiid;
    private String shebeiname;
    private String banhezhanname;
    private String jiegoucheng;
    private String cailiaoleixing;
    private String hunheliaoleixing;
    private String zuoyoufu;
    /**
     * Each end is a single String here, while JiegoucBean splits each end into a km field and an m
     * field; no conversion between the two shapes exists in these classes.
     */
    private String startzhuanghao;
    private String endzhuanghao;
    private String tanpulicheng;
    /**
     * Warning share used by the paving forms.
     */
    private String alertyujingzhanbi;
    /**
     * Warning share used by the mixing forms; a separate key from alertyujingzhanbi.
     */
    private String alertYujingzhanbi;
    /**
     * Warning share used by the rolling forms.
     */
    private String yujingzhanbi;
    /**
     * wenduavg and suduavg sit beside wendu and sudu as four separate fields; no average is
     * computed here, and each holds only what was set.
     */
    private String wenduavg;
    private String suduavg;
    private String wendu;
    private String sudu;
    /**
     * Stored as given, with no range or format check.
     */
    private String qianyalv;
    private String chaoyalv;
    private String yalujileixing;
    /**
     * Text even though the name ends in number; a caller that parses it must handle null or
     * non-digit text itself.
     */
    private String yalujinumber;
    /**
     * totaldun, liqingzongliang and totalshuini are independent; no total is summed or checked
     * here.
     */
    private String totaldun;
    private String liqingzongliang;
    private String totalshuini;
    /**
     * Both averages are stored as received and are not recomputed.
     */
    private String peibiYoushibiAvg;
    private String peibiShuiniAvg;
    /**
     * No date format is enforced; whatever text is set is returned.
     */
    private String currenttime;
    /**
     * Score of a module, in the rows of the daily report's score list.
     */
    private String score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCanshuid() {
        return canshuid;
    }

    public void setCanshuid(String canshuid) {
        this.canshuid = canshuid;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public void setBiaoduanid(String biaoduanid) {
        this.biaoduanid = biaoduanid;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getBanhezhanname() {
        return banhezhanname;
    }

    public void setBanhezhanname(String banhezhanname) {
        this.banhezhanname = banhezhanname;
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

    public String getHunheliaoleixing() {
        return hunheliaoleixing;
    }

    public void setHunheliaoleixing(String hunheliaoleixing) {
        this.hunheliaoleixing = hunheliaoleixing;
    }

    public String getZuoyoufu() {
        return zuoyoufu;
    }

    public void setZuoyoufu(String zuoyoufu) {
        this.zuoyoufu = zuoyoufu;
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

    /**
     * Reads alertyujingzhanbi; getAlertYujingzhanbi below reads another field whose name differs
     * only in the case of Y, so the accessor has to match the form being filled.
     */
    public String getAlertyujingzhanbi() {
        return alertyujingzhanbi;
    }

    public void setAlertyujingzhanbi(String alertyujingzhanbi) {
        this.alertyujingzhanbi = alertyujingzhanbi;
    }

    /**
     * Reads alertYujingzhanbi; writing either alert field never changes the other.
     */
    public String getAlertYujingzhanbi() {
        return alertYujingzhanbi;
    }

    public void setAlertYujingzhanbi(String alertYujingzhanbi) {
        this.alertYujingzhanbi = alertYujingzhanbi;
    }

    /**
     * A third, independent field; none of the three falls back on another when null.
     */
    public String getYujingzhanbi() {
        return yujingzhanbi;
    }

    public void setYujingzhanbi(String yujingzhanbi) {
        this.yujingzhanbi = yujingzhanbi;
    }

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

    public String getYalujileixing() {
        return yalujileixing;
    }

    public void setYalujileixing(String yalujileixing) {
        this.yalujileixing = yalujileixing;
    }

    public String getYalujinumber() {
        return yalujinumber;
    }

    public void setYalujinumber(String yalujinumber) {
        this.yalujinumber = yalujinumber;
    }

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

    public String getTotalshuini() {
        return totalshuini;
    }

    public void setTotalshuini(String totalshuini) {
        this.totalshuini = totalshuini;
    }

    public String getPeibiYoushibiAvg() {
        return peibiYoushibiAvg;
    }

    public void setPeibiYoushibiAvg(String peibiYoushibiAvg) {
        this.peibiYoushibiAvg = peibiYoushibiAvg;
    }

    public String getPeibiShuiniAvg() {
        return peibiShuiniAvg;
    }

    public void setPeibiShuiniAvg(String peibiShuiniAvg) {
        this.peibiShuiniAvg = peibiShuiniAvg;
    }

    public String getCurrenttime() {
        return currenttime;
    }

    public void setCurrenttime(String currenttime) {
        this.currenttime = currenttime;
    }

    /**
     * Text like the rest, so ordering rows by score needs parsing by the caller.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
