/*
 * Fills each row of the online-device list from a BicycleInfoBean, showing the names, the online
 * time, a type icon and an online/offline badge. The base adapter gets the row layout from
 * getDataItemViewLayoutId and then calls convertData for each position. convertData reads the bean
 * from the inherited dataList and uses the inherited mContext for strings and resources.
 */
package com.alvivik.road.construction.lib.ui.query.device.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.query.device.bean.BicycleInfoBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 设备在线列表
 */
public class DeviceOnlineAdapter extends BaseWithEmptyAdapter<BicycleInfoBean> {



    public DeviceOnlineAdapter(Context context, List<BicycleInfoBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object obj) {
        return R.layout.road_item_device_online;

    }

    @Override
    public void convertData(BaseViewHolder holder, Object obj, int position) {

        // The bean is taken from dataList by position rather than from obj, so position must index
        // dataList directly. A null entry skips every setter and leaves the recycled row's views
        // as they were.
        BicycleInfoBean item = dataList.get(position);

        if(item != null){
            TextView tvTenderName = (TextView) holder.getView(R.id.tv_tender_name);
            TextView tvDeviceName = (TextView) holder.getView(R.id.tv_device_name);
            TextView tvRunTime = (TextView) holder.getView(R.id.tv_run_time);
            ImageView imgIcon = (ImageView) holder.getView(R.id.img_icon);
            TextView tvIsOnline = (TextView) holder.getView(R.id.tv_is_online);

            tvTenderName.setText(convertEmptyIfNull(item.getBiaoduanName(),"--"));
            tvDeviceName.setText(convertEmptyIfNull(item.getShebeiname(),"--"));
            // The string resource serves as a format whose placeholder receives the online time,
            // and Html.fromHtml then renders any HTML tags in the result as styled text.
            tvRunTime.setText(Html.fromHtml(mContext.getString(R.string.text_device_online_time,item.getOnlineTime())));

            // A null device type counts as empty; any value other than "1", "2" or "3" leaves the
            // icon unchanged.
            switch (convertEmptyIfNull(item.getDeviceType())) {
                case "1":
                    // The online state is a string, and only the exact value "true" picks the
                    // coloured icon, so null, "false" or "TRUE" all give the grey one. The badge
                    // below uses the same test.
                    imgIcon.setImageResource("true".equals(item.getOnline())?R.mipmap.icon_mixture_station:R.mipmap.icon_mixture_station_gray);
                    break;
                case "2":
                    imgIcon.setImageResource("true".equals(item.getOnline())?R.mipmap.icon_tp:R.mipmap.icon_tp_gray);
                    break;
                case "3":
                    imgIcon.setImageResource("true".equals(item.getOnline())?R.mipmap.icon_yl:R.mipmap.icon_yl_gray);
                    break;
                }
            if ("true".equals(item.getOnline())) {
                tvIsOnline.setText("在线") ;
                tvIsOnline.setTextColor(mContext.getResources().getColor(R.color.white));
                tvIsOnline.setBackground(mContext.getResources().getDrawable(R.drawable.ic_green_bg_shape));
            } else {
                tvIsOnline.setText("离线") ;
                tvIsOnline.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
                tvIsOnline.setBackground(mContext.getResources().getDrawable(R.drawable.ic_gray_bg_shape));
            }

        }



    }

}
