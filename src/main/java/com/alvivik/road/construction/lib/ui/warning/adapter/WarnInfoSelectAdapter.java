/*
 * Shows warnings for selection in road_layout_warn_info_select_item rows, with the same time,
 * content and status marker logic as the warning list plus a checkbox image. The status marker
 * comes from UserUtil.getState matched against exact strings; the checkbox reflects the bean's
 * warnSelectType. No child views are wired for clicks here, so to change a checkbox a caller sets
 * warnSelectType on the bean and refreshes the row.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.util.UserUtil;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 预警信息选择列表
 */
public class WarnInfoSelectAdapter extends BaseWithEmptyAdapter<WarningInfoBean> {

    private String checkedType = "";

    public WarnInfoSelectAdapter(Context mContext, List<WarningInfoBean> mDataList) {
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
        return R.layout.road_layout_warn_info_select_item;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {

        //预警处理图标
        ImageView imgDealWith = holder.getView(R.id.img_deal_with_item);
        TextView textPending = holder.getView(R.id.text_pending);
        //预警时间
        TextView textTime = holder.getView(R.id.text_warn_item_time);
        //预警内容
        TextView textContent = holder.getView(R.id.text_warn_item_yjinfo);
        //选择按钮
        ImageView ivCheck = holder.getView(R.id.iv_check);

        // The row is read from dataList by position; the status block below is skipped for a null
        // entry, leaving the recycled text and markers in place.
        WarningInfoBean warnInfoBean = dataList.get(position);
        if (warnInfoBean != null) {
            // Null or empty time and content are shown as an empty string.
            textTime.setText(TextUtils.isEmpty(warnInfoBean.getAlerttime()) ? "" : warnInfoBean.getAlerttime());
            textContent.setText(TextUtils.isEmpty(warnInfoBean.getContent()) ? "" : warnInfoBean.getContent());
            // The state string is matched against exact literals; a value not listed changes
            // neither the badge nor the image, so a recycled row keeps the previous row's marker.
            String userState = UserUtil.getState(warnInfoBean.getUserStep(), warnInfoBean.getNowStep(), warnInfoBean.getIsprocessed(), warnInfoBean.getHasProcess());
            // An empty state or "只查看" hides both markers.
            if (TextUtils.isEmpty(userState) || userState.equals("只查看")) {
                textPending.setVisibility(View.GONE);
                imgDealWith.setVisibility(View.GONE);
            } else if (userState.equals("未处理") || userState.equals("未处理_无流程")) {
                textPending.setVisibility(View.VISIBLE);
                imgDealWith.setVisibility(View.GONE);
                textPending.setText("未处理");
                textPending.setBackground(mContext.getResources().getDrawable(R.drawable.shape_wait_sh));
            } else if (userState.equals("已处理") || userState.equals("已处理_无流程")) {
                textPending.setVisibility(View.GONE);
                imgDealWith.setVisibility(View.VISIBLE);
                imgDealWith.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_warn_detail_dealwith));
            } else if (userState.equals("待审核")) {
                textPending.setVisibility(View.VISIBLE);
                imgDealWith.setVisibility(View.GONE);
                textPending.setText("待审核");
                textPending.setBackground(mContext.getResources().getDrawable(R.drawable.shape_wait_deal));
            } else if (userState.equals("待审核印章")) {
                textPending.setVisibility(View.GONE);
                imgDealWith.setVisibility(View.VISIBLE);
                imgDealWith.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_dsh_list));
            } else if (userState.equals("重新提交")) {
                textPending.setVisibility(View.VISIBLE);
                imgDealWith.setVisibility(View.GONE);
                textPending.setText("重新提交");
                textPending.setBackground(mContext.getResources().getDrawable(R.drawable.shape_re_deal));
            } else if (userState.equals("重新提交印章")) {
                textPending.setVisibility(View.GONE);
                imgDealWith.setVisibility(View.VISIBLE);
                imgDealWith.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_cxcl_list));
            }
        }

        // Runs outside the null check above, so a null list entry or a null select type is
        // treated as unselected and shows the first checkbox image; only "1" shows the second.
        if (warnInfoBean == null || !"1".equals(warnInfoBean.getWarnSelectType()))
        {
            ivCheck.setImageResource(R.mipmap.icon_warn_crbox_1);
        }
        else
        {
            ivCheck.setImageResource(R.mipmap.icon_warn_crbox_2);
        }
    }
}
