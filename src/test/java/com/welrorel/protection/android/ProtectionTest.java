/*
 * Checks that Protection, built for a challenge URL on localhost, gives no token either way: the
 * blocking call returns null, and the callback call reports exactly one failure and no token.
 */
package com.welrorel.protection.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrorel.protection.model.NetworkFailureException;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProtectionTest {

    // The SDK's token code reads hidden tables that are empty in this tree: no token, the failure goes
    // to the failure receiver.
    @Test
    public void givesNoTokenAndReportsTheFailure() throws Exception {
        Protection protection = Protection.protection(RuntimeEnvironment.getApplication(),
                new URL("https://localhost:28443/rSa9Vzy3KajA9f9m/v1/challenge"));
        assertNull(protection.blockingGetToken());

        List<String> tokens = new ArrayList<>();
        List<NetworkFailureException> failures = new ArrayList<>();
        // Runnable::run runs each callback at once on this thread, so both lists are already
        // filled when the assertions below read them.
        protection.getToken(tokens::add, failures::add, Runnable::run);
        assertTrue(tokens.isEmpty());
        assertEquals(1, failures.size());
    }
}
