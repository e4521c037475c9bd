/*
 * Binds warning list rows whose five text views change meaning with the stage label in
 * checkedType. With no label set, each view shows its own generic field (bname, cardid, machine,
 * date, warninfo). With one of six labels, convertData picks that stage's fields and prefixes the
 * date with "日期: ". In cases 0 and 1 it also clears the second and third views. Empty fields are
 * written as an empty string. setCheckedType only stores the value, so rows must be bound again
 * for a new label to show.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class LqproductAdapter extends BaseWithEmptyAdapter<WarningInfoBean> {
    /**
     * Starts as an empty string, which selects the generic field set; TextUtils.isEmpty treats
     * null the same way.
     */
    private String checkedType = "";

    public String getCheckedType() {
        return checkedType;
    }

    public void setCheckedType(String checkedType) {
        this.checkedType = checkedType;
    }

    public LqproductAdapter(Context context,List<WarningInfoBean> dataList) {
        super(context,dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object itemData) {
        // One layout serves every row; only the text written into it varies.
        return R.layout.road_layout_warn_pro_item;
    }

    @Override
    public void convertData(BaseViewHolder baseViewHolder, Object itemData,
                            int position) {
        // A new listener is attached to the detail link each time the row binds.
        baseViewHolder.setOnClickListener(R.id.text_lqpro_find_detail,new SuperBaseAdapter.OnItemChildClickListener());
        TextView textBName = (TextView) baseViewHolder.getView(R.id.text_bname);
        TextView textCardId = (TextView) baseViewHolder.getView(R.id.text_cardid);
        TextView textMatchine = (TextView) baseViewHolder.getView(R.id.text_matchine);
        TextView textDateTime = (TextView) baseViewHolder.getView(R.id.text_date_time);
        TextView textWarnInfo = (TextView) baseViewHolder.getView(R.id.text_warn_info);

        // The bean is read from dataList by position. A null entry writes nothing, so the five
        // views keep whatever text they already held.
        WarningInfoBean warningInfoBean = dataList.get(position);
        if (warningInfoBean != null) {
            // Generic mode copies the five fields one to one, with no prefixes added.
            if (TextUtils.isEmpty(checkedType)) {
                textBName.setText(TextUtils.isEmpty(warningInfoBean.getBname()) ? "" : warningInfoBean.getBname());
                textCardId.setText(TextUtils.isEmpty(warningInfoBean.getCardid()) ? "" : warningInfoBean.getCardid());
                textMatchine.setText(TextUtils.isEmpty(warningInfoBean.getMachine()) ? "" : warningInfoBean.getMachine());
                textDateTime.setText(TextUtils.isEmpty(warningInfoBean.getDate()) ? "" : warningInfoBean.getDate());
                textWarnInfo.setText(TextUtils.isEmpty(warningInfoBean.getWarninfo()) ? "" : warningInfoBean.getWarninfo());
            } else {
                // Stays -1 for a non-empty label that matches none of the six cases. In that case
                // no view is written and the row keeps its previous text.
                int valueType = -1;
                switch (checkedType) {
                    case "改性沥青生产":
                        valueType = 0;
                        break;
                    case "沥青运输":
                        valueType = 1;
                        break;
                    case "混合料拌和":
                        valueType = 2;
                        break;
                    case "混合料运输":
                        valueType = 3;
                        break;
                    case "混合料摊铺":
                        valueType = 4;
                        break;
                    case "混合料压实":
                        valueType = 5;
                        break;
                }
                switch (valueType) {
                    case 0:
                        // Only the first view and the date are filled; the second and third views
                        // are cleared. The "供应商: " prefix is added only when a supplier name is
                        // present, so an empty name leaves the view blank.
                        textBName.setText(TextUtils.isEmpty(warningInfoBean.getSuppliername()) ? "" : "供应商: " + warningInfoBean.getSuppliername());
                        textCardId.setText("");
                        textMatchine.setText("");
                        // The "日期: " prefix is always written, so an empty alerttime still shows
                        // the prefix on its own.
                        textDateTime.setText("日期: " + (TextUtils.isEmpty(warningInfoBean.getAlerttime()) ? "" : warningInfoBean.getAlerttime()));
                        textWarnInfo.setText(TextUtils.isEmpty(warningInfoBean.getContent()) ? "" : warningInfoBean.getContent());
                        break;
                    case 1:
                        textBName.setText(TextUtils.isEmpty(warningInfoBean.getPlate()) ? "" : warningInfoBean.getPlate());
                        textCardId.setText("");
                        textMatchine.setText("");
                        textDateTime.setText("日期: " + (TextUtils.isEmpty(warningInfoBean.getAlerttime()) ? "" : warningInfoBean.getAlerttime()));
                        textWarnInfo.setText(TextUtils.isEmpty(warningInfoBean.getContent()) ? "" : warningInfoBean.getContent());
                        break;
                    case 2:
                        // Cases 2 and 3 fill all five views. tenderName moves between the first
                        // and second view depending on the case, and plate takes the first view in
                        // case 3.
                        textBName.setText(TextUtils.isEmpty(warningInfoBean.getTenderName()) ? "" : warningInfoBean.getTenderName());
                        textCardId.setText(TextUtils.isEmpty(warningInfoBean.getType()) ? "" : warningInfoBean.getType());
                        textMatchine.setText(TextUtils.isEmpty(warningInfoBean.getCailiaoleixing()) ? "" : warningInfoBean.getCailiaoleixing());
                        textDateTime.setText("日期: " + (TextUtils.isEmpty(warningInfoBean.getAlerttime()) ? "" : warningInfoBean.getAlerttime()));
                        textWarnInfo.setText(TextUtils.isEmpty(warningInfoBean.getContent()) ? "" : warningInfoBean.getContent());
                        break;
                    case 3:
                        textBName.setText(TextUtils.isEmpty(warningInfoBean.getPlate()) ? "" : warningInfoBean.getPlate());
                        textCardId.setText(TextUtils.isEmpty(warningInfoBean.getTenderName()) ? "" : warningInfoBean.getTenderName());
                        textMatchine.setText(TextUtils.isEmpty(warningInfoBean.getCailiaoleixing()) ? "" : warningInfoBean.getCailiaoleixing());
                        textDateTime.setText("日期: " + (TextUtils.isEmpty(warningInfoBean.getAlerttime()) ? "" : warningInfoBean.getAlerttime()));
                        textWarnInfo.setText(TextUtils.isEmpty(warningInfoBean.getContent()) ? "" : warningInfoBean.getContent());
                        break;
                    case 4:
                        // Cases 4 and 5 differ only in the third view, which shows tanpujinumber
                        // for case 4 and yalujinumber for case 5.
                        textBName.setText(TextUtils.isEmpty(warningInfoBean.getTenderName()) ? "" : warningInfoBean.getTenderName());
                        textCardId.setText(TextUtils.isEmpty(warningInfoBean.getCailiaoleixing()) ? "" : warningInfoBean.getCailiaoleixing());
                        textMatchine.setText(TextUtils.isEmpty(warningInfoBean.getTanpujinumber()) ? "" : warningInfoBean.getTanpujinumber());
                        textDateTime.setText("日期: " + (TextUtils.isEmpty(warningInfoBean.getAlerttime()) ? "" : warningInfoBean.getAlerttime()));
                        textWarnInfo.setText(TextUtils.isEmpty(warningInfoBean.getContent()) ? "" : warningInfoBean.getContent());
                        break;
                    case 5:
                        textBName.setText(TextUtils.isEmpty(warningInfoBean.getTenderName()) ? "" : warningInfoBean.getTenderName());
                        textCardId.setText(TextUtils.isEmpty(warningInfoBean.getCailiaoleixing()) ? "" : warningInfoBean.getCailiaoleixing());
                        textMatchine.setText(TextUtils.isEmpty(warningInfoBean.getYalujinumber()) ? "" : warningInfoBean.getYalujinumber());
                        textDateTime.setText("日期: " + (TextUtils.isEmpty(warningInfoBean.getAlerttime()) ? "" : warningInfoBean.getAlerttime()));
                        textWarnInfo.setText(TextUtils.isEmpty(warningInfoBean.getContent()) ? "" : warningInfoBean.getContent());
                        break;
                }
            }
        }
    }
}
