/*
 * Shows a list of StatisticsListBean records as rows of one layout,
 * road_item_landscape_shuiwen_detail_list. The constructor passes the Context and list to
 * BaseWithEmptyAdapter. The adapter returns the same layout id for every data position. In
 * convertData it copies the record at that position into the row's text views one field at a time,
 * then sets the row background by whether the position is even or odd. The list is held by the
 * base class as dataList, and this class keeps no state of its own.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.StatisticsListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ShuiWenDetailMixingAdapter extends BaseWithEmptyAdapter<StatisticsListBean>  {


    /**
     * The list passed here becomes the base class's dataList, which convertData indexes by
     * position, so each row shows whatever that list holds when the row is bound.
     */
    public ShuiWenDetailMixingAdapter(Context context, List<StatisticsListBean> dataList) {
        super(context, dataList);
    }

    /**
     * Every data row uses the same layout, so position and o are ignored here.
     */
    @Override
    public int getDataItemViewLayoutId(int position, Object o) {
        return R.layout.road_item_landscape_shuiwen_detail_list;
    }


    /**
     * Takes the record from dataList by position and never casts o, so position must be a valid
     * index into that list.
     */
    @Override
    public void convertData(BaseViewHolder holder, Object o, int position) {

        StatisticsListBean item = dataList.get(position);

        TextView dateView = holder.getView(R.id.tv_date);
        TextView tenderNameView = holder.getView(R.id.tv_tender_name);
        TextView mixtureStationView = holder.getView(R.id.tv_mixture_station);
        TextView structuralLayerView = holder.getView(R.id.tv_structural_layer);
        TextView materialTypeView = holder.getView(R.id.tv_material_type);
        // The lookups come in value and ratio pairs, guliao1 through guliao6 and then shuini, each
        // filled below from the matching getter and its bili getter.
        TextView guliao1View = holder.getView(R.id.tv_guliao1);
        TextView guliao1RateView = holder.getView(R.id.tv_guliao1_rate);
        TextView guliao2View = holder.getView(R.id.tv_guliao2);
        TextView guliao2RateView = holder.getView(R.id.tv_guliao2_rate);
        TextView guliao3View = holder.getView(R.id.tv_guliao3);
        TextView guliao3RateView = holder.getView(R.id.tv_guliao3_rate);
        TextView guliao4View = holder.getView(R.id.tv_guliao4);
        TextView guliao4RateView = holder.getView(R.id.tv_guliao4_rate);
        TextView guliao5View = holder.getView(R.id.tv_guliao5);
        TextView guliao5RateView = holder.getView(R.id.tv_guliao5_rate);
        TextView guliao6View = holder.getView(R.id.tv_guliao6);
        TextView guliao6RateView = holder.getView(R.id.tv_guliao6_rate);
        TextView shuiniView = holder.getView(R.id.tv_shuini);
        TextView shuiniRateView = holder.getView(R.id.tv_shuini_rate);

        // Every view is set on every bind, so a recycled row never keeps text from an earlier
        // record, and a null getter result shows as empty text.
        dateView.setText(item.getdTime());
        tenderNameView.setText(item.getProjectName());
        mixtureStationView.setText(item.getShebeiname());
        structuralLayerView.setText(item.getJiegoucheng());
        materialTypeView.setText(item.getTypeName());
        guliao1View.setText(item.getdStone1());
        guliao1RateView.setText(item.getdStone1bili());
        guliao2View.setText(item.getdStone2());
        guliao2RateView.setText(item.getdStone2bili());
        guliao3View.setText(item.getdStone3());
        guliao3RateView.setText(item.getdStone3bili());
        guliao4View.setText(item.getdStone4());
        guliao4RateView.setText(item.getdStone4bili());
        guliao5View.setText(item.getdStone5());
        guliao5RateView.setText(item.getdStone5bili());
        guliao6View.setText(item.getdStone6());
        guliao6RateView.setText(item.getdStone6bili());
        shuiniView.setText(item.getdShuini());
        shuiniRateView.setText(item.getdShuinibili());

        // Even positions get white and odd positions get #F3FCFF, so position 0 is white, 1 is
        // tinted and 2 is white again; setting the color on every bind stops a recycled row from
        // keeping the wrong stripe.
        holder.itemView.setBackgroundColor(Color.parseColor(position % 2 == 0?"#FFFFFF":"#F3FCFF"));

    }
}
