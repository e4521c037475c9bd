/*
 * Fills road_item_sgrb rows from construction daily report records, showing the report number,
 * report date, quality score and main project text. The comma-separated main project string is
 * shown one entry per line.
 */
package com.alvivik.road.construction.lib.ui.query.quality.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.bean.SgrbReturnBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class SgrbAdapter extends BaseWithEmptyAdapter<SgrbReturnBean.RecordsBean> {
    public SgrbAdapter(Context context, List<SgrbReturnBean.RecordsBean> list) {
        super(context, list);
    }

    @Override
    public int getDataItemViewLayoutId(int pos, Object data) {
        return R.layout.road_item_sgrb;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int pos) {
        TextView tvModule = (TextView) holder.getView(R.id.tv_module);//报告编号
        TextView tvReportStartDate = (TextView) holder.getView(R.id.tv_report_start_date);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);

        // A null record skips all binding for the row.
        SgrbReturnBean.RecordsBean recordsBean = dataList.get(pos);
        if (recordsBean != null) {
            tvModule.setText(convertEmptyIfNull(recordsBean.reportNumber));//报告编号
            tvReportStartDate.setText(convertEmptyIfNull(recordsBean.reportDate));//时间
            // qualityScore is an int, so concatenation turns it into text; for example, 90 becomes
            // "90".
            tvScore.setText(convertEmptyIfNull(""+recordsBean.qualityScore));//评分
            // TextUtils.isEmpty covers both null and "", and the view is cleared so a recycled row
            // shows no older text.
            if (TextUtils.isEmpty(recordsBean.mainProject)) {
                tvContent.setText("");
            }else if (recordsBean.mainProject.contains(",")){
                String contentStr="";
                String[] split = recordsBean.mainProject.split(",");
               for (int i=0;i<split.length;i++){
                  // The first piece starts the string, so no leading newline is added.
                  if (i==0){
                      contentStr=split[i];
                  }else {
                      contentStr=contentStr+"\n"+split[i];
                  }
               }
                tvContent.setText(contentStr);//内容
            }else {
                tvContent.setText(recordsBean.mainProject);//内容
            }

        }
    }
}
