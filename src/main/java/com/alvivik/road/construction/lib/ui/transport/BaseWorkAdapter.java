/*
 * Fills a list of MenuBean items into the base item layout. Each row shows the menu name, or the
 * plain name when the menu name is empty. The divider is hidden on the final two rows.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class BaseWorkAdapter extends BaseAdapter<MenuBean> {
    public BaseWorkAdapter(Context context, List<MenuBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_layout_base_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        super.convert(holder, o, position);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_base);
        TextView textView = (TextView) holder.getView(R.id.tv_base_name);

        View view = holder.getView(R.id.view_heng_base);

        // The divider is shown only below positions before the last two. For example, with 5 items
        // positions 0 to 2 show it and 3 to 4 hide it. With 1 item the bound is -1, so no row
        // shows it.
        if (position < dataList.size() - 2) {

            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // An empty or null menu name falls back to getName().
        textView.setText(TextUtils.isEmpty(dataList.get(position).getMenuName()) ? dataList.get(position).getName() : dataList.get(position).getMenuName());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


}
