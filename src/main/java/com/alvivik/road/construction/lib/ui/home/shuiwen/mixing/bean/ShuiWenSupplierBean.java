/*
 * Holds one supplier row for a map popup. Every value, total included, is kept as text exactly as
 * it arrives, with no number parsing, and the bean provides no object name.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Supplier of a water-stable mixing station as listed on the map popup: section, device,
 * material type and the current total.
 */
public class ShuiWenSupplierBean extends BaseBean {

    private String projectName;
    private String shebeiname;
    private String typeName;
    /**
     * The total is a String, so a caller that needs to sum or compare it has to parse it and
     * handle null or non-numeric text.
     */
    private String total;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String getObjectName() {
        // Returns null because no single field here names the supplier.
        return null;
    }
}
