/*
 * Binds PopupItemBean rows into road_item_filter_view and marks the selected bean with both text
 * colour and background colour.
 */
package com.alvivik.road.construction.lib.ui.view.popup.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class LeftItemAdapter extends BaseAdapter<PopupItemBean> {
    public LeftItemAdapter(Context context, List<PopupItemBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_filter_view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView view = holder.getView(R.id.tv_item_name);
        // Items come from the base class's dataList and are cast to PopupItemBean.
        PopupItemBean itemBean = (PopupItemBean) dataList.get(position);
        view.setText(StringUtil.convertStringIfNull(itemBean.getObjectName()));

        // A selected row gets blue text on a white background, and any other row gets
        // text_show_black on color_F4F4F4. Both colours are set on every bind, so a recycled row
        // never keeps an earlier row's colours.
        view.setTextColor(mContext.getResources().getColor(itemBean.isSelect() ? R.color.blue : R.color.text_show_black));
        view.setBackgroundColor(mContext.getResources().getColor(itemBean.isSelect() ? R.color.white :
                R.color.color_F4F4F4));

    }
}
