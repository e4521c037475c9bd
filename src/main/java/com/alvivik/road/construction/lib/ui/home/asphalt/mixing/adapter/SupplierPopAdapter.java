/*
 * Fills each row of the supplier popup list with the project (tender) name, device name, material
 * type and current total. Each value is inserted into its own string-resource template before it
 * is shown.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.SupplierBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 供应商弹窗适配器
 */

public class SupplierPopAdapter extends BaseAdapter<SupplierBean> {


    /**
     * 构造方法
     *
     * @param context   Context
     * @param mDataList list
     */
    public SupplierPopAdapter(Context context, List<SupplierBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        // Every row uses this single layout whatever the view type or item.
        return R.layout.road_item_supplier_pop_info;
    }


    @Override
    protected void convert(BaseViewHolder holder, Object object, int position) {

        TextView tvTender = holder.getView(R.id.tv_tender);
        TextView tvDeviceName = holder.getView(R.id.tv_device_name);
        TextView tvMaterialType = holder.getView(R.id.tv_material_type);
        TextView tvCurrentTotal = holder.getView(R.id.tv_current_total);

        // The bean comes from dataList by position; a null entry leaves all four views as they
        // were.
        SupplierBean supplierBean = dataList.get(position);
        if (supplierBean != null) {
            // The two name fields pass through convertEmptyIfNull.
            tvTender.setText(mContext.getString(R.string.text_tender, convertEmptyIfNull(supplierBean.getProjectName())));
            tvDeviceName.setText(mContext.getString(R.string.text_device_name, convertEmptyIfNull(supplierBean.getShebeiname())));
            // Material type and total instead use StringUtil.convertStringIfNull with "-" as the
            // fallback, so a missing type or total shows a dash where the names would show their
            // convertEmptyIfNull result.
            tvMaterialType.setText(mContext.getString(R.string.text_show_material_type, StringUtil.convertStringIfNull(supplierBean.getTypeName(), "-")));
            tvCurrentTotal.setText(mContext.getString(R.string.text_current_total, StringUtil.convertStringIfNull(supplierBean.getTotal(), "-")));
        }
    }

}
