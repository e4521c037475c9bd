/*
 * Binds each PersonSignBean into a sign-in timeline row, choosing the visible views from the
 * bean's status code. Status 0 shows a start button, 1 a recorded start time with a connector
 * line, 2 an end button, and 3 a recorded end time. Any other code changes none of the views. The
 * button view is registered with the library's item-child click listener.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.PersonSignBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class AttendanceAdapter extends BaseAdapter<PersonSignBean> {

    public AttendanceAdapter(Context context, List<PersonSignBean> objects) {
        super(context, objects);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object data) {
        return R.layout.road_item_clock_font;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Object dataBean, final int position) {
        super.convert(holder, dataBean, position);
        // The same button view serves both the start and end states, so one child-click
        // registration covers both.
        holder.setOnClickListener(R.id.text_attendance, new SuperBaseAdapter.OnItemChildClickListener());
        LinearLayout linNotAttendance = holder.getView(R.id.lin_not_attendance);
        TextView textDownView = holder.getView(R.id.text_down_view);
        TextView textViewPoint = holder.getView(R.id.text_view_point);
        RelativeLayout relAllLayout = holder.getView(R.id.rel_all_layout);

        TextView textAttendance = holder.getView(R.id.text_attendance);
        TextView textTimeAtten = holder.getView(R.id.text_time_atten);
         // Only the first row gets extra top padding: 10 dp on the outer layout and 5 dp on the
         // not-attended block.
         if(position == 0) {
             relAllLayout.setPadding(0, DisplayUtil.dpTopx(10), 0, 0);
             linNotAttendance.setPadding(0, DisplayUtil.dpTopx(5), 0, 0);
         }

        // The row reads its bean from dataList by position rather than from the dataBean argument.
        PersonSignBean bean = dataList.get(position);

        if (null != bean) {
            if (bean.getStatus() == 0) {
                linNotAttendance.setVisibility(View.GONE);
                textTimeAtten.setVisibility(View.GONE);
                textAttendance.setVisibility(View.VISIBLE);
                // substring(10, 16) keeps six characters, indices 10 to 15. The start time must
                // therefore be non-null and at least 16 characters long.
                textAttendance.setText("开始签到\n" + bean.getStartTime().substring(10, 16));
            } else if (bean.getStatus() == 1) {
                linNotAttendance.setVisibility(View.VISIBLE);
                textDownView.setVisibility(View.VISIBLE);
                textTimeAtten.setVisibility(View.VISIBLE);
                textAttendance.setVisibility(View.GONE);
                // The blue dot marks a start that has already been recorded.
                textViewPoint.setBackground(mContext.getResources().getDrawable(R.drawable.circle_attendance_blue));
                // The connector below the dot is blue when nightStatus is 1 and grey for any other
                // value.
                if(bean.getNightStatus() == 1) {
                    textDownView.setBackgroundColor(mContext.getResources().getColor(R.color.color_4288FF));
                } else {
                    textDownView.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
                }
                // substring(10, 19) keeps nine characters, indices 10 to 18, so a non-empty start
                // time needs at least 19 characters. A null or empty one leaves only the label.
                textTimeAtten.setText("开始签到 " + (TextUtils.isEmpty(bean.getStartTime()) ? "" :
                        bean.getStartTime().substring(10, 19)));
            } else if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                linNotAttendance.setVisibility(View.VISIBLE);
                // INVISIBLE hides the connector but keeps its space in the layout, which GONE
                // would collapse.
                textDownView.setVisibility(View.INVISIBLE);
                if (bean.getStatus() == 2) {
                    textTimeAtten.setVisibility(View.GONE);
                    textAttendance.setVisibility(View.VISIBLE);
                    textViewPoint.setBackground(mContext.getResources().getDrawable(R.drawable.circle_attendance_gray));
                    textAttendance.setBackground(mContext.getResources().getDrawable(R.drawable.circle_attendance_orange));
                    // This takes the same six-character slice as the start button, here from the
                    // end time.
                    textAttendance.setText("结束签到\n" + bean.getEndTime().substring(10, 16));
                } else {
                    if (bean.getStatus() == 3) {
                        textTimeAtten.setVisibility(View.VISIBLE);
                        textAttendance.setVisibility(View.GONE);
                        textViewPoint.setBackground(mContext.getResources().getDrawable(R.drawable.circle_attendance_blue));
                        // This takes the nine-character slice of the end time, or shows nothing
                        // after the label when the end time is empty.
                        textTimeAtten.setText("结束签到 " + (TextUtils.isEmpty(bean.getEndTime()) ? "" : bean.getEndTime().substring(10, 19)));
                    }
                }
            }
        }
    }
}
