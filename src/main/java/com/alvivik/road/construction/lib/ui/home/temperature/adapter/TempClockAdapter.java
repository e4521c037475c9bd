/*
 * Binds each SignBean clock-in record to a swipeable row. The base adapter takes the layout from
 * getItemViewLayoutId and calls convert for each position, which fills plate, temperature, meter
 * SN, structure layer, material and times. Whether the record has an end time decides two things
 * together: the row colour and whether the swipe menu can open.
 */
package com.alvivik.road.construction.lib.ui.home.temperature.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import java.util.List;

/**
 * 温度录入-温度信息-打卡信息
 */
public class TempClockAdapter extends BaseAdapter<SignBean> {
    public TempClockAdapter(Context mContext, List<SignBean> list) {
        super(mContext, list);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object data) {
        return R.layout.road_item_temp_clock;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data, int position) {
        super.convert(holder, data, position);
        // The cast assumes the root of road_item_temp_clock is a SuperSwipeMenuLayout; any other
        // root view throws ClassCastException here.
        SuperSwipeMenuLayout item = (SuperSwipeMenuLayout) holder.itemView;
        // Taps on the delete icon go through the library's item-child click listener rather than a
        // handler written in this class.
        holder.setOnClickListener(R.id.iv_delete, new SuperBaseAdapter.OnItemChildClickListener());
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
        // The bean is read from dataList by position and the data argument is ignored, so position
        // must index that same list.
        SignBean bean = dataList.get(position);
        tvCarNo.setText(TextUtils.isEmpty(bean.getPlate()) ? "" : bean.getPlate());
        // A missing temperature shows "-"; otherwise the unit is appended, so "152" is shown as
        // "152℃".
        tvTemp.setText(TextUtils.isEmpty(bean.getTemp()) ? "-" : bean.getTemp() + "℃");
        tvSN.setText(TextUtils.isEmpty(bean.getThermometerSn()) ? "一" : bean.getThermometerSn());
        tvSgcw.setText(TextUtils.isEmpty(bean.getJiegoucheng()) ? "一" : bean.getJiegoucheng());
        tvCailiaoleixing.setText(!TextUtils.isEmpty(bean.getCailiaoleixing()) ? bean.getCailiaoleixing() : "一");
        tvStartDate.setText(TextUtils.isEmpty(bean.getStartTime()) ? "/" : bean.getStartTime());
        // A null or empty end time marks the record as still open: blue background, blank end
        // field and swipe allowed; a finished record is red and cannot be swiped.
        if (TextUtils.isEmpty(bean.getEndTime())) {
            tvBg.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            tvEndDate.setText("");
            item.setSwipeEnable(true);
        } else {
            tvBg.setBackgroundColor(mContext.getResources().getColor(R.color.red_dark));
            // Tabs and "一" are placed before the end time so it reads as a range after the start,
            // e.g. "08:00" followed by "  一  17:30".
            tvEndDate.setText("\t\t一\t\t" + bean.getEndTime());
            item.setSwipeEnable(false);
        }
    }
}
