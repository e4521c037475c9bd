/*
 * Fills the read-only row for a SignBean clock-in record. It uses the same fields, placeholders
 * and end-time colouring as the swipeable clock adapter, but with the road_item_temp_clock_content
 * layout. It has no swipe menu and no delete click handling. The base adapter calls
 * getItemViewLayoutId for the layout, then convert for each position.
 */
package com.alvivik.road.construction.lib.ui.home.temperature.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 温度录入-温度信息-打卡信息
 */
public class TempClockListAdapter extends BaseAdapter<SignBean> {
    public TempClockListAdapter(Context mContext, List<SignBean> list) {
        super(mContext, list);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object data) {
        return R.layout.road_item_temp_clock_content;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data, int position) {
        super.convert(holder, data, position);
        //背景
        TextView tvBg = holder.getView(R.id.tv_bg);
        //车牌号
        TextView tvCarNo = holder.getView(R.id.tv_car_no);
        //温度
        TextView tvTemp = holder.getView(R.id.tv_wendu);
        //仪表SN编码
        TextView tvSN = holder.getView(R.id.tv_sn);
        //施工程位
        TextView tvSgcw = holder.getView(R.id.tv_sgcw);
        //材料类型
        TextView tvCailiaoleixing = holder.getView(R.id.tv_cailiaoleixing);
        //开始时间
        TextView tvStartDate = holder.getView(R.id.tv_start_date);
        //结束时间
        TextView tvEndDate = holder.getView(R.id.tv_end_date);
        // Indexes dataList by position instead of using the data argument, so both must refer to
        // the same list.
        SignBean bean = dataList.get(position);
        tvCarNo.setText(TextUtils.isEmpty(bean.getPlate()) ? "" : bean.getPlate());
        // Placeholder rules: the plate becomes blank, the temperature "-", and SN, layer and
        // material "一"; a present temperature gets "℃" appended.
        tvTemp.setText(TextUtils.isEmpty(bean.getTemp()) ? "-" : bean.getTemp() + "℃");
        tvSN.setText(TextUtils.isEmpty(bean.getThermometerSn()) ? "一" : bean.getThermometerSn());
        tvSgcw.setText(TextUtils.isEmpty(bean.getJiegoucheng()) ? "一" : bean.getJiegoucheng());
        tvCailiaoleixing.setText(!TextUtils.isEmpty(bean.getCailiaoleixing()) ? bean.getCailiaoleixing() : "一");
        // A missing start time shows "/" so the time column never collapses.
        tvStartDate.setText(TextUtils.isEmpty(bean.getStartTime()) ? "/" : bean.getStartTime());
        // A null or empty end time means the record is still open and gets a blue background with
        // a blank end field; otherwise the row turns red_dark.
        if (TextUtils.isEmpty(bean.getEndTime())) {
            tvBg.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            tvEndDate.setText("");
        } else {
            tvBg.setBackgroundColor(mContext.getResources().getColor(R.color.red_dark));
            // The leading tabs and "一" make the end time read as the second half of a range after
            // the start time.
            tvEndDate.setText("\t\t一\t\t" + bean.getEndTime());
        }
    }
}
