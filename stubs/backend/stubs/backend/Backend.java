/*
 * Stand-in for the app's backend, which cannot be had here: one HTTPS server on this machine
 * (localhost, port 28443) for the API host (every path the app calls) and the consent SDK's
 * config, disclosure and consent-record calls (under /osano). It keeps its state in memory,
 * seeded by DemoData with demo members, and computes each answer from that state and the request.
 * Start it with Backend.start() (tests) or main (README).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
  public static final int PORT = Integer.getInteger("backend.port", 28443);
  static final String DIR = System.getProperty("backend.dir", "stubs/backend");
  static final String STORE_PASSWORD = "changeit";
  static final int TOKEN_LIFETIME = 1800;
  static final int REFRESH_LIFETIME = 86400;
  static final int CODE_LIFETIME = 600;
  static final int MAX_CODE_ATTEMPTS = 3;
  static final int MAX_CODES = 5;
  static final int FEED_PAGE_SIZE = 10;
  /** Error codes and message parts the app's login and MFA screens compare with. */
  static final String LOGIN_FAILED = "LoginFailed";
  static final String MFA_REQUIRED = "MFARequired";
  static final String MFA_SETUP_REQUIRED = "MFASetupRequired";
  static final String MFA_UNRECOGNIZED = "MFACodeUnrecognized";
  static final String MFA_INVALID = "MFAInvalid";
  static final String MAX_ATTEMPTS = "MaxAttempts";
  static final String MAX_CODES_MSG = "MaxCodes";

  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  private static final SecureRandom RANDOM = new SecureRandom();
  /** The running server is kept JVM-wide, so test classes in other class loaders share it. */
  private static final String SERVER_KEY = "stubs.backend.server";

  // ---- state ----
  static final Map<String, DemoData.Member> members = new ConcurrentHashMap<>();
  static final Map<String, Session> sessions = new ConcurrentHashMap<>();
  static final Map<String, Challenge> challenges = new ConcurrentHashMap<>();
  static final Map<String, DemoData.Member> tickets = new ConcurrentHashMap<>();
  static final JsonArray errorLog = new JsonArray();
  static final JsonObject visitorCookies = new JsonObject();
  static final Map<String, JsonObject> consentRecords = new ConcurrentHashMap<>();
  static final Map<String, Integer> consentUsage = new ConcurrentHashMap<>();
  /** Region the consent config call reports (x-osano-region); "CA" leads the app to its consent screen. */
  public static volatile String osanoRegion = "CA";
  /** The status check's android.message block (service notice at login); null: none enabled. */
  public static volatile JsonObject statusMessage;

  static final class Session {
    final DemoData.Member member;
    final String access;
    final String refresh;
    final long accessExpires;

    Session(DemoData.Member member) {
      this.member = member;
      this.access = newId();
      this.refresh = newId();
      long now = System.currentTimeMillis();
      this.accessExpires = now + TOKEN_LIFETIME * 1000L;
    }
  }

  /** A pending MFA challenge: the code sent, where to, and how often it was tried. */
  static final class Challenge {
    final DemoData.Member member;
    final boolean setup;
    String channel;
    String destination;
    String code;
    long expires;
    int attempts;
    int codes;
    JsonObject pendingSetting;

    Challenge(DemoData.Member member, boolean setup, String channel, String destination) {
      this.member = member;
      this.setup = setup;
      this.channel = channel;
      this.destination = destination;
    }
  }

  static final class ApiError extends RuntimeException {
    final int status;
    final String code;
    final JsonObject info;
    JsonArray invalidFields;
    boolean asList;

    ApiError(int status, String code, String message) {
      this(status, code, message, null);
    }

    ApiError(int status, String code, String message, JsonObject info) {
      super(message);
      this.status = status;
      this.code = code;
      this.info = info;
    }

    /** Names the fields that failed (settings screens read invalid_fields). */
    ApiError withFields(JsonArray fields) {
      invalidFields = fields;
      return this;
    }

    /** Sends the error as a list, {"error":[{code, message}]}, as the monitoring screens read it. */
    ApiError asList() {
      asList = true;
      return this;
    }
  }

  /** One request as the handlers see it. */
  static final class Req {
    final HttpExchange ex;
    final String method;
    final Matcher path;
    final Map<String, String> query;
    final JsonElement body;
    DemoData.Member member;
    Session session;
    int status = 200;
    final Map<String, String> responseHeaders = new LinkedHashMap<>();

    Req(HttpExchange ex, Matcher path, JsonElement body) {
      this.ex = ex;
      this.method = ex.getRequestMethod();
      this.path = path;
      this.query = parseQuery(ex.getRequestURI().getRawQuery());
      this.body = body;
    }

    String p(int group) {
      return URLDecoder.decode(path.group(group), StandardCharsets.UTF_8);
    }

    JsonObject obj() {
      return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    String header(String name) {
      return ex.getRequestHeaders().getFirst(name);
    }

    String host() {
      String host = header("Host");
      return host != null ? host : "localhost:" + PORT;
    }
  }

  interface Handler {
    Object handle(Req r) throws Exception;
  }

  private static final class Route {
    final String method;
    final Pattern pattern;
    final boolean auth;
    final Handler handler;

    Route(String method, String pattern, boolean auth, Handler handler) {
      this.method = method;
      this.pattern = Pattern.compile(pattern);
      this.auth = auth;
      this.handler = handler;
    }
  }

  private static final List<Route> routes = new ArrayList<>();

  private Backend() {}

  // ---- start / stop ----

  /** Starts the server once per JVM; later calls do nothing. */
  public static void start() throws Exception {
    Properties jvm = System.getProperties();
    synchronized (jvm) {
      if (jvm.get(SERVER_KEY) != null) {
        return;
      }
      if (routes.isEmpty()) {
        Api.register();
      }
      reset();
      KeyStore keyStore = KeyStore.getInstance("PKCS12");
      try (InputStream in = new FileInputStream(DIR + "/localhost.p12")) {
        keyStore.load(in, STORE_PASSWORD.toCharArray());
      }
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(keyStore, STORE_PASSWORD.toCharArray());
      SSLContext ssl = SSLContext.getInstance("TLS");
      ssl.init(kmf.getKeyManagers(), null, null);
      HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", PORT), 0);
      server.setHttpsConfigurator(new HttpsConfigurator(ssl));
      server.createContext("/", Backend::serve);
      server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "backend");
        thread.setDaemon(true);
        return thread;
      }));
      server.start();
      jvm.put(SERVER_KEY, server);
    }
  }

  /** Stops the server if it runs. */
  public static void stop() {
    Properties jvm = System.getProperties();
    synchronized (jvm) {
      Object server = jvm.remove(SERVER_KEY);
      if (server instanceof HttpsServer) {
        ((HttpsServer) server).stop(0);
      }
    }
  }

  /** Puts the seeded state back: the demo members and nothing else. */
  public static synchronized void reset() {
    members.clear();
    sessions.clear();
    challenges.clear();
    tickets.clear();
    consentRecords.clear();
    consentUsage.clear();
    errorLog.asList().clear();
    visitorCookies.asMap().clear();
    statusMessage = null;
    for (DemoData.Member member : DemoData.members()) {
      members.put(member.user.toLowerCase(Locale.US), member);
    }
  }

  /** The last MFA code sent to a member (what the member would read on the phone). */
  public static String mfaCode(String user) {
    String code = null;
    for (Challenge c : challenges.values()) {
      if (c.member.user.equalsIgnoreCase(user) && c.code != null) {
        code = c.code;
      }
    }
    return code;
  }

  /** A member's state as JSON, and the error log: what the app has sent (read by tests). */
  public static JsonObject state(String user) {
    JsonObject state = GSON.toJsonTree(members.get(user.toLowerCase(Locale.US))).getAsJsonObject();
    state.add("errorLog", errorLog.deepCopy());
    // and how many sessions the member holds open
    state.addProperty("sessions", sessions.values().stream()
        .filter(s -> s.member == members.get(user.toLowerCase(Locale.US))).count());
    return state;
  }

  public static void main(String[] args) throws Exception {
    start();
    System.out.println("Stand-in backend on https://localhost:" + PORT + " (Ctrl-C stops it)");
    for (DemoData.Member m : new java.util.TreeMap<>(members).values()) {
      System.out.println("  member " + m.user + " / " + m.password + " (MFA: " + m.mfa + ")");
    }
    Thread.currentThread().join();
  }

  static void route(String method, String pattern, boolean auth, Handler handler) {
    routes.add(new Route(method, pattern, auth, handler));
  }

  // ---- dispatch ----

  private static void serve(HttpExchange ex) throws IOException {
    int status;
    JsonElement answer;
    Req req = null;
    try {
      String path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
      Route found = null;
      Matcher matcher = null;
      boolean pathKnown = false;
      for (Route route : routes) {
        Matcher m = route.pattern.matcher(path);
        if (m.matches()) {
          pathKnown = true;
          if (ex.getRequestMethod().matches(route.method)) {
            found = route;
            matcher = m;
            break;
          }
        }
      }
      if (found == null) {
        throw pathKnown ? new ApiError(405, "MethodNotAllowed", ex.getRequestMethod() + " " + path)
            : new ApiError(404, "NotFound", path);
      }
      byte[] raw = ex.getRequestBody().readAllBytes();
      JsonElement body = null;
      String text = new String(raw, StandardCharsets.UTF_8).trim();
      if (!text.isEmpty()) {
        try {
          body = JsonParser.parseString(text);
        } catch (RuntimeException e) {
          body = new JsonPrimitive(text);
        }
      }
      req = new Req(ex, matcher, body);
      if (found.auth) {
        authenticate(req);
      }
      Object result = found.handler.handle(req);
      status = req.status;
      answer = result == null ? new JsonObject() : json(result);
    } catch (ApiError e) {
      status = e.status;
      JsonObject error = o("code", e.code, "message", e.getMessage());
      if (e.info != null) {
        error.add("additional_info", e.info);
      }
      if (e.invalidFields != null) {
        error.add("invalid_fields", e.invalidFields);
      }
      answer = o("error", e.asList ? a(error) : error);
    } catch (Exception e) {
      status = 500;
      answer = o("error", o("code", "ServerError", "message", String.valueOf(e)));
      e.printStackTrace();
    }
    byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    if (req != null) {
      req.responseHeaders.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
    }
    ex.sendResponseHeaders(status, out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  /** The session the bearer token names (header "Authorization: Bearer <token>"), or null. */
  static Session sessionOf(Req r) {
    String header = r.header("Authorization");
    return header == null ? null : sessions.get(header.replaceFirst("(?i)^bearer\\s+", "").trim());
  }

  /** Checks the bearer access token. */
  static void authenticate(Req r) {
    Session session = sessionOf(r);
    if (session == null) {
      throw new ApiError(401, "AccessTokenInvalid", "The access token is missing or unknown");
    }
    if (session.accessExpires < System.currentTimeMillis()) {
      throw new ApiError(401, "AccessTokenExpired", "The access token has expired");
    }
    r.session = session;
    r.member = session.member;
  }

  // ---- sessions and MFA ----

  static JsonObject issueTokens(DemoData.Member member) {
    Session session = new Session(member);
    sessions.put(session.access, session);
    return o("response", o("access_token", session.access, "refresh_token", session.refresh,
        "expires_in", TOKEN_LIFETIME, "refresh_token_expires_in", REFRESH_LIFETIME,
        "first_name", member.first, "last_name", member.last, "user_id", member.id));
  }

  static void endSession(Session session) {
    sessions.remove(session.access);
  }

  static Challenge newChallenge(DemoData.Member member, boolean setup, String channel,
      String destination) {
    Challenge c = new Challenge(member, setup, channel, destination);
    String id = newId();
    challenges.put(id, c);
    if (channel != null) {
      sendCode(c);
    }
    return c;
  }

  static String idOf(Challenge c) {
    for (Map.Entry<String, Challenge> e : challenges.entrySet()) {
      if (e.getValue() == c) {
        return e.getKey();
      }
    }
    return null;
  }

  /** "Sends" a new code: keeps it and prints it where the member of a demo would read it. */
  static void sendCode(Challenge c) {
    if (c.codes >= MAX_CODES) {
      throw new ApiError(403, MFA_INVALID, MAX_CODES_MSG + ": too many codes were requested");
    }
    c.codes++;
    c.attempts = 0;
    c.code = String.format("%06d", RANDOM.nextInt(1000000));
    c.expires = System.currentTimeMillis() + CODE_LIFETIME * 1000L;
    System.out.println("[backend] MFA code for " + c.member.user + " by " + c.channel + " to "
        + c.destination + ": " + c.code);
  }

  /** The challenge named in "Authorization: <scheme> <mfa_code_id>" or in the body. */
  static Challenge challengeOf(Req r, String bodyId) {
    String id = bodyId;
    String header = r.header("Authorization");
    if (id == null && header != null && header.trim().contains(" ")) {
      id = header.trim().substring(header.trim().lastIndexOf(' ') + 1);
    }
    Challenge c = id == null ? null : challenges.get(id);
    if (c == null) {
      throw new ApiError(401, MFA_UNRECOGNIZED, "The verification request is unknown or over");
    }
    return c;
  }

  static void checkCode(Challenge c, String code) {
    if (c.attempts >= MAX_CODE_ATTEMPTS) {
      throw new ApiError(403, MFA_INVALID, MAX_ATTEMPTS + ": too many wrong codes");
    }
    if (c.code == null || code == null || !code.equals(c.code)
        || c.expires < System.currentTimeMillis()) {
      c.attempts++;
      if (c.attempts >= MAX_CODE_ATTEMPTS) {
        throw new ApiError(403, MFA_INVALID, MAX_ATTEMPTS + ": too many wrong codes");
      }
      throw new ApiError(401, MFA_UNRECOGNIZED, "The code is not the one that was sent");
    }
  }

  static JsonObject mfaInfo(String id, Challenge c) {
    return o("mfa_code_id", id, "channel", c.channel, "destination", masked(c.destination),
        "expires_in", CODE_LIFETIME);
  }

  static String masked(String destination) {
    if (destination == null || destination.contains("@")) {
      return destination;
    }
    return destination.length() > 4 ? destination.substring(destination.length() - 4) : destination;
  }

  // ---- helpers ----

  static String newId() {
    return UUID.randomUUID().toString().replace("-", "");
  }

  static Map<String, String> parseQuery(String raw) {
    Map<String, String> q = new HashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        if (pair.isEmpty() || pair.startsWith("/#/")) {
          continue;
        }
        String[] kv = pair.split("=", 2);
        q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
    return q;
  }

  /** A string member of o under the first of names that is present (snake or camel case). */
  static String str(JsonObject o, String... names) {
    for (String name : names) {
      JsonElement e = o == null ? null : o.get(name);
      if (e != null && !e.isJsonNull()) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
      }
    }
    return null;
  }

  static JsonObject child(JsonObject o, String... names) {
    for (String name : names) {
      JsonElement e = o == null ? null : o.get(name);
      if (e != null && e.isJsonObject()) {
        return e.getAsJsonObject();
      }
    }
    return new JsonObject();
  }

  static JsonObject o(Object... kv) {
    JsonObject j = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      j.add((String) kv[i], json(kv[i + 1]));
    }
    return j;
  }

  static JsonArray a(Object... values) {
    JsonArray j = new JsonArray();
    for (Object v : values) {
      j.add(json(v));
    }
    return j;
  }

  static JsonElement json(Object v) {
    if (v == null) {
      return JsonNull.INSTANCE;
    } else if (v instanceof JsonElement) {
      return (JsonElement) v;
    } else if (v instanceof Number) {
      return new JsonPrimitive((Number) v);
    } else if (v instanceof Boolean) {
      return new JsonPrimitive((Boolean) v);
    } else if (v instanceof Collection) {
      JsonArray j = new JsonArray();
      for (Object item : (Collection<?>) v) {
        j.add(json(item));
      }
      return j;
    } else if (v instanceof Map) {
      JsonObject j = new JsonObject();
      ((Map<?, ?>) v).forEach((k, value) -> j.add(String.valueOf(k), json(value)));
      return j;
    }
    return new JsonPrimitive(String.valueOf(v));
  }

  static List<JsonObject> objects(JsonArray array) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : array) {
      list.add(e.getAsJsonObject());
    }
    return list;
  }

  static JsonObject find(JsonArray array, String key, String value) {
    for (JsonObject item : objects(array)) {
      if (value != null && value.equals(str(item, key))) {
        return item;
      }
    }
    return null;
  }

  static String date(long millis) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(new Date(millis));
  }

  static String utcMillis(long millis) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(new Date(millis));
  }
}
