/*
 * Adapter that gives every MsgYhPlanBean row the plan layout. It fills the row's info line by
 * formatting the text_plan_yh_info template and rendering the result as HTML.
 */
package com.alvivik.road.construction.lib.ui.message.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.message.bean.MsgYhPlanBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class MsgyhPlanAdapter extends BaseWithEmptyAdapter<MsgYhPlanBean> {
    public MsgyhPlanAdapter(Context context, List<MsgYhPlanBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_msg_yh_plan;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        TextView tvProtectInfo = holder.getView(R.id.tv_protect_info);

        // String.format fills the template's three placeholders in order: time, then material
        // code, then direction with station.
        String format = String.format(mContext.getString(R.string.text_plan_yh_info),"2020.03.05 14:58","SM-13","上行K3+200");
        // From API 24, the two-argument Html.fromHtml is called with FROM_HTML_MODE_LEGACY, which
        // parses the same way as the older one-argument call used below, so both branches render
        // alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvProtectInfo.setText(Html.fromHtml(format, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvProtectInfo.setText(Html.fromHtml(format));
        }


    }
}
