/*
 * Tests MenuEditAdapter inside a bare activity that holds a four-column grid. Regular entries show
 * their name and delete icon, the flag 1 entry shows only the add icon, and taps on either report
 * the adapter position. setMaxCount trims the reported count. A second test only checks that
 * TestAct exposes its map bubble view as mapPopView.
 */
package com.alvivik.road.construction.lib.ui.home.menu;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.alvivik.host.Screens.row;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MenuEditAdapterTest {

    /**
     * Every entry shares one image resource, so only the name and the flag vary between entries.
     */
    private static MenuBean entry(String name, int flag) {
        MenuBean bean = new MenuBean();
        bean.setName(name);
        bean.setFlag(flag);
        bean.setResId(R.mipmap.road_icon_tab_home_normal);
        return bean;
    }

    @Test
    public void entriesShowWithDeleteTheAddTileShowsAloneAndTheGridIsCapped() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        activity.setContentView(grid);
        // The last entry has flag 1 and no name; the test expects it to render as the add tile at
        // position 2.
        List<MenuBean> menus = new ArrayList<>(Arrays.asList(entry("每日计划", 0), entry("总体计划", 0), entry(null, 1)));
        MenuEditAdapter adapter = new MenuEditAdapter(activity, menus);
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));
        grid.setAdapter(adapter);

        View second = row(grid, 1, R.id.tv_edit_menu);
        assertEquals("总体计划", ((TextView) second.findViewById(R.id.tv_edit_menu)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.rel_menu_layout).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.menu_iv_add).getVisibility());
        View add = row(grid, 2, R.id.menu_iv_add);
        assertEquals(View.GONE, add.findViewById(R.id.rel_menu_layout).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.menu_iv_add).getVisibility());

        // The delete icon of entry 1 and the add icon of entry 2 reach the same listener, which
        // records 1 and then 2.
        tap(second.findViewById(R.id.menu_iv_delete));
        tap(add.findViewById(R.id.menu_iv_add));
        assertEquals(Arrays.asList(1, 2), clicked);

        // With three entries, a cap of 2 makes the adapter report 2.
        adapter.setMaxCount(2);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void testActShowsTheMapBubble() {
        TestAct act = Robolectric.buildActivity(TestAct.class).setup().get();
        assertSame(act.findViewById(R.id.map_view_pop), act.mapPopView);
    }
}
