package com.mibevex.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.testing.AppDriver;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J28: the Offers tab loads the member's offers page in its web view. */
@RunWith(RobolectricTestRunner.class)
public class OffersPageFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void offersTabLoadsTheOffersPage() {
        Dashboard dashboard = AppDriver.dashboard().get();
        dashboard.bottomNavigationView.setSelectedItemId(R.id.action_offer);
        OffersPageFragment offers = AppDriver.tab(dashboard, OffersPageFragment.class);
        WebView web = offers.getView().findViewById(R.id.fragmentOffersWebView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://localhost:28443/member?") && url.endsWith("#/offers"));
        assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof GenericJavaScriptHandler);
    }
}
