/*
 * Binds each ColumnRateChartBean in the list to one row that holds a title and a
 * ColumnRateChartView percentage bar chart, through the layout and binding hooks of
 * BaseWithEmptyAdapter.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.ColumnRateChartBean;
import com.alvivik.road.construction.lib.ui.view.chart.ColumnRateChartView;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 柱状百分比图列表
 */
public class ColumnRateChartAdapter extends BaseWithEmptyAdapter<ColumnRateChartBean> {
    public ColumnRateChartAdapter(Context context, List<ColumnRateChartBean> dataList) {
        super(context, dataList);

    }

    @Override
    public int getDataItemViewLayoutId(int position, Object dataItem) {
        // Every data row uses the same layout, whatever its position or item.
        return R.layout.road_item_column__rate;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object dataItem, int position) {
        TextView tv_chart_name = holder.getView(R.id.tv_chart_name);
        ColumnRateChartView column_rate_chart = holder.getView(R.id.column_rate_chart);
        // The bean is read from dataList by position; the dataItem argument is not used.
        ColumnRateChartBean columnRateChartBean = dataList.get(position);
        // A null bean or a null column list leaves the row as it was, so a recycled view keeps the
        // name and chart it showed before.
        if(columnRateChartBean!=null&&columnRateChartBean.getColumnBeanList()!=null){
            tv_chart_name.setText(columnRateChartBean.getName());
            column_rate_chart.setColumnBeanList(columnRateChartBean.getColumnBeanList());
        }
    }
}
