package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.services.report.ReportLoadingService;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J27: the Reports tab lists the latest, past and banked reports; open one, update one. */
@RunWith(RobolectricTestRunner.class)
public class ReportPageFragmentTest {
    private static final String URL = "com.mibevex.intent.webviewactivity.weburl";

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    /** Binds each row of the list and clicks the first view with this id that takes clicks. */
    static Intent click(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View view = holder.itemView.findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE && view.hasOnClickListeners()) {
                AppDriver.lastStartedActivity();
                view.performClick();
                return AppDriver.lastStartedActivity();
            }
        }
        throw new AssertionError("nothing to click");
    }

    @Test
    public void reportsTabOpensAndUpdatesTheLatestReport() {
        Dashboard dashboard = AppDriver.dashboard().get();
        ReportPageFragment reports = AppDriver.tab(dashboard, ReportPageFragment.class);
        ReportLoadingService service = ReportLoadingService.instance();
        assertTrue(AppDriver.waitFor(() -> !service.getReportUpdateDetails().isEmpty()
                && reports.recList.getAdapter().getItemCount() > 0, AppDriver.TIMEOUT_MS));
        assertEquals(1, service.getLatestReports().size());
        assertEquals(2, service.getPastReports().size());
        assertEquals(1, service.getBankedReportCount());
        assertFalse(service.getLatestReports().get(0).getViewed());
        String reportId = service.getLatestReports().get(0).getReportId();

        // Update: the banked report's pull page, for granted reports only.
        String update = click(reports.recList, R.id.updateButton).getStringExtra(URL);
        assertTrue(update, update.contains("/order/start") && update.contains("onlyGranted=true"));

        // Open: the report page; the report is then marked viewed and the list reloads.
        String open = click(reports.recList, R.id.reportDetailHolder).getStringExtra(URL);
        assertTrue(open, open.contains("rptid=" + reportId));
        AppDriver.settle();
        assertTrue(AppDriver.waitFor(() -> !service.getLatestReports().isEmpty()
                && service.getLatestReports().get(0).getViewed(), AppDriver.TIMEOUT_MS));
    }
}
