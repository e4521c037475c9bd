/*
 * Holds one record's values as plain fields, each with a direct getter and setter, and no logic
 * links one field to another. Values arrive only through setters and leave unchanged through
 * getters. Nothing is parsed, checked or derived, so numeric-looking limits, counts and
 * coordinates stay as text and callers must convert them. Beyond storage, getPickerViewText gives
 * the picker library this record's shebeiname as its label, and getObjectName returns null. There
 * are no static fields, so instances share no state, and setters may be called in any order.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class ShebeiBean extends BaseBean implements IPickerViewData {
    /**
     * id and shebeiid are separate fields with separate accessors. Setting one never changes the
     * other, so code that needs both must set both.
     */
    private String id;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * This is the only boolean among the record fields. Following the JavaBeans form for booleans,
     * its getter is isDelFlag rather than getDelFlag. Being primitive, it cannot be null: an unset
     * value reads as false.
     */
    private boolean delFlag;
    private String remark;

    /**
     * shebeiname is also what getPickerViewText returns, so changing it changes the label this
     * record shows in a picker.
     */
    private String shebeiid;
    private String shebeiname;
    private String jiegoucheng;
    private String shuiwenleixing;
    /**
     * lng and lat are kept as text, so no range check or numeric precision applies here. "116.4"
     * and "116.40" are different strings, and any conversion to a number happens in the caller.
     */
    private String lng;
    private String lat;
    private String projectid;
    private String biaoduanname;

    /**
     * Although it holds a count, guliaonumber is a String. A stored "3" must be parsed by the
     * caller, and nothing here checks that the text is numeric at all.
     */
    private String guliaonumber;  //各类一级设备骨料的最大个数
    private String fenliaonumber; //最大分料仓个数
    private String guliao1type; //一级设备骨料1种类
    private String guliao2type;
    private String guliao3type;
    private String guliao4type;
    private String guliao5type;
    private String fenliaotype;
    private String waijiajitype; //外加剂类型
    private String note;
    /**
     * flag is a String rather than a boolean, so the meaning of its values is set entirely by
     * callers. It starts as null.
     */
    private String flag; //是否上传
    private String ownerid;
    /**
     * createtime, all lowercase, is a different field from createTime above, with its own
     * getCreatetime and setCreatetime. Writing one leaves the other untouched, so callers must
     * pick the right one by exact case.
     */
    private String createtime; //设备创建时间
    private String sn; //设备编号
    /**
     * sentFlag is an int starting at 0, and sentFlagString is an independent String starting at
     * null. setSentFlag(1) does not update sentFlagString, and neither accessor reads the other
     * field.
     */
    private int sentFlag; //是否是接收过来的
    private String sentFlagString; //是否是接收过来的

    /**
     * The fields from here through shuibiliUplimit form groups. guliao1 to guliao5, shuini,
     * fenliao and waijiaji each have a Downlimit, Lilunzhi and Uplimit, giving 8 × 3 = 24 fields,
     * and shuibili adds two more for 26 in total. No ordering between a group's values is checked,
     * and as Strings they would not compare numerically anyway, since "10" sorts before "9" under
     * String.compareTo.
     */
    private String guliao1biliDownlimit; //骨料各分料仓对应的比例值列表
    private String guliao1biliLilunzhi;
    private String guliao1biliUplimit;
    private String guliao2biliDownlimit;
    private String guliao2biliLilunzhi;
    private String guliao2biliUplimit;
    private String guliao3biliDownlimit;
    private String guliao3biliLilunzhi;
    private String guliao3biliUplimit;
    private String guliao4biliDownlimit;
    private String guliao4biliLilunzhi;
    private String guliao4biliUplimit;
    private String guliao5biliDownlimit;
    private String guliao5biliLilunzhi;
    private String guliao5biliUplimit;
    private String shuinibiliDownlimit;
    private String shuinibiliLilunzhi;
    private String shuinibiliUplimit;
    private String fenliaobiliDownlimit;
    private String fenliaobiliLilunzhi;
    private String fenliaobiliUplimit;
    private String waijiajibiliDownlimit;
    private String waijiajibiliLilunzhi;
    private String waijiajibiliUplimit;
    /**
     * shuibili is the one group in this block with no Lilunzhi field or accessor. Code that walks
     * every group expecting three values must treat it separately.
     */
    private String shuibiliDownlimit;
    private String shuibiliUplimit;

    /**
     * Eight prefixes (d0075, d06, d236, d475, d95, d19, d265 and d315) each carry the same nine
     * fields: Downlimit, ShigongUplimit, ShigongDownlimit, Uplimit and Guliao1 to Guliao5, which
     * makes 8 × 9 = 72 fields here. A further prefix would need its nine fields, a matching Design
     * field below and twenty accessors to keep the pattern.
     */
    private String d0075Downlimit;
    private String d0075ShigongUplimit;
    private String d0075ShigongDownlimit;
    private String d0075Uplimit;
    private String d0075Guliao1;
    private String d0075Guliao2;
    private String d0075Guliao3;
    private String d0075Guliao4;
    private String d0075Guliao5;
    private String d06Downlimit;
    private String d06ShigongUplimit;
    private String d06ShigongDownlimit;
    private String d06Uplimit;
    private String d06Guliao1;
    private String d06Guliao2;
    private String d06Guliao3;
    private String d06Guliao4;
    private String d06Guliao5;
    private String d236Downlimit;
    private String d236ShigongUplimit;
    private String d236ShigongDownlimit;
    private String d236Uplimit;
    private String d236Guliao1;
    private String d236Guliao2;
    private String d236Guliao3;
    private String d236Guliao4;
    private String d236Guliao5;
    private String d475Downlimit;
    private String d475ShigongUplimit;
    private String d475ShigongDownlimit;
    private String d475Uplimit;
    private String d475Guliao1;
    private String d475Guliao2;
    private String d475Guliao3;
    private String d475Guliao4;
    private String d475Guliao5;
    private String d95Downlimit;
    private String d95ShigongUplimit;
    private String d95ShigongDownlimit;
    private String d95Uplimit;
    private String d95Guliao1;
    private String d95Guliao2;
    private String d95Guliao3;
    private String d95Guliao4;
    private String d95Guliao5;
    private String d19Downlimit;
    private String d19ShigongUplimit;
    private String d19ShigongDownlimit;
    private String d19Uplimit;
    private String d19Guliao1;
    private String d19Guliao2;
    private String d19Guliao3;
    private String d19Guliao4;
    private String d19Guliao5;
    private String d265Downlimit;
    private String d265ShigongUplimit;
    private String d265ShigongDownlimit;
    private String d265Uplimit;
    private String d265Guliao1;
    private String d265Guliao2;
    private String d265Guliao3;
    private String d265Guliao4;
    private String d265Guliao5;
    private String d315Downlimit;
    private String d315ShigongUplimit;
    private String d315ShigongDownlimit;
    private String d315Uplimit;
    private String d315Guliao1;
    private String d315Guliao2;
    private String d315Guliao3;
    private String d315Guliao4;
    private String d315Guliao5;
    /**
     * There is one Design field per prefix, listed in the same order as the groups above. They are
     * declared apart from their groups but use the same plain getter and setter pattern.
     */
    private String d0075Design;
    private String d06Design;
    private String d236Design;
    private String d475Design;
    private String d95Design;
    private String d19Design;
    private String d265Design;
    private String d315Design;

    /**
     * Every accessor from here on stores or returns the field reference as it is, with no null
     * check, trimming or conversion. A null passed to any String setter is kept and later returned
     * as null.
     */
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
     * A fresh instance returns false here, because the primitive field has no separate unset
     * state.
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

    /**
     * shebeiid is returned exactly as set and is not derived from id or sn.
     */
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

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    public String getShuiwenleixing() {
        return shuiwenleixing;
    }

    public void setShuiwenleixing(String shuiwenleixing) {
        this.shuiwenleixing = shuiwenleixing;
    }

    /**
     * These getters return raw text, or null if nothing was set. A caller that parses the value
     * with Double.parseDouble would then get a NullPointerException, or a NumberFormatException
     * for non-numeric text such as "".
     */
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

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    /**
     * The stored text comes back unchanged. For "3" the caller still gets the String "3" and needs
     * Integer.parseInt to use it as a number, which throws NumberFormatException on null or "".
     */
    public String getGuliaonumber() {
        return guliaonumber;
    }

    public void setGuliaonumber(String guliaonumber) {
        this.guliaonumber = guliaonumber;
    }

    public String getFenliaonumber() {
        return fenliaonumber;
    }

    public void setFenliaonumber(String fenliaonumber) {
        this.fenliaonumber = fenliaonumber;
    }

    /**
     * The 26 bili accessor pairs follow the same group order as their fields: three pairs per
     * group and two for shuibili. Each reads or writes exactly one field.
     */
    public String getGuliao1biliDownlimit() {
        return guliao1biliDownlimit;
    }

    public void setGuliao1biliDownlimit(String guliao1biliDownlimit) {
        this.guliao1biliDownlimit = guliao1biliDownlimit;
    }

    public String getGuliao1biliLilunzhi() {
        return guliao1biliLilunzhi;
    }

    public void setGuliao1biliLilunzhi(String guliao1biliLilunzhi) {
        this.guliao1biliLilunzhi = guliao1biliLilunzhi;
    }

    public String getGuliao1biliUplimit() {
        return guliao1biliUplimit;
    }

    public void setGuliao1biliUplimit(String guliao1biliUplimit) {
        this.guliao1biliUplimit = guliao1biliUplimit;
    }

    public String getGuliao2biliDownlimit() {
        return guliao2biliDownlimit;
    }

    public void setGuliao2biliDownlimit(String guliao2biliDownlimit) {
        this.guliao2biliDownlimit = guliao2biliDownlimit;
    }

    public String getGuliao2biliLilunzhi() {
        return guliao2biliLilunzhi;
    }

    public void setGuliao2biliLilunzhi(String guliao2biliLilunzhi) {
        this.guliao2biliLilunzhi = guliao2biliLilunzhi;
    }

    public String getGuliao2biliUplimit() {
        return guliao2biliUplimit;
    }

    public void setGuliao2biliUplimit(String guliao2biliUplimit) {
        this.guliao2biliUplimit = guliao2biliUplimit;
    }

    public String getGuliao3biliDownlimit() {
        return guliao3biliDownlimit;
    }

    public void setGuliao3biliDownlimit(String guliao3biliDownlimit) {
        this.guliao3biliDownlimit = guliao3biliDownlimit;
    }

    public String getGuliao3biliLilunzhi() {
        return guliao3biliLilunzhi;
    }

    public void setGuliao3biliLilunzhi(String guliao3biliLilunzhi) {
        this.guliao3biliLilunzhi = guliao3biliLilunzhi;
    }

    public String getGuliao3biliUplimit() {
        return guliao3biliUplimit;
    }

    public void setGuliao3biliUplimit(String guliao3biliUplimit) {
        this.guliao3biliUplimit = guliao3biliUplimit;
    }

    public String getGuliao4biliDownlimit() {
        return guliao4biliDownlimit;
    }

    public void setGuliao4biliDownlimit(String guliao4biliDownlimit) {
        this.guliao4biliDownlimit = guliao4biliDownlimit;
    }

    public String getGuliao4biliLilunzhi() {
        return guliao4biliLilunzhi;
    }

    public void setGuliao4biliLilunzhi(String guliao4biliLilunzhi) {
        this.guliao4biliLilunzhi = guliao4biliLilunzhi;
    }

    public String getGuliao4biliUplimit() {
        return guliao4biliUplimit;
    }

    public void setGuliao4biliUplimit(String guliao4biliUplimit) {
        this.guliao4biliUplimit = guliao4biliUplimit;
    }

    public String getGuliao5biliDownlimit() {
        return guliao5biliDownlimit;
    }

    public void setGuliao5biliDownlimit(String guliao5biliDownlimit) {
        this.guliao5biliDownlimit = guliao5biliDownlimit;
    }

    public String getGuliao5biliLilunzhi() {
        return guliao5biliLilunzhi;
    }

    public void setGuliao5biliLilunzhi(String guliao5biliLilunzhi) {
        this.guliao5biliLilunzhi = guliao5biliLilunzhi;
    }

    public String getGuliao5biliUplimit() {
        return guliao5biliUplimit;
    }

    public void setGuliao5biliUplimit(String guliao5biliUplimit) {
        this.guliao5biliUplimit = guliao5biliUplimit;
    }

    public String getShuinibiliDownlimit() {
        return shuinibiliDownlimit;
    }

    public void setShuinibiliDownlimit(String shuinibiliDownlimit) {
        this.shuinibiliDownlimit = shuinibiliDownlimit;
    }

    public String getShuinibiliLilunzhi() {
        return shuinibiliLilunzhi;
    }

    public void setShuinibiliLilunzhi(String shuinibiliLilunzhi) {
        this.shuinibiliLilunzhi = shuinibiliLilunzhi;
    }

    public String getShuinibiliUplimit() {
        return shuinibiliUplimit;
    }

    public void setShuinibiliUplimit(String shuinibiliUplimit) {
        this.shuinibiliUplimit = shuinibiliUplimit;
    }

    public String getFenliaobiliDownlimit() {
        return fenliaobiliDownlimit;
    }

    public void setFenliaobiliDownlimit(String fenliaobiliDownlimit) {
        this.fenliaobiliDownlimit = fenliaobiliDownlimit;
    }

    public String getFenliaobiliLilunzhi() {
        return fenliaobiliLilunzhi;
    }

    public void setFenliaobiliLilunzhi(String fenliaobiliLilunzhi) {
        this.fenliaobiliLilunzhi = fenliaobiliLilunzhi;
    }

    public String getFenliaobiliUplimit() {
        return fenliaobiliUplimit;
    }

    public void setFenliaobiliUplimit(String fenliaobiliUplimit) {
        this.fenliaobiliUplimit = fenliaobiliUplimit;
    }

    public String getWaijiajibiliDownlimit() {
        return waijiajibiliDownlimit;
    }

    public void setWaijiajibiliDownlimit(String waijiajibiliDownlimit) {
        this.waijiajibiliDownlimit = waijiajibiliDownlimit;
    }

    public String getWaijiajibiliLilunzhi() {
        return waijiajibiliLilunzhi;
    }

    public void setWaijiajibiliLilunzhi(String waijiajibiliLilunzhi) {
        this.waijiajibiliLilunzhi = waijiajibiliLilunzhi;
    }

    public String getWaijiajibiliUplimit() {
        return waijiajibiliUplimit;
    }

    public void setWaijiajibiliUplimit(String waijiajibiliUplimit) {
        this.waijiajibiliUplimit = waijiajibiliUplimit;
    }

    /**
     * Only these two shuibili accessor pairs exist, matching the group's two fields. There is no
     * getShuibiliLilunzhi.
     */
    public String getShuibiliDownlimit() {
        return shuibiliDownlimit;
    }

    public void setShuibiliDownlimit(String shuibiliDownlimit) {
        this.shuibiliDownlimit = shuibiliDownlimit;
    }

    public String getShuibiliUplimit() {
        return shuibiliUplimit;
    }

    public void setShuibiliUplimit(String shuibiliUplimit) {
        this.shuibiliUplimit = shuibiliUplimit;
    }

    /**
     * For d0075 and most later prefixes, the accessors run in the order Downlimit,
     * ShigongDownlimit, Uplimit, ShigongUplimit, which differs from the field order. d06 follows
     * field order. The order changes nothing about behavior, but matters when scanning for a
     * missing pair.
     */
    public String getD0075Downlimit() {
        return d0075Downlimit;
    }

    public void setD0075Downlimit(String d0075Downlimit) {
        this.d0075Downlimit = d0075Downlimit;
    }

    public String getD0075ShigongDownlimit() {
        return d0075ShigongDownlimit;
    }

    public void setD0075ShigongDownlimit(String d0075ShigongDownlimit) {
        this.d0075ShigongDownlimit = d0075ShigongDownlimit;
    }

    public String getD0075Uplimit() {
        return d0075Uplimit;
    }

    public void setD0075Uplimit(String d0075Uplimit) {
        this.d0075Uplimit = d0075Uplimit;
    }

    public String getD0075ShigongUplimit() {
        return d0075ShigongUplimit;
    }

    public void setD0075ShigongUplimit(String d0075ShigongUplimit) {
        this.d0075ShigongUplimit = d0075ShigongUplimit;
    }

    /**
     * The 1 to 5 numbering here matches the numbering of the guliaoNtype and guliaoNbili fields,
     * yet nothing in this class ties them together. Each value is read and written on its own.
     */
    public String getD0075Guliao1() {
        return d0075Guliao1;
    }

    public void setD0075Guliao1(String d0075Guliao1) {
        this.d0075Guliao1 = d0075Guliao1;
    }

    public String getD0075Guliao2() {
        return d0075Guliao2;
    }

    public void setD0075Guliao2(String d0075Guliao2) {
        this.d0075Guliao2 = d0075Guliao2;
    }

    public String getD0075Guliao3() {
        return d0075Guliao3;
    }

    public void setD0075Guliao3(String d0075Guliao3) {
        this.d0075Guliao3 = d0075Guliao3;
    }

    public String getD0075Guliao4() {
        return d0075Guliao4;
    }

    public void setD0075Guliao4(String d0075Guliao4) {
        this.d0075Guliao4 = d0075Guliao4;
    }

    public String getD0075Guliao5() {
        return d0075Guliao5;
    }

    public void setD0075Guliao5(String d0075Guliao5) {
        this.d0075Guliao5 = d0075Guliao5;
    }

    /**
     * The d06 group repeats the same nine-pair pattern. As elsewhere, no value is checked against
     * the prefix's Downlimit or Uplimit.
     */
    public String getD06Downlimit() {
        return d06Downlimit;
    }

    public void setD06Downlimit(String d06Downlimit) {
        this.d06Downlimit = d06Downlimit;
    }

    public String getD06ShigongUplimit() {
        return d06ShigongUplimit;
    }

    public void setD06ShigongUplimit(String d06ShigongUplimit) {
        this.d06ShigongUplimit = d06ShigongUplimit;
    }

    public String getD06ShigongDownlimit() {
        return d06ShigongDownlimit;
    }

    public void setD06ShigongDownlimit(String d06ShigongDownlimit) {
        this.d06ShigongDownlimit = d06ShigongDownlimit;
    }

    public String getD06Uplimit() {
        return d06Uplimit;
    }

    public void setD06Uplimit(String d06Uplimit) {
        this.d06Uplimit = d06Uplimit;
    }

    public String getD06Guliao1() {
        return d06Guliao1;
    }

    public void setD06Guliao1(String d06Guliao1) {
        this.d06Guliao1 = d06Guliao1;
    }

    public String getD06Guliao2() {
        return d06Guliao2;
    }

    public void setD06Guliao2(String d06Guliao2) {
        this.d06Guliao2 = d06Guliao2;
    }

    public String getD06Guliao3() {
        return d06Guliao3;
    }

    public void setD06Guliao3(String d06Guliao3) {
        this.d06Guliao3 = d06Guliao3;
    }

    public String getD06Guliao4() {
        return d06Guliao4;
    }

    public void setD06Guliao4(String d06Guliao4) {
        this.d06Guliao4 = d06Guliao4;
    }

    public String getD06Guliao5() {
        return d06Guliao5;
    }

    public void setD06Guliao5(String d06Guliao5) {
        this.d06Guliao5 = d06Guliao5;
    }

    public String getD236Downlimit() {
        return d236Downlimit;
    }

    public void setD236Downlimit(String d236Downlimit) {
        this.d236Downlimit = d236Downlimit;
    }

    public String getD236ShigongDownlimit() {
        return d236ShigongDownlimit;
    }

    public void setD236ShigongDownlimit(String d236ShigongDownlimit) {
        this.d236ShigongDownlimit = d236ShigongDownlimit;
    }

    public String getD236Uplimit() {
        return d236Uplimit;
    }

    public void setD236Uplimit(String d236Uplimit) {
        this.d236Uplimit = d236Uplimit;
    }

    public String getD236ShigongUplimit() {
        return d236ShigongUplimit;
    }

    public void setD236ShigongUplimit(String d236ShigongUplimit) {
        this.d236ShigongUplimit = d236ShigongUplimit;
    }

    public String getD236Guliao1() {
        return d236Guliao1;
    }

    public void setD236Guliao1(String d236Guliao1) {
        this.d236Guliao1 = d236Guliao1;
    }

    public String getD236Guliao2() {
        return d236Guliao2;
    }

    public void setD236Guliao2(String d236Guliao2) {
        this.d236Guliao2 = d236Guliao2;
    }

    public String getD236Guliao3() {
        return d236Guliao3;
    }

    public void setD236Guliao3(String d236Guliao3) {
        this.d236Guliao3 = d236Guliao3;
    }

    public String getD236Guliao4() {
        return d236Guliao4;
    }

    public void setD236Guliao4(String d236Guliao4) {
        this.d236Guliao4 = d236Guliao4;
    }

    public String getD236Guliao5() {
        return d236Guliao5;
    }

    public void setD236Guliao5(String d236Guliao5) {
        this.d236Guliao5 = d236Guliao5;
    }

    public String getD475Downlimit() {
        return d475Downlimit;
    }

    public void setD475Downlimit(String d475Downlimit) {
        this.d475Downlimit = d475Downlimit;
    }

    public String getD475ShigongDownlimit() {
        return d475ShigongDownlimit;
    }

    public void setD475ShigongDownlimit(String d475ShigongDownlimit) {
        this.d475ShigongDownlimit = d475ShigongDownlimit;
    }

    public String getD475Uplimit() {
        return d475Uplimit;
    }

    public void setD475Uplimit(String d475Uplimit) {
        this.d475Uplimit = d475Uplimit;
    }

    public String getD475ShigongUplimit() {
        return d475ShigongUplimit;
    }

    public void setD475ShigongUplimit(String d475ShigongUplimit) {
        this.d475ShigongUplimit = d475ShigongUplimit;
    }

    public String getD475Guliao1() {
        return d475Guliao1;
    }

    public void setD475Guliao1(String d475Guliao1) {
        this.d475Guliao1 = d475Guliao1;
    }

    public String getD475Guliao2() {
        return d475Guliao2;
    }

    public void setD475Guliao2(String d475Guliao2) {
        this.d475Guliao2 = d475Guliao2;
    }

    public String getD475Guliao3() {
        return d475Guliao3;
    }

    public void setD475Guliao3(String d475Guliao3) {
        this.d475Guliao3 = d475Guliao3;
    }

    public String getD475Guliao4() {
        return d475Guliao4;
    }

    public void setD475Guliao4(String d475Guliao4) {
        this.d475Guliao4 = d475Guliao4;
    }

    public String getD475Guliao5() {
        return d475Guliao5;
    }

    public void setD475Guliao5(String d475Guliao5) {
        this.d475Guliao5 = d475Guliao5;
    }

    public String getD95Downlimit() {
        return d95Downlimit;
    }

    public void setD95Downlimit(String d95Downlimit) {
        this.d95Downlimit = d95Downlimit;
    }

    public String getD95ShigongDownlimit() {
        return d95ShigongDownlimit;
    }

    public void setD95ShigongDownlimit(String d95ShigongDownlimit) {
        this.d95ShigongDownlimit = d95ShigongDownlimit;
    }

    public String getD95Uplimit() {
        return d95Uplimit;
    }

    public void setD95Uplimit(String d95Uplimit) {
        this.d95Uplimit = d95Uplimit;
    }

    public String getD95ShigongUplimit() {
        return d95ShigongUplimit;
    }

    public void setD95ShigongUplimit(String d95ShigongUplimit) {
        this.d95ShigongUplimit = d95ShigongUplimit;
    }

    public String getD95Guliao1() {
        return d95Guliao1;
    }

    public void setD95Guliao1(String d95Guliao1) {
        this.d95Guliao1 = d95Guliao1;
    }

    public String getD95Guliao2() {
        return d95Guliao2;
    }

    public void setD95Guliao2(String d95Guliao2) {
        this.d95Guliao2 = d95Guliao2;
    }

    public String getD95Guliao3() {
        return d95Guliao3;
    }

    public void setD95Guliao3(String d95Guliao3) {
        this.d95Guliao3 = d95Guliao3;
    }

    public String getD95Guliao4() {
        return d95Guliao4;
    }

    public void setD95Guliao4(String d95Guliao4) {
        this.d95Guliao4 = d95Guliao4;
    }

    public String getD95Guliao5() {
        return d95Guliao5;
    }

    public void setD95Guliao5(String d95Guliao5) {
        this.d95Guliao5 = d95Guliao5;
    }

    public String getD19Downlimit() {
        return d19Downlimit;
    }

    public void setD19Downlimit(String d19Downlimit) {
        this.d19Downlimit = d19Downlimit;
    }

    public String getD19ShigongDownlimit() {
        return d19ShigongDownlimit;
    }

    public void setD19ShigongDownlimit(String d19ShigongDownlimit) {
        this.d19ShigongDownlimit = d19ShigongDownlimit;
    }

    public String getD19Uplimit() {
        return d19Uplimit;
    }

    public void setD19Uplimit(String d19Uplimit) {
        this.d19Uplimit = d19Uplimit;
    }

    public String getD19ShigongUplimit() {
        return d19ShigongUplimit;
    }

    public void setD19ShigongUplimit(String d19ShigongUplimit) {
        this.d19ShigongUplimit = d19ShigongUplimit;
    }

    public String getD19Guliao1() {
        return d19Guliao1;
    }

    public void setD19Guliao1(String d19Guliao1) {
        this.d19Guliao1 = d19Guliao1;
    }

    public String getD19Guliao2() {
        return d19Guliao2;
    }

    public void setD19Guliao2(String d19Guliao2) {
        this.d19Guliao2 = d19Guliao2;
    }

    public String getD19Guliao3() {
        return d19Guliao3;
    }

    public void setD19Guliao3(String d19Guliao3) {
        this.d19Guliao3 = d19Guliao3;
    }

    public String getD19Guliao4() {
        return d19Guliao4;
    }

    public void setD19Guliao4(String d19Guliao4) {
        this.d19Guliao4 = d19Guliao4;
    }

    public String getD19Guliao5() {
        return d19Guliao5;
    }

    public void setD19Guliao5(String d19Guliao5) {
        this.d19Guliao5 = d19Guliao5;
    }

    public String getD265Downlimit() {
        return d265Downlimit;
    }

    public void setD265Downlimit(String d265Downlimit) {
        this.d265Downlimit = d265Downlimit;
    }

    public String getD265ShigongDownlimit() {
        return d265ShigongDownlimit;
    }

    public void setD265ShigongDownlimit(String d265ShigongDownlimit) {
        this.d265ShigongDownlimit = d265ShigongDownlimit;
    }

    public String getD265Uplimit() {
        return d265Uplimit;
    }

    public void setD265Uplimit(String d265Uplimit) {
        this.d265Uplimit = d265Uplimit;
    }

    public String getD265ShigongUplimit() {
        return d265ShigongUplimit;
    }

    public void setD265ShigongUplimit(String d265ShigongUplimit) {
        this.d265ShigongUplimit = d265ShigongUplimit;
    }

    public String getD265Guliao1() {
        return d265Guliao1;
    }

    public void setD265Guliao1(String d265Guliao1) {
        this.d265Guliao1 = d265Guliao1;
    }

    public String getD265Guliao2() {
        return d265Guliao2;
    }

    public void setD265Guliao2(String d265Guliao2) {
        this.d265Guliao2 = d265Guliao2;
    }

    public String getD265Guliao3() {
        return d265Guliao3;
    }

    public void setD265Guliao3(String d265Guliao3) {
        this.d265Guliao3 = d265Guliao3;
    }

    public String getD265Guliao4() {
        return d265Guliao4;
    }

    public void setD265Guliao4(String d265Guliao4) {
        this.d265Guliao4 = d265Guliao4;
    }

    public String getD265Guliao5() {
        return d265Guliao5;
    }

    public void setD265Guliao5(String d265Guliao5) {
        this.d265Guliao5 = d265Guliao5;
    }

    public String getD315Downlimit() {
        return d315Downlimit;
    }

    public void setD315Downlimit(String d315Downlimit) {
        this.d315Downlimit = d315Downlimit;
    }

    public String getD315ShigongDownlimit() {
        return d315ShigongDownlimit;
    }

    public void setD315ShigongDownlimit(String d315ShigongDownlimit) {
        this.d315ShigongDownlimit = d315ShigongDownlimit;
    }

    public String getD315Uplimit() {
        return d315Uplimit;
    }

    public void setD315Uplimit(String d315Uplimit) {
        this.d315Uplimit = d315Uplimit;
    }

    public String getD315ShigongUplimit() {
        return d315ShigongUplimit;
    }

    public void setD315ShigongUplimit(String d315ShigongUplimit) {
        this.d315ShigongUplimit = d315ShigongUplimit;
    }

    public String getD315Guliao1() {
        return d315Guliao1;
    }

    public void setD315Guliao1(String d315Guliao1) {
        this.d315Guliao1 = d315Guliao1;
    }

    public String getD315Guliao2() {
        return d315Guliao2;
    }

    public void setD315Guliao2(String d315Guliao2) {
        this.d315Guliao2 = d315Guliao2;
    }

    public String getD315Guliao3() {
        return d315Guliao3;
    }

    public void setD315Guliao3(String d315Guliao3) {
        this.d315Guliao3 = d315Guliao3;
    }

    public String getD315Guliao4() {
        return d315Guliao4;
    }

    public void setD315Guliao4(String d315Guliao4) {
        this.d315Guliao4 = d315Guliao4;
    }

    public String getD315Guliao5() {
        return d315Guliao5;
    }

    public void setD315Guliao5(String d315Guliao5) {
        this.d315Guliao5 = d315Guliao5;
    }

    /**
     * Each Design getter returns only its own field. It is not computed from the prefix's limits
     * or Guliao values.
     */
    public String getD0075Design() {
        return d0075Design;
    }

    public void setD0075Design(String d0075Design) {
        this.d0075Design = d0075Design;
    }

    public String getD06Design() {
        return d06Design;
    }

    public void setD06Design(String d06Design) {
        this.d06Design = d06Design;
    }

    public String getD236Design() {
        return d236Design;
    }

    public void setD236Design(String d236Design) {
        this.d236Design = d236Design;
    }

    public String getD475Design() {
        return d475Design;
    }

    public void setD475Design(String d475Design) {
        this.d475Design = d475Design;
    }

    public String getD95Design() {
        return d95Design;
    }

    public void setD95Design(String d95Design) {
        this.d95Design = d95Design;
    }

    public String getD19Design() {
        return d19Design;
    }

    public void setD19Design(String d19Design) {
        this.d19Design = d19Design;
    }

    public String getD265Design() {
        return d265Design;
    }

    public void setD265Design(String d265Design) {
        this.d265Design = d265Design;
    }

    public String getD315Design() {
        return d315Design;
    }

    public void setD315Design(String d315Design) {
        this.d315Design = d315Design;
    }

    /**
     * The five guliaoNtype accessors, plus fenliaotype and waijiajitype, are plain named pairs
     * with no indexed or list access. A caller handling slot N must call the method named with
     * that number.
     */
    public String getGuliao1type() {
        return guliao1type;
    }

    public void setGuliao1type(String guliao1type) {
        this.guliao1type = guliao1type;
    }

    public String getGuliao2type() {
        return guliao2type;
    }

    public void setGuliao2type(String guliao2type) {
        this.guliao2type = guliao2type;
    }

    public String getGuliao3type() {
        return guliao3type;
    }

    public void setGuliao3type(String guliao3type) {
        this.guliao3type = guliao3type;
    }

    public String getGuliao4type() {
        return guliao4type;
    }

    public void setGuliao4type(String guliao4type) {
        this.guliao4type = guliao4type;
    }

    public String getGuliao5type() {
        return guliao5type;
    }

    public void setGuliao5type(String guliao5type) {
        this.guliao5type = guliao5type;
    }

    public String getFenliaotype() {
        return fenliaotype;
    }

    public void setFenliaotype(String fenliaotype) {
        this.fenliaotype = fenliaotype;
    }

    public String getWaijiajitype() {
        return waijiajitype;
    }

    public void setWaijiajitype(String waijiajitype) {
        this.waijiajitype = waijiajitype;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOwnerid() {
        return ownerid;
    }

    public void setOwnerid(String ownerid) {
        this.ownerid = ownerid;
    }

    /**
     * This reads the lowercase createtime field, not the createTime value returned by
     * getCreateTime.
     */
    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * This returns the primitive int, 0 if never set, and is not derived from sentFlagString.
     */
    public int getSentFlag() {
        return sentFlag;
    }

    public void setSentFlag(int sentFlag) {
        this.sentFlag = sentFlag;
    }

    //选择器中显示的文字
    @Override
    public String getPickerViewText() {
        // The picker calls this for the text of this item. It returns shebeiname exactly as
        // stored, so an unset name yields null and an empty name yields "".
        return shebeiname;
    }

    @Override
    public String getObjectName() {
        // This returns null on every call, since this class supplies no object name.
        return null;
    }

    /**
     * biaoduanname is independent of projectid: setting one never fills the other.
     */
    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    /**
     * This returns the flag text unchanged, or null until setFlag runs.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * This returns only the stored String and is never computed from sentFlag. After
     * setSentFlag(1) alone, it still returns null.
     */
    public String getSentFlagString() {
        return sentFlagString;
    }

    /**
     * Setting this text leaves the int sentFlag as it was, so callers that keep both must set
     * both.
     */
    public void setSentFlagString(String sentFlagString) {
        this.sentFlagString = sentFlagString;
    }
}
