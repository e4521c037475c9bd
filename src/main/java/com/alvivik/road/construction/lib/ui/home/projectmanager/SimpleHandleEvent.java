/*
 * Holds one value of any type, set only in the constructor; subscribers tell events apart by
 * comparing getObj with equals or instanceof.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager;

/**
 * Plain EventBus event carrying one object: a tag string such as "tag_need_reload_data" or
 * "tag_receive_new_msg", a list position, or a bean (which may be null).
 */
public class SimpleHandleEvent<T> {

    private T obj;

    public SimpleHandleEvent(T obj) {
        this.obj = obj;
    }

    public T getObj() {
        return obj;
    }
}
