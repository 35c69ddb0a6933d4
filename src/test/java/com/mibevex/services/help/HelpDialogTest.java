package com.mibevex.services.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.mibevex.R;
import com.mibevex.activity.LoginActivity;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J32: a help entry of the general help loaded at start shows in the help dialog. */
@RunWith(RobolectricTestRunner.class)
public class HelpDialogTest {

    @Before
    public void startApp() throws Exception {
        AppDriver.backend();
        AppDriver.startApp();
    }

    @Test
    public void theHelpEntryShowsInTheHelpFormat() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Help help = StaticDataLoadingService.instance().getGeneralHelp("scoredetails", "negativeFactors");
        MibeVexUtils.showHelpDialog(screen, help);
        AppDriver.settle();

        HelpDialog dialog = (HelpDialog) screen.getSupportFragmentManager().findFragmentByTag(HelpDialog.TAG);
        WebView webView = dialog.getView().findViewById(R.id.webView);
        assertEquals("<html><body>What hurts your scoreThese factors lower your score the most.</body></html>",
                shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }
}
