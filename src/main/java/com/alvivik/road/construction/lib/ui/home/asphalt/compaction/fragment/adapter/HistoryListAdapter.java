/*
 * Fills each row of a rolling history list from a RollingCountBean. Rows alternate white and
 * light-blue backgrounds. The temperature column is shown only when moduleName equals the
 * text_grid_ya string. Only in the text_sw_ys module is the side flag turned into a 左幅/右幅 label;
 * other modules show it raw. Temperature and speed come from the jiaolun fields when filterTypeKey
 * is "jiaolun" and from the ganglun fields otherwise.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingCountBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class HistoryListAdapter extends BaseWithEmptyAdapter<RollingCountBean> {
    private String moduleName;
    /**
     * "jiaolun" selects the jiaolun temperature and speed getters; any other value, including the
     * initial null, selects the ganglun ones.
     */
    private String filterTypeKey;

    /**
     * Only stores the key; rows already on screen keep their old values until they are bound
     * again.
     */
    public void setFilterTypeKey(String filterTypeKey) {
        this.filterTypeKey = filterTypeKey;
    }

    public HistoryListAdapter(Context context, List<RollingCountBean> dataList,String moduleName) {
        super(context, dataList);
        this.moduleName=moduleName;
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_rolling_history;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, final int position) {
        LinearLayout layoutItem = (LinearLayout) holder.getView(R.id.lin_map_list_item);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvTender = (TextView) holder.getView(R.id.tv_tender);
        TextView tvMaterialType = (TextView) holder.getView(R.id.tv_material_type);
        TextView tvZh = (TextView) holder.getView(R.id.tv_zh);
        TextView tvAround = (TextView) holder.getView(R.id.tv_around);
        TextView tvTemp = (TextView) holder.getView(R.id.tv_temp);
        TextView tvVelocity = (TextView) holder.getView(R.id.tv_velocity);

        // Even positions are white and odd ones light blue, so position 0 is white, 1 light blue
        // and 2 white again.
        if (position % 2 == 0) {
            layoutItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            layoutItem.setBackgroundColor(mContext.getResources().getColor(R.color.light_blue));
        }
        // The resource string is the receiver of equals, so a null moduleName is simply unequal
        // and hides the column.
        if(mContext.getResources().getString(R.string.text_grid_ya).equals(moduleName)){
            tvTemp.setVisibility(View.VISIBLE);
        }else {
            tvTemp.setVisibility(View.GONE);
        }
        RollingCountBean bean = dataList.get(position);
        if (bean != null) {
            tvDate.setText(bean.getCurrenttime());
            tvTender.setText(bean.getBiaoduanname());
            tvMaterialType.setText(bean.getCailiaoleixing());
            tvZh.setText(bean.getZhuanghao());
            if(mContext.getString(R.string.text_sw_ys).equals(moduleName)){
                // "0" shows 左幅; any other value, including null, shows 右幅.
                String zuoyou = bean.getZuoyoufu();//压实的左/右幅，0:左幅，1：右幅
                tvAround.setText("0".equals(zuoyou)?"左幅":"右幅");
            }else {
                // Outside the text_sw_ys module the raw zuoyoufu value is shown unchanged.
                tvAround.setText(bean.getZuoyoufu());
            }

            // The temperature text is filled even when the column is hidden, so it is already
            // correct if visibility changes on a later bind.
            tvTemp.setText("jiaolun".equals(filterTypeKey)?bean.getJiaolunchushiyashiwendu():bean.getGanglunchushiyashiwendu());
            tvVelocity.setText("jiaolun".equals(filterTypeKey)?bean.getJiaolunyashisudu():bean.getGanglunyashisudu());
        }
    }
}
