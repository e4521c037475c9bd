/*
 * Holds a shebeiname and shebeiid pair as a PopupItemBean, and reports shebeiname through the
 * inherited getObjectName contract.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * @Description 设备
 */
public class LqSwShebeiBean extends PopupItemBean {

    private String shebeiname;
    private String shebeiid;

    /**
     * Returns the shebeiname field itself, so it is null until setShebeiname runs and follows
     * every later set.
     */
    @Override
    public String getObjectName() {
        return shebeiname;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }
}
