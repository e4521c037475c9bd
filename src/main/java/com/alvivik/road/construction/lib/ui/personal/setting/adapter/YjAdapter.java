/*
 * Binds each warning-setting row of a list to one fixed item layout. For every position it reads
 * the YjmoudleBean from dataList, fills the project, tender and module text views, and sets the
 * switch from the bean's open flag. The switch is turned on when that flag is false and off when
 * it is true. Each bind also attaches a child-click listener to the switch.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.YjmoudleBean;
import com.alvivik.road.construction.lib.view.Switch;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 预警 设置
 */

public class YjAdapter extends BaseWithEmptyAdapter<YjmoudleBean> {


    public YjAdapter(Context context, List<YjmoudleBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        // Every row uses this one layout, whatever the view type or item passed in.
        return R.layout.road_item_wechart_yj;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        // A new listener object is attached on every bind, so a recycled row gets a fresh one each
        // time it is shown.
        holder.setOnClickListener(R.id.switch_yj, new SuperBaseAdapter.OnItemChildClickListener());
        Switch switch_yj = (Switch) holder.getView(R.id.switch_yj);
            TextView mText_pname = (TextView) holder.getView(R.id.text_pname);
            TextView text_yj_bname = (TextView) holder.getView(R.id.text_yj_bname);
            TextView text_moudle_name = (TextView) holder.getView(R.id.text_moudle_name);


            // The bean is read from dataList by position, and the item argument is ignored. If the
            // entry is null, the row keeps whatever text and switch state it had from an earlier
            // bind.
            YjmoudleBean bean = dataList.get(position);
            if (null != bean) {
                // The mapping is inverted. An open bean shows the switch unchecked, and a bean
                // with whetheropen false shows it checked.
                if (bean.isWhetheropen()) {
                    switch_yj.setChecked(false);
                } else {

                    switch_yj.setChecked(true);
                }


                text_yj_bname.setText(bean.getTenderName());
                mText_pname.setText(bean.getProjectName());
                text_moudle_name.setText(bean.getWarnmoudle());


            }




    }
}
