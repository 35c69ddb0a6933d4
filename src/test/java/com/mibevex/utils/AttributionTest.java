package com.mibevex.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerLib;
import com.mibevex.MibeVexApplication;
import com.mibevex.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J43: with the QA toggle on, the app's start initialises attribution as consent allows. (Its own
 * class: the clickstream recorder of TelemetryTest is held statically by the first app that starts.)
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    @Test
    public void attributionStartsAsConsentAllows() throws Exception {
        AppDriver.backend();
        MibeVexUtils.saveIntoPreference("enable.appsflyer.on.qa", "true", false);
        MibeVexUtils.saveIntoPreference("cookie.marketing", "ACCEPT");
        MibeVexUtils.saveIntoPreference("cookie.analytic", "ACCEPT");
        AppDriver.startApp();
        AppDriver.settle();
        assertFalse(AppsFlyerLib.getInstance().isStopped());

        // With both marketing and analytics denied, the SDK is stopped.
        MibeVexUtils.saveIntoPreference("cookie.marketing", "DENY");
        MibeVexUtils.saveIntoPreference("cookie.analytic", "DENY");
        MibeVexApplication.getInstance().initializeAppsFlyer();
        assertTrue(AppsFlyerLib.getInstance().isStopped());
    }
}
