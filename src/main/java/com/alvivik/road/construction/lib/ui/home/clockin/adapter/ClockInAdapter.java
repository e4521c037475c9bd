/*
 * Fills each road_item_clock_bh row from a BhClockBean, turning null or empty strings into empty
 * text. The typeName string picks the row variant. "icon_home_qcdk" reveals two extra rows holding
 * the material type and device name. The default "icon_home_bhdk", or any other value, fills only
 * the common fields.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.BhClockBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ClockInAdapter extends BaseWithEmptyAdapter<BhClockBean> {

    /**
     * Defaults to the bhdk variant. Rows already drawn keep their variant until they are rebound
     * after setTypeName.
     */
    private String typeName = "icon_home_bhdk";
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    public ClockInAdapter(Context mContext, List<BhClockBean> objects) {
        super(mContext, objects);
    }
    @Override
    public int getDataItemViewLayoutId(int viewType, Object data) {
        return R.layout.road_item_clock_bh;
    }
    @Override
    public void convertData(final BaseViewHolder holder, Object dataBean, final int position) {
        TextView tvTenderClock = holder.getView(R.id.tv_tender_clock);
        TextView tvClockPercent = holder.getView(R.id.tv_clock_percent);
        TextView tvStartZh = holder.getView(R.id.tv_start_zh);
        TextView tvStartTime = holder.getView(R.id.tv_start_time);
        TextView tvEndZh = holder.getView(R.id.tv_end_zh);
        TextView tvCreateCl = holder.getView(R.id.tv_create_cl);
        TextView tvBhzName = holder.getView(R.id.tv_bhz_name);

        BhClockBean bean = dataList.get(position);
        if (null != bean) {
            tvTenderClock.setText(TextUtils.isEmpty(bean.getBiaoduanName()) ? "" : bean.getBiaoduanName());
            // The percent has only two states: 0% when no start time is recorded, otherwise 50%.
            tvClockPercent.setText(TextUtils.isEmpty(bean.getStartTime()) ? "0%" : "50%");
            tvStartZh.setText(TextUtils.isEmpty(bean.getPlanStartZhStr()) ? "" : bean.getPlanStartZhStr());
            tvEndZh.setText(TextUtils.isEmpty(bean.getPlanEndZhStr()) ? "" : bean.getPlanEndZhStr());
            // equals is called on typeName, so typeName must not be set to null.
            if(typeName.equals("icon_home_qcdk")){
                holder.getView(R.id.lin_bhz_name).setVisibility(View.VISIBLE);
                holder.getView(R.id.lin_sc_cl).setVisibility(View.VISIBLE);
                tvStartTime.setText(bean.getStartDate());
                tvCreateCl.setText(TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing());
                tvBhzName.setText(TextUtils.isEmpty(bean.getShebeiName()) ? "" : bean.getShebeiName());
            }else{
                tvStartTime.setText(bean.getStartDate());
            }
        }
    }


}
