/*
 * Binds each SuggestBean to a road_suggest_item row, showing its detail text and marking the entry
 * whose isChecked flag is set. The checked state lives on the bean, so a caller that toggles it
 * must refresh the adapter before the blue text and flag image move.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class SuggestAdapter extends BaseAdapter<SuggestBean> {

    public SuggestAdapter(Context context, List<SuggestBean> mDataList) {
        super(context, mDataList);
    }


    @Override
    protected int getItemViewLayoutId(int viewType, Object data) {
        return R.layout.road_suggest_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data, int position) {
        super.convert(holder, data, position);
        // A new OnItemChildClickListener is attached to the text view on every bind, so a tap on
        // the text is reported as a child click of this row.
        holder.setOnClickListener(R.id.text_suggest_item, new OnItemChildClickListener());
        TextView textShow = holder.getView(R.id.text_suggest_item);
        ImageView imgFlag = holder.getView(R.id.img_opsite_flag);

        // The row is read from dataList by position, not from the data argument; a null entry
        // skips all setting, leaving whatever a recycled view last showed.
        SuggestBean suggestBean = dataList.get(position);
        if (suggestBean != null) {
            textShow.setText(TextUtils.isEmpty(suggestBean.getDetail()) ? "" : suggestBean.getDetail());
            // Both branches set the colour and the flag visibility so a recycled row never keeps
            // the previous row's checked look; INVISIBLE rather than GONE keeps the flag's space,
            // so the text does not shift between states.
            if (suggestBean.isChecked()) {
                textShow.setTextColor(mContext.getResources().getColor(R.color.blue));
                imgFlag.setVisibility(View.VISIBLE);
            } else {
                textShow.setTextColor(mContext.getResources().getColor(R.color.text_show_black));
                imgFlag.setVisibility(View.INVISIBLE);
            }
        }
    }
}
