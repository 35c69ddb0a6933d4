package com.mibevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mibevex.R;
import com.mibevex.activity.WebViewActivity;
import com.mibevex.services.report.ReportLoadingService;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Once a latest report has an AI summary, the Scores tab shows the AI credit summary card,
 * which opens that report's summary page.
 */
@RunWith(RobolectricTestRunner.class)
public class AiCreditSummaryFragmentTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void cardOpensTheSummaryPageOfTheReport() {
        ScorePageFragment scores = AppDriver.tab(AppDriver.dashboard().get(), ScorePageFragment.class);
        assertTrue(AppDriver.waitFor(() -> ReportLoadingService.instance().isDisplayAiSummary(), AppDriver.TIMEOUT_MS));
        // The Reports tab found the summary; pulling the Scores tab down shows its card.
        scores.onRefresh();
        View card = AppDriver.fragment(scores.getChildFragmentManager(), R.id.aiCreditSummaryFragment,
                AiCreditSummaryFragment.class).getView();

        AppDriver.lastStartedActivity();
        assertTrue(AppDriver.tap(card.findViewById(R.id.ai_summary_container)));
        Intent page = AppDriver.lastStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(WebViewActivity.ARG_URL);
        String reportId = ReportLoadingService.instance().getAiSummaryReportId();
        assertTrue(url, url.startsWith("https://localhost:28443/member?")
                && Uri.parse(url).getFragment().startsWith("/ai/summary/")
                && url.endsWith("/" + reportId) && reportId.matches("(3B|EFX|TU|EXP)-\\d{6}"));
    }
}
