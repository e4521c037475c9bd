/*
 * Lists the maintenance-plan schemes a daily plan can refer to, binding each TotallyPlanBean in
 * dataList to one shared row layout. convertData shows a selection icon taken from the bean's
 * select flag and a 1-based scheme title. It also shows a start–end period, then the plan's lane,
 * piles, mileage, material total and direction, with "--" passed as the fallback for most text
 * fields.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.TotallyPlanBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * <p>
 * desc: 日常计划参照计划列表适配器
 */
public class ReferencePlanAdapter extends BaseWithEmptyAdapter<TotallyPlanBean> {
    public ReferencePlanAdapter(Context context, List<TotallyPlanBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.road_item_reference_plan;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        ImageView imgSelected = (ImageView) holder.getView(R.id.img_selected);
        TextView tvPlanTime = (TextView) holder.getView(R.id.tv_plan_time);
        TextView tvPlanSolution = (TextView) holder.getView(R.id.tv_plan_solution);
        TextView tvTrafficLane = (TextView) holder.getView(R.id.tv_traffic_lane);
        TextView tvStartPileNo = (TextView) holder.getView(R.id.tv_start_pile_no);
        TextView tvEndPileNo = (TextView) holder.getView(R.id.tv_end_pile_no);
        TextView tvProtectMileage = (TextView) holder.getView(R.id.tv_protect_mileage);
        TextView tvMaterialTotal = (TextView) holder.getView(R.id.tv_material_total);
        TextView tvUpOrDown = (TextView) holder.getView(R.id.tv_up_or_down);

        // The bean is looked up by position in dataList; the item argument is not used.
        TotallyPlanBean itemData = dataList.get(position);
        if (itemData != null) {
            // The icon is reset from isSelect on every bind, so a changed flag shows once the row
            // is bound again.
            imgSelected.setImageResource(itemData.isSelect() ? R.mipmap.icon_selected : R.mipmap.icon_unselected);
            // Numbering follows list position, not a bean field: position 0 gives "养护计划方案1",
            // position 2 gives "养护计划方案3".
            tvTitle.setText("养护计划方案" + (position + 1));
            // Each end falls back on its own, so a plan with only an end date shows "-- - "
            // followed by that end date.
            tvPlanTime.setText(convertEmptyIfNull(itemData.getStartDate(),"--") + " - " +
                    convertEmptyIfNull(itemData.getEndDate(),"--"));
            tvPlanSolution.setText(convertEmptyIfNull(itemData.getPlanName(),"--"));
            tvTrafficLane.setText(convertEmptyIfNull(itemData.getWorkLane(),"--"));
            // Pile numbers are set as returned, without the "--" fallback used for the other
            // fields.
            tvStartPileNo.setText(itemData.getPlanStartZhStr());
            tvEndPileNo.setText(itemData.getPlanEndZhStr());
            tvProtectMileage.setText(convertEmptyIfNull(itemData.getCuringMileage(),"--"));
            tvMaterialTotal.setText(convertEmptyIfNull(itemData.getTotalDun(),"--"));
            tvUpOrDown.setText(convertEmptyIfNull(itemData.getUpDown(),"--"));
        }
    }
}
