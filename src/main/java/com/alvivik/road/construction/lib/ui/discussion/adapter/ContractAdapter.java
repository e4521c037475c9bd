/*
 * Renders a list of ContractBean contacts, one road_layout_contract_item row each, filling name,
 * phone and head image from the bean at each position. BaseAdapter holds dataList and calls
 * getItemViewLayoutId and convert for every row it binds.
 */
package com.alvivik.road.construction.lib.ui.discussion.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.discussion.bean.ContractBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ContractAdapter extends BaseAdapter<ContractBean> {

    public ContractAdapter(Context context, List<ContractBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {

        return R.layout.road_layout_contract_item;

    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);

        // Only the final row, for example position 4 of a five-item list, swaps the spacing view
        // for the bottom underline view.
        if (position == dataList.size() - 1) {
            holder.getView(R.id.view_margin_contract).setVisibility(View.GONE);
            holder.getView(R.id.view_under_contract).setVisibility(View.VISIBLE);
        }

        TextView textViewName = holder.getView(R.id.text_contract_name);
        TextView textViewPhone = holder.getView(R.id.text_contract_phone);
        ImageView imageView = holder.getView(R.id.img_contract_head);

        // The bean is read from dataList by position, not from the item argument. A null entry
        // leaves the row's views with the text and image they already hold.
        ContractBean contractBean = dataList.get(position);

        if (null != contractBean) {
            textViewName.setText(contractBean.getName());
            textViewPhone.setText(contractBean.getPhone());
            imageView.setImageResource(contractBean.getHead());
        }

    }
}
