/*
 * Binds one mixture transport record to each list row: vehicle plate, tender, material type, cycle
 * time, weight, two transport times and a pile position formatted as K-kilometres+metres. Rows
 * come from the dataList kept by BaseWithEmptyAdapter. The projectMode given to the constructor
 * decides whether each row shows a detail button, whose taps go through the list's child-click
 * handling.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.MixtureTransportBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class MixtureTransportAdapter extends BaseWithEmptyAdapter<MixtureTransportBean> {
    private  String moduleName;
    private  String projectMode;

    public MixtureTransportAdapter(Context aContext, List<MixtureTransportBean> list,String moduleName,String projectMode) {
        super(aContext, list);
        this.moduleName=moduleName;
        this.projectMode=projectMode;
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        // Every data row uses this same layout, whatever its position or item.
        return R.layout.road_item_mixture_transport;
    }



    @Override
    public void convertData(BaseViewHolder superViewHolder, Object item, int position){
        TextView carId = superViewHolder.getView(R.id.text_lq_carid);
        TextView tender = superViewHolder.getView(R.id.text_lq_tender);
        TextView cicle = superViewHolder.getView(R.id.text_lq_trans_circle);
        TextView weight = superViewHolder.getView(R.id.tv_transport_weight);
        TextView start = superViewHolder.getView(R.id.text_start_date);
        TextView end = superViewHolder.getView(R.id.text_end_date);
        TextView pileNo = superViewHolder.getView(R.id.text_start_pile_no);
        TextView materialType = superViewHolder.getView(R.id.tv_material_type);
        TextView view_detail = superViewHolder.getView(R.id.tv_view_detail);
        //通过position得到数据，从而赋值
        final MixtureTransportBean mixtureTransportBean = dataList.get(position);
        if (mixtureTransportBean!=null) {
            materialType.setText(mixtureTransportBean.getCailiaoleixing());
            carId.setText(mixtureTransportBean.getEquipPlate());
            tender.setText(StringUtil.convertStringIfNull(mixtureTransportBean.getTenderName(),"-"));
            // An empty cycle shows as "周期 0 min"; otherwise convertSuitableString formats the
            // value before the unit is appended.
            cicle.setText("周期 "+(TextUtils.isEmpty(mixtureTransportBean.getCycle())? "0" :StringUtil.convertSuitableString(mixtureTransportBean.getCycle()))+" min");
            // The weight line is hidden when the value is missing or formats to "0", so such rows
            // drop that line instead of showing "0 t".
            if (!TextUtils.isEmpty(mixtureTransportBean.getMaterialWeight())&&!"0".equals(StringUtil.convertSuitableString(mixtureTransportBean.getMaterialWeight()))) {
                weight.setVisibility(View.VISIBLE);
                weight.setText("重量 " + StringUtil.convertSuitableString(mixtureTransportBean.getMaterialWeight()) + " t");
            }else{
                weight.setVisibility(View.GONE);
            }
            start.setText("开始运输时间：" + convertEmptyIfNull(mixtureTransportBean.getEndTime()));
            end.setText("结束运输时间：" + convertEmptyIfNull(mixtureTransportBean.getStartTanputime()));
            if (!AppUtil.isEmpty(mixtureTransportBean.getStartZh())) {

                // Converts metres to K-form: 12345 gives 12345/1000 = 12 and 12345 % 1000 = 345,
                // shown as K12+345. The metres are not zero-padded, so 12005 shows as K12+5. The
                // start pile is used first, then the end pile, then K0+0.
                pileNo.setText(String.format("K%d+%d",(int)( StringUtil.convertToDouble(mixtureTransportBean.getStartZh()) / 1000),(int)( StringUtil.convertToDouble(mixtureTransportBean.getStartZh()) % 1000)));
            }else if (!AppUtil.isEmpty(mixtureTransportBean.getEndZh())){
                pileNo.setText(String.format("K%d+%d",(int)( StringUtil.convertToDouble(mixtureTransportBean.getEndZh()) / 1000),(int)( StringUtil.convertToDouble(mixtureTransportBean.getEndZh()) % 1000)));
            }else{
                pileNo.setText("K0+0");
            }

            // The detail button is shown only when projectMode is "3".
            view_detail.setVisibility("3".equals(projectMode)?View.VISIBLE:View.GONE);
            superViewHolder.setOnClickListener(R.id.tv_view_detail,new SuperBaseAdapter.OnItemChildClickListener());

        }
    }
}
