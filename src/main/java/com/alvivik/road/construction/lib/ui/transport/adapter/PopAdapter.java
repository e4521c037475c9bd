/*
 * Binds PopBean entries into road_layout_pop_item rows and uses the type string to choose which
 * text views to fill. An empty or null type, or "改性沥青生产", fills device name, today's output and
 * time. "混合料摊铺" fills only speed and current time, and any other type leaves all three views
 * untouched. setType should be called before rows are bound, since convert reads the type for each
 * row.
 */
package com.alvivik.road.construction.lib.ui.transport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.transport.bean.PopBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class PopAdapter extends BaseAdapter<PopBean> {
    private  String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PopAdapter(Context context, List<PopBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_layout_pop_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean, int position) {
        super.convert(holder, bean, position);

        TextView text_pop_item = (TextView) holder.getView(R.id.text_pop_item);
        TextView text_pop_time = (TextView) holder.getView(R.id.text_pop_time);
        TextView text_pop_sbname = (TextView) holder.getView(R.id.text_pop_sbname);

        // The item is taken from dataList by position, not from the bean argument.
        PopBean footInfo = dataList.get(position);
        if(TextUtils.isEmpty(type)){
            if(footInfo!=null) {
                // A missing name or time leaves the text after the label blank. A missing output
                // shows 0, giving "今日生产(t):  0".
                text_pop_sbname.setText("设备名称:  "+(TextUtils.isEmpty(footInfo.getDevicename())?"":footInfo.getDevicename()));
                text_pop_item.setText("今日生产(t):  " + (TextUtils.isEmpty(footInfo.getDaydun()) ? "0" : footInfo.getDaydun() ));
                text_pop_time.setText("时间:  "+(TextUtils.isEmpty(footInfo.getCtime())?"":footInfo.getCtime()));
            }
        }else{
            switch (type){
                case "混合料摊铺":
                    if(footInfo!=null){
                        // This branch has no empty check, so string concatenation turns a null
                        // speed into the text "null". The device-name view keeps its previous text
                        // here.
                        text_pop_item.setText("摊铺速度: " +footInfo.getSudustr());
                        text_pop_time.setText(footInfo.getCurrenttimestr());
                    }
                    break;
                case "改性沥青生产":
                    if(footInfo!=null) {
                        text_pop_sbname.setText("设备名称:  "+(TextUtils.isEmpty(footInfo.getDevicename())?"":footInfo.getDevicename()));
                        text_pop_item.setText("今日生产(t):  " + (TextUtils.isEmpty(footInfo.getDaydun()) ? "0" : footInfo.getDaydun() ));
                        text_pop_time.setText("时间:  "+(TextUtils.isEmpty(footInfo.getCtime())?"":footInfo.getCtime()));
                    }
                    break;
            }
        }
    }
}
