/*
 * Binds daily-plan statistics rows for a list whose empty-state handling comes from
 * BaseWithEmptyAdapter. Every data row inflates the same layout, and convertData fills its six
 * text views from the DailyPlanBean at that position in dataList. Name, date and direction pass
 * "--" as the fallback to convertEmptyIfNull. Pile numbers fall back to blank, and the send flag
 * picks both the label and its colour.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.DailyPlanBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * <p>
 * desc: 日常计划统计的adapter
 */
public class DailyPlanStatisticsAdapter extends BaseWithEmptyAdapter<DailyPlanBean> {

    public DailyPlanStatisticsAdapter(Context context, List<DailyPlanBean> dataList) {
        super(context, dataList);
    }

    /**
     * Returns one layout regardless of viewType or item, so all data rows share a single view
     * type.
     */
    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.road_item_daily_plan;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        // Reads the bean from dataList by position; the item argument is not consulted.
        DailyPlanBean itemData = dataList.get(position);
        TextView tvTenderName = (TextView) holder.getView(R.id.tv_tender_name);
        TextView tvIsSend = (TextView) holder.getView(R.id.tv_is_send);
        TextView tvStartDate = (TextView) holder.getView(R.id.tv_start_date);
        TextView tvUpOrDown = (TextView) holder.getView(R.id.tv_up_or_down);
        TextView tvStartPileNo = (TextView) holder.getView(R.id.tv_start_pile_no);
        TextView tvEndPileNo = (TextView) holder.getView(R.id.tv_end_pile_no);

        if (itemData != null) {
            tvTenderName.setText(convertEmptyIfNull(itemData.getBiaoduanName(),"--"));
            // Only the exact string "1" counts as sent, shown as "(sent)". Null, "0" or any other
            // value gets the unsent label. Calling "1".equals keeps a null flag from throwing.
            if ("1".equals(itemData.getIsSend())) {
                tvIsSend.setText("（已发送）");
                tvIsSend.setTextColor(mContext.getResources().getColor(R.color.color_0DEF87));
            } else {
                tvIsSend.setText("（未发送）");
                tvIsSend.setTextColor(mContext.getResources().getColor(R.color.color_FF3D3D));
            }
            tvStartDate.setText(convertEmptyIfNull(itemData.getStartDate(),"--"));
            tvUpOrDown.setText(convertEmptyIfNull(itemData.getUpDown(),"--"));
            // Pile numbers are null-checked by hand and fall back to an empty string rather than
            // "--".
            tvStartPileNo.setText(itemData.getPlanStartZhStr() == null ? "" : itemData.getPlanStartZhStr());
            tvEndPileNo.setText(itemData.getPlanEndZhStr() == null ? "" : itemData.getPlanEndZhStr());
        }
    }
}
