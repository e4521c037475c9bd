/*
 * Shows JiegoucBean records through BaseWithEmptyAdapter's data-row hooks, reusing the child-row
 * layout of the expandable settings lists. Columns one to five get getBiaoduanname,
 * getCailiaoleixing, getJiegoucheng, getStarttime and getEndtime, and columns six and seven are
 * hidden. The showType flag chooses between the delete and update actions in the same way the
 * expandable adapters do. Taps on both actions go to SuperBaseAdapter's item-child click handling.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JiegoucBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class JgcAdapter  extends BaseWithEmptyAdapter<JiegoucBean> {
    /**
     * When true, every row shows the delete action instead of update; it is read only while
     * binding, so rows on screen change after the caller rebinds them.
     */
    private boolean showType = false;
    public JgcAdapter(Context context, List<JiegoucBean> data) {
        super(context, data);

    }

    public boolean isShowType() {
        return showType;
    }

    public void setShowType(boolean showType) {
        this.showType = showType;
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        // Reuses the same child row as DayExpandAdapter, so the view ids below match that layout.
        return R.layout.road_layout_setting_item_child;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object itm, int position) {
        holder.setOnClickListener(R.id.item_paper_update,new SuperBaseAdapter.OnItemChildClickListener());
        holder.setOnClickListener(R.id.item_paper_delete,new SuperBaseAdapter.OnItemChildClickListener());
        TextView textOne = (TextView) holder.getView(R.id.text_child_one);
        TextView textTwo = (TextView) holder.getView(R.id.text_child_two);
        TextView textThree = (TextView) holder.getView(R.id.text_child_three);
        TextView textFour = (TextView) holder.getView(R.id.text_child_four);
        TextView textFive = (TextView) holder.getView(R.id.text_child_five);
        TextView textSix = (TextView) holder.getView(R.id.text_child_six);
        TextView textSeven = (TextView) holder.getView(R.id.text_child_seven);
        TextView textDelete = (TextView) holder.getView(R.id.item_paper_delete);
        TextView textUpdate = (TextView) holder.getView(R.id.item_paper_update);

        JiegoucBean entity = dataList.get(position);
        if (entity != null) {
            // The check maps both null and empty to "", so e.g. a null getBiaoduanname leaves the
            // first column blank.
            textOne.setText(TextUtils.isEmpty(entity.getBiaoduanname())?"":entity.getBiaoduanname());
            textTwo.setText(TextUtils.isEmpty(entity.getCailiaoleixing())?"":entity.getCailiaoleixing());
            textThree.setText(TextUtils.isEmpty(entity.getJiegoucheng())?"":entity.getJiegoucheng());
            textFour.setText(TextUtils.isEmpty(entity.getStarttime())?"":entity.getStarttime());
            textFive.setText(TextUtils.isEmpty(entity.getEndtime())?"":entity.getEndtime());

                // These records fill only five columns, so the sixth and seventh are always hidden
                // here.
                textSix.setVisibility(View.GONE);
                textSeven.setVisibility(View.GONE);
        }

        // Runs outside the null check, so a null entry still gets the delete or update choice even
        // though its texts stay as the recycled view had them.
        if(showType){
            textDelete.setVisibility(View.VISIBLE);
            textUpdate.setVisibility(View.GONE);
        }else {
            textDelete.setVisibility(View.GONE);
            textUpdate.setVisibility(View.VISIBLE);
        }
    }
}
