/*
 * Feeds a RecyclerView of editable menu entries from a caller-owned list of MenuBean, showing at
 * most MaxCount of them (seven unless setMaxCount changes it). Each bound row shows either a
 * filled entry with icon and name when its flag is 0, or an add button otherwise. Taps on a row's
 * delete or add icon go to the one listener set through setOnItemClickListener, together with the
 * row's position, so that listener is expected to be set before rows are tapped.
 */
package com.alvivik.road.construction.lib.ui.home.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;

import java.util.List;

public class MenuEditAdapter extends RecyclerView.Adapter<MenuEditAdapter.MyViewHolder> {

    private Context context;

    private List<MenuBean> dataList;

    /**
     * Cap on rows shown; getItemCount never reports more than this, so with ten beans and the
     * default only the first seven are bound.
     */
    private int MaxCount = 7;

    public MenuEditAdapter(Context context, List<MenuBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    public void setMaxCount(int count){
        this.MaxCount = count;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.road_layout_edit_menu_item, null);
        return new MyViewHolder(view);
    }

    private OnChidItemClickListener mOnChidItemClickListener;

    public void setOnItemClickListener(OnChidItemClickListener listener){
        this.mOnChidItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // position is below getItemCount, which never exceeds dataList.size(), so this lookup
        // stays in range.
        final MenuBean menuBean = dataList.get(position);

        // Both branches set all three visibilities because a recycled holder can arrive still
        // showing the other state's views.
        if (menuBean.getFlag() == 0){
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.editImg.setVisibility(View.VISIBLE);
            holder.addImg.setVisibility(View.GONE);
            holder.editImg.setImageResource(menuBean.getResId());
            holder.textView.setText(menuBean.getName());
        }else {
            holder.relativeLayout.setVisibility(View.GONE);
            holder.editImg.setVisibility(View.GONE);
            holder.addImg.setVisibility(View.VISIBLE);
        }

        // Delete and add both report the position captured at bind time; the caller tells them
        // apart by the clicked view.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnChidItemClickListener.onItemClick(v,position);
            }
        });
        holder.addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnChidItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of list size and cap: 3 beans give 3, 12 beans give 7 with the
        // default.
        return dataList.size()>MaxCount ? MaxCount : dataList.size();
    }

    /**
     * Finds the row's views once by id so each bind only sets their state.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout relativeLayout;

        ImageView editImg;

        ImageView imgDelete;

        ImageView addImg;

        TextView textView;

        public MyViewHolder(View view) {
            super(view);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.rel_menu_layout);
            editImg = (ImageView) view.findViewById(R.id.img_edit_menu);
            imgDelete = (ImageView) view.findViewById(R.id.menu_iv_delete);
            addImg = (ImageView) view.findViewById(R.id.menu_iv_add);
            textView = (TextView) view.findViewById(R.id.tv_edit_menu);
        }
    }

    /**
     * Gets the tapped delete or add icon and the position the row was bound at.
     */
    public interface OnChidItemClickListener{
        void onItemClick(View view,int position);
    }
}
