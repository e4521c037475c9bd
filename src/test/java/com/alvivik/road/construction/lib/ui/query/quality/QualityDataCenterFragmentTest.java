/*
 * Shows the quality data centre fragment inside a bare AppCompatActivity and checks its five stage
 * tabs. In the first stage's quota list, opening one quota's chart closes any other. row() forces
 * a tall layout so that every row, including one with its chart open, has a view holder to
 * inspect.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.query.quality.datacenter.QualityDataCenterChildFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QualityDataCenterFragmentTest {

    /** A row of the list, laid out tall enough for every row even with a chart open. */
    private static View row(RecyclerView list, int position) {
        // Measured and laid out on every retry at an exact 480 x 8000 px, so the RecyclerView
        // binds all rows at once even when the list content changes after the first pass.
        idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 8000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int chart(RecyclerView list, int position) {
        // The chart's open or closed state is read as the visibility of the row's
        // layout_hidden_view.
        return row(list, position).findViewById(R.id.layout_hidden_view).getVisibility();
    }

    /** Nothing in the tree hosts the data centre: it is shown in a plain screen, as a page of the app would hold it. */
    @Test
    public void fiveStagesEachListTheQuotasAndOnlyOneQuotaChartIsOpenAtATime() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist before the lookups
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QualityDataCenterFragment()).commitNow();
        idleUntil(() -> true);

        TabLayout tabs = host.findViewById(R.id.layout_tab);
        assertEquals(5, tabs.getTabCount());
        assertEquals("混合料摊铺压实", tabs.getTabAt(4).getText().toString());
        // The host's first fragment is the data centre. Its first child fragment is the first
        // stage's page, which holds the quota list.
        QualityDataCenterChildFragment first = (QualityDataCenterChildFragment) host.getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.recycler_view_list);
        String[] quotas = host.getResources().getStringArray(R.array.asphalt_production_quota_array);
        // Rows are offset by one from the string array: adapter position 2 shows quotas[1].
        assertEquals(quotas[1], ((TextView) row(list, 2).findViewById(R.id.tv_detail_describe)).getText().toString());
        assertEquals(View.GONE, chart(list, 1));

        // Tapping a closed row opens its chart. Tapping another row moves the open chart there.
        // Tapping the open row again closes it, leaving at most one open.
        tap(row(list, 1).findViewById(R.id.layout_detail_content));
        assertEquals(View.VISIBLE, chart(list, 1));
        tap(row(list, 2).findViewById(R.id.layout_detail_content));
        assertEquals(View.GONE, chart(list, 1));
        assertEquals(View.VISIBLE, chart(list, 2));
        tap(row(list, 2).findViewById(R.id.layout_detail_content));
        assertEquals(View.GONE, chart(list, 2));
    }
}
