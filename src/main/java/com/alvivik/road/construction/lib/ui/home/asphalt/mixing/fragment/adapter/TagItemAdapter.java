/*
 * Builds one tag view for each TagItem in a FlowLayout. Selected and unselected tags are styled
 * differently, and taps on the tag text are passed, with the tag's position, to an optional
 * OnTagItemClickListener. The adapter only reads isSelect and never changes it, so a click shows
 * no new state until the item is changed and getView runs again.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.TagItem;
import com.alvivik.road.construction.lib.ui.view.flow.FlowLayout;
import com.alvivik.road.construction.lib.ui.view.flow.TagAdapter;

import java.util.List;

public class TagItemAdapter extends TagAdapter<TagItem> {

    private Context context;

    public TagItemAdapter(Context context, List<TagItem> data) {
        super(data);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagItem tagItem) {
        // A new view is inflated for each call with no parent, so no view is shared between
        // positions.
        View view = LayoutInflater.from(context).inflate(R.layout.road_item_tag, null, false);
        TextView textView = view.findViewById(R.id.tv_show_name);
        textView.setText(tagItem.getTagName());
        // One isSelect flag drives three things together: the background shape, the text colour
        // and the image visibility.
        textView.setBackground(context.getResources().getDrawable(tagItem.isSelect() ?
                R.drawable.shape_tag_selected : R.drawable.shape_tag_unselected));
        textView.setTextColor(context.getResources().getColor(tagItem.isSelect() ? R.color.text_blue : R.color.text_color_9b9b9b));
        ImageView img = view.findViewById(R.id.img);
        // Unselected uses INVISIBLE rather than GONE, so the image keeps its space and the tag's
        // width does not change when it is selected.
        img.setVisibility(tagItem.isSelect() ? View.VISIBLE : View.INVISIBLE);

        // Only the TextView listens for clicks, not the whole inflated view, and it reports the
        // position this view was built for.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after the views are
                // built still takes effect. With no listener set, clicks do nothing.
                if(onTagItemClickListener != null){
                    onTagItemClickListener.onClick(v, position);
                }
            }
        });
        return view;
    }

    private OnTagItemClickListener onTagItemClickListener;

    public void setOnTagItemClickListener(OnTagItemClickListener onTagItemClickListener) {
        this.onTagItemClickListener = onTagItemClickListener;
    }

    public interface OnTagItemClickListener {
        void onClick(View view, int position);
    }
}
