/*
 * Subclasses implement onCreateViewHolder and onBindViewHolder and use mIndexMap to find the group
 * and child behind a position; RecyclerView's call to getItemCount rebuilds that map before rows
 * are bound. PinnedHeaderRecyclerView uses getGroupTitlePosition and the pinned-holder methods to
 * draw a floating title.
 */
package com.alvivik.road.construction.lib.view.expandheader;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for groups that open and close: each group is one title row (view type 0)
 * followed, when the group is expanded, by one row per child (view type 1). mIndexMap turns a
 * list position into its group index and child index (-1 on a title row); it is rebuilt whenever
 * the rows are counted, so after changing mDataList or a group's expand flag a plain
 * notifyDataSetChanged() is enough. The group title can also be pinned on top of a
 * {@link PinnedHeaderRecyclerView}.
 */
public abstract class RecyclerExpandBaseAdapter<G, C, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public static final int VIEW_TYPE_TITLE = 0;
    public static final int VIEW_TYPE_CHILD = 1;

    protected List<ExpandGroupItemEntity<G, C>> mDataList = new ArrayList<>();
    /**
     * Key is the list position, value its group and child index.
     */
    protected SparseArray<ItemIndex> mIndexMap = new SparseArray<>();

    public void setData(List<ExpandGroupItemEntity<G, C>> dataList) {
        // Keeps the given list itself; null becomes an empty list.
        mDataList = dataList == null ? new ArrayList<ExpandGroupItemEntity<G, C>>() : dataList;
        notifyDataSetChanged();
    }

    public List<ExpandGroupItemEntity<G, C>> getData() {
        return mDataList;
    }

    /**
     * Example: group 0 expanded with two children and group 1 collapsed map 0 to (0, -1), 1 to (0,
     * 0), 2 to (0, 1), 3 to (1, -1), and the count is 4.
     */
    private int buildIndex() {
        mIndexMap.clear();
        int position = 0;
        for (int g = 0; g < mDataList.size(); g++) {
            ExpandGroupItemEntity<G, C> entity = mDataList.get(g);
            mIndexMap.put(position++, new ItemIndex(g, -1));
            if (entity.isExpand() && entity.getChildList() != null) {
                for (int c = 0; c < entity.getChildList().size(); c++) {
                    mIndexMap.put(position++, new ItemIndex(g, c));
                }
            }
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return buildIndex();
    }

    @Override
    public int getItemViewType(int position) {
        // Rebuilds when asked for a position the map lacks, such as before the first getItemCount;
        // a position still missing is treated as a title.
        if (mIndexMap.get(position) == null) {
            buildIndex();
        }
        ItemIndex index = mIndexMap.get(position);
        return index == null || index.getChildIndex() < 0 ? VIEW_TYPE_TITLE : VIEW_TYPE_CHILD;
    }

    /**
     * Position of the title row of the group the given row belongs to, or -1.
     */
    public int getGroupTitlePosition(int position) {
        ItemIndex index = mIndexMap.get(position);
        if (index == null) {
            return -1;
        }
        // Walks back from position; the title is the first row of its group, so it is found at or
        // before it: position 2 in the example above gives 0. Costs one step per row in between.
        for (int p = position; p >= 0; p--) {
            ItemIndex i = mIndexMap.get(p);
            if (i != null && i.getGroupIndex() == index.getGroupIndex() && i.getChildIndex() < 0) {
                return p;
            }
        }
        return -1;
    }

    /**
     * Holder of the pinned group title; a title row holder unless overridden.
     */
    public VH onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; a title holder is always made.
        return onCreateViewHolder(parent, VIEW_TYPE_TITLE);
    }

    /**
     * Fills the pinned group title for the title row at position.
     */
    public void onBindPinnedViewHolder(VH holder, int position) {
        // The pinned holder goes through the normal binding, so onBindViewHolder must fill it from
        // position alone, as this holder is not attached to the list.
        onBindViewHolder(holder, position);
    }

    public static class ItemIndex {
        private final int groupIndex;
        private final int childIndex;

        public ItemIndex(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getChildIndex() {
            return childIndex;
        }
    }
}
