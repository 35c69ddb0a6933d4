/*
 * Builds the generic web view for a member page and calls the JavaScript interface it registers as
 * Android directly, as page script would. The calls read the client id, set the title from a
 * percent-encoded value and send a ticket that must replace the app's auth token. webSessionTicket
 * obtains that ticket from the stub backend using the current token, so the test depends on the
 * sign-in done in the @Before method.
 */
package com.mibevex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonParser;
import com.mibevex.AuthTokenHandler;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.WebViewActivity;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/**
 * What a member page's calls on window.Android do: it reads the app's client id, sets the
 * title, and signs the app in again with an auth ticket of its own session.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericJavaScriptHandlerTest {

    @Before
    public void signIn() throws Exception {
        AppDriver.backend();
        AppDriver.signIn();
    }

    /** A ticket of the member's web session, as the page holds one. */
    private static String webSessionTicket(String accessToken) throws Exception {
        // A plain HttpsURLConnection posts straight to the stub backend on Backend.PORT, outside
        // the app's request queue.
        URL url = new URL("https://localhost:" + Backend.PORT + "/v3/users/authticket");
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer " + accessToken);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        // try-with-resources closes the request body before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"auth_ticket\":{\"client_type\":\"MYF_MOBILE_WEB\",\"auth_token_type\":1}}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // The ticket is the string at response.ticket in the JSON reply.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("response").get("ticket").getAsString();
        }
    }

    @Test
    public void thePageReadsTheClientIdSetsTheTitleAndSignsInWithATicket() throws Exception {
        Intent intent = MibeVexUtils.showGenericWebviewIntent(RuntimeEnvironment.getApplication(),
                MibeVexUtils.constructSecureUrlFromUri("/member?topView=true", false), "Member",
                false, null, null, null, null);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        GenericJavaScriptHandler android =
                (GenericJavaScriptHandler) shadowOf(webView).getJavascriptInterface("Android");

        // The client id request must answer with the same value getUserDetails3 returns.
        assertEquals(MibeVexApplication.getInstance().getUserDetails3(),
                android.requestAndroid("{\"request\":\"getClientId\"}"));

        // The title arrives percent-encoded; the action bar must show it decoded, with %20 turned
        // into a space.
        android.notifyAndroidV2("{\"title\":\"Your%20plan\"}");
        AppDriver.settle();
        assertEquals("Your plan", activity.getSupportActionBar().getTitle().toString());

        // The current token is kept so the test can show that the ticket sign-in replaced it with
        // a different, non-empty one.
        String before = AuthTokenHandler.getInstance().getAuthToken();
        android.notifyAndroidV2("{\"ticket\":\"" + webSessionTicket(before) + "\"}");
        AppDriver.settle();
        String after = AuthTokenHandler.getInstance().getAuthToken();
        assertFalse(after == null || after.isEmpty());
        assertNotEquals(before, after);
        assertEquals("true", MibeVexUtils.loadFromPreference("user.logged.on"));
    }
}
