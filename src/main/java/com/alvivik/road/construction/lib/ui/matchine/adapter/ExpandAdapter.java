/*
 * Supplies an expandable list with group rows from groupString and child rows from the parallel
 * two-dimensional childString. Each group is drawn with the icon at the same index in resIcons.
 * type chooses the row variant: 1 shows the group's fz text and fills each child's third view from
 * fzChild, and any other value shows the child's second view instead. isShowfirst decides whether
 * group 0 shows its lin_empty_jx layout, while every other group always shows it. Group and child
 * rows are recycled through holder objects stored as view tags.
 */
package com.alvivik.road.construction.lib.ui.matchine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;

public class ExpandAdapter extends BaseExpandableListAdapter {

    private Context mcontext;
    /**
     * groupString, childString and resIcons are indexed by the same group position, so childString
     * and resIcons need at least as many entries as groupString.
     */
    public String[] groupString = {};
    public String[][] childString = {};
    /**
     * fzChild stays an empty array when the six-argument constructor is used. In that case, type-1
     * children keep whatever text their layout already shows.
     */
    public String[][] fzChild = {};

    private int[] resIcons = {};
    private boolean isShowfirst = false;
    private int type = 0;

    public ExpandAdapter(Context context, int type, boolean isShowfirst, String[] groupString, String[][] childString, int[] images) {
        this.mcontext = context;
        this.type = type;
        this.isShowfirst = isShowfirst;
        this.groupString = groupString;
        this.childString = childString;
        this.resIcons = images;
    }

    public ExpandAdapter(Context context, int type, boolean isShowfirst, String[] groupString, String[][] childString, String[][] fzChild, int[] images) {
        this.mcontext = context;
        this.type = type;
        this.isShowfirst = isShowfirst;
        this.groupString = groupString;
        this.childString = childString;
        this.fzChild = fzChild;
        this.resIcons = images;
    }

    @Override
    public int getGroupCount() {
        return groupString.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if the entry for this group in childString is null, because the count is read
        // straight from that row's length.
        return childString[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupString[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childString[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds returns true, so the data arrays should not be
        // reordered while the list is showing.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A new row is inflated only when there is no recycled view. The holder is saved as the
        // tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.road_layout_jx_expand_group, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.text_jx_expand_head);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.lin_empty_jx);
            holder.tvFz = (TextView) convertView.findViewById(R.id.text_jx_expand_head_fz);
            convertView.setTag(holder);
        } else {
            holder = ((GroupViewHolder) convertView.getTag());
        }
        holder.tvTitle.setText(groupString[groupPosition]);
        //获取正常的图标
        Drawable drawable = mcontext.getResources().getDrawable(resIcons[groupPosition]);
        holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // Only group 0 with isShowfirst false hides the layout. Every other case, including group
        // 0 with isShowfirst true, shows it.
        if (groupPosition != 0) {
            holder.layout.setVisibility(View.VISIBLE);
        } else {
            if (!isShowfirst) {
                holder.layout.setVisibility(View.GONE);
            } else {
                holder.layout.setVisibility(View.VISIBLE);
            }
        }
        // With type 1, the fz text next to the group title is made visible.
        if (type == 1) {
            holder.tvFz.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.road_layout_jx_expand_child, parent, false);
            holder = new ChildViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.text_jx_expand_chid);
            holder.rellayoutChid = (RelativeLayout) convertView.findViewById(R.id.rel_matchnine_chid);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(childString[groupPosition][childPosition]);
        if (type == 1) {
            // rel_matchnine_chid must have a TextView at child index 2 for type 1. Index 1 is the
            // view shown for other types.
            holder.rellayoutChid.getChildAt(2).setVisibility(View.VISIBLE);
            TextView tv = (TextView) holder.rellayoutChid.getChildAt(2);
            // A null or empty fzChild leaves the text unchanged. A non-empty fzChild must match
            // childString's shape, or the lookup goes out of bounds.
            if (fzChild != null && fzChild.length > 0) {
                tv.setText(fzChild[groupPosition][childPosition]);
            }
        } else {
            holder.rellayoutChid.getChildAt(1).setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        //子项是否可选中，如果需要设置子项的点击事件，需要返回true
        return true;
    }

    static class GroupViewHolder {
        TextView tvTitle, tvFz;
        LinearLayout layout;
    }

    static class ChildViewHolder {
        TextView tvTitle;
        RelativeLayout rellayoutChid;
    }

}
