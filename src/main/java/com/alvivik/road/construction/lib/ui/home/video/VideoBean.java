/*
 * Holds one camera's fields as returned by the list request. getObjectName returns the name.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import com.alvivik.baselib.base.BaseBean;

/**
 * A camera of the paged video list (getVideoList): its name, area and type, and the address its
 * stream plays from.
 */
public class VideoBean extends BaseBean {

    private String id;
    private String name;
    /**
     * The only field that points at the stream; nothing here checks or formats it.
     */
    private String address;
    /**
     * Matches a VideoAreaBean id; videoDeptName is its display text, which VideoAdapter shows in
     * the area column.
     */
    private String videoDeptId;
    private String videoDeptName;
    private String videoType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVideoDeptId() {
        return videoDeptId;
    }

    public void setVideoDeptId(String videoDeptId) {
        this.videoDeptId = videoDeptId;
    }

    public String getVideoDeptName() {
        return videoDeptName;
    }

    public void setVideoDeptName(String videoDeptName) {
        this.videoDeptName = videoDeptName;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    @Override
    public String getObjectName() {
        return name;
    }
}
