/*
 * Wraps a single list of PointBean, taken from the asphalt mixing bean package, behind a plain
 * getter and setter; the list is null until set, and getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;

import java.util.List;

public class ShuiNiBean extends BaseBean{

    private List<PointBean> lineVoList;

    public List<PointBean> getLineVoList() { return lineVoList; }

    public void setLineVoList(List<PointBean> lineVoList) { this.lineVoList = lineVoList; }


    @Override
    public String getObjectName() {
        return null;
    }
}
