/*
 * Binds MultiSelectBean rows for the single-select dialog, showing each item's object name and
 * marking the selected one by colour.
 */
package com.alvivik.road.construction.lib.ui.view.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class SingleAdapter extends BaseAdapter<MultiSelectBean> {
    public SingleAdapter(Context context, List<MultiSelectBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int itemViewType, Object item) {
        return R.layout.road_layout_project_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_item_back);
        TextView textView = (TextView) holder.getView(R.id.text_pro_item);
        // A selected row gets a gray background and blue text; any other row gets the
        // select_pressed_item drawable and gray text. Every bind sets both views, so recycled rows
        // keep no old colours.
        if (dataList.get(position).isSelected()) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.layout_back_gray));
            textView.setTextColor(RoadModuleInit.getAppContext().getResources().getColor(R.color.blue));
        } else {
            linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.select_pressed_item));
            textView.setTextColor(RoadModuleInit.getAppContext().getResources().getColor(R.color.text_gray_color));
        }
        // The row text is the bean's object name, the same value MultiSelectAdapter shows.
        textView.setText(dataList.get(position).getObjectName());
    }
}
