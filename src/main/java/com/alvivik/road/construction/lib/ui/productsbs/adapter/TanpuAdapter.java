/*
 * Fills rows of a paving list with section, station number, left/right side, average temperature,
 * speed, time and material type. Rows alternate between white and light blue backgrounds by
 * position. An extra empty block appears only under the last row. While the isHideTemp flag is
 * true, the temperature column is removed from each row bound.
 */
package com.alvivik.road.construction.lib.ui.productsbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class TanpuAdapter extends BaseWithEmptyAdapter<TanpListBean> {

    /**
     * When true, the temperature layout is set to GONE so it takes no space. When false, the
     * rounded average temperature is written instead.
     */
    private boolean isHideTemp = false;

    public TanpuAdapter(Context context, List<TanpListBean> data) {
        super(context, data);
    }

    public boolean isHideTemp() {
        return isHideTemp;
    }

    public void setHideTemp(boolean hideTemp) {
        isHideTemp = hideTemp;
    }

    @Override
    public int getDataItemViewLayoutId(int itemViewType, Object item) {
        return R.layout.road_layout_tanpu_item;
    }

    @Override
    public void convertData(BaseViewHolder helper, Object item, int position) {
        LinearLayout layout = helper.getView(R.id.lin_tp_item);
        layout.getChildAt(1).setVisibility(View.VISIBLE);
        // The same second child made visible above is the row container that gets the striped
        // background, so it must be a LinearLayout.
        LinearLayout containlayout = (LinearLayout) layout.getChildAt(1);
        LinearLayout emptylayout = helper.getView(R.id.lin_item_empty);
        TextView mBid = helper.getView(R.id.text_tp_item_bid);    //标段
        TextView mZhuang = helper.getView(R.id.text_tp_item_zhuang); //桩号
        TextView mLr = helper.getView(R.id.text_tp_item_lr);        //左右幅
        TextView mTemp = helper.getView(R.id.text_tp_item_temp);     //温度
        TextView mSpeed = helper.getView(R.id.text_tp_item_speed);   //速度
        TextView mTime = helper.getView(R.id.text_tp_item_date);    //日期
        TextView mType = helper.getView(R.id.text_tp_item_cltype); //材料类型
        LinearLayout tempLayout = helper.getView(R.id.lin_tp_temp);


        TanpListBean bean = dataList.get(position);
        if (bean != null) {
            // Striping depends only on the adapter position: position 0 is white, 1 is light blue,
            // and 2 is white again.
            if (position % 2 == 0) {
                containlayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                containlayout.setBackgroundColor(mContext.getResources().getColor(R.color.light_blue));
            }

            mBid.setText(bean.getBiaoduanname());
            mZhuang.setText(bean.getZhuanghao());
            mLr.setText(bean.getZuoyoufu());
            if (isHideTemp) {
                tempLayout.setVisibility(View.GONE);
            } else {
                // The average temperature string is rounded to a whole number: for example,
                // "156.6" shows as "157". An empty value shows blank.
                mTemp.setText(TextUtils.isEmpty(bean.getWenduavg()) ? "" : String.valueOf(Math.round(Float.parseFloat(bean.getWenduavg()))));
            }
            mSpeed.setText(bean.getSudu());
            mTime.setText(bean.getCurrenttime());
            mType.setText(bean.getCailiaoleixing());

            // With five rows, only position 4 shows the empty block. Every other row hides it,
            // which also resets recycled rows.
            if (position == dataList.size()-1){
                emptylayout.setVisibility(View.VISIBLE);
            }else {
                emptylayout.setVisibility(View.GONE);
            }


        }

    }
}
