/*
 * Shows one DynamicBean per row. The base adapter gets road_layout_today_expand_child from
 * getItemViewLayoutId and calls convert for each position. convert fills five text views from the
 * bean's biaoduan name, plan end zh, up-down, jiegoucheng and work lane values.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.DynamicBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class TodayRecycleAdapter extends BaseAdapter<DynamicBean> {
    public TodayRecycleAdapter(Context mContext, List<DynamicBean> list) {
        super(mContext, list);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object data) {
        return R.layout.road_layout_today_expand_child;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data, int position) {
        super.convert(holder, data, position);
        TextView textBname = holder.getView(R.id.text_today_bname);
        TextView textZh = holder.getView(R.id.text_today_zh);
        TextView textUpdown = holder.getView(R.id.text_today_updown);
        TextView textSgcw = holder.getView(R.id.text_today_sgcw);
        TextView textSgcd = holder.getView(R.id.text_today_sgcd);
        // Reads the bean from dataList by position; a null entry leaves the five views untouched,
        // so they keep whatever text they already held.
        DynamicBean bean = dataList.get(position);
        if (bean!=null){
            // Values are set as returned with no placeholder text, unlike the temperature
            // adapters; a null getter result shows as empty text.
            textBname.setText(bean.getBiaoduanName());
            textZh.setText(bean.getPlanEndZh());
            textUpdown.setText(bean.getUpDown());
            textSgcw.setText(bean.getJiegoucheng());
            textSgcd.setText(bean.getWorkLane());
        }
    }
}
