/*
 * List adapter for MsgCheckInInfoBean items. Every row uses the road_item_msg_check_in layout,
 * whatever its position or item, and empty-list display comes from BaseWithEmptyAdapter.
 */
package com.alvivik.road.construction.lib.ui.message.adapter;

import android.content.Context;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.message.bean.MsgCheckInInfoBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 拌合站签到提醒-消息列表
 */
public class MsgCheckInInfoAdapter extends BaseWithEmptyAdapter<MsgCheckInInfoBean> {

    public MsgCheckInInfoAdapter(Context context, List<MsgCheckInInfoBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_msg_check_in;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {

    }
}
