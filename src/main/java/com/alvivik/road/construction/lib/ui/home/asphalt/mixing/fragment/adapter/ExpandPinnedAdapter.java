/*
 * Shows two views built by the caller as a fixed two-row RecyclerView. Position 0 holds
 * firstPartView and position 1 holds secondPartView. Nothing is bound later, because the views
 * arrive already filled. The getters return those same view instances, so callers can update the
 * content in place.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.GroupBean;

import java.util.List;

public class ExpandPinnedAdapter extends RecyclerView.Adapter<ExpandPinnedAdapter.ContentViewHolder> {

    private static final int FIRST_PART = 0;
    private static final int SECOND_PART = 1;
    private View firstPartView;
    private View secondPartView;

    public ExpandPinnedAdapter(Context context, List<GroupBean> groupBeanList, View firstPartView,
                               View secondPartView) {
        this.firstPartView = firstPartView;
        this.secondPartView = secondPartView;

    }

    public View getFirstPartView() {
        return firstPartView;
    }

    public View getSecondPartView() {
        return secondPartView;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder wraps the caller's own View instead of inflating a new one. Android allows a
        // view only one parent, so each view must not already be attached elsewhere.
        View view = viewType == FIRST_PART ? firstPartView : secondPartView;
        return new ContentViewHolder(view);
    }

    /**
     * Left empty because each part's content is set up by whoever built its view.
     */
    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        //0和1，只有两部分
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        //只有两部分，第一项为第一部分，其余为第二部分
        return position == 0 ? FIRST_PART : SECOND_PART;
    }

    protected static class ContentViewHolder extends RecyclerView.ViewHolder {

        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
