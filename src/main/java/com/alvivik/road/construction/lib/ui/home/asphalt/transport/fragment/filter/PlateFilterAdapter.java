/*
 * Binds plate entries into rows that all use the same layout, coloured by each entry's selected
 * flag. Selected rows get the 44B1FE background with white text; other rows get F1F1F1 with 333333
 * text.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class PlateFilterAdapter extends BaseAdapter<PlateBean> {


    public PlateFilterAdapter(Context context, List<PlateBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.road_item_car_num;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        PlateBean entity = dataList.get(position);
        // Registers the plate text view for child clicks. Nothing here flips isSelected, so code
        // that changes the flag must notify the adapter before the colours update.
        holder.setOnClickListener(R.id.tv_plate,
                new SuperBaseAdapter.OnItemChildClickListener());
        TextView textView = (TextView) holder.getView(R.id.tv_plate);
        textView.setBackgroundColor(mContext.getResources().getColor(entity.isSelected?R.color.color_44B1FE:R.color.color_F1F1F1));
        textView.setTextColor(mContext.getResources().getColor(entity.isSelected?R.color.white:R.color.color_333333));
        textView.setText(entity.getPlate());
    }
}
