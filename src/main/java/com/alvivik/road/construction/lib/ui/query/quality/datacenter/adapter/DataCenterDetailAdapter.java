/*
 * Binds each DataCenterBean row of a list to an expandable detail layout holding a description, an
 * arrow icon, a hidden panel and a column chart. The chart data comes from fixed values built
 * inside onBindViewHolder, so every row gets the same chart. The bean supplies only the
 * description text and the expanded flag, and that flag decides both whether the panel shows and
 * which arrow icon is used.
 */
package com.alvivik.road.construction.lib.ui.query.quality.datacenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.query.quality.datacenter.bean.DataCenterBean;
import com.alvivik.road.construction.lib.ui.view.chart.ColumnChartView;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataCenterDetailAdapter extends BaseAdapter<DataCenterBean> {
    /**
     * Five column colors, taken by index 0 to 4, so every group's columns appear in the same color
     * order.
     */
    private int[] resColors = {Color.parseColor("#1089E7"), Color.parseColor("#F57474"), Color.parseColor("#8B78F7"), Color.parseColor("#F9B548"), Color.parseColor("#56D1E3")};

    public DataCenterDetailAdapter(Context context, List<DataCenterBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object obj) {
        return R.layout.road_item_expand_detail_view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Builds eight groups, i from 0 to 7, each with five columns valued 0.05, 2, 1, 1 and 1
        // and colored by resColors in order; a fresh list is made on each bind and handed to the
        // chart.
        List<ColumnChartView.GroupBean> groupBeanList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ColumnChartView.GroupBean groupBean = new ColumnChartView.GroupBean();
            List<ColumnChartView.ColumnBean> columnBeanList = new ArrayList<>();
            ColumnChartView.ColumnBean columnBean1 = new ColumnChartView.ColumnBean();
            columnBean1.columnText = "1";
            columnBean1.columnValue = 0.05f;
            columnBean1.columnColor = resColors[0];
            columnBeanList.add(columnBean1);
            ColumnChartView.ColumnBean columnBean2 = new ColumnChartView.ColumnBean();
            columnBean2.columnText = "1";
            columnBean2.columnValue = 2;
            columnBean2.columnColor = resColors[1];
            columnBeanList.add(columnBean2);
            ColumnChartView.ColumnBean columnBean3 = new ColumnChartView.ColumnBean();
            columnBean3.columnText = "1";
            columnBean3.columnValue = 1;
            columnBean3.columnColor = resColors[2];
            columnBeanList.add(columnBean3);
            ColumnChartView.ColumnBean columnBean4 = new ColumnChartView.ColumnBean();
            columnBean4.columnText = "1";
            columnBean4.columnValue = 1;
            columnBean4.columnColor = resColors[3];
            columnBeanList.add(columnBean4);
            ColumnChartView.ColumnBean columnBean5 = new ColumnChartView.ColumnBean();
            columnBean5.columnText = "1";
            columnBean5.columnValue = 1;
            columnBean5.columnColor = resColors[4];
            columnBeanList.add(columnBean5);
            groupBean.columnBeanList = columnBeanList;
            // The label is a fixed prefix plus the single digit i, so the eight labels differ only
            // in their last character.
            groupBean.groupName = "2018-12-0" + i;
            groupBeanList.add(groupBean);
        }
        TextView detailDescribeView = holder.getView(R.id.tv_detail_describe);
        ImageView arrowView = holder.getView(R.id.img_arrow);
        LinearLayout hiddenView = holder.getView(R.id.layout_hidden_view);
        ColumnChartView columnChartView = holder.getView(R.id.layout_chart_column_view);
        // The adapter position indexes dataList directly, so it must be within the list's bounds.
        DataCenterBean dataCenterBean = dataList.get(position);
        columnChartView.setGroupBeanList(groupBeanList);
        // Clicks on the content area go to the library's child-click listener, but visibility is
        // set only from the bean below, so the panel changes only once isExpand changes and the
        // row is bound again.
        holder.setOnClickListener(R.id.layout_detail_content, new SuperBaseAdapter.OnItemChildClickListener());
        // With a null bean, the text, panel visibility and arrow keep whatever an earlier binding
        // of this recycled holder set.
        if (dataCenterBean != null) {
            detailDescribeView.setText(dataCenterBean.getDetailDescribe());
            // Expanded shows the panel with icon_sx; collapsed uses GONE, which also frees the
            // panel's space, and shows icon_s.
            hiddenView.setVisibility(dataCenterBean.isExpand() ? View.VISIBLE : View.GONE);
            arrowView.setImageResource(dataCenterBean.isExpand() ? (R.mipmap.icon_sx) : R.mipmap.icon_s);
        }
    }
}
