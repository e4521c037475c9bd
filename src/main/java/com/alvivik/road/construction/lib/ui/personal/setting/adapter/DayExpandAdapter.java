/*
 * Adapts a list of ExpandDataBean groups, each holding its own child list, to an expandable list
 * widget through BaseExpandableListAdapter. Group rows show a module title and up to seven column
 * texts. Child rows show seven columns and an edit or delete action. In both row kinds, columns
 * six and seven collapse to GONE when their text is empty. Both row kinds reuse inflated views
 * through holder objects kept in the view tag. The showtype flag, set from outside, switches
 * editable children between the edit label and the delete button, and taps on either go to the
 * registered ExpandChildClickListener with the group and child positions.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ExpandChildBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ExpandDataBean;

import java.util.ArrayList;
import java.util.List;

public class DayExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Receives both edit and delete taps through the same method, so the receiver tells them apart
     * by the View it is given; while null, taps do nothing.
     */
    public ExpandChildClickListener expandChildClickListener;
    private AddmoudleClickListener addmoudleClickListener;
    /**
     * When true, children of groups whose type is not 0 show the delete button instead of the edit
     * label; it is read only in getChildView, so rows already on screen change only when they are
     * bound again.
     */
    private boolean showtype = false;

    private Context context;

    private List<ExpandDataBean> expandDataBeanList = new ArrayList<>();


    /**
     * Keeps the caller's list reference itself, replacing the empty list from the field
     * initializer, so later changes the caller makes to that list are what this adapter reports
     * once the widget refreshes; a null list makes getGroupCount throw.
     */
    public DayExpandAdapter(Context context, List<ExpandDataBean> ddata) {
        this.context = context;
        this.expandDataBeanList = ddata;

    }

    public void setExpandChildClickListener(DayExpandAdapter.ExpandChildClickListener expandChildClickListener) {
        this.expandChildClickListener = expandChildClickListener;
    }

    public void setAddmoudleClickListener(DayExpandAdapter.AddmoudleClickListener addmoudleClickListener) {
        this.addmoudleClickListener = addmoudleClickListener;
    }

    //返回分组数量
    @Override
    public int getGroupCount() {
        return expandDataBeanList.size();
    }

    //返回指定分组下子项的数量
    @Override
    public int getChildrenCount(int i) {
        // Every group must carry a non-null child list, or counting its children throws a
        // NullPointerException.
        return expandDataBeanList.get(i).getChildList().size();
    }

    //返回指定分组项数据
    @Override
    public Object getGroup(int i) {
        return expandDataBeanList.get(i);
    }

    //返回指定分组、指定子项的数据
    @Override
    public Object getChild(int i, int i1) {
        return expandDataBeanList.get(i).getChildList().get(i1);
    }

    //返回分组项的id
    @Override
    public long getGroupId(int i) {
        // Ids are the positions themselves, so group 2 has id 2; getChildId returns only the child
        // index, so the first child of every group has id 0.
        return i;
    }

    //返回子项id
    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    //每个分组和子项是否有稳定的id，如果有稳定的id，
    //那么子项的位置i和子项的内容发生变化时，仍然可以保持子项的状态（展开收缩）
    @Override
    public boolean hasStableIds() {
        return true;
    }

    //返回分组的布局
    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder holder;

        // A view is inflated and its nine lookups cached in a GroupViewHolder only when the widget
        // has no recycled view to hand back; recycled views get their holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.road_layout_setting_item_group
                    , viewGroup, false);
            holder = new GroupViewHolder();
            holder.tvTitle = (TextView) view.findViewById(R.id.text_group_moudle);
            holder.textAdd = (TextView)view.findViewById(R.id.text_add_moudle);
            holder.groupone = (TextView) view.findViewById(R.id.text_group_one);
            holder.grouptwo = (TextView) view.findViewById(R.id.text_group_two);
            holder.groupthree = (TextView) view.findViewById(R.id.text_group_three);
            holder.groupfour = (TextView) view.findViewById(R.id.text_group_four);
            holder.groupfive = (TextView) view.findViewById(R.id.text_group_five);
            holder.groupsix = (TextView) view.findViewById(R.id.text_group_six);
            holder.groupseven = (TextView) view.findViewById(R.id.text_group_seven);
            holder.groupempty = (TextView) view.findViewById(R.id.text_empty);

            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        ExpandDataBean entit = expandDataBeanList.get(i);
        if (entit != null) {

            // Columns one to five are always visible and take whatever text the bean holds, empty
            // or not.
            holder.tvTitle.setText(entit.getMoudle());
            holder.groupone.setText(entit.getOne());
            holder.grouptwo.setText(entit.getTwo());
            holder.groupthree.setText(entit.getThree());
            holder.groupfour.setText(entit.getFour());
            holder.groupfive.setText(entit.getFive());

            // The else branch must set VISIBLE again because a recycled view may have been hidden
            // for an earlier group, e.g. a group with an empty six followed by one whose six is
            // not empty.
            if (TextUtils.isEmpty(entit.getSix())) {
                holder.groupsix.setVisibility(View.GONE);
            } else {
                holder.groupsix.setVisibility(View.VISIBLE);
                holder.groupsix.setText(entit.getSix());
            }
            if (TextUtils.isEmpty(entit.getSeven())) {
                holder.groupseven.setVisibility(View.GONE);
            } else {
                holder.groupseven.setVisibility(View.VISIBLE);
                holder.groupseven.setText(entit.getSeven());
            }
        }

        return view;
    }

    //返回子项的布局
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.road_layout_setting_item_child
                    , viewGroup, false);
            holder = new ChildViewHolder();
            holder.childone = (TextView) view.findViewById(R.id.text_child_one);
            holder.childtwo = (TextView) view.findViewById(R.id.text_child_two);
            holder.childthree = (TextView) view.findViewById(R.id.text_child_three);
            holder.childfour = (TextView) view.findViewById(R.id.text_child_four);
            holder.childfive = (TextView) view.findViewById(R.id.text_child_five);
            holder.childsix = (TextView) view.findViewById(R.id.text_child_six);
            holder.childseven = (TextView) view.findViewById(R.id.text_child_seven);
            holder.textUpdate = (TextView) view.findViewById(R.id.item_paper_update);
            holder.textDelete = (TextView) view.findViewById(R.id.item_paper_delete);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        // Reads the child straight from the bean list rather than through getChild, with the same
        // index rules: both positions must be in range.
        ExpandChildBean entity = (ExpandChildBean) expandDataBeanList.get(groupPosition).getChildList().get(childPosition);
        if (entity != null) {
            holder.childone.setText(entity.getOne());
            holder.childtwo.setText(entity.getTwo());
            holder.childthree.setText(entity.getThree());
            holder.childfour.setText(entity.getFour());
            holder.childfive.setText(entity.getFive());

            if (TextUtils.isEmpty(entity.getSix())) {
                holder.childsix.setVisibility(View.GONE);
            } else {
                holder.childsix.setVisibility(View.VISIBLE);
                holder.childsix.setText(entity.getSix());
            }
            if (TextUtils.isEmpty(entity.getSeven())) {
                holder.childseven.setVisibility(View.GONE);
            } else {
                holder.childseven.setVisibility(View.VISIBLE);
                holder.childseven.setText(entity.getSeven());
            }
            // Groups of type 0 are read-only: the edit label is blanked and the delete button
            // hidden, whatever showtype says.
            if (expandDataBeanList.get(groupPosition).getType()==0){
                holder.textUpdate.setText("");
                holder.textDelete.setVisibility(View.GONE);
            }else {

                holder.textUpdate.setText("修改");
                // Example: showtype true and a group of type 1 give a visible delete button and a
                // hidden edit label; showtype false gives the reverse.
                if(showtype){
                    holder.textDelete.setVisibility(View.VISIBLE);
                    holder.textUpdate.setVisibility(View.GONE);
                }else {
                    holder.textDelete.setVisibility(View.GONE);
                    holder.textUpdate.setVisibility(View.VISIBLE);
                }


            }
        }


        // Listeners are set on every bind so the captured positions match the row now shown in
        // this recycled view, not the row it showed before.
        holder.textUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(expandChildClickListener!=null){
                    expandChildClickListener.expandChildclick(groupPosition,childPosition,v);
                }
            }
        });
        holder.textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(expandChildClickListener!=null){
                    expandChildClickListener.expandChildclick(groupPosition,childPosition,v);
                }
            }
        });
        return view;
    }

    //指定位置上的子项是否可选中
    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets the widget report taps on the whole child row as well as on the two
        // action views.
        return true;
    }

    /**
     * Caches the group row's text views so a recycled row skips the findViewById calls.
     */
    static class GroupViewHolder {
        TextView tvTitle;
        TextView groupone;
        TextView grouptwo;
        TextView groupthree;
        TextView groupfour;
        TextView groupfive;
        TextView groupsix;
        TextView groupseven;
        TextView groupempty;
        TextView textAdd;
    }

    /**
     * Caches the child row's seven columns and its two action views.
     */
    static class ChildViewHolder {
        TextView childone;
        TextView childtwo;
        TextView childthree;
        TextView childfour;
        TextView childfive;
        TextView childsix;
        TextView childseven;
        TextView textUpdate;
        TextView textDelete;
    }

    /**
     * Called with the positions the child row had when it was last bound and with the tapped view,
     * either the edit label or the delete button.
     */
    public interface ExpandChildClickListener {
        void expandChildclick(int groupPosition, int childPosition, View view);
    }

    public interface AddmoudleClickListener {
        void addClickListener(int groupPosition, View view);
    }

    /**
     * Only stores the flag; visible rows keep their old buttons until the caller triggers a
     * rebind, for example with notifyDataSetChanged.
     */
    public void setShowtype(boolean showtype){
        this.showtype = showtype;
    }
}
