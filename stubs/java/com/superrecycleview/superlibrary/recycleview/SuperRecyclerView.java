/*
 * Stand-in for SuperRecyclerView of the SuperRecyclerView library (com.superrecycleview.superlibrary),
 * which cannot be had here. Written from the way this app's screens use it: a RecyclerView with a
 * pull-to-refresh header and a load-more footer around the adapter it is given.
 *
 * - The adapter is shown behind a refresh header at position 0 (always there, of no height while
 *   idle) and before a load-more footer at the last position.
 * - Pulling down at the top (refresh on, listener set) and letting go far enough, or
 *   setRefreshing(true), shows "正在刷新..." and calls LoadingListener.onRefresh(); completeRefresh()
 *   hides it again.
 * - Scrolling to the end (load more on, not "no more", nothing loading) shows "正在加载..." and
 *   calls LoadingListener.onLoadMore(); completeLoadMore() ends it; setNoMore(true) shows
 *   "没有更多了" and stops further loads until setNoMore(false) or setLoadMoreEnabled(true).
 */
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SuperRecyclerView extends RecyclerView {

    /** Callbacks of the refresh header and the load-more footer. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;

    private LoadingListener loadingListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    private WrapAdapter wrapAdapter;
    private final LinearLayout refreshHeader;
    private final TextView refreshText;
    private final LinearLayout loadMoreFooter;
    private final TextView loadMoreText;

    /** Height the header has while refreshing; a pull past it starts a refresh. */
    private final int refreshHeight;
    private int pullHeight;
    private float lastTouchY = -1;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());

        refreshHeader = new LinearLayout(context);
        refreshHeader.setOrientation(LinearLayout.VERTICAL);
        refreshText = new TextView(context);
        refreshText.setGravity(Gravity.CENTER);
        refreshText.setTextColor(Color.GRAY);
        refreshHeader.addView(refreshText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0));

        loadMoreFooter = new LinearLayout(context);
        loadMoreFooter.setOrientation(LinearLayout.VERTICAL);
        loadMoreText = new TextView(context);
        loadMoreText.setGravity(Gravity.CENTER);
        loadMoreText.setTextColor(Color.GRAY);
        loadMoreText.setMinHeight(refreshHeight);
        loadMoreFooter.addView(loadMoreText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        showRefreshHeader();
        showLoadMoreFooter();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
        if (!enabled) {
            refreshing = false;
            pullHeight = 0;
        }
        showRefreshHeader();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        this.noMore = false;
        if (!enabled) {
            loadingMore = false;
        }
        showLoadMoreFooter();
    }

    /** true starts a refresh (header shown, onRefresh called); false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (refreshEnabled) {
                startRefresh();
            }
        } else {
            completeRefresh();
        }
    }

    public void completeRefresh() {
        refreshing = false;
        pullHeight = 0;
        showRefreshHeader();
    }

    public void completeLoadMore() {
        loadingMore = false;
        showLoadMoreFooter();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        showLoadMoreFooter();
    }

    /**
     * In this stub the style is only stored and nothing reads it, so the refresh header shows
     * plain text whatever is passed, unlike the library's SuperRecyclerView, which shows the
     * chosen progress animation while refreshing.
     */
    public void setRefreshProgressStyle(int style) {
        this.refreshProgressStyle = style;
    }

    /**
     * In this stub the style is only stored and nothing reads it, so the load-more footer shows
     * plain text whatever is passed, unlike the library's SuperRecyclerView, which shows the
     * chosen progress animation while loading more.
     */
    public void setLoadingMoreProgressStyle(int style) {
        this.loadingMoreProgressStyle = style;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        useFullRowsForHeaderAndFooter();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        useFullRowsForHeaderAndFooter();
    }

    private void startRefresh() {
        refreshing = true;
        pullHeight = 0;
        showRefreshHeader();
        if (getLayoutManager() != null && wrapAdapter != null) {
            scrollToPosition(0);
        }
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    private void showRefreshHeader() {
        int height;
        if (refreshing) {
            refreshText.setText("正在刷新...");
            height = refreshHeight;
        } else if (pullHeight > 0) {
            refreshText.setText(pullHeight >= refreshHeight ? "释放立即刷新" : "下拉刷新");
            height = pullHeight;
        } else {
            refreshText.setText("");
            height = 0;
        }
        refreshText.setVisibility(height > 0 ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams lp = refreshText.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            refreshText.setLayoutParams(lp);
        }
    }

    private void showLoadMoreFooter() {
        String text = null;
        if (loadMoreEnabled) {
            if (loadingMore) {
                text = "正在加载...";
            } else if (noMore) {
                text = "没有更多了";
            }
        }
        loadMoreText.setText(text == null ? "" : text);
        loadMoreText.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    private boolean canPullToRefresh() {
        return refreshEnabled && loadingListener != null && !refreshing && wrapAdapter != null;
    }

    /** The refresh header is laid out at the top edge (nothing scrolled above it). */
    private boolean isAtTop() {
        return refreshHeader.getParent() == this && refreshHeader.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!canPullToRefresh()) {
            lastTouchY = -1;
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (lastTouchY < 0) {
                    lastTouchY = e.getRawY();
                    break;
                }
                float dy = (e.getRawY() - lastTouchY) / 2;
                lastTouchY = e.getRawY();
                if (isAtTop() && (dy > 0 || pullHeight > 0)) {
                    pullHeight = Math.max(0, pullHeight + (int) dy);
                    showRefreshHeader();
                    if (pullHeight > 0) {
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchY = -1;
                if (pullHeight > 0) {
                    if (pullHeight >= refreshHeight && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        pullHeight = 0;
                        showRefreshHeader();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 || dx > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || noMore || loadingMore || refreshing || loadingListener == null
                || wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (lm == null || lm.getChildCount() == 0) {
            return;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = into[0];
            for (int p : into) {
                last = Math.max(last, p);
            }
        } else {
            last = getChildLayoutPosition(lm.getChildAt(lm.getChildCount() - 1));
        }
        // The last data row or the footer after it is on screen.
        if (last >= wrapAdapter.getItemCount() - 2) {
            loadingMore = true;
            showLoadMoreFooter();
            loadingListener.onLoadMore();
        }
    }

    /** In a grid the header and the footer take a whole row. */
    private void useFullRowsForHeaderAndFooter() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderOrFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private boolean isHeaderOrFooter(int position) {
        return wrapAdapter != null
                && (position == 0 || position == wrapAdapter.getItemCount() - 1);
    }

    private static View detached(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows the given adapter between the refresh header and the load-more footer. Any change the
     * adapter announces is passed on as a full change, whatever positions it names.
     */
    @SuppressWarnings("unchecked")
    private final class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        private boolean isFixed(ViewHolder holder) {
            return holder instanceof FixedHolder;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_LOAD_MORE_FOOTER) {
                View view = detached(viewType == TYPE_REFRESH_HEADER ? refreshHeader : loadMoreFooter);
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FixedHolder(view);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isFixed(holder)) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isFixed(holder)) {
                inner.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!isFixed(holder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return isFixed(holder) || inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!isFixed(holder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isFixed(holder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
