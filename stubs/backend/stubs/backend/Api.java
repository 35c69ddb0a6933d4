/*
 * The endpoints of the stand-in backend (see Backend): the API host's paths as the app calls
 * them and the consent SDK's calls under /osano. Each answer is computed from the members' state
 * (DemoData) and the request.
 */
package stubs.backend;

import static stubs.backend.Backend.a;
import static stubs.backend.Backend.child;
import static stubs.backend.Backend.date;
import static stubs.backend.Backend.find;
import static stubs.backend.Backend.o;
import static stubs.backend.Backend.objects;
import static stubs.backend.Backend.route;
import static stubs.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.Backend.ApiError;
import stubs.backend.Backend.Challenge;
import stubs.backend.Backend.Req;
import stubs.backend.Backend.Session;
import stubs.backend.DemoData.Member;

final class Api {
  private static final String SEG = "([^/]+)";

  private Api() {}

  static void register() {
    // ---- static data (no sign-in) ----
    route("GET", "/v4/statuscheck", false, Api::statusCheck);
    route("GET", "/v4/risk_rates", false, r -> DemoData.riskRates());
    route("GET", "/v4/score_ratings", false, r -> DemoData.scoreRatings());
    route("GET", "/v4/generalhelp", false, r -> DemoData.help());
    route("GET", "/v4/product_properties", false, r -> DemoData.productProperties());
    route("GET", "/v4/supportcontact", false, r -> DemoData.supportContact());
    route("GET", "/v5/interest_rates", false, r -> DemoData.interestRates());
    route("GET", "/v4/simulations/categories", false, r -> DemoData.simulationCategories());
    route("GET", "/v4/simulation_content", false, r -> DemoData.simulationContent());
    route("GET", "/health/staticdata/version_check", false, r -> o("version", 1));
    route("PUT", "/v4/visitor/cookie/privacy", false, Api::cookiePrivacy);
    route("PUT", "/v4/error_log", false, Api::errorLog);

    // ---- sign-in ----
    route("POST", "/v5/users/authtoken", false, Api::authToken);
    route("(DELETE|POST|PUT)", "/v4/users/authtoken", true, r -> {
      Backend.endSession(r.session);
      return o("logged_out", true);
    });
    route("POST", "/v3/users/authticket", true, r -> {
      String ticket = Backend.newId();
      Backend.tickets.put(ticket, r.member);
      return o("response", o("access_token", r.session.access, "expires_in",
          String.valueOf(Backend.TOKEN_LIFETIME), "ticket", ticket, "token_type", "bearer"));
    });
    route("PUT", "/v3/users/authticket/" + SEG, false, r -> {
      Member member = Backend.tickets.remove(r.p(1));
      if (member == null) {
        throw new ApiError(401, Backend.LOGIN_FAILED, "FailedLogin: the ticket is unknown or used");
      }
      return Backend.issueTokens(member);
    });
    route("(POST|PUT)", "/v4/users/auth/mfa", false, Api::mfaNewCode);
    route("GET", "/v4/users/auth/mfa/setting", true, r -> o("auth_mfa_setting", r.member.mfaSettings));
    route("POST", "/v4/users/auth/mfa/setting", false, Api::mfaSettingAdd);

    // ---- member data ----
    route("GET", "/v4/users/consent/required", true, r -> o("consents", r.member.pendingConsents));
    route("POST", "/v4/users/consent/annualtc", true, Api::acceptConsent);
    route("GET", "/v4/users/products", true, Api::products);
    route("GET", "/v4/users/promotions", true, Api::promotions);
    route("PUT", "/v4/users/promotions/" + SEG + "/viewed", true, r -> {
      JsonObject promotion = need(find(r.member.promotions, "offer_id", r.p(1)), "promotion");
      promotion.addProperty("viewed", true);
      return o("offer_id", r.p(1), "viewed", true);
    });
    route("PUT", "/v4/users/profile/preferences/mktg", true, r -> {
      r.member.marketing.add("emailAddress", r.obj().get("emailAddress"));
      r.member.marketing.add("tn", r.obj().get("tn"));
      for (JsonElement item : r.obj().has("preferences") ? r.obj().getAsJsonArray("preferences")
          : new JsonArray()) {
        r.member.marketing.add(str(item.getAsJsonObject(), "name"), item.getAsJsonObject().get("value"));
      }
      return r.member.marketing;
    });
    route("POST", "/v4/users/partner/" + SEG + "/uid", true, r -> {
      String uid = require(str(r.obj(), "partner_uid"), "partner_uid");
      r.member.partnerUids.addProperty(r.p(1), uid);
      return o("partner", r.p(1), "partner_uid", uid);
    });
    route("POST", "/v3/users/feedback", true, r -> {
      JsonObject feedback = child(r.obj(), "feedback");
      require(str(feedback, "feedback_text"), "feedback_text");
      feedback.addProperty("received", date(System.currentTimeMillis()));
      r.member.feedback.add(feedback);
      return o("feedback_id", r.member.feedback.size());
    });
    route("POST", "/v3/users/" + SEG + "/rating", true, r -> {
      JsonObject rating = r.obj().deepCopy();
      require(str(rating, "rating"), "rating");
      rating.addProperty("entityType", r.p(1));
      rating.addProperty("ratingId", "RT-" + (r.member.ratings.size() + 1));
      r.member.ratings.add(rating);
      return rating;
    });
    route("GET", "/v5/users/alerts", true, r -> o("response", alertList(r.member)));
    route("PUT", "/v5/users/alerts", true, Api::updateAlerts);
    route("GET", "/v5/users/alerts/" + SEG + "/" + SEG, true,
        r -> o("response", alertDetails(alert(r))));
    route("PUT", "/v5/users/alerts/" + SEG + "/" + SEG, true, r -> {
      JsonObject alert = alert(r);
      applyValues(alert, child(r.obj(), "request").getAsJsonArray("map_of_values"));
      return o("response", alertList(r.member));
    });
    route("GET", "/v4/users/feed", true, Api::feed);
    route("GET", "/v4/users/events_timeline", true, r -> o("warning_code", null, "events",
        events(r.member)));
    route("GET", "/v4/users/events_timeline/osv", true, r -> o("warning_code", null, "events",
        osvEvents(r.member)));
    route("GET", "/v4/users/reports/" + SEG + "/score_summary", true, Api::scoreSummary);
    route("GET", "/v4/users/latestreports", true, Api::latestReports);
    route("GET", "/v4/users/reports", true, Api::reports);
    route("PUT", "/v4/users/reports/" + SEG + "/" + SEG, true, r -> {
      JsonObject report = report(r.member, r.p(2));
      if (report == null || !r.p(1).equals(str(report, "datasource"))) {
        throw new ApiError(404, "NotFound", "No report " + r.p(1) + "/" + r.p(2));
      }
      applyValues(report, child(r.obj(), "request").getAsJsonArray("map_of_values"));
      return o("report_id", r.p(2), "viewed", report.get("viewed"));
    });
    route("GET", "/v4/users/reports/" + SEG + "/" + SEG + "/ai/summary", true, Api::aiSummary);
    route("GET", "/v4/users/banked_reports", true, Api::bankedReports);
    route("GET", "/v3/users/discounts", true, Api::discounts);
    route("GET", "/v3/users/products/" + SEG + "/family_plan_details", true, r -> {
      need(find(r.member.products, "id", r.p(1)), "product");
      return o("invite", null, "show_add_info_banner", false, "plan_users", a(o("email_address",
          r.member.email, "first_name", r.member.first, "g_user_id", r.member.id, "last_name",
          r.member.last, "plan_purchase_id", "BP-" + r.member.id, "product_id", r.p(1),
          "user_type", "primary")), "dependents", a());
    });
    route("GET", "/v4/users/messages", true, r -> {
      JsonArray shown = new JsonArray();
      for (JsonObject m : objects(r.member.messages)) {
        if (!m.get("dismissed").getAsBoolean()) {
          shown.add(m);
        }
      }
      return o("notifications", shown);
    });
    route("PUT", "/v4/users/messages/" + SEG, true, r -> {
      JsonObject message = need(find(r.member.messages, "id", r.p(1)), "message");
      message.addProperty("dismissed", true);
      return o("id", r.p(1), "dismissed", true);
    });
    route("GET", "/v3/MemberCenter/OrderSearchString", true, r -> {
      JsonArray list = new JsonArray();
      for (JsonObject order : objects(r.member.orders)) {
        list.add(o("orderSearchString", order.get("refId")));
      }
      return o("orderSearchStrings", list);
    });
    route("GET", "/v3/MemberCenter/OrderReady", true, r -> {
      JsonObject order = find(r.member.orders, "refId", r.query.get("orderRefs"));
      return order == null ? o() : o("orderGroupid", order.get("ordergroupId"));
    });
    route("GET", "/v3/users/ordersreadytofulfill", true, r -> o("orderDetails", r.member.orders));
    route("GET", "/v4/users/experiments/" + SEG, true, r -> {
      String[] variations = DemoData.EXPERIMENTS.get(r.p(1));
      if (variations == null) {
        return o("experiment_id", r.p(1), "variations", a());
      }
      String chosen = variations[Math.floorMod((r.member.id + r.p(1)).hashCode(), variations.length)];
      return o("experiment_id", r.p(1), "variations", a(o("id", chosen, "allocation", 100)));
    });
    route("GET", "/v4/users/report/simulations", true, Api::simulations);
    route("GET", "/v4/users/products/" + SEG + "/settings", true,
        r -> need(r.member.productSettings.getAsJsonObject(r.p(1)), "product settings"));
    route("PUT", "/v4/users/products/" + SEG + "/settings", true, Api::saveProductSettings);
    route("PUT", "/v3/users/profile/password", true, Api::changePassword);
    route("GET", "/v4/users/profile/personal_info", true, r -> r.member.personalInfo);
    route("PUT", "/v4/users/profile/personal_info", true, Api::savePersonalInfo);
    route("GET", "/v3/users/itps/monitoreddata", true, r -> r.member.monitored);
    route("(POST|PUT|DELETE)", "/v3/users/itps/monitoreddata/" + SEG + "(?:/(\\d+))?", true,
        Api::saveMonitored);
    route("(POST|PUT)", "/v4/users/devicetoken", true, r -> {
      JsonObject token = child(r.obj(), "device_token");
      require(str(token, "device_id"), "device_id");
      JsonObject known = find(r.member.deviceTokens, "device_id", str(token, "device_id"));
      if (known != null) {
        r.member.deviceTokens.remove(known);
      }
      r.member.deviceTokens.add(token);
      return o("device_token", token);
    });
    route("GET", "/v1/offers/personal_loan", true, Api::offers);

    // ---- consent SDK ----
    route("GET", "/osano/cmp/" + SEG + "/" + SEG + "/" + SEG + "\\.json", false, r -> {
      r.responseHeaders.put("x-osano-country", "US");
      r.responseHeaders.put("x-osano-region", Backend.osanoRegion);
      r.responseHeaders.put("x-osano-variant", "default");
      return DemoData.osanoConfig(r.p(1), r.p(2), Backend.osanoRegion,
          r.host().replaceFirst(":\\d+$", ""));
    });
    route("GET", "/osano/disclosure/customer/" + SEG + "/config/" + SEG, false,
        r -> DemoData.disclosures());
    route("POST", "/osano/consent/" + SEG + "/" + SEG, false, Api::recordConsent);
    route("GET", "/osano/consent/" + SEG + "/" + SEG + "/" + SEG, false, r -> need(
        Backend.consentRecords.get(r.p(1) + "/" + r.p(2) + "/" + r.p(3)), "consent"));
    route("POST", "/osano/usage/" + SEG + "/" + SEG, false, r -> o("count",
        Backend.consentUsage.merge(r.p(1) + "/" + r.p(2), 1, Integer::sum)));
    // consent lifetime per region variant, in seconds (the SDK reads it as seconds): a year here
    route("GET", "/osano/gdpr/mappings", false, r -> o("defaults",
        o("gdprApplies", false, "consentExpiration", 365L * 24 * 60 * 60)));
  }

  // ---- handlers ----

  static Object statusCheck(Req r) {
    String base = "https://" + r.host();
    JsonObject order = new JsonObject();
    for (int i = 0; i < DemoData.SIMULATIONS.length; i++) {
      order.addProperty(DemoData.SIMULATIONS[i][0], i + 1);
    }
    return o("version", 1, "android", o("version", 1, "message", Backend.statusMessage != null
            ? Backend.statusMessage : o("__enabled", false,
            "can_dismiss", true, "msg", "", "msg_id", "", "num_of_times_to_show", 0, "urlxxx", ""),
        "properties", o(), "dynamic_properties", o("osanoCmpBaseUrl", base + "/osano/cmp",
            "osanoDisclosureBaseUrl", base + "/osano/disclosure", "whitelistDomains",
            ".scoreapp.example|" + r.host().replaceFirst(":\\d+$", ""), "ssoDomains",
            ".scoreapp.example|" + r.host().replaceFirst(":\\d+$", ""), "showAlertSurveyrating", "1"),
        "simulation_order", order,
        "universallink_url_mappings", o()));
  }

  static Object cookiePrivacy(Req r) {
    String[] categories = {"ESSENTIAL", "ANALYTICS", "MARKETING", "PERSONALIZATION"};
    for (String category : categories) {
      String value = str(r.obj(), category);
      if (value != null && !value.equals("ACCEPT") && !value.equals("DENY")) {
        throw new ApiError(400, "InvalidValue", category + " must be ACCEPT or DENY");
      }
    }
    // kept for the signed-in member, else for the visitor (before sign-in the app names no one)
    Session session = Backend.sessionOf(r);
    JsonObject cookies = session != null ? session.member.cookies : Backend.visitorCookies;
    for (String category : categories) {
      if (str(r.obj(), category) != null) {
        cookies.addProperty(category, str(r.obj(), category));
      }
    }
    return cookies;
  }

  static Object errorLog(Req r) {
    JsonElement errors = r.obj().get("errors");
    if (errors != null && errors.isJsonArray()) {
      Backend.errorLog.addAll(errors.getAsJsonArray());
    } else if (r.body != null) {
      Backend.errorLog.add(r.body);
    }
    return o("logged", Backend.errorLog.size());
  }

  static Object authToken(Req r) {
    JsonObject token = child(r.obj(), "auth_token");
    String grant = String.valueOf(str(token, "grant_type"));
    switch (grant) {
      case "password": {
        Member member = Backend.members.get(String.valueOf(str(token, "username")).toLowerCase(Locale.US));
        if (member == null || !member.password.equals(str(token, "password"))) {
          throw new ApiError(401, Backend.LOGIN_FAILED, "FailedLogin: the user name or password is wrong");
        }
        // A member with a verified MFA setting gets a code on it; one who must set MFA up and
        // has none is sent to set-up.
        if (member.mfaSettings.size() > 0) {
          JsonObject setting = member.mfaSettings.get(0).getAsJsonObject();
          Challenge c = Backend.newChallenge(member, false, str(setting, "channel"),
              str(setting, "destination"));
          JsonObject info = Backend.mfaInfo(Backend.idOf(c), c);
          info.addProperty("email_destination", member.email);
          throw new ApiError(403, Backend.MFA_REQUIRED, "A verification code was sent", info);
        }
        if ("setup".equals(member.mfa)) {
          Challenge c = Backend.newChallenge(member, true, null, null);
          throw new ApiError(403, Backend.MFA_SETUP_REQUIRED, "Two-step verification must be set up",
              o("mfa_code_id", Backend.idOf(c), "cell_phone", member.phone, "email", member.email,
                  "skip_mfa_setup", true));
        }
        return Backend.issueTokens(member);
      }
      case "mfa":
      case "mfa_setup": {
        Challenge c = Backend.challengeOf(r, null);
        if (grant.equals("mfa_setup") != c.setup) {
          throw new ApiError(400, Backend.MFA_INVALID, "The grant does not fit the verification");
        }
        JsonObject mfa = child(token, "auth_mfa");
        boolean skip = "true".equals(r.query.get("skip_mfa_setup"));
        if (!(c.setup && skip && str(mfa, "code") == null)) {
          Backend.checkCode(c, str(mfa, "code"));
          if (c.setup) {
            c.pendingSetting.addProperty("verified", true);
            c.member.mfaSettings.add(c.pendingSetting);
          }
        }
        Backend.challenges.values().remove(c);
        return Backend.issueTokens(c.member);
      }
      default:
        throw new ApiError(400, "UnsupportedGrantType", "grant_type " + grant);
    }
  }

  /** A new code for a pending challenge, on the channel asked for. */
  static Object mfaNewCode(Req r) {
    JsonObject mfa = child(r.obj(), "auth_mfa");
    Challenge c = Backend.challengeOf(r, str(mfa, "mfa_code_id"));
    String channel = str(mfa, "channel");
    if (channel != null && !channel.equalsIgnoreCase(c.channel)) {
      c.channel = channel.toUpperCase(Locale.US);
      c.destination = c.channel.equals("EMAIL") ? c.member.email : c.member.phone;
    }
    Backend.sendCode(c);
    JsonObject info = Backend.mfaInfo(Backend.idOf(c), c);
    info.addProperty("fallback_channel", c.channel.equals("EMAIL") ? "SMS" : "EMAIL");
    return o("response", info);
  }

  /** Adds an MFA setting at login set-up (the challenge names the member), sends its first code. */
  static Object mfaSettingAdd(Req r) {
    JsonObject setting = child(r.obj(), "auth_mfa_setting");
    String channel = require(str(setting, "channel"), "channel").toUpperCase(Locale.US);
    String destination = require(str(setting, "destination"), "destination");
    if (channel.equals("EMAIL") ? !destination.contains("@") : !destination.matches("\\+?[0-9 ()-]{7,}")) {
      throw new ApiError(400, Backend.MFA_INVALID, "The destination is not a valid " + channel);
    }
    Challenge c = Backend.challengeOf(r, str(setting, "mfa_code_id"));
    c.channel = channel;
    c.destination = destination;
    Backend.sendCode(c);
    c.pendingSetting = o("mfa_setting_id", "S-" + Backend.newId().substring(0, 8), "channel",
        channel, "destination", destination, "verified", false);
    return o("mfa", Backend.mfaInfo(Backend.idOf(c), c), "mfa_setting_id",
        c.pendingSetting.get("mfa_setting_id"), "verified", false);
  }

  static Object acceptConsent(Req r) {
    JsonObject consent = find(r.member.pendingConsents, "object_id",
        str(r.obj(), "object_id", "objectId"));
    if (consent == null || !String.valueOf(str(consent, "object_type")).equals(
        str(r.obj(), "object_type", "objectType"))) {
      throw new ApiError(400, "ConsentNotFound", "No such consent is pending");
    }
    r.member.pendingConsents.remove(consent);
    consent.addProperty("accepted", date(System.currentTimeMillis()));
    r.member.acceptedConsents.add(consent);
    return o("object_id", consent.get("object_id"), "accepted", true);
  }

  static Object products(Req r) {
    Member m = r.member;
    JsonArray latest = new JsonArray();
    JsonArray other = new JsonArray();
    for (int b = 0; b < DemoData.BUREAUS.length; b++) {
      int score = DemoData.HISTORY[b][0];
      latest.add(o("report_id", DemoData.BUREAUS[b] + "-" + m.month(0), "score", score,
          "score_date", m.scoreDate(0), "score_min", "300", "score_max", "850", "score_rating",
          DemoData.rating(score), "score_diff", score - DemoData.HISTORY[b][1], "score_from", "report", "score_version", DemoData.SCORE_VERSION,
          "alert_namespace", "ma", "alert_id", "SC-" + DemoData.BUREAUS[b],
          "datasource", DemoData.BUREAUS[b].toLowerCase(Locale.US), "is_snapshot", false));
      for (Object[] v : DemoData.osv(b)) {
        int s = score + (Integer) v[3];
        other.add(o("report_id", DemoData.BUREAUS[b] + "-" + m.month(0), "score", s,
            "score_available", true, "score_date", m.scoreDate(0), "score_min", v[4], "score_max",
            v[5], "score_rating", DemoData.rating(Math.min(850, s)), "score_type", v[1],
            "score_version", v[0], "score_version_name", v[2], "datasource", DemoData.BUREAUS[b],
            "description", v[2] + " is used for " + v[1] + " lending.", "brief_description",
            v[2], "high_score_message", "Higher is better.", "score_understanding", null));
      }
    }
    return o("products", m.products, "latest", latest, "other_scores", other);
  }

  static Object promotions(Req r) {
    String page = r.query.get("pageName");
    JsonArray list = new JsonArray();
    for (JsonObject p : objects(r.member.promotions)) {
      if (!p.get("viewed").getAsBoolean() && (page == null || page.equals(str(p, "page_name")))) {
        list.add(p);
      }
    }
    return o("promotions", list);
  }

  static JsonObject alert(Req r) {
    JsonObject alert = find(r.member.alerts, "id", r.p(2));
    if (alert == null || !r.p(1).equals(str(alert, "alert_namespace"))) {
      throw new ApiError(404, "NotFound", "No alert " + r.p(1) + "/" + r.p(2));
    }
    return alert;
  }

  static final String[] ALERT_FIELDS = {"id", "datasource", "score", "dependent", "type", "title",
      "alert_date", "score_version", "score_diff", "viewed", "details_url", "alert_namespace",
      "alert_type_description"};

  static JsonObject alertList(Member m) {
    List<JsonObject> sorted = objects(m.alerts);
    sorted.sort((x, y) -> str(y, "alert_date").compareTo(str(x, "alert_date")));
    JsonArray list = new JsonArray();
    int unviewed = 0;
    for (JsonObject alert : sorted) {
      JsonObject item = new JsonObject();
      for (String field : ALERT_FIELDS) {
        item.add(field, alert.get(field));
      }
      list.add(item);
      unviewed += alert.get("viewed").getAsBoolean() ? 0 : 1;
    }
    return o("alerts", list, "unviewed_count", unviewed, "next_page_token", null);
  }

  static JsonObject alertDetails(JsonObject alert) {
    JsonObject details = alert.deepCopy();
    details.remove("id");
    details.remove("viewed");
    details.remove("details_url");
    return details;
  }

  /** Applies map_of_values ({name: is_viewed, value}) to an alert or report. */
  static void applyValues(JsonObject target, JsonArray values) {
    if (values == null) {
      throw new ApiError(400, "InvalidRequest", "map_of_values is missing");
    }
    for (JsonObject value : objects(values)) {
      if (!"is_viewed".equals(str(value, "name"))) {
        throw new ApiError(400, "InvalidRequest", "Unknown value " + str(value, "name"));
      }
      target.addProperty("viewed", Boolean.parseBoolean(str(value, "value")));
    }
  }

  static Object updateAlerts(Req r) {
    JsonObject request = child(r.obj(), "request");
    JsonArray updates = request.has("alerts") ? request.getAsJsonArray("alerts") : new JsonArray();
    for (JsonObject update : objects(updates)) {
      JsonObject alert = find(r.member.alerts, "id", str(update, "id"));
      if (alert == null || !String.valueOf(str(update, "alert_namespace")).equals(str(alert, "alert_namespace"))) {
        throw new ApiError(404, "NotFound", "No alert " + str(update, "id"));
      }
      applyValues(alert, update.getAsJsonArray("map_of_values"));
    }
    return o("response", alertList(r.member));
  }

  /** Alerts and feed promotions, newest first, in pages of FEED_PAGE_SIZE. */
  static Object feed(Req r) {
    JsonObject alerts = alertList(r.member);
    List<JsonObject> items = new ArrayList<>();
    for (JsonObject p : objects(r.member.promotions)) {
      if ("feed".equals(str(p, "display_type")) && !p.get("viewed").getAsBoolean()) {
        items.add(o("type", "promotion", "promotion", p, "alert", null));
      }
    }
    for (JsonObject alert : objects(alerts.getAsJsonArray("alerts"))) {
      items.add(o("type", "alert", "alert", alert, "promotion", null));
    }
    int start;
    try {
      start = Integer.parseInt(r.query.getOrDefault("pageToken", "0"));
    } catch (NumberFormatException e) {
      throw new ApiError(400, "InvalidPageToken", "pageToken " + r.query.get("pageToken"));
    }
    int end = Math.min(items.size(), start + Backend.FEED_PAGE_SIZE);
    return o("feed_items", start < end ? items.subList(start, end) : List.of(), "next_page_token",
        end < items.size() ? String.valueOf(end) : null, "unviewed_count",
        alerts.get("unviewed_count"));
  }

  static JsonArray events(Member m) {
    JsonArray events = new JsonArray();
    for (int b = 0; b < DemoData.BUREAUS.length; b++) {
      int[] history = DemoData.HISTORY[b];
      for (int i = history.length - 1; i >= 0; i--) {
        events.add(o("id", "EV-" + DemoData.BUREAUS[b] + "-" + m.month(i), "namespace",
            DemoData.BUREAUS[b], "event_type", "score", "event_date", m.scoreDate(i), "fico_score",
            history[i], "score_diff", i + 1 < history.length ? history[i] - history[i + 1] : 0,
            "score_type", "FICO8", "score_version", DemoData.SCORE_VERSION, "datasource",
            DemoData.BUREAUS[b], "title", "FICOreg Score " + DemoData.SCORE_VERSION, "details_url", null,
            "bundle_purchase_id", "BP-" + m.id, "expired", false));
      }
    }
    return events;
  }

  /** Other score versions, one event a quarter, derived from the FICO Score 8 history. */
  static JsonArray osvEvents(Member m) {
    JsonArray events = new JsonArray();
    for (int b = 0; b < DemoData.BUREAUS.length; b++) {
      for (Object[] v : DemoData.osv(b)) {
        for (int i = (DemoData.HISTORY[b].length - 1) / 3 * 3; i >= 0; i -= 3) {
          int score = DemoData.HISTORY[b][i] + (Integer) v[3];
          int before = i + 3 < DemoData.HISTORY[b].length ? DemoData.HISTORY[b][i + 3] + (Integer) v[3] : score;
          events.add(o("id", "OSV-" + v[1] + v[0] + "-" + DemoData.BUREAUS[b] + "-" + m.month(i),
              "namespace", DemoData.BUREAUS[b], "event_type", "score", "event_date",
              m.scoreDate(i), "fico_score", score, "score_diff", score - before, "score_type", v[1],
              "score_version", v[0], "datasource", DemoData.BUREAUS[b], "title", v[2],
              "details_url", null, "bundle_purchase_id", "BP-" + m.id, "expired", false));
        }
      }
    }
    return events;
  }

  /** A report by id: a 3B report or one of its bureau reports. */
  static JsonObject report(Member m, String reportId) {
    for (JsonObject report : objects(m.reports)) {
      if (reportId.equals(str(report, "report_id"))) {
        return report;
      }
      JsonObject individual = find(report.getAsJsonArray("individual_reports"), "report_id", reportId);
      if (individual != null) {
        return individual;
      }
    }
    return null;
  }

  static Object scoreSummary(Req r) {
    JsonObject report = need(report(r.member, r.p(1)), "report");
    String datasource = str(report, "datasource");
    String date = str(report, "report_date");
    if (date == null) {
      for (JsonObject parent : objects(r.member.reports)) {
        if (find(parent.getAsJsonArray("individual_reports"), "report_id", r.p(1)) != null) {
          date = str(parent, "report_date");
        }
      }
    }
    JsonObject summary = DemoData.scoreSummary(datasource, report.get("score").getAsInt(), date);
    JsonArray others = new JsonArray();
    int b = DemoData.bureau(datasource);
    for (Object[] v : DemoData.osv(b)) {
      if (b >= 0) {
        int s = report.get("score").getAsInt() + (Integer) v[3];
        others.add(o("report_id", r.p(1), "score", s, "score_available", true, "score_type", v[1],
            "score_version", v[0], "score_version_name", v[2], "datasource", datasource,
            "score_min", v[4], "score_max", v[5], "score_rating", DemoData.rating(Math.min(850, s))));
      }
    }
    summary.add("other_scores", others);
    return summary;
  }

  static Object latestReports(Req r) {
    JsonObject latest = r.member.reports.get(0).getAsJsonObject();
    JsonObject answer = o("currentReportId", latest.get("report_id"), "selectedBureau",
        DemoData.BUREAUS[0], "ITPS", null);
    for (JsonObject individual : objects(latest.getAsJsonArray("individual_reports"))) {
      answer.add(str(individual, "datasource"), individual.get("report_id"));
    }
    return answer;
  }

  static Object reports(Req r) {
    String fields = r.query.getOrDefault("fields", "latestreports");
    if (!fields.equals("latestreports") && !fields.equals("pastreports")) {
      throw new ApiError(400, "InvalidFields", "fields " + fields);
    }
    JsonArray list = new JsonArray();
    int unviewed = 0;
    List<JsonObject> all = objects(r.member.reports);
    for (int i = 0; i < all.size(); i++) {
      if ((i == 0) == fields.equals("latestreports")) {
        list.add(all.get(i));
      }
      unviewed += all.get(i).get("viewed").getAsBoolean() ? 0 : 1;
    }
    return o("response", o("reports", list, "unviewed_count", unviewed));
  }

  static Object aiSummary(Req r) {
    JsonObject report = need(report(r.member, r.p(2)), "report");
    if (!r.p(1).equalsIgnoreCase(str(report, "datasource")) && !r.p(1).equals("1B")
        && !r.p(1).equals("3B")) {
      throw new ApiError(404, "NotFound", "No report " + r.p(1) + "/" + r.p(2));
    }
    int score = report.get("score").getAsInt();
    return o("report_id", r.p(2), "summary", "Your score of " + score + " is "
        + DemoData.rating(score) + ". " + str(DemoData.understanding(score)
            .getAsJsonArray("positive_reason_codes").get(0).getAsJsonObject(), "explanation"));
  }

  static Object bankedReports(Req r) {
    JsonObject product = r.member.products.get(0).getAsJsonObject();
    String pid = str(product, "id");
    String ext = str(product, "external_product_id");
    String reportProduct = str(r.member.reports.get(0).getAsJsonObject(), "product_id");
    JsonArray banked = a(o("banked_report_exp_date", date(r.member.now + 60 * DemoData.DAY),
        "count", 1, "datasource", "3B", "grantee_external_product_id", ext, "grantee_product_id",
        pid, "is_granted_report", true, "report_product_id", reportProduct, "report_pull_url",
        "/order/start?product=R3B", "subs_product_id", pid));
    return o("response", o("banked_count", banked.size(), "banked_reports", banked,
        "report_next_availability", a(o("datasource", "3B", "display_name", "3-Bureau Report",
            "grantee_product_id", pid, "next_rpt_grant_date", product.get("next_rpt_grant_date"),
            "subs_product_id", pid, "report_product_id", reportProduct, "subs_external_product_id", ext))));
  }

  /** Upgrade discounts for the member's active subscriptions. */
  static Object discounts(Req r) {
    JsonArray list = new JsonArray();
    int max = 0;
    for (JsonObject p : objects(r.member.products)) {
      if ("ACTIVE".equals(str(p, "status")) && !"3B_PREMIER".equals(str(p, "external_product_id"))) {
        list.add(o("active_external_prod_id", p.get("external_product_id"), "discount_offer",
            "Upgrade to Premier", "discount_percent", 25, "purchasing_external_prod_id",
            "3B_PREMIER"));
        max = 25;
      }
    }
    return o("maxDiscount", max, "discounts", list);
  }

  /** Simulator: the best action per bureau and the available simulations, from the scores. */
  static Object simulations(Req r) {
    Member m = r.member;
    boolean mortgage = "clm".equals(r.query.get("sim"));
    JsonObject maximize = new JsonObject();
    JsonArray available = new JsonArray();
    for (int b = 0; b < DemoData.BUREAUS.length; b++) {
      int score = DemoData.HISTORY[b][0] + (mortgage ? (Integer) DemoData.OSV[0][3] : 0);
      String[] best = DemoData.SIMULATIONS[0];
      int gain = Integer.parseInt(best[3]);
      String action = Backend.json(o("response", o("action_code", best[0], "content", o(
              "simulation_name", best[0], "simulation_title", best[2], "simulation_explanation",
              best[2]), "exclusion_code", null, "score_rating", DemoData.rating(score),
          "simulated_score_low", Math.min(850, score + gain / 2), "simulated_score_high",
          Math.min(850, score + gain), "simulation_parameters", a()))).toString();
      maximize.add(DemoData.BUREAUS[b].toLowerCase(Locale.US), o("best_action", action,
          "report_date", m.scoreDate(0), "report_id", DemoData.BUREAUS[b] + "-" + m.month(0),
          "score", String.valueOf(score), "score_rating", DemoData.rating(score), "warning_code",
          null));
      if (b == 0) {
        maximize.add("default", o("best_action", action, "datasource",
            DemoData.BUREAUS[0].toLowerCase(Locale.US), "report_date", m.scoreDate(0),
            "report_id", DemoData.BUREAUS[0] + "-" + m.month(0)));
      }
    }
    for (String[] sim : DemoData.SIMULATIONS) {
      JsonArray params = a(o("name", "amount", "value", 1000, "min_value", 0, "max_value", 10000,
          "slider_min_value", 0, "slider_max_value", 10000));
      available.add(o("account_type", sim[1], "action_code", sim[0], "efx", params, "tu", params,
          "exp", params, "default", params));
    }
    return o("maximize_simulation", maximize, "available_sims", available);
  }

  static Object saveProductSettings(Req r) {
    JsonObject stored = need(r.member.productSettings.getAsJsonObject(r.p(1)), "product settings");
    JsonArray invalid = new JsonArray();
    JsonArray updates = r.obj().has("settings") ? r.obj().getAsJsonArray("settings") : new JsonArray();
    for (JsonObject update : objects(updates)) {
      JsonObject setting = find(stored.getAsJsonArray("settings"), "setting", str(update, "setting"));
      String value = str(update, "value");
      if (setting == null || ("target_score".equals(str(update, "setting"))
          && (value == null || !value.matches("\\d+") || Integer.parseInt(value) < 300
          || Integer.parseInt(value) > 850))) {
        invalid.add(o("field", str(update, "setting"), "message", "Not a valid value"));
      }
    }
    if (invalid.size() > 0) {
      throw new ApiError(422, "InvalidSettings", "Some settings are not valid").withFields(invalid);
    }
    for (JsonObject update : objects(updates)) {
      JsonObject setting = find(stored.getAsJsonArray("settings"), "setting", str(update, "setting"));
      if (update.has("enabled")) {
        setting.add("enabled", update.get("enabled"));
      }
      if (update.has("value")) {
        setting.add("value", update.get("value"));
      }
    }
    return stored;
  }

  static Object changePassword(Req r) {
    JsonObject body = r.obj();
    String current = str(body, "current_password", "currentPassword");
    String next = str(body, "new_password", "newPassword");
    String confirm = str(body, "new_password_confirm", "newPasswordConfirm");
    if (!r.member.password.equals(current)) {
      throw new ApiError(400, "InvalidCurrentPassword", "The current password is wrong");
    }
    if (next == null || !next.equals(confirm)) {
      throw new ApiError(400, "PasswordMismatch", "The new passwords differ");
    }
    if (next.length() < 8 || !next.matches(".*\\d.*") || !next.matches(".*[A-Za-z].*")) {
      throw new ApiError(400, "PasswordTooWeak", "Use 8 or more characters with letters and digits");
    }
    r.member.password = next;
    return o("changed", true);
  }

  static Object savePersonalInfo(Req r) {
    JsonObject info = r.member.personalInfo;
    JsonObject body = r.obj();
    String email = str(body, "email");
    if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      throw new ApiError(422, "InvalidFields", "Some fields are not valid").withFields(a(o("field", "email", "message", "Not an e-mail address")));
    }
    for (Map.Entry<String, JsonElement> e : body.entrySet()) {
      if (info.has(e.getKey()) && !e.getKey().equals("ssn") && !e.getKey().equals("dob")) {
        info.add(e.getKey(), e.getValue());
      }
    }
    return info;
  }

  /** Personal data monitoring: single items (name, address...) and lists (phone, email...). */
  static Object saveMonitored(Req r) {
    JsonObject data = r.member.monitored;
    String group = r.p(1);
    String[] list = DemoData.MONITORED_LISTS.get(group);
    if (list == null) {
      if (!List.of("name", "address", "driverlicense", "passport").contains(group)
          || r.method.equals("DELETE")) {
        throw new ApiError(404, "NotFound", "No monitored item " + group);
      }
      if (group.equals("name") || group.equals("address")) {
        for (Map.Entry<String, JsonElement> e : r.obj().entrySet()) {
          data.getAsJsonObject(group).add(e.getKey(), e.getValue());
        }
      } else {
        for (Map.Entry<String, JsonElement> e : r.obj().entrySet()) {
          data.add(e.getKey(), e.getValue());
        }
      }
      return data;
    }
    JsonArray items = data.getAsJsonArray(list[0]);
    String index = r.path.group(2);
    JsonObject item = index == null ? null : find(items, "dataIndex", index);
    switch (r.method) {
      case "POST": {
        String max = str(data, list[1]);
        if (max != null && items.size() >= Integer.parseInt(max)) {
          throw new ApiError(422, "MaxItems", "No more items fit").asList();
        }
        int next = 0;
        for (JsonObject existing : objects(items)) {
          next = Math.max(next, Integer.parseInt(str(existing, "dataIndex")) + 1);
        }
        JsonObject added = r.obj().deepCopy();
        added.addProperty("dataIndex", String.valueOf(next));
        added.addProperty("id", Backend.newId().substring(0, 8));
        items.add(added);
        break;
      }
      case "PUT":
        for (Map.Entry<String, JsonElement> e : r.obj().entrySet()) {
          need(item, "item").add(e.getKey(), e.getValue());
        }
        break;
      default:
        items.remove(need(item, "item"));
    }
    return data;
  }

  /** Personal-loan offers: prequalified when the best score reaches the Good band. */
  static Object offers(Req r) {
    int best = 0;
    for (int[] history : DemoData.HISTORY) {
      best = Math.max(best, history[0]);
    }
    int amount = Integer.parseInt(r.query.getOrDefault("loanAmount", "10000"));
    boolean qualified = best >= DemoData.BANDS[2][0] && amount <= 50000;
    int rate = DemoData.RISK_RATES[DemoData.band(best)];
    return o("type", qualified ? r.query.getOrDefault("type", "prequalified") : "preview",
        "offers", qualified ? a(o("lender", "Sample Lender", "amount", amount, "apr", rate,
            "term_months", 36, "purpose", r.query.get("loanPurpose"))) : a());
  }

  static Object recordConsent(Req r) {
    JsonObject body = r.obj();
    String remoteId = blankToNull(str(body, "remoteId", "remote_id"));
    JsonArray categories = body.has("categories") && body.get("categories").isJsonArray()
        ? body.getAsJsonArray("categories") : new JsonArray();
    String uuid = str(body, "consentUuid", "consent_uuid", "userConsentId");
    JsonObject record = o("lastConsentTimestamp", Backend.utcMillis(System.currentTimeMillis()),
        "consented", categories, "userConsentId", uuid != null ? uuid : Backend.newId(),
        "consentingDomain", str(body, "consentingDomain"));
    Backend.consentRecords.put(r.p(1) + "/" + r.p(2) + "/" + (remoteId != null ? remoteId
        : record.get("userConsentId").getAsString()), record);
    return record;
  }

  static <T> T need(T value, String what) {
    if (value == null) {
      throw new ApiError(404, "NotFound", "No such " + what);
    }
    return value;
  }

  static String require(String value, String field) {
    if (blankToNull(value) == null) {
      throw new ApiError(400, "MissingField", field + " is required");
    }
    return value;
  }

  static String blankToNull(String s) {
    return s == null || s.trim().isEmpty() ? null : s;
  }
}
