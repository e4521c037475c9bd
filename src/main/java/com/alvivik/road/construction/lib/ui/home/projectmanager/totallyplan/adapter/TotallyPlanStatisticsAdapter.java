/*
 * Binds TotallyPlanBean records into plan statistics rows through an empty-aware base adapter,
 * showing curing days, work lane, tender name and start and end pile numbers. Missing text falls
 * back to "--" through convertEmptyIfNull, while missing pile numbers show as empty text.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.TotallyPlanBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class TotallyPlanStatisticsAdapter extends BaseWithEmptyAdapter<TotallyPlanBean> {

    public TotallyPlanStatisticsAdapter(Context mContext, List<TotallyPlanBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.road_item_totally_plan;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {

        TextView tvProtectDaySum = holder.getView(R.id.tv_protect_day_sum);
        TextView tvTrafficLane = holder.getView(R.id.tv_traffic_lane);
        TextView tvTenderName = holder.getView(R.id.tv_tender_name);

        TextView tvStartPileNo = holder.getView(R.id.tv_start_pile_no);
        TextView tvEndPileNo = holder.getView(R.id.tv_end_pile_no);

        TotallyPlanBean bean = dataList.get(position);
        // A null entry leaves the row's views as they were bound before, which a recycled holder
        // may still show.
        if (bean != null) {
            // Curing days are wrapped in full-width brackets with the word for "days", e.g. 7
            // gives "（7天）" and a missing value gives the "--" fallback inside the brackets.
            tvProtectDaySum.setText("（" + convertEmptyIfNull(bean.getCuringDays(), "--") + "天）");
            tvTrafficLane.setText(convertEmptyIfNull(bean.getWorkLane(), "--"));
            tvTenderName.setText(convertEmptyIfNull(bean.getBiaoduanName(), "--"));

            // Null is tested on the raw pile value, while the text shown comes from its formatted
            // getter.
            tvStartPileNo.setText(bean.getPlanStartZh() == null ? "" : bean.getPlanStartZhStr());
            tvEndPileNo.setText(bean.getPlanEndZh() != null ? bean.getPlanEndZhStr() : "");
        }
    }
}
