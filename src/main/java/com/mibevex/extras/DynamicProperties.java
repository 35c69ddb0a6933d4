/*
 * Holds one process-wide set of server path fragments, page routes, timeouts, limits and feature
 * flags. Each value starts from a compiled-in default and can be replaced while the app runs.
 * getInstance lazily creates the single instance, and the rest of the app reads values through the
 * getters. New values arrive as strings, either through the individual setters or through update,
 * which strips dots from each map key and reflectively calls the public setter named "set" plus
 * that key, ignoring case. Numeric and flag setters skip null or empty input and parse anything
 * else. A bad number therefore throws from a direct call, but update catches it and reports it.
 * Whatever was written last is what later getters return.
 */
package com.mibevex.extras;

import android.text.TextUtils;
import android.util.Log;

import com.mibevex.services.errorlog.ErrorLoggingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.TimeZone;

/**
 * Every configurable value is an instance field whose default lives in its initializer. The
 * constructor adds nothing, so a new instance always starts from exactly these defaults and
 * changes only through the setters or update.
 */
public class DynamicProperties {

    /**
     * Log tag for the tracking-flag getter and for update; getSimpleName gives the bare class name
     * without the package.
     */
    private static final String TAG = DynamicProperties.class.getSimpleName();
    /**
     * Volatile so that the unlocked first check in getInstance sees either null or a fully
     * constructed object, never a partly initialized one, which double-checked locking needs under
     * the Java memory model.
     */
    private static volatile DynamicProperties instance;

    /**
     * 60 * 1000 evaluates to 60000, one minute in milliseconds. setNetwork_timeout stores the
     * parsed number exactly as sent, with no unit conversion.
     */
    private int network_timeout = 60 * 1000; //in milliseconds
    /**
     * Both domain lists are single pipe-separated strings that end in a pipe. Their setters
     * replace the whole string, so an update has to carry every entry, not just the additions.
     */
    private String ssoDomains = ".scoreapp.example|";
    private String whitelistDomains = ".scoreapp.example|";
    /**
     * Host-plus-path entries joined by pipes. Unlike the two domain lists, entries have no leading
     * dot and the string has no trailing pipe. Because only literals are concatenated, the
     * compiler folds this into one constant string.
     */
    private String whitelistLinks = "play.google.com/store/apps/details|www.equifax.com|www.experian.com|" +
            "www.transunion.com|www.consumer.ftc.gov/topics/credit-and-loans|www.apache.org/licenses/" +
            "license-2.0|firebase.google.com/terms|www.equifax.com/personal/disputes|" +
            "annualcreditreport.transunion.com/entry/disputeonline|www.experian.com/rs/fi4.html|" +
            "www.ftc.gov/credit|www.privacyshield.gov";

    /**
     * From here on, most fields are path fragments without scheme or host, so joining them to a
     * base address happens outside this class. A %s marks a slot to be filled in. For example,
     * familyplanInfoApiUrl has one slot and alertsDetailsApi has two.
     */
    private String internalHealthCheckUri = "/health/staticdata/version_check";
    private String statusCheckApiUrl = "/v4/statuscheck";
    private String loginApiUrl = "/v5/users/authtoken";
    private String logoutApiUrl = "/v4/users/authtoken";
    private String authTicketApiUrl = "/v3/users/authticket";
    private String productsPropertiesApiUrl = "/v4/product_properties";
    private String productsApiUrl = "/v4/users/products";
    /**
     * One %s slot, in the middle of the path rather than at the end.
     */
    private String familyplanInfoApiUrl = "/v3/users/products/%s/family_plan_details";
    private String alertsApiUrl = "/v5/users/alerts";
    private String eventsTimelineUrl = "/v4/users/events_timeline";
    private String eventsTimelineOsvUrl = "/v4/users/events_timeline/osv";
    private String eventsTimelineOsvMortgageUrl = "/v4/users/events_timeline/osv/mortgage";
    private String eventsTimelineOsvAutoUrl = "/v4/users/events_timeline/osv/auto";
    private String eventsTimelineOsvBankcardUrl = "/v4/users/events_timeline/osv/bankcard";
    /**
     * Has the same template as alertsUpdateApi below: two %s path segments. The two fields are
     * stored separately, so the server can move one without the other.
     */
    private String alertsDetailsApi = "/v5/users/alerts/%s/%s";
    private String alertsUpdateApi = "/v5/users/alerts/%s/%s";
    private String reportsUpdateApi = "/v4/users/reports/%s/%s";
    private String feedApiUrl = "/v4/users/feed";
    private String scoreRatingApi = "/v4/score_ratings";
    private String scoreSummaryApi = "/v4/users/reports/%s/score_summary";
    private String feedbackApiUrl = "/v3/users/feedback";
    private String deviceTokenApiUrl = "/v4/users/devicetoken";
    /**
     * The single %s sits between fixed segments of the path.
     */
    private String mibevexPartnerUIDApiUrl = "/v4/users/partner/%s/uid";
    private String errorLogApiUrl = "/v4/error_log";
    private String productSettingsUrl = "/v4/users/products/%s/settings";
    private String ptmTourUrl = "/m/ptm/tour";
    private String simulatorInitUrl =  "/v4/users/report/simulations";
    /**
     * Same path as simulatorInitUrl, differing only in its query string. Replacing one leaves the
     * other at its default, because each has its own setter.
     */
    private String mortgageSimulatorInitUrl =  "/v4/users/report/simulations?sim=clm";
    private String simulatorCategoryUrl =  "/v4/simulations/categories";
    /**
     * The query string is part of the stored value, so a replacement sent to
     * setSimulatorContentUrl must include any parameters it needs.
     */
    private String simulatorContentUrl =  "/v4/simulation_content?nt=true";
    private String simulatorActionUrl = "/v3/users/credit_reports/%s/simulations_multi";
    private String simulatorComboExecutionUrl = "/v4/users/credit_reports/simulations_execution";
    private String generalHelp = "/v4/generalhelp";
    private String latestReports =  "/v4/users/latestreports";
    private String bankedReports =  "/v4/users/banked_reports";
    private String userReports    =  "/v4/users/reports";
    private String userDiscounts =  "/v3/users/discounts";
    private String interestRatesApi = "/v5/interest_rates";
    private String familyMemberInfoUrl = "/family_members";
    private String emptyStateUrl = "/m/fp_empty_state";
    private String ccpaSecureUrl = "/profile/data_and_privacy";
    private String ratingSurveyApiUrl = "/v3/users/%s/rating";
    /**
     * Three %s slots fill msgId, msgRef and msgType in that order. With String.format, a missing
     * argument throws MissingFormatArgumentException and extra arguments are ignored.
     */
    private String verifyIdentityUri = "/mobileapp/verify-identity?msgId=%s&msgRef=%s&msgType=%s";
    private String forgotPasswordUrl = "/SystemAccess/ForgotMemberInfo.aspx?ln=yes";
    private String contactUsUrl = "/help/ContactUs.aspx";
    private String forgotPasswordHelpUrl = "/SystemAccess/ForgotMemberInfo.aspx?cm_sp=mobileapp-_-forgotmemberinfo-_-products";
    /**
     * Stored with the tel: scheme prefix. setContactPhoneNumber stores a replacement verbatim and
     * does not add the prefix.
     */
    private String contactPhoneNumber = "tel:15555550100";
    private String reportsAiSummaryUrl = "/v4/users/reports/%s/%s/ai/summary";
    private String aiSummaryUrl = "/member?topView=true/#/ai/summary/%s/%s";
    private String webAuthSsoUrl = "/sso";
    /**
     * Two %s slots for the ticket and service query values. Nothing in this class URL-encodes what
     * goes into them.
     */
    private String webAuthSsoUriWithTicket = "/sso?ticket=%s&service=%s";
    private String simulatorUri2 = "/member/#/simulators";
    private String profileUri = "/mobileapp/settings";
    private String monitoredDataUri = "/m/monitored_data";
    private String alertHelpUrl = "/m/alert_details_mobile?aid=%s&namespace=%s&next=%s";
    private String supportUrl = "/mobileapp/support";
    private String termsOfUseUrl = "/policy/terms-of-use";
    private String customerAgreementUrl = "/Include/Store/Legal/TermsAndConditions";
    private String a11yUrl = "/company/accessibility";
    private String monitoringStatusUrl = "/m/monitoring";
    private String acknowledgementUrl = "/mobileapp/android_acknowledgements";
    private String simulatorExplanationUrl = "/m/simulators/explanation?action_code=%s";
    private String simulatorFAQUrl = "/m/simulators/faq?action_code=%s";
    private String helpURL = "/mobileapp/help?view=%s";
    /**
     * Uses indexed specifiers %1$s and %2$s. With String.format, the first argument always fills
     * pid and the second fills epid, even if a replacement template puts them in another order.
     */
    private String aboutSubscriptionUrl = "/subscription/about-subscription?pid=%1$s&epid=%2$s";
    private String forumUrl = "/forum-redirect";
    private String  creditEducationUrl = "/crediteducation";
    private String supportContactURL = "/v4/supportcontact";
    private String updateOptionsURL = "/member?topView=true/#/app/update-options";
    private String cartSubscriptionInfoUrl = "/membercenter/ViewMySubscriptions.aspx";
    /**
     * Three positional %s slots, filled in the order mode, productId, toId.
     */
    private String upgradeDetailsUrl = "/subscription/upgrade-subscription-details?mode=%s&productId=%s&toId=%s";
    private String settingsPasswordUrl = "/v3/users/profile/password";
    private String settingsProductUrl = "/v4/users/products/%s/settings";
    private String settingsPersonalInfoUrl = "/v4/users/profile/personal_info";
    private String settingsPersonalDataMonitoringUrl = "/v3/users/itps/monitoreddata";
    /**
     * These suffixes hold only a trailing segment such as /name, with no base path. The base path
     * is kept separately in settingsPersonalDataMonitoringUrl above.
     */
    private String settingsPersonalDataMonitoringSaveName = "/name";
    private String settingsPersonalDataMonitoringSaveAddress = "/address";
    private String settingsPersonalDataMonitoringSaveDriverLicense = "/driverlicense";
    private String settingsPersonalDataMonitoringSavePassport = "/passport";
    private String settingsPersonalDataMonitoringSaveEmail = "/email";
    private String settingsPersonalDataMonitoringSavePhone = "/phone";
    private String settingsPersonalDataMonitoringSaveCreditAccount = "/creditaccount";
    private String settingsPersonalDataMonitoringSaveBankAccount = "/bankaccount";
    private String settingsPersonalDataMonitoringSaveMedicalAccount = "/medical";
    private String educationVideosUrl = "/v3/educationalvideos";
    private String riskRates = "/v4/risk_rates";
    /**
     * The three touch fields hold bare query-parameter names, not paths. So do
     * purchaseUrlParamProduct, the two orderVerify parameter fields and
     * orderReadyUrlParamOrderRefs below.
     */
    private String urlParamFirstTouch = "ftcta";
    private String urlParamIntermediateTouch = "itcta";
    private String urlParamLastTouch = "ltcta";
    private String signupUrl =  "/products/overview";
    private String purchaseUrl = "/order/start";
    private String purchaseUrlParamProduct = "product";
    private String ordersReadyToFulfillAPI = "/v3/users/ordersreadytofulfill";
    private String orderVerifyUrl = "/order/verify";
    private String orderVerifyUrlParamRefId = "orderRef";
    private String orderVerifyUrlParamGroupId = "externalOrderRef";
    private String orderSearchStringApiUrl = "/v3/MemberCenter/OrderSearchString";
    private String orderReadyApiUrl = "/v3/MemberCenter/OrderReady";
    private String orderReadyUrlParamOrderRefs = "orderRefs";

    private String userMessagesApiUrl = "/v4/users/messages";
    private String userMessageUpdateApiUrl = "/v4/users/messages/%s";

    private String userPromotionUrl = "/v4/users/promotions";
    private String userPromotionViewedUrl = "/v4/users/promotions/%s/viewed";

    /**
     * Unlike most fields, this is an absolute https URL with a host, as are the two base-address
     * fields near the end of the field list.
     */
    private String customerSuppportUrl = "https://support.scoreapp.example/";

    private String updatePaymentUrl = "/member/update-payment/#/pastdue?product=%s&pastdue=true";
    private String privacyPolicyUrl = "/policy/privacy-policy";
    /**
     * The whole query string is fixed here, including loanAmount=10000. Changing any one parameter
     * means sending a complete replacement string through setUserOfferUrl.
     */
    private String userOfferUrl = "/v1/offers/personal_loan?loanAmount=10000&loanPurpose=debt_consolidation&filter=top&type=prequalified&topView=true";

    private String creditBuilderUrl = "/member/#/credit-builders";
    /**
     * The %s slot sits in the query before the hash fragment, not inside the fragment.
     */
    private String mfaSettingUrl = "/member/?s=%s/#/two-factor";

    private String mfaApiNewCodeUri = "/v4/users/auth/mfa";
    private String mfaApiSettingUri = "/v4/users/auth/mfa/setting";
    private String mfaApiVerifyCodeUri = "/v4/users/auth/mfa/setting/%s";

    /**
     * In both report routes, %s fills the rptid query value.
     */
    private String report1BUrl = "/member/#/reports/standard/item_to_review?rptid=%s";
    private String report3BUrl = "/report/fico_3_report_view/credit_data?rptid=%s";
    private String reportItpsUrl = "/itps_report";

    private String profileUrl = "/member?topView=true/#/profile";
    private String offersUrl = "/member/#/offers";
    private String personalLoanOfferUrl = "/member/#/personal-loans/preview";
    private String creditCardOfferUrl = "/member/#/credit-cards";
    private String savingsAccountOfferUrl = "/member/#/savings-accounts?t=1";
    private String subsAndBillingUrl = "/member?topView=true/#/subscription-and-billing";
    private String settingsUrl = "/member?topView=true/#/settings";
    private String idMonitoringUrl = "/member?topView=true/#/identity-monitoring";
    private String creditDisputeUrl = "/member?topView=true/#/dispute";
    private String identityRestorationUrl = "/member?topView=true/#/id-restoration";
    private String lostWalletUrl = "/member?topView=true/#/report-lost-wallet";


    /**
     * Ends the block of page routes; the fields that follow are numbers, flags and two more groups
     * of paths.
     */
    private String reportListUrl = "/m/reportslist";

    /**
     * Timeouts are longs in milliseconds. 300000 is five minutes and 10000 is ten seconds, so by
     * default the background PIN window is thirty times shorter than the foreground one.
     */
    private long appPinTimeoutForeground = 300000;//milliseconds
    private long appPinTimeoutBackground = 10000;//milliseconds
    private long appLogoutTimeoutForeground = 300000;//milliseconds
    private long appLogoutTimeoutBackground = 300000;//milliseconds
    /**
     * 900000 ms is fifteen minutes, three times the 300000 of the non-extended logout timeouts.
     */
    private long appLogoutTimeoutForegroundExtended = 900000;//milliseconds
    private long appLogoutTimeoutBackgroundExtended = 900000;//milliseconds

    /**
     * Default of 3; setMaxFingerPrintRetryAllowed accepts any parsable int, including 0 or a
     * negative number.
     */
    private int maxFingerPrintRetryAllowed = 3;
    private String changePlanUri = "/member?topView=true/#/subscription/offers";
    /**
     * Kept as an unparsed comma-separated string. This class never splits or checks it, so any
     * replacement is stored exactly as sent.
     */
    private String callCenterWeekdayTime = "6,0,720";
    private String callCenterSatTime = "7,0,540";
    /**
     * Stored as a zone ID string and turned into a TimeZone only when getCallCenterZone is called.
     */
    private String callCenterZone = "America/Los_Angeles";
    private int callCenterWarning = 60;

    /**
     * App-rating thresholds as ints, each replaced by a setter that parses a decimal string. For
     * example, "7" sets appRatingMinTimesRun to 7, while an empty value keeps 5.
     */
    private int appRatingMinTimesRun = 5;
    private int appRatingMinDaysInstall = 1;
    private int appRatingMinDaysReviewRequest = 60;
    private int appRatingSessionBeforeReviewRequest = 30;

    private String usersConsentRequiredApiUrl = "/v4/users/consent/required";
    private String usersConsentAnnualtcApiUrl = "/v4/users/consent/annualtc";

    /**
     * Every flag defaults to true except showAlertSurveyrating. Their setters accept only integer
     * strings: "1" means true and any other integer means false.
     */
    private boolean enableClickstream = true;
    private boolean enableAppRating = true;
    private boolean enableDeviceInsightCollection = true;
    private boolean showAlertSurveyrating = false;
    /**
     * Its getter returns this field only when the environment type is "prd". In any other
     * environment the getter ignores it.
     */
    private boolean enableAppsFlyerTracking = true;

    /**
     * A percentage, 70 by default. The setter parses any int and does not check that it lies
     * between 0 and 100.
     */
    private int firehoseFlushByteThresholdPercentage = 70;

    /**
     * Defaults to a three-month range with 10 units of x-axis padding.
     */
    private int scoreHistoryDefaultRangeMonths = 3;
    private int scoreHistoryDefaultPaddingXaxis = 10;
    /**
     * Two y-axis ranges: 300 to 850 for the 8 pair and 250 to 900 for the Osv pair. Each bound has
     * its own setter, and the bounds are stored independently of one another.
     */
    private int scoreHistory8YAxisMax = 850;
    private int scoreHistory8YAxisMin = 300;
    private int scoreHistoryOsvYAxisMax = 900;
    private int scoreHistoryOsvYAxisMin = 250;

    /**
     * Both alert-detail flags default to true and use the same "1" versus other-integer rule as
     * the other flags.
     */
    private boolean alertDetailsFcmPromo = true;
    private boolean alertDetailsFcmScore = true;

    /**
     * Package-private, unlike the other fields, so code in com.mibevex.extras can change these two
     * directly without going through a setter.
     */
    int reportUpdateExpireDayWarning = 3;
    /**
     * Its setter is the only one in this class that takes an int rather than a String, so it does
     * no empty check or parsing.
     */
    int allowedShowRequestPushPermissionRationale = 1;

    /**
     * These two base addresses include scheme and host, unlike the relative paths above. The
     * domain field that follows has neither scheme nor path.
     */
    private String osanoCmpBaseUrl = "https://cmp.osano.com";
    private String osanoDisclosureBaseUrl = "https://disclosure.api.osano.com";
    private String osanoDomain = "scoreapp.example";


    /**
     * Private, so getInstance is the only way to get an instance. The body is empty because every
     * default comes from the field initializers.
     */
    private DynamicProperties()
    {
    }

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static DynamicProperties getInstance()
    {
        // The unlocked check lets every call after the first return at once, without taking the
        // class lock.
        if(instance == null)
        {
            synchronized (DynamicProperties.class)
            {
                // Checked again under the lock, because two threads can both pass the outer check.
                // Without this second check, each would create its own instance and one thread's
                // later writes would be lost.
                if (instance == null)
                    instance = new DynamicProperties();
            }
        }
        return instance;
    }

    public String getA11yUrl() {
        return a11yUrl;
    }

    public String getAboutSubscriptionUrl() {
        return aboutSubscriptionUrl;
    }

    public String getAcknowledgementUrl() {
        return acknowledgementUrl;
    }

    public String getAiSummaryUrl() {
        return aiSummaryUrl;
    }

    public String getAlertHelpUrl() {
        return alertHelpUrl;
    }

    public String getAlertsApiUrl() {
        return alertsApiUrl;
    }

    public String getAlertsDetailsApi() {
        return alertsDetailsApi;
    }

    public String getAlertsUpdateApi() {
        return alertsUpdateApi;
    }

    /**
     * Reads a package-private field, which code elsewhere in this package may also have written
     * directly, bypassing the setter.
     */
    public int getAllowedShowRequestPushPermissionRationale() {
        return allowedShowRequestPushPermissionRationale;
    }

    public long getAppLogoutTimeoutBackground() {
        return appLogoutTimeoutBackground;
    }

    public long getAppLogoutTimeoutBackgroundExtended() {
        return appLogoutTimeoutBackgroundExtended;
    }

    public long getAppLogoutTimeoutForeground() {
        return appLogoutTimeoutForeground;
    }

    public long getAppLogoutTimeoutForegroundExtended() {
        return appLogoutTimeoutForegroundExtended;
    }

    public long getAppPinTimeoutBackground() {
        return appPinTimeoutBackground;
    }

    public long getAppPinTimeoutForeground() {
        return appPinTimeoutForeground;
    }

    public int getAppRatingMinDaysInstall() {
        return appRatingMinDaysInstall;
    }

    public int getAppRatingMinDaysReviewRequest() {
        return appRatingMinDaysReviewRequest;
    }

    public int getAppRatingMinTimesRun() {
        return appRatingMinTimesRun;
    }

    public int getAppRatingSessionBeforeReviewRequest() {
        return appRatingSessionBeforeReviewRequest;
    }

    public String getAuthTicketApiUrl() {
        return authTicketApiUrl;
    }

    public String getBankedReports() {
        return bankedReports;
    }

    public String getCallCenterSatTime() {
        return callCenterSatTime;
    }

    public int getCallCenterWarning() {
        return callCenterWarning;
    }

    public String getCallCenterWeekdayTime() {
        return callCenterWeekdayTime;
    }

    /**
     * Builds a new TimeZone from the stored ID on every call. TimeZone.getTimeZone returns GMT for
     * an ID it cannot understand, so a misspelled zone sent from the server silently becomes GMT
     * rather than raising an error.
     */
    public TimeZone getCallCenterZone() {
        return TimeZone.getTimeZone(callCenterZone);
    }

    public String getCartSubscriptionInfoUrl() {
        return cartSubscriptionInfoUrl;
    }

    public String getCcpaSecureUrl() {
        return ccpaSecureUrl;
    }

    public String getChangePlanUri() {
        return changePlanUri;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public String getContactUsUrl() {
        return contactUsUrl;
    }

    public String getCreditBuilderUrl() {
        return creditBuilderUrl;
    }

    public String getCreditCardOfferUrl() {
        return creditCardOfferUrl;
    }

    public String getCreditDisputeUrl() {
        return creditDisputeUrl;
    }

    public String getCreditEducationUrl() {
        return creditEducationUrl;
    }

    public String getCustomerAgreementUrl() {
        return customerAgreementUrl;
    }

    /**
     * One of the few getters that returns an absolute URL rather than a path to be joined with a
     * base.
     */
    public String getCustomerSuppportUrl() {
        return customerSuppportUrl;
    }

    public String getDeviceTokenApiUrl() {
        return deviceTokenApiUrl;
    }

    public String getEducationVideosUrl() {
        return educationVideosUrl;
    }

    public String getEmptyStateUrl() {
        return emptyStateUrl;
    }

    public String getErrorLogApiUrl() {
        return errorLogApiUrl;
    }

    public String getEventsTimelineOsvAutoUrl() {
        return eventsTimelineOsvAutoUrl;
    }

    public String getEventsTimelineOsvBankcardUrl() {
        return eventsTimelineOsvBankcardUrl;
    }

    public String getEventsTimelineOsvMortgageUrl() {
        return eventsTimelineOsvMortgageUrl;
    }

    public String getEventsTimelineOsvUrl() {
        return eventsTimelineOsvUrl;
    }

    public String getEventsTimelineUrl() {
        return eventsTimelineUrl;
    }

    public String getFamilyMemberInfoUrl() {
        return familyMemberInfoUrl;
    }

    public String getFamilyplanInfoApiUrl() {
        return familyplanInfoApiUrl;
    }

    public String getFeedApiUrl() {
        return feedApiUrl;
    }

    public String getFeedbackApiUrl() {
        return feedbackApiUrl;
    }

    public int getFirehoseFlushByteThresholdPercentage() {
        return firehoseFlushByteThresholdPercentage;
    }

    public String getForgotPasswordHelpUrl() {
        return forgotPasswordHelpUrl;
    }

    public String getForgotPasswordUrl() {
        return forgotPasswordUrl;
    }

    public String getForumUrl() {
        return forumUrl;
    }

    public String getGeneralHelp() {
        return generalHelp;
    }

    public String getHelpURL() {
        return helpURL;
    }

    public String getIdMonitoringUrl() {
        return idMonitoringUrl;
    }

    public String getIdentityRestorationUrl() {
        return identityRestorationUrl;
    }

    public String getInterestRatesApi() {
        return interestRatesApi;
    }

    public String getInternalHealthCheckUri() {
        return internalHealthCheckUri;
    }

    public String getLatestReports() {
        return latestReports;
    }

    public String getLoginApiUrl() {
        return loginApiUrl;
    }

    public String getLogoutApiUrl() {
        return logoutApiUrl;
    }

    public String getLostWalletUrl() {
        return lostWalletUrl;
    }

    public int getMaxFingerPrintRetryAllowed() {
        return maxFingerPrintRetryAllowed;
    }

    public String getMfaApiNewCodeUri() {
        return mfaApiNewCodeUri;
    }

    public String getMfaApiSettingUri() {
        return mfaApiSettingUri;
    }

    public String getMfaApiVerifyCodeUri() {
        return mfaApiVerifyCodeUri;
    }

    public String getMfaSettingUrl() {
        return mfaSettingUrl;
    }

    public String getMonitoredDataUri() {
        return monitoredDataUri;
    }

    public String getMonitoringStatusUrl() {
        return monitoringStatusUrl;
    }

    public String getMortgageSimulatorInitUrl() {
        return mortgageSimulatorInitUrl;
    }

    public String getMibevexPartnerUIDApiUrl() {
        return mibevexPartnerUIDApiUrl;
    }

    /**
     * An int in milliseconds: 60000 unless setNetwork_timeout has stored another value.
     */
    public int getNetwork_timeout() {
        return network_timeout;
    }

    public String getOffersUrl() {
        return offersUrl;
    }

    public String getOrderReadyApiUrl() {
        return orderReadyApiUrl;
    }

    public String getOrderReadyUrlParamOrderRefs() {
        return orderReadyUrlParamOrderRefs;
    }

    public String getOrderSearchStringApiUrl() {
        return orderSearchStringApiUrl;
    }

    public String getOrderVerifyUrl() {
        return orderVerifyUrl;
    }

    public String getOrderVerifyUrlParamGroupId() {
        return orderVerifyUrlParamGroupId;
    }

    public String getOrderVerifyUrlParamRefId() {
        return orderVerifyUrlParamRefId;
    }

    public String getOrdersReadyToFulfillAPI() {
        return ordersReadyToFulfillAPI;
    }

    public String getOsanoCmpBaseUrl() {
        return osanoCmpBaseUrl;
    }

    public String getOsanoDisclosureBaseUrl() {
        return osanoDisclosureBaseUrl;
    }

    public String getOsanoDomain() {
        return osanoDomain;
    }

    public String getPersonalLoanOfferUrl() {
        return personalLoanOfferUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getProductSettingsUrl() {
        return productSettingsUrl;
    }

    public String getProductsApiUrl() {
        return productsApiUrl;
    }

    public String getProductsPropertiesApiUrl() {
        return productsPropertiesApiUrl;
    }

    public String getProfileUri() {
        return profileUri;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getPtmTourUrl() {
        return ptmTourUrl;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public String getPurchaseUrlParamProduct() {
        return purchaseUrlParamProduct;
    }

    public String getRatingSurveyApiUrl() {
        return ratingSurveyApiUrl;
    }

    public String getReport1BUrl() {
        return report1BUrl;
    }

    public String getReport3BUrl() {
        return report3BUrl;
    }

    public String getReportItpsUrl() {
        return reportItpsUrl;
    }

    public String getReportListUrl() {
        return reportListUrl;
    }

    /**
     * Returns the package-private field, which can change both through its setter and through
     * direct writes from this package.
     */
    public int getReportUpdateExpireDayWarning() {
        return reportUpdateExpireDayWarning;
    }

    public String getReportsAiSummaryUrl() {
        return reportsAiSummaryUrl;
    }

    public String getReportsUpdateApi() {
        return reportsUpdateApi;
    }

    public String getRiskRates() {
        return riskRates;
    }

    public String getSavingsAccountOfferUrl() {
        return savingsAccountOfferUrl;
    }

    public int getScoreHistory8YAxisMax() {
        return scoreHistory8YAxisMax;
    }

    public int getScoreHistory8YAxisMin() {
        return scoreHistory8YAxisMin;
    }

    public int getScoreHistoryDefaultPaddingXaxis() {
        return scoreHistoryDefaultPaddingXaxis;
    }

    public int getScoreHistoryDefaultRangeMonths() {
        return scoreHistoryDefaultRangeMonths;
    }

    public int getScoreHistoryOsvYAxisMax() {
        return scoreHistoryOsvYAxisMax;
    }

    public int getScoreHistoryOsvYAxisMin() {
        return scoreHistoryOsvYAxisMin;
    }

    public String getScoreRatingApi() {
        return scoreRatingApi;
    }

    public String getScoreSummaryApi() {
        return scoreSummaryApi;
    }

    public String getSettingsPasswordUrl() {
        return settingsPasswordUrl;
    }

    public String getSettingsPersonalDataMonitoringSaveAddress() {
        return settingsPersonalDataMonitoringSaveAddress;
    }

    public String getSettingsPersonalDataMonitoringSaveBankAccount() {
        return settingsPersonalDataMonitoringSaveBankAccount;
    }

    public String getSettingsPersonalDataMonitoringSaveCreditAccount() {
        return settingsPersonalDataMonitoringSaveCreditAccount;
    }

    public String getSettingsPersonalDataMonitoringSaveDriverLicense() {
        return settingsPersonalDataMonitoringSaveDriverLicense;
    }

    public String getSettingsPersonalDataMonitoringSaveEmail() {
        return settingsPersonalDataMonitoringSaveEmail;
    }

    public String getSettingsPersonalDataMonitoringSaveMedicalAccount() {
        return settingsPersonalDataMonitoringSaveMedicalAccount;
    }

    public String getSettingsPersonalDataMonitoringSaveName() {
        return settingsPersonalDataMonitoringSaveName;
    }

    public String getSettingsPersonalDataMonitoringSavePassport() {
        return settingsPersonalDataMonitoringSavePassport;
    }

    public String getSettingsPersonalDataMonitoringSavePhone() {
        return settingsPersonalDataMonitoringSavePhone;
    }

    public String getSettingsPersonalDataMonitoringUrl() {
        return settingsPersonalDataMonitoringUrl;
    }

    public String getSettingsPersonalInfoUrl() {
        return settingsPersonalInfoUrl;
    }

    public String getSettingsProductUrl() {
        return settingsProductUrl;
    }

    public String getSettingsUrl() {
        return settingsUrl;
    }

    public String getSignupUrl() {
        return signupUrl;
    }

    public String getSimulatorActionUrl() {
        return simulatorActionUrl;
    }

    public String getSimulatorCategoryUrl() {
        return simulatorCategoryUrl;
    }

    public String getSimulatorComboExecutionUrl() {
        return simulatorComboExecutionUrl;
    }

    public String getSimulatorContentUrl() {
        return simulatorContentUrl;
    }

    public String getSimulatorExplanationUrl() {
        return simulatorExplanationUrl;
    }

    public String getSimulatorFAQUrl() {
        return simulatorFAQUrl;
    }

    public String getSimulatorInitUrl() {
        return simulatorInitUrl;
    }

    public String getSimulatorUri2() {
        return simulatorUri2;
    }

    public String getSsoDomains() {
        return ssoDomains;
    }

    public String getStatusCheckApiUrl() {
        return statusCheckApiUrl;
    }

    public String getSubsAndBillingUrl() {
        return subsAndBillingUrl;
    }

    public String getSupportContactURL() {
        return supportContactURL;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public String getTermsOfUseUrl() {
        return termsOfUseUrl;
    }

    public String getUpdateOptionsURL() {
        return updateOptionsURL;
    }

    public String getUpdatePaymentUrl() {
        return updatePaymentUrl;
    }

    public String getUpgradeDetailsUrl() {
        return upgradeDetailsUrl;
    }

    public String getUrlParamFirstTouch() {
        return urlParamFirstTouch;
    }

    public String getUrlParamIntermediateTouch() {
        return urlParamIntermediateTouch;
    }

    public String getUrlParamLastTouch() {
        return urlParamLastTouch;
    }

    public String getUserDiscounts() {
        return userDiscounts;
    }

    public String getUserMessageUpdateApiUrl() {
        return userMessageUpdateApiUrl;
    }

    public String getUserMessagesApiUrl() {
        return userMessagesApiUrl;
    }

    public String getUserOfferUrl() {
        return userOfferUrl;
    }

    public String getUserPromotionUrl() {
        return userPromotionUrl;
    }

    public String getUserPromotionViewedUrl() {
        return userPromotionViewedUrl;
    }

    public String getUserReports() {
        return userReports;
    }

    public String getUsersConsentAnnualtcApiUrl() {
        return usersConsentAnnualtcApiUrl;
    }

    public String getUsersConsentRequiredApiUrl() {
        return usersConsentRequiredApiUrl;
    }

    public String getVerifyIdentityUri() {
        return verifyIdentityUri;
    }

    public String getWebAuthSsoUriWithTicket() {
        return webAuthSsoUriWithTicket;
    }

    public String getWebAuthSsoUrl() {
        return webAuthSsoUrl;
    }

    public String getWhitelistDomains() {
        return whitelistDomains;
    }

    public String getWhitelistLinks() {
        return whitelistLinks;
    }

    /**
     * True unless setAlertDetailsFcmPromo received an integer other than 1.
     */
    public boolean isAlertDetailsFcmPromo() {
        return alertDetailsFcmPromo;
    }

    public boolean isAlertDetailsFcmScore() {
        return alertDetailsFcmScore;
    }

    public boolean isEnableAppRating() {
        return enableAppRating;
    }

    /**
     * Outside production, the result comes from a local preference instead of the server-driven
     * field, so setEnableAppsFlyerTracking changes the result only in the "prd" environment.
     */
    public boolean isEnableAppsFlyerTracking() {

        // Putting the literal first means a null environment type takes the non-production branch
        // instead of throwing.
        if ("prd".equals(Constants.ENV_TYPE)) {
            Log.d(TAG, "AppsFlyer on prd enabled: " + enableAppsFlyerTracking);
            return enableAppsFlyerTracking;
        }

        // Reads a locally stored string under a fixed key. This lets the flag be switched on a
        // single device without any server update.
        String value = MibeVexUtils.loadFromPreference("enable.appsflyer.on.qa", false);
        // Null means nothing was stored and gives false. Otherwise Boolean.parseBoolean returns
        // true only for "true" in any letter case, so "1" or "yes" gives false, unlike the server
        // setters, which expect "1".
        boolean enabled = (value == null) ? false : Boolean.parseBoolean(value);
        Log.d(TAG, "AppsFlyer on qa enabled: " + enabled);

        return enabled;
    }

    /**
     * True by default; turned off only by a setter call with an integer other than 1.
     */
    public boolean isEnableClickstream() {
        return enableClickstream;
    }

    public boolean isEnableDeviceInsightCollection() {
        return enableDeviceInsightCollection;
    }

    /**
     * The one flag whose default is false.
     */
    public boolean isShowAlertSurveyrating(){
        return showAlertSurveyrating;
    }

    public void setA11yUrl(String a11yUrl) {
        this.a11yUrl = a11yUrl;
    }

    public void setAboutSubscriptionUrl(String aboutSubscriptionUrl) {
        this.aboutSubscriptionUrl = aboutSubscriptionUrl;
    }

    public void setAcknowledgementUrl(String acknowledgementUrl) {
        this.acknowledgementUrl = acknowledgementUrl;
    }

    public void setAiSummaryUrl(String aiSummaryUrl) {
        this.aiSummaryUrl = aiSummaryUrl;
    }

    /**
     * Null or empty input leaves the flag unchanged. Otherwise parseInt decides: "1" sets true,
     * "0" or "2" sets false, and text such as "true" throws NumberFormatException to the caller,
     * which update catches and reports.
     */
    public void setAlertDetailsFcmPromo(String alertDetailsFcmPromo) {
        if (!TextUtils.isEmpty(alertDetailsFcmPromo)) {
            if (Integer.parseInt(alertDetailsFcmPromo) == 1) {
                this.alertDetailsFcmPromo = true;
            } else {
                this.alertDetailsFcmPromo = false;
            }
        }
    }

    /**
     * Uses the same parse rule as the promo flag. Integer.parseInt does not trim, so " 1" with a
     * leading space throws instead of counting as 1.
     */
    public void setAlertDetailsFcmScore(String alertDetailsFcmScore) {
        if (!TextUtils.isEmpty(alertDetailsFcmScore)) {
            if (Integer.parseInt(alertDetailsFcmScore) == 1) {
                this.alertDetailsFcmScore = true;
            } else {
                this.alertDetailsFcmScore = false;
            }
        }
    }

    public void setAlertHelpUrl(String alertHelpUrl) {
        this.alertHelpUrl = alertHelpUrl;
    }

    public void setAlertsApiUrl(String alertsApiUrl) {
        this.alertsApiUrl = alertsApiUrl;
    }

    public void setAlertsDetailsApi(String alertsDetailsApi) {
        this.alertsDetailsApi = alertsDetailsApi;
    }

    public void setAlertsUpdateApi(String alertsUpdateApi) {
        this.alertsUpdateApi = alertsUpdateApi;
    }

    /**
     * Takes an int directly, so it does no empty check or parsing and cannot fail on bad text.
     */
    public void setAllowedShowRequestPushPermissionRationale(int allowedShowRequestPushPermissionRationale) {
        this.allowedShowRequestPushPermissionRationale = allowedShowRequestPushPermissionRationale;
    }

    /**
     * Long.valueOf parses a decimal string such as "600000" and is unboxed into the long field.
     * Empty input keeps the previous value, and text like "5m" throws NumberFormatException before
     * the field changes.
     */
    public void setAppLogoutTimeoutBackground(String appLogoutTimeoutBackground) {
        if(!TextUtils.isEmpty(appLogoutTimeoutBackground))
            this.appLogoutTimeoutBackground = Long.valueOf(appLogoutTimeoutBackground);
    }

    /**
     * Same check-then-parse pattern. "-1" parses and is stored, because no range check is made.
     */
    public void setAppLogoutTimeoutBackgroundExtended(String appLogoutTimeoutBackgroundExtended) {
        if(!TextUtils.isEmpty(appLogoutTimeoutBackgroundExtended))
            this.appLogoutTimeoutBackgroundExtended = Long.valueOf(appLogoutTimeoutBackgroundExtended);
    }

    public void setAppLogoutTimeoutForeground(String appLogoutTimeoutForeground) {
        if(!TextUtils.isEmpty(appLogoutTimeoutForeground))
            this.appLogoutTimeoutForeground = Long.valueOf(appLogoutTimeoutForeground);
    }

    public void setAppLogoutTimeoutForegroundExtended(String appLogoutTimeoutForegroundExtended) {
        if(!TextUtils.isEmpty(appLogoutTimeoutForegroundExtended))
            this.appLogoutTimeoutForegroundExtended = Long.valueOf(appLogoutTimeoutForegroundExtended);
    }

    /**
     * Sending "30000" makes the background PIN window 30 seconds instead of the default 10000 ms.
     */
    public void setAppPinTimeoutBackground(String appPinTimeoutBackground) {
        if(!TextUtils.isEmpty(appPinTimeoutBackground))
            this.appPinTimeoutBackground = Long.valueOf(appPinTimeoutBackground);
    }

    public void setAppPinTimeoutForeground(String appPinTimeoutForeground) {
        if(!TextUtils.isEmpty(appPinTimeoutForeground))
            this.appPinTimeoutForeground = Long.valueOf(appPinTimeoutForeground);
    }

    /**
     * Integer.valueOf rejects values outside int range. For example, "3000000000" throws
     * NumberFormatException and the field keeps its old value.
     */
    public void setAppRatingMinDaysInstall(String appRatingMinDaysInstall) {
        if(!TextUtils.isEmpty(appRatingMinDaysInstall))
            this.appRatingMinDaysInstall = Integer.valueOf(appRatingMinDaysInstall);
    }

    public void setAppRatingMinDaysReviewRequest(String appRatingMinDaysReviewRequest) {
        if(!TextUtils.isEmpty(appRatingMinDaysReviewRequest))
            this.appRatingMinDaysReviewRequest = Integer.valueOf(appRatingMinDaysReviewRequest);
    }

    public void setAppRatingMinTimesRun(String appRatingMinTimesRun) {
        if(!TextUtils.isEmpty(appRatingMinTimesRun))
            this.appRatingMinTimesRun = Integer.valueOf(appRatingMinTimesRun);
    }

    public void setAppRatingSessionBeforeReviewRequest(String appRatingSessionBeforeReviewRequest) {
        if(!TextUtils.isEmpty(appRatingSessionBeforeReviewRequest))
            this.appRatingSessionBeforeReviewRequest = Integer.valueOf(appRatingSessionBeforeReviewRequest);
    }

    public void setAuthTicketApiUrl(String authTicketApiUrl) {
        this.authTicketApiUrl = authTicketApiUrl;
    }

    public void setBankedReports(String bankedReports) {
        this.bankedReports = bankedReports;
    }

    /**
     * Stores any string, null included, without the empty check the numeric setters use.
     */
    public void setCallCenterSatTime(String callCenterSatTime) {
        this.callCenterSatTime = callCenterSatTime;
    }

    /**
     * Parses the warning as an int. "90" stores 90; "90.5" throws, since Integer.valueOf accepts
     * no decimals.
     */
    public void setCallCenterWarning(String callCenterWarning) {
        if(!TextUtils.isEmpty(callCenterWarning))
            this.callCenterWarning = Integer.valueOf(callCenterWarning);
    }

    public void setCallCenterWeekdayTime(String callCenterWeekdayTime) {
        this.callCenterWeekdayTime = callCenterWeekdayTime;
    }

    /**
     * No validation here. An unknown zone ID only shows up later, when getCallCenterZone falls
     * back to GMT.
     */
    public void setCallCenterZone(String callCenterZone) {
        this.callCenterZone = callCenterZone;
    }

    public void setCartSubscriptionInfoUrl(String cartSubscriptionInfoUrl) {
        this.cartSubscriptionInfoUrl = cartSubscriptionInfoUrl;
    }

    public void setCcpaSecureUrl(String ccpaSecureUrl) {
        this.ccpaSecureUrl = ccpaSecureUrl;
    }

    public void setChangePlanUri(String changePlanUri) {
        this.changePlanUri = changePlanUri;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public void setContactUsUrl(String contactUsUrl) {
        this.contactUsUrl = contactUsUrl;
    }

    public void setCreditBuilderUrl(String creditBuilderUrl) {
        this.creditBuilderUrl = creditBuilderUrl;
    }

    public void setCreditDisputeUrl(String creditDisputeUrl) {
        this.creditDisputeUrl = creditDisputeUrl;
    }

    public void setCreditEducationUrl(String creditEducationUrl) {
        this.creditEducationUrl = creditEducationUrl;
    }

    public void setCustomerAgreementUrl(String customerAgreementUrl) {
        this.customerAgreementUrl = customerAgreementUrl;
    }

    public void setCustomerSuppportUrl(String customerSuppportUrl) {
        this.customerSuppportUrl = customerSuppportUrl;
    }

    public void setDeviceTokenApiUrl(String deviceTokenApiUrl) {
        this.deviceTokenApiUrl = deviceTokenApiUrl;
    }

    public void setEducationVideosUrl(String educationVideosUrl) {
        this.educationVideosUrl = educationVideosUrl;
    }

    public void setEmptyStateUrl(String emptyStateUrl) {
        this.emptyStateUrl = emptyStateUrl;
    }

    /**
     * Writes the field only for a non-empty integer string. "1" enables app rating and "0"
     * disables it.
     */
    public void setEnableAppRating(String enableAppRating) {
        if (!TextUtils.isEmpty(enableAppRating)) {
            if (Integer.parseInt(enableAppRating) == 1) {
                this.enableAppRating = true;
            } else {
                this.enableAppRating = false;
            }
        }
    }

    /**
     * Writes the server-driven value, which the getter returns only in the "prd" environment.
     */
    public void setEnableAppsFlyerTracking(String enabled) {
        if (!TextUtils.isEmpty(enabled)) {
            if (Integer.parseInt(enabled) == 1) {
                this.enableAppsFlyerTracking= true;
            } else {
                this.enableAppsFlyerTracking = false;
            }
        }
    }

    /**
     * Same rule as the other flags. Any integer besides 1, such as "-1", switches clickstream off.
     */
    public void setEnableClickstream(String enableClickstream) {
        if (!TextUtils.isEmpty(enableClickstream)) {
            if (Integer.parseInt(enableClickstream) == 1) {
                this.enableClickstream = true;
            } else {
                this.enableClickstream = false;
            }
        }
    }

    /**
     * Parses with Integer.parseInt, so "01" also counts as 1 and turns collection on.
     */
    public void setEnableDeviceInsightCollection(String enableDeviceInsightCollection) {
        if (!TextUtils.isEmpty(enableDeviceInsightCollection)) {
            if (Integer.parseInt(enableDeviceInsightCollection) == 1) {
                this.enableDeviceInsightCollection = true;
            } else {
                this.enableDeviceInsightCollection = false;
            }
        }
    }

    public void setErrorLogApiUrl(String errorLogApiUrl) {
        this.errorLogApiUrl = errorLogApiUrl;
    }

    public void setEventsTimelineOsvAutoUrl(String eventsTimelineOsvAutoUrl) {
        this.eventsTimelineOsvAutoUrl = eventsTimelineOsvAutoUrl;
    }

    public void setEventsTimelineOsvBankcardUrl(String eventsTimelineOsvBankcardUrl) {
        this.eventsTimelineOsvBankcardUrl = eventsTimelineOsvBankcardUrl;
    }

    public void setEventsTimelineOsvMortgageUrl(String eventsTimelineOsvMortgageUrl) {
        this.eventsTimelineOsvMortgageUrl = eventsTimelineOsvMortgageUrl;
    }

    public void setEventsTimelineOsvUrl(String eventsTimelineOsvUrl) {
        this.eventsTimelineOsvUrl = eventsTimelineOsvUrl;
    }

    public void setEventsTimelineUrl(String eventsTimelineUrl) {
        this.eventsTimelineUrl = eventsTimelineUrl;
    }

    public void setFamilyMemberInfoUrl(String familyMemberInfoUrl) {
        this.familyMemberInfoUrl = familyMemberInfoUrl;
    }

    public void setFamilyplanInfoApiUrl(String familyplanInfoApiUrl) {
        this.familyplanInfoApiUrl = familyplanInfoApiUrl;
    }

    public void setFeedApiUrl(String feedApiUrl) {
        this.feedApiUrl = feedApiUrl;
    }

    public void setFeedbackApiUrl(String feedbackApiUrl) {
        this.feedbackApiUrl = feedbackApiUrl;
    }

    /**
     * "85" stores 85. "85%" throws NumberFormatException, leaving 70 or whatever value was last
     * stored.
     */
    public void setFirehoseFlushByteThresholdPercentage(String firehoseFlushByteThresholdPercentage) {
        if(!TextUtils.isEmpty(firehoseFlushByteThresholdPercentage))
            this.firehoseFlushByteThresholdPercentage = Integer.valueOf(firehoseFlushByteThresholdPercentage);
    }

    public void setForgotPasswordHelpUrl(String forgotPasswordHelpUrl) {
        this.forgotPasswordHelpUrl = forgotPasswordHelpUrl;
    }

    public void setForgotPasswordUrl(String forgotPasswordUrl) {
        this.forgotPasswordUrl = forgotPasswordUrl;
    }

    public void setForumUrl(String forumUrl) {
        this.forumUrl = forumUrl;
    }

    public void setGeneralHelp(String generalHelp) {
        this.generalHelp = generalHelp;
    }

    public void setHelpURL(String helpURL) {
        this.helpURL = helpURL;
    }

    public void setIdMonitoringUrl(String idMonitoringUrl) {
        this.idMonitoringUrl = idMonitoringUrl;
    }

    public void setIdentityRestorationUrl(String identityRestorationUrl) {
        this.identityRestorationUrl = identityRestorationUrl;
    }

    public void setInterestRatesApi(String interestRatesApi) {
        this.interestRatesApi = interestRatesApi;
    }

    public void setInternalHealthCheckUri(String internalHealthCheckUri) {
        this.internalHealthCheckUri = internalHealthCheckUri;
    }

    public void setLatestReports(String latestReports) {
        this.latestReports = latestReports;
    }

    public void setLoginApiUrl(String loginApiUrl) {
        this.loginApiUrl = loginApiUrl;
    }

    public void setLogoutApiUrl(String logoutApiUrl) {
        this.logoutApiUrl = logoutApiUrl;
    }

    public void setLostWalletUrl(String lostWalletUrl) {
        this.lostWalletUrl = lostWalletUrl;
    }

    /**
     * Empty input keeps the current limit, and a parsable string replaces it with no bounds check.
     */
    public void setMaxFingerPrintRetryAllowed(String maxFingerPrintRetryAllowed) {
        if(!TextUtils.isEmpty(maxFingerPrintRetryAllowed))
            this.maxFingerPrintRetryAllowed = Integer.valueOf(maxFingerPrintRetryAllowed);
    }

    public void setMfaApiNewCodeUri(String mfaApiNewCodeUri) {
        this.mfaApiNewCodeUri = mfaApiNewCodeUri;
    }

    public void setMfaApiSettingUri(String mfaApiSettingUri) {
        this.mfaApiSettingUri = mfaApiSettingUri;
    }

    public void setMfaApiVerifyCodeUri(String mfaApiVerifyCodeUri) {
        this.mfaApiVerifyCodeUri = mfaApiVerifyCodeUri;
    }

    public void setMfaSettingUrl(String mfaSettingUrl) {
        this.mfaSettingUrl = mfaSettingUrl;
    }

    public void setMonitoredDataUri(String monitoredDataUri) {
        this.monitoredDataUri = monitoredDataUri;
    }

    public void setMonitoringStatusUrl(String monitoringStatusUrl) {
        this.monitoringStatusUrl = monitoringStatusUrl;
    }

    public void setMortgageSimulatorInitUrl(String mortgageSimulatorInitUrl) {
        this.mortgageSimulatorInitUrl = mortgageSimulatorInitUrl;
    }

    public void setMibevexPartnerUIDApiUrl(String mibevexPartnerUIDApiUrl) {
        this.mibevexPartnerUIDApiUrl = mibevexPartnerUIDApiUrl;
    }

    /**
     * Uses Integer.parseInt, which returns a primitive directly. An empty string leaves the 60000
     * ms default in place.
     */
    public void setNetwork_timeout(String network_timeout) {
        if(!TextUtils.isEmpty(network_timeout))
            this.network_timeout = Integer.parseInt(network_timeout);
    }

    public void setOffersUrl(String offersUrl) {
        this.offersUrl = offersUrl;
    }

    public void setOrderReadyApiUrl(String orderReadyApiUrl) {
        this.orderReadyApiUrl = orderReadyApiUrl;
    }

    public void setOrderReadyUrlParamOrderRefs(String orderReadyUrlParamOrderRefs) {
        this.orderReadyUrlParamOrderRefs = orderReadyUrlParamOrderRefs;
    }

    public void setOrderSearchStringApiUrl(String orderSearchStringApiUrl) {
        this.orderSearchStringApiUrl = orderSearchStringApiUrl;
    }

    public void setOrderVerifyUrl(String orderVerifyUrl) {
        this.orderVerifyUrl = orderVerifyUrl;
    }

    public void setOrderVerifyUrlParamGroupId(String orderVerifyUrlParamGroupId) {
        this.orderVerifyUrlParamGroupId = orderVerifyUrlParamGroupId;
    }

    public void setOrderVerifyUrlParamRefId(String orderVerifyUrlParamRefId) {
        this.orderVerifyUrlParamRefId = orderVerifyUrlParamRefId;
    }

    public void setOrdersReadyToFulfillAPI(String ordersReadyToFulfillAPI) {
        this.ordersReadyToFulfillAPI = ordersReadyToFulfillAPI;
    }

    public void setOsanoCmpBaseUrl(String osanoCmpBaseUrl) {
        this.osanoCmpBaseUrl = osanoCmpBaseUrl;
    }

    public void setOsanoDisclosureBaseUrl(String osanoDisclosureBaseUrl) {
        this.osanoDisclosureBaseUrl = osanoDisclosureBaseUrl;
    }

    public void setOsanoDomain(String osanoDomain) {
        this.osanoDomain = osanoDomain;
    }

    public void setPersonalLoanOfferUrl(String personalLoanOfferUrl) {
        this.personalLoanOfferUrl = personalLoanOfferUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public void setProductSettingsUrl(String productSettingsUrl) {
        this.productSettingsUrl = productSettingsUrl;
    }

    public void setProductsApiUrl(String productsApiUrl) {
        this.productsApiUrl = productsApiUrl;
    }

    public void setProductsPropertiesApiUrl(String productsPropertiesApiUrl) {
        this.productsPropertiesApiUrl = productsPropertiesApiUrl;
    }

    public void setProfileUri(String profileUri) {
        this.profileUri = profileUri;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setPtmTourUrl(String ptmTourUrl) {
        this.ptmTourUrl = ptmTourUrl;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    public void setPurchaseUrlParamProduct(String purchaseUrlParamProduct) {
        this.purchaseUrlParamProduct = purchaseUrlParamProduct;
    }

    public void setRatingSurveyApiUrl(String ratingSurveyApiUrl) {
        this.ratingSurveyApiUrl = ratingSurveyApiUrl;
    }

    public void setReport1BUrl(String report1BUrl) {
        this.report1BUrl = report1BUrl;
    }

    public void setReport3BUrl(String report3BUrl) {
        this.report3BUrl = report3BUrl;
    }

    public void setReportItpsUrl(String reportItpsUrl) {
        this.reportItpsUrl = reportItpsUrl;
    }

    public void setReportListUrl(String reportListUrl) {
        this.reportListUrl = reportListUrl;
    }

    /**
     * Writes the same package-private field that code in this package can also set directly.
     */
    public void setReportUpdateExpireDayWarning(String reportUpdateExpireDayWarning) {
        if(!TextUtils.isEmpty(reportUpdateExpireDayWarning))
            this.reportUpdateExpireDayWarning = Integer.parseInt(reportUpdateExpireDayWarning);
    }

    public void setReportsAiSummaryUrl(String reportsAiSummaryUrl) {
        this.reportsAiSummaryUrl = reportsAiSummaryUrl;
    }

    public void setReportsUpdateApi(String reportsUpdateApi) {
        this.reportsUpdateApi = reportsUpdateApi;
    }

    public void setRiskRates(String riskRates) {
        this.riskRates = riskRates;
    }

    /**
     * "900" stores 900. This setter and its min counterpart run independently, so their relative
     * order is not compared.
     */
    public void setScoreHistory8YAxisMax(String scoreHistory8YAxisMax) {
        if(!TextUtils.isEmpty(scoreHistory8YAxisMax))
            this.scoreHistory8YAxisMax = Integer.valueOf(scoreHistory8YAxisMax);
    }

    public void setScoreHistory8YAxisMin(String scoreHistory8YAxisMin) {
        if(!TextUtils.isEmpty(scoreHistory8YAxisMin))
            this.scoreHistory8YAxisMin = Integer.valueOf(scoreHistory8YAxisMin);
    }

    public void setScoreHistoryDefaultPaddingXaxis(String scoreHistoryDefaultPaddingXaxis) {
        if(!TextUtils.isEmpty(scoreHistoryDefaultPaddingXaxis))
            this.scoreHistoryDefaultPaddingXaxis = Integer.valueOf(scoreHistoryDefaultPaddingXaxis);
    }

    /**
     * The month count is stored as parsed. "0" is accepted like any other int.
     */
    public void setScoreHistoryDefaultRangeMonths(String scoreHistoryDefaultRangeMonths) {
        if(!TextUtils.isEmpty(scoreHistoryDefaultRangeMonths))
            this.scoreHistoryDefaultRangeMonths = Integer.valueOf(scoreHistoryDefaultRangeMonths);
    }

    public void setScoreHistoryOsvYAxisMax(String scoreHistoryOsvYAxisMax) {
        if(!TextUtils.isEmpty(scoreHistoryOsvYAxisMax))
            this.scoreHistoryOsvYAxisMax = Integer.valueOf(scoreHistoryOsvYAxisMax);
    }

    public void setScoreHistoryOsvYAxisMin(String scoreHistoryOsvYAxisMin) {
        if(!TextUtils.isEmpty(scoreHistoryOsvYAxisMin))
            this.scoreHistoryOsvYAxisMin = Integer.valueOf(scoreHistoryOsvYAxisMin);
    }

    public void setScoreRatingApi(String scoreRatingApi) {
        this.scoreRatingApi = scoreRatingApi;
    }

    public void setScoreSummaryApi(String scoreSummaryApi) {
        this.scoreSummaryApi = scoreSummaryApi;
    }

    public void setSettingsPasswordUrl(String settingsPasswordUrl) {
        this.settingsPasswordUrl = settingsPasswordUrl;
    }

    public void setSettingsPersonalDataMonitoringSaveAddress(String settingsPersonalDataMonitoringSaveAddress) {
        this.settingsPersonalDataMonitoringSaveAddress = settingsPersonalDataMonitoringSaveAddress;
    }

    public void setSettingsPersonalDataMonitoringSaveBankAccount(String settingsPersonalDataMonitoringSaveBankAccount) {
        this.settingsPersonalDataMonitoringSaveBankAccount = settingsPersonalDataMonitoringSaveBankAccount;
    }

    public void setSettingsPersonalDataMonitoringSaveCreditAccount(String settingsPersonalDataMonitoringSaveCreditAccount) {
        this.settingsPersonalDataMonitoringSaveCreditAccount = settingsPersonalDataMonitoringSaveCreditAccount;
    }

    public void setSettingsPersonalDataMonitoringSaveDriverLicense(String settingsPersonalDataMonitoringSaveDriverLicense) {
        this.settingsPersonalDataMonitoringSaveDriverLicense = settingsPersonalDataMonitoringSaveDriverLicense;
    }

    public void setSettingsPersonalDataMonitoringSaveEmail(String settingsPersonalDataMonitoringSaveEmail) {
        this.settingsPersonalDataMonitoringSaveEmail = settingsPersonalDataMonitoringSaveEmail;
    }

    public void setSettingsPersonalDataMonitoringSaveMedicalAccount(String settingsPersonalDataMonitoringSaveMedicalAccount) {
        this.settingsPersonalDataMonitoringSaveMedicalAccount = settingsPersonalDataMonitoringSaveMedicalAccount;
    }

    public void setSettingsPersonalDataMonitoringSaveName(String settingsPersonalDataMonitoringSaveName) {
        this.settingsPersonalDataMonitoringSaveName = settingsPersonalDataMonitoringSaveName;
    }

    public void setSettingsPersonalDataMonitoringSavePassport(String settingsPersonalDataMonitoringSavePassport) {
        this.settingsPersonalDataMonitoringSavePassport = settingsPersonalDataMonitoringSavePassport;
    }

    public void setSettingsPersonalDataMonitoringSavePhone(String settingsPersonalDataMonitoringSavePhone) {
        this.settingsPersonalDataMonitoringSavePhone = settingsPersonalDataMonitoringSavePhone;
    }

    public void setSettingsPersonalDataMonitoringUrl(String settingsPersonalDataMonitoringUrl) {
        this.settingsPersonalDataMonitoringUrl = settingsPersonalDataMonitoringUrl;
    }

    public void setSettingsPersonalInfoUrl(String settingsPersonalInfoUrl) {
        this.settingsPersonalInfoUrl = settingsPersonalInfoUrl;
    }

    public void setSettingsProductUrl(String settingsProductUrl) {
        this.settingsProductUrl = settingsProductUrl;
    }

    public void setSettingsUrl(String settingsUrl) {
        this.settingsUrl = settingsUrl;
    }

    /**
     * The only flag that starts false: "1" turns it on, and any other integer keeps or sets it
     * off.
     */
    public void setShowAlertSurveyrating(String showsurveyrating) {
        if (!TextUtils.isEmpty(showsurveyrating)) {
            if (Integer.parseInt(showsurveyrating) == 1) {
                showAlertSurveyrating = true;
            } else {
                showAlertSurveyrating = false;
            }
        }
    }

    public void setSignupUrl(String signupUrl) {
        this.signupUrl = signupUrl;
    }

    public void setSimulatorActionUrl(String simulatorActionUrl) {
        this.simulatorActionUrl = simulatorActionUrl;
    }

    public void setSimulatorCategoryUrl(String simulatorCategoryUrl) {
        this.simulatorCategoryUrl = simulatorCategoryUrl;
    }

    public void setSimulatorComboExecutionUrl(String simulatorComboExecutionUrl) {
        this.simulatorComboExecutionUrl = simulatorComboExecutionUrl;
    }

    public void setSimulatorContentUrl(String simulatorContentUrl) {
        this.simulatorContentUrl = simulatorContentUrl;
    }

    public void setSimulatorExplanationUrl(String simulatorExplanationUrl) {
        this.simulatorExplanationUrl = simulatorExplanationUrl;
    }

    public void setSimulatorFAQUrl(String simulatorFAQUrl) {
        this.simulatorFAQUrl = simulatorFAQUrl;
    }

    public void setSimulatorInitUrl(String simulatorInitUrl) {
        this.simulatorInitUrl = simulatorInitUrl;
    }

    public void setSimulatorUri2(String simulatorUri2) {
        this.simulatorUri2 = simulatorUri2;
    }

    /**
     * Replaces the whole pipe-separated list in one assignment; a null argument is stored as null.
     */
    public void setSsoDomains(String ssoDomains) {
        this.ssoDomains = ssoDomains;
    }

    public void setStatusCheckApiUrl(String statusCheckApiUrl) {
        this.statusCheckApiUrl = statusCheckApiUrl;
    }

    public void setSubsAndBillingUrl(String subsAndBillingUrl) {
        this.subsAndBillingUrl = subsAndBillingUrl;
    }

    public void setSupportContactURL(String supportContactURL) {
        this.supportContactURL = supportContactURL;
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public void setTermsOfUseUrl(String termsOfUseUrl) {
        this.termsOfUseUrl = termsOfUseUrl;
    }

    public void setUpdateOptionsURL(String updateOptionsURL) {
        this.updateOptionsURL = updateOptionsURL;
    }

    public void setUpdatePaymenttUrl(String updatePaymentUrl) {
        this.updatePaymentUrl = updatePaymentUrl;
    }

    public void setUpdatePaymentUrl(String updatePaymentUrl) {
        this.updatePaymentUrl = updatePaymentUrl;
    }

    public void setUpgradeDetailsUrl(String upgradeDetailsUrl) {
        this.upgradeDetailsUrl = upgradeDetailsUrl;
    }

    public void setUrlParamFirstTouch(String urlParamFirstTouch) {
        this.urlParamFirstTouch = urlParamFirstTouch;
    }

    public void setUrlParamIntermediateTouch(String urlParamIntermediateTouch) {
        this.urlParamIntermediateTouch = urlParamIntermediateTouch;
    }

    public void setUrlParamLastTouch(String urlParamLastTouch) {
        this.urlParamLastTouch = urlParamLastTouch;
    }

    public void setUserDiscounts(String userDiscounts) {
        this.userDiscounts = userDiscounts;
    }

    public void setUserMessageUpdateApiUrl(String userMessageUpdateApiUrl) {
        this.userMessageUpdateApiUrl = userMessageUpdateApiUrl;
    }

    public void setUserMessagesApiUrl(String userMessagesApiUrl) {
        this.userMessagesApiUrl = userMessagesApiUrl;
    }

    /**
     * Stores the full template, query string included, exactly as sent.
     */
    public void setUserOfferUrl(String userOfferUrl) {
        this.userOfferUrl = userOfferUrl;
    }

    public void setUserPromotionUrl(String userPromotionUrl) {
        this.userPromotionUrl = userPromotionUrl;
    }

    public void setUserPromotionViewedUrl(String userPromotionViewedUrl) {
        this.userPromotionViewedUrl = userPromotionViewedUrl;
    }

    public void setUserReports(String userReports) {
        this.userReports = userReports;
    }

    public void setUsersConsentAnnualtcApiUrl(String usersConsentAnnualtcApiUrl) {
        this.usersConsentAnnualtcApiUrl = usersConsentAnnualtcApiUrl;
    }

    public void setUsersConsentRequiredApiUrl(String usersConsentRequiredApiUrl) {
        this.usersConsentRequiredApiUrl = usersConsentRequiredApiUrl;
    }

    public void setVerifyIdentityUri(String verifyIdentityUri) {
        this.verifyIdentityUri = verifyIdentityUri;
    }

    /**
     * Replacing the template can change how many %s slots it has.
     */
    public void setWebAuthSsoUriWithTicket(String webAuthSsoUriWithTicket) {
        this.webAuthSsoUriWithTicket = webAuthSsoUriWithTicket;
    }

    public void setWebAuthSsoUrl(String webAuthSsoUrl) {
        this.webAuthSsoUrl = webAuthSsoUrl;
    }

    public void setWhitelistDomains(String whitelistDomains) {
        this.whitelistDomains = whitelistDomains;
    }

    /**
     * Replaces the entire pipe-joined list at once; nothing here merges the new string with the
     * default.
     */
    public void setWhitelistLinks(String whitelistLinks) {
        this.whitelistLinks = whitelistLinks;
    }

    /**
     * Applies a map of server keys to setters by name. Each key, with its dots removed, is
     * compared case-insensitively with "set" plus the key against every public method. No public
     * method name here repeats when case is ignored, so each key reaches at most one setter. Keys
     * with no matching setter are skipped without any log.
     */
    public void update(Map<String, String> keyValues)
    {
        // A null map throws NullPointerException here, before any setter runs. Entries are applied
        // in the map's iteration order, which matters only when two keys reach the same setter:
        // "network.timeout" and "networktimeout" both call setNetwork_timeout, and the later one
        // wins.
        for(Map.Entry<String, String> entry: keyValues.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // getMethods returns public methods only, inherited ones included, so a key can never
            // reach a private member. The array is fetched again for each map entry.
            Method[] myMethods = this.getClass().getMethods();
            // Iterate over all methods of the class
            for (int i = 0; i < myMethods.length; i++) {
                // Get the method name
                Method m = myMethods[i];
                String name = m.getName();
                // Dots are removed before comparing. "app.rating.min.times.run" becomes
                // "appratingmintimesrun", and with case ignored it matches
                // setAppRatingMinTimesRun. Underscores are kept, which is why "network_timeout"
                // reaches setNetwork_timeout. Repeating the replace for each method changes
                // nothing after the first pass. A null key throws here, outside the try, and ends
                // the whole update.
                key = key.replace(".", "");
                // Because of the "set" prefix, a key can never match a getter. The loop does not
                // stop after a match but keeps scanning the remaining methods.
                if(name.equalsIgnoreCase("set" + key))
                {
                    // invoke passes the value as the single argument. A parse failure inside the
                    // setter arrives wrapped in InvocationTargetException, and a value that does
                    // not fit the parameter type raises IllegalArgumentException. Both are caught
                    // below.
                    try {
                        // Try to invoke the method, ignoring the return value
                        m.invoke(this, value);
                    } catch (Exception ex) {
                        // The failure is logged and reported, and the loops carry on. One bad
                        // entry therefore leaves the other entries applied and its own field at
                        // the value it had before, because parsing fails before assignment.
                        Log.e(TAG, "Error update dynamic properties");
                        // The stack trace is rendered through a PrintWriter over a StringWriter,
                        // so it can be passed on as plain text.
                        StringWriter writer = new StringWriter();
                        PrintWriter printWriter = new PrintWriter(writer);
                        ex.printStackTrace(printWriter);
                        String stackTrace = writer.toString();
                        // A new ErrorLoggingService is created for each failure. It is given this
                        // class's simple name, the method name "update", the trace text and a
                        // fixed message.
                        ErrorLoggingService errorLoggingService = new ErrorLoggingService();
                        errorLoggingService.uploadError(
                                DynamicProperties.class.getSimpleName(),
                                "update",
                                "" + stackTrace,
                                "Failed to update Dynamic Properties");
                    } // catch
                } // if
            } // for
        }

    }
}
