package com.mibevex.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.testing.AppDriver;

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
        assertTrue(AppDriver.tap(dashboard.bottomNavigationView.findViewById(R.id.action_offer)));
        OffersPageFragment offers = AppDriver.tab(dashboard, OffersPageFragment.class);
        WebView web = offers.getView().findViewById(R.id.fragmentOffersWebView);
        // The pager slides to the tab as frames are drawn.
        View decor = dashboard.getWindow().getDecorView();
        Rect seen = new Rect();
        assertTrue(AppDriver.waitForFrames(() -> {
            decor.draw(new Canvas());
            return offers.getView().getGlobalVisibleRect(seen) && seen.width() == offers.getView().getWidth();
        }, AppDriver.TIMEOUT_MS));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://localhost:28443/member?") && url.endsWith("#/offers"));
        assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof GenericJavaScriptHandler);
    }
}
