/*
 * Holds one message list row and, nested, the shape that a check-in message's params JSON is read
 * into. Both classes are plain getter and setter holders with no logic of their own.
 */
package com.alvivik.road.construction.lib.ui.message.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * One message of the message list. typeDict picks the kind (1 maintenance plan, 2 check-in,
 * 3 device state, 4 check-in prompt); params holds the JSON of the message's own data; isRead "0"
 * means unread. Passed whole to the device detail screen.
 */
public class MessageItemBean extends BaseWithEmptyBean {

    private String id;
    /**
     * An int here, while the type filter's MsgTypePopupItemBean keeps its value as a String in
     * which "" means every type.
     */
    private int typeDict;
    private String title;
    private String content;
    /**
     * Raw JSON text, kept unparsed. Its shape depends on typeDict, and MsgParamBean is the shape
     * for check-in messages.
     */
    private String params;
    /**
     * A String flag, so unread is tested by comparing with "0", not as a number.
     */
    private String isRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTypeDict() {
        return typeDict;
    }

    public void setTypeDict(int typeDict) {
        this.typeDict = typeDict;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * JSON shape of params for a construction check-in message.
     */
    public static class MsgParamBean extends BaseBean {

        private String supervisor;
        private String cailiaoleixing;
        private String biaoduanName;
        private String createTime;

        public String getSupervisor() {
            return supervisor;
        }

        public void setSupervisor(String supervisor) {
            this.supervisor = supervisor;
        }

        public String getCailiaoleixing() {
            return cailiaoleixing;
        }

        public void setCailiaoleixing(String cailiaoleixing) {
            this.cailiaoleixing = cailiaoleixing;
        }

        public String getBiaoduanName() {
            return biaoduanName;
        }

        public void setBiaoduanName(String biaoduanName) {
            this.biaoduanName = biaoduanName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        @Override
        public String getObjectName() {
            // Returns null. Unlike the other beans, this one supplies no object name.
            return null;
        }
    }
}
