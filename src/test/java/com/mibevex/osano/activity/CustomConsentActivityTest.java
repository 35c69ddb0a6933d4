package com.mibevex.osano.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.consent.ConfigEntry;

import com.mibevex.R;
import com.mibevex.activity.GuestOnboardingActivity;
import com.mibevex.activity.SplashActivity;
import com.mibevex.osano.dialog.CustomPreferencesDialogFragment;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.OsanoSDKManager;

import java.time.Duration;
import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * At first launch in California (the region the consent server reports) the splash screen
 * asks for cookie consent; manage preferences opens the preferences dialog, a screen left without
 * a choice is shown again, deny all and accept all are stored, and the app then goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomConsentActivityTest {

    /** Opens the consent screen the splash screen started and waits until its buttons work. */
    private static CustomConsentActivity open(Intent intent) {
        assertEquals(CustomConsentActivity.class.getName(), intent.getComponent().getClassName());
        CustomConsentActivity consent = Robolectric.buildActivity(CustomConsentActivity.class, intent).setup().get();
        assertTrue(AppDriver.waitFor(() -> consent.findViewById(R.id.acceptButton).isEnabled(), AppDriver.TIMEOUT_MS));
        return consent;
    }

    /** Taps a button and waits until the screen has finished with its result. */
    private static void choose(CustomConsentActivity consent, int button) {
        AppDriver.tap(consent.findViewById(button));
        assertTrue(AppDriver.waitFor(consent::isFinishing, AppDriver.TIMEOUT_MS));
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
    }

    @Test
    public void firstLaunchAsksForConsentAndStoresTheChoice() throws Exception {
        AppDriver.backend();
        assertTrue(AppDriver.online());
        assertEquals("CA", OsanoSDKManager.getConsentManager().getStoredRegion());
        SplashActivity splash = AppDriver.startApp().get();
        Intent asked = AppDriver.lastStartedActivity();

        CustomConsentActivity consent = open(asked);
        // the buttons carry the consent configuration's labels
        assertEquals("Accept all", ((TextView) consent.findViewById(R.id.acceptButton)).getText().toString());
        assertEquals("Deny all", ((TextView) consent.findViewById(R.id.denyButton)).getText().toString());
        AppDriver.tap(consent.findViewById(R.id.managePreferencesButton));
        AppDriver.settle();
        assertNotNull(consent.getSupportFragmentManager().findFragmentByTag("CustomPreferencesDialogFragment"));
        assertTrue(consent.getSupportFragmentManager().findFragmentByTag("CustomPreferencesDialogFragment")
                instanceof CustomPreferencesDialogFragment);

        // left without a choice: the splash screen asks again
        shadowOf(splash).receiveResult(asked, Activity.RESULT_CANCELED, null);
        consent = open(AppDriver.lastStartedActivity());
        choose(consent, R.id.denyButton);
        assertTrue(OsanoSDKManager.hasUserConsented());
        assertEquals(EnumSet.of(ConfigEntry.Essential), OsanoSDKManager.getConsentedCategories());
        assertEquals("DENY", MibeVexUtils.loadFromPreference("cookie.marketing"));

        consent = open(asked);
        choose(consent, R.id.acceptButton);
        assertEquals(EnumSet.of(ConfigEntry.Essential, ConfigEntry.Analytics, ConfigEntry.Marketing,
                ConfigEntry.Personalization), OsanoSDKManager.getConsentedCategories());
        assertEquals("ACCEPT", MibeVexUtils.loadFromPreference("cookie.marketing"));
        assertEquals("true", MibeVexUtils.loadFromPreference("consent.completed"));

        // with the choice made, the splash screen goes on to guest onboarding
        shadowOf(splash).receiveResult(asked, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the splash shows for 3 s
        assertTrue(AppDriver.waitFor(splash::isFinishing, AppDriver.TIMEOUT_MS));
        assertEquals(GuestOnboardingActivity.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }
}
