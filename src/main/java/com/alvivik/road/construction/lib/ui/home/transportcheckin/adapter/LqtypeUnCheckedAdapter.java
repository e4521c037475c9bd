/*
 * Lists asphalt types as selectable rows and shows each bean's checked state by colour. A checked
 * row gets orange text on a white background with the indicator image visible. An unchecked row
 * gets black text on the main background colour with the indicator removed.
 */
package com.alvivik.road.construction.lib.ui.home.transportcheckin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.bean.AsphaltTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class LqtypeUnCheckedAdapter extends BaseAdapter<AsphaltTypeBean> {

    public LqtypeUnCheckedAdapter(Context cxt, List<AsphaltTypeBean> list) {
        super(cxt, list);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.lqtype_uncheck_item;
    }

    /**
     * Each branch sets the text colour, background and indicator, so a reused row that has a bean
     * does not keep the look of its previous item.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object item, final int position) {
        super.convert(holder, item, position);
        RelativeLayout layoutBg = (RelativeLayout) holder.getView(R.id.lin_uncheck_bg);
        TextView tvname = (TextView) holder.getView(R.id.text_uncheck_name);
        ImageView view_uncheck_show = (ImageView) holder.getView(R.id.view_uncheck_show);
        // Looks up the bean by position in dataList rather than using the item argument.
        AsphaltTypeBean bean = dataList.get(position);
        if (bean != null) {
            tvname.setText(bean.getLabel());
            if (bean.isChecked()) {
                tvname.setTextColor(mContext.getResources().getColor(R.color.color_FF9400));
                layoutBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                view_uncheck_show.setVisibility(View.VISIBLE);
            } else {
                tvname.setTextColor(mContext.getResources().getColor(R.color.black));
                layoutBg.setBackgroundColor(mContext.getResources().getColor(R.color.main_back_color));
                view_uncheck_show.setVisibility(View.GONE);
            }
        }
    }
}
