/*
 * Holds one parent row of an expandable list. It has int type and shownum values, moudle and
 * moudlename strings, and the named string values and seven slots also found on ExpandChildBean,
 * apart from id. It also holds a list of ExpandChildBean children. No code here copies values
 * between the parent and its children, even though they share field names. The child list is kept
 * by reference, the ints default to 0, and every other field starts as null.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ExpandDataBean extends BaseBean {
    /**
     * type is a plain int that defaults to 0. No range is checked, so any value passed to setType
     * is kept.
     */
    private int type;

    public int getShownum() {
        return shownum;
    }

    public void setShownum(int shownum) {
        this.shownum = shownum;
    }

    /**
     * shownum likewise defaults to 0 and is stored exactly as given. Nothing here compares it with
     * the size of childList.
     */
    private int shownum;

    public String getMoudlename() {
        return moudlename;
    }

    public void setMoudlename(String moudlename) {
        this.moudlename = moudlename;
    }

    /**
     * moudlename is one of two module-related strings. It is stored apart from moudle, and setting
     * one leaves the other unchanged.
     */
    private String moudlename;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The object name reported for this type is null.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * moudle and sgmoudle are independent strings with plain accessors.
     */
    private String moudle;
    private String sgmoudle;

    public String getMoudle() {
        return moudle;
    }

    public void setMoudle(String moudle) {
        this.moudle = moudle;
    }

    public String getSgmoudle() {
        return sgmoudle;
    }

    public void setSgmoudle(String sgmoudle) {
        this.sgmoudle = sgmoudle;
    }

    public String getBhname() {
        return bhname;
    }

    public void setBhname(String bhname) {
        this.bhname = bhname;
    }

    public String getSgdate() {
        return sgdate;
    }

    public void setSgdate(String sgdate) {
        this.sgdate = sgdate;
    }

    public String getJgc() {
        return jgc;
    }

    public void setJgc(String jgc) {
        this.jgc = jgc;
    }

    public String getCltype() {
        return cltype;
    }

    public void setCltype(String cltype) {
        this.cltype = cltype;
    }

    public String getTplc() {
        return tplc;
    }

    public void setTplc(String tplc) {
        this.tplc = tplc;
    }

    public String getZhpf() {
        return zhpf;
    }

    public void setZhpf(String zhpf) {
        this.zhpf = zhpf;
    }

    public String getYjzb() {
        return yjzb;
    }

    public void setYjzb(String yjzb) {
        this.yjzb = yjzb;
    }

    public String getYljtype() {
        return yljtype;
    }

    public void setYljtype(String yljtype) {
        this.yljtype = yljtype;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getYjl() {
        return yjl;
    }

    public void setYjl(String yjl) {
        this.yjl = yjl;
    }

    /**
     * The getter returns the stored list itself, or null if none was set. Callers must check for
     * null before iterating or expanding the row.
     */
    public List<ExpandChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ExpandChildBean> childList) {
        this.childList = childList;
    }

    /**
     * These named values match the child row's fields by name. Each is an independent string, null
     * until set.
     */
    private String bhname;
    private String sgdate;
    private String jgc;
    private String cltype;
    private String tplc;
    private String zhpf;
    private String yjzb;
    private String yljtype;
    private String count;
    private String yjl;

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public String getFive() {
        return five;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public String getSix() {
        return six;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public String getSeven() {
        return seven;
    }

    public void setSeven(String seven) {
        this.seven = seven;
    }

    /**
     * The seven slots mirror those on ExpandChildBean but are set separately from them.
     */
    private String one;
    private String two;
    private String three;
    private String four;
    private String five;
    private String six;
    private String seven;
    /**
     * Kept by reference, so adding to or removing from the list a caller passed in changes this
     * parent's children too.
     */
    private List<ExpandChildBean> childList;

}
