/*
 * Lists paving progress entries in a layout it shares with warning rows, showing section, last
 * refresh time, station number and material type. Each bind hides the warning block, shows the
 * paving block and registers the detail text for item-child clicks.
 */
package com.alvivik.road.construction.lib.ui.productsbs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class YsAdapter extends BaseWithEmptyAdapter<TanpuBean> {

    public YsAdapter(Context context, List<TanpuBean> data) {
        super(context, data);
    }

    @Override
    public int getDataItemViewLayoutId(int itemViewType, Object item) {
        return R.layout.road_layout_warn_pro_item;
    }

    @Override
    public void convertData(BaseViewHolder helper, Object item, int position) {
        // Both visibilities are set on every bind, because the layout holds both blocks and a
        // recycled row must show only the paving one.
        helper.getView(R.id.layout_yjinfo).setVisibility(View.GONE);
        helper.getView(R.id.layout_tpinfo).setVisibility(View.VISIBLE);
        helper.setOnClickListener(R.id.text_lqpro_find_detail, new SuperBaseAdapter.OnItemChildClickListener());
        TextView work_zh = helper.getView(R.id.text_sg_zh);
        TextView cl_type = helper.getView(R.id.text_cl_type);
        TextView bname = helper.getView(R.id.text_bname);
        TextView date_time = helper.getView(R.id.text_date_time);

        TanpuBean tanpBean = dataList.get(position);
        if (tanpBean != null) {

            bname.setText("标段: " + tanpBean.getBiaoduanName());
            // Only the refresh time passes through StringUtil.convertStringIfNull. The other three
            // values are concatenated directly, so a null among them appears as the text "null".
            date_time.setText("最后刷新时间: " + StringUtil.convertStringIfNull(tanpBean.getLasttime()));
            work_zh.setText("施工桩号: " + tanpBean.getZhuanghao());
            cl_type.setText("材料类型: " + tanpBean.getCailiaoleixing());

        }
    }
}
