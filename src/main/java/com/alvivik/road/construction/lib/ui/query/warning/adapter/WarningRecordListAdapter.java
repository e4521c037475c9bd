/*
 * Shows warning records with one row layout and turns on a group header for the first two rows
 * bound.
 */
package com.alvivik.road.construction.lib.ui.query.warning.adapter;

import android.content.Context;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.query.warning.bean.WarningRecordBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 报警详情列表的adapter
 */

public class WarningRecordListAdapter extends BaseWithEmptyAdapter<WarningRecordBean>{


    public WarningRecordListAdapter(Context context, List<WarningRecordBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object dataObject) {
        return R.layout.road_item_warning_record;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object model, int position) {
        WarningRecordBean bean = dataList.get(position);
        // The flags live on the adapter and are never reset here, so the first two convertData
        // calls ever made get the headers, whatever their positions. For example, after scrolling,
        // position 0 rebinds with no header text set.
        if (!isShowListTitle) {
            holder.setVisible(R.id.layout_record_group, true);
            holder.setText(R.id.tv_record_group_name, "逐条显示");
            isShowListTitle = true;
        } else if (!isShowUnHandle){
            holder.setVisible(R.id.layout_record_group, true);
            holder.setText(R.id.tv_record_group_name, "未处理报警信息");
            isShowUnHandle = true;
        }
    }

    /**
     * Both start false and go true once, in order: list title first, then the unhandled header.
     */
    private boolean isShowListTitle = false;
    private boolean isShowUnHandle = false;
}
