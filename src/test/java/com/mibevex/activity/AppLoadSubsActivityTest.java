package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mibevex.MibeVexApplication;
import com.mibevex.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After login, with the terms agreed and notifications allowed, the loading screen loads
 * the products and promotions, sets the subscription flags and opens the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLoadSubsActivityTest {

    @Test
    public void loadingSetsTheSubscriptionAndOpensTheDashboard() throws Exception {
        AppDriver.backend();
        AppDriver.dashboard(); // opened from the intent the loading screen sent

        MibeVexApplication app = MibeVexApplication.getInstance();
        assertTrue(app.isSubscriptionFlagsLoaded());
        assertTrue(app.isHasSubscription());
        assertEquals("Advanced plan", app.getSubscriptionProductName());
        assertTrue(app.isHas3BMonitoring());
    }
}
