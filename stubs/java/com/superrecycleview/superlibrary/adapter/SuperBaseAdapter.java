/*
 * Stand-in for SuperBaseAdapter of the SuperRecyclerView library (com.superrecycleview.superlibrary),
 * which cannot be had here. Written from the way this app's adapters and screens use it: a
 * RecyclerView adapter over a data list, with header and footer views, one row layout chosen by
 * getItemViewLayoutId(..), rows bound in convert(..), item clicks and item child clicks.
 *
 * Positions: convert(..) gets the index in the data list. Click callbacks get the holder's
 * position in the RecyclerView that shows the rows (getLayoutPosition()), so inside a
 * SuperRecyclerView, whose refresh header takes position 0, the first data row reports 1.
 */
package com.superrecycleview.superlibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** View types of header and footer views; far from layout ids (which are positive). */
    private static final int TYPE_FIXED_VIEW_BASE = -100000;

    protected Context mContext;
    protected List<T> dataList;

    private final List<View> headerViews = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private final List<Integer> footerTypes = new ArrayList<>();
    private int nextFixedType = TYPE_FIXED_VIEW_BASE;

    private OnItemClickListener onItemClickListener;
    private OnRecyclerViewItemChildClickListener onItemChildClickListener;

    public SuperBaseAdapter(Context context, List<T> dataList) {
        this.mContext = context;
        this.dataList = dataList != null ? dataList : new ArrayList<T>();
    }

    /** Layout resource of the data row at the given data index. */
    protected abstract int getItemViewLayoutId(int position, Object item);

    /** Binds the data row at the given data index; subclasses fill their views here. */
    protected void convert(BaseViewHolder holder, Object item, int position) {
    }

    public void addHeaderView(View header) {
        addHeaderView(header, headerViews.size());
    }

    public void addHeaderView(View header, int index) {
        if (header == null || headerViews.contains(header)) {
            return;
        }
        if (index < 0 || index > headerViews.size()) {
            index = headerViews.size();
        }
        headerViews.add(index, header);
        headerTypes.add(index, nextFixedType--);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footer == null || footerViews.contains(footer)) {
            return;
        }
        footerViews.add(footer);
        footerTypes.add(nextFixedType--);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /** The data item at a data index, or null when the index is outside the list. */
    protected T getItem(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        int dataCount = dataList == null ? 0 : dataList.size();
        return headerViews.size() + dataCount + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        if (position < headers) {
            return headerTypes.get(position);
        }
        int footerIndex = position - (getItemCount() - footerViews.size());
        if (footerIndex >= 0) {
            return footerTypes.get(footerIndex);
        }
        int dataPosition = position - headers;
        return getItemViewLayoutId(dataPosition, getItem(dataPosition));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fixed = fixedViewOfType(viewType);
        if (fixed != null) {
            ViewParent oldParent = fixed.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(fixed);
            }
            if (!(fixed.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                fixed.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(fixed);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (fixedViewOfType(holder.getItemViewType()) != null) {
            return;
        }
        int dataPosition = position - headerViews.size();
        convert(holder, getItem(dataPosition), dataPosition);
    }

    private View fixedViewOfType(int viewType) {
        int i = headerTypes.indexOf(viewType);
        if (i >= 0) {
            return headerViews.get(i);
        }
        i = footerTypes.indexOf(viewType);
        return i >= 0 ? footerViews.get(i) : null;
    }

    private void dispatchItemChildClick(View v, BaseViewHolder holder) {
        if (onItemChildClickListener == null) {
            return;
        }
        int position = RecyclerView.NO_POSITION;
        if (holder != null) {
            position = holder.getLayoutPosition();
        } else {
            // Listener set on a view directly: find the row that holds the view.
            View child = v;
            ViewParent parent = v.getParent();
            while (parent instanceof View && !(parent instanceof RecyclerView)) {
                child = (View) parent;
                parent = parent.getParent();
            }
            if (parent instanceof RecyclerView) {
                position = ((RecyclerView) parent).getChildLayoutPosition(child);
            }
        }
        onItemChildClickListener.onItemChildClick(this, v, position);
    }

    /** Tap on a whole row. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** Tap on a view inside a row that was given an {@link OnItemChildClickListener}. */
    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(SuperBaseAdapter adapter, View view, int position);
    }

    /**
     * Given to {@link BaseViewHolder#setOnClickListener(int, View.OnClickListener)} for a view of
     * a row: a tap on that view reaches this adapter's OnRecyclerViewItemChildClickListener with
     * the view and the row's position.
     */
    public class OnItemChildClickListener implements View.OnClickListener {
        BaseViewHolder holder;

        @Override
        public void onClick(View v) {
            dispatchItemChildClick(v, holder);
        }
    }
}
