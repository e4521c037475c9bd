/*
 * Carries one entry of the grouped dosage chart through plain getters and setters: a design value
 * and a real value, both kept as strings, plus the name of the y axis.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import com.alvivik.baselib.base.BaseBean;

/**
 * 分组用量图形实体类
 */
public class GroupDosageBean extends BaseBean {

    /**
     * 设计值
     */
    private String dataDesign;

    /**
     * 实际值
     */
    private String dataReal;
    /**
     * y轴名称
     */
    private String ynameAxis;

    public String getDataDesign() {
        return dataDesign;
    }

    public void setDataDesign(String dataDesign) {
        this.dataDesign = dataDesign;
    }

    public String getDataReal() {
        return dataReal;
    }

    public void setDataReal(String dataReal) {
        this.dataReal = dataReal;
    }

    public String getYnameAxis() {
        return ynameAxis;
    }

    public void setYnameAxis(String ynameAxis) {
        this.ynameAxis = ynameAxis;
    }

    /**
     * Returns null, so this bean reports no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
