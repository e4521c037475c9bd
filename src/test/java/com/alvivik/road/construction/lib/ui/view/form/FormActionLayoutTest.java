/*
 * Drives FormActionLayout inside a bare Robolectric activity through its three pickers. Each test
 * builds the row with row(), registers a listener, then opens it with open(), which taps the row's
 * form container. What opens depends on what was set beforehand: a list picker after
 * notifyDataSetChanged, a date picker when a time-pick listener is set, and a multi-select dialog
 * after notifyMultiDataSetChanged. One-element arrays carry callback values out of the lambdas for
 * the asserts.
 */
package com.alvivik.road.construction.lib.ui.view.form;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.dialog.MultiSelectBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The form row the filter drawers and input screens rest on: its pickers hand the choice back. */
@RunWith(RobolectricTestRunner.class)
public class FormActionLayoutTest {

    private static FormActionLayout row(Activity activity) {
        FormActionLayout row = new FormActionLayout(activity);
        // The row is made the content view so it is attached to the activity's window before any
        // tap reaches it.
        activity.setContentView(row);
        return row;
    }

    private static void open(FormActionLayout row) {
        tap(row.findViewById(R.id.layout_form_container));
    }

    @Test
    public void listPickerHandsBackTheIndexAndTheClearButtonEmptiesTheRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormActionLayout row = row(activity);
        int[] picked = {-1};
        boolean[] cleared = {false};
        // The listener writes the shown text itself, and the asserts show the row keeps what this
        // callback writes: index 1 maps to the second label.
        row.setOnPickerDialogItemSelectListener((options1, options2, options3, view) -> {
            picked[0] = options1;
            row.setShowText(options1 == 1 ? "中面层" : "?");
        });
        row.setOnClickRightImgListener(() -> cleared[0] = true);

        // With no data set yet, opening the row shows the empty-data toast instead of a picker.
        open(row);
        awaitToast("暂无数据");

        row.notifyDataSetChanged(Arrays.asList("上面层", "中面层", "下面层"));
        open(row);
        // Choosing index 1 and confirming with the finish view hands options1 = 1 to the listener,
        // which then shows the second label.
        pick(1, R.id.tv_option_finish);
        assertEquals(1, picked[0]);
        assertEquals("中面层", row.getShowText());

        // The right-hand image both empties the shown text and fires the right-image listener.
        tap(row.findViewById(R.id.img_form_right));
        assertTrue(cleared[0]);
        assertEquals("", row.getShowText());
    }

    @Test
    public void datePickerStartsOnTheRowsDateAndHandsItBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormActionLayout row = row(activity);
        Date[] picked = {null};
        row.setOnTimePickViewListener((date, view) -> picked[0] = date);
        // The shown text seeds the date picker, so confirming without changing anything must hand
        // back that same day.
        row.setShowText("2024-05-06");
        open(row);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        // Formatting with the same pattern and a fixed locale keeps the comparison independent of
        // the device's default locale.
        assertEquals("2024-05-06", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(picked[0]));
    }

    static class Lane extends MultiSelectBean {
        private final String name;

        Lane(String name) {
            this.name = name;
        }

        @Override
        public String getObjectName() {
            return name;
        }
    }

    @Test
    public void multiSelectDialogTicksTheTappedItemsAndTellsWhenDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormActionLayout row = row(activity);
        // The asserts read selection straight off these objects, so the dialog must mark the same
        // instances it was given.
        List<Lane> lanes = new ArrayList<>(Arrays.asList(new Lane("左幅"), new Lane("右幅"), new Lane("全幅")));
        int[] finished = {0};
        // isNeedShowDialog returns true so the tap opens the dialog; onFinishSelect counts finish
        // taps.
        row.setOnMultiSelectDialogListener(new FormActionLayout.OnMultiSelectDialogListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onFinishSelect() {
                finished[0]++;
            }
        });
        row.notifyMultiDataSetChanged(lanes);
        open(row);
        // Taps toggle: right side once and full width twice leaves only the second lane selected,
        // while the untapped first lane stays clear.
        tapText("右幅");
        tapText("全幅");
        tapText("全幅");
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_dialog_finish));

        // One finish tap must give exactly one callback and dismiss the dialog.
        assertEquals(1, finished[0]);
        assertFalse(lanes.get(0).isSelected());
        assertTrue(lanes.get(1).isSelected());
        assertFalse(lanes.get(2).isSelected());
        assertFalse(dialog.isShowing());
    }
}
