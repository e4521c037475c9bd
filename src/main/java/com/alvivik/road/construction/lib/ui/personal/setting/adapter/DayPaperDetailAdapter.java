/*
 * Binds DayPaperBean items to the detail row layout, showing the module name and the score. It
 * switches each row between two forms. A module other than 评分 changes the header text to 预警占比 and
 * shows two extra score views. A 评分 row hides those views and restores the header text the layout
 * started with. That original text is stored in the header view's tag the first time the view is
 * bound, so recycled rows can get it back.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.DayPaperBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class DayPaperDetailAdapter extends BaseAdapter<DayPaperBean> {


    public DayPaperDetailAdapter(Context context, List<DayPaperBean> data) {
        super(context, data);
    }


    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_detail_daypaper;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object itm, int position) {
        super.convert(holder, itm, position);
        // Only the update view is wired for child clicks in this layout; there is no delete action
        // here.
        holder.setOnClickListener(R.id.item_paper_update,new SuperBaseAdapter.OnItemChildClickListener());
        TextView textMoudle = (TextView) holder.getView(R.id.text_moudle_name);
        TextView textDpf = (TextView) holder.getView(R.id.text_item_detail_pf);
        TextView textScore = (TextView) holder.getView(R.id.item_paper_score);
        TextView textTotal = (TextView) holder.getView(R.id.item_day_pf);
        TextView textGystem = (TextView) holder.getView(R.id.item_paper_pf);
        DayPaperBean entity = dataList.get(position);
        if (entity != null) {
            textMoudle.setText(entity.getMoudle());
            // getMoudle() must not be null here, or equals throws. Non-"评分" rows set the
            // header text; "评分" rows restore the layout's original header text.
            if (textDpf.getTag() == null) {
                // Saving must happen before any setText on this view: once 预警占比 has been written,
                // the layout's header text would otherwise be lost for later 评分 rows.
                textDpf.setTag(textDpf.getText());
            }
            if(!entity.getMoudle().equals("评分")){
                textDpf.setText("预警占比");
                textTotal.setVisibility(View.VISIBLE);
                textGystem.setVisibility(View.VISIBLE);

            }else{
                textDpf.setText((CharSequence) textDpf.getTag());
                textGystem.setVisibility(View.GONE);
                textTotal.setVisibility(View.GONE);

            }

            textScore.setText(entity.getScore());
        }
    }
}
