/*
 * Shows a full-screen settings dialog where the user picks a login shortcut (biometric, PIN or
 * none) and keeps the summary text in step with the state that MibeVexUtils reports. Tapping the
 * shortcut row opens a LoginShortcutDialogFragment, and its chosen option is routed to
 * setBiometric, setPin or setNone. Each of these reads whether a PIN and a fingerprint are stored
 * and, since the two should not be set together, removes the conflicting one before enabling the
 * other. PIN work runs in the PinEntryView activity, sometimes started for a result so
 * onActivityResult can go on to biometric enrollment, while biometric work goes through a
 * BiometricHandler whose success callback refreshes the UI. A local broadcast receiver, registered
 * in onCreateView and unregistered in onDestroyView, shows a snackbar for the
 * user.aborted.pin.settings action, and onStart and onStop publish display and hide tracking
 * events.
 */
package com.mibevex.fragments;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;

import com.google.android.material.snackbar.Snackbar;
import com.mibevex.BiometricCallback;
import com.mibevex.R;
import com.mibevex.activity.BaseActivity;
import com.mibevex.activity.PinEntryView;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.BiometricHandler;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

public class PinAndBiometricDialogFragment extends BaseFullscreenDialogFragment {
    public static final String TAG = PinAndBiometricDialogFragment.class.getSimpleName();
    /**
     * Option codes for the login shortcut; the switch in showLoginShortcutDialog uses the same
     * literal values, 0 for biometric and 1 for PIN, with any other value treated as none.
     */
    public static final int USER_LOGIN_SHORTCUT_BIOMETRIC = 0;
    public static final int USER_LOGIN_SHORTCUT_PIN = 1;
    public static final int USER_LOGIN_SHORTCUT_NONE = 2;
    /**
     * Request codes for PinEntryView: 0 makes removePin and setupPin call plain startActivity with
     * no result, while any other code uses startActivityForResult and comes back to
     * onActivityResult.
     */
    private static final int PIN_INTENT_NORMAL = 0;
    private static final int PIN_INTENT_FOR_BIOMETRIC_ON = 1;
    private static final int PIN_INTENT_FOR_BIOMETRIC_OFF = 2;
    TextView loginShortCut, loginShortCutMsg, changePin;
    private SendEventListener listener = null;
    /**
     * Set when the change-PIN link is tapped so the receiver shows the "updated" message instead
     * of the "enabled" one; the receiver clears it after one message.
     */
    boolean changePinFlag = false;
    /**
     * Root view from the base class, kept so snackbars raised later in callbacks can anchor on the
     * dialog toolbar.
     */
    View dialog = null;

    public PinAndBiometricDialogFragment() {
    }

    public static PinAndBiometricDialogFragment newInstance() {

        PinAndBiometricDialogFragment fragment = new PinAndBiometricDialogFragment();
        return fragment;
    }

    @Override
    public String getDialogTitle() {
        return MibeVexUtils.changeStringCase(DynamicResourceUtils.getString(getResources(), R.string.pin_and_biometric));
    }

    /**
     * Builds a new tracking object on every call, so callers can set event type and name without
     * affecting each other; page and object name both start as the dialog's label.
     */
    public EventTracking getEventTracking() {
        EventTracking eventTracking = new EventTracking();
        eventTracking.setPageName(DynamicResourceUtils.getString(getResources(), R.string.pin_and_biometric));
        eventTracking.setEventObjName(DynamicResourceUtils.getString(getResources(), R.string.pin_and_biometric));
        return eventTracking;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pin_and_biometric_dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("onActivityResult requestCode " + requestCode + " resultCode " + resultCode);
        // On the biometric-on path, started by setBiometric through removePin, enrollment begins
        // only if neither a PIN nor a fingerprint is stored now, i.e. the PIN was actually
        // removed; resultCode is not read.
        if (requestCode == PIN_INTENT_FOR_BIOMETRIC_ON) {
            if (!MibeVexUtils.isPinStored() && !MibeVexUtils.isFingerprintStored()) {
                // setting bio metric is over : update UI
                setupBioMetric(null);
            }
        } else if (requestCode == PIN_INTENT_FOR_BIOMETRIC_OFF) {
            // For this request code, biometric setup is rerun only when a fingerprint is already
            // stored.
            if (MibeVexUtils.isFingerprintStored()) {
                // setting bio metric is over : update UI
                setupBioMetric(null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the full-screen look comes from the theme.
        setStyle(0, R.style.MibeVexFullScreenDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Reacts only to the user.aborted.pin.settings action and picks the message from
     * changePinFlag; it is live only between registration in onCreateView and removal in
     * onDestroyView.
     */
    private BroadcastReceiver refreshDataReLoad = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("user.aborted.pin.settings".equalsIgnoreCase(intent.getAction())) {
                if (!changePinFlag) {
                    // isAdded guards getActivity(), which returns null once the fragment is
                    // detached.
                    if (isAdded())
                        Snackbar.make(dialog.findViewById(R.id.dialogToolBar), DynamicResourceUtils.getString(getActivity().getResources(), R.string.unLockPinEnabled), Snackbar.LENGTH_LONG).show();
                } else {
                    changePinFlag = false;
                    if (isAdded())
                        Snackbar.make(dialog.findViewById(R.id.dialogToolBar), DynamicResourceUtils.getString(getActivity().getResources(), R.string.unLockPinUpdated), Snackbar.LENGTH_LONG).show();
                }
            }
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is built and paired with the unregister in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshDataReLoad, new IntentFilter("user.aborted.pin.settings"));

        // The base class inflates getLayoutResId(), and every findViewById below depends on that
        // layout.
        dialog = super.onCreateView(inflater, container, savedInstanceState);


        ConstraintLayout loginShortCutContainer = dialog.findViewById(R.id.loginShortCutContainer);
        loginShortCutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginShortcutDialog();
            }
        });

        TextView loginShortCutTitle = dialog.findViewById(R.id.loginShortCutTitle);
        TextHelper.setPrimaryText(loginShortCutTitle);
        loginShortCutTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.securityPref_label_login));

        // Kept in fields because updateShortcut changes their text and visibility each time the
        // state is refreshed.
        loginShortCut = dialog.findViewById(R.id.loginShortCut);
        TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, loginShortCut);
        loginShortCutMsg = dialog.findViewById(R.id.loginShortCutMsg);
        TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, loginShortCutMsg);
        loginShortCutMsg.setText(DynamicResourceUtils.getString(getResources(), R.string.pin_shortcut_info));

        changePin = dialog.findViewById(R.id.changePin);
        TextHelper.setBoldBody(changePin);
        changePin.setTextColor(getResources().getColor(R.color.interactive_key));
        changePin.setText(DynamicResourceUtils.getString(getResources(), R.string.change_pin));
        changePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the stored state is exactly "pin"; updateShortcut also hides the
                // link in every other state.
                if (MibeVexUtils.getLoginShortcutState().equals("pin")){
                    // Code 0 means no result returns here; the flag set next is what tells the
                    // receiver to report an update rather than a first enable.
                    setupPin(PIN_INTENT_NORMAL);
                    changePinFlag = true;
                    EventTracking eventTracking = getEventTracking();
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    // The object name becomes the label, a dot and the change-PIN text; for
                    // example "PIN & Biometric" and "Change PIN" give "PIN & Biometric.Change
                    // PIN".
                    eventTracking.setEventObjName(String.format("%s.%s", getEventTracking().getEventObjName(), DynamicResourceUtils.getString(getResources(), R.string.change_pin)));
                    MibeVexUtils.publishEventTracking(eventTracking);
                }
            }
        });
        // Sets the initial summary; onResume refreshes it again, since PIN and biometric changes
        // finish in other screens.
        updateShortcut(MibeVexUtils.getLoginShortcutState());

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshDataReLoad);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up changes made while PinEntryView or a biometric prompt was in front.
        updateShortcut(MibeVexUtils.getLoginShortcutState());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Publishes display for this dialog and hide for the host page, reversed in onStop, so
        // tracking treats the dialog as covering the activity. The host must be a BaseActivity, or
        // the cast throws ClassCastException.
        EventTracking eventTracking = getEventTracking();
        eventTracking.setEventType(Constants.EventTypes.display.name());
        MibeVexUtils.publishEventTracking(eventTracking);

        EventTracking eventTrackingEvent = ((BaseActivity) getActivity()).getEventTrackingDetails();
        eventTrackingEvent.setEventType(Constants.EventTypes.hide.name());
        MibeVexUtils.publishEventTracking(eventTrackingEvent);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventTracking eventTracking = getEventTracking();
        eventTracking.setEventType(Constants.EventTypes.hide.name());
        MibeVexUtils.publishEventTracking(eventTracking);

        EventTracking eventTrackingEvent = ((BaseActivity) getActivity()).getEventTrackingDetails();
        eventTrackingEvent.setEventType(Constants.EventTypes.display.name());
        MibeVexUtils.publishEventTracking(eventTrackingEvent);
    }

    /**
     * Enabling biometric requires the PIN to be gone first. When biometric is unsupported it only
     * logs, and when a fingerprint is already stored without a PIN it does nothing.
     */
    private void setBiometric() {
        boolean isBioMetricSupported = MibeVexUtils.biometricEnabled();
        if(!isBioMetricSupported) {
            Log.e(TAG, "unable to set fingerprint loginShortcut: Fingerpint feature not available");
            return;
        }

        boolean isPinSet = MibeVexUtils.isPinStored();
        boolean isFingerprintStored = MibeVexUtils.isFingerprintStored();
        // With both stored, only the PIN is removed, and with code 0, so no enrollment follows and
        // the fingerprint stays as the shortcut.
        if (isFingerprintStored && isPinSet) {
            // fingerprint and pin both are stored. this should not happen. defensive code to recover from app state problem
            Log.e(TAG, "correcting app-state issue: PIN and FINGERPRINT should not be set at the same time.");
            removePin(PIN_INTENT_NORMAL);
        } else if (isPinSet) {
            // remove pin first
            removePin(PIN_INTENT_FOR_BIOMETRIC_ON);
        } else if (!isFingerprintStored) {
            // no pin. simple case of setting fingerprint
            setupBioMetric(null);
        }
    }

    /**
     * Clears whichever methods are stored; with nothing stored it does nothing.
     */
    private void setNone() {
        boolean isPinSet = MibeVexUtils.isPinStored();
        boolean isFingerprintSet = MibeVexUtils.isFingerprintStored();
        if (isFingerprintSet && isPinSet) {
            // pin and fingerprint both are stored. this should not happen. defensive code to recover from app state problem
            Log.e(TAG, "correcting app-state issue: PIN and FINGERPRINT should not be set at the same time.");
            // The fingerprint is disabled first and PIN removal is chained in its success
            // callback, so the two flows run one after the other rather than at once.
            final BiometricHandler biometricHandler = new BiometricHandler(getContext());
            biometricHandler.setCallback(new BiometricCallback() {
                @Override
                public void biometricSuccess() {
                    // remove PIN after fingerprint has been disabled
                    removePin(PIN_INTENT_NORMAL);
                }
            });
            removeBioMetric(biometricHandler);
        } else if (isPinSet) {
            // remove pin
            removePin(PIN_INTENT_NORMAL);
        } else if (isFingerprintSet) {
            // remove fingerprint
            removeBioMetric(null);
        }
    }

    /**
     * Switching to PIN: a stored fingerprint is disabled and PIN setup follows in the success
     * callback; with neither stored it goes straight to setup; with only a PIN stored it does
     * nothing.
     */
    private void setPin() {
        boolean isPinSet = MibeVexUtils.isPinStored();
        boolean isFingerprintStored = MibeVexUtils.isFingerprintStored();
        if (isPinSet && isFingerprintStored) {
            // pin and fingerprint both are stored. this should not happen. defensive code to recover from app state problem
            Log.e(TAG, "correcting state issue: PIN and FINGERPRINT should not be set at the same time.");
            // With both stored, only the fingerprint is disabled, so the existing PIN remains the
            // shortcut and the default callback refreshes the summary.
            removeBioMetric(null);
        } else if (isFingerprintStored) {
            // remove fingerprint first
            final BiometricHandler biometricHandler = new BiometricHandler(getContext());
            biometricHandler.setCallback(new BiometricCallback() {
                @Override
                public void biometricSuccess() {
                    // setup pin after disabling fingerprint
                    setupPin(PIN_INTENT_NORMAL);
                }
            });
            removeBioMetric(biometricHandler);
        } else if (!isPinSet) {
            // no pin. no fingerprint. simple case of setting pin
            setupPin(PIN_INTENT_NORMAL);
        }
    }

    /**
     * With a null handler, a default one is built whose success only refreshes the summary. A
     * handler from the caller replaces it, so that caller's callback is the only reaction on
     * success.
     */
    private void removeBioMetric(BiometricHandler biometricHandler) {
        BiometricHandler biometricHandlerToUse = biometricHandler;
        if (null == biometricHandlerToUse) {
            biometricHandlerToUse = new BiometricHandler(getContext());
            biometricHandlerToUse.setCallback(new BiometricCallback() {
                @Override
                public void biometricSuccess() {
                    // finger print disabled
                    updateShortcut(MibeVexUtils.getLoginShortcutState());
                }
            });
        }
        biometricHandlerToUse.disableBioMetric(1);
    }

    /**
     * Opens PinEntryView in remove mode (reenter false, remove true) with a slide-up animation;
     * code 0 starts it plainly and any other code starts it for a result.
     */
    private void removePin(int requestCode) {
        Intent grantPinIntent = new Intent(getContext(), PinEntryView.class);
        grantPinIntent.putExtra("user.lock.reenter.pincode", false);
        grantPinIntent.putExtra("user.lock.setting.remove.pincode", true);
        ActivityOptionsCompat anims = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_up, R.anim.fade_out);
        if (requestCode == 0) {
            startActivity(grantPinIntent, anims.toBundle());
        } else {
            startActivityForResult(grantPinIntent, requestCode, anims.toBundle());
        }
    }

    /**
     * The default success callback refreshes the summary and shows a snackbar on the toolbar of
     * the dialog view stored in onCreateView; a supplied handler replaces this behaviour.
     */
    private void setupBioMetric(BiometricHandler biometricHandler) {
        BiometricHandler biometricHandlerToUse = biometricHandler;
        if (null == biometricHandlerToUse) {
            biometricHandlerToUse = new BiometricHandler(getContext());
            biometricHandlerToUse.setCallback(new BiometricCallback() {
                @Override
                public void biometricSuccess() {
                    // fingerprint enabled
                    updateShortcut(MibeVexUtils.getLoginShortcutState());
                    Snackbar.make(dialog.findViewById(R.id.dialogToolBar), DynamicResourceUtils.getString(getResources(), R.string.unLockBiometricEnabled), Snackbar.LENGTH_LONG).show();
                }
            });
        }
        biometricHandlerToUse.enableBioMetric(PIN_INTENT_FOR_BIOMETRIC_ON);
    }

    /**
     * Opens PinEntryView in setup mode, following the same code-0 rule as removePin.
     */
    private void setupPin(int requestCode) {
        Intent grantPinIntent = new Intent(getContext(), PinEntryView.class);
        grantPinIntent.putExtra("user.lock.setting.setup.pincode", true);
        ActivityOptionsCompat anims = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_up, R.anim.fade_out);
        if (requestCode == 0) {
            startActivity(grantPinIntent, anims.toBundle());
        } else {
            startActivityForResult(grantPinIntent, requestCode, anims.toBundle());
        }
    }

    /**
     * Each tap creates and shows a new picker; its option is mapped to 0 biometric, 1 PIN and any
     * other value none.
     */
    private void showLoginShortcutDialog() {
        LoginShortcutDialogFragment dialog = LoginShortcutDialogFragment.newInstance();
        dialog.show(getChildFragmentManager(), LoginShortcutDialogFragment.TAG);
        dialog.setSendEventListener(new LoginShortcutDialogFragment.SendEventListener() {
            @Override
            public void onSend(int option) {
                switch (option) {
                    case 0:
                        setBiometric();
                        break;
                    case 1:
                        setPin();
                        break;
                    default:
                        setNone();
                        break;
                }
            }
        });
    }

    /**
     * Maps the stored state string to a localized label; an unknown string gives an empty summary,
     * and a null string would make the switch throw NullPointerException.
     */
    private String getLoginShortcutSummary(String shortcut) {
        String summary = "";
        switch (shortcut) {
            case "biometric":
                summary = DynamicResourceUtils.getString(getResources(), R.string.securityPref_label_loginState_biometric);
                break;
            case "pin":
                summary = DynamicResourceUtils.getString(getResources(), R.string.securityPref_label_loginState_pin);
                break;
            case "none":
                summary = DynamicResourceUtils.getString(getResources(), R.string.securityPref_label_loginState_none);
                break;
            default:
                summary = "";
        }
        return summary;
    }

    /**
     * The help text and change-PIN link show only for "pin", and every other state, including
     * unknown ones, hides them. It needs the fields set in onCreateView.
     */
    private void updateShortcut(String shortcut) {
        loginShortCut.setText(getLoginShortcutSummary(shortcut));
        if ("pin".equals(shortcut)) {
            loginShortCutMsg.setVisibility(View.VISIBLE);
            changePin.setVisibility(View.VISIBLE);
        } else {
            loginShortCutMsg.setVisibility(View.GONE);
            changePin.setVisibility(View.GONE);
        }
    }

    public void setSendEventListener(SendEventListener listener) {
        this.listener = listener;
    }

    public interface SendEventListener {
        void onSend(Editable phone);
    }

    public interface LoginShortcutOption {
        void option(int value);
    }
}
