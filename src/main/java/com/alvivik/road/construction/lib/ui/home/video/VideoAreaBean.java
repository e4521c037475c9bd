/*
 * One node of an area tree: the id is used as the list filter and the name is shown. The name is
 * also the object name.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

import java.util.List;

/**
 * A video area of the project (getVideoAreaList, a tree of departments): its id filters the video
 * list (videoDeptId), its name is shown in the area filter; children are the areas under it.
 */
public class VideoAreaBean extends PopupItemBean {

    private String id;
    private String name;
    /**
     * Children are the same type, so the tree can nest to any depth; nothing here limits it.
     */
    private List<VideoAreaBean> children;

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

    public List<VideoAreaBean> getChildren() {
        return children;
    }

    public void setChildren(List<VideoAreaBean> children) {
        this.children = children;
    }

    @Override
    public String getObjectName() {
        return name;
    }
}
