/*
 * Binds MultiSelectBean rows for the multi-select dialog. Each row shows the object name and a
 * checked or unchecked icon taken from the bean's selected flag.
 */
package com.alvivik.road.construction.lib.ui.view.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class MultiSelectAdapter extends BaseAdapter<MultiSelectBean> {

    public MultiSelectAdapter(Context context, List<MultiSelectBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int itemViewType, Object item) {
        // Every row uses the same layout whatever its view type.
        return R.layout.road_item_multi_select;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView checkImageView = (ImageView) holder.getView(R.id.state_checked);
        TextView stateNameView = (TextView) holder.getView(R.id.state_name);
        MultiSelectBean multiSelectBean = dataList.get(position);
        // The icon is picked again on every bind, so after a selected flag changes, a data-set
        // notify is enough to redraw it.
        if (multiSelectBean.isSelected()) {
            checkImageView.setImageResource(R.mipmap.icon_after_xzhong);
        } else {
            checkImageView.setImageResource(R.mipmap.icon_before_weixuan);
        }
        stateNameView.setText(multiSelectBean.getObjectName());
    }
}
