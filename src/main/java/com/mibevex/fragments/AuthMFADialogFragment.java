/*
 * Runs the six-digit multi-factor code screen, shown as a full-screen dialog during login or MFA
 * setup. newInstance stores the code id, channel, destination and expiry in the arguments bundle,
 * and onCreateView reads them to label the destination, wire six one-digit fields and attach the
 * Verify and Send New Code handlers. Verify joins the fields through getFullCode and sends the
 * code with LoginService. Errors from both verification and resend go through
 * checkAndHandleErrors, which maps server codes to inline messages. A resend rewrites the code id
 * in the same arguments bundle, so the next verify uses the new id. On dismissal the stored mode
 * goes to the registered SendEventListener, so setSendEventListener must be called before the
 * dialog can close.
 */
package com.mibevex.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.amazonaws.util.StringUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.LoginActivity;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.mfa.AuthMFAResponse;
import com.mibevex.services.login.LoginService;
import com.mibevex.services.mfa.AuthMfaService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.utils.VolleyErrorHelper;

import org.json.JSONObject;

/**
 * Implements AuthMFANewCodeDialogFragment.SendEventListener so that the resend-options dialog
 * opened by sendNewCodeWithOption can report the chosen channel back through onSend(String).
 */
public class AuthMFADialogFragment extends BaseFullscreenDialogFragment implements AuthMFANewCodeDialogFragment.SendEventListener {

    public static final String TAG = "AuthMFADialogFragment";

    /**
     * Result values passed to SendEventListener.onSend(int) from onDismiss; mode starts at
     * AUTH_MFA_CANCEL and becomes AUTH_MFA_SUCCESS only in the verify success callback.
     */
    public static final int AUTH_MFA_SUCCESS = 1;
    public static final int AUTH_MFA_CANCEL = 2;
    public static final int LOGIN_2SV_FAILURE = 2;

    /**
     * Views found in onCreateView; successBanner keeps its layout visibility until a resend
     * succeeds, which makes it visible.
     */
    TextView toLabel = null, destinationText = null, expirationText = null, successBanner = null;
    ImageView sendNewCodeIcon = null;
    TextView errorLabel = null;
    ImageView errorIcon = null;
    /**
     * The three error views are shown or hidden together by showInlineError and hideInlineError,
     * and those two do nothing unless all three were found in the layout.
     */
    View errorContainer = null;

    private AuthMFADialogFragment.SendEventListener listener = null;
    /**
     * Result reported on dismissal; it stays AUTH_MFA_CANCEL unless verification succeeded, so
     * back, close or any other dismissal reports a cancel.
     */
    private int mode = AUTH_MFA_CANCEL;
    /**
     * Set to the login response JSON when verification succeeds.
     */
    private Object data = null;

    /**
     * Set by checkAndHandleErrors or by a resend response that names an email fallback; once true,
     * Send New Code opens the options dialog instead of resending on the original channel.
     */
    private boolean showFallBackOptionForNewCode = false;
    /**
     * Read from the "isSetupFlow" argument in onCreateView; it switches the heading text, the
     * LoginService call and the success path that leads to the setup confirmation.
     */
    private boolean isSetupFlow = false;

    /**
     * Argument keys; the code id entry is rewritten by updateMfaCode after each resend, and the
     * fallback channel entry is written only from a resend response.
     */
    public static final String ARG_MFA_CODE_ID = "mfa_code_id";
    public static final String ARG_MFA_CHANNEL = "channel";
    public static final String ARG_MFA_DESTINATION = "destination";
    public static final String ARG_MFA_EMAIL_DESTINATION = "email_destination";
    public static final String ARG_MFA_EXPIRES_IN = "expires_in";
    public static final String ARG_FALLBACK_CHANNEL = "fallback_channel";

    /**
     * Inputs to showErrorAlert, compared case-insensitively.
     */
    public static final String ERROR_CODE_UNRECOGNIZED = "unrecognized";
    public static final String ERROR_CODE_REQUIRED = "required";

    /**
     * One-digit input fields chained by setupCodeInput; each may be null if missing from the
     * layout, and every use checks for that.
     */
    EditText code1 = null;
    EditText code2 = null;
    EditText code3 = null;
    EditText code4 = null;
    EditText code5 = null;
    EditText code6 = null;
    /**
     * Kept as a field so onSend(String) can re-enable it after the options dialog returns.
     */
    Button sendNewCode = null;


    /**
     * expiresIn is unboxed by putDouble, so it must not be null. The keys written here do not
     * include isSetupFlow, username or fallback_channel; callers or later resends add those to the
     * same bundle.
     */
    public static AuthMFADialogFragment newInstance(final String mfaCodeId, final String channel, final String destination, String emailDestination, final Double expiresIn) {
        AuthMFADialogFragment dialog = new AuthMFADialogFragment();
        Log.d(TAG, "mfaCodeId " + mfaCodeId + " channel " + channel + " destination " + destination + " emailDestination " + emailDestination + " expiresIn " + expiresIn);

        Bundle bundle = new Bundle();
        bundle.putString(ARG_MFA_CODE_ID, mfaCodeId);
        bundle.putString(ARG_MFA_CHANNEL, channel);
        bundle.putString(ARG_MFA_DESTINATION, destination);
        bundle.putString(ARG_MFA_EMAIL_DESTINATION, emailDestination);
        bundle.putDouble(ARG_MFA_EXPIRES_IN, expiresIn);

        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected boolean showAppLogoOnActionBar() {
        return false;
    }

    @Override
    protected boolean showClose() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_authmfa_view;
    }

    @Override
    public int getAppBarIcon() {
        return 0;
    }

    @Override
    public String getAppBarIconContentDesc() {
        return "";
    }

    @Override
    public String getDialogTitle() {
        return DynamicResourceUtils.getString(getResources(), R.string.title_activity_blank);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Show the keyboard when the dialog opens
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen slide-in style; DialogFragment.setStyle only takes effect before
        // the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.MibeVexFullScreenDialog_SlideFromRight);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);

        // Turning off decor fitting lets the dialog draw under the system bars; the listener then
        // pads only the bottom by the navigation bar height so the buttons are not covered, and
        // returns the insets unconsumed so child views still receive them.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowCompat.setDecorFitsSystemWindows(getDialog().getWindow(), false);
            ViewCompat.setOnApplyWindowInsetsListener(getDialog().getWindow().getDecorView(), (v, insets) -> {
                v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return insets;
            });
        }

        // newInstance does not write this flag; a caller running the setup flow puts it into the
        // arguments itself.
        if (getArguments() != null) {
            isSetupFlow = getArguments().getBoolean("isSetupFlow", false);
        }

        Toolbar toolbar = (Toolbar) convertView.findViewById(R.id.dialogToolBar);
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationContentDescription(DynamicResourceUtils.getString(getResources(), R.string.cs_back));
            // Back publishes a click event and dismisses without touching mode, so onDismiss
            // reports AUTH_MFA_CANCEL unless a success has already set it.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracking eventTracking = getEventTrackingDetails();
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.BACK.getName()));
                    MibeVexUtils.publishEventTracking(eventTracking);
                    dismiss();
                }
            });
        }

        TextView tv = convertView.findViewById(R.id.verifyLogin);
        TextHelper.setLargeHeadingNormal(TextHelper.Style.PRIMARY, tv);

        // The heading text depends only on isSetupFlow.
        if (isSetupFlow) {
            tv.setText(DynamicResourceUtils.getString(getResources(), R.string.auth_mfa_setup_verify_title));
        } else {
            tv.setText(DynamicResourceUtils.getString(getResources(), R.string.auth_mfa_verify_login));
        }

        successBanner = (TextView) convertView.findViewById(R.id.successBanner);
        TextHelper.setPrimaryText(successBanner);

        toLabel = (TextView) convertView.findViewById(R.id.infoText);
        TextHelper.setPrimaryText(toLabel);
        toLabel.setText(DynamicResourceUtils.getString(getResources(), R.string.mfa_auth_dialog_info));

        destinationText = convertView.findViewById(R.id.destinationText);
        TextHelper.setMediumHeading(destinationText);
        // From here the arguments are read without the null check used above, so this relies on
        // the fragment having been built through newInstance.
        String destination = getArguments().getString(ARG_MFA_DESTINATION, "");
        String email_destination = getArguments().getString(ARG_MFA_EMAIL_DESTINATION, "");
        String channel = getArguments().getString(ARG_MFA_CHANNEL, "");

        // SMS masks all but the last four digits, e.g. destination "5551234567" shows as "(•••)
        // ••• 4567". Any channel other than SMS or email leaves destinationText as laid out.
        if (DynamicResourceUtils.getString(getResources(), R.string.mfa_sms_channel).equalsIgnoreCase(channel)) {
            destinationText.setText(String.format("(•••) ••• %s", getPhoneNumber(destination)));
        }

        // Email prefers email_destination and falls back to destination when that is empty.
        if (DynamicResourceUtils.getString(getResources(), R.string.mfa_email_channel).equalsIgnoreCase(channel)) {
            String data = destination;
            if (!TextUtils.isEmpty(email_destination)) {
                data = email_destination;
            }
            destinationText.setText(data);

        }
        code1 = convertView.findViewById(R.id.code1);
        code2 = convertView.findViewById(R.id.code2);
        code3 = convertView.findViewById(R.id.code3);
        code4 = convertView.findViewById(R.id.code4);
        code5 = convertView.findViewById(R.id.code5);
        code6 = convertView.findViewById(R.id.code6);

        // Auto-jump to the next field after single digit is written

        setupCodeInput(code1, null, code2);
        // Each field is linked to its neighbours: typing one character moves focus forward, and
        // delete on an empty field moves it back; the first field has no previous and the last has
        // no next.
        setupCodeInput(code2, code1, code3);
        setupCodeInput(code3, code2, code4);
        setupCodeInput(code4, code3, code5);
        setupCodeInput(code5, code4, code6);
        setupCodeInput(code6, code5, null);

        // Starts input in the first field; with SOFT_INPUT_STATE_VISIBLE set in onActivityCreated,
        // the keyboard opens on it.
        if (code1 != null) {
            code1.requestFocus();
        }

        errorContainer = convertView.findViewById(R.id.errorContainer);
        errorLabel = (TextView) convertView.findViewById(R.id.errorLabel);
        errorIcon = (ImageView) convertView.findViewById(R.id.errorIcon);

        // Error views start hidden and in the error colour, so later calls only toggle visibility
        // and text.
        if (errorLabel != null) {
            TextHelper.setPrimaryText(errorLabel);
            errorLabel.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_error));
            errorLabel.setVisibility(View.GONE);
        }

        if (errorIcon != null) {
            errorIcon.setVisibility(View.GONE);
        }
        if (errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
        }

        expirationText = convertView.findViewById(R.id.expirationText);
        TextHelper.setPrimaryText(expirationText);
        // Converts the expiry from seconds to whole minutes, rounding up: 300 gives 5, and 330
        // gives 5.5, shown as 6. When the key is absent, the default 5 gives 5/60, which rounds up
        // to 1. The resulting value counts minutes.
        int expiresInSeconds = (int) Math.ceil((getArguments().getDouble(ARG_MFA_EXPIRES_IN, 5d) / 60d));
        expirationText.setText(String.format("Codes expire after %d minutes", expiresInSeconds));

        sendNewCodeIcon = (ImageView) convertView.findViewById(R.id.sendNewCodeIcon);

        Button verifyCode = convertView.findViewById(R.id.verify_button);
        verifyCode.setText(DynamicResourceUtils.getString(getResources(), R.string.mfa_auth_dialog_code_verify));
        verifyCode.setContentDescription(DynamicResourceUtils.getString(getResources(), R.string.mfa_auth_dialog_code_verify));
        // Tracks the click, then refuses to call the server unless six characters are present.
        // getFullCode skips empty fields, so a blank field anywhere yields fewer than six
        // characters and shows the required error.
        verifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracking eventTracking = getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), R.string.mfa_auth_dialog_code_verify)));
                MibeVexUtils.publishEventTracking(eventTracking);
                String code = getFullCode();
                if (TextUtils.isEmpty(code)) {
                    showErrorAlert(ERROR_CODE_REQUIRED);
                } else {
                    if (code.length() < 6) {
                        showErrorAlert(ERROR_CODE_REQUIRED);
                    } else {
                        // These values are read at click time, not at view creation, so a code id
                        // replaced by updateMfaCode after a resend is the one that gets verified.
                        String mfaCodeId = getArguments().getString(ARG_MFA_CODE_ID, "");
                        String channel = getArguments().getString(ARG_MFA_CHANNEL, "");
                        String destination = getArguments().getString(ARG_MFA_DESTINATION, "");
                        double expiresInSeconds = getArguments().getDouble(ARG_MFA_EXPIRES_IN, 0d);

                        Log.d(TAG, "verify mfaCodeId " + mfaCodeId + " channel " + channel + " destination " + destination + " expiresIn " + expiresInSeconds);

                        // The indicator is closed again by checkAndHandleErrors on any error, and
                        // in the setup success branch before the confirmation dialog opens.
                        MibeVexUtils.showInProgressIndicator(getFragmentManager());

                        LoginService loginService = new LoginService() {

                            @Override
                            protected void processSuccessResponse(JSONObject response, boolean cdpLogin) {
                                // data and mode are set before any dismiss, so onDismiss reports
                                // AUTH_MFA_SUCCESS.
                                super.processSuccessResponse(response, cdpLogin);
                                data = response;
                                mode = AUTH_MFA_SUCCESS;

                                // In setup, this dialog stays open behind the confirmation dialog
                                // and is dismissed only from its onDone callback, so the listener
                                // hears success after confirmation. The username comes from a
                                // "username" argument the caller supplies, and it is saved only
                                // when non-empty.
                                if(isSetupFlow){
                                    String userName = AuthMFADialogFragment.this.getArguments().getString("username");
                                    if (!TextUtils.isEmpty(userName)) {
                                        MibeVexUtils.saveIntoPreference("user.logon.name", userName);
                                    }
                                    MibeVexUtils.closeInProgressIndicator(getFragmentManager());
                                    AuthMFAConfirmationDialog confirmationDialog = AuthMFAConfirmationDialog.newInstance(AuthMFADialogFragment.this.getArguments().getString(ARG_MFA_CHANNEL));
                                    confirmationDialog.show(getFragmentManager(), AuthMFAConfirmationDialog.TAG);
                                    confirmationDialog.setSendEventListener(new AuthMFAConfirmationDialog.SendEventListener() {
                                        @Override
                                        public void onDone() {
                                            AuthMFADialogFragment.this.dismiss();
                                        }
                                    });
                                } else {
                                    dismiss();
                                }
                            }

                            @Override
                            protected void processErrorResponse(VolleyError error) {
                                // Known MFA errors are handled inline; anything else goes to
                                // LoginActivity when that hosts the dialog, or otherwise just
                                // closes the progress indicator.
                                if (!checkAndHandleErrors(error, mfaCodeId)) {
                                    if (getActivity() instanceof LoginActivity) {
                                        ((LoginActivity) getActivity()).processErrorResponse(error);
                                    } else {
                                        MibeVexUtils.closeInProgressIndicator(getFragmentManager());
                                    }
                                }
                            }
                        };
                        // Setup and login use different service calls with the same code and code
                        // id.
                        if (isSetupFlow) {
                            loginService.performLoginWithMfaSetup(getContext(), code, mfaCodeId, true);
                        } else {
                            loginService.performLoginWithMfa(getContext(), code, mfaCodeId);
                        }

                    }
                }
            }
        });

        sendNewCode = convertView.findViewById(R.id.sendNewCode);
        sendNewCode.setText(DynamicResourceUtils.getString(getResources(), R.string.mfa_auth_dialog_send_new_code));
        sendNewCode.setContentDescription(DynamicResourceUtils.getString(getResources(), R.string.mfa_auth_dialog_send_new_code));
        sendNewCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracking eventTracking = getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), R.string.mfa_auth_dialog_send_new_code)));
                MibeVexUtils.publishEventTracking(eventTracking);
                // The button stays disabled and the icon keeps spinning until a resend callback or
                // onSend(String) re-enables it, so no second request can start from this button
                // while one is pending.
                sendNewCode.setEnabled(false);
                startSendNewCodeAnimation();

                // channel here is the one captured when the view was created, not a channel chosen
                // later through the options dialog.
                if (showFallBackOptionForNewCode) {
                    sendNewCodeWithOption();
                } else {
                    sendNewCode(channel, sendNewCode);
                }
            }
        });
        return convertView;
    }

    private void sendNewCodeWithOption() {
        // The options dialog gets the current arguments, including the newest code id and the
        // fallback channel stored by a resend. It reports back through onSend(String) because this
        // fragment registers itself as its listener.
        String fallbackChannel = getArguments().getString(ARG_FALLBACK_CHANNEL, "");

        AuthMFANewCodeDialogFragment sendNewCodeDialog = AuthMFANewCodeDialogFragment.newInstance(
                getArguments().getString(ARG_MFA_CODE_ID, ""),
                getArguments().getString(ARG_MFA_CHANNEL, ""),
                getArguments().getString(ARG_MFA_DESTINATION, ""),
                getArguments().getString(ARG_MFA_EMAIL_DESTINATION, ""),
                getArguments().getDouble(ARG_MFA_EXPIRES_IN, 0d),
                fallbackChannel
        );
        sendNewCodeDialog.setSendEventListener(this);
        sendNewCodeDialog.show(getFragmentManager(), AuthMFANewCodeDialogFragment.TAG);
    }
    /*
        Joins the digits of all code fields into the full code
     */
    private String getFullCode() {
        // Concatenates the non-empty fields in order, so gaps close up: fields 1, 2, empty, 4, 5,
        // 6 give "12456", which the verify handler rejects as shorter than six.
        StringBuilder stringBuilder = new StringBuilder();
        if (code1 != null) {
            if (!TextUtils.isEmpty(code1.getText())) {
                stringBuilder.append(code1.getText().toString());
            }
        }
        if (code2 != null) {
            if (!TextUtils.isEmpty(code2.getText())) {
                stringBuilder.append(code2.getText().toString());
            }
        }
        if (code3 != null) {
            if (!TextUtils.isEmpty(code3.getText())) {
                stringBuilder.append(code3.getText().toString());
            }
        }
        if (code4 != null) {
            if (!TextUtils.isEmpty(code4.getText())) {
                stringBuilder.append(code4.getText().toString());
            }
        }
        if (code5 != null) {
            if (!TextUtils.isEmpty(code5.getText())) {
                stringBuilder.append(code5.getText().toString());
            }
        }
        if (code6 != null) {
            if (!TextUtils.isEmpty(code6.getText())) {
                stringBuilder.append(code6.getText().toString());
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Returns early for a missing field; prevEditText and nextEditText are null at the two ends of
     * the chain.
     */
    private void setupCodeInput(EditText editText, EditText prevEditText, EditText nextEditText) {
        if (editText == null) return;

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the inline error, including the setText("") calls in
                // clearAllCodeFields. Callers must therefore clear the fields before showing a new
                // error, as checkAndHandleErrors does.
                hideInlineError();
                // Moves forward only when the field holds exactly one character; pasting several
                // characters leaves focus where it is.
                if (s.length() == 1) {
                    if (nextEditText != null) {
                        nextEditText.requestFocus();
                    }
                }
            }
        });

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a delete key press on an empty field moves focus back, and it consumes the
                // event; the previous digit is not erased until delete is pressed again there. In
                // the first field the key falls through with false and is handled normally.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(editText.getText())) {
                        if (prevEditText != null) {
                            prevEditText.requestFocus();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /*
        Shows an inline error for a known error code and tracks it.
        Unknown codes show an empty message.
     */
    private void showErrorAlert(String code) {
        // Unknown codes show an empty message and publish the event without an object name being
        // set here.
        String message = "";
        if (ERROR_CODE_REQUIRED.equalsIgnoreCase(code)) {
            message = DynamicResourceUtils.getString(getResources(), R.string.mfa_error_required_msg);
        } else if (ERROR_CODE_UNRECOGNIZED.equalsIgnoreCase(code)) {
            message = DynamicResourceUtils.getString(getResources(), R.string.mfa_error_unrecognized_code_msg);
        }

        showInlineError(message);

        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        if (ERROR_CODE_REQUIRED.equalsIgnoreCase(code)) {
            eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                    DynamicResourceUtils.getString(getResources(), R.string.mfa_error_required_title)));
        }
        if (ERROR_CODE_UNRECOGNIZED.equalsIgnoreCase(code)) {
            eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                    DynamicResourceUtils.getString(getResources(), R.string.mfa_error_unrecognized_code_title)));
        }
        MibeVexUtils.publishEventTracking(eventTracking);
    }

    /*
        Shows an inline error
        errorContainer - holds the error views
        errorIcon - imageview of the icon
        errorLabel - textview of the error text
     */
    private void showInlineError(String error) {
        // Does nothing unless all three error views exist.
        if (errorLabel != null && errorIcon != null && errorContainer != null) {
            errorContainer.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            errorIcon.setImageResource(R.drawable.ic_error);
            errorLabel.setText(error);
            // Clears any movement method left by showInlineErrorWithLink, so a plain message does
            // not keep link handling.
            errorLabel.setMovementMethod(null);
            errorLabel.setEnabled(true);
            errorLabel.setVisibility(View.VISIBLE);
        }
    }

    /*
       Shows an inline error whose subtext links to customer support
       errorContainer - holds the error views
       errorIcon - imageview of the icon
       errorLabel - textview of the error text
    */
    private void showInlineErrorWithLink(String error, String subtext) {
        // Finds subtext case-insensitively and shows the plain message when it is absent. E.g.
        // error "Please contact support." with subtext "contact support" gives index 7 and end 22,
        // and that range becomes the link.
        int index = error.toLowerCase().indexOf(subtext.toLowerCase());
        if (index == -1) {
            showInlineError(error);
        } else {
            int subTextLength = index + subtext.length();

            SpannableString spn = new SpannableString(error);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    // Opens the customer support address from DynamicProperties in the browser,
                    // after turning it into a full website URL.
                    DynamicProperties dynamicProperties = DynamicProperties.getInstance();
                    String url = null;
                    url = dynamicProperties.getCustomerSuppportUrl();
                    url = MibeVexUtils.constructWebsiteUrlFromUri(url, false);
                    MibeVexUtils.openInBrowser(getActivity(), url, TAG);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the default link drawing but removes the underline; the colour comes
                    // from the separate ForegroundColorSpan.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan textColor = new ForegroundColorSpan(getResources().getColor(R.color.accent_blue, null));
            // Exclusive-exclusive flags keep both spans from growing if text is inserted at either
            // edge of the range.
            spn.setSpan(clickableSpan, index, subTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spn.setSpan(textColor, index, subTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

              // This path does not check the three error views for null, so it relies on all of
              // them being present in the layout.
              errorContainer.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            errorIcon.setImageResource(R.drawable.ic_error);
            errorLabel.setText(spn);
            // LinkMovementMethod is what lets the ClickableSpan receive taps; showInlineError
            // resets it to null.
            errorLabel.setMovementMethod(LinkMovementMethod.getInstance());
            errorLabel.setEnabled(true);
            errorLabel.setVisibility(View.VISIBLE);
        }
    }
    /*
        Hides the inline error
     */
    private void hideInlineError() {
        // Runs on every keystroke through the field watchers.
        if (errorLabel != null && errorIcon != null && errorContainer != null) {
            errorLabel.setVisibility(View.GONE);
            errorIcon.setVisibility(View.GONE);
            errorContainer.setVisibility(View.GONE);
        }
    }

    /*
        Rotate send new code sign
     */
    private void startSendNewCodeAnimation() {
        if (sendNewCodeIcon == null) return;
        // Rotates around the icon's centre (0.5 of its own width and height), one turn per second,
        // and repeats until stopSendNewCodeAnimation clears it.
        Animation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        sendNewCodeIcon.startAnimation(rotate);
    }

    /*
        Reset send new code icon
     */
    private void stopSendNewCodeAnimation() {
        if (sendNewCodeIcon == null) return;
        sendNewCodeIcon.clearAnimation();
    }
    /*
        Handles all errors from the endpoint
        manages errors from Send New Code and Verify Code
        Returns true if the error was handled here
     */
    private boolean checkAndHandleErrors(VolleyError error, String mfaCodeId) {
        // Closes the progress indicator first, for every error, including those returned as
        // unhandled.
        MibeVexUtils.closeInProgressIndicator(getFragmentManager());

        com.mibevex.pojo.error.Error errorObj = VolleyErrorHelper.getMessageWithAllError(error, MibeVexApplication.getInstance().getMibeVexAppContext());
        String defaultErrorMessage = errorObj.getMessage();
        String errorCode = errorObj.getCode();

        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());

        // Error codes are compared case-insensitively against string resources. The message text
        // is then checked with a case-sensitive contains to choose between max attempts, max
        // codes, email fallback and a plain invalid code.
        if (DynamicResourceUtils.getString(getResources(), R.string.mfa_unrecognized_error).equalsIgnoreCase(errorCode)) {
            String message = DynamicResourceUtils.getString(getResources(), R.string.mfa_error_unrecognized_code_msg);
            // Fields are cleared before the message is shown, because clearing triggers
            // hideInlineError through the field watchers.
            clearAllCodeFields();
            showInlineError(message);
            eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                    DynamicResourceUtils.getString(getResources(), R.string.mfa_unrecognized_error)));
            MibeVexUtils.publishEventTracking(eventTracking);
            return true;
        } else if (DynamicResourceUtils.getString(getResources(), R.string.mfa_invalid_error).equalsIgnoreCase(errorCode)
                || DynamicResourceUtils.getString(getResources(), R.string.login_failed_error).equalsIgnoreCase(errorCode)) {
            // The too-many-attempts and too-many-codes cases keep the entered digits and show a
            // message whose "contact support" phrase becomes a link.
            if (defaultErrorMessage.contains(DynamicResourceUtils.getString(getResources(), R.string.mfa_max_attempts_error))) {
                String message = DynamicResourceUtils.getString(getResources(), R.string.mfa_error_toomany_attempts_msg);
                String subString = "contact support";
                showInlineErrorWithLink(message,subString);
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                        DynamicResourceUtils.getString(getResources(), R.string.mfa_max_attempts_error)));
                MibeVexUtils.publishEventTracking(eventTracking);
                return true;
            } else if (defaultErrorMessage.contains(DynamicResourceUtils.getString(getResources(), R.string.mfa_max_codes_error))) {
                String message = DynamicResourceUtils.getString(getResources(), R.string.mfa_error_toomany_code_attempts_msg);
                String subString = "contact support";
                showInlineErrorWithLink(message,subString);
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                        DynamicResourceUtils.getString(getResources(), R.string.mfa_max_codes_error)));
                MibeVexUtils.publishEventTracking(eventTracking);
                return true;
            } else {
                // An email fallback hint sets showFallBackOptionForNewCode, so the next Send New
                // Code opens the options dialog. In either case the invalid-code message is shown
                // over cleared fields.
                if (defaultErrorMessage.contains(DynamicResourceUtils.getString(getResources(), R.string.mfa_fallback_email_error))) {
                    showFallBackOptionForNewCode = true;
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),DynamicResourceUtils.getString(getResources(), R.string.mfa_fallback_email_error)));
                } else {
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),DynamicResourceUtils.getString(getResources(), R.string.mfa_error_invalid_code_title)));
                }
                String message = DynamicResourceUtils.getString(getResources(), R.string.mfa_error_invalid_code_msg);
                clearAllCodeFields();
                showInlineError(message);
                MibeVexUtils.publishEventTracking(eventTracking);
                return true;
            }
        }
        // Any other code is returned as unhandled, for the caller to pass on.
        return false;
    }

    /*
        Clears all the code inputs
     */
    private void clearAllCodeFields() {
        // After clearing, focus returns to the first field so the user can retype from the start.
        if (code1 != null) {
            code1.setText("");
        }
        if (code2 != null) {
            code2.setText("");
        }
        if (code3 != null) {
            code3.setText("");
        }
        if (code4 != null) {
            code4.setText("");
        }
        if (code5 != null) {
            code5.setText("");
        }
        if (code6 != null) {
            code6.setText("");
        }
        if (code1 != null) {
            code1.requestFocus();
        }
    }

    /*
    Stores the latest mfa code id in the arguments
 */
    private void updateMfaCode(String mfaCodeId) {
        // Writes into the live arguments bundle, so later reads in the verify handler, in a resend
        // and in sendNewCodeWithOption see the new id. This needs the arguments to exist.
        Bundle bundle = getArguments();
        bundle.putString(ARG_MFA_CODE_ID, mfaCodeId);
    }

    /*
        Begins sending a new code
        Handles success and error states
    */
    private void sendNewCode(final String channel, Button sendNewCodeButton) {
        // Reads the current code id, which an earlier resend may already have replaced.
        String mfaCodeId = getArguments().getString(ARG_MFA_CODE_ID, "");
        Log.d(TAG, "Send New Code mfaCodeId " + mfaCodeId + " channel: " + channel);

        AuthMfaService service = new AuthMfaService();
        service.requestNewCode(getActivity(), mfaCodeId, channel, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "Success to generate a new MFA code" + response.toString());
                Gson gson = new Gson();
                // Gson parses the response into AuthMFAResponse, and the new code id replaces the
                // stored one before any view is updated.
                AuthMFAResponse authMFAResponse = gson.fromJson(response.toString(), AuthMFAResponse.class);
                Log.d(TAG, "MFA CODE ID:: " + authMFAResponse.getResponse().getMfaCodeId());
                updateMfaCode(authMFAResponse.getResponse().getMfaCodeId());
                String destination = authMFAResponse.getResponse().getDestination();
                // The email display follows the channel in the response, while the SMS masking
                // below follows the channel that was requested.
                if (DynamicResourceUtils.getString(getResources(), R.string.mfa_email_channel).equalsIgnoreCase(authMFAResponse.getResponse().getChannel())) {
                    destinationText.setText(destination);
                }
                if (DynamicResourceUtils.getString(getResources(), R.string.mfa_sms_channel).equalsIgnoreCase(channel)) {
                    destinationText.setText(String.format("(•••) ••• %s", getPhoneNumber(destination)));
                }
                stopSendNewCodeAnimation();
                // sendNewCodeButton is null when the resend came from onSend(String), which has
                // already re-enabled the button.
                if (sendNewCodeButton != null) {
                    sendNewCodeButton.setEnabled(true);
                }
                // On success the banner is shown, any error is hidden and the fields are cleared
                // for the new code.
                if (successBanner != null) {
                    successBanner.setVisibility(View.VISIBLE);
                }
                hideInlineError();
                clearAllCodeFields();

                // Only an email fallback channel switches later resends to the options dialog; the
                // channel is also saved to the arguments so sendNewCodeWithOption can pass it on.
                if (DynamicResourceUtils.getString(getResources(), R.string.mfa_email_channel).equalsIgnoreCase(authMFAResponse.getResponse().getFallbackChannel())) {
                    showFallBackOptionForNewCode = true;
                    getArguments().putString(ARG_FALLBACK_CHANNEL, authMFAResponse.getResponse().getFallbackChannel());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error to generate a new MFA code");

                // The button and animation are restored before the error is interpreted, whether
                // or not it is then handled inline.
                stopSendNewCodeAnimation();
                if (sendNewCodeButton != null) {
                    sendNewCodeButton.setEnabled(true);
                }
                if (!checkAndHandleErrors(error, mfaCodeId) && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).processErrorResponse(error);
                }
            }
        });
    }

    /*
    Returns the last four digits of the destination string
     */
    private String getPhoneNumber(String destination) {
        // Keeps the last four characters when the string is longer than four: "5551234567" gives
        // "4567", and "123" stays "123". Null, empty or blank input is returned unchanged.
        if (destination != null && !destination.isEmpty() && !StringUtils.isBlank(destination)) {
            if (destination.length() > 4) {
                destination = destination.substring(destination.length() - 4);
            }
        }
        return destination;
    }

    /*
   Creates a tracking name in the format "{dialog title}.{text}"
    */
    private String getFormattedContentDesc(String text) {
        // Builds "{title}.{text}" after lowercasing the text, turning spaces into dots and
        // removing commas and the registered-mark markup: "Verify, Now" becomes "verify,.now" and
        // then "verify.now".
        return String.format("%s.%s", DynamicResourceUtils.getString(getActivity().getResources(), R.string.mfa_auth_dialog_title),
                text.toLowerCase().replace(" ", ".").replace(",", "").replace("<sup>&reg;</sup>", ""));
    }

    @Override
    public String pageNameForTracking() {
        // Supplies the dialog title as the page name for tracking.
        return DynamicResourceUtils.getString(getResources(), R.string.mfa_auth_dialog_title);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Fires on every dismissal, success or not. The listener is called without a null check,
        // so it must be set by then.
        listener.onSend(mode);

    }

    public void setSendEventListener(AuthMFADialogFragment.SendEventListener l) {
        listener = l;
    }

    /*
        Notifies the host of the dialog's result mode when it is dismissed
    */
    public interface SendEventListener {
        /**
         * mode is AUTH_MFA_SUCCESS (1) after verification succeeded, and AUTH_MFA_CANCEL (2)
         * otherwise.
         */
        void onSend(int mode);
    }

    @Override
    public void onSend(String channel) {
        // Callback from the options dialog that first resets the button and animation. A null or
        // empty channel stops there; otherwise a resend runs on the chosen channel, with no button
        // to re-enable.
        stopSendNewCodeAnimation();
        if (sendNewCode != null) {
            sendNewCode.setEnabled(true);
        }
        if (channel == null || channel.isEmpty()) {
            // No-op
        } else {
            sendNewCode(channel, null);

        }
    }
}
