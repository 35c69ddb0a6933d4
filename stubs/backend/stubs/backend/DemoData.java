/*
 * Seed data of the stand-in backend (see Backend): the demo members with their products, scores,
 * score history, reports, alerts, promotions, messages and settings, and the static tables the
 * API hands out (score ratings, risk bands, help, product catalogue, rates, simulator content,
 * consent config). Dates are relative to the start, so the data stays current.
 */
package stubs.backend;

import static stubs.backend.Backend.a;
import static stubs.backend.Backend.date;
import static stubs.backend.Backend.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DemoData {
  static final String[] BUREAUS = {"EFX", "TU", "EXP"};
  static final String[] BUREAU_NAMES = {"Equifax", "TransUnion", "Experian"};
  /** Monitoring alerts ("ma") have numeric types; these are each bureau's score-change type. */
  static final String[] SCORE_ALERT_TYPES = {"0", "1", "25"};
  static final String SCORE_VERSION = "8";
  static final long DAY = 86400000L;
  /** Where the promotions' calls to action lead: a web page on this host, which the app opens. */
  static final String PRODUCTS_PAGE = "https://localhost:" + Backend.PORT + "/products/overview";
  /** Monthly FICO Score 8 per bureau, newest first. */
  static final int[][] HISTORY = {
      {742, 730, 726, 731, 720, 712, 715, 704, 700, 698, 690, 688},
      {735, 738, 729, 722, 725, 716, 710, 707, 701, 695, 693, 689},
      {751, 744, 740, 733, 735, 728, 720, 716, 711, 705, 699, 694}};
  /**
   * Other score versions: version, type, name, offset from score 8, min, max, and the one bureau
   * that scores it (null: every bureau). Mortgage lenders use Equifax 5, TransUnion 4, Experian 2.
   */
  static final Object[][] OSV = {
      {"5", "Mortgage", "FICOreg Score 5", -12, 300, 850, "EFX"},
      {"4", "Mortgage", "FICOreg Score 4", -12, 300, 850, "TU"},
      {"2", "Mortgage", "FICOreg Score 2", -12, 300, 850, "EXP"},
      {"8", "Auto", "FICOreg Auto Score 8", 8, 250, 900, null},
      {"8", "Bankcard", "FICOreg Bankcard Score 8", 15, 250, 900, null}};
  static final String[][] SIMULATIONS = {
      {"PAY_DOWN", "revolving", "Pay down credit card balances", "20"},
      {"NEW_CARD", "revolving", "Open a new credit card", "-12"},
      {"MISS_PAYMENT", "installment", "Miss a payment", "-60"}};

  private DemoData() {}

  /** The other score versions that bureau b scores. */
  static List<Object[]> osv(int b) {
    List<Object[]> rows = new ArrayList<>();
    for (Object[] v : OSV) {
      if (v[6] == null || b >= 0 && v[6].equals(BUREAUS[b])) {
        rows.add(v);
      }
    }
    return rows;
  }

  /** One member and the data the API serves for them. */
  static final class Member {
    final String user;
    String password;
    final String id;
    final String first;
    final String last;
    final String email;
    final String phone;
    /** "off", "required" (MFA at every login) or "setup" (must set MFA up at login). */
    final String mfa;
    final long now = System.currentTimeMillis();
    final JsonArray products = new JsonArray();
    final JsonArray reports = new JsonArray();
    final JsonArray alerts = new JsonArray();
    final JsonArray promotions = new JsonArray();
    final JsonArray messages = new JsonArray();
    final JsonArray mfaSettings = new JsonArray();
    final JsonArray pendingConsents = new JsonArray();
    final JsonArray acceptedConsents = new JsonArray();
    final JsonArray feedback = new JsonArray();
    final JsonArray ratings = new JsonArray();
    final JsonArray deviceTokens = new JsonArray();
    final JsonArray orders = new JsonArray();
    final JsonObject productSettings = new JsonObject();
    final JsonObject personalInfo;
    final JsonObject monitored;
    final JsonObject marketing = new JsonObject();
    final JsonObject partnerUids = new JsonObject();
    final JsonObject cookies = new JsonObject();

    Member(String user, String password, String id, String mfa) {
      this.user = user;
      this.password = password;
      this.id = id;
      this.first = "Dana";
      this.last = "Demo";
      this.email = user + "@example.com";
      this.phone = "5551234567";
      this.mfa = mfa;
      JsonObject address = o("streetAddress1", "1 Demo Street", "streetAddress2", "", "city",
          "San Jose", "state", "CA", "zip", "95113");
      personalInfo = o("firstName", first, "middleInitial", "Q", "lastName", last, "suffix", "",
          "gender", "F", "dob", "1985-04-12", "ssn", "***-**-1234", "email", email,
          "phoneNumber", phone, "driverLicenseNumber", "D1234567", "driverLicenseState", "CA",
          "address", address, "prevAddress", o("streetAddress1", "9 Old Road", "city", "Fresno",
              "state", "CA", "zip", "93701"));
      monitored = o("id", "PDM-" + id, "name", o("firstName", first, "middleInitial", "Q",
              "lastName", last), "lastFourSsn", "1234", "birthDate", "1985-04-12", "address",
          address.deepCopy(), "phones", a(o("id", "1", "dataIndex", "0", "value", phone)),
          "emails", a(o("id", "2", "dataIndex", "0", "value", email)), "credit_cards", a(),
          "bank_accounts", a(), "medicalids", a(), "passport_number", null,
          "driver_license_state", "CA", "driver_license_number", "D1234567");
      for (String[] list : MONITORED_LISTS.values()) {
        monitored.addProperty(list[1], list[2]);
      }
      seed();
    }

    String month(int i) {
      return new SimpleDateFormat("yyyyMM", Locale.US).format(new Date(now - i * 30 * DAY));
    }

    String scoreDate(int i) {
      return date(now - 3 * DAY - i * 30 * DAY);
    }

    private void seed() {
      products.add(o("id", "P3B", "external_product_id", "3B_MONTHLY", "display_name", "Advanced",
          "is_subscription", true, "activation_date", date(now - 400 * DAY), "bundle_purchase_id",
          "BP-" + id, "next_purchase_date", date(now + 12 * DAY), "promo_code_used", false,
          "next_rpt_grant_date", date(now + 27 * DAY), "details_url", null, "status", "ACTIVE",
          "sub_status", "", "datasource", a((Object[]) BUREAUS)));
      for (int i = 0; i < 3; i++) {
        JsonArray individual = new JsonArray();
        for (int b = 0; b < BUREAUS.length; b++) {
          String reportId = BUREAUS[b] + "-" + month(i);
          individual.add(o("datasource", BUREAUS[b], "details_url", reportUrl(reportId),
              "display_name", BUREAU_NAMES[b] + " Report", "product_id", "P3B", "report_id",
              reportId, "score", HISTORY[b][i], "score_summary_url", summaryUrl(reportId),
              "score_version", SCORE_VERSION, "viewed", i > 0));
        }
        String reportId = "3B-" + month(i);
        reports.add(o("report_id", reportId, "product_id", "P3B", "datasource", "3B",
            "display_name", "3-Bureau Report", "report_date", scoreDate(i), "score", HISTORY[0][i],
            "score_version", SCORE_VERSION, "score_summary_url", summaryUrl(reportId),
            "details_url", reportUrl(reportId), "viewed", i > 0, "dependent", null,
            "individual_reports", individual));
      }
      for (int b = 0; b < BUREAUS.length; b++) {
        int score = HISTORY[b][0];
        int previous = HISTORY[b][1];
        boolean bandChanged = !rating(score).equals(rating(previous));
        alerts.add(o("id", "SC-" + BUREAUS[b], "datasource", BUREAUS[b], "score", score,
            "dependent", null, "type", SCORE_ALERT_TYPES[b], "title", "Your " + BUREAU_NAMES[b]
                + " FICOreg Score " + (score >= previous ? "went up" : "went down"),
            "alert_date", scoreDate(0), "score_version", SCORE_VERSION, "score_diff",
            score - previous, "viewed", false, "details_url", null, "alert_namespace", "ma",
            "alert_type_description", "Score change", "is_unscorable", false, "rate_band_changed",
            bandChanged, "prev_score_alert_date", scoreDate(1), "details", a(o("name",
                "Previous score", "value", String.valueOf(previous)), o("name", "New score",
                "value", String.valueOf(score))), "footers", a(), "tabular_data", a(),
            "contact_info", null, "score_understanding", understanding(score), "loan_type", null,
            "loan_rate", null));
      }
      alerts.add(o("id", "INQ-1", "datasource", "EXP", "score", null, "dependent", null, "type",
          "17", "title", "New inquiry on your Experian report", "alert_date",
          date(now - 6 * DAY), "score_version", null, "score_diff", null, "viewed", false,
          "details_url", null, "alert_namespace", "ma", "alert_type_description", "Inquiry",
          "is_unscorable", false, "rate_band_changed", false, "details", a(o("name", "Creditor",
              "value", "Sample Bank"), o("name", "Inquiry date", "value", date(now - 7 * DAY))),
          "footers", a(), "tabular_data", a(o("column1", "Inquiry type", "column2", "Hard",
              "column3", "")), "contact_info", o("name", "Sample Bank", "address1",
              "100 Main Street", "address2", "Suite 5", "city", "Austin", "state", "TX", "zip",
              "73301")));
      alerts.add(o("id", "ACC-1", "datasource", "TU", "score", null, "dependent", null, "type",
          "5", "title", "New account opened on your TransUnion report", "alert_date",
          date(now - 40 * DAY), "score_version", null, "score_diff", null, "viewed", true,
          "details_url", null, "alert_namespace", "ma", "alert_type_description", "New account",
          "is_unscorable", false, "rate_band_changed", false, "details", a(o("name", "Account",
              "value", "Sample Card"), o("name", "Credit limit", "value", "$5,000")), "footers",
          a(), "tabular_data", a(), "contact_info", null));
      // one promotion of each display type the app shows, on a page that asks for it
      promotions.add(o("campaign_id", "C100", "offer_id", "OFFER-PREMIER", "display_type",
          "banner", "page_name", "scores", "upgrade_to_product_id", "P3BP",
          "upgrade_from_product_id", "P3B", "viewed", false, "content_json", o("banner", o(
              "title", "Upgrade to Premier", "paragraph", "See all three reports every month.",
              "topImage", null, "url", null, "theme", "light", "canDismiss",
              "true", "markAsViewedOn", "interaction", "ctas", a(o("label", "Learn more",
                  "destination", PRODUCTS_PAGE, "primary", "true", "close", "false")),
              "informational", null, "price", o("original_price", "39.95", "discount_price",
                  "29.95", "discount_msg", "25% off")))));
      promotions.add(o("campaign_id", "C200", "offer_id", "OFFER-EDU", "display_type", "feed",
          "page_name", "alerts", "upgrade_to_product_id", null, "upgrade_from_product_id", null,
          "viewed", false, "content_json", o("feed", o("style", "card", "url", "/crediteducation",
              "theme", "light", "markAsViewedOn", "display"))));
      promotions.add(o("campaign_id", "C300", "offer_id", "OFFER-REPORTS", "display_type",
          "interstitial", "page_name", "reports", "upgrade_to_product_id", "P3BP",
          "upgrade_from_product_id", "P3B", "viewed", false, "content_json", o("banner", o(
              "title", "Reports side by side", "paragraph",
              "Premier compares your three reports for you.", "topImage", "/images/premier.png",
              "theme", "light", "markAsViewedOn", "interaction", "ctas", a(o("label",
                  "See Premier", "destination", PRODUCTS_PAGE, "primary", "true",
                  "close", "false"), o("label", "Not now", "destination", null, "primary",
                  "false", "close", "true"))))));
      promotions.add(o("campaign_id", "C400", "offer_id", "OFFER-SIMULATOR", "display_type",
          "carousel", "page_name", "simulator", "upgrade_to_product_id", null,
          "upgrade_from_product_id", null, "viewed", false, "content_json", o("carousel", o(
              "theme", "light", "markAsViewedOn", "interaction", "page_details", a(
                  o("paragraph", "Try what an action would do to your score.", "cta", "Next"),
                  o("paragraph", "Your best action is shown first.", "cta", "Got it"))))));
      // the slot is the app's inline_slot_top_1 (the card above the scores)
      promotions.add(o("campaign_id", "C500", "offer_id", "OFFER-LOANS", "display_type",
          "inline", "page_name", "scores", "upgrade_to_product_id", null,
          "upgrade_from_product_id", null, "viewed", false, "content_json", o("inline", o(
              "slot", "Inline slot top 1", "url", "/offers/loans?offer=OFFER-LOANS", "theme",
              "light", "markAsViewedOn", "interaction"))));
      messages.add(o("id", 1, "type", "info", "msg", "Your next 3-bureau report is ready "
          + "after " + date(now + 27 * DAY).substring(0, 10) + ".", "ref", "reports",
          "can_dismiss", true, "dismissed", false));
      orders.add(o("ordergroupId", "OG-" + id, "refId", "ORD-" + id));
      pendingConsents.add(o("legal_type", "TC", "long_content", "These are the updated Terms "
          + "and Conditions of the service.", "object_id", "TC-2026", "object_type", "annual_tc",
          "short_content", "We updated our Terms and Conditions.", "version", 2026));
      productSettings.add("P3B", o("product_type", "sw", "settings", a(o("display_name",
              "Score change alerts", "enabled", true, "setting", "score_change", "value", "true"),
          o("display_name", "Target score", "enabled", false, "setting", "target_score", "value",
              "780"))));
      if ("required".equals(mfa)) {
        mfaSettings.add(o("mfa_setting_id", "S-" + id, "channel", "SMS", "destination", phone,
            "verified", true));
      }
    }
  }

  static List<Member> members() {
    List<Member> list = new ArrayList<>();
    list.add(new Member("demo", "Demo1234!", "1001", "off"));
    list.add(new Member("demo-mfa", "Demo1234!", "1002", "required"));
    list.add(new Member("demo-setup", "Demo1234!", "1003", "setup"));
    return list;
  }

  static String summaryUrl(String reportId) {
    return "/v4/users/reports/" + reportId + "/score_summary";
  }

  static String reportUrl(String reportId) {
    return "/member/#/reports/standard/item_to_review?rptid=" + reportId;
  }

  static int bureau(String datasource) {
    for (int b = 0; b < BUREAUS.length; b++) {
      if (BUREAUS[b].equalsIgnoreCase(datasource)) {
        return b;
      }
    }
    return -1;
  }

  // ---- score tables ----

  static final int[][] BANDS = {{300, 579}, {580, 669}, {670, 739}, {740, 799}, {800, 850}};
  static final String[] RATINGS = {"Poor", "Fair", "Good", "Very Good", "Exceptional"};
  static final int[] RISK_RATES = {24, 18, 12, 8, 6};

  static int band(int score) {
    for (int i = BANDS.length - 1; i > 0; i--) {
      if (score >= BANDS[i][0]) {
        return i;
      }
    }
    return 0;
  }

  static String rating(int score) {
    return RATINGS[band(score)];
  }

  static JsonObject scoreRatings() {
    JsonArray list = new JsonArray();
    for (int i = 0; i < BANDS.length; i++) {
      list.add(o("starting_score", BANDS[i][0], "ending_score", BANDS[i][1], "rating", RATINGS[i],
          "rating_brief", RATINGS[i], "rating_description", RATINGS[i] + " credit",
          "rating_display_name", RATINGS[i]));
    }
    return o("score_ratings", list);
  }

  static JsonObject riskRates() {
    JsonArray list = new JsonArray();
    for (int i = 0; i < BANDS.length; i++) {
      list.add(o("starting_score", BANDS[i][0], "ending_score", BANDS[i][1], "rate",
          RISK_RATES[i], "rating", RATINGS[i], "rating_description", "Typical rate for "
              + RATINGS[i] + " credit"));
    }
    return o("risk_bands", list);
  }

  /** Reason codes that follow from the score: the lower the score, the more negatives. */
  static JsonObject understanding(int score) {
    JsonArray negative = new JsonArray();
    JsonArray positive = new JsonArray();
    positive.add(reason("Long credit history", "Your oldest account is over 10 years old."));
    if (score < 800) {
      negative.add(reason("High balances", "Your card balances are high compared to limits."));
    }
    if (score < 740) {
      negative.add(reason("Recent inquiries", "You applied for credit recently."));
    } else {
      positive.add(reason("On-time payments", "You have paid all accounts on time."));
    }
    return o("high_score_factor_text", "What helps your score", "negative_reason_codes",
        negative, "positive_reason_codes", positive);
  }

  static JsonObject reason(String title, String explanation) {
    return o("title", title, "heading", title, "explanation", explanation, "data_points", a());
  }

  /** The score summary (score details and insights) of one report's score. */
  static JsonObject scoreSummary(String datasource, int score, String scoreDate) {
    int b = band(score);
    String[] levels = {"Poor", "Fair", "Good", "Very Good", "Exceptional"};
    String bureau = bureau(datasource) >= 0 ? BUREAU_NAMES[bureau(datasource)] : datasource;
    return o("bureau", bureau, "exclusion_code", null, "score", score, "score_date", scoreDate,
        "score_distribution_percentile", Math.min(99, Math.max(1, (score - 300) * 100 / 550)),
        "score_rating", rating(score), "score_ingredients", o(
            "payment_history", 35.0, "payment_history_name", levels[Math.min(4, b + 1)],
            "payment_history_rating", levels[Math.min(4, b + 1)],
            "amount_of_debt", 30.0, "amount_of_debt_name", levels[b],
            "amount_of_debt_rating", levels[b],
            "credit_history_length", 15.0, "credit_history_length_name", levels[Math.min(4, b + 1)],
            "credit_history_length_rating", levels[Math.min(4, b + 1)],
            "amount_of_new_credit", 10.0, "amount_of_new_credit_name", levels[Math.max(0, b - 1)],
            "amount_of_new_credit_rating", levels[Math.max(0, b - 1)],
            "credit_mix", 10, "credit_mix_name", levels[b], "credit_mix_rating", levels[b],
            "attributes", ingredientAttributes(b)),
        "score_understanding", understanding(score), "other_scores", a());
  }

  /** Each score factor's measures behind a score in band b (the higher the band, the better). */
  static JsonObject ingredientAttributes(int b) {
    return o("payment_history", factor("Payment history", o(
            "late_payment_30plus", measure("Late payments 30+ days", 4 - b, null, null),
            "percentage_accounts_paid_as_agreed", measure("Accounts paid as agreed", 88 + 3 * b,
                "Percentage", null))),
        "amount_of_debt", factor("Amount of debt", o(
            "revolving_utilization_ratio", measure("Revolving utilization ratio", 45 - 9 * b,
                "Percentage", null),
            "total_balance_on_open_rev_accounts", measure(
                "Total balance on open revolving accounts", 9000 - 1800 * b, null, "amount"))),
        "credit_history_length", factor("Length of credit history", o(
            "age_of_oldest_account", measure("Age of oldest account", 148, null, "months"),
            "avg_age_of_accounts", measure("Average age of accounts", 40 + 12 * b, null,
                "months"))),
        "amount_of_new_credit", factor("New credit", o(
            "age_of_most_recently_opened_account", measure("Age of most recently opened account",
                6 + 4 * b, null, "months"),
            "recent_inquiries", measure("Recent inquiries", 4 - b, null, null))),
        "credit_mix", factor("Credit mix", o(
            "number_of_credit_cards", measure("Number of credit cards", 3, null, null),
            "number_of_installment_loans", measure("Number of installment loans", 1, null,
                null))));
  }

  static JsonObject factor(String name, JsonObject measures) {
    return o("display_name", name, "description", name + " on your report", "help_text",
        "How " + name.toLowerCase(Locale.US) + " shapes your score.", "attributes", measures);
  }

  static JsonObject measure(String name, int value, String valueType, String subValueType) {
    return o("display_name", name, "value", String.valueOf(value), "value_type", valueType,
        "sub_value_type", subValueType, "description", name + " on your report", "help_text",
        name + " as your report shows it.");
  }

  // ---- static tables ----

  /** Help entries the app asks for by screen and item: screen, item, title, body. */
  static final String[][] HELP = {
      {"scoredetails", "negativeFactors", "What hurts your score",
          "These factors lower your score the most."},
      {"scoredetails", "positiveFactors", "What helps your score",
          "These factors raise your score the most."},
      {"scoredetails", "lenderExpectation", "What lenders expect",
          "Lenders look for a score in the Good range or above."},
      {"scores", "fico-score-8", "Score 8", "The score version most lenders use."},
      {"scores", "score-versions", "Score versions",
          "Lenders use other score versions for mortgages, auto loans and credit cards."},
      {"loanscores", "mortgage-osv", "Mortgage scores", "The scores mortgage lenders use."},
      {"loanscores", "auto-osv", "Auto scores", "The scores auto lenders use."},
      {"score.insight", "header.insight.payment.history", "Payment history",
          "Whether you paid your accounts on time."},
      {"score.insight", "header.insight.amount.of.debt", "Amount of debt",
          "How much you owe compared to your limits."},
      {"score.insight", "header.insight.length.of.credit.history", "Length of credit history",
          "How long your accounts have been open."},
      {"score.insight", "header.insight.amount.of.new.credit", "New credit",
          "How many accounts you opened or applied for lately."},
      {"score.insight", "header.insight.credit.mix", "Credit mix",
          "The kinds of credit you have."},
      {"reports", "daily", "Daily updates", "Your report is updated every day."},
      {"reports", "month", "Monthly reports", "You get a new report every month."},
      {"reports", "quarter", "Quarterly reports", "You get a new report every quarter."},
      {"informa.rate", "mortgage-table", "Mortgage rates", "Typical mortgage rates by score."},
      {"informa.rate", "auto-table", "Auto loan rates", "Typical auto loan rates by score."}};

  /** The help table, with the score ratings and each other score version from their tables. */
  static JsonObject help() {
    List<String[]> entries = new ArrayList<>(List.of(HELP));
    StringBuilder ranges = new StringBuilder();
    for (int i = 0; i < BANDS.length; i++) {
      ranges.append(i > 0 ? ", " : "").append(RATINGS[i]).append(' ').append(BANDS[i][0])
          .append('-').append(BANDS[i][1]);
    }
    for (String screen : new String[] {"scores", "loanscores"}) {
      entries.add(new String[] {screen, "score-rating-help", "Score ratings",
          "Scores rate as " + ranges + "."});
    }
    for (Object[] v : OSV) {
      String item = v[1].equals("Mortgage") ? "fico-score-" : v[1].equals("Auto")
          ? "fico-auto-score-" : "fico-bankcard-";
      entries.add(new String[] {"loanscores", item + v[0], v[1] + " score " + v[0],
          "Used for " + String.valueOf(v[1]).toLowerCase(Locale.US) + " lending, from " + v[4]
              + " to " + v[5] + "."});
    }
    Map<String, JsonArray> screens = new LinkedHashMap<>();
    for (String[] e : entries) {
      screens.computeIfAbsent(e[0], k -> new JsonArray()).add(o("item", e[1], "title", e[2],
          "body", e[3], "file", null, "display-type", "dialog"));
    }
    JsonArray android = new JsonArray();
    screens.forEach((screen, help) -> android.add(o("screenName", screen, "help", help)));
    return o("formatter", o("android", o("header", "<html><body>", "footer", "</body></html>")),
        "android", android);
  }

  static JsonObject productProperties() {
    return o("product_properties", a(
        product("P1B", "Basic", "EFX", true, false),
        product("P3B", "Advanced", "3B", false, false),
        product("P3BP", "Premier", "3B", false, true)));
  }

  static JsonObject product(String id, String name, String bureau, boolean oneBureau,
      boolean ultimate) {
    return o("product_id", id, "full_name", name + " plan", "short_name", name, "bureau_id",
        oneBureau ? 1 : 8, "billing_schedule", "monthly", "gets_monthly_rpt", !oneBureau,
        "gets_quarterly_rpt", oneBureau, "has_auto_report_pull", true, "has_credit_monitoring",
        true, "has_efx_monitoring", true, "has_exp_monitoring", !oneBureau, "has_tu_monitoring",
        !oneBureau, "has_identity_monitoring", !oneBureau, "has_identity_restoration", true,
        "is_1bcm", oneBureau, "is_3bcm", !oneBureau, "is_3b_merged_rpt", !oneBureau, "is_abk",
        false, "skip_commerce", false, "is_idfreeze", false, "is_family_plan", false,
        "is_ficokit", false, "is_ficokit_rpt", false, "is_fqm", false, "is_itps", ultimate,
        "is_monitoring_prod", true, "is_property_rpt", false, "is_secondary", false,
        "is_single_rpt", false, "is_sw", oneBureau, "is_ultimate", ultimate, "is_complimentary",
        false, "datasource", bureau);
  }

  static JsonObject supportContact() {
    JsonArray timings = new JsonArray();
    for (int day = 1; day <= 7; day++) {
      timings.add(o("dayOfWeek", day, "openTime", day == 1 ? 0 : 360, "closeTime",
          day == 1 ? 0 : day == 7 ? 900 : 1080));
    }
    return o("supportContact", a(o("phone", "1-800-555-0100", "products", a("P1B", "P3B", "P3BP"),
        "datasources", a("EFX", "TU", "EXP", "3B"))), "supportTimings", timings);
  }

  static JsonObject interestRates() {
    return o("help_text", "Rates are national averages for each score range.", "loan_types", a(
        loan("30-year fixed mortgage", "Mortgage", "Mtg", 360, 50000, 1000000, 300000, 6.2),
        loan("60-month auto loan", "Auto", "Auto", 60, 5000, 100000, 25000, 5.4)));
  }

  static JsonObject loan(String name, String label, String type, int months, int min, int max,
      int def, double best) {
    JsonArray bands = new JsonArray();
    for (int i = BANDS.length - 1; i >= 0; i--) {
      double rate = Math.round((best + (BANDS.length - 1 - i) * 1.35) * 100) / 100.0;
      bands.add(o("starting_score", BANDS[i][0], "ending_score", BANDS[i][1], "rate", rate,
          "state_cd", "US"));
    }
    return o("loan_name", name, "pickerLabel", label, "type", type, "title", name, "footer",
        "Estimates only.", "minValue", min, "maxValue", max, "defaultValue", def, "termMonths",
        months, "rate_bands", bands, "usRateBands", bands.deepCopy());
  }

  static JsonObject simulationCategories() {
    JsonObject sims = new JsonObject();
    for (int i = 0; i < SIMULATIONS.length; i++) {
      sims.add(SIMULATIONS[i][0], o("category", SIMULATIONS[i][1], "order", i + 1));
    }
    return o("account_types", o("revolving", o("category", "Credit cards", "order", 1),
            "installment", o("category", "Loans", "order", 2)),
        "category_types", o("revolving", o("category", "Credit cards", "order", 1), "installment",
            o("category", "Loans", "order", 2)), "category_types_sims", sims);
  }

  static JsonObject simulationContent() {
    JsonObject explanations = new JsonObject();
    for (String[] sim : SIMULATIONS) {
      explanations.add("simulation_" + sim[0], o("simulation_name", sim[0], "simulation_title",
          sim[2], "simulation_explanation", "How your score may change if you "
              + sim[2].toLowerCase(Locale.US) + "."));
    }
    return o("simulation_content", o("simulation_about", o("simulation_about_heading",
            "About the simulator", "simulation_about_details",
            "Estimates use your latest report."), "simulation_error_messages", o(
            "simulation_error_no_non_autl", "You need an account in your own name.",
            "simulation_error_old_data", "Your report is too old to simulate."),
        "simulation_interface_elements", "", "simulation_explanations", explanations));
  }

  /** The consent config the consent screens read (app wrapper and SDK), for consent on domain. */
  static JsonObject osanoConfig(String customerId, String configId, String region, String domain) {
    Map<String, JsonObject> categories = new LinkedHashMap<>();
    categories.put("ESSENTIAL", o("label", "Essential", "description",
        "Needed for the app to work."));
    categories.put("ANALYTICS", o("label", "Analytics", "description",
        "Helps us learn how the app is used."));
    categories.put("MARKETING", o("label", "Marketing", "description",
        "Lets us show relevant offers."));
    categories.put("PERSONALIZATION", o("label", "Personalization", "description",
        "Remembers your choices."));
    return o("customerId", customerId, "configId", configId, "country", "US", "region", region,
        "variant", "default", "domains", a(domain), "policyLink", "/policy/privacy-policy",
        "policyLinkText", "Privacy Policy", "managePreferencesEnabled", true,
        "forceManagePreferences", false,
        "additionalLinks", a(), "translations", o(), "categories", Backend.json(categories),
        "iab", o("tcf", o("v2", o("vendorListVersion", 1, "vendors", o("901", o("id", 901, "name",
            "Demo Measurement Partner", "purposes", a(1, 7), "legIntPurposes", a(8),
            "specialPurposes", a(1), "features", a(1), "dataDeclaration", a(1),
            "cookieMaxAgeSeconds", 2592000, "usesNonCookieAccess", false, "dataRetention",
            o("stdRetention", 365, "purposes", o("7", 30), "specialPurposes", o()), "urls",
            a(o("langId", "en", "privacy", "/policy/privacy-policy", "legIntClaim",
                "/policy/privacy-policy"))))))),
        "buttons", o("accept", "Accept", "acceptAll", "Accept all", "deny", "Deny", "denyAll",
            "Deny all", "denyNonEssential", "Deny non-essential", "managePreferences",
            "Manage preferences", "rejectNonEssential", "Reject non-essential", "save", "Save",
            "storagePolicy", "Storage policy", "submit", "Submit", "viewDisclosures",
            "View disclosures"),
        "messaging", o("default", "We use cookies to run and improve the app.", "drawerHeader",
            "Your privacy choices", "drawerDescription", "Choose which cookies we may use.",
            "categories", "Categories", "closeButton", "Close", "doNotSellOrShare",
            "Do not sell or share my personal information", "privacyPolicy", "Privacy Policy",
            "poweredBy", "Consent by the stand-in", "viewDisclosures", "View disclosures"),
        "palette", o("accent", "#1565C0", "background", "#FFFFFF", "buttonBackground", "#1565C0",
            "buttonText", "#FFFFFF", "primary", "#1565C0", "secondary", "#424242", "text",
            "#212121", "dialogBackgroundColor", "#FFFFFF", "dialogForegroundColor", "#212121",
            "buttonBackgroundColor", "#1565C0", "buttonForegroundColor", "#FFFFFF", "linkColor",
            "#1565C0"));
  }

  static JsonArray disclosures() {
    return a(o("classification", "ESSENTIAL", "expiry", "session", "name", "session_id",
            "provider", "app", "purpose", "Keeps you signed in.", "rule", "", "type", "COOKIE"),
        o("classification", "ANALYTICS", "expiry", "1 year", "name", "visitor_id", "provider",
            "app", "purpose", "Counts visits.", "rule", "", "type", "COOKIE"),
        o("classification", "MARKETING", "expiry", "90 days", "name", "campaign", "provider",
            "partner", "purpose", "Measures campaigns.", "rule", "", "type", "COOKIE"));
  }

  /** Monitored lists by the path the app saves them under: list, name of its limit, limit. */
  static final Map<String, String[]> MONITORED_LISTS = Map.of(
      "phone", new String[] {"phones", "max_phones_allowed", "5"},
      "email", new String[] {"emails", "max_emails_allowed", "5"},
      "creditaccount", new String[] {"credit_cards", "max_credit_and_debit_cards_allowed", "10"},
      "bankaccount", new String[] {"bank_accounts", "max_bank_accounts_allowed", "10"},
      "medical", new String[] {"medicalids", "max_medicalids_allowed", "5"});

  /** Experiments and their variations; a member gets one variation by a stable hash. */
  static final Map<String, String[]> EXPERIMENTS = Map.of(
      "simulator-card", new String[] {"control", "default"});
}
