package com.alvivik.road.construction.lib.view.expandheader;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that keeps the title of the group at the top of the list drawn over the list
 * while that group's rows scroll under it; the next group's title pushes it out. Works with a
 * {@link RecyclerExpandBaseAdapter}; with any other adapter it is a plain RecyclerView.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    private ViewHolder pinnedHolder;
    private int pinnedPosition = -1;
    // New data may put another group's title at the pinned position, so the header is bound again.
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            pinnedPosition = -1;
        }
    };

    public PinnedHeaderRecyclerView(Context context) {
        super(context);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        pinnedHolder = null;
        pinnedPosition = -1;
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Adapter adapter = getAdapter();
        if (!(adapter instanceof RecyclerExpandBaseAdapter) || getChildCount() == 0) {
            return;
        }
        RecyclerExpandBaseAdapter expandAdapter = (RecyclerExpandBaseAdapter) adapter;
        View first = getChildAt(0);
        int firstPosition = getChildAdapterPosition(first);
        if (firstPosition == NO_POSITION) {
            return;
        }
        int titlePosition = expandAdapter.getGroupTitlePosition(firstPosition);
        if (titlePosition < 0) {
            return;
        }
        if (pinnedHolder == null) {
            pinnedHolder = expandAdapter.onCreatePinnedViewHolder(this, RecyclerExpandBaseAdapter.VIEW_TYPE_TITLE);
            pinnedPosition = -1;
        }
        if (pinnedPosition != titlePosition) {
            expandAdapter.onBindPinnedViewHolder(pinnedHolder, titlePosition);
            pinnedPosition = titlePosition;
        }
        View header = pinnedHolder.itemView;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, width, header.getMeasuredHeight());

        // The next group's title pushes the pinned one up as it arrives.
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = getChildAdapterPosition(child);
            if (pos != NO_POSITION && adapter.getItemViewType(pos) == RecyclerExpandBaseAdapter.VIEW_TYPE_TITLE
                    && pos != titlePosition) {
                if (child.getTop() < header.getMeasuredHeight()) {
                    offset = child.getTop() - header.getMeasuredHeight();
                }
                break;
            }
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        header.draw(canvas);
        canvas.restoreToCount(save);
    }
}
