/*
 * Sends the app's password-login request straight to the Backend on localhost over
 * HttpsURLConnection and checks the JSON that comes back. login builds the AuthToken inside an
 * AuthRequest, serialises it with Gson and asserts the HTTP status. It then parses the body, from
 * the input stream for statuses below 400 and from the error stream otherwise. Success is read
 * under "response" and failure under "error". The class runs under plain JUnit with no Robolectric
 * runner.
 */
package com.mibevex.services.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibevex.pojo.login.AuthRequest;
import com.mibevex.pojo.login.AuthToken;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.backend.Backend;

/**
 * The password login as LoginService.performLogin sends it (POST to the login path, header
 * "Authorization: mibeVex", the AuthRequest body), sent to the stand-in backend over HTTPS with
 * the trust store the build sets. Sent with HttpsURLConnection until the app's Volley request
 * class compiles.
 */
public class StandInLoginTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Backend.start();
  }

  /**
   * The expected status is asserted before the body is read, so a wrong status fails with its code
   * rather than with a parse error.
   */
  private static JsonObject login(String username, String password, int expectedStatus)
      throws Exception {
    AuthToken authToken = new AuthToken();
    authToken.setUsername(username);
    authToken.setPassword(password);
    authToken.setGrantType("password");
    authToken.setClientId("client-1");
    authToken.setClient_type("MYF_ANDROID");
    AuthRequest loginRequest = new AuthRequest();
    loginRequest.setAuthToken(authToken);

    // The backend's port comes from Backend.PORT, and appVersion=1 is sent as a query parameter.
    URL url = new URL("https://localhost:" + Backend.PORT + "/v5/users/authtoken?appVersion=1");
    HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
    connection.setRequestMethod("POST");
    connection.setRequestProperty("Authorization", "mibeVex");
    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
    // setDoOutput(true) must come before getOutputStream, which otherwise throws; with the method
    // set to POST, the body goes out as the request payload.
    connection.setDoOutput(true);
    // The stream is closed before getResponseCode, so the whole body has been written before the
    // response is read.
    try (OutputStream out = connection.getOutputStream()) {
      out.write(new Gson().toJson(loginRequest).getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(expectedStatus, connection.getResponseCode());
    // For codes of 400 and above, getInputStream throws an IOException, and the body can only be
    // read from getErrorStream.
    try (InputStream in = expectedStatus < 400 ? connection.getInputStream()
        : connection.getErrorStream()) {
      // The body must be a JSON object; any other JSON makes getAsJsonObject throw
      // IllegalStateException.
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject();
    }
  }

  @Test
  public void rightPasswordGetsTokensAndTheMember() throws Exception {
    // A successful login nests its fields under "response".
    JsonObject response = login("demo", "Demo1234!", 200).getAsJsonObject("response");

    assertFalse(response.get("access_token").getAsString().isEmpty());
    assertFalse(response.get("refresh_token").getAsString().isEmpty());
    // expires_in only has to be positive; no particular lifetime is assumed.
    assertTrue(response.get("expires_in").getAsInt() > 0);
    assertEquals("Dana", response.get("first_name").getAsString());
    assertEquals("1001", response.get("user_id").getAsString());
  }

  @Test
  public void wrongPasswordGetsTheLoginErrorTheAppReads() throws Exception {
    // A failed login nests its code and message under "error", with status 401.
    JsonObject error = login("demo", "wrong", 401).getAsJsonObject("error");

    assertEquals("LoginFailed", error.get("code").getAsString());
    // LoginActivity shows its invalid-password dialog when the message holds "FailedLogin".
    assertTrue(error.get("message").getAsString().contains("FailedLogin"));
  }
}
