/*
 * Plays one camera stream in an IjkVideoView. The URL and the title come from the intent extras
 * that VideoListActivity fills. Playback starts in init, pauses when the screen goes to the
 * background, and is stopped and released when the screen is destroyed.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.text.TextUtils;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

import java.util.List;

import tv.danmaku.ijk.media.widget.media.IjkVideoView;

/**
 * 播放一个摄像头的视频流（extra：地址、名称）。
 */
public class VideoPlayerActivity extends BaseRoadConstructionActivity {

    public static final String EXTRA_VIDEO_URL = "video_url";
    public static final String EXTRA_VIDEO_NAME = "video_name";

    IjkVideoView playerView;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_video_player;
    }

    @Override
    protected void initToolbar() {
        // An empty or missing name falls back to the generic video title.
        String name = getIntent().getStringExtra(EXTRA_VIDEO_NAME);
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(TextUtils.isEmpty(name) ? getString(R.string.road_video_title) : name)
                .setShowRightAction(false)
                .build();
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {

    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        // Without a URL only a toast is shown. The player is given no path and is never started,
        // so the lifecycle methods below find it not playing.
        if (TextUtils.isEmpty(url)) {
            AppUtil.toast(mContext, getString(R.string.road_video_no_address));
            return;
        }
        playerView.setVideoPath(url);
        playerView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing view is paused. A failed or never-started stream is left alone.
        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped and the player released before the base class tears down the
        // activity.
        if (playerView != null) {
            playerView.stopPlayback();
            playerView.release(true);
        }
        super.onDestroy();
    }
}
