/*
 * Abstract bean that adds a mutable selected flag on top of BaseBean.
 */
package com.alvivik.road.construction.lib.ui.view.dialog;

import com.alvivik.baselib.base.BaseBean;

/**
 * Item of the single and multi select dialogs: the dialogs show getObjectName() and keep the
 * choice in the selected flag, which the caller reads back from its own beans.
 */
public abstract class MultiSelectBean extends BaseBean {

    /**
     * False until a dialog or the caller sets it; the flag lives on the bean itself.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
