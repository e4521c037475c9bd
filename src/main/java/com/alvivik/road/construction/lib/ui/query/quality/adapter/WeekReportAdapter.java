/*
 * Fills road_item_week_report rows from weekly report records, showing module, tender, start time,
 * end time and the value from getNum. Each value passes through convertEmptyIfNull. The base
 * adapter picks the layout through getDataItemViewLayoutId and then calls convertData with the
 * same position, here named pod.
 */
package com.alvivik.road.construction.lib.ui.query.quality.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.bean.WeekReportReturnBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class WeekReportAdapter extends BaseWithEmptyAdapter<WeekReportReturnBean.RecordsBean> {
    public WeekReportAdapter(Context context, List<WeekReportReturnBean.RecordsBean> list) {
        super(context, list);
    }

    @Override
    public int getDataItemViewLayoutId(int pod, Object data) {
        return R.layout.road_item_week_report;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int pod) {
        TextView tvModule = (TextView) holder.getView(R.id.tv_module);
        TextView tvTender = (TextView) holder.getView(R.id.tv_tender);
        TextView tvReportStartDate = (TextView) holder.getView(R.id.tv_report_start_date);
        TextView tvReportEndDate = (TextView) holder.getView(R.id.tv_report_end_date);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        // The bean is read from dataList at pod; a null bean leaves every view unchanged.
        WeekReportReturnBean.RecordsBean bean = dataList.get(pod);
        if (bean != null) {
            tvModule.setText(convertEmptyIfNull(bean.getModule()));
            tvTender.setText(convertEmptyIfNull(bean.getBiaoduanName()));
            tvReportStartDate.setText(convertEmptyIfNull(bean.getStarttime()));
            tvReportEndDate.setText(convertEmptyIfNull(bean.getEndtime()));
            // The score view shows getNum(); the bean has no separate score getter in use here.
            tvScore.setText(convertEmptyIfNull(bean.getNum()));
        }
    }
}
