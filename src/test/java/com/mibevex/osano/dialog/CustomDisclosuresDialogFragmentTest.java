/*
 * Drives the app under Robolectric against the Backend, which is started once for the class. It
 * starts the app, rebuilds the consent activity from the intent that start launched, opens the
 * preferences dialog and then the marketing disclosures dialog, and checks that the list holds one
 * row named "campaign". On the same FragmentManager it then opens the SDK's consent dialog, drives
 * its Compose screens through that dialog's RootConsentViewModel, and looks its nodes up through
 * the compose rule. Each fragment lookup by tag relies on the tap and settle just before it.
 */
package com.mibevex.osano.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.consent.compose.RootConsentViewModel;
import consent.ui.ConsentUiManager;
import consent.ui.DisplayMode;

import com.mibevex.R;
import com.mibevex.osano.activity.CustomConsentActivity;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.OsanoSDKManager;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/**
 * From the consent screen's preferences, "view disclosures" for marketing lists the consent
 * server's marketing cookies; the SDK's own consent dialog (which the app does not open itself)
 * renders its third-party list with the config's vendors, and its preferences list the server's
 * disclosures under their categories.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDisclosuresDialogFragmentTest {

    /**
     * An empty compose rule hosts no content of its own; it only finds and acts on Compose nodes
     * that the SDK's dialog puts on screen.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @BeforeClass
    public static void consentServerUp() throws Exception {
        Backend.start(); // up before the app starts, whose consent SDK asks for its disclosures then
    }

    @Test
    public void marketingDisclosuresAndTheSdkThirdPartyList() throws Exception {
        AppDriver.backend();
        assertTrue(AppDriver.online());
        AppDriver.startApp();
        // The consent screen is built from the last intent the app start launched, so it gets that
        // intent's extras; setup() takes it through create, start and resume.
        CustomConsentActivity consent = Robolectric.buildActivity(CustomConsentActivity.class,
                AppDriver.lastStartedActivity()).setup().get();
        FragmentManager fragments = consent.getSupportFragmentManager();
        // The result of waitFor is asserted, so a button still disabled after TIMEOUT_MS fails the
        // test here rather than at a later tap.
        assertTrue(AppDriver.waitFor(() -> consent.findViewById(R.id.managePreferencesButton).isEnabled(), AppDriver.TIMEOUT_MS));
        AppDriver.tap(consent.findViewById(R.id.managePreferencesButton));
        AppDriver.settle();
        // The lookup runs after settle because the tap only schedules the fragment transaction;
        // before it runs, findFragmentByTag returns null and getView throws.
        View preferences = fragments.findFragmentByTag("CustomPreferencesDialogFragment").getView();
        assertTrue(AppDriver.waitFor(() -> preferences.findViewById(R.id.saveButton).isEnabled(), AppDriver.TIMEOUT_MS));

        AppDriver.tap(preferences.findViewById(R.id.marketingDisclosuresButton));
        AppDriver.settle();
        // The container is captured once; rows are added to it later, so the lambda below reads
        // its child count again on each poll.
        ViewGroup list = fragments.findFragmentByTag("CustomDisclosuresDialogFragment").getView()
                .findViewById(R.id.disclosuresContainer);
        // A first child without a nameValue view does not count, so the name is never read from a
        // row that lacks that field.
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.nameValue) != null, AppDriver.TIMEOUT_MS));
        assertEquals(1, list.getChildCount());
        assertEquals("campaign", ((TextView) list.getChildAt(0).findViewById(R.id.nameValue)).getText().toString());

        // the SDK's own dialog, opened through its UI manager, and its third-party list
        ConsentUiManager.Companion.getOrCreate(consent, fragments, OsanoSDKManager.getConsentManager())
                .show(DisplayMode.DIALOG);
        AppDriver.settle();
        // A ViewModelProvider scoped to the "OsanoConsentDialog" fragment returns the
        // RootConsentViewModel that dialog uses, so calls on it switch the dialog's screens.
        RootConsentViewModel sdk = new ViewModelProvider(fragments.findFragmentByTag("OsanoConsentDialog"))
                .get(RootConsentViewModel.class);
        sdk.showThirdParties(true);
        // waitForIdle lets recomposition finish before the node lookup, which would otherwise
        // search the old screen.
        compose.waitForIdle();
        // The three false flags mean an exact, case-sensitive match in the merged tree;
        // assertExists(null) fails with no custom message.
        FindersKt.onNodeWithText(compose, "Demo Measurement Partner", false, false, false).assertExists(null);

        // its preferences, each category's disclosures opened: the server's marketing cookie
        sdk.showPreferences();
        compose.waitForIdle();
        // fetchSemanticsNodes(true, "") requires at least one root. The count is taken once, and
        // the assertion below keeps the loop from passing with nothing opened.
        int categories = FindersKt.onAllNodesWithText(compose, "Disclosure label", false, false, false)
                .fetchSemanticsNodes(true, "").size();
        assertTrue(categories > 0);
        for (int i = 0; i < categories; i++) {
            // The node list is queried again on each pass, so every interaction works on the tree
            // as it stands after the previous click.
            SemanticsNodeInteraction opener = FindersKt.onAllNodesWithText(compose, "Disclosure label", false, false, false).get(i);
            // Scrolling first brings lower categories on screen before the click.
            ActionsKt.performScrollTo(opener);
            ActionsKt.performClick(opener);
            compose.waitForIdle();
        }
        // Only after every category has been opened does the server's marketing cookie have to
        // appear somewhere in the tree.
        FindersKt.onNodeWithText(compose, "campaign", false, false, false).assertExists(null);
    }
}
