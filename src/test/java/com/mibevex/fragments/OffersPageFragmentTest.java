/*
 * Opens the Offers tab and checks that its web view loaded the member web app at the offers route,
 * with the JavaScript bridge registered under the name "Android".
 */
package com.mibevex.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Offers tab loads the member's offers page in its web view. */
@RunWith(RobolectricTestRunner.class)
public class OffersPageFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void offersTabLoadsTheOffersPage() {
        Dashboard dashboard = AppDriver.dashboard().get();
        OffersPageFragment offers = AppDriver.openTab(dashboard, R.id.action_offer, OffersPageFragment.class);
        WebView web = offers.getView().findViewById(R.id.fragmentOffersWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The query string between the prefix and the route is not checked.
        assertTrue(url, url.startsWith("https://localhost:28443/member?") && url.endsWith("#/offers"));
        // The page reaches native code only through this interface name.
        assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof GenericJavaScriptHandler);
    }
}
