/*
 * Exercises the environment screen and its developer controls. Setup starts the backend and the
 * app, then records the URL of each request queued on the app's Volley queue, so the tests can
 * check which hosts the app calls. One test taps the login toolbar's first child five times and
 * expects the static data version check but no new activity. The other builds the environment
 * screen directly, picks qa3 in its spinner and checks the stored hosts, the connected label, two
 * toggle buttons and the fonts page.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The environment screen opens only from the internal network; there it stores the chosen
 * environment's hosts and reloads the static data from them; its developer toggles and fonts page.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectEnvActivityTest {
    /**
     * A copy-on-write list lets the listener add URLs from whatever thread queues a request while
     * the test thread streams over it.
     */
    private final List<String> urls = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        // A spinner tells its listener of a selection once laid out, with the row shown, as on a
        // device (by default Robolectric calls it at once, without the row).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppDriver.backend();
        AppDriver.startApp();
        // Registered after startApp, so requests queued during startup before this point are not
        // recorded.
        MibeVexApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                urls.add(request.getUrl());
            }
        });
    }

    /** The login screen, from onboarding's login button. */
    private static LoginActivity login() {
        // Expects onboarding to be the newest screen; taps its login button and returns the login
        // activity that starts.
        AppDriver.tap(AppDriver.next(GuestOnboardingActivity.class).get().findViewById(R.id.loginButtonBottom));
        return AppDriver.next(LoginActivity.class).get();
    }

    /**
     * Finds a button by exact text among button12's siblings, so the label must sit in that same
     * parent; throws AssertionError when none matches.
     */
    private static Button button(SelectEnvActivity env, String label) {
        ViewGroup root = (ViewGroup) env.findViewById(R.id.button12).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void fiveLogoTapsOffTheInternalNetworkOpenNothing() {
        LoginActivity login = login();
        // The logo is taken to be the toolbar's first child view.
        View logo = ((Toolbar) login.findViewById(R.id.appToolBar)).getChildAt(0);
        for (int i = 0; i < 5; i++) {
            AppDriver.tap(logo);
        }
        AppDriver.settle();
        // The version check is queued, yet no activity may start; the URL list is the failure
        // message.
        assertTrue(urls.toString(), urls.stream().anyMatch(
                u -> u.startsWith("https://api.creditapp.example/health/staticdata/version_check")));
        assertNull(AppDriver.lastStartedActivity());
    }

    @Test
    public void choosingAnEnvironmentStoresItsHostsAndReloadsStaticData() {
        LoginActivity login = login();
        // Built from an intent directly, since the logo taps open nothing off the internal
        // network.
        SelectEnvActivity env = Robolectric.buildActivity(SelectEnvActivity.class,
                new Intent(login, SelectEnvActivity.class)).setup().get();
        Spinner spinner = env.findViewById(R.id.spinnerFieldEnv);
        assertEquals("local", spinner.getSelectedItem());

        // With the real spinner selection set in setup, the listener fires after layout; the wait
        // then looks for the status check sent to the qa3 host.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition("qa3"));
        assertTrue(AppDriver.waitFor(() -> urls.stream().anyMatch(
                u -> u.startsWith("https://api.qa3.creditapp.example/v4/statuscheck")), AppDriver.TIMEOUT_MS));
        // Each of the four server hosts and the environment's short name are stored under their
        // own preference keys.
        assertEquals("api.qa3.creditapp.example", MibeVexUtils.loadFromPreference("api.server.url.updated"));
        assertEquals("www.qa3.creditapp.example", MibeVexUtils.loadFromPreference("classic.web.server.url.updated"));
        assertEquals("secure.qa3.creditapp.example", MibeVexUtils.loadFromPreference("secure.web.server.url.updated"));
        assertEquals("auth.qa3.creditapp.example", MibeVexUtils.loadFromPreference("auth.web.server.url.updated"));
        assertEquals("qa3", MibeVexUtils.loadFromPreference("saved.env.abbr"));
        assertEquals("Application Connected to : qa3",
                ((TextView) env.findViewById(R.id.currentEnv)).getText().toString());

        // Developer toggles: AppsFlyer on QA, then the stored user name is forgotten.
        Button appsFlyer = env.findViewById(R.id.button12);
        // Each tap flips the stored flag: first to true with the label updated, then back to
        // false.
        AppDriver.tap(appsFlyer);
        assertEquals("true", MibeVexUtils.loadFromPreference("enable.appsflyer.on.qa"));
        assertEquals("Appsflyer - Enabled", appsFlyer.getText().toString());
        AppDriver.tap(appsFlyer);
        assertEquals("false", MibeVexUtils.loadFromPreference("enable.appsflyer.on.qa"));
        // Stores a user name first so the reset has something to empty.
        MibeVexUtils.saveIntoPreference("user.logon.name", AppDriver.USER);
        AppDriver.tap(button(env, "Reset username"));
        assertTrue(MibeVexUtils.loadFromPreference("user.logon.name").isEmpty());

        // The fonts page shows each text style.
        AppDriver.tap(button(env, "Fonts"));
        FontsActivity page = AppDriver.next(FontsActivity.class).get();
        TextView large = page.findViewById(R.id.largeheading);
        // getTextSize returns pixels; dividing by scaledDensity gives the style's 26 sp.
        assertEquals(26f, large.getTextSize() / page.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertTrue(large.getTypeface() != null);
    }
}
