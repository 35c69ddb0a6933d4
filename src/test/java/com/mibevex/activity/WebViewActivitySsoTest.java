package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.mibevex.R;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J40: a member page opens in the app's WebView; when the web site sends it to its login page,
 * the app gets an auth ticket and loads the return page with it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivitySsoTest {

    @Before
    public void signIn() throws Exception {
        AppDriver.backend();
        AppDriver.signIn();
    }

    @Test
    public void theLoginRedirectIsAnsweredWithATicket() {
        String settings = MibeVexUtils.constructSecureUrlFromUri(
                DynamicProperties.getInstance().getSettingsUrl(), false);
        Intent intent = MibeVexUtils.showGenericWebviewIntent(RuntimeEnvironment.getApplication(),
                settings, "Settings", false, null, null, null, null);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        String shown = shadowOf(webView).getLastLoadedUrl();
        assertTrue(shown, shown.startsWith("https://localhost:28443/member?topView=true&")
                && shown.endsWith("#/settings"));

        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://localhost:28443/login?returnUrl=" + Uri.encode("/member?topView=true")
                        + "#/settings");
        assertTrue(handled);
        assertTrue(AppDriver.waitFor(
                () -> shadowOf(webView).getLastLoadedUrl().contains("&ticket="), AppDriver.TIMEOUT_MS));

        Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("localhost", loaded.getHost());
        assertEquals("/member", loaded.getPath());
        assertEquals("/settings", loaded.getFragment());
        assertTrue(loaded.getQueryParameter("ticket").length() > 8);
    }
}
