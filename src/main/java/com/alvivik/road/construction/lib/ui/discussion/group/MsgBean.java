/*
 * Group chat message row for the empty-aware list. It holds only the text, and its object name
 * stays null as inherited.
 */
package com.alvivik.road.construction.lib.ui.discussion.group;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * One message of the group chat; only its text is kept.
 */
public class MsgBean extends BaseWithEmptyBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
