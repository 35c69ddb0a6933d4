/*
 * Opens settings from the More menu into WebViewActivity and checks the URL loaded. It then hands
 * the web view client a login redirect URL, as the site would send it. The client must claim the
 * redirect and then load the return page with a ticket parameter.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.mibevex.R;
import com.mibevex.fragments.MoreMenuDialogFragment;
import com.mibevex.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A member page (settings, from the More menu) opens in the app's WebView; when the web site sends it to its login page,
 * the app gets an auth ticket and loads the return page with it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivitySsoTest {

    @Test
    public void theLoginRedirectIsAnsweredWithATicket() throws Exception {
        AppDriver.backend();
        Dashboard dashboard = AppDriver.dashboard().get();
        AppDriver.tapMenuItem(dashboard, R.id.user_profile);
        AppDriver.settle();
        MoreMenuDialogFragment more = (MoreMenuDialogFragment) dashboard.getSupportFragmentManager()
                .findFragmentByTag(MoreMenuDialogFragment.TAG);
        assertTrue(AppDriver.tap(more.getView(), dashboard.getString(R.string.settings)));
        WebViewActivity activity = AppDriver.next(WebViewActivity.class).get();
        WebView webView = activity.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last URL passed to loadUrl; no page is actually
        // fetched.
        String shown = shadowOf(webView).getLastLoadedUrl();
        assertTrue(shown, shown.startsWith("https://localhost:28443/member?topView=true&")
                && shown.endsWith("#/settings"));

        // The return path is encoded so its query stays inside returnUrl, with the settings
        // fragment after it.
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://localhost:28443/login?returnUrl=" + Uri.encode("/member?topView=true")
                        + "#/settings");
        // true means the client handles the redirect itself instead of letting the WebView follow
        // it.
        assertTrue(handled);
        // The ticket comes from a backend call, so wait for the reload that carries it.
        assertTrue(AppDriver.waitFor(
                () -> shadowOf(webView).getLastLoadedUrl().contains("&ticket="), AppDriver.TIMEOUT_MS));

        Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("localhost", loaded.getHost());
        assertEquals("/member", loaded.getPath());
        assertEquals("/settings", loaded.getFragment());
        // Only the ticket's length is checked, not its value.
        assertTrue(loaded.getQueryParameter("ticket").length() > 8);
    }
}
