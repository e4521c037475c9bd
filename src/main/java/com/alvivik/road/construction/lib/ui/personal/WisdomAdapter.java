/*
 * Binds each WisdomBean to one row: the description and address go into two TextViews and the
 * resource id goes into an ImageView. The base adapter asks getItemViewLayoutId for the row
 * layout, then calls convert to fill that row.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class WisdomAdapter extends BaseAdapter<WisdomBean> {


    public WisdomAdapter(Context mContext, List<WisdomBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        // Every position uses the same layout, so the list has a single row type and item is never
        // inspected.
        return R.layout.road_layout_wisdom_item;
    }

    /**
     * 布局填充的时候
     *
     * @param helper   BaseViewHolder
     * @param item     The data item for the view
     * @param position The position of the view in the adapter
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        TextView itemDes = helper.getView(R.id.text_item_des);
        ImageView itemRes = helper.getView(R.id.iv_item_res);
        TextView itemUrl = helper.getView(R.id.text_item_url);
        // Reads the bean by position from the inherited dataList instead of using item; a null
        // entry leaves the row's views unchanged.
        WisdomBean wisdomBean = dataList.get(position);
        if (wisdomBean != null) {
            itemDes.setText(wisdomBean.getDescription());
            itemUrl.setText(wisdomBean.getAddressurl());
            itemRes.setImageResource(wisdomBean.getResid());
        }
    }
}
