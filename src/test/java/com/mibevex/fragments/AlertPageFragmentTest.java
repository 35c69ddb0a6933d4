package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.mibevex.R;
import com.mibevex.activity.AlertDetailsActivity;
import com.mibevex.activity.Dashboard;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.backend.Backend;

/** The alerts feed on the Alerts tab; opening one alert and marking all viewed. */
@RunWith(RobolectricTestRunner.class)
public class AlertPageFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void feedListsAlertsAndMarkAllViewedClearsTheUnviewedCount() {
        Dashboard dashboard = AppDriver.dashboard().get();
        AlertPageFragment alerts = AppDriver.openTab(dashboard, R.id.action_alerts, AlertPageFragment.class);
        assertTrue(AppDriver.waitFor(() -> alerts.recList.getAdapter() != null
                && alerts.recList.getAdapter().getItemCount() > 0, AppDriver.TIMEOUT_MS));
        assertTrue(dashboard.markAllAlertsAvailable);

        // Tapping an alert card starts its details screen and marks it viewed.
        String inquiry = "New inquiry on your Experian report";
        AppDriver.scrollTo(alerts.recList, () -> AppDriver.shown(alerts.recList, inquiry));
        AppDriver.lastStartedActivity();
        assertTrue(AppDriver.tap(alerts.recList, inquiry));
        Intent details = AppDriver.lastStartedActivity();
        assertEquals(AlertDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("INQ-1", details.getStringExtra("alertId"));
        AppDriver.settle();

        // Mark all from the Alerts tab's action, confirmed in the dialog.
        assertTrue(AppDriver.tap(dashboard.findViewById(R.id.action_alert_mark_all)));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        AppDriver.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.settle();
        assertFalse(dashboard.markAllAlertsAvailable);

        // The backend now holds every alert viewed, so its next list counts none unviewed.
        for (JsonElement alert : Backend.state(AppDriver.USER).getAsJsonArray("alerts")) {
            assertTrue(alert.toString(), alert.getAsJsonObject().get("viewed").getAsBoolean());
        }
    }
}
