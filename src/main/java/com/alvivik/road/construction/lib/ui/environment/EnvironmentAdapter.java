/*
 * Binds the environment list rows. Every item uses road_layout_environment_item, and each row's
 * text_sure_environ view gets a child-click listener; EnvironmentManagerActivity checks for that
 * same id to open the detail screen.
 */
package com.alvivik.road.construction.lib.ui.environment;

import android.content.Context;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class EnvironmentAdapter extends BaseAdapter<EnvironmentBean> {

    public EnvironmentAdapter(Context context, List<EnvironmentBean> mlist) {
        super(context, mlist);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object bean) {
        return R.layout.road_layout_environment_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean, int position) {
        // The base binding runs first, and the click hook is added after it.
        super.convert(holder, bean, position);
        holder.setOnClickListener(R.id.text_sure_environ, new SuperBaseAdapter.OnItemChildClickListener());
    }
}
