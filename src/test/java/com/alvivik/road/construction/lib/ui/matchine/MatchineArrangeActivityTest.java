/*
 * Checks the machine arrangement and equipment working platform screens as they are reached from
 * the project manager screen: each test taps a row there, takes the intent it started, and builds
 * the target activity from that intent. One test reads the arrangement list, a row's leader and
 * the title bar's menu popup. The other follows the working platform's three tab pages, checking
 * how many pages have loaded their machines and which tab label carries the blue highlight.
 */
package com.alvivik.road.construction.lib.ui.matchine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.personal.ProjectManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.windows;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchineArrangeActivityTest {

    /** The project manager screen's row opens the screen. */
    private static Intent fromProjectManager(int row) {
        // Builds the manager screen, taps the view with the given id and returns the intent it
        // queued, or null if nothing was started.
        ProjectManagerActivity manager = Robolectric.buildActivity(ProjectManagerActivity.class).setup().get();
        tap(manager.findViewById(row));
        return shadowOf(manager).getNextStartedActivity();
    }

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.base_title_text)).getText().toString();
    }

    /** The pages whose machine list is filled (each lists the 10 machines of its 4 groups). */
    private static int loadedPages(ViewPager pager) {
        // ViewPager holds only pages it has created as children, so a page not yet created is not
        // counted; a created page counts only when its list holds exactly 10 items.
        int loaded = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.super_recycleview_matchine);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 10) loaded++;
        }
        return loaded;
    }

    @Test
    public void arrangementListsEveryMachineWithItsLeaderAndOpensItsMenu() {
        Intent intent = fromProjectManager(R.id.rel_computer_manager);
        MatchineArrangeActivity activity = Robolectric.buildActivity(MatchineArrangeActivity.class, intent).setup().get();
        assertEquals("机械安排", title(activity));
        RecyclerView list = activity.findViewById(R.id.super_recycleview_matchine);
        // This count is read without waiting, so the list must already be filled once setup
        // returns.
        assertEquals(16, list.getAdapter().getItemCount());
        TextView paver = withText(list, "1-4点视频点");
        assertNotNull(paver);
        // The leader is read from the same row as the matched machine name by going up to the
        // name's parent view.
        View row = (View) paver.getParent();
        assertEquals("王一", ((TextView) row.findViewById(R.id.text_jx_show_fzr)).getText().toString());

        tap(activity.findViewById(R.id.base_title_right_img));
        List<View> shown = windows();
        // windows() lists the shown windows; the last one is taken as the popup the title-bar tap
        // opened.
        assertNotNull(withText(shown.get(shown.size() - 1), "暂无更多操作"));
    }

    @Test
    public void workingPlatformTabsSwitchTheMachinePages() {
        Intent intent = fromProjectManager(R.id.rel_work_platform);
        WorkingPlatfromActivity activity = Robolectric.buildActivity(WorkingPlatfromActivity.class, intent).setup().get();
        assertEquals("设备工作平台", title(activity));
        ViewPager pager = activity.findViewById(R.id.layout_content_jx);
        assertEquals(3, pager.getAdapter().getCount());
        // only the page shown has loaded its machines
        idleUntil(() -> loadedPages(pager) == 1 && withText(pager, "1-4点视频点") != null);

        LinearLayout second = activity.findViewById(R.id.lin_tab_two);
        LinearLayout first = activity.findViewById(R.id.lin_tab_one);
        int blue = activity.getResources().getColor(R.color.blue);
        // Each tab's label is the child at index 1 of its LinearLayout; the first tab starts
        // highlighted.
        assertEquals(blue, ((TextView) first.getChildAt(1)).getCurrentTextColor());
        tap(second);
        assertEquals(1, pager.getCurrentItem());
        // After the switch two pages have loaded: the page left behind stays loaded and the newly
        // shown one fills.
        idleUntil(() -> loadedPages(pager) == 2);
        assertEquals(blue, ((TextView) second.getChildAt(1)).getCurrentTextColor());
        assertTrue(((TextView) first.getChildAt(1)).getCurrentTextColor() != blue);

        // swiping to the third page moves the highlight with it
        pager.setCurrentItem(2);
        LinearLayout third = activity.findViewById(R.id.lin_tab_three);
        assertEquals(blue, ((TextView) third.getChildAt(1)).getCurrentTextColor());
    }
}
