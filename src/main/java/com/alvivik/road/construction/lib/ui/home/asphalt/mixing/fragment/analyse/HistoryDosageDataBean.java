/*
 * Wraps the list of StoneBarBean entries used for the history comparison, with no behaviour beyond
 * its getter and setter. getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * 历史用量数字类
 */
public class HistoryDosageDataBean extends BaseBean {

    /**
     * 历史对比值集合
     */
    private List<StoneBarBean> stoneBarList;


    public List<StoneBarBean> getStoneBarList() {
        return stoneBarList;
    }

    public void setStoneBarList(List<StoneBarBean> stoneBarList) {
        this.stoneBarList = stoneBarList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
