/*
 * Checks the rating prompt that AppRatingService shows when a Dashboard opens. Eligibility is
 * seeded in preferences (install date three days back, six runs), plus one purchase counted on the
 * service singleton. The service's static minSessionActiveTime is set to 1 s by reflection before
 * each test, and put back to 30 after the session timer is ended. After "not now", a second
 * Dashboard must show no dialog while today's "app.last.review.date" stays stored.
 */
package com.mibevex.services.apprating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * After the session time on the dashboard, a member who has used the app enough and made a
 * purchase is asked to rate it, once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRatingServiceTest {

    /**
     * "M/d/yyyy" has no zero padding. Dates seeded here and compared below use this pattern, so it
     * has to match the one the service writes.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("M/d/yyyy");

    @Before
    public void signIn() throws Exception {
        AppDriver.backend();
        AppDriver.signIn();
        // the session time before the prompt, shortened from 30 s
        sessionSeconds(1);
    }

    @After
    public void endSession() throws Exception {
        AppRatingService.instance().endSessionTimer();
        sessionSeconds(30);
    }

    private static void sessionSeconds(int seconds) throws Exception {
        // Reflection reaches the private static field; setInt(null, …) needs no receiver because
        // the field is static, and it works only while the field stays a non-final int.
        Field field = AppRatingService.class.getDeclaredField("minSessionActiveTime");
        field.setAccessible(true);
        field.setInt(null, seconds);
    }

    @Test
    public void aRegularMemberAfterAPurchaseIsAskedOnce() {
        // 3 × 86400000 ms = 259200000 ms, so the install date is formatted three days before now.
        MibeVexUtils.saveIntoPreference("app.installed.date",
                DAY.format(new Date(System.currentTimeMillis() - 3 * 86400000L)));
        MibeVexUtils.saveIntoPreference("app.times.run", "6");
        AppRatingService.instance().incrementUserPurchaseRedeem();

        Robolectric.buildActivity(Dashboard.class).setup();
        // The prompt is waited for up to 5 s, well past the 1 s session time set in signIn.
        assertTrue(AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(((TextView) prompt.findViewById(R.id.rateusTitle)).getText());
        // Showing the prompt records today's date, in the same pattern, as the last review date.
        assertEquals(DAY.format(new Date()), MibeVexUtils.loadFromPreference("app.last.review.date"));
        assertTrue(AppDriver.tap(prompt.findViewById(R.id.rateusnotNowbutton)));
        assertFalse(prompt.isShowing());

        // reset() clears the latest dialog, so a null below can only mean the second Dashboard
        // showed none.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(Dashboard.class).setup();
        // The condition never holds, so this simply waits 2.5 s, longer than the 1 s session,
        // giving a second prompt time to appear.
        AppDriver.waitFor(() -> false, 2500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
