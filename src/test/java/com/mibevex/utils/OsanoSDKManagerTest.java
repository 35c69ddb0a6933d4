/*
 * The test uses the consent SDK that the app's start-up initialised. It calls the store methods
 * with a callback that writes either the stored category set or the error into an AtomicReference.
 * await idles the main looper until that reference is set. The test checks the recorded consent
 * before any choice, after accept-all and after deny-all.
 */
package com.mibevex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.consent.ConfigEntry;
import com.mibevex.testing.AppDriver;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The consent SDK, as the app built it at start, stores accept-all and deny-all choices. */
@RunWith(RobolectricTestRunner.class)
public class OsanoSDKManagerTest {

    /** Waits for the SDK's callback (delivered on the main thread) and returns the stored set. */
    private static Set<? extends ConfigEntry> await(AtomicReference<Object> outcome) {
        // The result of waitFor is not checked: on timeout the reference stays null, await returns
        // null, and the assertEquals that follows fails.
        AppDriver.waitFor(() -> outcome.get() != null, AppDriver.TIMEOUT_MS);
        // A failure from the SDK is turned into an AssertionError with the SDK's error as its
        // cause, so the test output shows why storing failed.
        if (outcome.get() instanceof Throwable) {
            throw new AssertionError("consent not stored", (Throwable) outcome.get());
        }
        // The reference holds either a set or a Throwable, so after the Throwable check the cast
        // has to be unchecked.
        @SuppressWarnings("unchecked")
        Set<? extends ConfigEntry> stored = (Set<? extends ConfigEntry>) outcome.get();
        return stored;
    }

    /**
     * Each store call gets its own reference, so the result of accept-all cannot be read as that
     * of deny-all.
     */
    private static OsanoSDKManager.OnConsentStoredCallback into(AtomicReference<Object> outcome) {
        return new OsanoSDKManager.OnConsentStoredCallback() {
            @Override
            public void onSuccess(Set<? extends ConfigEntry> categories) {
                outcome.set(categories);
            }

            @Override
            public void onFailure(Throwable error) {
                outcome.set(error);
            }
        };
    }

    @Test
    public void storesAcceptAllThenDenyAll() {
        // MibeVexApplication.onCreate has initialised the SDK; nothing is on record yet
        assertFalse(OsanoSDKManager.hasUserConsented());
        // With no choice on record, only Essential counts as consented.
        assertEquals(EnumSet.of(ConfigEntry.Essential), OsanoSDKManager.getConsentedCategories());

        AtomicReference<Object> accepted = new AtomicReference<>();
        OsanoSDKManager.storeAcceptAllConsent(into(accepted));
        // Accept-all is expected to store all four categories.
        Set<ConfigEntry> all = EnumSet.of(ConfigEntry.Essential, ConfigEntry.Analytics,
                ConfigEntry.Marketing, ConfigEntry.Personalization);
        assertEquals(all, await(accepted));
        assertTrue(OsanoSDKManager.hasUserConsented());
        assertEquals(all, OsanoSDKManager.getConsentedCategories());
        assertTrue(OsanoSDKManager.isCategoryAccepted(ConfigEntry.Marketing));

        // deny all still stores Essential, so a choice is on record
        AtomicReference<Object> denied = new AtomicReference<>();
        OsanoSDKManager.storeDenyAllConsent(into(denied));
        assertEquals(EnumSet.of(ConfigEntry.Essential), await(denied));
        assertTrue(OsanoSDKManager.hasUserConsented());
        assertEquals(EnumSet.of(ConfigEntry.Essential), OsanoSDKManager.getConsentedCategories());
        assertFalse(OsanoSDKManager.isCategoryAccepted(ConfigEntry.Marketing));
        // A choice that was just stored is not cleared as expired.
        assertFalse(OsanoSDKManager.clearExpiredConsent());
    }
}
