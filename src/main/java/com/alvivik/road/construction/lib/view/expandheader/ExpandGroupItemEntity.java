/*
 * Mutable holder read by RecyclerExpandBaseAdapter each time it counts rows; changes take effect
 * after notifyDataSetChanged.
 */
package com.alvivik.road.construction.lib.view.expandheader;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of a {@link RecyclerExpandBaseAdapter}: the group's own data (parent), its children
 * and whether the children are shown.
 */
public class ExpandGroupItemEntity<G, C> {

    private G parent;
    private List<C> childList = new ArrayList<>();
    private boolean isExpand;

    public G getParent() {
        return parent;
    }

    public void setParent(G parent) {
        this.parent = parent;
    }

    public List<C> getChildList() {
        // Returns the stored list itself, not a copy.
        return childList;
    }

    public void setChildList(List<C> childList) {
        // Null becomes an empty list, so the adapter can always iterate the children.
        this.childList = childList == null ? new ArrayList<C>() : childList;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
