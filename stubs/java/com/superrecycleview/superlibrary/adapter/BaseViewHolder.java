/*
 * Stand-in for BaseViewHolder of the SuperRecyclerView library (com.superrecycleview.superlibrary),
 * which cannot be had here. Written from the calls this app makes: a RecyclerView view holder that
 * finds (and keeps) the views of its row by id, sets texts, visibility and click listeners.
 */
package com.superrecycleview.superlibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The view with this id in the row (null when the row has none). */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** true shows the view, false removes it from the row's layout (GONE). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Sets a click listener on a view of the row. A SuperBaseAdapter.OnItemChildClickListener
     * learns this row, so its tap is reported with the row's position.
     */
    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        if (listener instanceof SuperBaseAdapter.OnItemChildClickListener) {
            ((SuperBaseAdapter.OnItemChildClickListener) listener).holder = this;
        }
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
