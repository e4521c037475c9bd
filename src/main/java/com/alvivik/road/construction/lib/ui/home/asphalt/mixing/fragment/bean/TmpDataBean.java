/*
 * Data holder for two PointBean series, a bar result list and a plain result list. Both stay null
 * until set.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class TmpDataBean extends BaseBean {

    private List<PointBean> tmpBarResultList;
    private List<PointBean> tmpResultList;

    public List<PointBean> getTmpBarResultList() {
        return tmpBarResultList;
    }

    public void setTmpBarResultList(List<PointBean> tmpBarResultList) {
        this.tmpBarResultList = tmpBarResultList;
    }

    public List<PointBean> getTmpResultList() {
        return tmpResultList;
    }

    public void setTmpResultList(List<PointBean> tmpResultList) {
        this.tmpResultList = tmpResultList;
    }


    /**
     * Returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
