/*
 * Renders one row for each TransportDetailBean in the detail screen, with the check item, the
 * required range, the measured value and the verdict. The rows are read straight from the dataList
 * passed to the constructor, which is the activity's shared list. The verdict text and colour are
 * chosen from alarmSign.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean.TransportDetailBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * <pre>
 *     注：沥青运输详情检测项列表
 *
 */
public class TransportDetailListAdapter extends BaseWithEmptyAdapter<TransportDetailBean> {

    public TransportDetailListAdapter(Context mContext, List<TransportDetailBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int i, Object o) {
        return R.layout.road_item_transport_detail;
    }

    @Override
    public void convertData(BaseViewHolder baseViewHolder, Object o, int i) {
        // The row is read from dataList by position i; the object passed in as o is not used.
        TransportDetailBean transportDetailBean = dataList.get(i);
        TextView tvCheckItem = baseViewHolder.getView(R.id.tv_check_item);
        TextView tvTechnologyRequirement = baseViewHolder.getView(R.id.tv_technology_requirement);
        TextView tvCheckResult = baseViewHolder.getView(R.id.tv_check_result);
        TextView tvJudgeResult = baseViewHolder.getView(R.id.tv_judge_result);
        // The views are filled only when the bean is non-null; for a null bean they are left as
        // they are.
        if (transportDetailBean != null) {
            // Each text value is passed to convertEmptyIfNull with "--" as the fallback.
            tvCheckItem.setText(convertEmptyIfNull(transportDetailBean.getTestProDictDesc(),"--"));
            tvTechnologyRequirement.setText(convertEmptyIfNull(transportDetailBean.getParamMinMax(),"--"));
            tvCheckResult.setText(convertEmptyIfNull(transportDetailBean.getParam(),"--"));
            // alarmSign "1" shows 不合格 in red, "0" shows 合格 in the color_3FC360 resource colour,
            // and any other value, null included, shows "/" and leaves the text colour unchanged.
            if ("1".equals(transportDetailBean.getAlarmSign())) {
                tvJudgeResult.setTextColor(Color.RED);
                tvJudgeResult.setText("不合格");
            } else if ("0".equals(transportDetailBean.getAlarmSign())) {
                tvJudgeResult.setTextColor(mContext.getResources().getColor(R.color.color_3FC360));
                tvJudgeResult.setText("合格");
            } else {
                tvJudgeResult.setText("/");
            }
        }
    }
}
