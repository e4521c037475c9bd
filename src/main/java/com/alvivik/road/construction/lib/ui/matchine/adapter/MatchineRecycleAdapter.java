/*
 * Binds HoverItemBean rows into a list, using the same child row layout as ExpandAdapter. Each row
 * shows the bean's text, its fzr text, and, when enabled, the image_right view. Rows are filled
 * through BaseAdapter's convert callback, which reads isShowRightAction at bind time.
 */
package com.alvivik.road.construction.lib.ui.matchine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.matchine.bean.HoverItemBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class MatchineRecycleAdapter extends BaseAdapter<HoverItemBean> {

    private boolean isShowRightAction = false;

    public MatchineRecycleAdapter(Context mContext, List<HoverItemBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.road_layout_jx_expand_child;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
        TextView title = (TextView) holder.getView(R.id.text_jx_expand_chid);
        TextView fzr = (TextView) holder.getView(R.id.text_jx_show_fzr);
        ImageView img_right = (ImageView) holder.getView(R.id.imageview_right);
        // The bean is read from dataList by position rather than from item. A null bean leaves the
        // row's views as they were.
        HoverItemBean bean = dataList.get(position);
        if (bean != null) {
            title.setText(bean.getText());
            // A null or empty fzr value is shown as an empty string.
            fzr.setText(TextUtils.isEmpty(bean.getFzr()) ? "" : bean.getFzr());
            if (isShowRightAction) {
                img_right.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isShowRightAction() {
        return isShowRightAction;
    }

    /**
     * Takes effect only on rows bound after the change. Rows already on screen keep their image
     * until they are bound again.
     */
    public void setShowRightAction(boolean showRightAction) {
        isShowRightAction = showRightAction;
    }
}
