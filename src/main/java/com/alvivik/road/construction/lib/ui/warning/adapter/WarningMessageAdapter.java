/*
 * Lists a warning's alert entries in item_warning_msg rows through a plain RecyclerView adapter.
 * Each row shows six bean fields, read by getShebeiName, getAlertType, getShijizhi,
 * getAlertCanshu, getYujingFanwei and getChaochuFanwei, and isEmtity replaces null or empty values
 * with "--". The list is kept by reference, so callers change it and then notify the adapter.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;

import java.util.List;

public class WarningMessageAdapter extends RecyclerView.Adapter<WarningMessageAdapter.ViewHolder> {

    /**
     * The activity serves only as the context for inflating rows.
     */
    private Activity activity;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View view;
    private List<WarningInfoBean.AlertListBean> listBeans;

    public WarningMessageAdapter(Activity activity, List<WarningInfoBean.AlertListBean> listBeans) {
        this.activity = activity;
        this.listBeans = listBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        this.view = LayoutInflater.from(activity).inflate(R.layout.item_warning_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Entries must not be null: each field is read straight from listBean with no null check.
        WarningInfoBean.AlertListBean listBean = listBeans.get(position);
        holder.tvTitleLeft.setText(isEmtity(listBean.getShebeiName()));
        holder.tvTitleRight.setText(isEmtity(listBean.getAlertType()));
        holder.tvCenterLeftText.setText(isEmtity(listBean.getShijizhi()));
        holder.tvRightCenterText.setText(isEmtity(listBean.getAlertCanshu()));
        holder.tvBottonLeftText.setText(isEmtity(listBean.getYujingFanwei()));
        holder.tvButtonBightText.setText(isEmtity(listBean.getChaochuFanwei()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return listBeans == null ? 0 : listBeans.size();
    }

    /**
     * Looks up the six TextViews once per inflated row so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitleLeft;
        private TextView tvCenterLeftText;
        private TextView tvBottonLeftText;
        private TextView tvTitleRight;
        private TextView tvRightCenterText;
        private TextView tvButtonBightText;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitleLeft = (TextView) itemView.findViewById(R.id.tv_title_left);
            tvCenterLeftText = (TextView) itemView.findViewById(R.id.tv_center_left_text);
            tvBottonLeftText = (TextView) itemView.findViewById(R.id.tv_botton_left_text);

            tvTitleRight = (TextView) itemView.findViewById(R.id.tv_title_right);
            tvRightCenterText = (TextView) itemView.findViewById(R.id.tv_right_center_text);
            tvButtonBightText = (TextView) itemView.findViewById(R.id.tv_button_right_text);
        }
    }

    /**
     * Returns the string unchanged unless it is null or empty, when it returns "--". Example: ""
     * gives "--", "12.5" stays "12.5", and a single space is kept as is.
     */
    public String isEmtity(String str) {
        if (!TextUtils.isEmpty(str)) return str;
        return "--";
    }
}
