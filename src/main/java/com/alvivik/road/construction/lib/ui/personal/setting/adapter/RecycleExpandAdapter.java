/*
 * Renders the same group and child beans as DayExpandAdapter, but in a RecyclerView through
 * RecyclerExpandBaseAdapter. That base supplies mDataList of group entities and mIndexMap, which
 * is used here to turn a flat adapter position into a group index and a child index. View type 0
 * is a group header row and any other type is a child row. switchExpand flips one group's expanded
 * flag and redraws the whole list. Binding follows DayExpandAdapter, except that empty child
 * columns one to five show "-". Child taps reach RecyclerChildClickListener as group and child
 * indices.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ExpandChildBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ExpandDataBean;
import com.alvivik.road.construction.lib.view.expandheader.ExpandGroupItemEntity;
import com.alvivik.road.construction.lib.view.expandheader.RecyclerExpandBaseAdapter;

public class RecycleExpandAdapter extends RecyclerExpandBaseAdapter<ExpandDataBean, ExpandChildBean, RecyclerView.ViewHolder> {
    /**
     * Receives both edit and delete taps; while null, taps are ignored.
     */
    private RecyclerChildClickListener recyclerChildClickListener;
    /**
     * Same role as in DayExpandAdapter: true shows the delete button instead of the edit label on
     * children of groups whose type is not 0.
     */
    private boolean showtype = false;

    public boolean isShowtype() {
        return showtype;
    }

    public void setShowtype(boolean showtype) {
        this.showtype = showtype;
    }

    /**
     * 切换所在分组的展开/收起状态
     *
     * @param position 当前点击的位置
     */
    public void switchExpand(int position) {

        // The position may belong to the header or to any child, since both map to their group;
        // e.g. tapping any child of group 1 toggles group 1.
        int groupIndex = mIndexMap.get(position).getGroupIndex();
        ExpandGroupItemEntity<ExpandDataBean, ExpandChildBean> entity = mDataList.get(groupIndex);
        entity.setExpand(!entity.isExpand());
        // Redraws every row rather than notifying a range, so every visible row is bound again
        // after the toggle.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 类型 0 为分组标题
        if (viewType == 0) {
            // Header and child rows use the same two layouts as DayExpandAdapter, so the view ids
            // in the holders below match theirs.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.road_layout_setting_item_group, viewGroup, false);
            return new TitleItemHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.road_layout_setting_item_child
                    , viewGroup, false);
            return new SubItemHolder(view);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {

        // The cast requires the base class's pinned holder to be a TitleItemHolder; any other type
        // throws a ClassCastException here.
        return (TitleItemHolder) super.onCreatePinnedViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            TitleItemHolder titleItemHolder = (TitleItemHolder) holder;
            // Puts the whole group entity on the header view's tag, so code that only has the view
            // can get at the group.
            titleItemHolder.itemView.setTag(mDataList.get(groupIndex));

            // A null parent leaves the header's texts as the recycled view had them.
            ExpandDataBean entry = mDataList.get(groupIndex).getParent();
            if (entry != null) {

                titleItemHolder.tvTitle.setText(mDataList.get(groupIndex).getParent().getMoudle());
                titleItemHolder.groupone.setText(entry.getOne());
                titleItemHolder.grouptwo.setText(entry.getTwo());
                titleItemHolder.groupthree.setText(entry.getThree());
                titleItemHolder.groupfour.setText(entry.getFour());
                titleItemHolder.groupfive.setText(entry.getFive());

                if (TextUtils.isEmpty(entry.getSix())) {
                    titleItemHolder.groupsix.setVisibility(View.GONE);
                } else {
                    titleItemHolder.groupsix.setVisibility(View.VISIBLE);
                    titleItemHolder.groupsix.setText(entry.getSix());
                }
                if (TextUtils.isEmpty(entry.getSeven())) {
                    titleItemHolder.groupseven.setVisibility(View.GONE);

                } else {
                    titleItemHolder.groupseven.setVisibility(View.VISIBLE);
                    titleItemHolder.groupseven.setText(entry.getSeven());
                }
            }


        } else {
            SubItemHolder holder2 =(SubItemHolder) holder;
            // Both indices are final so the click listeners below can capture them.
            final int groupIndex = mIndexMap.get(position).getGroupIndex();
            final int childIndex = mIndexMap.get(position).getChildIndex();
            ExpandChildBean childBean = mDataList.get(groupIndex).getChildList().get(childIndex);
            if (childBean != null) {


                // Empty or null texts in columns one to five become "-", e.g. a child with an
                // empty getThree shows "-" in the third column, unlike DayExpandAdapter, which
                // sets the text as it is.
                holder2.childone.setText(TextUtils.isEmpty(childBean.getOne())?"-":childBean.getOne());
                holder2.childtwo.setText(TextUtils.isEmpty(childBean.getTwo())?"-":childBean.getTwo());
                holder2.childthree.setText(TextUtils.isEmpty(childBean.getThree())?"-":childBean.getThree());
                holder2.childfour.setText(TextUtils.isEmpty(childBean.getFour())?"-":childBean.getFour());
                holder2.childfive.setText(TextUtils.isEmpty(childBean.getFive())?"-":childBean.getFive());

                if (TextUtils.isEmpty(childBean.getSix())) {
                    holder2.childsix.setVisibility(View.GONE);
                } else {
                    holder2.childsix.setVisibility(View.VISIBLE);
                    holder2.childsix.setText(childBean.getSix());
                }
                if (TextUtils.isEmpty(childBean.getSeven())) {
                    holder2.childseven.setVisibility(View.GONE);
                } else {
                    holder2.childseven.setVisibility(View.VISIBLE);
                    holder2.childseven.setText(childBean.getSeven());
                }

                // Unlike the header branch, this read has no null check, so every group shown with
                // children must have a non-null parent.
                if (mDataList.get(groupIndex).getParent().getType() == 0) {
                    holder2.textUpdate.setText("");
                    holder2.textDelete.setVisibility(View.GONE);
                } else {
                    holder2.textUpdate.setText("修改");
                    if (showtype) {
                        holder2.textDelete.setVisibility(View.VISIBLE);
                        holder2.textUpdate.setVisibility(View.GONE);
                    } else {
                        holder2.textDelete.setVisibility(View.GONE);
                        holder2.textUpdate.setVisibility(View.VISIBLE);
                    }


                }
            }


            // Reports group and child indices, not the flat adapter position, so the receiver can
            // index its bean lists directly; rebinding after switchExpand refreshes the captured
            // values.
            holder2.textUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyclerChildClickListener != null) {
                        recyclerChildClickListener.recyclerChildClick(groupIndex, childIndex, view);
                    }


                }
            });
            holder2.textDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyclerChildClickListener != null) {
                        recyclerChildClickListener.recyclerChildClick(groupIndex, childIndex, view);
                    }

                }
            });

        }
    }

    @Override
    public void onBindPinnedViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Pinned header binding is left entirely to the base class.
        super.onBindPinnedViewHolder(holder, position);
    }

    /**
     * Holds the group row's text views, all looked up once when the holder is created.
     */
    static class TitleItemHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView groupone;
        TextView grouptwo;
        TextView groupthree;
        TextView groupfour;
        TextView groupfive;
        TextView groupsix;
        TextView groupseven;
        TextView groupempty;

        TitleItemHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.text_group_moudle);
            groupone = (TextView) itemView.findViewById(R.id.text_group_one);
            grouptwo = (TextView) itemView.findViewById(R.id.text_group_two);
            groupthree = (TextView) itemView.findViewById(R.id.text_group_three);
            groupfour = (TextView) itemView.findViewById(R.id.text_group_four);
            groupfive = (TextView) itemView.findViewById(R.id.text_group_five);
            groupsix = (TextView) itemView.findViewById(R.id.text_group_six);
            groupseven = (TextView) itemView.findViewById(R.id.text_group_seven);
            groupempty = (TextView) itemView.findViewById(R.id.text_empty);
        }
    }

    /**
     * Holds the child row's seven columns and its edit and delete actions.
     */
    static class SubItemHolder extends RecyclerView.ViewHolder {
        TextView childone;
        TextView childtwo;
        TextView childthree;
        TextView childfour;
        TextView childfive;
        TextView childsix;
        TextView childseven;
        TextView textUpdate;
        TextView textDelete;


        SubItemHolder(View itemView) {
            super(itemView);
            childone = (TextView) itemView.findViewById(R.id.text_child_one);
            childtwo = (TextView) itemView.findViewById(R.id.text_child_two);
            childthree = (TextView) itemView.findViewById(R.id.text_child_three);
            childfour = (TextView) itemView.findViewById(R.id.text_child_four);
            childfive = (TextView) itemView.findViewById(R.id.text_child_five);
            childsix = (TextView) itemView.findViewById(R.id.text_child_six);
            childseven = (TextView) itemView.findViewById(R.id.text_child_seven);
            textUpdate = (TextView) itemView.findViewById(R.id.item_paper_update);
            textDelete = (TextView) itemView.findViewById(R.id.item_paper_delete);

        }
    }

    /**
     * Called with the group and child indices captured at bind time and with the tapped view,
     * which tells edit from delete.
     */
    public interface RecyclerChildClickListener {
        void recyclerChildClick(int groupPosition, int childPosition, View view);
    }

    public RecyclerChildClickListener getRecyclerChildClickListener() {
        return recyclerChildClickListener;
    }

    /**
     * May be set before or after binding, since the click handlers read the field only when a tap
     * happens.
     */
    public void setRecyclerChildClickListener(RecyclerChildClickListener recyclerChildClickListener) {
        this.recyclerChildClickListener = recyclerChildClickListener;
    }
}
