/*
 * Opens the Reports tab, waits for the report service and the list to fill, then checks the counts
 * from the stub backend: one latest, two past and one banked report. It taps the update button and
 * the report row through a helper that scrolls the list in half-height steps until it finds a
 * shown, clickable view with the given id, and returns the intent the tap started. Opening the
 * latest report is expected to mark it viewed, which the test sees only after the list reloads.
 */
package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.WebViewActivity;
import com.mibevex.services.report.ReportLoadingService;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Reports tab lists the latest, past and banked reports; open one, update one. */
@RunWith(RobolectricTestRunner.class)
public class ReportPageFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    /** Scrolls the list to the first shown row view with this id that takes taps, taps it. */
    static Intent tap(RecyclerView list, int id) {
        // Starts from the top so a match above the current scroll position is not missed.
        list.scrollToPosition(0);
        AppDriver.settle();
        // Up to ten passes; each scroll is half the list's height, so windows overlap and no row
        // is jumped. With a 1000 px list the search covers at most 5000 px below the first screen.
        for (int i = 0; i < 10; i++) {
            for (int c = 0; c < list.getChildCount(); c++) {
                View view = list.getChildAt(c).findViewById(id);
                // Rows can hold a view with this id that is hidden or inert; only a shown view
                // with a click listener counts.
                if (view != null && view.isShown() && view.hasOnClickListeners()) {
                    // The result is discarded; only the intent read after the tap is returned.
                    AppDriver.lastStartedActivity();
                    assertTrue(AppDriver.tap(view));
                    return AppDriver.lastStartedActivity();
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
            AppDriver.settle();
        }
        // Reached only when ten passes find no tappable view.
        throw new AssertionError("nothing to tap");
    }

    @Test
    public void reportsTabOpensAndUpdatesTheLatestReport() {
        Dashboard dashboard = AppDriver.dashboard().get();
        ReportLoadingService service = ReportLoadingService.instance();
        ReportPageFragment reports = AppDriver.openTab(dashboard, R.id.action_reports, ReportPageFragment.class);
        // Both conditions are needed: the update details and the adapter fill separately.
        assertTrue(AppDriver.waitFor(() -> !service.getReportUpdateDetails().isEmpty()
                && reports.recList.getAdapter().getItemCount() > 0, AppDriver.TIMEOUT_MS));
        assertEquals(1, service.getLatestReports().size());
        assertEquals(2, service.getPastReports().size());
        assertEquals(1, service.getBankedReportCount());
        // The latest report starts unviewed so the change after opening is observable.
        assertFalse(service.getLatestReports().get(0).getViewed());
        String reportId = service.getLatestReports().get(0).getReportId();

        // Update: the banked report's pull page, for granted reports only.
        String update = tap(reports.recList, R.id.updateButton).getStringExtra(WebViewActivity.ARG_URL);
        // The update URL must start an order restricted to granted reports.
        assertTrue(update, update.contains("/order/start") && update.contains("onlyGranted=true"));

        // Open: the report page; the report is then marked viewed and the list reloads.
        String open = tap(reports.recList, R.id.reportDetailHolder).getStringExtra(WebViewActivity.ARG_URL);
        // The report is addressed by the id read before the tap.
        assertTrue(open, open.contains("rptid=" + reportId));
        AppDriver.settle();
        // Polled because marking viewed and reloading the list finish asynchronously.
        assertTrue(AppDriver.waitFor(() -> !service.getLatestReports().isEmpty()
                && service.getLatestReports().get(0).getViewed(), AppDriver.TIMEOUT_MS));
    }
}
