/*
 * Shows each MyData entry's name in the showtext view of road_layout_head, reading the entry from
 * dataList by position rather than from the item argument.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class MyAdapter extends BaseAdapter<MyData> {
    public MyAdapter(Context context, List<MyData> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_layout_head;
    }

    @Override
    protected void convert(BaseViewHolder holder, final  Object item, int position) {
        super.convert(holder, item, position);
        TextView textView = (TextView) holder.getView(R.id.showtext);
        textView.setText(dataList.get(position).getName());

    }
}
