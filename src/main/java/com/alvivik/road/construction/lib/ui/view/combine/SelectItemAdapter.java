/*
 * A RecyclerView adapter that shows each SelectItemBean as a RadioButton, using the item name as
 * its text and the bean's select flag as its checked state. Clicks are only passed on to an
 * optional listener with the bound position. The adapter never changes the beans or refreshes
 * itself, so a caller must update the flags and notify before the checked states are redrawn from
 * data.
 */
package com.alvivik.road.construction.lib.ui.view.combine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.alvivik.road.construction.lib.R;

import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.SelectItemViewHolder> {

    private Context context;
    private List<SelectItemBean> selectItemBeanList;
    private OnItemClickListener onItemClickListener;
    /**
     * Only ever compared with 0. The two-argument constructor leaves it at the default 0, which
     * picks the tab layout; any other value, for example 7, picks the tender select layout, and
     * the value itself is never inflated.
     */
    private int resLayoutId;

    public SelectItemAdapter(Context context, List<SelectItemBean> selectItemBeanList) {
        this.context = context;
        this.selectItemBeanList = selectItemBeanList;
    }

    public SelectItemAdapter(Context context, List<SelectItemBean> selectItemBeanList, int mResId) {
        this.selectItemBeanList = selectItemBeanList;
        this.context = context;
        this.resLayoutId = mResId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SelectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null root, so the item root's layout params are not resolved against the
        // RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(resLayoutId == 0 ? R.layout.road_item_tab_layout : R.layout.road_item_tender_select_layout, null);

        return new SelectItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SelectItemViewHolder holder, final int position) {
        SelectItemBean selectItemBean = selectItemBeanList.get(position);
        RadioButton radioButton = holder.radioButton;
        radioButton.setText(selectItemBean.getItemName());
        radioButton.setChecked(selectItemBean.isSelect());
        // A new listener replaces the old one on every bind, so a recycled holder reports the
        // position of the row it currently shows.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return selectItemBeanList.size();
    }

    public static class SelectItemViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        public SelectItemViewHolder(View itemView) {
            super(itemView);
            // Both item layouts must hold a RadioButton under this id, or the cast throws.
            this.radioButton = (RadioButton) itemView.findViewById(R.id.tv_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
