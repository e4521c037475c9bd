/*
 * Shows SignBean records as rows of road_item_temp_clock. Each row is a swipe-menu layout with
 * swiping turned off. convert fills in the plate, temperature, sensor serial, structure layer,
 * material and start and end times from the bean at the given position, using placeholders for
 * empty values. A missing end time leaves the end label blank and colors the row's band blue. A
 * present end time is shown after a tab-padded dash, on a dark red band.
 */
package com.alvivik.road.construction.lib.ui.home.lqtyunshu.adapter;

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

public class LqtYunShuAdapter  extends BaseAdapter<SignBean> {

    public LqtYunShuAdapter(Context context, List<SignBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        // The same layout is used for every view type.
        return R.layout.road_item_temp_clock;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
        // The cast requires the layout's root view to be a SuperSwipeMenuLayout.
        SuperSwipeMenuLayout layout=(SuperSwipeMenuLayout)holder.itemView;
        // Clicks on the delete icon are reported through the adapter's item-child click listener.
        holder.setOnClickListener(R.id.iv_delete,new SuperBaseAdapter.OnItemChildClickListener());
        layout.setSwipeEnable(false);
        TextView tvBg=holder.getView(R.id.tv_bg);
        TextView tvCarNo=holder.getView(R.id.tv_car_no);
        TextView tvWendu=holder.getView(R.id.tv_wendu);
        TextView tvSn=holder.getView(R.id.tv_sn);
        TextView tvSgcw=holder.getView(R.id.tv_sgcw);
        TextView tvCaiLiao=holder.getView(R.id.tv_cailiaoleixing);
        TextView tvStartDate=holder.getView(R.id.tv_start_date);
        TextView tvEndDate=holder.getView(R.id.tv_end_date);
        // Reads the bean from dataList by position rather than using the item argument.
        SignBean bean=dataList.get(position);
        tvCarNo.setText(TextUtils.isEmpty(bean.getPlate())?"":bean.getPlate());
        // For example, a temp of "36" shows as "36℃", and an empty or null temp shows "-".
        tvWendu.setText(TextUtils.isEmpty(bean.getTemp())?"-":bean.getTemp()+"℃");
        tvSn.setText(TextUtils.isEmpty(bean.getThermometerSn())?"一":bean.getThermometerSn());
        tvSgcw.setText(TextUtils.isEmpty(bean.getJiegoucheng())?"一":bean.getJiegoucheng());
        tvCaiLiao.setText(TextUtils.isEmpty(bean.getCailiaoleixing())?"一":bean.getCailiaoleixing());
        tvStartDate.setText(TextUtils.isEmpty(bean.getStartTime())?"/":bean.getStartTime());
        if(TextUtils.isEmpty(bean.getEndTime())) {
            tvEndDate.setText("");
        }else{
            tvEndDate.setText("\t\t一\t\t"+bean.getEndTime());
        }
        // For example, an endTime of "18:00" gives a red_dark band and the label text tab, tab, 一,
        // tab, tab, "18:00".
        if(TextUtils.isEmpty(bean.getEndTime())){
            tvBg.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            tvEndDate.setText("");

        }else{
            tvBg.setBackgroundColor(mContext.getResources().getColor(R.color.red_dark));
            tvEndDate.setText("\t\t一\t\t"+bean.getEndTime());
        }
    }


}
