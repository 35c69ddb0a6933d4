/*
 * Gathers the app's storage keys, relative API and web paths, timeouts, format patterns and enum
 * label sets in one holder class. Most fields are compile-time literals that callers read
 * directly. A few server URLs and environment strings are instead read from app resources through
 * the application context when the class first initializes, so that first access needs the
 * application singleton to exist. A static block then sets the time zones of the two shared date
 * formats and copies two key names out of SecureParameter. Each nested enum pairs its constants
 * with a string returned by getName(), and the resource-backed enums fill that string when first
 * used.
 */
package com.mibevex.utils;

import android.content.Context;

import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * A public static final String or int set to a literal is a compile-time constant, so the compiler
 * inlines its value into callers. Reading one never runs this class's static initializer, and
 * callers keep the old value until they are recompiled. Reading any other field does run the
 * initializer: the resource-backed URLs, the non-final literal strings, the date formats or the
 * two INFORMA keys. That initializer reads resources through the application context.
 */
public class Constants {


    /**
     * A compile-time constant holding the name of the cookie that carries authorization. Because
     * it is a compile-time constant, it can be read before the application exists.
     */
    public static final String AUTHORIZATION_COOKIE_NAME = "myFICOAT";

    /**
     * The product is evaluated in int arithmetic and only then widened to long. 5 * 60 * 1000
     * gives 300000 ms, which fits easily in an int. A product past Integer.MAX_VALUE, about 24.8
     * days in milliseconds, would wrap before widening unless one factor were written with an L
     * suffix.
     */
    public static final long APP_LOGOUT_TIMEOUT_BACKGROUND = 5 * 60 * 1000; // 5 minutes
    /**
     * 10 * 1000 gives 10000 ms, so in the background this lock timeout is thirty times shorter
     * than the 300000 ms logout timeout above.
     */
    public static final long APP_LOCK_TIMEOUT_BACKGROUND = 10 * 1000; // 10 seconds
    public static final long APP_LOGOUT_TIMEOUT_FOREGROUND = 5 * 60 * 1000; // 5 minutes
    public static final long APP_LOCK_TIMEOUT_FOREGROUND = 5 * 60 * 1000; // 5 minutes
    /**
     * 15 * 60 * 1000 gives 900000 ms, three times the 300000 ms of the non-extended foreground
     * logout timeout. Like the others, it stays far inside int range before widening.
     */
    public static final long APP_LOGOUT_TIMEOUT_FOREGROUND_EXTENDED = 15 * 60 * 1000; // 15 minutes
    public static final long APP_LOGOUT_TIMEOUT_BACKGROUND_EXTENDED = 15 * 60 * 1000; // 15 minutes

    /**
     * Both retry limits are plain int constants, so they are inlined into callers and a change
     * needs those callers to be recompiled.
     */
    public static final int MAX_PIN_RETRY_ALLOWED = 3;
    public static final int MAX_FINGERPRINT_RETRY_ALLOWED = 3;

    public static final int MIBEVEX_INTERNAL_APP_ID = 2;

    // oauth tokens
    public static final String USER_AUTH_TOKEN = "com.mibevex.user.auth.token";
    /**
     * Both token key strings use the same dotted package-style prefix as the other storage keys in
     * this class.
     */
    public static final String USER_REFRESH_TOKEN = "com.mibevex.user.refresh.token";

    // Cookie names and header IDs
    public static final String JSESSIONID_COOKIE_NAME = "JSESSIONID";
    public static final String AWSELB_COOKIE_NAME = "AWSELB";

    /**
     * This is the standard HTTP header name; its sibling below is a custom header name.
     */
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String IMPERVA_HEADER = "X-D-Token";

    /**
     * Read during class initialization, which runs on first use of any member that is not a
     * compile-time constant. MibeVexApplication.getInstance() must already return a ready instance
     * at that point, or class initialization fails. Static fields initialize in textual order, so
     * this line must stay above every field that reads Constants.context, or they would see null.
     */
    static final Context context = MibeVexApplication.getInstance().getMibeVexAppContext();

    // URI for the various API servers
    public static String API_SERVER_URL = Constants.context.getResources().getString(AppResources.string.api_server_url);
    /**
     * This value, like the resource-backed URLs beside it, is read once during class
     * initialization. Later resource or configuration changes are not picked up. The field is
     * public and not final, so any code can reassign it, and every reader after that sees the new
     * value.
     */
    public static String CLASSIC_WEB_SERVER_URL = Constants.context.getResources()
            .getString(AppResources.string.classic_web_server_url);
    public static String SECURE_WEB_SERVER_URL = Constants.context.getResources()
            .getString(AppResources.string.secure_web_server_url);
    public static String AUTH_WEB_SERVER_URL = Constants.context.getResources()
            .getString(AppResources.string.auth_web_server_url);
    /**
     * This is a literal, but because the field is not final it is not a compile-time constant.
     * Reading it therefore triggers class initialization and the resource reads above it.
     */
    public static String IMPERVA_URL = "/rSa9Vzy3KajA9f9m/v1/challenge";
    public static String STRANGE = "YOUR_SECRET_KEY";

    // url to the Android app on Google Play
    public static String PLAY_STORE_DETAIL_URL = "play.google.com/store/apps/details";

    /**
     * Like the URLs above, this is read from resources during class initialization and can be
     * reassigned later because it is not final.
     */
    public static String ENV_ABBR = Constants.context.getResources().getString(AppResources.string.env_abbr);

    public static String ENV_TYPE = Constants.context.getResources().getString(AppResources.string.env_type);

    /**
     * Fill the %s with String.format. For example, String.format(HELP_URL, "faq") gives
     * "/mobileapp/help?view=faq". The argument is inserted as is, without URL encoding.
     */
    public static final String HELP_URL = "/mobileapp/help?view=%s";

    public static final String CONTACT_US_URL = "/help/ContactUs.aspx";

    public static final String FORUM_URL = "/forum-redirect";

    public static final String CART_SUBSCRIPTION_INFO_URL = "/membercenter/ViewMySubscriptions.aspx";

    public static final String PRIVACY_POLICY_URL = "/policy/privacy-policy";

    public static final String ACKNOWLEDGEMENT_URL = "/mobileapp/android_acknowledgements";

    /**
     * This path and PROFILE_URI below differ in both text and form, so the two cannot be swapped
     * for one another.
     */
    public static final String PROFILE_URL = "/member?topView=true/#/profile";
    public static final String PROFILE_URI = "/mobileapp/settings";

    public static final String SETTINGS_URL = "/member?topView=true/#/settings";

    public static final String ID_MONITORING_URL = "/member?topView=true/#/identity-monitoring";

    public static final String PROMO_OFFER_ID = "promoOfferId";

    /**
     * These three values are query parameter names, not full parameters; a caller appends its own
     * "=" and value.
     */
    public static final String URL_PARAM_FIRST_TOUCH = "ftcta";

    public static final String URL_PARAM_INTERMEDIATE_TOUCH = "itcta";

    public static final String URL_PARAM_LAST_TOUCH = "ltcta";

    public static final String PURCHASE_URL = "/order/start";

    public static final String PURCHASE_URL_PARAM_PRODUCT = "product";

    public static final String ORDER_VERIFY_URL = "/order/verify";

    public static final String ORDER_VERIFY_URL_PARAM_REF_ID = "orderRef";

    public static final String ORDER_VERIFY_URL_PARAM_GROUP_ID = "externalOrderRef";

    public static final String ORDER_READY_URL_PARAM_ORDER_REFS = "orderRefs";

    /**
     * The dotted strings from here on are plain keys. Several repeat, character for character, the
     * names held by SecureParameter below, and a key matches only if both copies stay equal.
     */
    public static final String ABORT_LOADING_APP_STATE = "abort.app.loading.state";

    public static final String USER_LOGGED_ON = "user.logged.on";

    public static final String USER_ID = "user.id";

    public static final String USER_LOGON_NAME = "user.logon.name";

    public static final String REFRESH_ALERT_AFTER_ALERT_VIEWED = "refresh.alert.after.alert.viewed";

    public static final String ALERT_NOTIFICATION_ALERT_ID = "alert.notification.alert.id";

    public static final String ALERT_NOTIFICATION_ALERT_NAMESPACE = "alert.notification.alert.namespace";

    public static final String ALERT_NOTIFICATION_STATE = "alert.notification.state";

    public static final String ALERT_NOTIFICATION_DESTINATION = "alert.notification.destination";

    public static final String DASHBOARD_REFRESH = "dashboard.refresh";

    public static final String LOGIN_EVENT_REFRESH = "login.event.refresh";

    public static final String DASHBOARD_REFRESH_ON_ERROR = "dashboard.refresh.on.error";

    /**
     * These three product ids are fixed literal codes compared or sent as they stand, so their
     * exact spelling and case matter.
     */
    public static final String PREMIER_ID = "3BM_PMR_M_M";

    public static final String DAILY_STANDARD_ID = "1BM_STD_M_D";

    public static final String DAILY_COMPLETE_ID = "3BM_CMP_M_MD";

    public static final String GOOGLE_PLAY_SERVICE_INSTALLED = "google.play.service.installed";

    public static final String PIN_ENTRY_ERROR_STATE = "pin.entry.mismatch";

    /**
     * The query string is built into the constant, so a caller appending more parameters must join
     * them with "&", not "?".
     */
    public static final String FORGOT_PASSWORD_URL = "/SystemAccess/ForgotMemberInfo.aspx?ln=yes";

    public static final String FORGOT_PASSWORD_HELP_URL = "/SystemAccess/ForgotMemberInfo.aspx?cm_sp=mobileapp-_-forgotmemberinfo-_-products";

    public static final String SIGNUP_URL = "/products/overview";

    public static final String WEB_SERVER_PROTOCOL = "https://";

    public static final String WEB_SERVER_PROTOCOL_UNSECURE = "http://";

    public static final String WEB_AUTH_SSO_URI = "/sso";

    /**
     * The two %s fill the ticket and then the service, in that order. The values are inserted
     * unencoded, so a service value containing "&" or "?" must be URL-encoded first or it would
     * split the query.
     */
    public static final String WEB_AUTH_SSO_URI_WITH_TICKET = "/sso?ticket=%s&service=%s";

    public static final String INTERNAL_HEALTH_CHECK_URI = "/health/staticdata/version_check";

    public static final String ID_RESTORATION_URL = "/member?topView=true/#/id-restoration";

    public static final String LOST_WALLET_URL = "/member?topView=true/#/report-lost-wallet";

    public static final String SUBS_AND_BILLING_URL = "/member?topView=true/#/subscription-and-billing";

    public static final String EMPTYSTATE_URI = "/m/fp_empty_state";

    public static final String MONITORING_STATUS_URL = "/m/monitoring";

    /**
     * The three strings below are fixed human-readable messages, not keys.
     */
    public static final String ERROR_TYPE_NETWORK = "Network Error from mibeVex_Android App";

    public static final String ERROR_TYPE_UNHANDLED = "Unhandled Exception from mibeVex_Android App";

    public static final String FAILED_TP_UPDATE_DYNAMIC_PROPERTIES = "Failed to update Dynamic Properties";

    public static final String FEEDBACK_API_URL = "/v3/users/feedback";

    public static final String PRODUCTS_API_URL = "/v4/users/products";

    public static final String PRODUCTS_PROPERTIES_API_URL = "/v4/product_properties";

    /**
     * This template is character for character equal to SETTINGS_PRODUCT_URL. For example,
     * String.format(this, "42") gives "/v4/users/products/42/settings".
     */
    public static final String PRODUCT_SETTINGS_API_URL = "/v4/users/products/%s/settings";

    public static final String FAMILYPLAN_INFO_API_URL = "/v3/users/products/%s/family_plan_details";

    public static final String USERS_CONSENT_REQUIRED_API_URL = "/v4/users/consent/required";

    public static final String GENERAL_HELP = "/v4/generalhelp";

    public static final String SUPPORT_CONTACT_URL = "/v4/supportcontact";

    public static final String LATEST_REPORTS = "/v4/users/latestreports";

    public static final String USER_MESSAGES_API_URL = "/v4/users/messages";

    /**
     * One %s fills the message id segment of the path.
     */
    public static final String USER_MESSAGE_UPDATE_API_URL = "/v4/users/messages/%s";

    public static final String USER_MARKETING_PREFERENCES_API_URL = "/v4/users/profile/preferences/mktg";

    public static final String ERROR_LOG_API_URL = "/v4/error_log";

    /**
     * The two %s fill consecutive path segments in argument order. Passing fewer than two
     * arguments to String.format throws MissingFormatArgumentException.
     */
    public static final String REPORTS_UPDATE_API = "/v4/users/reports/%s/%s";

    /**
     * ALERTS_DETAILS_API below holds the same template, so both build identical paths for the same
     * two arguments.
     */
    public static final String ALERTS_UPDATE_API = "/v5/users/alerts/%s/%s";

    public static final String ALERTS_DETAILS_API = "/v5/users/alerts/%s/%s";

    public static final String EVENTS_TIMELINE_URL = "/v4/users/events_timeline";

    /**
     * Two %s fill the report path segments before the fixed "/ai/summary" suffix.
     */
    public static final String REPORTS_AI_SUMMARY_API_URL = "/v4/users/reports/%s/%s/ai/summary";

    public static final String USER_PROMOTION_API_URL = "/v4/users/promotions";

    /**
     * One %s fills the promotion id before "/viewed".
     */
    public static final String USER_PROMOTION_VIEWED_URL = "/v4/users/promotions/%s/viewed";

    public static final String DEVICE_TOKEN_API_URL = "/v4/users/devicetoken";

    public static final String NOTIFICATION_PUSH_LOGIN = "notification.push.login";

    public static final String CLIENT_ID = "client.id";

    public static final String CLICKSTREAM_SESSIONID = "clickstream.sessionId";

    public static final String CLICKSTREAM_VISITORID = "clickstream.visitorId";

    public static final String LOG_OUT = "event_logout";

    /**
     * Every query parameter is fixed inside the constant. Each request built from it therefore
     * sends the same amount, purpose, filter and type values, and changing any of them means
     * editing this string.
     */
    public static final String USER_OFFER_API_URL = "/v1/offers/personal_loan?loanAmount=10000&loanPurpose=debt_consolidation&filter=top&type=prequalified&topView=true";

    public static final String USER_FIRST_NAME = "user.first.name";

    public static final String USER_LAST_NAME = "user.last.name";

    public static final String USER_DISCOUNTS_URI = "/v3/users/discounts";

    /**
     * These five values are compared as exact lowercase strings, so their spelling must match the
     * incoming type text.
     */
    public static final String PUSH_NOTIFICATION_TYPE_NAVIGATION = "nav";

    public static final String PUSH_NOTIFICATION_TYPE_ALERT = "alert";

    public static final String PUSH_NOTIFICATION_TYPE_UPDATE_PAYMENT = "update_payment";

    public static final String PUSH_NOTIFICATION_TYPE_REPORT_GRANT = "report_grant";

    public static final String PUSH_NOTIFICATION_TYPE_GENERAL = "general";

    public static final String OFFERS_URL = "/member/#/offers";

    /**
     * Positional placeholders fix the order: the first argument always fills pid and the second
     * fills epid. If the template were rewritten in a different order, the call sites would not
     * need to change.
     */
    public static final String ABOUT_SUBSCRIPTION_URL = "/subscription/about-subscription?pid=%1$s&epid=%2$s";

    public static final String CHANGE_PLAN_URI = "/member?topView=true/#/subscription/offers";

    /**
     * Three %s fill mode, productId and toId in that order, so arguments must be passed in the
     * same order.
     */
    public static final String UPGRADE_DETAILS_URL = "/subscription/upgrade-subscription-details?mode=%s&productId=%s&toId=%s";

    public static final String DISPUTE_URL = "/member?topView=true/#/dispute";

    /**
     * One %s fills the product parameter, and pastdue=true is always appended.
     */
    public static final String UPDATE_PAYMENT_URL = "/member/update-payment/#/pastdue?product=%s&pastdue=true";

    public static final String SUPPORT_URL = "/mobileapp/support";

    public static final String FEED_API_URL = "/v4/users/feed";

    public static final String SETTINGS_PERSONAL_INFO_URL = "/v4/users/profile/personal_info";

    public static final String SETTINGS_PERSONAL_DATA_MONITORING_URL = "/v3/users/itps/monitoreddata";

    /**
     * These segments start with "/" and are appended to SETTINGS_PERSONAL_DATA_MONITORING_URL. For
     * example, that URL + "/name" gives "/v3/users/itps/monitoreddata/name".
     */
    public static final String SETTINGS_PERSONAL_DATA_MONITORING_SAVE_NAME = "/name";

    public static final String SETTINGS_PERSONAL_DATA_MONITORING_SAVE_ADDRESS = "/address";

    public static final String SETTINGS_PERSONAL_DATA_MONITORING_SAVE_EMAIL = "/email";

    public static final String SETTINGS_PERSONAL_DATA_MONITORING_SAVE_PHONE = "/phone";

    public static final String SETTINGS_PERSONAL_DATA_MONITORING_SAVE_CREDIT_ACCOUNT = "/creditaccount";

    public static final String SETTINGS_PERSONAL_DATA_MONITORING_SAVE_BANK_ACCOUNT = "/bankaccount";

    public static final String SETTINGS_PERSONAL_DATA_MONITORING_SAVE_DRIVER_LICENSE = "/driverlicense";

    public static final String SETTINGS_PERSONAL_DATA_MONITORING_SAVE_MEDICAL_ACCOUNT = "/medical";

    public static final String SETTINGS_PERSONAL_DATA_MONITORING_SAVE_PASSPORT = "/passport";

    public static final String SETTINGS_PASSWORD_URL = "/v3/users/profile/password";

    public static final String EDUCATION_VIDEOS_URI = "/v3/educationalvideos";

    public static final String MONITORED_DATA_PAGE_URL = "/m/monitored_data";

    public static final String REPORT_LIST_URL = "/m/reportslist";

    /**
     * The %s fills the s parameter, which sits before the "/#/two-factor" fragment.
     */
    public static final String MFA_SETTING_URI = "/member/?s=%s/#/two-factor";

    public static final String MFA_API_NEW_CODE_URI = "/v4/users/auth/mfa";

    public static final String MFA_API_SETTING_URI = "/v4/users/auth/mfa/setting";

    /**
     * One %s fills the final path segment after the mfa setting path.
     */
    public static final String MFA_API_VERIFY_CODE_URI = "/v4/users/auth/mfa/setting/%s";

    /**
     * Logout uses the v4 authtoken path, while LOGIN_API_URL further down uses v5 of the same
     * path.
     */
    public static final String LOGOUT_API_URL = "/v4/users/authtoken";

    public static final String REPORT_ITPS_URL = "/itps_report";

    public static final String SIMULATOR_URI2 = "/member/#/simulators";

    public static final String MORTGAGE_SIMULATOR_INIT_URL = "/v4/users/report/simulations?sim=clm";

    public static final String SIMULATOR_CATEGORY_URL  = "/v4/simulations/categories";

    public static final String SIMULATOR_COMBO_EXE_URL = "/v4/users/credit_reports/simulations_execution";

    public static final String SIMULATOR_INIT_URL = "/v4/users/report/simulations";

    /**
     * One %s fills the report segment before "simulations_multi".
     */
    public static final String SIMULATOR_ACTION_URL = "/v3/users/credit_reports/%s/simulations_multi";

    /**
     * The explanation and FAQ templates each take one value for action_code, inserted unencoded.
     */
    public static final String SIMULATOR_EXPLANATION_URL = "/m/simulators/explanation?action_code=%s";

    public static final String SIMULATOR_FAQ_URL = "/m/simulators/faq?action_code=%s";

    public static final String SIMULATOR_CONTENT_URL = "/v4/simulation_content?nt=true";

    /**
     * These five keys are plain dotted strings, compared exactly.
     */
    public static final String CREDIT_MIX = "credit.mix";

    public static final String LENGTH_OF_CREDIT_HISTORY = "length.of.credit.history";

    public static final String AMOUNT_OF_DEBT = "amount.of.debt";

    public static final String PAYMENT_HISTORY = "payment.history";

    public static final String AMOUNT_OF_NEW_CREDIT = "amount.of.new.credit";

    public static final String SCORE_RATING_API = "/v4/score_ratings";

    public static final String CCPA_URI = "/profile/data_and_privacy";

    public static final String RATING_SURVEY_URI = "/v3/users/%s/rating";

    /**
     * Both report templates put their single %s into rptid. One is a fragment route and the other
     * a regular path.
     */
    public static final String REPORT_1B_URL = "/member/#/reports/standard/item_to_review?rptid=%s";

    public static final String REPORT_3B_URL = "/report/fico_3_report_view/credit_data?rptid=%s";

    public static final String CREDIT_CARD_OFFERS = "/member/#/credit-cards";

    public static final String PERSONAL_LOAN_OFFERS = "/member/#/personal-loans/preview";

    public static final String SAVINGS_ACCOUNT_OFFERS = "/member/#/savings-accounts?t=1";

    public static final String PTM_TOUR_URL = "/m/ptm/tour";

    /**
     * This is a plain int, so it is inlined into callers.
     */
    public static final int TX_PAGE_SIZE = 100;

    public static final String CALL_CENTER_ZONE = "America/Los_Angeles";

    public static final String RISK_RATES = "/v4/risk_rates";

    /**
     * The pattern pads neither month nor day. For example, month 3 and day 7 format as "3/7/"
     * followed by the four-digit year. The zone is not set here; it is set in the static block
     * below.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("M/d/yyyy");

    /**
     * Quoting 'Z' makes it literal text, so no zone offset is ever written or parsed. The static
     * block sets this formatter to UTC so that the printed Z suffix is true.
     */
    public static final DateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /**
     * These two blank finals are assigned exactly once, in the static block. Because they are not
     * compile-time constants, reading either one runs this class's initializer.
     */
    public static final String INFORMA_SETTING_MORTGAGE;

    public static final String INFORMA_SETTING_AUTO;
    static {
        // This runs after both formatter fields are created, because static initializers run in
        // textual order. An instant at 12:34:56.789 UTC then formats as "…T12:34:56.789Z".
        DATE_TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Dates are computed in this zone, not in the device zone. For example, 02:00 UTC is still
        // the previous evening there (UTC-5 or UTC-6), so it formats as the previous day's date.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        // Reading SecureParameter here initializes that enum. Its entries only use compile-time
        // constants of this class, so they are inlined and do not depend on fields that are still
        // uninitialized. The results are "informa.setting.mortgage" and "informa.setting.auto".
        INFORMA_SETTING_MORTGAGE = SecureParameter.INFORMA_SETTING_MORTGAGE.getName();
        INFORMA_SETTING_AUTO = SecureParameter.INFORMA_SETTING_AUTO.getName();
    }

    public static final String SCORE_FACTOR_SCORE_ITEM = "score.factor.score.item";

    public static final String SCORE_FACTOR_SOURCE = "score.factor.source";

    public static final String SCORE_FACTOR_LIST = "score.factor.list";

    public static final String SCORE_FACTOR_LIST_INDEX = "score.factor.list.index";

    public static final String CURRENT_REGISTRATION_ID = "current.registration.id";

    /**
     * This is a marker string compared by exact value.
     */
    public static final String CAN_NOT_DECRYPT = "CAN_NOT_DECRYPT";

    /**
     * Each of these patterns is a single-character class that matches exactly one character. A
     * longer password satisfies one only through a search such as Matcher.find(); String.matches()
     * would need the whole input to be one character.
     */
    public static final String PASSWORD_LOWER_REGEX = "[a-z]";

    public static final String PASSWORD_UPPER_REGEX = "[A-Z]";

    public static final String PASSWORD_NUMBER_REGEX = "[0-9]";

    /**
     * After Java unescaping, the regex is a class of punctuation. The unescaped ",-." is a range
     * from comma to period, which also covers the hyphen. "\\|" matches a backslash or a pipe, and
     * "\[" and "\]" match the brackets.
     */
    public static final String PASSWORD_CHARS_REGEX = "[!\\\"#$%&'()*+,-.\\/:;<=>?@\\[\\]^_`{\\\\|}~]";

    /**
     * The loan type strings are compared exactly, so their case matters.
     */
    public static final String LOAN_TYPE_AUTO = "Auto";

    public static final String LOAN_TYPE_MORTGAGE = "Mtg";

    public static final int SCORE_HISTORY_DEFAULT_PADDING_XASIS = 10;

    public static final int SCORE_HISTORY_DEFAULT_RANGE_MONTHS = 3;

    /**
     * The two axis ranges differ: 300 to 850 spans 550 points, and 250 to 900 spans 650.
     */
    public static final int SCORE_HISTORY_8_Y_AXIS_MIN = 300;

    public static final int SCORE_HISTORY_8_Y_AXIS_MAX = 850;

    public static final int SCORE_HISTORY_OSV_Y_AXIS_MIN = 250;

    public static final int SCORE_HISTORY_OSV_Y_AXIS_MAX = 900;

    public static final String CUSTOMER_AGREEMENT_URL = "/Include/Store/Legal/TermsAndConditions";

    public static final String NAVIGATION_INITIAL_DESTINATION = "promoInitialDestination";

    public static final String NAVIGATION_SUB_DESTINATION = "promoFinalDestination";

    public static final String A11Y_URL = "/company/accessibility";

    public static final String SCORE_TRANSITION_NAME = "ScoreTransition";

    public static final String ANDROID_STATUS_CHECK_RESPONSE = "android.status.check.response";

    public static final String ANDROID_STATUS_CHECK_VERSION = "android.status.check.version";

    public static final String APP_SETTING_STATUS_CHECK_MSG_DISPLAY_STATUS = "statusCheckMsgDisplayStatus";

    /**
     * If this is passed to String.split, "|" is read as a regex alternation of two empty patterns,
     * which splits between every character. Splitting on the literal pipe needs Pattern.quote("|")
     * or "\\|".
     */
    public static final String APP_SETTING_STATUS_CHECK_MSG_DISPLAY_STATUS_DELIMITER = "|";

    public static final String USER_LOCK_PINCODE = "user.lock.pincode";

    public static final String USER_LOCK_REENTER_PINCODE = "user.lock.reenter.pincode";

    public static final String USER_SCREEN_LOCK_SCREEN_STATE = "user.screen.lock.screen.state";

    public static final String USER_SCREEN_LOCK_SCREEN_STATE_VISIBLE = "user.screen.lock.screen.visible";

    public static final String USER_SCREEN_LOCK_SCREEN_STATE_INVISIBLE = "user.screen.lock.screen.invisible";

    public static final String USER_LOCK_SETTING_REMOVE_PINCODE = "user.lock.setting.remove.pincode";

    public static final String USER_LOCK_SETTING_SETUP_PINCODE = "user.lock.setting.setup.pincode";

    public static final String USER_COMPLETED_PIN_SETTINGS = "user.aborted.pin.settings";

    public static final String USER_LOGIN_SHORTCUT_PIN = "pin";

    public static final String USER_LOGIN_SHORTCUT_NONE = "none";

    public static final String USER_LOGIN_SHORTCUT_BIOMETRIC = "biometric";

    public static final String APP_INSTALLED_DATE = "app.installed.date";

    public static final String APP_TIMES_RUN = "app.times.run";

    public static final String APP_LAST_REVIEW_DATE = "app.last.review.date";

    public static final String USER_PURCHASE_REDEEM_COUNT = "user.purchase.redeem.count";

    public static final String ORDER_READY_API_URL = "/v3/MemberCenter/OrderReady";

    public static final String ORDER_SEARCH_STRING_API_URL = "/v3/MemberCenter/OrderSearchString";

    public static final String ORDERS_READY_TO_FULFILL_API_URL = "/v3/users/ordersreadytofulfill";

    /**
     * These rating thresholds are plain ints and are inlined into callers.
     */
    public static final int APP_RATING_SESSION_BEFORE_REVIEW_REQUEST = 30;

    public static final int APP_RATING_MIN_TIMES = 5;

    public static final int APP_RATING_MIN_DAYS_INSTALL = 1;

    public static final int APP_RATING_MIN_DAYS_REVIEW_REQUEST = 60;

    /**
     * SecureParameter.SAVED_ENV_ABBR is built from this constant, so the two always hold the same
     * key.
     */
    public static final String SAVED_ENV_ABBR = "saved.env.abbr";

    public static final String BANKED_REPORTS_URI = "/v4/users/banked_reports";

    public static final String USER_REPORTS_URI = "/v4/users/reports";

    public static final String ENABLE_APPSFLYER_ON_QA = "enable.appsflyer.on.qa";

    public static final String PUSH_PERMISSION_REQUEST_COUNT = "push.permission.request.count";

    public static final String CALL_CENTER_SAT_TIME = "7,0,540";
    public static final String CALL_CENTER_WEEKDAY_TIME = "6,0,720";

    public static final int CALL_CENTER_WARNING = 60;

    public static final String OSANO_CMP_BASE_URL = "https://cmp.osano.com";
    public static final String OSANO_DISCLOSURE_BASE_URL = "https://disclosure.api.osano.com";

    public static final String OSANO_DOMAIN = "app.example";
    public static final String OSANO_CONSENT_COMPLETED = "consent.completed";
    public static final String OSANO_CONSENT_TIMESTAMP = "consent.timestamp";

    public static final String COOKIE_ESSENTIAL = "cookie.essential";
    public static final String COOKIE_MARKETING = "cookie.marketing";
    public static final String COOKIE_ANALYTICS = "cookie.analytic";
    public static final String COOKIE_PERSONALIZATION = "cookie.personalization";

    public static final String COOKIE_DENY = "DENY";
    public static final String COOKIE_ACCEPT = "ACCEPT";

    /**
     * Two %s fill the last two route segments in argument order.
     */
    public static final String AI_SUMMARY_URL = "/member?topView=true/#/ai/summary/%s/%s";

    public static final String USERS_CONSENT_ANNUALTC_API_URL = "/v4/users/consent/annualtc";

    public static final String CUSTOMER_SUPPORT_URL = "https://support.app.example/";

    /**
     * Three %s fill msgId, msgRef and msgType in that order, inserted unencoded.
     */
    public static final String VERIFY_IDENTITY_URI = "/mobileapp/verify-identity?msgId=%s&msgRef=%s&msgType=%s";

    /**
     * One %s fills the report segment before "score_summary".
     */
    public static final String SCORE_SUMMARY_API = "/v4/users/reports/%s/score_summary";

    public static final String CONTACT_PHONE_NUMBER = "tel:15555550100";

    public static final String OSV_SCORE_LIST = "osv.score.list";

    public static final String OSV_SCORE_TITLE = "osv.score.title";

    /**
     * These four keys must match the SecureParameter names of the same meaning.
     * AUTH_WEB_SERVER_URL_UPDATED is shared by reference, but the other three repeat the literal
     * in both places.
     */
    public static final String API_SERVER_URL_UPDATED = "api.server.url.updated";

    public static final String SECURE_WEB_SERVER_URL_UPDATED = "secure.web.server.url.updated";

    public static final String AUTH_WEB_SERVER_URL_UPDATED = "auth.web.server.url.updated";

    public static final String CLASSIC_WEB_SERVER_URL_UPDATED = "classic.web.server.url.updated";

    /**
     * One %s fills the partner segment before "/uid".
     */
    public static final String MIBEVEX_PARTNER_UID_API_URL = "/v4/users/partner/%s/uid";

    public static final String ALERTS_API_URL = "/v5/users/alerts";

    public static final String INTEREST_RATES_API = "/v5/interest_rates";

    public static final String CREDIT_BUILDER_URL = "/member/#/credit-builders";

    public static final String AUTH_TICKET_API_URL = "/v3/users/authticket";

    public static final String EVENTS_TIMELINE_OSV_URL = "/v4/users/events_timeline/osv";

    /**
     * Three %s fill aid, namespace and next in that order. A next value containing "&" must be
     * encoded or it would split the query.
     */
    public static final String ALERT_HELP_URL = "/m/alert_details_mobile?aid=%s&namespace=%s&next=%s";

    public static final String EVENTS_TIMELINE_OSV_AUTO_URL = "/v4/users/events_timeline/osv/auto";

    public static final String EVENTS_TIMELINE_OSV_BANKCARD_URL = "/v4/users/events_timeline/osv/bankcard";

    public static final String EVENTS_TIMELINE_OSV_MORTGAGE_URL = "/v4/users/events_timeline/osv/mortgage";

    /**
     * The value is "user.fingerprint.added", equal to SecureParameter.USER_FINGERPRINT_ADDED, even
     * though the field names differ.
     */
    public static final String USER_BIOMETRIC_ADDED = "user.fingerprint.added";

    public static final int ADD_SCENARIO_EVENT = 1;

    public static final String ANDROID_DEVICE_INSIGHTS = "android.device.insights";

    public static final String CREDIT_EDUCATION_URL = "/crediteducation";

    /**
     * These are the JSON member names read from an error body; the code key is nested under the
     * error key only if the response is shaped that way.
     */
    public static final String JSON_KEY_FOR_ERROR = "error";

    public static final String JSON_KEY_FOR_ERROR_CODE = "code";

    public static final String LOGGED_USER_MAP = "logged.user.map";

    /**
     * Login uses v5 of the authtoken path, while LOGOUT_API_URL uses v4.
     */
    public static final String LOGIN_API_URL = "/v5/users/authtoken";

    public static final String SENDER_ID = "YOUR_SENDER_ID";

    public static final String SETTINGS_FAMILY_MEMBER_INFO_URL = "/family_members";

    /**
     * This is the same template as PRODUCT_SETTINGS_API_URL, so either one builds identical paths.
     */
    public static final String SETTINGS_PRODUCT_URL = "/v4/users/products/%s/settings";

    public static final String STATUSCHECK_API_URL = "/v4/statuscheck";

    public static final String TERMS_OF_USE_URL = "/policy/terms-of-use";

    public static final String UPDATE_OPTIONS_URL = "/member?topView=true/#/app/update-options";

    public static final String UPDATE_OPTION_CLICKED = "update.option.clicked";

    public static final String VISITOR_COOKIE_PRIVACY_API_URL = "/v4/visitor/cookie/privacy";


    // Keys of values kept in secure storage
    public enum SecureParameter {

        /**
         * Several values here repeat Constants literals instead of referencing them, so a change
         * to one copy must be made to the other. Two entries below reference Constants fields
         * directly, and those are always equal.
         */
        USER_LOGGED_ON("user.logged.on"),
        USER_LOGON_NAME("user.logon.name"),

        USER_FINGERPRINT_ADDED("user.fingerprint.added"),
        USER_SCREEN_LOCK_SCREEN_STATE("user.screen.lock.screen.state"),
        CLIENT_ID("client.id"),
        APP_SETTING_STATUS_CHECK_MSG_DISPLAY_STATUS("statusCheckMsgDisplayStatus"),
        REFRESH_ALERT_AFTER_ALERT_VIEWED("refresh.alert.after.alert.viewed"),
        ALERT_NOTIFICATION_ALERT_ID("alert.notification.alert.id"),
        ALERT_NOTIFICATION_ALERT_NAMESPACE("alert.notification.alert.namespace"),
        ALERT_NOTIFICATION_STATE("alert.notification.state"),
        ALERT_NOTIFICATION_DESTINATION("alert.notification.destination"),
        GOOGLE_PLAY_SERVICE_INSTALLED("google.play.service.installed"),
        API_SERVER_URL_UPDATED("api.server.url.updated"),
        LOGGED_USER_MAP("logged.user.map"),
        APP_INSTALLED_DATE("app.installed.date"),
        APP_TIMES_RUN("app.times.run"),
        APP_LAST_REVIEW_DATE("app.last.review.date"),
        USER_PURCHASE_REDEEM_COUNT("user.purchase.redeem.count"),
        CLASSIC_WEB_SERVER_URL_UPDATED("classic.web.server.url.updated"),
        CLICKSTREAM_SESSIONID("clickstream.sessionId"),
        CLICKSTREAM_VISITORID("clickstream.visitorId"),
        INFORMA_SETTING_MORTGAGE("informa.setting.mortgage"),
        INFORMA_SETTING_AUTO("informa.setting.auto"),
        /**
         * Constants.SAVED_ENV_ABBR is a compile-time constant and is inlined, so building this
         * entry never forces Constants' resource-reading initializer to run.
         */
        SAVED_ENV_ABBR(Constants.SAVED_ENV_ABBR),
        SECURE_WEB_SERVER_URL_UPDATED("secure.web.server.url.updated"),
        AUTH_WEB_SERVER_URL_UPDATED(Constants.AUTH_WEB_SERVER_URL_UPDATED),
        /**
         * "android.status.check" matches neither ANDROID_STATUS_CHECK_RESPONSE nor
         * ANDROID_STATUS_CHECK_VERSION in Constants, so it is a separate key.
         */
        ANDROID_STATUS_CHECK("android.status.check"),
        ANDROID_DEVICE_INSIGHTS("android.device.insights"),
        PUSH_PERMISSION_REQUEST_COUNT("push.permission.request.count"),
        ENABLE_APPSFLYER_ON_QA("enable.appsflyer.on.qa");
        /**
         * This field shadows nothing in Enum. Enum.name() still returns the constant identifier,
         * for example "CLIENT_ID", while getName() returns the stored key, "client.id".
         */
        private final String name;
        SecureParameter(String name) {

            this.name = name;
        }
        /**
         * This returns the storage key string, not the identifier that name() returns.
         */
        public String getName() {

            return name;
        }
    }

    /**
     * These constants have no stored string, so their text is the identifier itself. For example,
     * click.name() and click.toString() give "click", and renaming a constant changes the emitted
     * value.
     */
    public enum EventTypes {

        launch,
        exit,
        display,
        hide,
        click,
        refresh,
        portrait,
        landscape,
        deeplinklaunch,
        notificationlaunch,
        apitracking,
        log,
        error
    }

    /**
     * getName() returns the dotted key, for example MORTGAGE gives "osv.type.mortgage", while
     * name() gives "MORTGAGE". Both ALL and OTHER carry a "pseudo" segment in their keys.
     */
    public enum OsvType {

        ALL("osv.type.pseudo.all"),
        MORTGAGE("osv.type.mortgage"),
        AUTO("osv.type.auto"),
        BANKCARD("osv.type.bankcard"),
        OTHER("osv.type.pseudo.other");

        private final String name;

        OsvType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Each name is fetched from app resources once, when the enum is first used. It stays fixed
     * for the process even if resources or locale change later. First use requires
     * MibeVexApplication.getInstance() to be ready, or enum initialization fails.
     */
    public enum ProductStatus {

        UNFULFILLED(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.const_productStatus_unfulfilled)),
        TRANSACTIONAL(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.const_productStatus_transactional)),
        ACTIVE(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.const_productStatus_active)),
        PAUSED(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.const_productStatus_paused)),
        CANCELLED(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.const_productStatus_cancelled));

        /**
         * This holds the resource string captured at enum initialization.
         */
        final private String name;

        /**
         * This takes the string computed in the constant's argument. All five are evaluated
         * together the first time the enum is used.
         */
        ProductStatus(String name) {
            this.name = name;
        }

        /**
         * This returns the captured resource text, not the identifier from name(); for example,
         * ACTIVE.name() is always "ACTIVE".
         */
        public String getName() {
            return name;
        }
    }

    /**
     * This follows the same pattern as ProductStatus: each name is read from resources once, on
     * first use of the enum, and needs the application instance to exist. ACTIVE and PAUSED share
     * identifiers with ProductStatus but are separate constants, with separate resource ids whose
     * text may differ.
     */
    public enum ProductSubStatus {

        ACTIVE(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.const_productSubStatus_active)),
        PAST_DUE(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.const_productSubStatus_past_due)),
        PAUSE_PENDING(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.const_productSubStatus_pause_pending)),
        PAUSED(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.const_productSubStatus_paused)),
        CANCEL_PENDING(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.const_productSubStatus_cancel_pending));

        /**
         * This holds the resource string captured when the enum initialized.
         */
        final private String name;

        ProductSubStatus(String name) {
            this.name = name;
        }

        /**
         * This returns the captured text; name() returns the identifier instead.
         */
        public String getName() {

            return name;
        }
    }

    /**
     * Most constants read their name from resources when the enum first initializes, so that first
     * use needs the application instance to exist. If any one lookup throws, the whole enum fails
     * to initialize and none of its constants can be used.
     */
    public enum EventName {

        ScoreHistory(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_score_history)),
        ScoreHistoryEmpty(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_score_history_empty)),
        TABBAR(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_tabbar)),
        BACK(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_back)),
        HELP(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_help)),
        SEND(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_send)),
        SAVE(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_save)),
        /**
         * The three literal entries here keep fixed names no matter what the resources contain, so
         * they do not change with resources or locale.
         */
        APP("app"),
        NETWORK("network"),
        APP_PERMISSION("app_permission"),
        UP(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_up)),
        DOWN(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_down)),
        LOGIN(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_login)),
        /**
         * These are literals rather than resource lookups, so their text is fixed in code.
         */
        SIGNUP("signup"),
        FEATUREANDPRICING("features.and.pricing"),
        FORGETPASSWORDHELP(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_forget_password_help)),

        PASSCODE(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_passcode)),
        TOUCHID(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_touchId)),
        DONUT(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_donut)),
        OPENWEBVIEW(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_webview)),
        OPENBROWSER(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_browser)),
        SPLASH(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_splash)),
        /**
         * The identifier spelling is kept as it stands. Only getName() is affected by the
         * resource, not name().
         */
        EmptyStatePurchseRefresh(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_empty_state_purchase_refresh)),
        EmptyStateBuy(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_empty_state_buy)),
        EmptyStateReTry(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_empty_state_retry)),
        EmptyStateSelectPlan(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_empty_state_select_plan)),
        EmptyStateSelectPlanFPSim(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_fp_empty_state_select_plan_sim)),
        MOREVERSION(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_more_versions)),
        PullToRefresh(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_pull_to_refresh)),
        MarkAll(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_mark_all)),
        MarkAllOk(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_mark_all_ok)),
        MarkAllCancel(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_mark_all_cancel)),
        Info(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_info)),
        InsightRotateTap(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_rotate_tap)),
        InsightDonutTap(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_donut_tap)),
        BureauSelector(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_bureau_selector)),
        //Events for Simulator for Scenario
        SimulatorAddScenario(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_add)),
        SimulatorRemoveScenario(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_remove)),

        SUCCESS(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_success)),
        FAIL(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_fail)),
        ERROR(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_error)),
        CANCEL(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_cancel)),
        CLOSE(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_close)),
        ENABLE(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_enable)),
        SKIP(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_skip)),
        COLLAPSE(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_collapse)),
        EXPAND(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_expand)),
        PHONE(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_phone)),
        ONLINE(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_online)),

        DialogContinue(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_dialog_continue)),
        DialogCancel(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_dialog_cancel)),
        DialogScimCancel(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_dialog_scrim_cancel)),
        APPRATINGSHOW(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_app_rating_show)),
        FORGETPASSCODE(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_forgetpin)),
        Lenderexpectationmore(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_lender_expectation_more)),
        SliderInteracted(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_slider_interacted)),
        InputInteracted(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_input_interacted)),
        SwitchInteracted(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_switch_interacted)),
        MonitoredDataEdit(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_monitored_data_edit)),
        PurchaseActivity(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_purchase_activity)),
        FulfillmentPrompt(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_fulfillment_prompt)),
        SliderInputWidgetUserEdit(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_sliderInputWidget_userEdit)),
        SliderInputWidgetSliderChange(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_sliderInputWidget_sliderChange)),

        InformaRateTable(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_informa_rateTable)),
        InformaRateTableSlider(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_informa_rateTable_slider)),
        InformaRateTableLoanSelection(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_informa_rateTable_loanSelection)),
        InformaSummary(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_informa_summary)),
        InformaSummaryExploreRates(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_informa_summary_exploreRates)),

        InformaSummaryTopTier(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_informa_summary_badge_topTier)),
        InformaSummaryMediumTier(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_informa_summary_badge_mediumTier)),
        InformaSummaryBottomTier(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_informa_summary_badge_bottomTier)),

        OsvScreen(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_osv_screen)),
        OsvScroll(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.cs_osv_scroll)),
        /**
         * From here to the end, every name is a literal, so none of these entries depends on
         * resources.
         */
        Scroll("scroll"),
        ScrollLeftCategory("left_slide"),
        ScrollRightCategory("right_slide"),

        PUSH_NOTIFICATIONS("push_notifications"),

        /**
         * This last constant ends with a semicolon, which separates the constant list from the
         * field and constructor below it.
         */
        APPSFLYER("appsflyer");

        /**
         * Unlike the other enums, this field is package-private, so code in com.mibevex.utils can
         * read it directly without getName().
         */
        final String name;

        /**
         * This receives either a literal or a resource string evaluated in the constant's
         * declaration, before the enum finishes initializing.
         */
        EventName(String name) {

            this.name = name;
        }

        /**
         * This returns the stored text; for literal entries such as APP it is "app", and for the
         * others it is whatever the resource held at initialization.
         */
        public String getName() {
            return name;
        }
    }
}
