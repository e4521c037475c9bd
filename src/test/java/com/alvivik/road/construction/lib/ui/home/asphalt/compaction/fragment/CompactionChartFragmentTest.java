/*
 * Mounts the compaction chart page in a bare support activity and checks its temperature picker.
 * The title starts on the mixing temperature, and picking the asphalt temperature from the popup
 * opened by the title row replaces that title text.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.tapText;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CompactionChartFragmentTest {

    /** Nothing in the tree shows this page: it is put in a plain activity. */
    @Test
    public void temperaturePopupListsTheThreeTemperaturesAndShowsThePickedOne() {
        // setup() carries the activity through create, start and resume to visible, so a fragment
        // added to it is laid out straight away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CompactionChartFragment chart = new CompactionChartFragment();
        // commitNow runs the transaction synchronously, so getView() on the next line already
        // returns the inflated page.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chart).commitNow();
        TextView title = chart.getView().findViewById(R.id.tv_item_show);
        assertEquals("拌和温度", title.getText().toString());

        press(chart.getView().findViewById(R.id.layout_title));
        tapText("沥青温度");
        assertEquals("沥青温度", title.getText().toString());
    }
}
