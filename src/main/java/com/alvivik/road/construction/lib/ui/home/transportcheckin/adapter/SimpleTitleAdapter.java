/*
 * Shows the chosen asphalt types as a chain of labels. The first row hides its up connector and
 * the last row hides its down connector, so the chain begins and ends at the ends of the list.
 */
package com.alvivik.road.construction.lib.ui.home.transportcheckin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.bean.AsphaltTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class SimpleTitleAdapter extends BaseAdapter<AsphaltTypeBean> {

    public SimpleTitleAdapter(Context cxt, List<AsphaltTypeBean> list) {
        super(cxt, list);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.lqtype_checked_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, final int position) {
        super.convert(holder, item, position);

        View itemUp = holder.getView(R.id.item_lq_up);
        View itemDown = holder.getView(R.id.item_lq_down);
        // INVISIBLE, not GONE, keeps the hidden connector's space so rows stay aligned; middle
        // rows show both connectors.
        if (position == 0) {
            itemUp.setVisibility(View.INVISIBLE);
            itemDown.setVisibility(View.VISIBLE);
        } else if (position == dataList.size() - 1) {
            itemUp.setVisibility(View.VISIBLE);
            itemDown.setVisibility(View.INVISIBLE);
        } else {
            itemUp.setVisibility(View.VISIBLE);
            itemDown.setVisibility(View.VISIBLE);
        }
        TextView tvChecked = (TextView) holder.getView(R.id.text_show_checked);
        AsphaltTypeBean bean = dataList.get(position);

        // A null or empty label is shown as an empty string.
        if (bean != null) {
            tvChecked.setText(TextUtils.isEmpty(bean.getLabel()) ? "" : bean.getLabel());
        }
    }
}
