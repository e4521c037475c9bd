/*
 * Binds menu entries into road_layout_menu_item and shows an icon only at positions 0 to 6. The
 * last entry, when it falls inside that range, gets the fixed icon_chy_gengd instead of its own
 * resId. With 5 entries, positions 0 to 3 show their own icons and 4 shows the fixed one; with 10
 * entries, 7 to 9 show none.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class MenuAdapter extends BaseAdapter<MenuBean> {
    public MenuAdapter(Context context, List<MenuBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_layout_menu_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, final  Object item, int position) {
        super.convert(holder, item, position);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_show_menu);
        if(position>6){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            if(position == dataList.size()-1){
                imageView.setImageResource(R.mipmap.icon_chy_gengd);
            }else{
                imageView.setImageResource(dataList.get(position).getResId());
            }
        }
    }
}
