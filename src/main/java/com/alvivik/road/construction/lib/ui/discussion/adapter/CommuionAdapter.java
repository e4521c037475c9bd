package com.alvivik.road.construction.lib.ui.discussion.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.ui.CustomBallView;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.discussion.bean.CommuionBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class CommuionAdapter extends BaseAdapter<CommuionBean> {

    private int type = 0;

    public CommuionAdapter(Context context, List<CommuionBean> dataList) {
        super(context, dataList);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {

        return R.layout.road_layout_commuion_item;

    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);

        LinearLayout linearLayout = holder.getView(R.id.lin_commuion_contract);
        TextView textView = holder.getView(R.id.text_commuion_name);
        CustomBallView customBallView = holder.getView(R.id.custom_ball_view);

        if (type <= 1) {
            linearLayout.getChildAt(type).setVisibility(View.VISIBLE);
        }

        if (position == dataList.size() - 1) {
            if (type == 0) {
                holder.getView(R.id.view_margin).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.view_margin_type).setVisibility(View.GONE);
            }
            holder.getView(R.id.view_under).setVisibility(View.VISIBLE);
        }

        CommuionBean contractBean = dataList.get(position);

        if (null != contractBean) {
            if (type == 0) {
                textView.setText(contractBean.getCommuioname() + " " + "(" + contractBean.getCount() + ")");
                if (!TextUtils.isEmpty(contractBean.getMsgcount())) {
                    customBallView.setMsgCount(Integer.parseInt(contractBean.getMsgcount()));
                }
            }

        }

    }
}
