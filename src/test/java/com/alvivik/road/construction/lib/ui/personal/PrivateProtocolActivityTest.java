/*
 * Checks that the agreement screen opens on its privacy tab and that its two tabs swap what the
 * WebView loads. Tab 1 loads a bundled asset page. Returning to tab 0 reloads whatever URL the
 * screen first showed, which the test records rather than hard-codes.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.alvivik.road.construction.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivateProtocolActivityTest {

    @Test
    public void theTabsSwitchBetweenThePrivacyTermsAndTheBundledAgreement() {
        PrivateProtocolActivity terms = Robolectric.buildActivity(PrivateProtocolActivity.class).setup().get();
        TabLayout tabs = terms.findViewById(R.id.layout_tab);
        WebView web = terms.findViewById(R.id.web_view);
        assertEquals("隐私条款", tabs.getTabAt(0).getText().toString());
        // The privacy URL is captured from the first load so the test does not depend on where
        // that page comes from.
        String privacy = shadowOf(web).getLastLoadedUrl();

        // Selecting tab 1 must replace the WebView's last loaded URL with the bundled agreement
        // page under android_asset.
        tabs.getTabAt(1).select();
        assertEquals("file:///android_asset/用户协议.html", shadowOf(web).getLastLoadedUrl());
        tabs.getTabAt(0).select();
        assertEquals(privacy, shadowOf(web).getLastLoadedUrl());
    }
}
