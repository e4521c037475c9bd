/*
 * Shows pending warnings in road_layout_warn_infomation_item rows with alert time, content and a
 * status badge. Unlike the other lists sharing this layout, the badge here is fixed: whatever the
 * bean holds, it reads "未处理" on the shape_wait_sh background and the deal-with image stays hidden.
 * Only the badge is wired for child clicks.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.ToHandleWarningBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 待处理预警列表
 */
public class ToHandleWarningAdapter extends BaseWithEmptyAdapter<ToHandleWarningBean> {

    private String checkedType = "";

    public ToHandleWarningAdapter(Context mContext, List<ToHandleWarningBean> mDataList) {
        super(mContext, mDataList);
    }

    public String getCheckedType() {
        return checkedType;
    }

    public void setCheckedType(String checkedType) {
        this.checkedType = checkedType;
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object data) {
        return R.layout.road_layout_warn_infomation_item;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        // The badge is the only child view registered for clicks in this list; a new listener is
        // attached on every bind.
        holder.setOnClickListener(R.id.text_pending, new OnItemChildClickListener());
        RelativeLayout linLayout = (RelativeLayout) holder.getView(R.id.lin_warn_infomation);
        ImageView rightArrow = (ImageView) holder.getView(R.id.img_right_arrow);
        // The shared layout also carries a container background and a right arrow; they are reset
        // on every bind, so recycled rows always show white with no arrow.
        linLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        rightArrow.setVisibility(View.GONE);

        //预警处理图标
        ImageView imgDealWith = holder.getView(R.id.img_deal_with_item);
        TextView textPending = holder.getView(R.id.text_pending);
        //预警时间
        TextView textTime = holder.getView(R.id.text_warn_item_time);
        //预警内容
        TextView textContent = holder.getView(R.id.text_warn_item_yjinfo);

        // A null entry skips the text and badge setup, so that row keeps what its recycled view
        // last held.
        ToHandleWarningBean warnInfoBean = dataList.get(position);
        if (warnInfoBean != null) {
            // Empty or null time and content are shown as an empty string instead of being passed
            // through.
            textTime.setText(TextUtils.isEmpty(warnInfoBean.getAlerttime()) ? "" : warnInfoBean.getAlerttime());
            textContent.setText(TextUtils.isEmpty(warnInfoBean.getContent()) ? "" : warnInfoBean.getContent());
            // The badge state comes from no bean field; every non-null row gets the same visible
            // "未处理" badge and hidden image.
            textPending.setVisibility(View.VISIBLE);
            imgDealWith.setVisibility(View.GONE);
            textPending.setText("未处理");
            textPending.setBackground(mContext.getResources().getDrawable(R.drawable.shape_wait_sh));
        }
    }
}
