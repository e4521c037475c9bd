/*
 * Binds one detail row per warning incident, choosing which child section of the row layout to
 * show and fill based on the stage label held in textType. convertData maps the label to a numeric
 * case, makes one child of the lin_detail_item container visible, copies fields from the matching
 * WarnIncidentBean into that section's text views, and then shades that same child by row parity.
 * Nothing is bound until setTextType has been given a non-empty label, so callers set it before
 * the list is shown or refreshed. Some numeric fields are rounded to whole numbers, and the
 * StartZh/EndZh values are shown in a "K…+…" form.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnIncidentBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class AccidentRecurAdapter extends BaseWithEmptyAdapter<WarnIncidentBean> {
    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    /**
     * Stage label that selects the section to show. It is null until setTextType is called, and
     * while it is null or empty convertData binds nothing. It must equal one of the five labels in
     * convertData exactly, or no section is made visible.
     */
    private String textType;

    public AccidentRecurAdapter(Context context, List<WarnIncidentBean> dataList) {
        super(context, dataList);
    }

    /**
     * Every data item uses the same row layout; the sections for all stages live in it, and
     * convertData decides which one shows.
     */
    @Override
    public int getDataItemViewLayoutId(int viewType, Object itemData) {
        return R.layout.road_layout_accident_recur;
    }

    @Override
    public void convertData(BaseViewHolder baseViewHolder, Object
            itemData, int position) {
        // The children of this container are the per-stage sections, addressed by index. Indexes
        // 0, 1, 2 and 4 are used here, and cases 2 and 4 share child 2.
        LinearLayout linDetail = (LinearLayout) baseViewHolder.getView(R.id.lin_detail_item);
        if (!TextUtils.isEmpty(textType)) {
            // The bean is read from dataList at the adapter position rather than from itemData.
            // The null checks below guard against entries that are null inside the list.
            WarnIncidentBean warnIncidentBean = dataList.get(position);
            // Stays -1 when textType matches none of the labels. The second switch then does
            // nothing, and only the background of child 0 is set.
            int valueTpye = -1;
            // index of the child row in linDetail that receives the background color
            int childIndex = 0;
            // A String switch needs exact text equality, so a label with different spacing or
            // wording falls through and leaves -1.
            switch (textType) {
                case "改性沥青生产":
                    valueTpye = 0;
                    break;
                case "混合料拌和":
                    valueTpye = 1;
                    break;
                case "混合料运输":
                    valueTpye = 2;
                    break;
                case "水稳拌和":
                    valueTpye = 3;
                    break;
                case "水稳运输":
                    valueTpye = 4;
                    break;
            }
            switch (valueTpye) {
                case 0:
                    // Empty values show as "-". fayutemp and cycle must parse as floats and are
                    // rounded, e.g. "152.6" becomes "153"; Float.parseFloat throws on text that is
                    // not a number.
                    linDetail.getChildAt(0).setVisibility(View.VISIBLE);
                    if (warnIncidentBean != null) {
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_pro_date)).setText(TextUtils.isEmpty(warnIncidentBean.getCtime()) ? "-" : warnIncidentBean.getCtime());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_pro_sbs)).setText(TextUtils.isEmpty(warnIncidentBean.getSbsweight()) ? "-" : warnIncidentBean.getSbsweight());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_pro_fytemp)).setText(TextUtils.isEmpty(warnIncidentBean.getFayutemp()) ? "-" : String.valueOf(Math.round(Float.parseFloat(warnIncidentBean.getFayutemp()))));
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_pro_fycircle)).setText(TextUtils.isEmpty(warnIncidentBean.getCycle()) ? "-" : String.valueOf(Math.round(Float.parseFloat(warnIncidentBean.getCycle()))));
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_pro_weight)).setText(TextUtils.isEmpty(warnIncidentBean.getLqweight()) ? "-" : warnIncidentBean.getLqweight());
                    }
                    break;
                case 1:
                    // The three tmp fields are rounded the same way, while the power and stone
                    // values are shown exactly as received.
                    linDetail.getChildAt(1).setVisibility(View.VISIBLE);
                    if (warnIncidentBean != null) {
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_date)).setText(TextUtils.isEmpty(warnIncidentBean.getDTime()) ? "-" : warnIncidentBean.getDTime());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_bl)).setText(TextUtils.isEmpty(warnIncidentBean.getDOs()) ? "-" : warnIncidentBean.getDOs());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_one)).setText(TextUtils.isEmpty(warnIncidentBean.getDPower1()) ? "-" : warnIncidentBean.getDPower1());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_two)).setText(TextUtils.isEmpty(warnIncidentBean.getDPower2()) ? "-" : warnIncidentBean.getDPower2());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_three)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone1()) ? "-" : warnIncidentBean.getDStone1());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_four)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone2()) ? "-" : warnIncidentBean.getDStone2());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_five)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone3()) ? "-" : warnIncidentBean.getDStone3());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_six)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone4()) ? "-" : warnIncidentBean.getDStone4());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_seven)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone5()) ? "-" : warnIncidentBean.getDStone5());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_eight)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone6()) ? "-" : warnIncidentBean.getDStone6());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_nine)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone7()) ? "-" : warnIncidentBean.getDStone7());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_ten)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone8()) ? "-" : warnIncidentBean.getDStone8());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_evel)).setText(TextUtils.isEmpty(warnIncidentBean.getDAsphalttmp()) ? "-" : String.valueOf(Math.round(Float.parseFloat(warnIncidentBean.getDAsphalttmp()))));
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_twlev)).setText(TextUtils.isEmpty(warnIncidentBean.getDStonetmp()) ? "-" : String.valueOf(Math.round(Float.parseFloat(warnIncidentBean.getDStonetmp()))));
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_thirteen)).setText(TextUtils.isEmpty(warnIncidentBean.getDMixtmp()) ? "-" : String.valueOf(Math.round(Float.parseFloat(warnIncidentBean.getDMixtmp()))));
                    }
                    childIndex = 1;
                    break;
                case 2:
                    // Cases 2 and 4 both use this section. Plate, start time and end time are
                    // shown verbatim, with "-" for empty values.
                    linDetail.getChildAt(2).setVisibility(View.VISIBLE);
                    if (warnIncidentBean != null) {
                        TextView textItemDetailStartZh = (TextView) baseViewHolder.getView(R.id.text_item_detail_start_zh);
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_plate)).setText(TextUtils.isEmpty(warnIncidentBean.getEquipPlate()) ? "-" : warnIncidentBean.getEquipPlate());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_startdate)).setText(TextUtils.isEmpty(warnIncidentBean.getStartTime()) ? "-" : warnIncidentBean.getStartTime());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_enddate)).setText(TextUtils.isEmpty(warnIncidentBean.getEndTime()) ? "-" : warnIncidentBean.getEndTime());
                        // Builds a range string in which each nonzero end is formatted as "K", the
                        // value divided by 1000, "+", and the remainder; the two ends are joined
                        // with " - ".
                        String startZhStr = "";
                        String endZhStr = "";
                        String showZh = "";
                        // An empty or zero value is left out of the range. A non-empty value must
                        // parse as a float.
                        if (!TextUtils.isEmpty(warnIncidentBean.getStartZh()) && Float.parseFloat(warnIncidentBean.getStartZh()) != 0) {
                            // The cast binds before / and %, so the float is truncated to int
                            // first. "12345.6" gives 12345, then 12345 / 1000 = 12 and 12345 %
                            // 1000 = 345, producing "K12+345". The remainder is not zero-padded,
                            // so 12050 gives "K12+50".
                            startZhStr = "K" + (int) Float.parseFloat(warnIncidentBean.getStartZh()) / 1000 + "+" + (int) Float.parseFloat(warnIncidentBean.getStartZh()) % 1000;
                        }
                        if (!TextUtils.isEmpty(warnIncidentBean.getEndZh()) && Float.parseFloat(warnIncidentBean.getEndZh()) != 0) {
                            endZhStr = "K" + (int) Float.parseFloat(warnIncidentBean.getEndZh()) / 1000 + "+" + (int) Float.parseFloat(warnIncidentBean.getEndZh()) % 1000;
                        }
                        if (!TextUtils.isEmpty(startZhStr)) {
                            showZh += startZhStr;
                        }
                        if (!TextUtils.isEmpty(endZhStr)) {
                            // When the start is missing only the end is shown, e.g. start 0 and
                            // end 13000 give "K13+0". With both present the result is "K12+345 -
                            // K13+0".
                            showZh = TextUtils.isEmpty(startZhStr) ? (showZh + endZhStr) : (showZh + " - " + endZhStr);
                        }
                        // With neither end present, the field shows "-".
                        textItemDetailStartZh.setText(TextUtils.isEmpty(showZh) ? "-" : showZh);
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_ys_temp)).setText(TextUtils.isEmpty(warnIncidentBean.getMaterialTemp3()) ? "-" : String.valueOf(Math.round(Float.parseFloat(warnIncidentBean.getMaterialTemp3()))));
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_yscircle)).setText(TextUtils.isEmpty(warnIncidentBean.getMaterialWeight()) ? "-" : String.valueOf(Math.round(Float.parseFloat(warnIncidentBean.getMaterialWeight()))));
                    }
                    childIndex = 2;
                    break;
                case 3:
                    // This case fills the swbh views in child 4. Unlike the other sections, empty
                    // values here leave the text blank instead of showing "-".
                    linDetail.getChildAt(4).setVisibility(View.VISIBLE);
                    if (warnIncidentBean != null) {
                        ((TextView) baseViewHolder.getView(R.id.text_item_swbh_date)).setText(TextUtils.isEmpty(warnIncidentBean.getDTime()) ? "" : warnIncidentBean.getDTime());
                        ((TextView) baseViewHolder.getView(R.id.text_item_swbh_snjl)).setText(TextUtils.isEmpty(warnIncidentBean.getDshuiniTotal()) ? "" : warnIncidentBean.getDshuiniTotal());
                        ((TextView) baseViewHolder.getView(R.id.text_item_swbh_fone)).setText(TextUtils.isEmpty(warnIncidentBean.getDFenliao()) ? "" : warnIncidentBean.getDFenliao());
                        ((TextView) baseViewHolder.getView(R.id.text_item_swbh_ftwo)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone1()) ? "" : warnIncidentBean.getDStone1());
                        ((TextView) baseViewHolder.getView(R.id.text_item_swbh_gone)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone2()) ? "" : warnIncidentBean.getDStone2());
                        ((TextView) baseViewHolder.getView(R.id.text_item_swbh_gtwo)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone3()) ? "" : warnIncidentBean.getDStone3());
                        ((TextView) baseViewHolder.getView(R.id.text_item_swbh_gthree)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone4()) ? "" : warnIncidentBean.getDStone4());
                        ((TextView) baseViewHolder.getView(R.id.text_item_swbh_gfour)).setText(TextUtils.isEmpty(warnIncidentBean.getDStone5()) ? "" : warnIncidentBean.getDStone5());
                    }
                    childIndex = 4;
                    break;
                case 4:
                    // Reuses the case 2 section but hides the lin_item_ys_temp line. It fills the
                    // yscircle view from cycle instead of material weight.
                    baseViewHolder.getView(R.id.lin_item_ys_temp).setVisibility(View.GONE);
                    linDetail.getChildAt(2).setVisibility(View.VISIBLE);
                    if (warnIncidentBean != null) {
                        TextView textItemDetailStartZh = (TextView) baseViewHolder.getView(R.id.text_item_detail_start_zh);
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_plate)).setText(TextUtils.isEmpty(warnIncidentBean.getEquipPlate()) ? "-" : warnIncidentBean.getEquipPlate());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_startdate)).setText(TextUtils.isEmpty(warnIncidentBean.getStartTime()) ? "-" : warnIncidentBean.getStartTime());
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_enddate)).setText(TextUtils.isEmpty(warnIncidentBean.getEndTime()) ? "-" : warnIncidentBean.getEndTime());
                        String startZhStr = "";
                        String endZhStr = "";
                        String showZh = "";
                        // Same range formatting as in case 2, e.g. start 12345 and end 0 give just
                        // "K12+345".
                        if (!TextUtils.isEmpty(warnIncidentBean.getStartZh()) && Float.parseFloat(warnIncidentBean.getStartZh()) != 0) {
                            startZhStr = "K" + (int) Float.parseFloat(warnIncidentBean.getStartZh()) / 1000 + "+" + (int) Float.parseFloat(warnIncidentBean.getStartZh()) % 1000;
                        }
                        if (!TextUtils.isEmpty(warnIncidentBean.getEndZh()) && Float.parseFloat(warnIncidentBean.getEndZh()) != 0) {
                            endZhStr = "K" + (int) Float.parseFloat(warnIncidentBean.getEndZh()) / 1000 + "+" + (int) Float.parseFloat(warnIncidentBean.getEndZh()) % 1000;
                        }
                        if (!TextUtils.isEmpty(startZhStr)) {
                            showZh += startZhStr;
                        }
                        if (!TextUtils.isEmpty(endZhStr)) {
                            showZh = TextUtils.isEmpty(startZhStr) ? (showZh + endZhStr) : (showZh + " - " + endZhStr);
                        }
                        textItemDetailStartZh.setText(TextUtils.isEmpty(showZh) ? "-" : showZh);
                        ((TextView) baseViewHolder.getView(R.id.text_item_detail_yscircle)).setText(TextUtils.isEmpty(warnIncidentBean.getCycle()) ? "-" : String.valueOf(Math.round(Float.parseFloat(warnIncidentBean.getCycle()))));
                    }
                    // childIndex must match the child made visible, so that the shading lands on
                    // the section actually shown.
                    childIndex = 2;
                    break;
            }
            // Alternating shading by adapter position: even rows get #FFFFFF and odd rows #F3FCFF,
            // so position 0 is white and position 1 is tinted.
            if (position % 2 == 0) {
                linDetail.getChildAt(childIndex).setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                linDetail.getChildAt(childIndex).setBackgroundColor(Color.parseColor("#F3FCFF"));
            }
        }

    }
}
