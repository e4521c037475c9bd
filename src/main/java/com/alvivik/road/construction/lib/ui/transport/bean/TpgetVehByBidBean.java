/*
 * Carries one record of scalar string fields together with a nianyaxinxi list of entry objects
 * describing individual readings. All members are plain getters and setters with no logic, so data
 * flows in through setters and out through getters unchanged. Inside the entries, a few values are
 * typed double while the rest stay strings, so readers get some numbers directly and must parse
 * the others. The getObjectName override returns null, as in TanpuRealBean.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * Has only the implicit constructor. Its twelve String fields and its list start as null and are
 * never given defaults here.
 */
public class TpgetVehByBidBean extends BaseBean {

    /**
     * The outer zhuanghao is a String, while NianyaxinxiBean.zhuanghao is a double. Comparing this
     * value against the entries therefore means parsing this one first and handling null or
     * non-numeric text.
     */
    private String zhuanghao;
    private String tanpusudu;
    private String tanpuwendu;
    /**
     * The max and min values are held as separate strings, with no check that a min does not
     * exceed its max. For example, nianyasuduminStr could hold a larger number than
     * nianyasudumaxStr and nothing here would notice.
     */
    private String nianyasudumaxStr;
    private String nianyawendumaxStr;
    private String chushinianyawendu;
    private String nianyawenduminStr;
    private String nianyasuduminStr;
    private String shigongcailiao;
    /**
     * ganglunshuliang, jiaolunshuliang and tanpujinum share names with TanpuRealBean fields but
     * are separate copies in a separate object, and nothing keeps the two beans in step.
     */
    private String ganglunshuliang;
    private String jiaolunshuliang;
    private String tanpujinum;
    /**
     * Holds the entry list, which is null until setNianyaxinxi is called.
     */
    private List<NianyaxinxiBean> nianyaxinxi;

    public String getZhuanghao() {
        return zhuanghao;
    }

    public void setZhuanghao(String zhuanghao) {
        this.zhuanghao = zhuanghao;
    }

    public String getTanpusudu() {
        return tanpusudu;
    }

    public void setTanpusudu(String tanpusudu) {
        this.tanpusudu = tanpusudu;
    }

    public String getTanpuwendu() {
        return tanpuwendu;
    }

    public void setTanpuwendu(String tanpuwendu) {
        this.tanpuwendu = tanpuwendu;
    }

    public String getNianyasudumaxStr() {
        return nianyasudumaxStr;
    }

    public void setNianyasudumaxStr(String nianyasudumaxStr) {
        this.nianyasudumaxStr = nianyasudumaxStr;
    }

    public String getNianyawendumaxStr() {
        return nianyawendumaxStr;
    }

    public void setNianyawendumaxStr(String nianyawendumaxStr) {
        this.nianyawendumaxStr = nianyawendumaxStr;
    }

    public String getChushinianyawendu() {
        return chushinianyawendu;
    }

    public void setChushinianyawendu(String chushinianyawendu) {
        this.chushinianyawendu = chushinianyawendu;
    }

    public String getNianyawenduminStr() {
        return nianyawenduminStr;
    }

    public void setNianyawenduminStr(String nianyawenduminStr) {
        this.nianyawenduminStr = nianyawenduminStr;
    }

    public String getNianyasuduminStr() {
        return nianyasuduminStr;
    }

    public void setNianyasuduminStr(String nianyasuduminStr) {
        this.nianyasuduminStr = nianyasuduminStr;
    }

    public String getShigongcailiao() {
        return shigongcailiao;
    }

    public void setShigongcailiao(String shigongcailiao) {
        this.shigongcailiao = shigongcailiao;
    }

    public String getGanglunshuliang() {
        return ganglunshuliang;
    }

    public void setGanglunshuliang(String ganglunshuliang) {
        this.ganglunshuliang = ganglunshuliang;
    }

    public String getJiaolunshuliang() {
        return jiaolunshuliang;
    }

    public void setJiaolunshuliang(String jiaolunshuliang) {
        this.jiaolunshuliang = jiaolunshuliang;
    }

    public String getTanpujinum() {
        return tanpujinum;
    }

    public void setTanpujinum(String tanpujinum) {
        this.tanpujinum = tanpujinum;
    }

    /**
     * Returns the held list reference directly, so callers share it and can mutate this bean's
     * entries through it.
     */
    public List<NianyaxinxiBean> getNianyaxinxi() {
        return nianyaxinxi;
    }

    /**
     * Stores the reference passed in without copying it or checking for null.
     */
    public void setNianyaxinxi(List<NianyaxinxiBean> nianyaxinxi) {
        this.nianyaxinxi = nianyaxinxi;
    }


    /**
     * Returns null, so no object name is available from this bean.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * A static nested entry type. Unlike YalujilistBean, it does not implement IPickerViewData, so
     * a list of these cannot be given to the picker as is.
     */
    public static class NianyaxinxiBean {

        private String id;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String delFlag;
        private String remark;
        private String projectid;
        private String biaoduanid;
        private String projectname;
        private String biaoduanname;
        /**
         * A primitive double. If it is never set, it reads 0.0, which cannot be told apart from a
         * real zero value. zhuanghaostr is a separate string and is not derived from this field.
         */
        private double zhuanghao;
        private String zhuanghaostr;
        private String yalujiid;
        private String yalujileixing;
        private String currenttimestr;
        /**
         * The coordinates here are named gdlng and gdlat, where YalujilistBean uses lng and lat.
         * Code mapping between the two entry types must pair these fields by hand, and must parse
         * both strings before using them as numbers.
         */
        private String gdlng;
        private String gdlat;
        private String wendu;
        private String wendu1;
        private String wendu1str;
        /**
         * Among the numbered readings, only wendu2 is a double; wendu1 and wendu3 to wendu5 stay
         * strings. Code that treats the five alike must parse four of them and read this one
         * directly, and an unset wendu2 reads as 0.0.
         */
        private double wendu2;
        private String wendu2str;
        private String wendu3;
        private String wendu3str;
        private String wendu4;
        private String wendu4str;
        private String wendu5;
        private String wendu5str;
        private String wendustr;
        /**
         * A double that defaults to 0.0 when unset. sudustr is kept separately and does not follow
         * changes to this field.
         */
        private double sudu;
        private String sudustr;
        private String zhendong;
        private String jiegoucheng;
        private String cailiaoleixing;
        private String distance;
        /**
         * A primitive boolean that is false unless set, so "never set" and "set to false" look the
         * same.
         */
        private boolean isworking;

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

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getProjectid() {
            return projectid;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public String getBiaoduanid() {
            return biaoduanid;
        }

        public void setBiaoduanid(String biaoduanid) {
            this.biaoduanid = biaoduanid;
        }

        public String getProjectname() {
            return projectname;
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public String getBiaoduanname() {
            return biaoduanname;
        }

        public void setBiaoduanname(String biaoduanname) {
            this.biaoduanname = biaoduanname;
        }

        /**
         * Returns the primitive value, which is never null, so a missing value shows up as 0.0
         * rather than causing a failure.
         */
        public double getZhuanghao() {
            return zhuanghao;
        }

        public void setZhuanghao(double zhuanghao) {
            this.zhuanghao = zhuanghao;
        }

        public String getZhuanghaostr() {
            return zhuanghaostr;
        }

        public void setZhuanghaostr(String zhuanghaostr) {
            this.zhuanghaostr = zhuanghaostr;
        }

        public String getYalujiid() {
            return yalujiid;
        }

        public void setYalujiid(String yalujiid) {
            this.yalujiid = yalujiid;
        }

        public String getYalujileixing() {
            return yalujileixing;
        }

        public void setYalujileixing(String yalujileixing) {
            this.yalujileixing = yalujileixing;
        }

        public String getCurrenttimestr() {
            return currenttimestr;
        }

        public void setCurrenttimestr(String currenttimestr) {
            this.currenttimestr = currenttimestr;
        }

        public String getGdlng() {
            return gdlng;
        }

        public void setGdlng(String gdlng) {
            this.gdlng = gdlng;
        }

        public String getGdlat() {
            return gdlat;
        }

        public void setGdlat(String gdlat) {
            this.gdlat = gdlat;
        }

        public String getWendu() {
            return wendu;
        }

        public void setWendu(String wendu) {
            this.wendu = wendu;
        }

        public String getWendustr() {
            return wendustr;
        }

        public void setWendustr(String wendustr) {
            this.wendustr = wendustr;
        }

        public String getWendu1() {
            return wendu1;
        }

        public void setWendu1(String wendu1) {
            this.wendu1 = wendu1;
        }

        public String getWendu1str() {
            return wendu1str;
        }

        public void setWendu1str(String wendu1str) {
            this.wendu1str = wendu1str;
        }

        /**
         * Returns a double, unlike the String getters for the other numbered readings, so callers
         * cannot read all five wendu values through one common type.
         */
        public double getWendu2() {
            return wendu2;
        }

        public void setWendu2(double wendu2) {
            this.wendu2 = wendu2;
        }

        public String getWendu2str() {
            return wendu2str;
        }

        public void setWendu2str(String wendu2str) {
            this.wendu2str = wendu2str;
        }

        public String getWendu3() {
            return wendu3;
        }

        public void setWendu3(String wendu3) {
            this.wendu3 = wendu3;
        }

        public String getWendu3str() {
            return wendu3str;
        }

        public void setWendu3str(String wendu3str) {
            this.wendu3str = wendu3str;
        }

        public String getWendu4() {
            return wendu4;
        }

        public void setWendu4(String wendu4) {
            this.wendu4 = wendu4;
        }

        public String getWendu4str() {
            return wendu4str;
        }

        public void setWendu4str(String wendu4str) {
            this.wendu4str = wendu4str;
        }

        public String getWendu5() {
            return wendu5;
        }

        public void setWendu5(String wendu5) {
            this.wendu5 = wendu5;
        }

        public String getWendu5str() {
            return wendu5str;
        }

        public void setWendu5str(String wendu5str) {
            this.wendu5str = wendu5str;
        }

        /**
         * Returns the raw double; it is not rounded or formatted to match sudustr.
         */
        public double getSudu() {
            return sudu;
        }

        public void setSudu(double sudu) {
            this.sudu = sudu;
        }

        public String getSudustr() {
            return sudustr;
        }

        public void setSudustr(String sudustr) {
            this.sudustr = sudustr;
        }

        public String getZhendong() {
            return zhendong;
        }

        public void setZhendong(String zhendong) {
            this.zhendong = zhendong;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Uses the same isIsworking naming as YalujilistBean, which exposes a property called
         * isworking under JavaBeans rules.
         */
        public boolean isIsworking() {
            return isworking;
        }

        public void setIsworking(boolean isworking) {
            this.isworking = isworking;
        }
    }
}
