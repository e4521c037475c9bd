/*
 * Walks from the station list to one station's detail. The first station's confirm row starts the
 * detail screen, whose chart container holds exactly one CurveChartView. Tapping the hourly tab
 * replaces that chart with a new one and renames the header. Finally the list screen's back button
 * finishes that screen.
 */
package com.alvivik.road.construction.lib.ui.environment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.view.CurveChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentManagerActivityTest {

    @Test
    public void aStationOpensItsDetailWhoseTabsRedrawTheCurve() {
        EnvironmentManagerActivity manager = Robolectric.buildActivity(EnvironmentManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recycle_weather);
        // Ten stations plus two more items in the adapter.
        assertEquals(10 + 2, list.getAdapter().getItemCount());
        // Waits for a bound row. The first text_sure_environ found belongs to the first bound row.
        idleUntil(() -> list.findViewById(R.id.text_sure_environ) != null);
        tap(list.findViewById(R.id.text_sure_environ));
        Intent detail = shadowOf(manager).getNextStartedActivity();
        assertEquals(EnvironmentDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Built from the started intent, so the detail receives whatever the list put into it.
        EnvironmentDetailActivity screen = Robolectric.buildActivity(EnvironmentDetailActivity.class, detail).setup().get();
        ViewGroup chart = screen.findViewById(R.id.chartview_control);
        assertEquals(1, chart.getChildCount());
        assertTrue(chart.getChildAt(0) instanceof CurveChartView);
        // Kept so the test can check by identity that the tab swaps in a new chart view instead of
        // updating the old one.
        Object first = chart.getChildAt(0);

        tap(screen.findViewById(R.id.lin_tab_hours));
        assertEquals("小时监控", ((TextView) screen.findViewById(R.id.text_control_detail)).getText().toString());
        assertEquals(1, chart.getChildCount());
        assertNotSame(first, chart.getChildAt(0));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.charty_control)).getChildCount());

        // This is the list screen's back button, not the detail's: the detail is a separate
        // activity with its own views.
        tap(manager.findViewById(R.id.rel_title_back));
        assertTrue(manager.isFinishing());
    }
}
