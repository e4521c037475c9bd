/*
 * Shows in-progress warnings in road_wait_deal_item rows with section name, time, a status icon
 * and a message built from the module name, type and isprocessed value. Values 0 and 3 get the
 * icon_ypbh icon with a handle or re-handle prompt; every other value gets icon_sh with a review
 * prompt.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 正在处理预警列表
 */
public class WaitDealAdapter extends BaseWithEmptyAdapter<ScheduleBean.RecordsBean> {


    public WaitDealAdapter(Context mContext, List<ScheduleBean.RecordsBean> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object data) {
        return R.layout.road_wait_deal_item;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        TextView content = holder.getView(R.id.text_wait_deal_content);
        TextView schedule = holder.getView(R.id.text_schedule_item);
        TextView time = holder.getView(R.id.text_schedule_time);
        ImageView icon = holder.getView(R.id.img_wait_deal);
        ScheduleBean.RecordsBean recordsBean = dataList.get(position);
        if (recordsBean != null) {
            // Size, colour and selected state of the content view are set on every bind, so
            // recycled rows all share the same styling.
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            content.setTextColor(mContext.getResources().getColor(R.color.tab_text_color));
            content.setSelected(true);
            String contentStr = "";
            schedule.setText(recordsBean.getBiaoduanname());
            // updateTime is preferred; when it is null or empty the alert time is shown instead.
            time.setText(TextUtils.isEmpty(recordsBean.getUpdateTime()) ? recordsBean.getAlerttime() : recordsBean.getUpdateTime());
            // Example: isprocessed 0 builds the "产生预警,请处理!" message, 3 builds "预警,请重新处理!", and any
            // other value, such as 2, falls to the else branch with the "预警,请审核!" message and
            // icon_sh.
            if (recordsBean.getIsprocessed() == 0 || recordsBean.getIsprocessed() == 3) {
                icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_ypbh));
                if (recordsBean.getIsprocessed() == 0) {
                    // The message is module name, the empty_str resource, type, then the fixed
                    // suffix; a null module name or type is concatenated as the text "null".
                    contentStr = recordsBean.getModulename() + mContext.getResources().getString(R.string.empty_str) + recordsBean.getType() + "产生预警,请处理!";
                } else {
                    contentStr = recordsBean.getModulename() + mContext.getResources().getString(R.string.empty_str) + recordsBean.getType() + "预警,请重新处理!";
                }
            } else {
                icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_sh));
                contentStr = recordsBean.getModulename() + mContext.getResources().getString(R.string.empty_str) + recordsBean.getType() + "预警,请审核!";
            }
            content.setText(contentStr);
        }
    }
}
