/*
 * Fills each row of the current compaction list from a CompactionDataBean using a row layout
 * shared with warning items. Each bind hides the layout_yjinfo block and shows the layout_tpinfo
 * block. It writes four labelled values: section, last refresh time, construction station and
 * material type. It also registers the detail text as a child-click target, which
 * CurrentListFragment handles.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class CompactionListAdapter extends BaseWithEmptyAdapter<CompactionDataBean> {
    public CompactionListAdapter(Context context, List<CompactionDataBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        // Every row uses the same layout regardless of position or item.
        return R.layout.road_layout_warn_pro_item;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, final int position) {
        // Both visibilities are set on every bind, because the same layout also serves warning
        // rows and reused holders may carry either state.
        holder.getView(R.id.layout_yjinfo).setVisibility(View.GONE);
        holder.getView(R.id.layout_tpinfo).setVisibility(View.VISIBLE);
        // Registering the child listener on text_lqpro_find_detail is what makes that text trigger
        // the fragment's onItemChildClick.
        holder.setOnClickListener(R.id.text_lqpro_find_detail, new SuperBaseAdapter.OnItemChildClickListener());
        TextView textSGZH = (TextView) holder.getView(R.id.text_sg_zh);
        TextView textCLLX = (TextView) holder.getView(R.id.text_cl_type);
        TextView textBID = (TextView) holder.getView(R.id.text_bname);
        TextView textTime = (TextView) holder.getView(R.id.text_date_time);
        // The bean is read from dataList by position instead of from the item argument.
        CompactionDataBean alarmBean = (CompactionDataBean) dataList.get(position);

        // For a null bean the texts are not touched, so the holder keeps whatever it last showed.
        if (null != alarmBean) {
            // When AppUtil.isEmpty reports a value as empty, only the Chinese label is shown with
            // nothing after it; the same rule applies to all four fields.
            textBID.setText("标段: " + (AppUtil.isEmpty(alarmBean.getBiaoduanName()) ? "" : alarmBean.getBiaoduanName()));
            textTime.setText("最后刷新时间: " + (AppUtil.isEmpty(alarmBean.getLasttime()) ? "" : alarmBean.getLasttime()));
            textSGZH.setText("施工桩号: " + (AppUtil.isEmpty(alarmBean.getZhuanghao()) ? "" : alarmBean.getZhuanghao()));
            textCLLX.setText("材料类型: " + (AppUtil.isEmpty(alarmBean.getCailiaoleixing()) ? "" : alarmBean.getCailiaoleixing()));
        }
    }
}
