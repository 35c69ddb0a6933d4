/*
 * Waits for the simulator card on the Scores tab to show its best action and default bureau, then
 * taps its button. The button starts Dashboard again rather than switching tabs in place, so the
 * test hands that intent back to the running dashboard through the controller and checks that the
 * Simulator tab is now selected and its web view is on the simulators route.
 */
package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.testing.AppDriver;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Native card: the Scores tab offers the simulator card for the member's plan and experiment
 * variation; it shows the member's best simulated action and score, and its button opens the
 * Simulator tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorCardFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void cardShowsTheBestActionAndOpensTheSimulatorTab() {
        ActivityController<Dashboard> controller = AppDriver.dashboard();
        Dashboard dashboard = controller.get();
        ScorePageFragment scores = AppDriver.tab(dashboard, ScorePageFragment.class);
        // The card is a child fragment of the score page, found by its container id.
        View card = AppDriver.fragment(scores.getChildFragmentManager(), R.id.simulatorCardFragment,
                SimulatorCardFragment.class).getView();
        TextView action = card.findViewById(R.id.actionText);
        // The card fills in asynchronously; empty text means it has not loaded yet.
        assertTrue(AppDriver.waitFor(() -> action.getText().length() > 0, AppDriver.TIMEOUT_MS));
        assertEquals("Pay down credit card balances", action.getText().toString());
        assertEquals("Equifax", ((TextView) card.findViewById(R.id.defaultBureauDetails)).getText().toString());

        // The result is discarded; only the intent read after the tap is checked.
        AppDriver.lastStartedActivity();
        AppDriver.tap(card.findViewById(R.id.simulatorButton));
        Intent next = AppDriver.lastStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        // Delivers the intent to the existing dashboard as a new intent instead of building a
        // second one.
        controller.newIntent(next);
        WebView web = AppDriver.tab(dashboard, ScoreSimulatorWebFragment.class)
                .getView().findViewById(R.id.fragmentScoreSimulatorsWebView);
        // Lets posted work run so the web view's last loaded URL is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String url = shadowOf(web).getLastLoadedUrl();
        // The bottom navigation must reflect the switch, not just the web content.
        assertEquals(R.id.action_simulator, dashboard.bottomNavigationView.getSelectedItemId());
        assertTrue(url, url.endsWith("#/simulators"));
    }
}
