/*
 * Fills each row of the mixture transport list with the vehicle plate, a check-in label, the
 * material type and a time. The same label and colour go on every row, chosen by the isChecked
 * flag given to the constructor. Each text field passes "--" as its fallback to
 * convertEmptyIfNull.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.MixtureTransportReportBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class MixtureTransportReportListAdapter extends BaseWithEmptyAdapter<MixtureTransportReportBean> {

    /**
     * Fixed for the adapter's lifetime; false gives every row "去打卡" in green and true gives "已打卡"
     * in blue.
     */
    private boolean isChecked;

    public MixtureTransportReportListAdapter(Context mContext, List<MixtureTransportReportBean> dataList, boolean isChecked) {
        super(mContext, dataList);
        this.isChecked = isChecked;
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.road_item_mixture_transport_report;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        // The row is read from dataList by position rather than from the item argument, so
        // position has to index dataList directly.
        MixtureTransportReportBean bean = dataList.get(position);

        TextView tvPlate = (TextView) holder.getView(R.id.tv_plate);
        TextView tvCheckIn = (TextView) holder.getView(R.id.tv_check_in);
        TextView tvMaterialType = (TextView) holder.getView(R.id.tv_material_type);
        TextView tvStartTime = (TextView) holder.getView(R.id.tv_start_time);

        // For a null entry no text is set, so the row's views keep whatever they already show.
        if (bean != null) {
            tvPlate.setText(convertEmptyIfNull(bean.getEquipPlate(), "--"));
            if (isChecked) {
                tvCheckIn.setText("已打卡");
                tvCheckIn.setTextColor(mContext.getResources().getColor(R.color.blue));
            } else {
                tvCheckIn.setText("去打卡");
                tvCheckIn.setTextColor(mContext.getResources().getColor(R.color.color_3FC360));
            }

            tvMaterialType.setText(convertEmptyIfNull(bean.getCailiaoleixing(), "--"));
            tvStartTime.setText(convertEmptyIfNull(bean.getEndTime(), "--"));
        }
    }
}
