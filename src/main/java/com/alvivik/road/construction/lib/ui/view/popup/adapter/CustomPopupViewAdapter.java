/*
 * Binds PopupItemBean rows into road_item_popup_view for the popup list, showing each bean's name
 * and mirroring its select flag as the text view's selected state.
 */
package com.alvivik.road.construction.lib.ui.view.popup.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class CustomPopupViewAdapter extends BaseAdapter<PopupItemBean> {

    private List<PopupItemBean> popupItemBeanList;

    public CustomPopupViewAdapter(Context context, List<PopupItemBean> dataList) {
        super(context, dataList);
        // Binding reads this reference to the constructor's list rather than any base class field.
        popupItemBeanList = dataList;
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_popup_view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        PopupItemBean itemBean = popupItemBeanList.get(position);
        TextView textView = holder.getView(R.id.text_item);

        // A null bean leaves the recycled row's previous text and selected state untouched.
        if (itemBean != null) {
            textView.setText(itemBean.getObjectName());
            textView.setSelected(itemBean.isSelect());

        }

    }
}
