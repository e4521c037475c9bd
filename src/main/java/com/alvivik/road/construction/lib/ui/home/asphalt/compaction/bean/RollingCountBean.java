/*
 * Holds one record of compaction count data, with every value kept as a String, so counts,
 * temperatures, speeds and times must be parsed by whoever reads them. Each field has a plain
 * getter and setter with no checks, so fields that are never set stay null. It extends
 * BaseWithEmptyBean and returns null from getObjectName.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

public class RollingCountBean extends BaseWithEmptyBean {
    /**
     * A pass count stored as text, such as "3". Comparing it with mubiaobianshu needs both values
     * parsed first, because string order puts "10" before "9".
     */
    private String yashibianshu;//压实遍数
    private String cailiaoleixing;//材料类型

    /**
     * The two initial-temperature fields share one existing description. They are separate values,
     * and neither setter touches the other.
     */
    private String ganglunchushiyashiwendu;//初始压实温度
    private String jiaolunchushiyashiwendu;//初始压实温度
    private String zuoyoufu;
    private String zhuanghao;
    /**
     * currenttime and startnianyatime are free text with no format enforced here, so any date
     * parsing happens outside this class.
     */
    private String currenttime;
    private String mubiaobianshu;//目标遍数
    private String startnianyatime;
    /**
     * ganglunyashibianshu and jiaolunyashibianshu sit beside yashibianshu, but nothing here keeps
     * them consistent with it.
     */
    private String ganglunyashibianshu;
    private String jiaolunyashibianshu;
    private String yalujileixing;
    private String ganglunyashisudu;//钢轮压实速度
    private String jiaolunyashisudu;//胶轮压实速度
    /**
     * biaoduanid and biaoduanname are set independently, so a record can carry an id without a
     * name.
     */
    private String biaoduanid;
    private String biaoduanname;

    public String getStartnianyatime() {
        return startnianyatime;
    }

    public void setStartnianyatime(String startnianyatime) {
        this.startnianyatime = startnianyatime;
    }

    public String getYalujileixing() {
        return yalujileixing;
    }

    public void setYalujileixing(String yalujileixing) {
        this.yalujileixing = yalujileixing;
    }

    public String getYashibianshu() {
        return yashibianshu;
    }

    public void setYashibianshu(String yashibianshu) {
        this.yashibianshu = yashibianshu;
    }

    public String getJiaolunyashibianshu() {
        return jiaolunyashibianshu;
    }

    public void setJiaolunyashibianshu(String jiaolunyashibianshu) {
        this.jiaolunyashibianshu = jiaolunyashibianshu;
    }

    public String getGanglunyashibianshu() {
        return ganglunyashibianshu;
    }

    public void setGanglunyashibianshu(String ganglunyashibianshu) {
        this.ganglunyashibianshu = ganglunyashibianshu;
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

    public String getJiaolunyashisudu() {
        return jiaolunyashisudu;
    }

    public void setJiaolunyashisudu(String jiaolunyashisudu) {
        this.jiaolunyashisudu = jiaolunyashisudu;
    }

    public String getZhuanghao() {
        return zhuanghao;
    }

    public void setZhuanghao(String zhuanghao) {
        this.zhuanghao = zhuanghao;
    }

    public String getJiaolunchushiyashiwendu() {
        return jiaolunchushiyashiwendu;
    }

    public void setJiaolunchushiyashiwendu(String jiaolunchushiyashiwendu) {
        this.jiaolunchushiyashiwendu = jiaolunchushiyashiwendu;
    }

    public String getGanglunchushiyashiwendu() {
        return ganglunchushiyashiwendu;
    }

    public void setGanglunchushiyashiwendu(String ganglunchushiyashiwendu) {
        this.ganglunchushiyashiwendu = ganglunchushiyashiwendu;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public void setBiaoduanid(String biaoduanid) {
        this.biaoduanid = biaoduanid;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    public String getMubiaobianshu() {
        return mubiaobianshu;
    }

    public void setMubiaobianshu(String mubiaobianshu) {
        this.mubiaobianshu = mubiaobianshu;
    }

    public String getGanglunyashisudu() {
        return ganglunyashisudu;
    }

    public void setGanglunyashisudu(String ganglunyashisudu) {
        this.ganglunyashisudu = ganglunyashisudu;
    }

    /**
     * Returns null rather than a name, so any base-class logic that reads this name gets null for
     * this bean.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
