/*
 * A selectable suggestion whose object name is its detail text. On a new instance, checked and
 * other are both false and id and detail are null.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One expert suggestion for handling a warning. Returned to the detail screen as the
 * "SUGGESTBEAN" extra.
 */
public class SuggestBean extends BaseBean {

    /**
     * "OTHER" for the free-text entry added on the screen.
     */
    private String id;
    private String detail;
    /**
     * Selection state is kept on the bean itself; it starts false and only setChecked changes it.
     */
    private boolean checked;
    /**
     * True when detail holds the user's own text rather than a predefined suggestion.
     */
    private boolean other;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    /**
     * Returns detail, which for the free-text entry is whatever the user typed, and is null until
     * set.
     */
    @Override
    public String getObjectName() {
        return detail;
    }
}
