/*
 * Shows one device's daily analysis record per row: device name, time, SBS content, development
 * temperature, development cycle and modified-asphalt weight. An empty field falls back to a
 * default instead of being parsed. The weight line adds up to three component weights together.
 * While the type flag is true, the detail button is hidden on every row bound.
 */
package com.alvivik.road.construction.lib.ui.productsbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class CurrentAdapter extends BaseWithEmptyAdapter<DayAnalysebean> {

    /**
     * When true, convertData makes the detail button invisible but keeps its space in the layout.
     * Rows that are already bound keep their state until they are bound again.
     */
    private boolean type = false;

    public CurrentAdapter(Context context, List<DayAnalysebean> data) {
        super(context, data);
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    @Override
    public int getDataItemViewLayoutId(int itemViewType, Object item) {
        return R.layout.road_layout_gx_item;
    }

    @Override
    public void convertData(BaseViewHolder helper, Object item, int position) {
        // Attaches a new SuperBaseAdapter.OnItemChildClickListener to the detail text on every
        // bind.
        helper.setOnClickListener(R.id.text_gx_detail, new SuperBaseAdapter.OnItemChildClickListener());
        TextView mSbName = helper.getView(R.id.text_gx_sbname);
        TextView mDate = helper.getView(R.id.text_gx_time);
        TextView mSbs = helper.getView(R.id.text_gx_sbs);
        TextView mTemp = helper.getView(R.id.text_gx_temp);
        TextView mcircle = helper.getView(R.id.text_gx_circle);
        TextView mHsp = helper.getView(R.id.text_gx_weight);

        if (type){
           helper.getView(R.id.text_gx_detail).setVisibility(View.INVISIBLE);
        }

        DayAnalysebean bean = dataList.get(position);

        if (bean != null) {
            //设备名称
            String devicename = TextUtils.isEmpty(bean.getDevicename()) ? "-" : bean.getDevicename();
            mSbName.setText("设备名称: " + devicename);

            //日期
            String time = bean.getCtime();
            mDate.setText("时间: " + (TextUtils.isEmpty(time) ? "" : time));

            // The pattern "##0.00" always prints at least one integer digit and exactly two
            // decimals: for example, 3.456 becomes "3.46" and 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("##0.00");

            //SBS含量
            if (!TextUtils.isEmpty(bean.getSbspercent())) {
                float sbs = Float.parseFloat(bean.getSbspercent());
                mSbs.setText("SBS含量: " + df.format(sbs) + "%");
            } else {
                // An empty percentage prints a plain "0%" instead of going through the formatter.
                mSbs.setText("SBS含量: " + "0%");
            }

            //发育温度
            float temp = 0;
            if (TextUtils.isEmpty(bean.getFayutemp())) {
                // Math.round on a float gives the nearest int, with halves rounded up. For
                // example, "172.5" shows as 173, and an empty value shows as 0.
                mTemp.setText("发育温度: " + Math.round(temp) + "°C");
            } else {
                mTemp.setText("发育温度: " + Math.round(Float.parseFloat(bean.getFayutemp())) + "°C");
            }

            //发育周期
            float circle = 0;
            if (TextUtils.isEmpty(bean.getCycle())) {
                mcircle.setText("发育周期: " + Math.round(circle) + "min");
            } else {
                mcircle.setText("发育周期: " + Math.round(Float.parseFloat(bean.getCycle())) + "min");
            }

            //改性沥青重量
            float mHspH = 0;
            // Each weight is added only when it is present, so a missing part counts as zero. For
            // example, 10.2 + 0.5 + 0.3 gives "11.00 t", and three empty fields give "0.00 t".
            if (!TextUtils.isEmpty(bean.getLqweight())) {
                mHspH = mHspH + Float.parseFloat(bean.getLqweight());
            }

            if (!TextUtils.isEmpty(bean.getSbsweight())) {
                mHspH = mHspH + Float.parseFloat(bean.getSbsweight());
            }

            if (!TextUtils.isEmpty(bean.getAddweight())) {
                mHspH = mHspH + Float.parseFloat(bean.getAddweight());
            }

            mHsp.setText("改性沥青重量: " + df.format(mHspH) + " t");

        }

    }
}
