/*
 * Opens the warning query activity directly and checks that its tab strip and pager stay in step.
 * There are six process tabs in a fixed order, and tapping the last tab pages to item 5, whose
 * fragment lists its alarm records.
 */
package com.alvivik.road.construction.lib.ui.query.warning;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvivik.road.construction.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class QueryWarningActivityTest {

    /** Nothing in the app opens it: started by its Intent. A tab per process, each with its record list. */
    @Test
    public void aTabPerProcessEachWithTheRecordGroups() {
        QueryWarningActivity activity = Robolectric.buildActivity(QueryWarningActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.layout_tab);
        assertEquals(6, tabs.getTabCount());
        assertEquals("改性沥青生产", tabs.getTabAt(0).getText().toString());
        assertEquals("沥青混合料压实", tabs.getTabAt(5).getText().toString());

        tap(tabs.getTabAt(5).view);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(5, pager.getCurrentItem());
        View page = ((ViewPagerAdapter) pager.getAdapter()).getItem(5).getView();
        // The record list loads after the page is shown, so the test waits for the
        // unprocessed-alarm heading before checking the one-by-one entry.
        idleUntil(() -> withText(page, "未处理报警信息") != null);
        assertNotNull(withText(page, "逐条显示"));
    }
}
