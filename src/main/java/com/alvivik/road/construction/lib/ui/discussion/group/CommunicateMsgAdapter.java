/*
 * Binds MsgBean messages to rows, always using the right-side message layout and putting each
 * bean's content into txt_content. BaseWithEmptyAdapter calls getDataItemViewLayoutId and
 * convertData for data rows.
 */
package com.alvivik.road.construction.lib.ui.discussion.group;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class CommunicateMsgAdapter extends BaseWithEmptyAdapter<MsgBean> {

    private static final int LEFT_LAYOUT_ID = R.layout.road_item_message_left_side;
    private static final int RIGHT_LAYOUT_ID = R.layout.road_item_message_right_side;

    public CommunicateMsgAdapter(Context context, List<MsgBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return RIGHT_LAYOUT_ID;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {

        TextView textView = holder.getView(R.id.txt_content);
        // The bean comes from dataList by position, not from item. A null entry leaves the row's
        // previous text in place.
        MsgBean msgBean = dataList.get(position);
        if (null != msgBean) {
            textView.setText(msgBean.getContent());
        }

    }
}
