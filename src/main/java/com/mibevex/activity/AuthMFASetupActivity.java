/*
 * Runs the multi-factor setup step of login. The user picks SMS or email as the channel for a
 * one-time code, must tick a consent box when SMS is chosen, and then asks the server to send the
 * code. Intent extras supply the code id, both destinations, the skip flag and the username. The
 * two select methods write selectedChannel and selectedDestination, and performSendCode reads
 * them. A successful send opens AuthMFADialogFragment with the code id from the response, and
 * checkAndHandleErrors turns failures into inline messages. The skip item in the options menu and
 * dialog action 1 both end in continueLogin.
 */
package com.mibevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.fragments.AuthMFADialogFragment;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.mfa.AuthMFASetupResponse;
import com.mibevex.services.login.LoginService;
import com.mibevex.services.mfa.AuthMfaService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.utils.VolleyErrorHelper;

import org.json.JSONObject;

/**
 * Activity for MFA (Multi-Factor Authentication) Setup Required step.
 * Displays UI for selecting authentication channel and consent before sending a code.
 */
public class AuthMFASetupActivity extends BaseActivity {

	/**
	 * Used as the log tag, and passed to openInBrowser by both support-link paths.
	 */
	private static final String TAG = "AuthMFASetupActivity";

	/**
	 * Keys for the intent extras read in onCreate, so a caller starting this activity must put its
	 * values under these names.
	 */
	public static final String ARG_MFA_CODE_ID = "mfa_code_id";
	public static final String ARG_CELL_PHONE = "cell_phone";
	public static final String ARG_EMAIL = "email";
	public static final String ARG_SKIP_ALLOWED = "skip_mfa_setup";
	public static final String ARG_USERNAME = "username";

	/**
	 * Starts as the intent value; performSendCode replaces it with the id from the send-code
	 * response, and performSkip sends whatever value it holds at that moment.
	 */
	private String mfaCodeId;
	private String cellPhone;
	private String email;
	/**
	 * Drives three things: which setup message is shown, whether the need-help button gives way to
	 * the spacer, and whether the skip menu item is visible.
	 */
	private boolean skipAllowed;
	private String username;

	// Selected state
	private String selectedChannel = null;
	/**
	 * Both are null until a channel card is selected, and performSendCode rejects an empty
	 * channel. The destination holds the raw phone number or email, not the masked text shown on
	 * the card.
	 */
	private String selectedDestination = null;
	
	// UI Components
	private TextView setupTitle;
	private TextView setupMessage;
	private TextView sendCodeToLabel;
	private CardView smsChannelCard;
	private CardView emailChannelCard;
	private ImageView smsCheckbox;
	private ImageView emailCheckbox;
	private TextView smsChannelDestination;
	private TextView emailChannelDestination;
	/**
	 * Visible only while SMS is the selected channel.
	 */
	private View consentContainer;
	private CheckBox consentCheckbox;
	private TextView consentText;
	/**
	 * These three error views are always shown or hidden together, by showError, showErrorWithLink
	 * and hideError.
	 */
	private View errorContainer;
	private TextView errorLabel;
	private ImageView errorIcon;
	private Button sendCodeButton;
	/**
	 * Made visible only when skip is allowed, taking the place of the hidden need-help button.
	 */
	private View buttonSpacer;
	private Button needHelpButton;
	
	@Override
	protected int getLayoutResId() {
		return AppResources.layout.activity_auth_mfa_setup;
	}
	
	@Override
	protected boolean isSecured() {
		return false;
	}
	
	@Override
	public int getAppBarIcon() {
		return AppResources.drawable.logo_mibevex_pin;
	}

	@Override
	public String getAppBarIconContentDesc() {
		return DynamicResourceUtils.getString(getResources(), AppResources.string.login_mibevex_logo);
	}

	@Override
	protected int getActivityTitleResId() {
		return AppResources.string.mfa_setup_title;
	}

	@Override
	public String pageNameForTracking() {
		return "mfa.setup";
	}

	@Override
	protected boolean activityBackButtonSetup() {
		return true;
	}
	
	@Override
	protected boolean showAppLogoOnActionBar() {
		return true;
	}
	
	@Override
	protected int getMenuLayoutResId() {
		return AppResources.menu.menu_mfa_setup;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Turning off decor fitting lets content draw behind the system bars, which is why the
		// inset listener below has to pad the bottom.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
			androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			// With edge-to-edge on, the decor view gets a bottom padding equal to the
			// system-bar height; a 48px navigation bar gives 48. The insets are returned
			// unconsumed, so child views still receive them.
			v.setPadding(0, 0, 0, bars.bottom);
			return insets;
		});

		// Get intent data
		mfaCodeId = getIntent().getStringExtra(ARG_MFA_CODE_ID);
		cellPhone = getIntent().getStringExtra(ARG_CELL_PHONE);
		email = getIntent().getStringExtra(ARG_EMAIL);
		// A missing extra yields false, so skipping stays hidden unless the caller opts in.
		skipAllowed = getIntent().getBooleanExtra(ARG_SKIP_ALLOWED, false);
		username = getIntent().getStringExtra(ARG_USERNAME);
		
		Log.d(TAG, "MFA Setup - mfaCodeId: " + mfaCodeId + ", cellPhone: " + cellPhone + ", email: " + email
				+ ", skipAllowed: " + skipAllowed + ", username: " + username);
		
		// Initialize UI components
		setupTitle = findViewById(AppResources.id.setupTitle);
		TextHelper.setLargeHeadingNormal(TextHelper.Style.PRIMARY, setupTitle);
		TextHelper.setAccessibilityHeading(setupTitle);
		setupTitle.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_title));

		setupMessage = findViewById(AppResources.id.setupMessage);
		TextHelper.setPrimaryText(setupMessage);
		// The message text depends only on skipAllowed; the optional and required variants come
		// from different string resources.
		if (skipAllowed) {
			setupMessage.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_message_optional));
		} else {
			setupMessage.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_message_required));
		}

		sendCodeToLabel = findViewById(AppResources.id.sendCodeToLabel);
		TextHelper.setPrimaryText(sendCodeToLabel);
		sendCodeToLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_send_code_to));
		
		smsChannelCard = findViewById(AppResources.id.smsChannelCard);
		emailChannelCard = findViewById(AppResources.id.emailChannelCard);
		smsCheckbox = findViewById(AppResources.id.smsCheckbox);
		emailCheckbox = findViewById(AppResources.id.emailCheckbox);
		smsChannelDestination = findViewById(AppResources.id.smsChannelDestination);
		emailChannelDestination = findViewById(AppResources.id.emailChannelDestination);
		
		// Set initial unselected background for both cards
		smsChannelCard.setBackgroundResource(AppResources.drawable.channel_card_unselected);
		emailChannelCard.setBackgroundResource(AppResources.drawable.channel_card_unselected);

		// Set channel label strings
		TextView smsChannelLabel = findViewById(AppResources.id.smsChannelLabel);
		TextHelper.setPrimaryText(smsChannelLabel);
		smsChannelLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_mobile_phone));
		TextView emailChannelLabel = findViewById(AppResources.id.emailChannelLabel);
		TextHelper.setPrimaryText(emailChannelLabel);
		emailChannelLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_email));

		// Apply medium_heading style to the channel destination texts
		TextHelper.setMediumHeading(smsChannelDestination);
		TextHelper.setMediumHeading(emailChannelDestination);

		// Set channel destination values
		if (!TextUtils.isEmpty(cellPhone)) {
			smsChannelDestination.setText(formatPhoneNumber(cellPhone));
		}
		if (!TextUtils.isEmpty(email)) {
			emailChannelDestination.setText(email);
		}
		
		consentContainer = findViewById(AppResources.id.consentContainer);
		consentCheckbox = findViewById(AppResources.id.consentCheckbox);
		consentText = findViewById(AppResources.id.consentText);
		TextView consentCheckboxLabel = findViewById(AppResources.id.consentCheckboxLabel);
		TextHelper.setPrimaryText(consentCheckboxLabel);
		consentCheckboxLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_consent_checkbox));
		TextHelper.setPrimaryText(TextHelper.Style.SECONDARY, consentText);
		consentText.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_consent_text));
		
		errorContainer = findViewById(AppResources.id.errorContainer);
		errorLabel = findViewById(AppResources.id.errorLabel);
		errorIcon = findViewById(AppResources.id.errorIcon);
		
		sendCodeButton = findViewById(AppResources.id.send_code_button);

		// Set button text resources
		sendCodeButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_send_code));

		// If skip is allowed, hide the secondary button and show button spacer
		buttonSpacer = findViewById(AppResources.id.button_spacer);
		needHelpButton = findViewById(AppResources.id.need_help_button);
		needHelpButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_need_help));
		// Views are changed only when skipping is allowed; otherwise the visibility from the
		// layout applies.
		if (skipAllowed) {
			needHelpButton.setVisibility(View.GONE);
			buttonSpacer.setVisibility(View.VISIBLE);
		}
		
		// Set click listeners
		smsChannelCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectSmsChannel();
			}
		});
		
		emailChannelCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectEmailChannel();
			}
		});
		
		sendCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				performSendCode();
			}
		});
		
		needHelpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSupportCenter();
			}
		});
		
		// Auto-select SMS channel by default
		if (!TextUtils.isEmpty(cellPhone)) {
			selectSmsChannel();
		}
	}
	
	/**
	 * Show support center when Need Help is clicked
	 */
	private void showSupportCenter() {
		String uri = DynamicProperties.getInstance().getCustomerSuppportUrl();
		String url = MibeVexUtils.constructWebsiteUrlFromUri(uri, false);

		EventTracking eventTrackingInfo = getEventTrackingDetails();
		eventTrackingInfo.setEventType(Constants.EventTypes.click.name());
		eventTrackingInfo.setEventObjName(String.format("%s.%s", eventTrackingInfo.getPageName(),
				DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_need_help)));
		eventTrackingInfo.setSubCategory(Constants.EventName.OPENBROWSER.getName());
		eventTrackingInfo.setUrl(url);
		MibeVexUtils.publishEventTracking(eventTrackingInfo);
		MibeVexUtils.openInBrowser(this, url, TAG);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == AppResources.id.action_skip) {
			performSkip();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Show/hide skip menu item based on flag
		MenuItem skipItem = menu.findItem(AppResources.id.action_skip);
		if (skipItem != null) {
			skipItem.setVisible(skipAllowed);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Perform skip - bypass MFA setup and proceed to login
	 */
	private void performSkip() {
		// Track skip
		EventTracking eventTrackingInfo = getEventTrackingDetails();
		eventTrackingInfo.setEventType(Constants.EventTypes.click.name());
		eventTrackingInfo.setEventObjName(String.format("%s.%s", eventTrackingInfo.getPageName(), "skip"));
		MibeVexUtils.publishEventTracking(eventTrackingInfo);
		
		// Show progress
		MibeVexUtils.showInProgressIndicator(getSupportFragmentManager());
		
		// Call skip service
		LoginService skipService = new LoginService() {
		
			@Override
			protected void processErrorResponse(VolleyError error) {
				super.processErrorResponse(error);
				
				MibeVexUtils.closeInProgressIndicator(AuthMFASetupActivity.this.getSupportFragmentManager());
				
				// Show error
				MibeVexApplication application = MibeVexApplication.getInstance();
				// If the helper yields an empty message, no dialog is shown and only the progress
				// indicator is closed.
				String errMessage = VolleyErrorHelper.getMessageWithAllError(error, application.getMibeVexAppContext()).getMessage();
				if (!TextUtils.isEmpty(errMessage)) {
					MibeVexUtils.showConfirmationDialog(AuthMFASetupActivity.this, null,
						errMessage,
						DynamicResourceUtils.getString(AuthMFASetupActivity.this.getResources(), AppResources.string.ok_button),
						null,
						null);
				}
			}
		
			@Override
			protected void processSuccessResponse(JSONObject response, boolean isRetry) {
				super.processSuccessResponse(response, isRetry);
				
				// The username is stored under "user.logon.name" only after a successful skip, and
				// only when it is not empty.
				if (!TextUtils.isEmpty(username)) {
					MibeVexUtils.saveIntoPreference("user.logon.name", username);
				}
				
				MibeVexUtils.closeInProgressIndicator(AuthMFASetupActivity.this.getSupportFragmentManager());
				
				// Proceed to login
				continueLogin();
			}
		};
		
		skipService.performLoginWithMfaSetupSkip(this, mfaCodeId, true);
	}
	
	/**
	 * Continue to login after successful skip or completion
	 */
	private void continueLogin() {
		// Check biometric settings and navigate
		Intent navigationIntent;
		if (MibeVexUtils.biometricEnabled()) {
			navigationIntent = new Intent(this, BiometricAuthEnableActivity.class);
		} else {
			navigationIntent = new Intent(this, PinEntryView.class);
		}
		navigationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		startActivity(navigationIntent);
		finish();
	}
	
	/**
	 * Format phone number for display (e.g., "(•••) ••• 2345")
	 */
	private String formatPhoneNumber(String phoneNumber) {
		if (TextUtils.isEmpty(phoneNumber)) {
			return phoneNumber;
		}
		
		// Show masked format with last 4 digits
		int length = phoneNumber.length();
		if (length >= 4) {
			String lastFour = phoneNumber.substring(length - 4);
			return String.format("(•••) ••• %s", lastFour);
		}
		
		return phoneNumber;
	}
	
	/**
	 * Select SMS channel and deselect Email
	 */
	private void selectSmsChannel() {
		smsCheckbox.setVisibility(View.VISIBLE);
		emailCheckbox.setVisibility(View.GONE);
		selectedChannel = DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_sms_channel);
		selectedDestination = cellPhone;
		consentContainer.setVisibility(View.VISIBLE);
		hideError();

		// Update card backgrounds to show selection state
		smsChannelCard.setBackgroundResource(AppResources.drawable.channel_card_selected);
		emailChannelCard.setBackgroundResource(AppResources.drawable.channel_card_unselected);

		// Track channel selection
		EventTracking eventTrackingInfo = getEventTrackingDetails();
		eventTrackingInfo.setEventType(Constants.EventTypes.click.name());
		eventTrackingInfo.setEventObjName(String.format("%s.%s", eventTrackingInfo.getPageName(), "sms_channel"));
		MibeVexUtils.publishEventTracking(eventTrackingInfo);
	}
	
	/**
	 * Select Email channel and deselect SMS
	 */
	private void selectEmailChannel() {
		smsCheckbox.setVisibility(View.GONE);
		emailCheckbox.setVisibility(View.VISIBLE);
		selectedChannel = DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_email_channel);
		selectedDestination = email;
		consentContainer.setVisibility(View.GONE);
		consentCheckbox.setChecked(false);
		hideError();

		// Update card backgrounds to show selection state
		emailChannelCard.setBackgroundResource(AppResources.drawable.channel_card_selected);
		smsChannelCard.setBackgroundResource(AppResources.drawable.channel_card_unselected);

		// Track channel selection
		EventTracking eventTrackingInfo = getEventTrackingDetails();
		eventTrackingInfo.setEventType(Constants.EventTypes.click.name());
		eventTrackingInfo.setEventObjName(String.format("%s.%s", eventTrackingInfo.getPageName(), "email_channel"));
		MibeVexUtils.publishEventTracking(eventTrackingInfo);
	}
	
	/**
	 * Hide error display
	 */
	private void hideError() {
		errorIcon.setVisibility(View.GONE);
		errorLabel.setVisibility(View.GONE);
		errorContainer.setVisibility(View.GONE);
	}
	
	/**
	 * Perform MFA code send request
	 */
	private void performSendCode() {
		// Track send code action
		EventTracking eventTrackingInfo = getEventTrackingDetails();
		eventTrackingInfo.setEventType(Constants.EventTypes.click.name());
		eventTrackingInfo.setEventObjName(String.format("%s.%s", eventTrackingInfo.getPageName(), "send_code"));
		MibeVexUtils.publishEventTracking(eventTrackingInfo);
		
		// Validate
		if (TextUtils.isEmpty(selectedChannel)) {
			showError(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_error_channel_required));
			return;
		}
		
		// Validate consent checkbox is checked for SMS channel
		if (DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_sms_channel).equals(selectedChannel)
				&& !consentCheckbox.isChecked()) {
			showError(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_setup_error_consent_required));
			return;
		}
		
		// Show progress
		MibeVexUtils.showInProgressIndicator(getSupportFragmentManager());
		
		// Call setup send code service with channel and destination
		AuthMfaService authMfaService = new AuthMfaService();
		authMfaService.sendCodeForSetup(this, mfaCodeId, selectedChannel, selectedDestination, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The indicator is closed before parsing, so it is already gone by the time the
				// dialog appears.
				MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
				Log.d(TAG, "Send code success: " + response.toString());
				
				// Parse the setup response
				AuthMFASetupResponse setupResponse = new Gson().fromJson(response.toString(), AuthMFASetupResponse.class);
				
				// Update mfaCodeId for verification step
				mfaCodeId = setupResponse.getMfa().getMfaCodeId();
				
				// Get channel details for verification
				String channel = setupResponse.getMfa().getChannel();
				String destination = setupResponse.getMfa().getDestination();
				double expiresIn = setupResponse.getMfa().getExpiresIn();
				
				// Show verification dialog
				AuthMFADialogFragment fragment = AuthMFADialogFragment.newInstance(mfaCodeId, channel, destination, email, expiresIn);
				// The null check covers a fragment created without arguments. The setup flag and
				// username are added to whatever newInstance stored, and the bundle is set back
				// before show.
				Bundle args = fragment.getArguments();
				if (args == null) {
					args = new Bundle();
				}
				args.putBoolean("isSetupFlow", true);
				args.putString("username", username);
				fragment.setArguments(args);
				fragment.show(getSupportFragmentManager(), AuthMFADialogFragment.TAG);
				
				// Proceed to login when the dialog reports event 1
				fragment.setSendEventListener(new AuthMFADialogFragment.SendEventListener() {
					@Override
					public void onSend(int action) {
						if (1 == action) {
							continueLogin();
						}
					}
				});
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A generic error is shown only when checkAndHandleErrors returns false, meaning
				// it found no message to display.
				MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
				Log.e(TAG, "Send code error: " + error.toString());
				if (!checkAndHandleErrors(error)) {
					showError(DynamicResourceUtils.getString(getResources(), AppResources.string.generic_error));
				}
			}
		});
	}
	
	/**
	 * Handle error response for send-code API
	 */
	private boolean checkAndHandleErrors(VolleyError error) {
		String errMessage;
		MibeVexApplication application = MibeVexApplication.getInstance();
		com.mibevex.pojo.error.Error errorResponse = VolleyErrorHelper.getMessageWithAllError(error, application.getMibeVexAppContext());
		errMessage = errorResponse.getMessage();
		String errCode = errorResponse.getCode();
		
		EventTracking eventTrackingInfo = getEventTrackingDetails();
		eventTrackingInfo.setEventType(Constants.EventTypes.click.name());
		
		// Handle invalid MFA destination and failed login - check if locked
		if (DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_invalid_error).equalsIgnoreCase(errCode) || 
			DynamicResourceUtils.getString(getResources(), AppResources.string.login_failed_error).equalsIgnoreCase(errCode)) {
			// Check if this is a lockout error
			if (errMessage.contains(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_max_attempts_error))) {
				// Too many attempts
				showErrorWithLink(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_error_toomany_attempts_msg), "contact support");
				eventTrackingInfo.setEventObjName(String.format("%s.%s", eventTrackingInfo.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_max_attempts_error)));
				MibeVexUtils.publishEventTracking(eventTrackingInfo);
				return true;
			} else if (errMessage.contains(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_max_codes_error))) {
				// Too many codes requested
				showErrorWithLink(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_error_toomany_code_attempts_msg), "contact support");
				eventTrackingInfo.setEventObjName(String.format("%s.%s", eventTrackingInfo.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_max_codes_error)));
				MibeVexUtils.publishEventTracking(eventTrackingInfo);
				return true;
			} else {
				// Regular invalid destination error
				showError(TextUtils.isEmpty(errMessage)
						? DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_error_invalid_channel)
						: errMessage);
				eventTrackingInfo.setEventObjName(String.format("%s.%s", eventTrackingInfo.getPageName(), "send_code_error"));
				MibeVexUtils.publishEventTracking(eventTrackingInfo);
				return true;
			}
		}
		
		// Handle error message if available
		if (!TextUtils.isEmpty(errMessage)) {
			showError(errMessage);
			eventTrackingInfo.setEventObjName(String.format("%s.%s", eventTrackingInfo.getPageName(), "send_code_error"));
			MibeVexUtils.publishEventTracking(eventTrackingInfo);
			return true;
		}

		// Nothing was shown, so the caller displays the generic error.
		return false;
	}
	
	/**
	 * Show error message
	 */
	private void showError(String message) {
		errorLabel.setText(message);
		errorLabel.setMovementMethod(null);
		errorIcon.setVisibility(View.VISIBLE);
		errorLabel.setVisibility(View.VISIBLE);
		errorContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Show error message with a clickable link on a specific phrase
	 */
	private void showErrorWithLink(String text, final String clickablePhrase) {
		// Matching is done on lowercased copies. For example, with "Please Contact Support" and
		// the phrase "contact support", startIndex is 7 and endIndex is 7 + 15 = 22, which covers
		// "Contact Support".
		int startIndex = text.toLowerCase().indexOf(clickablePhrase.toLowerCase());
		if (startIndex == -1) {
			showError(text);
			return;
		}
		int endIndex = startIndex + clickablePhrase.length();

		SpannableString spannableString = new SpannableString(text);

		// Opens the same support URL as showSupportCenter, but publishes no tracking event.
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				String uri = DynamicProperties.getInstance().getCustomerSuppportUrl();
				String url = MibeVexUtils.constructWebsiteUrlFromUri(uri, false);
				MibeVexUtils.openInBrowser(AuthMFASetupActivity.this, url, TAG);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// The underline is removed; the link color comes from the separate
				// ForegroundColorSpan over the same range.
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
			}
		};

		ForegroundColorSpan colorSpan = new ForegroundColorSpan(
				getResources().getColor(AppResources.color.accent_blue, null));

		// Both spans cover exactly the matched phrase and are exclusive at both ends, so they do
		// not spread to text inserted next to them.
		spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		errorLabel.setText(spannableString);
		// LinkMovementMethod is what lets the ClickableSpan receive taps; showError clears it
		// again.
		errorLabel.setMovementMethod(LinkMovementMethod.getInstance());
		errorIcon.setVisibility(View.VISIBLE);
		errorLabel.setVisibility(View.VISIBLE);
		errorContainer.setVisibility(View.VISIBLE);
	}
}
