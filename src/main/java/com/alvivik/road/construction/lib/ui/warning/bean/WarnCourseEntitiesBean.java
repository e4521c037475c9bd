/*
 * Holds one step's place, time and text as server strings, plus a drawable id filled in on the
 * client. getObjectName returns null, so the bean offers no display name of its own.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One step of an asphalt transport course.
 */
public class WarnCourseEntitiesBean extends BaseBean {

    /**
     * Place of the step (shown as the point name).
     */
    private String type;
    /**
     * Kept as text exactly as received; no date parsing happens here.
     */
    private String alerttime;
    private String content;
    /**
     * Drawable of the step, set on the screen, not sent by the server.
     */
    private int iconRes;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAlerttime() {
        return alerttime;
    }

    public void setAlerttime(String alerttime) {
        this.alerttime = alerttime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * Always null here, so anything relying on an object name gets nothing for a course step.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
