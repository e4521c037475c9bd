/*
 * Wraps a list that FlowLayout reads by index. It also holds a back reference, set by
 * FlowLayout.setAdapter, that lets notifyDataChanged trigger a rebuild.
 */
package com.alvivik.road.construction.lib.ui.view.flow;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tags of a {@link FlowLayout}: one view per item, made by getView. After the items
 * change, notifyDataChanged() makes the layout build its tags again.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private FlowLayout flowLayout;

    public TagAdapter(List<T> data) {
        // The list is kept, not copied: change it, then call notifyDataChanged. A null list
        // becomes an empty one.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        // Does nothing until setAdapter has attached a layout.
        if (flowLayout != null) {
            flowLayout.rebuild();
        }
    }

    void attach(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }
}
