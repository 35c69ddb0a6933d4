package com.mibevex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.appsflyer.AppsFlyerLib;
import com.mibevex.R;
import com.mibevex.osano.activity.CustomConsentActivity;
import com.mibevex.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * With the QA toggle on, attribution follows the choice on the consent screen at the app's
 * start: accepting all leaves it running, denying both stops it. (Its own class: the
 * clickstream recorder of TelemetryTest is held statically by the first app that starts.)
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    /** Opens the consent screen the splash screen asked for and taps the choice. */
    private static void choose(Intent asked, int button) {
        CustomConsentActivity consent = Robolectric.buildActivity(CustomConsentActivity.class, asked).setup().get();
        assertTrue(AppDriver.waitFor(() -> consent.findViewById(button).isEnabled(), AppDriver.TIMEOUT_MS));
        AppDriver.tap(consent.findViewById(button));
        assertTrue(AppDriver.waitFor(consent::isFinishing, AppDriver.TIMEOUT_MS));
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
    }

    @Test
    public void attributionFollowsTheConsentChoice() throws Exception {
        AppDriver.backend();
        MibeVexUtils.saveIntoPreference("enable.appsflyer.on.qa", "true", false); // the environment screen's toggle
        assertTrue(AppDriver.online());
        AppDriver.startApp();
        Intent asked = AppDriver.lastStartedActivity();
        assertEquals(CustomConsentActivity.class.getName(), asked.getComponent().getClassName());

        choose(asked, R.id.acceptButton);
        assertFalse(AppsFlyerLib.getInstance().isStopped());

        // asked again (as when the consent has expired), both denied
        choose(asked, R.id.denyButton);
        assertTrue(AppsFlyerLib.getInstance().isStopped());
    }
}
