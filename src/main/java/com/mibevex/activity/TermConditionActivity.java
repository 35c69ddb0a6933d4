package com.mibevex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mibevex.R;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.generalhelp.FormatterItem;
import com.mibevex.pojo.legal.ConsentRequest;
import com.mibevex.pojo.legal.ConsentRequired;
import com.mibevex.pojo.legal.ConsentRequiredResponse;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.legal.LegalService;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.services.sso.SingleSignonHelperInterface;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.List;

/**
 * TermConditionActivity - Displays the Terms and Conditions agreement screen
 * This activity is shown when a user needs to agree to the updated Terms and Conditions
 * before accessing the app features.
 */
public class TermConditionActivity extends BaseActivity implements SingleSignonHelperInterface {

    private static final String TAG = TermConditionActivity.class.getSimpleName();

    // UI Components
    private CheckBox agreementCheckBox;
    private Button agreeButton;

    // Services
    private LegalService legalService;

    // Consent data from intent
    private ConsentRequired consentRequired;

    /**
     * Get the activity title resource ID
     * @return Activity title resource
     */
    @Override
    protected int getActivityTitleResId() {
        return R.string.title_activity_blank;
    }

    /**
     * Get the layout resource ID for this activity
     * @return Layout resource ID
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_term_condition;
    }

    /**
     * Get the menu layout resource ID for this activity
     * @return 0, no menu
     */
    @Override
    protected int getMenuLayoutResId() {
        return 0;
    }

    /**
     * Check if this activity requires security
     * @return false - this activity doesn't require authentication
     */
    @Override
    protected boolean isSecured() {
        return false;
    }




    /**
     * Wraps content in the general help header and footer. If no format is loaded, the content is
     * returned unwrapped.
     */
    private String generateDataStyled(String content) {

        FormatterItem generalHelpFormat = StaticDataLoadingService.instance().getGeneralHelpFormat();
        if (generalHelpFormat == null) {
            return content;
        }

        return generalHelpFormat.getHeader() + content + generalHelpFormat.getFooter();
    }

    /**
     * Setup the content and logic for the screen
     */
    private void setupContent() {
        // Find views
        TextView titleText = findViewById(R.id.title_text);
        TextView descriptionText = findViewById(R.id.description_text);
        TextView messageText = findViewById(R.id.message);
        agreementCheckBox = findViewById(R.id.agreement_checkbox);
        agreeButton = findViewById(R.id.agree_button);

        // Setup checkbox accessibility
        agreementCheckBox.setContentDescription(
                DynamicResourceUtils.getString(getResources(), R.string.term_condition_checkbox_a11y));

        // Initially hide the error message
        messageText.setVisibility(android.view.View.GONE);
        // The error text stays hidden until Agree is pressed without the box checked.
        TextHelper.setPrimaryText(messageText);
        messageText.setTextColor(this.getColor(R.color.field_error_text));

        // Initially enable the button
        agreeButton.setEnabled(true);
        agreeButton.setAlpha(1.0f);

        // Set static content from DynamicResourceUtils
        titleText.setText(DynamicResourceUtils.getString(getResources(), R.string.term_condition_title));
        descriptionText.setText(DynamicResourceUtils.getString(getResources(), R.string.term_condition_description));
        descriptionText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        descriptionText.setFocusable(true);

        agreeButton.setText(DynamicResourceUtils.getString(getResources(), R.string.term_condition_agree_button));

        // Apply typography styles
        TextHelper.setMediumHeading(titleText);
        TextHelper.setAccessibilityHeading(titleText);
        TextHelper.setMediumHeading(descriptionText);



        // Setup WebView for terms content
        WebView webView = findViewById(R.id.legal_doc_info);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for page scripts to reach the bridge registered below.
        // LOAD_NO_CACHE makes each load skip the WebView cache.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        // Page scripts reach this handler under the name "Android".
        webView.addJavascriptInterface(new GenericJavaScriptHandler(this, TAG), "Android");

        // Set up SingleSignOnHelper
        SingleSignonHelper singleSignonHelper = new SingleSignonHelper("about:blank", null, webView, this);
        singleSignonHelper.setCallbackInterface(this);

        // Load HTML content with dynamic styling
        String dynamicHtmlContent = generateDataStyled("<style>* { color: #5C6C75!important; } .tc-text {  padding-left: 16px;  font-family: Outfit;  font-size: 16px;  font-style: normal;}.tc-text li {  padding-bottom: 8px;  color: #5C6C75;}.tc-text a {  color: #5C6C75;}.tc-label {  font-family: Outfit;  font-size: 16px;  font-style: normal;  font-weight: 400;  color: #1F323F!important;}</style>"
                + consentRequired.getShortContent());
        // The CSS is placed ahead of the consent's short content, and the whole is then wrapped in
        // the header and footer. A null base URL loads the page as about:blank, so relative links
        // have no base.
        webView.loadDataWithBaseURL(null, dynamicHtmlContent, "text/html", "utf-8", null);



        // Setup checkbox listener
        agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Runs on both check and uncheck. It clears any warning and logs a click event.
            messageText.setVisibility(android.view.View.GONE);
            messageText.setText("");


            EventTracking eventTrackingDetails = this.getEventTrackingDetails();
            eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
            eventTrackingDetails.setEventObjName(String.format("%s.%s",
                    eventTrackingDetails.getPageName(),
                    DynamicResourceUtils.getString(getResources(), R.string.t_c_agreement_checkbox)));
            MibeVexUtils.publishEventTracking(eventTrackingDetails);

        });

        // Setup button listener
        agreeButton.setOnClickListener(view -> {
            // Disabled at once so repeated taps cannot post consent twice. Only the unchecked
            // branch turns it back on.
            agreeButton.setEnabled(false);
            if (agreementCheckBox.isChecked()) {
                // Post user consent to agree
                // Create a ConsentRequest object
                com.mibevex.pojo.legal.ConsentRequest consentRequest = new com.mibevex.pojo.legal.ConsentRequest();
                // The consent is identified by the objectId and objectType of the first pending
                // consent.
                consentRequest.setObjectId(consentRequired.getObjectId());
                consentRequest.setObjectType(consentRequired.getObjectType());

                legalService.postUsersConsentAnnualTc(consentRequest, new CallbackInterface() {
                    @Override
                    public void callback(Object data) {
                        // The callback does not examine data. Any call logs the click, opens the
                        // dashboard and closes this screen.
                        EventTracking eventTrackingDetails = TermConditionActivity.this.getEventTrackingDetails();
                        eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                        eventTrackingDetails.setEventObjName(String.format("%s.%s",
                                eventTrackingDetails.getPageName(),
                                DynamicResourceUtils.getString(getResources(), R.string.t_c_agree_and_continue_button)));
                        MibeVexUtils.publishEventTracking(eventTrackingDetails);
                        // Success - user has agreed to terms
                        // Navigate to Dashboard and close this activity
                        MibeVexUtils.showDashboard(TermConditionActivity.this, true);
                        // Finishing keeps this screen out of the back stack behind the dashboard.
                        finish();
                    }
                });
            } else {
                messageText.setText(DynamicResourceUtils.getString(getResources(), R.string.term_condition_warning_message));
                messageText.setVisibility(android.view.View.VISIBLE);
                agreeButton.setEnabled(true);
            }
        });
    }

    /**
     * Initialize the activity and setup the UI components
     * @param savedInstanceState Bundle containing the activity's previously saved state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        legalService = new LegalService();

        // Get consent data from intent
        ConsentRequiredResponse response = (ConsentRequiredResponse) getIntent().getSerializableExtra("consentResponse");
        List<ConsentRequired> pendingConsents = response.getConsentRequired();
        consentRequired = pendingConsents.get(0);
        // Set up content
        setupContent();

        EventTracking eventTrackingDetails = this.getEventTrackingDetails();
        eventTrackingDetails.setEventType(Constants.EventTypes.display.name());
        eventTrackingDetails.setEventObjName(String.format("%s.%s",
                eventTrackingDetails.getPageName(),
                DynamicResourceUtils.getString(getResources(), R.string.t_c_agreement_tc_content)));
        MibeVexUtils.publishEventTracking(eventTrackingDetails);

    }

    /**
     * The method start pages loading.
     *
     * @param webView the web view
     * @param url     the url path
     * @param favicon the image
     */
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Not used
    }

    /**
     * The method pause page from loading.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The method finish page loading.
     *
     * @param webView The web view.
     * @param url     The url.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        Log.d(TAG, " onPageFinished finished URL: " + url);
    }

    /**
     * The method display the error.
     *
     * @param webView     The web view
     * @param errorCode   The error code
     * @param description The description
     * @param failingUrl  The failing url
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Log.e(TAG, "onReceivedError errorCode: " + errorCode + " failingUrl: " + failingUrl);

    }

    /**
     * The method update the page title.
     *
     * @param webView The web view
     * @param str     The string title
     */
    @Override
    public void updateTitle(WebView webView, String str) {
        // Not used
    }

    /**
     * Screen Resume
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Screen Start
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Screen Stop
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public String pageNameForTracking() {
        return "terms_and_conditions";
    }
}
