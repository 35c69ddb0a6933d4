package com.mibevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibevex.activity.GuestOnboardingActivity;
import com.mibevex.activity.LoginActivity;
import com.mibevex.activity.SplashActivity;
import com.mibevex.activity.WebViewActivity;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/**
 * The start (README): the stand-in backend runs, Robolectric creates the Application from the
 * manifest and launches SplashActivity, and the app goes on by itself: static data loaded, consent
 * decided, then guest onboarding on a first launch or login once a user name is stored. Each
 * screen reached is printed with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void firstLaunchGoesToGuestOnboarding() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), MibeVexApplication.getInstance());
        MibeVexApplication.getInstance().cleanLogonNameFromPref(); // the app keeps its preferences in a static
        Intent next = launch(null);
        assertTrue(StaticDataLoadingService.instance().isStaticDataLoaded());
        assertEquals("true", MibeVexUtils.loadFromPreference("consent.completed"));
        assertEquals(GuestOnboardingActivity.class.getName(), next.getComponent().getClassName());
        Activity onboarding = show(GuestOnboardingActivity.class, next);

        // The onboarding's buttons lead to the plans page and to login
        AppDriver.tap(onboarding.findViewById(R.id.signupButton));
        Intent plans = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), plans.getComponent().getClassName());
        assertTrue(plans.getStringExtra(WebViewActivity.ARG_URL)
                .startsWith("https://localhost:28443/products/overview"));
        AppDriver.tap(onboarding.findViewById(R.id.loginButtonBottom));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchWithStoredUserNameGoesToLogin() throws Exception {
        MibeVexUtils.saveIntoPreference("user.logon.name", "demo");
        Intent next = launch(null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = show(LoginActivity.class, next);

        // The login menu's sign-up item opens the plans page
        AppDriver.tapMenuItem(login, R.id.action_signup);
        Intent plans = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), plans.getComponent().getClassName());
        assertTrue(plans.getStringExtra(WebViewActivity.ARG_URL)
                .startsWith("https://localhost:28443/products/overview"));
    }

    /**
     * Launches SplashActivity as the launcher (or a link, with its data) does and waits for the
     * screen it goes on to.
     */
    static Intent launch(Intent intent) throws InterruptedException {
        // the app keeps its preferences in a static: a PIN set by an earlier test would lock the start
        MibeVexUtils.removeFromPreference("user.lock.pincode");
        SplashActivity splash = show(SplashActivity.class, intent);
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("SplashActivity went nowhere");
    }

    /** Starts an activity with the intent the app sent and prints the screen it shows. */
    static <T extends Activity> T show(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + type.getSimpleName() + " " + texts);
        assertNotNull(activity);
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
