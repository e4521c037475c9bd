/*
 * Shows menu items as selectable chips, and each chip's look follows its MenuBean's checked state.
 * The adapter only reads isChecked and never changes the selection itself. Each bind registers the
 * chip text for item-child clicks.
 */
package com.alvivik.road.construction.lib.ui.productsbs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class YjMenuAdapter extends BaseAdapter<MenuBean> {

    public YjMenuAdapter(Context context, List<MenuBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemViewLayoutId(int itemViewType, Object item) {
        return R.layout.road_item_yj_menu;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object item, int position) {
        // The base class's convert runs first, before the chip is filled in.
        super.convert(viewHolder, item, position);
        viewHolder.setOnClickListener(R.id.txt_yj_menu, new SuperBaseAdapter.OnItemChildClickListener());
        TextView menuText = viewHolder.getView(R.id.txt_yj_menu);
        MenuBean bean=dataList.get(position);
        if(bean!=null){
            menuText.setText(dataList.get(position).getMenuName());
            // A checked item gets back_text_color text on the road_shape_getcode_login background.
            // Any other item gets gray text on a gray stroke. Both branches set the color and the
            // background, so a recycled chip never keeps its old look.
            if(dataList.get(position).isChecked()){
                menuText.setTextColor(mContext.getResources().getColor(R.color.back_text_color));
                menuText.setBackground(mContext.getResources().getDrawable(R.drawable.road_shape_getcode_login));
            }else{
                menuText.setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
                menuText.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_graycolor));
            }
        }

    }
}
