/*
 * Launches SplashActivity against the Backend, started once for the class. It polls
 * StaticDataLoadingService until the service reports the static data loaded, then reads the help
 * format, product properties and support contacts back from that singleton.
 */
package com.mibevex.services.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mibevex.activity.SplashActivity;
import com.mibevex.pojo.supportContact.SupportContact;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/**
 * The app starts, the splash screen loads the static data from the stand-in backend, and the
 * help format, product properties and support phone numbers come back out of the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticDataLoadingTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void splashLoadsTheStaticData() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        StaticDataLoadingService service = StaticDataLoadingService.instance();
        // At most 500 rounds of a 20 ms sleep, about 10 s. Each round idles the main looper so
        // callbacks posted there run, because Robolectric holds main-looper tasks until they are
        // idled.
        for (int i = 0; i < 500 && !service.isStaticDataLoaded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A load that never finishes fails here, after the last round.
        assertTrue(service.isStaticDataLoaded());

        assertEquals("<html><body>", service.getGeneralHelpFormat().getHeader());
        assertEquals("</body></html>", service.getGeneralHelpFormat().getFooter());
        assertFalse(service.getProductProperties().isEmpty());
        // Only the first contact is checked, so the list must not be empty.
        SupportContact contact = service.getSupportContacts().get(0);
        assertEquals("1-800-555-0100", contact.getPhone());
        assertTrue(contact.getProducts().contains("P3B"));
    }
}
