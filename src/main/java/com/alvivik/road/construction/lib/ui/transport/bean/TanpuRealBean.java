/*
 * Holds one record made of string fields, with a nested list of YalujilistBean entries that are
 * each a flat set of strings plus one boolean. Every member is a plain getter or setter over its
 * own field, with no validation, parsing or derived values, so callers may set and read fields in
 * any order. The nested class implements IPickerViewData from the contrarywind picker library, so
 * a list of entries can be handed to a picker that labels each one by its yalujileixing value. The
 * getObjectName override required by BaseBean returns null.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, and none of its twenty-two String fields or its
 * list is final, so each starts as null until a setter assigns it.
 */
public class TanpuRealBean extends BaseBean {

    /**
     * Values such as createTime and updateTime are kept as raw strings. Nothing here parses or
     * formats them, so any date handling, and its failures, belongs to the caller.
     */
    private String id;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String delFlag;
    private String remark;
    private String jiegoucheng;
    private String cailiaoleixing;
    private String biaoduanid;
    private String biaoduanname;
    private String projectname;
    private String avgnianyasudustr;
    private String chushiyashiwendustr;
    /**
     * chushiyashiwendu and chushiyashiwendustr are separate fields with separate setters. Nothing
     * links them, so changing one leaves the other as it was, and a caller that changes either
     * must update both itself.
     */
    private String chushiyashiwendu;
    private String nianyachangdustr;
    /**
     * ganglunshuliang, jiaolunshuliang and tanpujinum are strings, not ints. A caller doing
     * arithmetic on them must parse them and handle null, empty or non-numeric text; for example,
     * Integer.parseInt on "abc" throws NumberFormatException.
     */
    private String ganglunshuliang;
    private String jiaolunshuliang;
    private String tanpujinum;
    /**
     * The three alert fields are independent strings. totalAlert is not computed from tanpuAlert
     * and yashiAlert here, so any relation among them depends on whoever sets them.
     */
    private String totalAlert;
    private String tanpuAlert;
    private String yashiAlert;
    /**
     * Stays null until setYalujilist runs, so an absent list and an empty one are told apart only
     * by checking for null versus size zero.
     */
    private List<YalujilistBean> yalujilist;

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

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getAvgnianyasudustr() {
        return avgnianyasudustr;
    }

    public void setAvgnianyasudustr(String avgnianyasudustr) {
        this.avgnianyasudustr = avgnianyasudustr;
    }

    public String getChushiyashiwendustr() {
        return chushiyashiwendustr;
    }

    public void setChushiyashiwendustr(String chushiyashiwendustr) {
        this.chushiyashiwendustr = chushiyashiwendustr;
    }

    public String getChushiyashiwendu() {
        return chushiyashiwendu;
    }

    public void setChushiyashiwendu(String chushiyashiwendu) {
        this.chushiyashiwendu = chushiyashiwendu;
    }

    public String getNianyachangdustr() {
        return nianyachangdustr;
    }

    public void setNianyachangdustr(String nianyachangdustr) {
        this.nianyachangdustr = nianyachangdustr;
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

    public String getTotalAlert() {
        return totalAlert;
    }

    public void setTotalAlert(String totalAlert) {
        this.totalAlert = totalAlert;
    }

    public String getTanpuAlert() {
        return tanpuAlert;
    }

    public void setTanpuAlert(String tanpuAlert) {
        this.tanpuAlert = tanpuAlert;
    }

    public String getYashiAlert() {
        return yashiAlert;
    }

    public void setYashiAlert(String yashiAlert) {
        this.yashiAlert = yashiAlert;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's contents. It may return null.
     */
    public List<YalujilistBean> getYalujilist() {
        return yalujilist;
    }

    /**
     * Keeps the caller's list reference as given, with no copy or null check, so later changes the
     * caller makes to that list show up through getYalujilist.
     */
    public void setYalujilist(List<YalujilistBean> yalujilist) {
        this.yalujilist = yalujilist;
    }


    /**
     * Returns null rather than a name, so any caller that reads the object name of this type gets
     * null.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * One entry of yalujilist. Because it is static nested, it holds no reference to an outer
     * TanpuRealBean and can be created on its own. Its fields overlap the outer ones (biaoduanid,
     * jiegoucheng, cailiaoleixing, projectname) but are stored separately, so the two levels can
     * disagree.
     */
    public static class YalujilistBean implements IPickerViewData {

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
         * zhuanghao and zhuanghaostr are both strings here, whereas
         * TpgetVehByBidBean.NianyaxinxiBean types zhuanghao as double. Code converting between the
         * two entry types must parse this value.
         */
        private String zhuanghao;
        private String zhuanghaostr;
        private String yalujiid;
        private String yalujileixing;
        private String currenttimestr;
        /**
         * Coordinates are strings, so a caller placing a point must parse both lng and lat.
         * Double.parseDouble throws on a null or non-numeric value.
         */
        private String lng;
        private String lat;
        /**
         * wendu and wendustr, plus the five numbered pairs wendu1 to wendu5 each with its str
         * twin, make twelve independent strings. No accessor derives one from another.
         */
        private String wendu;
        private String wendu1;
        private String wendu1str;
        private String wendu2;
        private String wendu2str;
        private String wendu3;
        private String wendu3str;
        private String wendu4;
        private String wendu4str;
        private String wendu5;
        private String wendu5str;
        private String wendustr;
        private String sudu;
        private String sudustr;
        private String zhendong;
        private String jiegoucheng;
        private String cailiaoleixing;
        private String distance;
        /**
         * This is a primitive, so it defaults to false, and an entry whose flag was never set
         * looks the same as one explicitly set to false.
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

        public String getZhuanghao() {
            return zhuanghao;
        }

        public void setZhuanghao(String zhuanghao) {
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

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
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

        public String getWendu2() {
            return wendu2;
        }

        public void setWendu2(String wendu2) {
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

        public String getSudu() {
            return sudu;
        }

        public void setSudu(String sudu) {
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
         * The getter is named isIsworking over the field isworking. Under JavaBeans naming, the
         * property this getter exposes is isworking.
         */
        public boolean isIsworking() {
            return isworking;
        }

        public void setIsworking(boolean isworking) {
            this.isworking = isworking;
        }

        /**
         * Supplies the label the picker shows for this entry, which is the stored yalujileixing
         * value. An entry with a null yalujileixing yields null, and two entries with the same
         * yalujileixing get identical labels.
         */
        @Override
        public String getPickerViewText() {
            return yalujileixing;
        }
    }
}
