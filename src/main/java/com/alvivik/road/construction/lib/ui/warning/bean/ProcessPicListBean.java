/*
 * Pairs a pic string with a warnProcessLogId as a BaseBean; both start null and change only
 * through their setters.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

public class ProcessPicListBean extends BaseBean {

    private String pic;
    private String warnProcessLogId;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getWarnProcessLogId() {
        return warnProcessLogId;
    }

    public void setWarnProcessLogId(String warnProcessLogId) {
        this.warnProcessLogId = warnProcessLogId;
    }

    /**
     * Always null here, unlike LqSwShebeiBean, which reports one of its fields.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
