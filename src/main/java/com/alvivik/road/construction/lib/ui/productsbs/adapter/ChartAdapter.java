/*
 * Binds each chart bean in the list to a row that holds a Y-axis view and a curve chart. For the
 * row's bean, convertData turns each point's date string and numeric data string into a PointValue
 * and collects the y values. It then groups the points into one series keyed by the bean's type.
 * The largest y value goes to both the axis view and the chart builder before they are added to
 * their two containers. The title is set before any of this, so it still shows when the bean has
 * no points.
 */
package com.alvivik.road.construction.lib.ui.productsbs.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.BaseChartBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.ChartBaseBean;
import com.alvivik.road.construction.lib.view.CurchartBuilder;
import com.alvivik.road.construction.lib.view.CurveChartView;
import com.alvivik.road.construction.lib.view.CurveYview;
import com.alvivik.road.construction.lib.view.bean.PointValue;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartAdapter extends BaseWithEmptyAdapter<BaseChartBean> {

    public ChartAdapter(Context context, List<BaseChartBean> data) {
        super(context, data);
    }

    @Override
    public int getDataItemViewLayoutId(int itemViewType, Object item) {
        return R.layout.road_layout_chart_item_a;
    }

    @Override
    public void convertData(BaseViewHolder helper, Object item, int position) {
        RelativeLayout rely_y = helper.getView(R.id.rel_item_y);
        RelativeLayout rely_c = helper.getView(R.id.rel_item_chart);
        TextView showtitle = helper.getView(R.id.tv_show_titlena);

        // Row views are recycled, so the previous bind's axis and chart must be removed first.
        // Otherwise a reused row would stack a second chart on the old one, and a bean that
        // returns early for having no points would still show stale curves.
        rely_y.removeAllViews();
        rely_c.removeAllViews();

        BaseChartBean chartBean = dataList.get(position);
        List<ChartBaseBean> data = chartBean.getChartBaseBean();
        Map<String, List<PointValue>> map = new HashMap<>();
        List<PointValue> tempValueList = new ArrayList<>();

        //存放所有Y坐标值,取最大值
        List<Float> values = new ArrayList<>();

        showtitle.setText(chartBean.getType());

        // Points keep the list's order. Each data string must parse as a float: for example, "7.2"
        // becomes 7.2f, both for the point and for the max search.
        for (int i = 0; i < data.size(); i++) {
            ChartBaseBean chartBaseBean = data.get(i);
            PointValue pointValue = new PointValue();
            pointValue.setxValue(chartBaseBean.getDate());
            pointValue.setyValue(Float.parseFloat(chartBaseBean.getData()));
            tempValueList.add(pointValue);
            values.add(pointValue.getyValue());
        }
        map.put(chartBean.getType(),tempValueList);
        // An empty data list would make Collections.max throw NoSuchElementException, so a bean
        // without points shows only its title. The max sets the top of both the axis and the curve
        // so they share a scale, e.g. points 3.5 and 7.2 give a range of 0 to 7.2.
        if (values.isEmpty()) {
            return;
        }
        float maxValue = Collections.max(values);

        CurveYview c_y = new CurveYview(mContext,maxValue,0f,false);
        CurveChartView view = new CurchartBuilder(mContext).setmaxValue(maxValue).setMapList(map).setLineType(1).build();
        rely_y.addView(c_y);
        rely_c.addView(view);
    }
}
