/*
 * Binds MenuBean items into contract grid cells, each showing the menu name and an icon. A count
 * badge appears only for two fixed menu names, and its value comes from the shared counters in
 * Constants. The badge is reset on every bind, so reused holders never keep a stale count.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.Constants;
import com.alvivik.road.construction.lib.ui.util.Base64BitmapUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ContractAdapter extends BaseAdapter<MenuBean> {
    public ContractAdapter(Context context, List<MenuBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_layout_constract_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        super.convert(holder, o, position);
        LinearLayout relativeLayout = (LinearLayout) holder.getView(R.id.lin_layout);
        // Forced visible on each bind so that a recycled holder always shows its content.
        relativeLayout.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_contract);
        TextView textView = (TextView) holder.getView(R.id.tv_grid_text);

        TextView textViewNum = (TextView) holder.getView(R.id.tv_grid_num);
        // The badge starts hidden for every item. Only the two named cases below can show it, so
        // every other menu keeps it hidden.
        textViewNum.setVisibility(View.GONE);
        MenuBean bean = dataList.get(position);
        bean.getMenuName();
        textView.setText(bean.getMenuName());
        // Both name checks are skipped when the menu name is null or empty, so such items keep the
        // badge hidden.
        if (!TextUtils.isEmpty(bean.getMenuName())) {
            if (bean.getMenuName().equals("项目日报")) {
                // The badge shows only when the counter is non-empty and is not the string "0".
                // For example, "3" is shown, while "0" and "" hide it.
                if (!TextUtils.isEmpty(Constants.HOME_XMRB_NUM) && !Constants.HOME_XMRB_NUM.equals("0")) {
                    textViewNum.setVisibility(View.VISIBLE);
                    textViewNum.setText(Constants.HOME_XMRB_NUM);
                } else {
                    textViewNum.setVisibility(View.GONE);
                }
            }

            if (bean.getMenuName().equals("项目周报")) {
                if (!TextUtils.isEmpty(Constants.HOME_XMZB_NUM) && !Constants.HOME_XMZB_NUM.equals("0")) {
                    textViewNum.setVisibility(View.VISIBLE);
                    textViewNum.setText(Constants.HOME_XMZB_NUM);
                } else {
                    textViewNum.setVisibility(View.GONE);
                }
            }
        }
        // The icon resource id comes from Base64BitmapUtil.getResource applied to the item's menu
        // icon value.
        imageView.setImageResource(Base64BitmapUtil.getResource(bean.getMenuIcon()));

    }


}
