/*
 * Keeps only a selected flag for one tab and has no text of its own.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * A solution tab (方案1, 方案2, ...) of the totally plan screens; only the selection is kept.
 */
public class ProgramBean extends BaseBean {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns null because the bean carries no name field at all.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
