/*
 * Fills one row of a wide detail table for each MixingDataBean: date, project, station, material
 * type, the three fenliao and eight guliao ratio columns, asphalt weight and the getDOs value.
 * Rows are then striped with two alternating background colours. Layout choice and binding are the
 * two BaseWithEmptyAdapter overrides.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class DetailMixingListAdapter extends BaseWithEmptyAdapter<MixingDataBean> {

    public DetailMixingListAdapter(Context context, List<MixingDataBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object dataItem) {
        return R.layout.road_item_landscape_detail_list;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object dataItem, int position) {

        // All seventeen TextViews are fetched on every bind, before the null check below, so each
        // of these ids has to exist in road_item_landscape_detail_list.
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_tender_name = holder.getView(R.id.tv_tender_name);
        TextView tv_mixture_station = holder.getView(R.id.tv_mixture_station);
        TextView tv_cl_type = holder.getView(R.id.tv_cl_type);
        TextView tv_ysb = holder.getView(R.id.tv_ysb);
        TextView tv_fenliao1 = holder.getView(R.id.tv_fenliao1);
        TextView tv_fenliao2 = holder.getView(R.id.tv_fenliao2);
        TextView tv_fenliao3 = holder.getView(R.id.tv_fenliao3);
        TextView tv_guliao1 = holder.getView(R.id.tv_guliao1);
        TextView tv_guliao2 = holder.getView(R.id.tv_guliao2);
        TextView tv_guliao3 = holder.getView(R.id.tv_guliao3);
        TextView tv_guliao4 = holder.getView(R.id.tv_guliao4);
        TextView tv_guliao5 = holder.getView(R.id.tv_guliao5);
        TextView tv_guliao6 = holder.getView(R.id.tv_guliao6);
        TextView tv_guliao7 = holder.getView(R.id.tv_guliao7);
        TextView tv_guliao8 = holder.getView(R.id.tv_guliao8);
        TextView tv_asphalt_weight = holder.getView(R.id.tv_asphalt_weight);

        // The bean is read from dataList by position; dataItem is not used. When the bean is null
        // no text is set, so a recycled row keeps its earlier values, and only the stripe colour
        // below is still applied.
        MixingDataBean data = dataList.get(position);
        if(data!=null){
            tv_date.setText(data.getDTime());
            tv_tender_name.setText(data.getProjectName());
            tv_mixture_station.setText(data.getShebeiname());
            tv_fenliao1.setText(data.getDPower1Bili());
            tv_fenliao2.setText(data.getDPower2Bili());
            // Only the third fenliao ratio falls back to "0"; TextUtils.isEmpty treats both null
            // and "" as empty. Note its getter is getdPower3Bili, with a lowercase d, unlike the
            // others. Every other field is passed through unchanged.
            tv_fenliao3.setText(TextUtils.isEmpty(data.getdPower3Bili())?"0":data.getdPower3Bili());
            tv_guliao1.setText(data.getDStone1Bili());
            tv_guliao2.setText(data.getDStone2Bili());
            tv_guliao3.setText(data.getDStone3Bili());
            tv_guliao4.setText(data.getDStone4Bili());
            tv_guliao5.setText(data.getDStone5Bili());
            tv_guliao6.setText(data.getDStone6Bili());
            tv_guliao7.setText(data.getDStone7Bili());
            tv_guliao8.setText(data.getDStone8Bili());
            tv_asphalt_weight.setText(data.getDAsphalt());
            tv_cl_type.setText(data.getTypeName());
            tv_ysb.setText(data.getDOs());
        }
        // Even positions 0, 2, 4 get #FFFFFF and odd positions 1, 3, 5 get #F3FCFF. This runs
        // outside the null check, so every row is coloured. Setting it on each bind keeps a
        // recycled view from keeping the stripe of its old position.
        holder.itemView.setBackgroundColor(Color.parseColor(position%2==0 ? "#FFFFFF" :"#F3FCFF"));
    }
}
