/*
 * Renders ProjectBean rows in a list. Selected rows get a gray background and blue text, and other
 * rows get a pressed-state drawable and gray text. Each row's label comes from getPickerViewText.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ProjectAdapter extends BaseAdapter<ProjectBean> {
    public ProjectAdapter(Context context, List<ProjectBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemViewLayoutId(int i, Object obj) {
        return R.layout.road_layout_project_item;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj, int i) {
        super.convert(baseViewHolder, obj, i);
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.lin_item_back);
        TextView textView = (TextView) baseViewHolder.getView(R.id.text_pro_item);
        // Reads the bean from dataList at position i rather than from the passed object, so i must
        // index that list.
        if (this.dataList.get(i).isSelected()) {
            // Both branches set the background and the text color because view holders are reused.
            // Setting only the selected look would leave a recycled row highlighted.
            linearLayout.setBackgroundColor(this.mContext.getResources().getColor(R.color.layout_back_gray));
            textView.setTextColor(RoadModuleInit.getAppContext().getResources().getColor(R.color.blue));
        } else {
            linearLayout.setBackground(this.mContext.getResources().getDrawable(R.drawable.select_pressed_item));
            textView.setTextColor(RoadModuleInit.getAppContext().getResources().getColor(R.color.text_gray_color));
        }
        textView.setText(this.dataList.get(i).getPickerViewText());
    }
}
