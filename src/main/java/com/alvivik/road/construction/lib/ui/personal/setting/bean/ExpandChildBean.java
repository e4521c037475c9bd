/*
 * Holds one child row made entirely of String fields: an id, a sgmoudle value, ten named values
 * and seven slots named one to seven. Each field has a plain getter and setter that do no parsing,
 * checking or trimming. Numeric-looking values therefore travel as text, and every field is null
 * until something sets it.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

public class ExpandChildBean extends BaseBean {
    /**
     * The object name reported for this type is null.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * sgmoudle is stored and returned as given. Nothing in this class relates it to the id or to
     * the other fields.
     */
    private String sgmoudle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The id is only held and handed back. The class compares, generates and validates nothing
     * with it.
     */
    private String id;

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

    public String getTplc() {
        return tplc;
    }

    public void setTplc(String tplc) {
        this.tplc = tplc;
    }

    /**
     * count is kept as text, so a reader must parse it. For example, "12" becomes 12 through
     * Integer.parseInt, while null or "" would make that call throw.
     */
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
     * These ten named values are all plain strings with no default. Their accessors sit above the
     * declarations, which does not change behaviour.
     */
    private String bhname;
    private String sgdate;
    private String jgc;
    private String cltype;
    private String zhpf;
    private String yjzb;
    private String yljtype;
    private String tplc;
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
     * The seven slots are set and read one by one. Nothing here ties them to the named fields
     * above or requires all seven to be present.
     */
    private String one;
    private String two;
    private String three;
    private String four;
    private String five;
    private String six;
    private String seven;

}
