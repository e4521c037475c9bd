/*
 * Fills each RecyclerView row built from road_item_day_report with one DayReportBean daily quality
 * record. The empty-state base adapter first asks getDataItemViewLayoutId for the row layout and
 * then calls convertData with the same position. The row shows date, tender, pile number,
 * structural layer and score, each after a fixed Chinese label.
 */
package com.alvivik.road.construction.lib.ui.query.quality.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.bean.DayReportBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class DayReportAdapter extends BaseWithEmptyAdapter<DayReportBean> {
    public DayReportAdapter(Context context, List<DayReportBean> list) {
        super(context, list);
    }

    @Override
    public int getDataItemViewLayoutId(int pos, Object data) {
        return R.layout.road_item_day_report;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int pos) {
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvTender = (TextView) holder.getView(R.id.tv_tender);
        TextView tvPileNo = (TextView) holder.getView(R.id.tv_pile_no);// 桩号
        TextView tvStructuralLayer = (TextView) holder.getView(R.id.tv_structural_layer);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        // The bean is read from dataList by position rather than taken from the data argument; a
        // null entry skips every setText call.
        DayReportBean dayReportBean = dataList.get(pos);
        if (dayReportBean != null) {
            tvDate.setText("日期：" + convertEmptyIfNull(dayReportBean.getDate()));
            tvTender.setText("标段：" + convertEmptyIfNull(dayReportBean.getBiaoduanname()));
            tvPileNo.setText("桩号：" + convertEmptyIfNull(dayReportBean.getZhuanghao()));
            tvStructuralLayer.setText("结构层：" + convertEmptyIfNull(dayReportBean.getJiegouceng()));
            // Each getter passes through convertEmptyIfNull before it is joined to its label, and
            // the score also gets the 分 suffix, so a score of "85" shows as 施工评分：85分.
            tvScore.setText("施工评分：" + convertEmptyIfNull(dayReportBean.getScore()) + "分");
        }
    }
}
