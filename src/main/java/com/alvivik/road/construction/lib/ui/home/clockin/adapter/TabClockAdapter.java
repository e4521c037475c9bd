/*
 * Draws a strip of tabs from TabClockBean items. tabType 0 is a numbered clock tab styled by its
 * selected flag; tabType 1 is an add button shown as an image. Tab numbers come from the row
 * position, not from the bean, so removing or reordering items renumbers the tabs.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.TabClockBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class TabClockAdapter extends BaseAdapter<TabClockBean> {


    public TabClockAdapter(Context mContext, List<TabClockBean> objects) {
        super(mContext, objects);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object data) {
        return R.layout.road_clock_tab_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Object dataBean, final int position) {
        super.convert(holder, dataBean, position);

        TextView textTabItem = holder.getView(R.id.text_tab_item);
        ImageView imageTabAddItem = holder.getView(R.id.image_tab_add_item);
        TabClockBean bean = dataList.get(position);

        if (null != bean) {
            // Any other tabType leaves both views as they were after the last bind.
            switch (bean.getTabType()) {
                case 0:
                    imageTabAddItem.setVisibility(View.GONE);
                    textTabItem.setVisibility(View.VISIBLE);
                    // Labels are one-based: position 0 shows 打卡1 and position 2 shows 打卡3.
                    textTabItem.setText("打卡" + (position+1));
                    // Selection is read from the bean on each bind. Moving the selection means
                    // updating the flags and rebinding the affected rows.
                    if (bean.isSelect()) {
                        textTabItem.setTextColor(mContext.getResources().getColor(R.color.blue));
                        textTabItem.setBackground(mContext.getResources().getDrawable(R.drawable.tab_shape_selected_back));
                    } else {
                        textTabItem.setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
                        textTabItem.setBackground(mContext.getResources().getDrawable(R.drawable.tab_shape_unselect_back));
                    }
                    break;
                case 1:
                    imageTabAddItem.setVisibility(View.VISIBLE);
                    textTabItem.setVisibility(View.GONE);
                    break;
            }
        }
    }

}
