/*
 * Draws a pinned month bar over a calendar RecyclerView on every frame. It takes the month string
 * of the first visible item, formats it with TimeUtils, then finds the first visible view of type
 * 2 and uses its month and top to decide how far the bar shifts upward.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.datepicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;

public class MyItemD extends RecyclerView.ItemDecoration {
    Paint paint;
    Paint colorPaint;

    public MyItemD() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#F2F3F8"));
        paint.setStyle(Paint.Style.FILL);
        colorPaint = new Paint();
        colorPaint.setColor(Color.parseColor("#3B3B3B"));
        colorPaint.setAntiAlias(true);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // With no children there is no first item to read a month from, so nothing is drawn.
        if(parent.getChildCount()<=0){
            return;
        }
        // Bar height in pixels, which is also the distance at which the push starts.
        int hat= DisplayUtil.dpTopx(30);
        CalendarList.CalendarAdapter calendarAdapter= (CalendarList.CalendarAdapter) parent.getAdapter();
        View firstChild=parent.getChildAt(0);
        String firstDateTitle=calendarAdapter.data.get(parent.getChildAdapterPosition(firstChild)).getMonthStr();
        String title=TimeUtils.convertStrToDate(firstDateTitle);
        String headerTitle="";
        int currentViewTop=0;
        for(int i=0;i<parent.getChildCount();i++){
            View view=parent.getChildAt(i);
            // The loop stops at the first type 2 view, so headerTitle stays empty when none is
            // visible.
            if(2==parent.getChildViewHolder(view).getItemViewType()){
                headerTitle=calendarAdapter.data.get(parent.getChildAdapterPosition(view)).getMonthStr();
                currentViewTop=view.getTop();
                break;
            }
        }
        // push the sticky header up while the next month header scrolls into it
        int index=0;
        // Example: if hat is 90px and a different month's header has its top at 60px, index is 30
        // and the bar spans -30 to 60.
        if(!headerTitle.equals(title)&&currentViewTop<hat){
            index=hat-currentViewTop;
        }
        c.drawRect(parent.getLeft(),0-index,parent.getRight(),hat-index,paint);
        colorPaint.setTextAlign(Paint.Align.CENTER);
        colorPaint.setTextSize(DisplayUtil.spTopx(14));
        // The text is centred at 50dp across and sits 10dp above the bar's shifted bottom.
        c.drawText(TextUtils.isEmpty(title)?"":title, DisplayUtil.dpTopx(50), hat-index-DisplayUtil.dpTopx(10), colorPaint);

    }
}
