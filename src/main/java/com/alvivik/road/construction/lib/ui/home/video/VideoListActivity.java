/*
 * Lists a project's cameras one page at a time and lets the user filter them by video area and
 * open one in the player. init registers VideoLogic and sends two requests, the area tree and page
 * 1 of the camera list. onSuccessResponse and onErrorResponse tell the two replies apart by
 * msg.what. The query object holds the shared paging and filter state: the area popup,
 * pull-to-refresh, load-more and the responses all read or change it. A tapped camera's address
 * and name go to VideoPlayerActivity as intent extras.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频监控：项目的视频区域（筛选）与该区域的摄像头（分页列表），点摄像头播放其地址。
 */
public class VideoListActivity extends BaseRoadConstructionActivity {

    PopupViewFilterLayout filterLayoutArea;
    SuperRecyclerView recyclerView;

    private VideoLogic videoLogic;
    private VideoAdapter videoAdapter;
    /**
     * The adapter's rows. Only a response for page 1 clears them, so the old rows stay on screen
     * until the new first page arrives.
     */
    private List<VideoBean> videoList = new ArrayList<>();
    /**
     * 区域树按先根顺序展开成一列，第一项为“全部区域”（id为null）
     */
    private List<VideoAreaBean> areaList = new ArrayList<>();
    /**
     * Filter and paging state sent with every list request. current is the 1-based page, size is
     * the page length, and videoDeptId is the chosen area, where null or empty means every area.
     */
    private QueryVideoParamBean query = new QueryVideoParamBean();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_video_list;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(getString(R.string.road_video_title))
                .setShowRightAction(false)
                .build();
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {
        // After a relogin both lists are fetched again. The area response clears areaList before
        // refilling it, so the areas are not added twice.
        videoLogic.getVideoAreaList(R.id.get_video_area_list);
        refresh();
    }

    @Override
    public void init() {
        filterLayoutArea = findViewById(R.id.filter_layout_video_area);
        recyclerView = findViewById(R.id.recycler_list);
        videoLogic = (VideoLogic) registLogic(new VideoLogic(this, mContext));
        query.current = 1;
        query.size = 10;

        filterLayoutArea.setShowText(getString(R.string.road_video_all_area));
        filterLayoutArea.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The popup was filled with areaList, so its position indexes areaList directly.
                // Position 0 is the added "all areas" entry, whose id is null, so choosing it
                // drops the area filter.
                query.videoDeptId = areaList.get(position).getId();
                refresh();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        videoAdapter = new VideoAdapter(mContext, videoList);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request. It is lowered again when that page
                // comes back empty or fails, so the next load-more asks for the same page.
                query.current++;
                videoLogic.getVideoList(query, R.id.get_video_list);
            }
        });
        videoAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 第一行数据的位置为1（刷新头占0）
                VideoBean bean = videoList.get(position - 1);
                // A camera with no address shows a toast, and the player is not opened.
                if (TextUtils.isEmpty(bean.getAddress())) {
                    AppUtil.toast(mContext, getString(R.string.road_video_no_address));
                    return;
                }
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_URL, bean.getAddress());
                intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_NAME, bean.getName());
                startActivity(intent);
            }
        });

        // The area list and page 1 are requested back to back. Their replies can arrive in either
        // order because they are handled separately by msg.what.
        showProgress();
        videoLogic.getVideoAreaList(R.id.get_video_area_list);
        refresh();
    }

    /**
     * 从第一页重新查询
     */
    private void refresh() {
        // Only the page number is reset here. The old rows are cleared when the page-1 response
        // arrives, not now.
        query.current = 1;
        videoLogic.getVideoList(query, R.id.get_video_list);
    }

    /**
     * 区域树按先根顺序加入列表
     */
    private void addAreas(List<VideoAreaBean> areas) {
        // A null child list ends the recursion, so leaf areas may have no children list at all.
        if (areas == null) {
            return;
        }
        // Pre-order walk: each area is added before its children. For example, areas A (children
        // A1, A2) and B produce [all, A, A1, A2, B].
        for (VideoAreaBean area : areas) {
            areaList.add(area);
            addAreas(area.getChildren());
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_video_area_list) {
            areaList.clear();
            VideoAreaBean all = new VideoAreaBean();
            all.setName(getString(R.string.road_video_all_area));
            // The "all" entry is marked selected only while no area filter is set.
            all.setSelect(TextUtils.isEmpty(query.videoDeptId));
            areaList.add(all);
            addAreas((List<VideoAreaBean>) result.getData());
            filterLayoutArea.singleAdapterNotifyDataSetChanged(areaList);
        } else if (msg.what == R.id.get_video_list) {
            // Both loading indicators are stopped on every list reply, because the same request id
            // serves refresh and load-more.
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            BasePageBean<VideoBean> page = (BasePageBean<VideoBean>) result.getData();
            List<VideoBean> records = page == null ? null : page.getRecords();
            // This reads query.current at reply time, so a refresh sent while a load-more is
            // pending counts as a page-1 reply. Load-more is turned back on because an earlier
            // last page may have switched it off.
            if (query.current == 1) {
                videoList.clear();
                recyclerView.setLoadMoreEnabled(true);
            }
            // An empty page beyond the first means there is nothing more. For example, page 3
            // coming back empty sets current back to 2 and stops load-more. An empty page 1 just
            // leaves the list empty.
            if (records == null || records.isEmpty()) {
                if (query.current > 1) {
                    query.current--;
                    recyclerView.setNoMore(true);
                }
            } else {
                videoList.addAll(records);
                // A page shorter than size is the last page. For example, with size 10, a page of
                // 4 records is appended and load-more stops.
                if (records.size() < query.size) {
                    recyclerView.setNoMore(true);
                }
            }
            videoAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed list request, or a network error reported for any request, stops the indicators
        // and rolls back a load-more page. For example, a failed page 2 returns current to 1.
        if (msg.what == R.id.get_video_list || isNetErrorCode(msg.what)) {
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            if (query.current > 1) {
                query.current--;
            }
        }
        BaseResult result = (BaseResult) msg.obj;
        // The server's error text is shown whenever the failure carries a result, including
        // failures of the area request.
        if (result != null) {
            AppUtil.toast(mContext, result.getError());
        }
    }
}
