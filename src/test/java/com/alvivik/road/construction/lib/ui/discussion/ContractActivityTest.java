/*
 * Checks the contacts screen that is opened from the project manager screen. The test opens it
 * with the intent that screen starts, then taps two contacts. It checks that the confirm dialog
 * alone decides whether an ACTION_CALL intent with the contact's number is started.
 */
package com.alvivik.road.construction.lib.ui.discussion;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.personal.ProjectManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {

    /**
     * Opening it through the manager's tap gives the contacts screen exactly the intent the
     * manager builds, and the class name is checked before the screen is built.
     */
    private static ContractActivity openFromProjectManager() {
        ProjectManagerActivity manager = Robolectric.buildActivity(ProjectManagerActivity.class).setup().get();
        tap(manager.findViewById(R.id.rel_contract));
        Intent intent = shadowOf(manager).getNextStartedActivity();
        assertEquals(ContractActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ContractActivity.class, intent).setup().get();
    }

    private static Dialog tapContact(String name) {
        tapText(name);
        // The dialog may open in posted work, so the test waits for the newest shown dialog and
        // returns it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aContactAsksFirstThenCallsItsNumberUnlessCancelled() {
        // Granted before the screen opens, so the permission is already held when a call is
        // confirmed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ContractActivity contacts = openFromProjectManager();
        RecyclerView list = contacts.findViewById(R.id.super_recycle_commuion);
        // Six contacts plus two more items that the list holds around them.
        assertEquals(6 + 2, list.getAdapter().getItemCount());

        // The first contact is cancelled. The check made before the second call confirms that the
        // cancel started nothing.
        Dialog cancelled = tapContact("张海");
        tap(cancelled.findViewById(R.id.tv_option_no));
        assertFalse(cancelled.isShowing());

        Dialog ask = tapContact("张三");
        assertEquals("13000000000", ((TextView) ask.findViewById(R.id.text_number)).getText().toString());
        // Nothing has started yet: neither the cancelled contact nor opening this dialog placed a
        // call.
        assertNull(shadowOf(contacts).peekNextStartedActivity());
        tap(ask.findViewById(R.id.tv_option_yes));

        // The call intent carries a tel: URI built from the same number the dialog shows.
        Intent call = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13000000000", call.getDataString());
        assertFalse(ask.isShowing());
    }
}
