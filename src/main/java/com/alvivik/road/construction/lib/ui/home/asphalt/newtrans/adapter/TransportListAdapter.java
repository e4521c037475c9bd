/*
 * Renders one row for each TransportBean in the asphalt transport list, with the plate, the
 * supplier name, the type description and the report time. The row data is read from dataList by
 * position, and each value is passed to convertEmptyIfNull with "--" as the fallback.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean.TransportBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * <pre>
 *     注：沥青运输列表
 *
 */
public class TransportListAdapter extends BaseWithEmptyAdapter<TransportBean> {

    public TransportListAdapter(Context mContext, List<TransportBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int i, Object o) {
        return R.layout.road_item_asphalt_transport;
    }

    @Override
    public void convertData(BaseViewHolder baseViewHolder, Object o, int i) {
        // The row comes from dataList by index i; the object argument o is ignored.
        TransportBean transportBean = dataList.get(i);
        TextView tvPlate = baseViewHolder.getView(R.id.tv_plate);
        TextView tvCompany = baseViewHolder.getView(R.id.tv_company);
        // The view with id tv_asphalt_type receives the type description, getTypeDictDesc.
        TextView tvPlaceName = baseViewHolder.getView(R.id.tv_asphalt_type);
        TextView tvSubmitTime = baseViewHolder.getView(R.id.tv_submit_time);
        // The four views are filled only when the bean is non-null.
        if (transportBean != null) {
            tvPlate.setText(convertEmptyIfNull(transportBean.getPlate(), "--"));
            tvCompany.setText(convertEmptyIfNull(transportBean.getSuppliername(), "--"));
            tvPlaceName.setText(convertEmptyIfNull(transportBean.getTypeDictDesc(), "--"));
            tvSubmitTime.setText(convertEmptyIfNull(transportBean.getReportTime(), "--"));
        }
    }
}
