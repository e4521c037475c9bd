/*
 * Binds each VideoBean to one row of road_item_video, filling the name, area and type text views.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Rows of the camera list: name, area and type of each camera.
 */
public class VideoAdapter extends BaseWithEmptyAdapter<VideoBean> {

    public VideoAdapter(Context context, List<VideoBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_video;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        TextView tvName = holder.getView(R.id.tv_video_name);
        TextView tvArea = holder.getView(R.id.tv_video_area);
        TextView tvType = holder.getView(R.id.tv_video_type);
        // The bean is read from dataList by position, not from the item argument; a null entry
        // leaves the row's views untouched.
        VideoBean bean = dataList.get(position);
        if (bean != null) {
            // Only the name gets an explicit placeholder of "-"; area and type use the
            // single-argument form.
            tvName.setText(convertEmptyIfNull(bean.getName(), "-"));
            tvArea.setText(convertEmptyIfNull(bean.getVideoDeptName()));
            tvType.setText(convertEmptyIfNull(bean.getVideoType()));
        }
    }
}
