/*
 * Fills road_item_report rows from RecordsBean entries and passes taps on each row's module-enter
 * view to a caller-supplied OnClickModuleListener, giving the row position. Callers construct the
 * adapter and chain setOnClickModuleListener. The base adapter then calls getDataItemViewLayoutId
 * and convertData for each row it shows. Text fields use the two-argument convertEmptyIfNull with
 * "-" as the fallback.
 */
package com.alvivik.road.construction.lib.ui.query.quality.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.bean.RecordsBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ReportAdapter extends BaseWithEmptyAdapter<RecordsBean> {
    /**
     * Read when a tap happens, not when the row is bound, so a listener set after binding still
     * receives taps on rows already shown.
     */
    public OnClickModuleListener onClickModuleListener;
    public ReportAdapter(Context context, List<RecordsBean> list) {
        super(context, list);
    }

    @Override
    public int getDataItemViewLayoutId(int pos, Object data) {
        return R.layout.road_item_report;
    }

    /**
     * Returns this so the setter can be chained onto the constructor call.
     */
    public ReportAdapter setOnClickModuleListener(OnClickModuleListener onClickModuleListener) {
        this.onClickModuleListener = onClickModuleListener;
        return this;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, final int position) {
        TextView tvModule = (TextView) holder.getView(R.id.tv_module);
        TextView tvTender = (TextView) holder.getView(R.id.tv_tender);
        TextView tvReportDate = (TextView) holder.getView(R.id.tv_report_date);
        TextView tvStructuralLayer = (TextView) holder.getView(R.id.tv_structural_layer);
        TextView tvPileNo = (TextView) holder.getView(R.id.tv_pile_no);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvModuleEnter = (TextView) holder.getView(R.id.tv_module_enter);

        // The bean is taken from dataList by position; a null bean skips all text binding, but the
        // click listener below is still attached.
        RecordsBean reportBean = dataList.get(position);
        if (reportBean != null) {
            tvModule.setText(convertEmptyIfNull(reportBean.getBiaoduanName(), "-"));
            tvReportDate.setText(convertEmptyIfNull(reportBean.getDate(), "-"));
            // The tender view takes getBiaoduanName(); the structural layer view takes getJiegoucheng().
            tvTender.setText(convertEmptyIfNull(reportBean.getBiaoduanName(),"-"));
            tvStructuralLayer.setText(convertEmptyIfNull(reportBean.getJiegoucheng(), "-"));
            // The score is turned into text by string concatenation, so it gets no "-" fallback,
            // unlike the other fields.
            tvScore.setText("" + reportBean.getScore());


        }

        // position is final so the anonymous listener can capture it. Each bind replaces the
        // listener on a recycled view, so a tap always reports the row's latest position.
        tvModuleEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {// 点击进入模块报告
                onClickModuleListener.onClick(position);
            }
        });
    }

    /**
     * Callback for module-enter taps; pos is the adapter position that was passed to convertData.
     */
    public interface OnClickModuleListener {
        void onClick(int pos);
    }

}
