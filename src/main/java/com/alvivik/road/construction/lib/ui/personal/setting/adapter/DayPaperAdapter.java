/*
 * Binds DayPaperBean items to the daypaper row layout through the shared BaseAdapter, writing each
 * item's score into the score text and sending taps on the update and delete views to
 * SuperBaseAdapter's item-child click handling.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.DayPaperBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class DayPaperAdapter extends BaseAdapter<DayPaperBean> {
    public DayPaperAdapter(Context context, List<DayPaperBean> data) {
        super(context, data);

    }


    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_layout_daypaper_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object itm, int position) {
        super.convert(holder, itm, position);
        holder.setOnClickListener(R.id.item_paper_update,new SuperBaseAdapter.OnItemChildClickListener());
        holder.setOnClickListener(R.id.item_paper_delete,new SuperBaseAdapter.OnItemChildClickListener());

        TextView textScore = (TextView) holder.getView(R.id.item_paper_score);

        // The bean is read from dataList by position rather than from itm; a null entry leaves the
        // score text as the recycled view had it.
        DayPaperBean entity = dataList.get(position);
        if (entity != null) {
            textScore.setText(entity.getScore());
        }
    }
}
