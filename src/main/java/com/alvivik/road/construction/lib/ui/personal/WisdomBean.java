/*
 * Holds one entry of the wisdom mall list. resid is an int drawable id rather than a downloaded
 * image. getObjectName returns the description, so that text names the entry.
 */
package com.alvivik.road.construction.lib.ui.personal;

import com.alvivik.baselib.base.BaseBean;

/**
 * One entry of the wisdom mall list: a description, a link and the drawable id of its image.
 */
public class WisdomBean extends BaseBean {

    private String description;
    private String addressurl;
    private int resid;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddressurl() {
        return addressurl;
    }

    public void setAddressurl(String addressurl) {
        this.addressurl = addressurl;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    @Override
    public String getObjectName() {
        return description;
    }
}
