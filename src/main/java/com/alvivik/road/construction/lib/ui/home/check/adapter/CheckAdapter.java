/*
 * Binds each CheckBean to one row of the road_check_item_message layout. The row shows
 * biaoduanName joined with testProDictDesc, then checkDate, typeDictDesc, sampleNumber, param and
 * paramMinMax. The param text starts blue and turns red only when it parses as a float and falls
 * outside the bounds parsed from paramMin and paramMax.
 */
package com.alvivik.road.construction.lib.ui.home.check.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.check.bean.CheckBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class CheckAdapter extends BaseWithEmptyAdapter<CheckBean> {

    public CheckAdapter(Context context, List<CheckBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        // Every item uses this one layout, whatever the viewType.
        return R.layout.road_check_item_message;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        TextView text_check_bname = holder.getView(R.id.text_check_bname);
        TextView text_check_time = holder.getView(R.id.text_check_time);
        TextView text_check_lqtype = holder.getView(R.id.text_check_lqtype);
        TextView text_check_sample = holder.getView(R.id.text_check_sample);
        TextView text_check_resu = holder.getView(R.id.text_check_resu);
        TextView text_check_require = holder.getView(R.id.text_check_require);
        // The bean comes from dataList at position; the item argument is not read.
        CheckBean checkBean = dataList.get(position);
        if(null!=checkBean){
            // Java string concatenation shows a null name or description as the text null.
            text_check_bname.setText(checkBean.getBiaoduanName()+"—"+checkBean.getTestProDictDesc());
            text_check_time.setText(checkBean.getCheckDate());
            text_check_lqtype.setText(checkBean.getTypeDictDesc());
            text_check_sample.setText(checkBean.getSampleNumber());
            text_check_resu.setText(checkBean.getParam());
            text_check_require.setText(TextUtils.isEmpty(checkBean.getParamMinMax()) ? "" : checkBean.getParamMinMax());
            // The color is reset on every bind before any early return, so a reused row that was
            // red for an earlier bean goes back to blue.
            text_check_resu.setTextColor(mContext.getResources().getColor(R.color.color_4288FF));
            // If param is null, empty or not numeric, the result keeps the default color.
            float param;
            try {
                param = Float.parseFloat(checkBean.getParam());
            } catch (NullPointerException | NumberFormatException e) {
                return;
            }
            // Zero stands for a missing bound, since an empty paramMin or paramMax leaves it at
            // zero, so a real bound of 0 is treated as absent.
            float min = 0f;
            float max = 0f;
            // Both branches set max the same way, from any non-empty paramMax.
            if (!TextUtils.isEmpty(checkBean.getParamMin())) {
                min = Float.parseFloat(checkBean.getParamMin());
                if (!TextUtils.isEmpty(checkBean.getParamMax())) {
                    max = Float.parseFloat(checkBean.getParamMax());
                }
            } else if (!TextUtils.isEmpty(checkBean.getParamMax())) {
                max = Float.parseFloat(checkBean.getParamMax());
            }
            if (min != 0) {
                // The max bound applies only when non-zero. For example, with min 10 and max 20, a
                // param of 25 or 5 turns red.
                if ((max != 0 && param > max) || param < min) {
                    text_check_resu.setTextColor(Color.parseColor("#FF0000"));
                }
            } else {
                // With no min, the check runs only when max is set, and since min is zero,
                // negative values turn red too; with max 20, a param of -1 or 25 is red and 0 or
                // 20 stays blue.
                if (max != 0 && (param > max || param < min)) {
                    text_check_resu.setTextColor(Color.parseColor("#FF0000"));
                }
            }
        }
    }

}
