/*
 * Runs the login screen. It takes a user name and password, sends them through LoginService and,
 * on success, saves the name and moves on to biometric enrollment or PIN entry. Server errors are
 * turned into MFA setup screens, an MFA code dialog, or localized alert dialogs picked by matching
 * the error message. PIN and biometric login buttons appear only when stored preferences show
 * those methods were set up, and a biometric success opens the dashboard. On each start a
 * server-supplied status message may be shown, with a per-message display count kept in
 * preferences. Five quick taps on the toolbar probe an internal health-check URL and, if it
 * answers, open environment selection.
 */
package com.mibevex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mibevex.BiometricCallback;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.fragments.AuthMFADialogFragment;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.statuscheck.Message;
import com.mibevex.pojo.statuscheck.StatusCheck;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.login.LoginService;
import com.mibevex.services.logout.LogoutService;
import com.mibevex.utils.BiometricHandler;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.utils.VolleyErrorHelper;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONObject;

/**
 * Implements BiometricCallback so that BiometricHandler, created in onCreate or loginWithBiometric
 * with this activity as callback, can report a match through biometricSuccess.
 */
public class LoginActivity extends BaseActivity implements BiometricCallback {

    private static final String TAG = "LoginActivity";

    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 0;
    /**
     * Tap count for the hidden toolbar gesture. It is reset to 0 when it reaches 5, or by
     * mResetCounter two seconds after the first tap of a burst.
     */
    private int mCounter = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * mResetCounter runs on that same thread and the counter is not touched concurrently.
     */
    private Handler mHandler = new Handler();
    ImageView logoMibeVex;

    /**
     * Bound in onCreate. The typed name is saved to the "user.logon.name" preference after a
     * successful login and is pre-filled from it on the next launch.
     */
    private TextInputEditText mUserName;
    private TextInputLayout mUserNameLayout;
    private EditText mPassword;
    private TextInputLayout mUPasswordLayout;

    @Override
    public String getAppBarIconContentDesc() {
        return DynamicResourceUtils.getString(getResources(), R.string.login_mibevex_logo);
    }

    /**
     * Runs when the MFA dialog reports callback ID 2. It calls the logout service, removes the
     * stored logon name so it is not pre-filled again, then clears both fields and puts focus back
     * on the user name.
     */
    private void abortLogin() {
        new LogoutService().performLogout(LoginActivity.this,
                false, false, true, true, false);

        MibeVexApplication.getInstance().cleanLogonNameFromPref();

        // The password is cleared only inside this check, so it is left alone when the user name
        // field was never bound.
        if (mUserName != null) {
            mUserName.setText("");
            mUserName.requestFocus();
            if (mPassword != null)
                mPassword.setText("");
        }
    }

    /**
     * Reached only through the five-tap gesture in showEnvOptions. Any successful JSON response
     * opens SelectEnvActivity; the error listener is empty, so a failed probe shows nothing.
     */
    private void checkOnInternalNetwork() {
        String url = MibeVexUtils.urlForUri(
                DynamicProperties.getInstance().getInternalHealthCheckUri(),
                "api.creditapp.example",
                true,
                true,
                false);

        MibeVexRequest request = new MibeVexRequest(Request.Method.GET,
                url, null, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //Show Environment selection screen
                        Intent i = new Intent(LoginActivity.this, SelectEnvActivity.class);
                        startActivity(i);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Replaces the request's headers with a minimal set: Accept, plus the protection token
            // header when one is available.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();

                // Remove all other additional headers not needed.
                headers.put("Accept", "*/*");

                String sentinelToken = getProtectionToken();

                // The token header is added only when getProtectionToken returns a non-empty
                // value, so the request is still sent without it.
                if(!TextUtils.isEmpty(sentinelToken)){
                    headers.put("X-D-Token", sentinelToken);
                }

                // Logs only the header names, not their values.
                Log.d(MibeVexRequest.TAG, "Request headers: " + headers.keySet().toString());

                return headers;
            }

        };

        request.setAllowRedirects(false);

        // Queued on the application-wide request queue; the listeners above run later, when the
        // response arrives.
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Next step after the credentials are accepted, reached from processSuccessResponse, including
     * the MFA dialog path. It goes to biometric enrollment when biometrics are enabled, otherwise
     * to PIN entry.
     */
    private void continueLogin(){
        Intent intent;

        if(MibeVexUtils.biometricEnabled()){
            intent = new Intent(this, BiometricAuthEnableActivity.class);
        }
        else{
            intent = new Intent(this, PinEntryView.class);
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and removes any
        // activities above it. finish() then drops the login screen, so Back does not return to
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected boolean activityBackButtonSetup() {
        return false;
    }

    @Override
    protected boolean isSecured() {
        return false;
    }

    /**
     * Process normal API error response.
     *
     * @param errResp Error response.
     */
    @Override
    public void processErrorResponse(VolleyError errResp) {
        // Closing the progress indicator first means every branch below, including the early MFA
        // returns, leaves no spinner on screen.
        MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
        // Converts the Volley error into a message, a code and an additional-info object, which
        // the MFA branches read as a map.
        com.mibevex.pojo.error.Error error = VolleyErrorHelper.getMessageWithAllError(errResp, MibeVexApplication.getInstance().getMibeVexAppContext());

        String errMsg = error.getMessage();
        String errCode = error.getCode();

        // Check for MFA or MFASetup required error
        if(DynamicResourceUtils.getString(getResources(), R.string.mfa_setup_required_error).equalsIgnoreCase(errCode)) {
            Map<String, Object> values = (Map<String, Object>) error.getAdditionalInfo();
            Intent intent = new Intent(LoginActivity.this, AuthMFASetupActivity.class);
            // Each value is cast to String, so the server map must hold strings or null under
            // these keys.
            intent.putExtra("mfa_code_id", (String) values.get("mfa_code_id"));
            intent.putExtra("cell_phone", (String) values.get("cell_phone"));
            intent.putExtra("email", (String) values.get("email"));
            if (mUserName != null) {
                String userName = String.valueOf(mUserName.getText());
                intent.putExtra("username", userName);
            }
            Object skipMfaSetup = values.get("skip_mfa_setup");
            // Defaults to false when the key is absent or not a Boolean; for example, the string
            // "true" gives false.
            intent.putExtra("skip_mfa_setup", skipMfaSetup instanceof Boolean ? (Boolean) skipMfaSetup : false);
            startActivity(intent);
            // Returning here keeps the generic error dialogs below from also appearing.
            return;
        }
        else if(DynamicResourceUtils.getString(getResources(), R.string.mfa_required_error).equalsIgnoreCase(errCode)
                || DynamicResourceUtils.getString(getResources(), R.string.mfa_initiated_error).equalsIgnoreCase(errCode)) {
            // open the MFA dialog
            Map<String, Object> values = (Map<String, Object>) error.getAdditionalInfo();

            // expires_in is cast to Double, so the parsed number must come in as a Double or null.
            AuthMFADialogFragment mfaDialogFragment = AuthMFADialogFragment.newInstance(
                    (String) values.get("mfa_code_id"),
                    (String) values.get("channel"),
                    (String) values.get("destination"),
                    (String) values.get("email_destination"),
                    (Double) values.get("expires_in"));
            mfaDialogFragment.show(getSupportFragmentManager(), AuthMFADialogFragment.TAG);
            // Callback ID 1 treats MFA as passed and runs the normal success path with a null
            // response, which processSuccessResponse never reads. ID 2 aborts the login, and any
            // other ID does nothing.
            mfaDialogFragment.setSendEventListener(new AuthMFADialogFragment.SendEventListener() {
                @Override
                public void onSend(int callBackID) {
                    if(1 == callBackID)
                        processSuccessResponse(null);
                    if(2 == callBackID)
                        abortLogin();
                }
            });
            return;
        }

        // A non-empty message gets a mapped dialog. An empty or null message falls to the plain
        // Try again dialog at the end.
        if (!TextUtils.isEmpty(errMsg)) {

            // Network, server-down and no-internet messages are matched exactly against resource
            // strings and handed to the base class error handling instead of a login-specific
            // dialog.
            if (DynamicResourceUtils.getString(getResources(), R.string.generic_network_error).equals(errMsg) ||
                    DynamicResourceUtils.getString(getResources(), R.string.generic_server_down).equals(errMsg)||
                    DynamicResourceUtils.getString(getResources(), R.string.no_internet).equals(errMsg)) {
                super.processErrorResponse(errResp);
            } else {
                // The dialog is not cancelable, so it closes only through its buttons. Its text is
                // replaced by a localized string picked by the first matching substring test
                // below, so the order matters. For example, "AccountAdminLock" also contains
                // "Lock", and only its earlier position sends it to the call dialog rather than
                // the contact-us dialog.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(LoginActivity.this, R.style.CustomMaterialDialog);
                builder.setCancelable(false);

                builder.setTitle("");
                String message = errMsg;
                // A server message naming ForgotMemberInfo offers a Reset password button that
                // opens the forgot-password page in a browser.
                if (errMsg.contains("ForgotMemberInfo")) {
                    message = DynamicResourceUtils.getString(getResources(), R.string.loginErrResetPassword);
                    builder.setPositiveButton(DynamicResourceUtils.getString(getResources(), R.string.reset_passowrd), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String resetPwUrl = MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getForgotPasswordUrl(), false);
                            Intent browserIntent = new Intent("android.intent.action.VIEW").setData(Uri.parse(resetPwUrl));
                            startActivity(browserIntent);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                } else if (errMsg.contains("FailedLogin")) {
                    message = DynamicResourceUtils.getString(getResources(), R.string.loginErrInvalidUsrNamePass);
                    builder.setPositiveButton(DynamicResourceUtils.getString(getResources(), R.string.try_again), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mUserName.requestFocus();
                        }
                    });
                } else if (errMsg.contains("AccountAdminLock") || errMsg.contains("AccountChargeBackLock")) {
                    message = DynamicResourceUtils.getString(getResources(), R.string.loginErrSecurityLock);
                    builder.setPositiveButton(DynamicResourceUtils.getString(getResources(), R.string.call), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse(DynamicProperties.getInstance().getContactPhoneNumber()));
                            startActivity(callIntent);
                        }
                    });
                    builder.setNegativeButton(DynamicResourceUtils.getString(getResources(), R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                } else if (errMsg.contains(DynamicResourceUtils.getString(getResources(), R.string.mfa_account_lock)) ||
                        errMsg.contains(DynamicResourceUtils.getString(getResources(), R.string.mfa_max_attempts_error)) ||
                        errMsg.contains(DynamicResourceUtils.getString(getResources(), R.string.mfa_max_codes_error))) {
                    message = DynamicResourceUtils.getString(getResources(), R.string.mfa_error_login_acc_lock_msg);
                    builder.setPositiveButton(DynamicResourceUtils.getString(getResources(), R.string.ok_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mUserName.requestFocus();

                        }
                    });
                } else if (errMsg.contains("Lock") || errMsg.contains("DisabledAccount")) {
                    message = DynamicResourceUtils.getString(getResources(), R.string.loginErrSecurityLockContact);
                    builder.setPositiveButton(DynamicResourceUtils.getString(getResources(), R.string.contact_us), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String resetPwUrl = MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getContactUsUrl(), false);
                            Intent browserIntent = new Intent("android.intent.action.VIEW").setData(Uri.parse(resetPwUrl));
                            startActivity(browserIntent);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                } else {
                    builder.setPositiveButton(DynamicResourceUtils.getString(getResources(), R.string.try_again), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mUserName.requestFocus();
                        }
                    });
                }

                builder.setMessage(message);
                androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Button colors are set after show(), once the dialog's buttons have been created.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.accentColor));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.accentColor));
            }
        } else {
            // errMsg is null or empty here, so this dialog carries only the title-less Try again
            // prompt.
            MibeVexUtils.showConfirmationDialog(this, null, errMsg,
                    DynamicResourceUtils.getString(getResources(), R.string.try_again), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mUserName.requestFocus();
                        }
                    });
        }

    }

    /**
     * Process the successful response.
     *
     * @param response Success response.
     */
    private void processSuccessResponse(JSONObject response) {
        String userName = "";
        if (null != mUserName)
            userName = String.valueOf(mUserName.getText());

        // Saving the logon name lets onCreate pre-fill it and move focus to the password on the
        // next launch.
        if (null != mUserName)
            MibeVexUtils.saveIntoPreference("user.logon.name", String.valueOf(mUserName.getText()));

        MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
        continueLogin();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws the window edge to edge. The listener then pads the decor view's bottom by the
        // navigation bar inset; for example, a 48 px inset gives 48 px of bottom padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view, windowInsets) -> {
            // Bottom padding by the inset size
            view.setPadding(0, 0, 0,
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);

            // do not consume,
            // children views still need to apply insets.
            return windowInsets;
        });

        // Only the toolbar's first child gets the tap listener. It feeds showEnvOptions, which
        // counts taps toward the hidden environment option.
        ViewGroup appToolBar = (Toolbar)findViewById(R.id.appToolBar);
        if(appToolBar != null) {
            View toolbarChildAt = appToolBar.getChildAt(0);
            if(toolbarChildAt != null)
                toolbarChildAt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showEnvOptions(null);
                    }
                });
        }

        mUserNameLayout = findViewById(R.id.usernamelayout);
        mUserName = findViewById(R.id.username);
        TextHelper.setInputEditText(TextHelper.Style.PRIMARY, mUserName);

        mUPasswordLayout = findViewById(R.id.passwordlayout);
        mPassword = (EditText) findViewById(R.id.password);
        TextHelper.setInputEditText(TextHelper.Style.PRIMARY, mPassword);

        TextView loginTxt = (TextView) findViewById(R.id.login);
        TextHelper.setMediumHeading(loginTxt);
        TextHelper.setAccessibilityHeading(loginTxt);
        // Html.fromHtml lets the heading and welcome resource strings carry markup.
        loginTxt.setText(Html.fromHtml(DynamicResourceUtils.getString(getResources(), R.string.login)));

        TextView welcomeBack = (TextView) findViewById(R.id.welcomeBack);
        TextHelper.setPrimaryText(welcomeBack);
        welcomeBack.setText(Html.fromHtml(DynamicResourceUtils.getString(getResources(), R.string.welcome_back)));

        Button havingTrouble = (Button)findViewById(R.id.havingTrouble);
        havingTrouble.setText(DynamicResourceUtils.getString(getResources(), R.string.havingTrouble));
        havingTrouble.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        Button login = (Button) findViewById(R.id.login_button);
        login.setText(DynamicResourceUtils.getString(getResources(), R.string.login));

        Button loginPin = (Button) findViewById(R.id.loginWithPin);
        loginPin.setText(DynamicResourceUtils.getString(getResources(), R.string.loginWihtPin));
        // The PIN login button shows only when a PIN is stored under "user.lock.pincode".
        if(!TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.lock.pincode"))) {
            loginPin.setVisibility(View.VISIBLE);
        }else{
            loginPin.setVisibility(View.GONE);
        }

        Button loginBio = (Button) findViewById(R.id.loginWithBiometric);
        loginBio.setText(DynamicResourceUtils.getString(getResources(), R.string.loginWithBiometric));
        // The biometric login button shows only when "user.fingerprint.added" holds a non-empty
        // value.
        if(!TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.fingerprint.added"))) {
            loginBio.setVisibility(View.VISIBLE);
        }else{
            loginBio.setVisibility(View.GONE);
        }

        // Focus starts on the user name. When a stored logon name exists, it is filled in and
        // focus moves to the password, so a returning user types only that.
        if (null != mUserName) {
            mUserName.requestFocus();

            final String userName = MibeVexUtils.loadFromPreference("user.logon.name");
            if (!TextUtils.isEmpty(userName)) {
                mUserName.setText(userName);
                if (null != mPassword) {
                    mPassword.requestFocus();
                }
            }

            String hint1 = DynamicResourceUtils.getString(getResources(), R.string.username_hint1);
            String hint2 = DynamicResourceUtils.getString(getResources(), R.string.username_hint2);

            // hint1 becomes the floating hint, while hint2 serves as both the helper text and the
            // field's content description for accessibility.
            mUserNameLayout.setHelperText(hint2);
            mUserNameLayout.setHint(hint1);
            mUserName.setContentDescription(hint2);
        }

        if (null != mUPasswordLayout)
            mUPasswordLayout.setHint(DynamicResourceUtils.getString(getResources(), R.string.password_hint));

        // Callers that logged the user out pass showLoggedoutWarning to get this informational
        // dialog, whose OK button only closes it.
        if (getIntent().getBooleanExtra("showLoggedoutWarning", false)) {
            MibeVexUtils.showConfirmationDialog(LoginActivity.this,
                    DynamicResourceUtils.getString(getResources(), R.string.loggedOutDialogTitle),
                    DynamicResourceUtils.getString(getResources(), R.string.loggedOutDialogMsg),
                    DynamicResourceUtils.getString(getResources(), R.string.ok_button), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        }

        // The showBiometric extra starts the biometric prompt right away, the same way as
        // loginWithBiometric; a match arrives through biometricSuccess.
        if (getIntent().getBooleanExtra("showBiometric", false)) {
            BiometricHandler biometricHandler = new BiometricHandler(LoginActivity.this);
            biometricHandler.setCallback(this);
            biometricHandler.enableBioMetric(Cipher.DECRYPT_MODE);
        }
    }

    @Override
    protected int getActivityTitleResId() {
        return R.string.title_activity_login;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public int getAppBarIcon() {
        return R.drawable.logo_mibevex_pin;
    }

    @Override
    protected boolean showAppLogoOnActionBar() {
        return true;
    }



     /**
      * Returns true when either field is empty, and false only when both hold text; for example,
      * user "a" with an empty password takes the third branch and returns true. Each empty case
      * vibrates for 50 ms, except when a PIN is stored. Both views must be non-null.
      */
     private boolean isEmptyUserNameOrPassword(TextView userName, TextView password) {
        boolean isPinLoginEnabled = (!TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.lock.pincode")));
        if (TextUtils.isEmpty(userName.getText()) && TextUtils.isEmpty(password.getText())) {
            // Vibrate for 50 milliseconds
            if(!isPinLoginEnabled) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(50);
            }
            return true;
        } else if (TextUtils.isEmpty(userName.getText())) {
            if(!isPinLoginEnabled){
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(50);
            }
            return true;
        } else if (TextUtils.isEmpty(password.getText())) {
            if(!isPinLoginEnabled){
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(50);
            }
            return true;
        } else
            return false;
    }

    /**
     * Opens the login help page in the browser.
     *
     * @param v View object.
     */
    public void helpWithLogin(View v) {
        // The URL is built before tracking so the same value is both recorded in the click event
        // and opened in the browser.
        String resetPwUrl = MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getForgotPasswordHelpUrl(),
                false, false);

        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        // The event object name has the form "<page name>.<forget-password-help name>", following
        // the same page.event pattern as the login and signup clicks.
        eventTracking.setEventObjName(String.format("%s.%s",
                eventTracking.getPageName(), Constants.EventName.FORGETPASSWORDHELP.getName()
        ));
        eventTracking.setSubCategory(Constants.EventName.OPENBROWSER.getName());
        eventTracking.setUrl(resetPwUrl);
        MibeVexUtils.publishEventTracking(eventTracking);

        Intent browserIntent = new Intent("android.intent.action.VIEW")
                .setData(Uri.parse(resetPwUrl));
        startActivity(browserIntent);
    }

    @Override
    public void onBackPressed() {
        // While a user is logged in, Back sends the whole task to the background instead of
        // finishing this activity; otherwise the default Back behavior runs.
        if (MibeVexUtils.isUserLoggedIn()) {
            moveTaskToBack(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When opened from a push-login notification while "user.logged.on" is already set, the
        // screen closes at once and shows no status message.
        if (getIntent().getBooleanExtra("notification.push.login", false)
                && !TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.logged.on"))) {
            finish();
            return;
        }
        // Runs on every start, so each time the screen becomes visible counts toward the message's
        // display limit.
        showStatusMessage();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Decide and show the status message based on the {@link StatusCheck} details.
     */
    private void showStatusMessage() {
        StaticDataLoadingService staticDataSvc = StaticDataLoadingService.instance();
        final StatusCheck checkSvcData = staticDataSvc.getStatusCheck(true);
        // Any missing level (the status check, its Android block or its message) means there is
        // nothing to show.
        if (null == checkSvcData || null == checkSvcData.getAndroid() || null == checkSvcData.getAndroid().getMessage())
            return;

        // Extract message details
        final Message msgDetails = checkSvcData.getAndroid().getMessage();
        final boolean showMessage = msgDetails.getEnabled();

        if (!showMessage) // Not enabled, exit.
            return;

        // Get all details from the status check message block
        String msgId = msgDetails.getMsgId();
        String msgUrl = msgDetails.getUrl();
        String msgText = msgDetails.getMsg();
        int msgCCount = msgDetails.getNumOfTimesToShow();
        boolean dismissible = msgDetails.getCanDismiss();
        if (TextUtils.isEmpty(msgId)) {
            // A missing message ID falls back to "1", so all ID-less messages share one display
            // counter.
            msgId = "1";
        }

        // Stored value format: "<msgId>|<displayCounter>"
        boolean shouldCallMibeVexAPI = true;
        int displayCounter = 0;
        String prevLocalMsgStatus = MibeVexUtils.loadFromPreference("statusCheckMsgDisplayStatus");
        if (!TextUtils.isEmpty(prevLocalMsgStatus)) {
            if (prevLocalMsgStatus.contains("|")) {
                // TextUtils.split takes a regular expression, so the pipe has to be escaped. The
                // part after it must be a decimal integer, which is the form this method writes
                // back below.
                String[] temp = TextUtils.split(prevLocalMsgStatus, "\\|");
                String localMsgId = temp[0];
                // A different msgId leaves displayCounter at 0 and shouldCallMibeVexAPI true. So a
                // new message always shows at least once, even with a limit of 0, and its count
                // restarts at 1.
                if (msgId.equals(localMsgId)) { // Matching msgId
                    // Worked case: stored "7|2", current ID "7" and a limit of 3 give 2 < 3, so
                    // the message shows and "7|3" is saved. On the next start, 3 < 3 is false and
                    // it stays hidden.
                    displayCounter = Integer.parseInt(temp[1]);
                    // Show the message only if not reached the maximum count set.
                    shouldCallMibeVexAPI = (displayCounter < msgCCount);
                }
            }
        }

        if (shouldCallMibeVexAPI) {
            // A message with a URL opens in a browser instead of a dialog. Starting an activity
            // from the application context requires FLAG_ACTIVITY_NEW_TASK.
            if (!TextUtils.isEmpty(msgUrl)) {
                // Launch browser
                Intent i = new Intent("android.intent.action.VIEW").setData(Uri.parse(msgUrl));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MibeVexApplication.getInstance().getApplicationContext().startActivity(i);
            } else { // Show a dialog
                androidx.appcompat.app.AlertDialog msgAlertDialog;

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.CustomMaterialDialog);
                builder.setCancelable(false);
                builder.setTitle("");

                // Only dismissible messages get a Cancel button.
                if (dismissible) {
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Nothing
                        }
                    });
                }

                // Text containing "href" goes into a custom padded TextView with
                // LinkMovementMethod so its links can be tapped. Other text uses the plain dialog
                // message.
                if(!TextUtils.isEmpty(msgText) && msgText.contains("href")){
                    final TextView htmlTextView = new TextView(this);
                    // Padding of 8 dp on every side is converted to pixels for the current display
                    // density.
                    htmlTextView.setPadding((int)MibeVexUtils.dp2px(getResources(), 8), (int)MibeVexUtils.dp2px(getResources(), 8),
                                            (int)MibeVexUtils.dp2px(getResources(), 8), (int)MibeVexUtils.dp2px(getResources(), 8));
                    htmlTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    htmlTextView.setText(Html.fromHtml(msgText));
                    builder.setView(htmlTextView);
                }else {
                    builder.setMessage(Html.fromHtml(msgText));
                }
                msgAlertDialog = builder.create();
                msgAlertDialog.show();
                msgAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.accentColor));
            }

            // Update the local display status.
            displayCounter++;
            MibeVexUtils.saveIntoPreference("statusCheckMsgDisplayStatus", String.format("%s|%d", msgId, displayCounter));
        }
    }

    /**
     * Reached from the signup menu item. It records the click in click-stream and external
     * analytics, then opens the signup URL in the in-app web view, tagged with a touch-point name
     * built from the page name and the signup event name.
     */
    private void triggerSignup() {
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.SIGNUP.getName()));
        MibeVexUtils.publishEventTracking(eventTracking);

        MibeVexUtils.publishAppsFlyerTracking(Constants.EventName.SIGNUP.getName(), null);
        String touchPointCta = MibeVexUtils.formatTouchCtaName(eventTracking.getPageName(), Constants.EventName.SIGNUP.getName());
        startActivity(MibeVexUtils.showGenericWebviewIntent(this, DynamicProperties.getInstance().getSignupUrl(),
                DynamicResourceUtils.getString(getResources(), R.string.title_activity_signup), true, null, null, null,
                touchPointCta));

    }

    /**
     * setFlags replaces any earlier flags with NEW_TASK alone. The extras ask PIN entry to refresh
     * and say this is not a PIN re-entry, and finish() removes the login screen.
     */
    public void loginWithPin(View view) {
        Intent pinIntent = new Intent(this, PinEntryView.class);
        pinIntent.putExtra("refreshRequired", true);
        pinIntent.putExtra("user.lock.reenter.pincode", false);
        pinIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(pinIntent);
        finish();
    }

    /**
     * Same prompt as the showBiometric path in onCreate. A fresh handler is built on every tap,
     * with this activity as its callback.
     */
    public void loginWithBiometric(View view) {
        BiometricHandler biometricHandler = new BiometricHandler(LoginActivity.this);
        biometricHandler.setCallback(this);
        biometricHandler.enableBioMetric(Cipher.DECRYPT_MODE);
    }

    /**
     * Performs the login with the entered user name and password.
     *
     * @param v View object.
     */
    public void performLogin(View v) {
        // The login click is tracked before validation, so an attempt with empty fields is still
        // recorded even though no request is sent.
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                Constants.EventName.LOGIN.getName()));
        MibeVexUtils.publishEventTracking(eventTracking);

        // Track AppFlyer login
        if(DynamicProperties.getInstance().isEnableAppsFlyerTracking()){
            MibeVexUtils.publishAppsFlyerTracking(Constants.EventName.LOGIN.getName(), null);
        }

        // A request is sent only when both fields hold text; otherwise isEmptyUserNameOrPassword
        // has already given its feedback.
        if (!isEmptyUserNameOrPassword(mUserName, mPassword)) {
            MibeVexUtils.showInProgressIndicator(getSupportFragmentManager());
            // The anonymous subclass lets LoginService run its own success or error handling
            // first, through the super calls, and then passes the result to this activity's
            // handlers.
            LoginService loginSvc = new LoginService() {
                @Override
                protected void processErrorResponse(VolleyError data) {
                    super.processErrorResponse(data);
                    LoginActivity.this.processErrorResponse(data);
                }

                @Override
                protected void processSuccessResponse(JSONObject data, boolean resForStaticData) {
                    super.processSuccessResponse(data, resForStaticData);
                    LoginActivity.this.processSuccessResponse(data);
                }
            };
            loginSvc.performLogin(String.valueOf(mUserName.getText()),
                    String.valueOf(mPassword.getText()));
        }
    }

    public void showEnvOptions(View view) {
        // The first tap of a burst schedules a reset after 2000 ms. Five taps inside that window
        // run the check. For example, taps at 0, 300, 600, 900 and 1200 ms reach 5, which cancels
        // the reset and sends the probe. Four taps followed by a pause are wiped at 2000 ms.
        if (mCounter == 0) {
            mHandler.postDelayed(mResetCounter, 2000);
        }
        mCounter++;
        if (mCounter == 5) {
            mHandler.removeCallbacks(mResetCounter);
            mCounter = 0;
            checkOnInternalNetwork();
        }
    }

    /**
     * Clears the tap count when the two-second window ends without a fifth tap.
     */
    private Runnable mResetCounter = new Runnable() {
        @Override
        public void run() {
            mCounter = 0;
        }
    };

    @Override
    protected int getMenuLayoutResId() {
        return R.menu.menu_login;
    }

    /**
     * Called when an options item has been selected by the user.
     *
     * @param item The selected item.
     * @return True to tell the caller this has been called and do not proceed further. False otherwise.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Signup is handled here and consumes the event; every other item goes to BaseActivity.
        int itemID = item.getItemId();
        if (itemID == R.id.action_signup){
            triggerSignup();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Notification to handle what happens when the Biometric is successful
     */
    @Override
    public void biometricSuccess() {
        // Posted with runOnUiThread so the dashboard launch runs on the UI thread, whichever
        // thread BiometricHandler calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new click-stream session ID is issued before the dashboard opens.
                MibeVexApplication.getInstance().incrementClickStreamSessionID();
                // The extra is inverted for showDashboard: when doNotRefreshDashboard is absent,
                // the dashboard is refreshed.
                boolean doNotRefresh = getIntent().getBooleanExtra("doNotRefreshDashboard", false);
                MibeVexUtils.showDashboard(LoginActivity.this, !doNotRefresh);
            }
        });
    }

}
