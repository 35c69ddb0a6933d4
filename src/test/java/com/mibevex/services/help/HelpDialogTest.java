/*
 * Opens two help dialogs and compares the HTML each loads into its WebView. helpShown settles,
 * finds the HelpDialog by TAG in the given activity's fragment manager, and returns the data of
 * the last loadDataWithBaseURL call recorded on the WebView's shadow. The expected strings show
 * the format's header and footer around the help title and text, with nothing between title and
 * text. The first dialog is closed before the insight screen is opened.
 */
package com.mibevex.services.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.InsightsDetailsActivity;
import com.mibevex.activity.InsightsDetailsActivityTest;
import com.mibevex.fragments.ScorePageFragment;
import com.mibevex.fragments.SimulatorCardFragment;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The help icons open the general help loaded at start, in the help format: the simulator
 * card's on the Scores tab, and a score factor's header on its insight screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpDialogTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    private static String helpShown(FragmentActivity screen) {
        AppDriver.settle();
        // The settle above lets the dialog's fragment transaction run; without it the lookup
        // returns null.
        HelpDialog dialog = (HelpDialog) screen.getSupportFragmentManager().findFragmentByTag(HelpDialog.TAG);
        WebView webView = dialog.getView().findViewById(R.id.webView);
        // Robolectric's WebView does not render; its shadow records the last loadDataWithBaseURL
        // call, and data is the HTML string that was passed.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theSimulatorCardAndAnInsightHeaderOpenTheirHelp() {
        Dashboard dashboard = AppDriver.dashboard().get();
        ScorePageFragment scores = AppDriver.tab(dashboard, ScorePageFragment.class);
        AppDriver.tap(AppDriver.fragment(scores.getChildFragmentManager(), R.id.simulatorCardFragment,
                SimulatorCardFragment.class).getView().findViewById(R.id.simulatorHeaderHelpIcon));
        // The header "<html><body>" and footer "</body></html>" wrap the title "Score ratings"
        // joined directly to its text.
        assertEquals("<html><body>Score ratingsScores rate as Poor 300-579, Fair 580-669, Good 670-739, "
                + "Very Good 740-799, Exceptional 800-850.</body></html>", helpShown(dashboard));

        AppDriver.tap(((HelpDialog) dashboard.getSupportFragmentManager().findFragmentByTag(HelpDialog.TAG))
                .getView().findViewById(R.id.closeButton));

        // the payment history insight, opened from the Scores tab's insights card
        InsightsDetailsActivityTest.tapPaymentHistory(dashboard);
        // The insights activity started by the tap is taken from AppDriver.next and built before
        // its help button is used.
        InsightsDetailsActivity details = AppDriver.next(InsightsDetailsActivity.class).get();
        AppDriver.tap(details.findViewById(R.id.helpButton));
        assertEquals("<html><body>Payment historyWhether you paid your accounts on time.</body></html>",
                helpShown(details));
    }
}
