/*
 * Binds material transport history records to rows showing start and end time, plate, material
 * type, source supplier, destination device and transport cycle. Each bind forces the row's second
 * inner child to be visible. It also registers both the cycle text and the detail text for
 * item-child clicks. Apart from the cycle, the bean's strings are shown exactly as they arrive.
 */
package com.alvivik.road.construction.lib.ui.productsbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class LqHistroyAdapter extends BaseWithEmptyAdapter<DayAnalysebean> {

    public LqHistroyAdapter(Context context, List<DayAnalysebean> data) {
        super(context, data);
    }

    @Override
    public int getDataItemViewLayoutId(int itemViewType, Object item) {
        return R.layout.road_layout_lq_his_item;
    }

    @Override
    public void convertData(BaseViewHolder helper, Object item, int position) {

        LinearLayout lin_lq = helper.getView(R.id.lin_lq_item);
        // The second child of lin_lq_item is made visible on every bind, so this layout must have
        // at least two children.
        lin_lq.getChildAt(1).setVisibility(View.VISIBLE);
        helper.setOnClickListener(R.id.text_show_his_circle, new SuperBaseAdapter.OnItemChildClickListener());
        helper.setOnClickListener(R.id.text_show_detail, new SuperBaseAdapter.OnItemChildClickListener());

        TextView mStartDate = helper.getView(R.id.text_lq_item_start);    //开始时间
        TextView mEndDate = helper.getView(R.id.text_lq_item_end);       //结束时间
        TextView mPlate = helper.getView(R.id.text_lq_item_plate);       //车牌
        TextView mType = helper.getView(R.id.text_lq_item_type);        //材料类型
        TextView mStartAddr = helper.getView(R.id.text_lq_item_start_addr);   //地址（来源）
        TextView mEndAddr = helper.getView(R.id.text_lq_item_end_addr);     //存放地
        TextView mTransform = helper.getView(R.id.text_lq_item_zq);        //运输周期

        DayAnalysebean analysebean = dataList.get(position);

        if (analysebean != null) {
            // The text fields are copied unchanged. A null bean leaves whatever text the recycled
            // views already held.
            mStartDate.setText(analysebean.getStarttime());
            mEndDate.setText(analysebean.getEndtime());
            mPlate.setText(analysebean.getPlate());
            mType.setText(analysebean.getCailiaotype());
            mStartAddr.setText(analysebean.getSuppliername());
            mEndAddr.setText(analysebean.getShebeiname());
            // Only the cycle gets a default: an empty or null cycle shows as "运输周期 0", while any
            // other empty field shows blank.
            String circle = TextUtils.isEmpty(analysebean.getCycle()) ? "0" : analysebean.getCycle();
            mTransform.setText("运输周期 " + circle);
        }


    }
}
