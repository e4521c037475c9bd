/*
 * A type with no fields, so it carries no values, and getObjectName always returns null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import com.alvivik.baselib.base.BaseBean;

/**
 * One bar of the history dosage comparison (HistoryDosageDataBean.stoneBarList). No field of
 * it is read yet.
 */
public class StoneBarBean extends BaseBean {

    @Override
    public String getObjectName() {
        return null;
    }
}
