/*
 * Binds each MixingDataBean to a summary card showing project, production time, device, material
 * type, structural layer and the getDOs value. The label in front of that last value depends on
 * the bean's module type. Layout choice and binding are the two BaseWithEmptyAdapter overrides.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class MixingListAdapter extends BaseWithEmptyAdapter<MixingDataBean> {

    public MixingListAdapter(Context context, List<MixingDataBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object dataItem) {
        return R.layout.road_item_mixture_mixing_list;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object dataItem, int position) {

        TextView tv_tender_name = holder.getView(R.id.text_tender_name);
        TextView tv_produce_time = holder.getView(R.id.text_produce_time);
        TextView tv_device_name = holder.getView(R.id.text_device_name);
        TextView tv_material_type = holder.getView(R.id.text_material_type);
        TextView tv_structural_layer = holder.getView(R.id.text_structural_layer);
        TextView tv_oil_rate = holder.getView(R.id.text_oil_rate);
        TextView tvShowName = holder.getView(R.id.tv_show_name);

        // Every entry of dataList must be non-null here: the getters below are called with no
        // check.
        MixingDataBean bean = dataList.get(position);

        tv_tender_name.setText(bean.getProjectName());//工程名称
        tv_produce_time.setText(bean.getDTime());//生产时间
        tv_device_name.setText(bean.getShebeiname());//设备名称
        tv_material_type.setText(bean.getTypeName());//材料型号
        tv_structural_layer.setText(bean.getJiegoucheng());//结构层
        tv_oil_rate.setText(bean.getDOs());//油石比
        // Because the literal is on the left of equals, a null module type falls through to the
        // 油石比 label. Only the exact string "module_type_shuiwen" switches the label to 水泥重量.
        tvShowName.setText("module_type_shuiwen".equals(bean.getModuleType()) ? "水泥重量：" : "油石比：");//水稳显示水泥重量，其余显示油石比
    }
}
