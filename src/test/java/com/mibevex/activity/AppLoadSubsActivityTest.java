package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.mibevex.MibeVexApplication;
import com.mibevex.pojo.legal.ConsentRequest;
import com.mibevex.pojo.legal.ConsentRequired;
import com.mibevex.pojo.legal.ConsentRequiredResponse;
import com.mibevex.services.legal.LegalService;
import com.mibevex.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J16: after login, with the terms accepted and notifications allowed, the loading screen loads
 * the products and promotions, sets the subscription flags and opens the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLoadSubsActivityTest {

    @Test
    public void loadingSetsTheSubscriptionAndOpensTheDashboard() throws Exception {
        AppDriver.backend();
        AppDriver.signIn();
        Object[] answer = new Object[1];
        new LegalService().getUsersConsentRequired(r -> answer[0] = r);
        assertTrue(AppDriver.waitFor(() -> answer[0] != null, AppDriver.TIMEOUT_MS));
        ConsentRequired pending = ((ConsentRequiredResponse) answer[0]).getConsentRequired().get(0);
        ConsentRequest accept = new ConsentRequest();
        accept.setObjectId(pending.getObjectId());
        accept.setObjectType(pending.getObjectType());
        answer[0] = null;
        new LegalService().postUsersConsentAnnualTc(accept, r -> answer[0] = r);
        assertTrue(AppDriver.waitFor(() -> answer[0] != null, AppDriver.TIMEOUT_MS));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppDriver.lastStartedActivity();

        Robolectric.buildActivity(AppLoadSubsActivity.class).setup();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.lastStartedActivity()) != null,
                AppDriver.TIMEOUT_MS));

        assertEquals(Dashboard.class.getName(), next[0].getComponent().getClassName());
        MibeVexApplication app = MibeVexApplication.getInstance();
        assertTrue(app.isSubscriptionFlagsLoaded());
        assertTrue(app.isHasSubscription());
        assertEquals("Advanced plan", app.getSubscriptionProductName());
        assertTrue(app.isHas3BMonitoring());
    }
}
