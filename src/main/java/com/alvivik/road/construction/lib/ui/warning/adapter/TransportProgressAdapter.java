/*
 * Renders a warning's handling steps as a vertical timeline in road_item_lq_transport_process
 * rows. Each row shows the step type, alert time, content and an icon resource taken from the
 * bean, while the connector lines above and below the icon are shown or hidden by the row's
 * position in dataList.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnCourseEntitiesBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 预警处理进度列表
 */
public class TransportProgressAdapter extends BaseAdapter<WarnCourseEntitiesBean> {

    public TransportProgressAdapter(Context context, List<WarnCourseEntitiesBean> mDataList) {
        super(context, mDataList);
    }


    @Override
    protected int getItemViewLayoutId(int viewType, Object data) {
        return R.layout.road_item_lq_transport_process;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data, int position) {
        super.convert(holder, data, position);
        TextView textTransportPoint = holder.getView(R.id.text_transport_point);
        TextView textTransportTime = holder.getView(R.id.text_transport_time);
        TextView textTransportInfo = holder.getView(R.id.text_transport_info);
        View viewUp = holder.getView(R.id.item_lq_transp_up);
        View viewDown = holder.getView(R.id.item_lq_transp_down);
        ImageView viewIcon = holder.getView(R.id.item_lq_transp_icon);

        // The first row hides its upper connector and the last hides its lower one, so the line
        // joins only between steps. With three items: row 0 hides up, row 1 shows both, row 2
        // hides down. With a single item, position 0 matches the first branch before the last-row
        // check, so its lower line stays visible.
        if (position == 0) {
            viewUp.setVisibility(View.INVISIBLE);
            viewDown.setVisibility(View.VISIBLE);
        } else if (position == dataList.size() - 1) {
            viewUp.setVisibility(View.VISIBLE);
            viewDown.setVisibility(View.INVISIBLE);
        } else {
            viewUp.setVisibility(View.VISIBLE);
            viewDown.setVisibility(View.VISIBLE);
        }
        // A null entry skips the text and icon setup but keeps the connector visibility set above.
        WarnCourseEntitiesBean transinfo = dataList.get(position);
        if (transinfo != null) {
            // Type and alert time are passed straight to setText, while content gets the empty
            // check; getIconRes goes directly to setImageResource, so it must hold a drawable
            // resource id.
            textTransportPoint.setText(transinfo.getType());
            textTransportTime.setText(transinfo.getAlerttime());
            textTransportInfo.setText(TextUtils.isEmpty(transinfo.getContent()) ? "" : transinfo.getContent());
            viewIcon.setImageResource(transinfo.getIconRes());

        }
    }
}
