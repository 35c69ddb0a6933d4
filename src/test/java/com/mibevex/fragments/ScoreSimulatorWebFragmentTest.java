/*
 * Opens the Simulator tab and checks that its web view loaded the member web app at the simulators
 * route with the "Android" JavaScript bridge attached.
 */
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

/** Web: the Simulator tab opens the member's score simulator page. */
@RunWith(RobolectricTestRunner.class)
public class ScoreSimulatorWebFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void simulatorTabLoadsTheSimulatorPage() {
        Dashboard dashboard = AppDriver.dashboard().get();
        ScoreSimulatorWebFragment tab = AppDriver.openTab(dashboard, R.id.action_simulator, ScoreSimulatorWebFragment.class);
        WebView web = tab.getView().findViewById(R.id.fragmentScoreSimulatorsWebView);
        // The URL is read only after the main looper runs 100 ms of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String url = shadowOf(web).getLastLoadedUrl();
        // The query between the prefix and the route is not checked.
        assertTrue(url, url.startsWith("https://localhost:28443/member?") && url.endsWith("#/simulators"));
        assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof GenericJavaScriptHandler);
    }
}
