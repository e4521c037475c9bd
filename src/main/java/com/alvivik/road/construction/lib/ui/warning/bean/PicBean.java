/*
 * Holds one image address as a string; it is null until setUrl is called.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

/**
 * One uploaded image as answered by uploadImages: the address it can be shown (and deleted) by.
 */
public class PicBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
