/*
 * Shows finished sign records as rows with a section name, two detail columns, the start and end
 * users, and shortened start and end times. The type string chooses which bean fields fill the two
 * detail columns and the caption of the second one. With a null or empty type, only the caption is
 * reset to its default and the other views are left as they were.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class StaticClockAdapter extends BaseAdapter<SignBean> {

    /**
     * Compared against "icon_home_bhdk" and "icon_home_qcdk". Any other value binds nothing except
     * the default caption.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public StaticClockAdapter(Context context, List<SignBean> objects) {
        super(context, objects);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object data) {
        return R.layout.road_item_clock_static;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Object dataBean, final int position) {
        super.convert(holder, dataBean, position);

        TextView tvTenderName = holder.getView(R.id.text_tender_name);
        TextView tvItemXcjl = holder.getView(R.id.text_item_xcjl);
        TextView tvSgclValue = holder.getView(R.id.text_sgcl_value);
        TextView tvStartUser = holder.getView(R.id.text_start_user);
        TextView tvStartTime = holder.getView(R.id.text_start_time);
        TextView tvEndTime = holder.getView(R.id.text_end_time);
        TextView tvItemClockSgcl = holder.getView(R.id.text_item_clock_sgcl);
        // The caption is reset on every bind, so a recycled row never keeps the other variant's
        // caption.
        tvItemClockSgcl.setText("施工材料");
        SignBean bean = dataList.get(position);
        if(!TextUtils.isEmpty(type)){
            if(type.equals("icon_home_bhdk")){
                tvItemClockSgcl.setText("拌合站名称");
                if(bean != null){
                    tvTenderName.setText(bean.getBiaoduanName());
                    tvItemXcjl.setText(bean.getCailiaoleixing());
                    tvSgclValue.setText(bean.getShebeiname());
                    // Both user names share one view, joined by a comma.
                    tvStartUser.setText( bean.getStartUsername()+","+bean.getEndUsername());
                    // substring(5, 16) keeps eleven characters, indices 5 to 15, so both times
                    // need at least 16 characters.
                    tvStartTime.setText(bean.getStartTime().substring(5, 16));
                    tvEndTime.setText(bean.getEndTime().substring(5, 16));
                }
            }else if(type.equals("icon_home_qcdk")){
                tvItemClockSgcl.setText("施工材料");
                if(bean != null){
                    tvTenderName.setText(bean.getBiaoduanName());
                    // In this variant the first column holds the supervisor and the second the
                    // material type, instead of the material type and device name.
                    tvItemXcjl.setText(bean.getSupervisor());
                    tvSgclValue.setText(bean.getCailiaoleixing());
                    tvStartUser.setText( bean.getStartUsername()+","+bean.getEndUsername());
                    tvStartTime.setText(bean.getStartTime().substring(5, 16));
                    tvEndTime.setText(bean.getEndTime().substring(5, 16));
                }
            }
        }

    }
}
