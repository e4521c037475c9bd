/*
 * Exercises the discussion tab of the home screen and the group chat screen against a Backend
 * started from the default data file. Before each test a token is saved in BaseInfoSP under
 * token_local. The first test opens the tab and checks its filter labels, its list size and a plan
 * reminder row. The second test checks that only non-empty text is added to the chat and that the
 * input is then cleared.
 */
package com.alvivik.road.construction.lib.ui.discussion;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.discussion.group.CommunicateGroupActivity;
import com.alvivik.road.construction.lib.ui.home.HomeFragmentActivity;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscussionGroupTest {

    private Backend backend;

    @Before
    public void setUp() {
        // Sticky events left over from an earlier test would otherwise reach the new screens when
        // they register.
        EventBus.getDefault().removeAllStickyEvents();
        backend = Backend.fromFile(Backend.DEFAULT_DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("demo-token-0001");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
    }

    @After
    public void tearDown() {
        // The server is stopped after every test, and setUp loads the data file again for the next
        // one.
        backend.stop();
    }

    @Test
    public void theDiscussionTabShowsItsFiltersAndThePlanReminders() {
        ActivityController<HomeFragmentActivity> controller = Robolectric.buildActivity(HomeFragmentActivity.class).setup();
        HomeFragmentActivity home = controller.get();
        // The tab is switched by tapping its bottom layout, which moves the pager.
        tap(home.findViewById(R.id.layout_discussion_group));

        ViewPager pager = home.findViewById(R.id.layout_content_fragment);
        assertEquals(HomeFragmentActivity.TAB_DISCUSSION_GROUP, pager.getCurrentItem());
        // The fragment is found by its type among the fragments the manager holds.
        View tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscussionGroupFragment).findFirst().get().getView();
        assertNotNull(withText(tab, "养护计划提醒"));
        assertNotNull(withText(tab, "标段名称"));
        RecyclerView list = tab.findViewById(R.id.super_recycler_msg_list);
        // Fifteen records plus two more items in the adapter.
        assertEquals(15 + 2, list.getAdapter().getItemCount());
        // Rows bind only after layout, so the wait lasts until a reminder row holds its text view.
        // findViewById then returns the first such row.
        idleUntil(() -> list.findViewById(R.id.tv_protect_info) != null);
        assertTrue(((TextView) list.findViewById(R.id.tv_protect_info)).getText().toString().contains("SM-13"));
        // The test destroys this controller by hand because it owns it.
        controller.pause().stop().destroy();
    }

    @Test
    public void aSentMessageIsAddedBelowTheConversationAndAnEmptyOneIsNot() {
        CommunicateGroupActivity chat = Robolectric.buildActivity(CommunicateGroupActivity.class).setup().get();
        RecyclerView list = chat.findViewById(R.id.recycleview_message);
        EditText edit = chat.findViewById(R.id.edit_content);
        // Counting starts from whatever the chat shows first, so the test does not depend on the
        // opening messages.
        int before = list.getAdapter().getItemCount();

        // Sending with an empty input adds nothing.
        tap(chat.findViewById(R.id.tv_send));
        assertEquals(before, list.getAdapter().getItemCount());

        edit.setText("明天上午摊铺上面层");
        tap(chat.findViewById(R.id.tv_send));
        assertEquals(before + 1, list.getAdapter().getItemCount());
        // The input is cleared after a send.
        assertEquals("", edit.getText().toString());
        // The new message is at index before. It is scrolled into view because withText finds only
        // rows that are bound as views.
        list.scrollToPosition(before);
        idleUntil(() -> withText(list, "明天上午摊铺上面层") != null);
    }
}
