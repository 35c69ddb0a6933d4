/*
 * Lets the user choose SMS or email for a new verification code and reports the choice through
 * SendEventListener.onSend. newInstance packs the code id, channel, destinations, expiry and an
 * optional fallback channel into arguments. onCreateView reads the destinations and fallback,
 * masks the phone to its last four characters, and preselects email only when the fallback equals
 * the email channel string. The selection lives in a one-element array shared by the option and
 * Send listeners. Send sets codeSent, calls onSend with the selection and dismisses; any other
 * dismissal reaches onDismiss with codeSent false and calls onSend(null).
 */
package com.mibevex.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.amazonaws.util.StringUtils;
import com.mibevex.AppResources;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

public class AuthMFANewCodeDialogFragment extends BaseFullscreenDialogFragment {

    public static final String TAG = "AuthMFANewCodeDialogFragment";
    public static final String ARG_MFA_CODE_ID = "mfa_code_id";
    public static final String ARG_MFA_CHANNEL = "channel";
    public static final String ARG_MFA_DESTINATION = "destination";
    public static final String ARG_MFA_EMAIL_DESTINATION = "email_destination";
    public static final String ARG_MFA_EXPIRES_IN = "expires_in";
    public static final String ARG_FALLBACK_CHANNEL = "fallback_channel";

    TextView toLabel = null;

    /**
     * Overload with a null fallback channel, so the phone option starts selected.
     */
    public static AuthMFANewCodeDialogFragment newInstance(String mfaCodeId, String channel, String destination, String emailDestination, Double expiresIn) {
        return newInstance(mfaCodeId, channel, destination, emailDestination, expiresIn, null);
    }

    public static AuthMFANewCodeDialogFragment newInstance(String mfaCodeId, String channel, String destination, String emailDestination, Double expiresIn, String fallbackChannel) {
        AuthMFANewCodeDialogFragment dialogFragment = new AuthMFANewCodeDialogFragment();
        Log.d(TAG, "mfaCodeId " + mfaCodeId + " channel " + channel + " destination " + destination + " expiresIn " + expiresIn + " fallbackChannel " + fallbackChannel);
        Bundle args = new Bundle();
        args.putString(ARG_MFA_CODE_ID, mfaCodeId);
        args.putString(ARG_MFA_CHANNEL, channel);
        args.putString(ARG_MFA_DESTINATION, destination);
        args.putString(ARG_MFA_EMAIL_DESTINATION, emailDestination);
        // putDouble takes a primitive, so expiresIn must be non-null or unboxing throws
        // NullPointerException here.
        args.putDouble(ARG_MFA_EXPIRES_IN, expiresIn);
        args.putString(ARG_FALLBACK_CHANNEL, fallbackChannel);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public interface SendEventListener {
        void onSend(String channel);
    }

    private SendEventListener listener = null;
    /**
     * Set only by the Send button. onDismiss reads it to tell a sent code apart from a back-arrow
     * or other dismissal.
     */
    private boolean codeSent = false;

    public AuthMFANewCodeDialogFragment() {
    }

    @Override
    public String pageNameForTracking() {
        return DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_new_code_dialog_title);
    }

    @Override
    public String getDialogTitle() {
        return DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_new_code_dialog_title);
    }

    @Override
    public int getLayoutResId() {
        return AppResources.layout.dialog_authmfanewcode_view;
    }

    /**
     * Turns display text into a dotted lowercase key under the auth dialog title: spaces become
     * dots, and commas and the registered-mark superscript tag are removed. For example, "Text Me,
     * Now" becomes "text.me.now" after the title and a dot. Needs an attached activity and
     * non-null content.
     */
    private String getFormattedContentDesc(String content)
    {
        content = content.toLowerCase();
        content = content.replace(" ", ".");
        content = content.replace(",", "");
        content = content.replace("<sup>&reg;</sup>", "");
        return String.format("%s.%s", DynamicResourceUtils.getString(getActivity().getResources(), AppResources.string.mfa_auth_dialog_title), content);
    }

    /**
     * Returns the last four characters when the input is longer than four; shorter, blank, empty
     * or null input comes back unchanged. For example, 0123456789 gives 6789, and 123 stays 123.
     */
    private String getPhoneNumber(String destination) {
        if(destination != null && !destination.isEmpty() && !StringUtils.isBlank(destination)) {
            if(destination.length() > 4) {
                return destination.substring(destination.length() - 4);
            }
        }
        return destination;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, with the named theme applied.
        setStyle(0, AppResources.style.MibeVexFullScreenDialog_SlideFromRight);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        
        // Handle edge-to-edge for dialog window
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Same edge-to-edge handling as the confirmation dialog: the bottom padding equals the
            // navigation bar inset, and the insets are returned unconsumed.
            WindowCompat.setDecorFitsSystemWindows(getDialog().getWindow(), false);
            
            ViewCompat.setOnApplyWindowInsetsListener(getDialog().getWindow().getDecorView(), (dialogView, windowInsets) -> {
                // Negative bottom padding taken from the window's bottom inset
                dialogView.setPadding(0, 0, 0, windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return windowInsets;
            });
        }

        Toolbar toolbar = view.findViewById(AppResources.id.dialogToolBar);
        if(toolbar != null) {
            toolbar.setTitle("");
            // Back publishes an event named page name plus the BACK event name, then dismisses;
            // codeSent is still false at that point, so onDismiss calls onSend(null).
            toolbar.setNavigationIcon(AppResources.drawable.ic_back);
            toolbar.setNavigationContentDescription(DynamicResourceUtils.getString(getResources(), AppResources.string.cs_back));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracking eventTracking = getEventTrackingDetails();

                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    eventTracking.setEventObjName(
                            String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.BACK.getName())
                    );
                    MibeVexUtils.publishEventTracking(eventTracking);
                    AuthMFANewCodeDialogFragment.this.dismiss();
                }
            });
        }

        TextView tvSendNewCodeTitle = view.findViewById(AppResources.id.sendNewCodeTitle);
        TextHelper.setLargeHeading(tvSendNewCodeTitle);
        tvSendNewCodeTitle.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_new_code_dialog_title));
        
        toLabel = view.findViewById(AppResources.id.newcode_infoText);
        TextHelper.setPrimaryText(toLabel);

        // getArguments is used without a null check, so the fragment must be created through
        // newInstance. Bundle.getString returns the "" default both for a missing key and for a
        // stored null, so the fallback channel from the shorter overload reads as "".
        String destination = getArguments().getString(ARG_MFA_DESTINATION, "");
        String emailDestination = getArguments().getString(ARG_MFA_EMAIL_DESTINATION, "");
        String currentChannel = getArguments().getString(ARG_MFA_CHANNEL, "");
        String fallbackChannel = getArguments().getString(ARG_FALLBACK_CHANNEL, "");
        
        toLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_new_code_dialog_msg));

        ConstraintLayout phoneOption = view.findViewById(AppResources.id.phoneOption);
        ConstraintLayout emailOption = view.findViewById(AppResources.id.emailOption);
        ImageView phoneCheckmark = view.findViewById(AppResources.id.phoneCheckmark);
        ImageView emailCheckmark = view.findViewById(AppResources.id.emailCheckmark);
        
        TextView phoneLabel = view.findViewById(AppResources.id.phoneLabel);
        TextView phoneNumber = view.findViewById(AppResources.id.phoneNumber);
        TextView emailLabel = view.findViewById(AppResources.id.emailLabel);
        TextView emailAddress = view.findViewById(AppResources.id.emailAddress);
        
        TextHelper.setPrimaryText(TextHelper.Style.SECONDARY, phoneLabel);
        phoneLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_new_code_dialog_your_phone));
        TextHelper.setPrimaryText(TextHelper.Style.SECONDARY, emailLabel);
        emailLabel.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_new_code_dialog_your_email));
        TextHelper.setMediumHeading(phoneNumber);
        // Only getPhoneNumber's result follows the mask; an empty destination leaves nothing after
        // it.
        phoneNumber.setText(String.format("(•••) ••• %s", getPhoneNumber(destination)));
        TextHelper.setMediumHeading(emailAddress);
        
        // With no email destination, the general destination is shown in the email row instead.
        String emailAddressToShow = (!TextUtils.isEmpty(emailDestination)) ? emailDestination : destination;
        emailAddress.setText(emailAddressToShow);
        
        // A one-element array because the anonymous listeners can capture only effectively final
        // locals, yet the selection changes on each tap.
        final String[] selectedChannel = new String[1];
        
        // Only an email fallback preselects email; any other value, including "", preselects SMS.
        // The checkmark and border pairs are kept opposite so exactly one option looks selected.
        if (!TextUtils.isEmpty(fallbackChannel) && DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_email_channel).equals(fallbackChannel)) {
            selectedChannel[0] = DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_email_channel);
            phoneCheckmark.setVisibility(View.GONE);
            emailCheckmark.setVisibility(View.VISIBLE);
            phoneOption.setBackgroundResource(AppResources.drawable.input_border);
            emailOption.setBackgroundResource(AppResources.drawable.input_border_selected);
        } else {
            selectedChannel[0] = DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_sms_channel);
            phoneCheckmark.setVisibility(View.VISIBLE);
            emailCheckmark.setVisibility(View.GONE);
            phoneOption.setBackgroundResource(AppResources.drawable.input_border_selected);
            emailOption.setBackgroundResource(AppResources.drawable.input_border);
        }

        // Each tap re-applies the selected look and publishes an event named page name plus the
        // channel string. For example, if the SMS channel string is sms, the name ends in .sms.
        phoneOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChannel[0] = DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_sms_channel);
                phoneCheckmark.setVisibility(View.VISIBLE);
                emailCheckmark.setVisibility(View.GONE);
                phoneOption.setBackgroundResource(AppResources.drawable.input_border_selected);
                emailOption.setBackgroundResource(AppResources.drawable.input_border);

                EventTracking eventTracking = getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(
                        String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_sms_channel))
                );
                MibeVexUtils.publishEventTracking(eventTracking);
            }
        });

        emailOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChannel[0] = DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_email_channel);
                phoneCheckmark.setVisibility(View.GONE);
                emailCheckmark.setVisibility(View.VISIBLE);
                phoneOption.setBackgroundResource(AppResources.drawable.input_border);
                emailOption.setBackgroundResource(AppResources.drawable.input_border_selected);

                EventTracking eventTracking = getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(
                        String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_email_channel))
                );
                MibeVexUtils.publishEventTracking(eventTracking);
            }
        });

        Button doneButton = view.findViewById(AppResources.id.newcode_send_button);
        doneButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_new_code_dialog_send));
        doneButton.setContentDescription(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_new_code_dialog_send));

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracking eventTracking = getEventTrackingDetails();

                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(
                        String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_new_code_dialog_send))
                );
                // The category carries the channel that will be passed to onSend.
                eventTracking.setCategory(selectedChannel[0]);
                MibeVexUtils.publishEventTracking(eventTracking);

                // codeSent must be set before dismiss so onDismiss does not also call
                // onSend(null). The listener is dereferenced directly here, so it must be set
                // before Send is tapped.
                codeSent = true;
                AuthMFANewCodeDialogFragment.this.listener.onSend(selectedChannel[0]);
                AuthMFANewCodeDialogFragment.this.dismiss();
            }
        });
        return view;
    }
    
    @Override
    public void setStatusBarColorIfPossible() {
        // Needs an attached dialog and activity. The flag is required for setStatusBarColor to
        // take effect on the window.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getDialog().getWindow().setStatusBarColor(getActivity().getColor(AppResources.color.status_bar_background));
    }


   @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(this.listener != null) {
            // A null channel tells the listener that no new code was requested; after Send,
            // codeSent suppresses this second call.
            if (!codeSent) this.listener.onSend(null);
        }
    }

    public void setSendEventListener(SendEventListener listener) {
        this.listener = listener;
    }
}
