package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.activity.AlertDetailsActivity;
import com.mibevex.activity.Dashboard;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J25: the alerts feed on the Alerts tab; opening one alert and marking all viewed. */
@RunWith(RobolectricTestRunner.class)
public class AlertPageFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void feedListsAlertsAndMarkAllViewedClearsTheUnviewedCount() {
        Dashboard dashboard = AppDriver.dashboard().get();
        AlertPageFragment alerts = AppDriver.tab(dashboard, AlertPageFragment.class);
        assertTrue(AppDriver.waitFor(() -> alerts.recList.getAdapter() != null
                && alerts.recList.getAdapter().getItemCount() > 0, AppDriver.TIMEOUT_MS));
        assertTrue(dashboard.markAllAlertsAvailable);

        // Opening an alert card starts its details screen and marks it viewed.
        RecyclerView.Adapter adapter = alerts.recList.getAdapter();
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < adapter.getItemCount() && row == null; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(alerts.recList, adapter.getItemViewType(i));
            if (holder.itemView.hasOnClickListeners()) {
                adapter.bindViewHolder(holder, i);
                row = holder;
            }
        }
        assertNotNull(row);
        AppDriver.lastStartedActivity();
        row.itemView.performClick();
        Intent details = AppDriver.lastStartedActivity();
        assertEquals(AlertDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertNotNull(details.getStringExtra("alertId"));
        AppDriver.settle();

        // Mark all from the Alerts tab menu, confirmed in the dialog.
        dashboard.bottomNavigationView.setSelectedItemId(R.id.action_alerts);
        shadowOf(dashboard).clickMenuItem(R.id.action_alert_mark_all);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertFalse(dashboard.markAllAlertsAvailable);

        // The next alerts list counts none unviewed.
        dashboard.markAllAlertsAvailable = true;
        alerts.loadUserAlertsUnViewedCount();
        AppDriver.settle();
        assertTrue(AppDriver.waitFor(() -> !dashboard.markAllAlertsAvailable, AppDriver.TIMEOUT_MS));
    }
}
