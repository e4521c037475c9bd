/*
 * Turns a list of GysBean entries into RecyclerView rows, one road_layout_current_produ_item view
 * per entry. onCreateViewHolder inflates a row and its ViewHolder looks up the views once.
 * onBindViewHolder then fills those views for a position, alternates the row background and shows
 * a dash for any blank field. The click listener must be set before rows are bound, because
 * binding reads it to decide whether to attach a click handler.
 */
package com.alvivik.road.construction.lib.ui.transport.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:列表适配器
 */
public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> {

    private SuperBaseAdapter.OnItemClickListener mOnItemClickListener;

    public List<GysBean> myBeans=new ArrayList<>();

    /**
     * Holds the caller's list in place of the initial empty list. getItemCount and binding read
     * that list directly, so after the caller changes it, the adapter must be notified.
     */
    public MyRecyclerAdapter(List<GysBean> myBeans) {
        this.myBeans = myBeans;
    }

    //自定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    /**
     * Affects only rows bound after this call, because the click handler is attached in
     * onBindViewHolder.
     */
    public void setOnItemClickListener(SuperBaseAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.road_layout_current_produ_item, parent,false);
        MyRecyclerAdapter.ViewHolder holder=new MyRecyclerAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyRecyclerAdapter.ViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not taken from the bind, so
                    // moves and removals made since binding are counted. RecyclerView returns
                    // NO_POSITION (-1) if the item has gone.
                    int position = holder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
        }

        GysBean bean=myBeans.get(position);

        // A recycled row may still hold the state of an earlier bind, so child 1 of
        // lin_current_produ is made visible on every bind. The layout must have at least two
        // children.
        holder.layout.getChildAt(1).setVisibility(View.VISIBLE);
        //根据位置设置item背景色
        if(position%2==0){
            holder.backLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }else{
            holder.backLayout.setBackgroundColor(Color.parseColor("#F3FCFF"));
        }

        // A null entry skips the text updates, so the row keeps whatever its views last showed.
        if(bean!=null){
            // A null or empty value is shown as "-".
            holder.ygsname.setText(TextUtils.isEmpty(bean.getSuppliername())?"-":bean.getSuppliername());
            holder.lqtype.setText(TextUtils.isEmpty(bean.getDevicename())?"-":bean.getDevicename());
            holder.allweight.setText(TextUtils.isEmpty(bean.getTotaldun())?"-":bean.getTotaldun());
            holder.curweight.setText(TextUtils.isEmpty(bean.getDaydun())?"-":bean.getDaydun());
            holder.yjl.setText(!TextUtils.isEmpty(bean.getAlertNum())?bean.getAlertNum():"-");
        }

    }

    @Override
    public int getItemCount() {
        return myBeans.size();
    }

    /**
     * findViewById runs once for each inflated row here, not on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView ygsname;//供应商名称
        private TextView lqtype; //骨料类型
        private TextView allweight;//累计生产(t)
        private TextView curweight;//今日生产(t)
        private TextView yjl;//预警率
        private LinearLayout layout;//隐藏对象
        private LinearLayout backLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ygsname = itemView.findViewById(R.id.text_item_gysname);
            lqtype = itemView.findViewById(R.id.text_item_lqtype);
            allweight = itemView.findViewById(R.id.text_item_allweight);
            curweight = itemView.findViewById(R.id.text_item_curweight);
            yjl=itemView.findViewById(R.id.text_item_yjl);
            layout=itemView.findViewById(R.id.lin_current_produ);
            backLayout=itemView.findViewById(R.id.lin_map_list_item);

        }

    }
}
