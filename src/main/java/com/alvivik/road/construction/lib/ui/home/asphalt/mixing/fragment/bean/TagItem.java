/*
 * Pairs a tag's text with its selected state. select starts false, and getObjectName returns the
 * tag text, so a tag with no name gives null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One tag of the tag flow layout: its text and whether it is selected.
 */
public class TagItem extends BaseBean {

    private String tagName;
    private boolean select;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getObjectName() {
        return tagName;
    }
}
