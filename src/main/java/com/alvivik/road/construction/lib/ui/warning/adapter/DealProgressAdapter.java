/*
 * Renders each processing record of a warning as one entry in a vertical progress list, showing
 * the user name, role, time, remarks and, for step 1, any attached pictures. convert reads the
 * WarnDealBean at the position and turns processStep into a role label. That label is used both in
 * the displayed text and to decide whether the picture strip appears. The view_item_down connector
 * is hidden on the last entry.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormShowImgLayout;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnDealBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DealProgressAdapter extends BaseAdapter <WarnDealBean> {
    public DealProgressAdapter(Context context, List<WarnDealBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object itemData) {
        return R.layout.road_warn_detail_progress;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object itemData, int position) {
        // The base binding runs first, and the views below are then looked up from the holder.
        super.convert(holder, itemData, position);
        View viewItemDown = holder.getView(R.id.view_item_down);
        ImageView imageItemHead = (ImageView) holder.getView(R.id.img_header_item);
        FormShowImgLayout formRecordPic = (FormShowImgLayout) holder.getView(R.id.form_record_pic);
        TextView textDealSuggest = (TextView) holder.getView(R.id.text_deal_suggest);
        TextView textDeal = (TextView) holder.getView(R.id.text_person_name);
        TextView textDealType = (TextView) holder.getView(R.id.text_person_identity);
        TextView textDealTime = (TextView) holder.getView(R.id.text_deal_time);
        // INVISIBLE rather than GONE hides the connector on the last entry while keeping the
        // entry's layout size unchanged.
        if (position == dataList.size() - 1) {
            viewItemDown.setVisibility(View.INVISIBLE);
        } else {
            viewItemDown.setVisibility(View.VISIBLE);
        }
        WarnDealBean warnDealBean = dataList.get(position);
        if (warnDealBean != null) {
            textDeal.setText(warnDealBean.getUserName());
            String dealtType = "";
            // Steps 1, 2 and 3 map to three role labels. Any other step leaves the label empty, so
            // the role reads "(人)" and the time line starts with "时间: ".
            if (warnDealBean.getProcessStep() == 1) {
                dealtType = "处理";
            } else if (warnDealBean.getProcessStep() == 2) {
                dealtType = "审核";
            } else if (warnDealBean.getProcessStep() == 3) {
                dealtType = "终审";
            }
            textDealType.setText("(" + dealtType + "人)");
            textDealTime.setText(dealtType + "时间: " + warnDealBean.getProcessTime());
            textDealSuggest.setText(warnDealBean.getContent());
            // Pictures appear only for step 1. Empty pic values are skipped, and if none remain
            // the strip is hidden; for example, three entries with one empty give a strip of two.
            if (dealtType.equals("处理")) {
                if (warnDealBean.getProcessPicList() != null && warnDealBean.getProcessPicList().size() > 0) {
                    List<ImageBean> showList = new ArrayList<>();
                    List<WarnDealBean.ProcessPicListBean> processPicList = warnDealBean.getProcessPicList();
                    for (int i = 0; i < processPicList.size(); i++) {
                        if (!TextUtils.isEmpty(processPicList.get(i).getPic())) {
                            showList.add(new ImageBean(processPicList.get(i).getPic(), false));
                        }
                    }
                    if (showList.size() > 0) {
                        formRecordPic.setVisibility(View.VISIBLE);
                        formRecordPic.notifyShowImgDataSetChanged
                                (showList);
                    } else {
                        formRecordPic.setVisibility(View.GONE);
                    }
                } else {
                    formRecordPic.setVisibility(View.GONE);
                }
            } else {
                formRecordPic.setVisibility(View.GONE);
            }
        }
    }
}
