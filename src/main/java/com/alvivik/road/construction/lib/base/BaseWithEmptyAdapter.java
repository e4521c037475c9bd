/*
 * Extends BaseAdapter so that an empty list can show one placeholder row. isShowEmpty is the
 * single test used by the item count, the layout choice, binding and click delivery, so all four
 * agree. The placeholder appears only after notifyDataSetChangedRefresh has been called once;
 * before that, an empty list simply shows no row. Subclasses supply data layouts and binding
 * through the two abstract methods.
 */
package com.alvivik.road.construction.lib.base;

import android.content.Context;
import android.view.View;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 带空数据行的列表适配器：调过{@link #notifyDataSetChangedRefresh()}之后，列表为空时显示一行“暂无数据”
 * （在表头之后、表尾之前），有数据时照常显示。
 * 子类在{@link #getDataItemViewLayoutId(int, Object)}中给出数据行布局，在{@link #convertData(BaseViewHolder, Object, int)}中绑定。
 *
 * @param <T> 数据类型
 */
public abstract class BaseWithEmptyAdapter<T> extends BaseAdapter<T> {

    /**
     * 空数据行的布局（也是它的view type）
     */
    private static final int EMPTY_LAYOUT_ID = R.layout.base_item_empty;

    /**
     * 调过notifyDataSetChangedRefresh后才显示空数据行
     */
    private boolean isEmptyViewEnabled = false;

    public BaseWithEmptyAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    /**
     * 数据行布局
     *
     * @param position 数据下标
     * @param item     数据
     */
    public abstract int getDataItemViewLayoutId(int position, Object item);

    /**
     * 绑定数据行
     *
     * @param holder   行
     * @param item     数据
     * @param position 数据下标
     */
    public abstract void convertData(BaseViewHolder holder, Object item, int position);

    /**
     * 数据变化后刷新列表；之后列表为空时显示空数据行
     */
    public void notifyDataSetChangedRefresh() {
        // Set before notifying, so the rebuilt rows already see it. Nothing in this class sets it
        // back to false.
        isEmptyViewEnabled = true;
        notifyDataSetChanged();
    }

    /**
     * 当前是否在显示空数据行
     */
    private boolean isShowEmpty() {
        // A null list counts as empty as well.
        return isEmptyViewEnabled && (dataList == null || dataList.isEmpty());
    }

    @Override
    public int getItemCount() {
        // Adds exactly one row while empty; with data, the parent's count is unchanged.
        return super.getItemCount() + (isShowEmpty() ? 1 : 0);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        if (isShowEmpty()) {
            // The layout id doubles as the view type, so the placeholder gets its own type.
            return EMPTY_LAYOUT_ID;
        }
        return getDataItemViewLayoutId(position, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // While the list is empty, every bound row is the placeholder, so convertData never
        // receives it.
        if (isShowEmpty()) {
            // 空数据行不可点
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            return;
        }
        convertData(holder, item, position);
    }

    /**
     * 数据行点击（空数据行不报告）；position与SuperBaseAdapter的行点击相同（在SuperRecyclerView中第一行数据为1）
     */
    public void setOnDataItemClickListener(final OnDataItemClickListener listener) {
        // A null listener clears the parent's listener.
        if (listener == null) {
            setOnItemClickListener(null);
            return;
        }
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checked at click time, so a listener set while data existed stays silent after
                // the list empties.
                if (!isShowEmpty()) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * 数据行点击
     */
    public interface OnDataItemClickListener {
        void onItemClick(View view, int position);
    }
}
