/*
 * Holds one compaction temperature record, with all values as Strings and plain accessors. It
 * extends BaseBean and returns null from getObjectName; fields that are never set stay null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean;

import com.alvivik.baselib.base.BaseBean;

public class RollingTempBean extends BaseBean {
    private String yalujileixing;
    /**
     * The temperature is kept as text, so a value such as "135.5" must be parsed before any
     * numeric comparison.
     */
    private String wendu;//碾压温度
    private String currenttime;
    private String zhuanghao;
    /**
     * Both initial-temperature fields share one existing description but are stored and set
     * separately.
     */
    private String jiaolunchushiyashiwendu;//初始压实温度
    private String ganglunchushiyashiwendu;//初始压实温度
    /**
     * startnianyatime and currenttime are free text with no format checked here.
     */
    private String startnianyatime;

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

    public String getWendu() {
        return wendu;
    }

    public void setWendu(String wendu) {
        this.wendu = wendu;
    }

    public String getCurrenttime() {
        return currenttime;
    }

    public void setCurrenttime(String currenttime) {
        this.currenttime = currenttime;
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

    /**
     * Returns null instead of a name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
