package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.consent.ConfigEntry;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    private static ConsentManager build(Integer expirySeconds) {
        return new ConsentManager.ConfigBuilder(RuntimeEnvironment.getApplication())
                .withCustomerId("demo-customer")
                .withConfigId("demo-config")
                .withConsentingDomain("scoreapp.example")
                .withLanguageCode("en")
                .withConfiguredExpiry(expirySeconds)
                .withAutoShowDialog(false)
                .build();
    }

    /** Records a choice the way OsanoSDKManager does and waits for the SDK's callback on the main thread. */
    private static Set<? extends ConfigEntry> record(ConsentManager manager, Set<ConfigEntry> categories) throws Exception {
        AtomicReference<Set<? extends ConfigEntry>> stored = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        manager.recordConsent(categories, new ConsentManager.ConsentCallback() {
            @Override
            public void onSuccess(Set<? extends ConfigEntry> accepted) {
                stored.set(accepted);
            }

            @Override
            public void onFailure(Throwable error) {
                failed.set(error);
            }
        });
        for (int i = 0; i < 500 && stored.get() == null && failed.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (failed.get() != null) {
            throw new AssertionError("consent not stored", failed.get());
        }
        return stored.get();
    }

    @Test
    public void storesAcceptAllThenDenyAll() throws Exception {
        ConsentManager manager = build(null);
        assertFalse(manager.hasValidConsent());
        assertEquals(EnumSet.of(ConfigEntry.Essential), manager.getConsentedCategories());

        Set<ConfigEntry> all = EnumSet.of(ConfigEntry.Essential, ConfigEntry.Analytics,
                ConfigEntry.Marketing, ConfigEntry.Personalization);
        assertEquals(all, record(manager, all));
        assertTrue(manager.hasValidConsent());
        assertEquals(all, manager.getConsentedCategories());

        // deny all still stores Essential, so a choice is on record
        Set<ConfigEntry> deny = EnumSet.of(ConfigEntry.Essential);
        record(manager, deny);
        assertTrue(manager.hasValidConsent());
        assertEquals(deny, manager.getConsentedCategories());
    }

    @Test
    public void expiredConsentCountsAsNoneAndIsCleared() throws Exception {
        ConsentManager manager = build(1);
        record(manager, EnumSet.of(ConfigEntry.Essential, ConfigEntry.Marketing));
        Thread.sleep(1100);
        assertFalse(manager.hasValidConsent());
        assertEquals(EnumSet.of(ConfigEntry.Essential), manager.getConsentedCategories());
        assertTrue(manager.checkAndClearExpiredConsent());
    }
}
