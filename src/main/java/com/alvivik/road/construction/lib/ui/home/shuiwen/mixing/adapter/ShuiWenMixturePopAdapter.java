/*
 * Binds each ShuiWenSupplierBean in the list to a row of one fixed layout, filling four labels:
 * tender, device name, material type and current total. Each label is built from a formatted
 * string resource. Project and device names pass through convertEmptyIfNull. Type name and total
 * pass through StringUtil.convertStringIfNull with "-" as the given fallback.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean.ShuiWenSupplierBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ShuiWenMixturePopAdapter extends BaseAdapter<ShuiWenSupplierBean> {

    public ShuiWenMixturePopAdapter(Context context, List<ShuiWenSupplierBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        // Every row uses the same layout, so the position and item arguments are not used.
        return R.layout.road_item_supplier_pop_info;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        TextView tvTender = holder.getView(R.id.tv_tender);
        TextView tvDeviceName = holder.getView(R.id.tv_device_name);
        TextView tvMaterialType = holder.getView(R.id.tv_material_type);
        TextView tvCurrentTotal = holder.getView(R.id.tv_current_total);

        // The bean is read from dataList by position, not taken from the item argument. A null
        // entry skips all four setText calls, so the views keep whatever text the holder already
        // had.
        ShuiWenSupplierBean bean = dataList.get(position);
        if (bean != null) {
            tvTender.setText(mContext.getString(R.string.text_tender, convertEmptyIfNull(bean.getProjectName())));
            tvDeviceName.setText(mContext.getString(R.string.text_device_name, convertEmptyIfNull(bean.getShebeiname())));
            tvMaterialType.setText(mContext.getString(R.string.text_show_material_type, StringUtil.convertStringIfNull(bean.getTypeName(), "-")));
            tvCurrentTotal.setText(mContext.getString(R.string.text_current_total, StringUtil.convertStringIfNull(bean.getTotal(), "-")));
        }
    }
}
