/*
 * Drives the camera list screen against a local Backend seeded with a user, an area tree and one
 * page of cameras, with a token and current project stored first. Each test builds
 * VideoListActivity through Robolectric, polls with idleUntil until rows are bound, then checks
 * the rendered rows and the query parameters the Backend recorded for app/videoEquip/page. The
 * tests cover opening the player on a camera's address, refusing a camera with an empty address,
 * the area filter, paging, and retrying a page that failed to load. The first camera is always
 * looked for at adapter position 1, and 11 cameras give 13 adapter items, so the adapter holds two
 * rows besides the cameras.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.danmaku.ijk.media.widget.media.IjkVideoView;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.swipeUp;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    /**
     * Seed data: one login user, the area tree served at deptTree (area a2 nested under a1), and a
     * page of two cameras, the second of which has an empty address.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'app/videoEquip/deptTree':[{id:'a1',name:'拌和站',children:[{id:'a2',name:'1号拌和楼'}]},{id:'a3',name:'摊铺现场'}],"
            + "'app/videoEquip/page':{records:[{id:'v1',name:'料场枪机',address:'rtsp://cam/1',videoDeptName:'拌和站',videoType:'枪机'},"
            + "{id:'v2',name:'出料口',address:'',videoDeptName:'拌和站',videoType:'球机'}]}}}";

    private Backend backend;

    @Before
    public void startBackend() {
        // The Backend must be running, and the token and project stored, before any activity is
        // built; the first test expects this project id p1 as the projectId parameter.
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        // Runs after every test so the next @Before starts a fresh Backend with its own data.
        backend.stop();
    }

    private static View row(RecyclerView list, int position) {
        // The adapter is filled after a request, so the holder may not be bound yet; without this
        // wait findViewHolderForAdapterPosition could return null and the next line would throw.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The camera name of a row; "" while the list still shows its empty row. */
    private static String name(View row) {
        TextView name = row.findViewById(R.id.tv_video_name);
        // Returning "" instead of throwing lets idleUntil keep polling while position 1 is still a
        // row without a camera name.
        return name == null ? "" : name.getText().toString();
    }

    @Test
    public void camerasOfTheProjectListAndOneOpensThePlayerOnItsAddress() {
        VideoListActivity screen = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_list);
        // Waits up to 5000 ms for the list request to reach the Backend before the rows are
        // polled.
        backend.awaitRequest("app/videoEquip/page", 5000);
        idleUntil(() -> "料场枪机".equals(name(row(list, 1))));
        View first = row(list, 1);
        // The first load sends the stored project's id and starts at page 1.
        assertEquals("p1", backend.lastRequest("app/videoEquip/page").param("projectId"));
        assertEquals("1", backend.lastRequest("app/videoEquip/page").param("current"));

        tap(first);
        // getNextStartedActivity takes the intent the tap queued and removes it, so a later call
        // sees only newer starts.
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player is built from the very intent the list started, so the address it plays must
        // have travelled in that intent.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        IjkVideoView video = player.findViewById(R.id.ijvideo);
        assertTrue(video.isPlaying());
        assertEquals("▶ rtsp://cam/1", ((TextView) video.getChildAt(0)).getText().toString());
    }

    /** A full page (10 cameras): the first without an address. */
    private static String page(String area) {
        StringBuilder page = new StringBuilder("{records:[{id:'v0',name:'" + area + "出料口',address:''}");
        for (int i = 1; i < 10; i++) page.append(",{id:'v").append(i).append("',name:'摄像头").append(i).append("',address:'rtsp://cam/").append(i).append("'}");
        return page + "]}";
    }

    @Test
    public void areaFilterAndPagingChangeTheQueryAndACameraWithoutAddressIsRefused() {
        // The three responses are keyed by query: the bare path answers the unfiltered load,
        // videoDeptId=a2 the filtered first page, and videoDeptId=a2&current=2 the filtered second
        // page.
        backend.putJson("app/videoEquip/page", page(""));
        backend.putJson("app/videoEquip/page?videoDeptId=a2", page("1号楼"));
        backend.putJson("app/videoEquip/page?videoDeptId=a2&current=2", "{records:[{id:'v10',name:'第二页摄像头',address:'rtsp://cam/10'}]}");
        VideoListActivity screen = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_list);
        idleUntil(() -> "出料口".equals(name(row(list, 1))));

        // Camera v0 has an empty address, so the tap must show the no-address toast and start no
        // activity.
        tap(row(list, 1));
        awaitToast(screen.getString(R.string.road_video_no_address));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Pressing the area filter's title opens its drop-down; tapText then picks the nested area
        // a2 by its name.
        press(screen.findViewById(R.id.filter_layout_video_area).findViewById(R.id.layout_title));
        tapText("1号拌和楼");
        idleUntil(() -> "1号楼出料口".equals(name(row(list, 1))));
        assertEquals("a2", backend.lastRequest("app/videoEquip/page").param("videoDeptId"));
        // Changing the area restarts the list at page 1.
        assertEquals("1", backend.lastRequest("app/videoEquip/page").param("current"));

        // Scrolling far past the end triggers a load-more: 10 cameras from page 1 plus 1 from page
        // 2 plus the two other rows make 13.
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("2", backend.lastRequest("app/videoEquip/page").param("current"));
        // The second page keeps the area chosen for the first.
        assertEquals("a2", backend.lastRequest("app/videoEquip/page").param("videoDeptId"));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgainOnTheNextLoadMore() {
        backend.putJson("app/videoEquip/page", page(""));
        // The first load-more for page 2 gets an error response.
        backend.putError("app/videoEquip/page?current=2", Backend.CODE_ERROR, "服务器繁忙");
        VideoListActivity screen = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_list);
        idleUntil(() -> "出料口".equals(name(row(list, 1))));
        list.scrollBy(0, 100000);
        // Waits for the second request to the path, the failed page-2 request, for up to 5000 ms.
        assertEquals("2", backend.awaitRequest("app/videoEquip/page", 2, 5000).param("current"));

        // The error is replaced by a good page before the retry, so the retried request succeeds.
        backend.putJson("app/videoEquip/page?current=2", "{records:[{id:'v10',name:'第二页摄像头',address:'rtsp://cam/10'}]}");
        idleUntil(() -> {
            // Swiping again on every poll, until a third request is counted, keeps the test from
            // depending on which swipe triggers the retry.
            swipeUp(list);
            return backend.count("app/videoEquip/page") == 3;
        });
        // After a failure the retry asks for page 2 again instead of moving on to page 3.
        assertEquals("2", backend.lastRequest("app/videoEquip/page").param("current"));
        idleUntil(() -> list.getAdapter().getItemCount() == 13);
    }
}
