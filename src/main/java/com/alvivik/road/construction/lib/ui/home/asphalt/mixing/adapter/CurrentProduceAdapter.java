/*
 * Binds CurrentProduceBean rows into one item layout that shows the type name, total tonnage, a
 * single material amount, and the start and close times. The constructor's isAsphalt flag decides
 * whether that material line shows asphalt or cement.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.CurrentProduceBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class CurrentProduceAdapter extends BaseWithEmptyAdapter<CurrentProduceBean> {
    /**
     * Set once in the constructor and read on every bind, so one adapter instance always shows the
     * same material label.
     */
    private boolean isAsphalt;

    public CurrentProduceAdapter(Context context, List<CurrentProduceBean> datas,boolean isAsphalt ) {
        super(context, datas);
        this.isAsphalt=isAsphalt;
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.road_item_mixing_current_produce;
    }

    @Override
    public void convertData(final BaseViewHolder holder, Object object, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTotal = holder.getView(R.id.tv_total);
        TextView tvSpecial=holder.getView(R.id.tv_special);
        TextView tvStartDate=holder.getView(R.id.tv_start_date);
        TextView tvEndDate=holder.getView(R.id.tv_end_date);
        // The row is read from dataList by position, not from the object argument; a null entry
        // skips every setText, so the views keep their previous text.
        CurrentProduceBean bean=dataList.get(position);
        if(bean!=null){
            tvName.setText(convertEmptyIfNull(bean.getTypeName()));
            tvTotal.setText( "总量（t）：" +convertEmptyIfNull(bean.getDTotal()));
            // For example, with isAsphalt true and an asphalt value of 12.5 the line reads
            // 沥青（t）：12.5; with isAsphalt false it shows the shuini value after the 水泥 label
            // instead.
            tvSpecial.setText(isAsphalt ?"沥青（t）："+convertEmptyIfNull(bean.getAsphalt()):"水泥（t）："+convertEmptyIfNull(bean.getShuini()));
            tvStartDate.setText(convertEmptyIfNull(bean.getStartTime()));
            tvEndDate.setText(convertEmptyIfNull(bean.getCloseTime()));
        }
    }


}
