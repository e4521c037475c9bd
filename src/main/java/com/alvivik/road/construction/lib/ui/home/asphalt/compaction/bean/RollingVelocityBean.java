/*
 * Holds one compaction speed record, with all values as Strings and plain accessors. It extends
 * BaseBean and returns null from getObjectName; fields that are never set stay null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean;

import com.alvivik.baselib.base.BaseBean;

public class RollingVelocityBean extends BaseBean {
    /**
     * sudu sits beside ganglunyashisudu and jiaolunyashisudu. Nothing here derives one from the
     * others, so each holds only what was set, and a speed such as "3.2" must be parsed before
     * use.
     */
    private String sudu;//碾压辊轮速度
    private String currenttime;
    private String ganglunyashisudu;
    private String jiaolunyashisudu;
    private String zhuanghao;
    /**
     * startnianyatime and currenttime are free text with no format checked here.
     */
    private String startnianyatime;
    private String yalujileixing;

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

    public String getSudu() {
        return sudu;
    }

    public void setSudu(String sudu) {
        this.sudu = sudu;
    }

    public String getCurrenttime() {
        return currenttime;
    }

    public void setCurrenttime(String currenttime) {
        this.currenttime = currenttime;
    }

    public String getGanglunyashisudu() {
        return ganglunyashisudu;
    }

    public void setGanglunyashisudu(String ganglunyashisudu) {
        this.ganglunyashisudu = ganglunyashisudu;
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

    /**
     * Returns null instead of a name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
