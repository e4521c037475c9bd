/*
 * A plain bean for a named group with two counts, all stored as strings, with getters and setters;
 * getObjectName always returns null.
 */
package com.alvivik.road.construction.lib.ui.discussion.bean;

import com.alvivik.baselib.base.BaseBean;

public class CommuionBean extends BaseBean {

    private String commuioname;
    /**
     * count and msgcount are strings, so any arithmetic on them needs parsing first.
     */
    private String count;
    private String msgcount;

    public String getCommuioname() {
        return commuioname;
    }

    public void setCommuioname(String commuioname) {
        this.commuioname = commuioname;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMsgcount() {
        return msgcount;
    }

    public void setMsgcount(String msgcount) {
        this.msgcount = msgcount;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
