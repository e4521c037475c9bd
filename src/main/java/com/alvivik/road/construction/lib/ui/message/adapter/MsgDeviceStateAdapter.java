/*
 * List adapter for MsgDeviceStateBean items. Every row uses the road_item_device_state layout,
 * whatever its position or item, and empty-list display comes from BaseWithEmptyAdapter.
 */
package com.alvivik.road.construction.lib.ui.message.adapter;

import android.content.Context;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.message.bean.MsgDeviceStateBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 设备状态提醒-消息列表
 */
public class MsgDeviceStateAdapter extends BaseWithEmptyAdapter<MsgDeviceStateBean> {

    public MsgDeviceStateAdapter(Context context, List<MsgDeviceStateBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_device_state;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {

    }
}
