/*
 * Binds each ReturnRateBean in the adapter's list to one row, showing the bean's name in
 * tv_type_name; every row uses the same road_item_popup_warning_type layout whatever its position.
 */
package com.alvivik.road.construction.lib.ui.query.score.fragment;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnRateBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 告警类型适配器
 */
public class PopupWarningTypeAdapter extends BaseAdapter<ReturnRateBean> {

    public PopupWarningTypeAdapter(Context context, List<ReturnRateBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_popup_warning_type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Reads the item at position from the list passed to the constructor and sets only its
        // name text.
        ReturnRateBean bean = dataList.get(position);
        TextView tvTypeName = holder.getView(R.id.tv_type_name);
        tvTypeName.setText(bean.getName());
    }
}
