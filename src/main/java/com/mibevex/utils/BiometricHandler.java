/*
 * Runs a biometric prompt for setup, removal or login, and records what happens in preferences and
 * clickstream events. enableBioMetric and disableBioMetric set the removeBiometricAuth flag and
 * then call requestBiometricAuth. That method builds and shows the prompt, whose results arrive
 * through the callback from getAuthenticationCallback. A success sets the logged-on flag and adds
 * or removes the fingerprint flag. If a BiometricCallback is set, it then sends a local refresh
 * broadcast and notifies that callback. A lock-screen-state preference marks the prompt as visible
 * while it is shown and invisible after it ends.
 */
package com.mibevex.utils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Log;

import com.mibevex.BiometricCallback;
import com.mibevex.R;
import com.mibevex.activity.BaseActivity;
import com.mibevex.pojo.clickstream.EventTracking;

import java.util.concurrent.Executor;

import androidx.biometric.BiometricPrompt;

public class BiometricHandler {

    private static final String TAG = BiometricHandler.class.getSimpleName();
    private BiometricCallback callback;
    private Context context;
    private CancellationSignal cancellationSignal;
    /**
     * Shared with the success handler, which reads it only when authentication succeeds. A later
     * enable or disable call made before that success changes whether the fingerprint flag is
     * saved or removed.
     */
    private boolean removeBiometricAuth = false;
    /**
     * Only MODE_LOGIN changes the popup title; any other mode value, including MODE_SETUP, gets
     * the default biometric title.
     */
    public static final int MODE_SETUP = 1;
    public static final int MODE_LOGIN = 2;

    public BiometricHandler(Context context) {
        this.context = context;
    }

    public void enableBioMetric(int mode){
        removeBiometricAuth = false;
        requestBiometricAuth(mode);
    }

    public void disableBioMetric(int mode){
        removeBiometricAuth = true;
        requestBiometricAuth(mode);
    }

    /**
     * Does nothing unless biometrics are enabled in MibeVexUtils, so no prompt, preference write or
     * display event happens when they are off.
     */
    private void requestBiometricAuth(int mode) {
        if (MibeVexUtils.biometricEnabled()) {
            // A Handler built with no Looper binds to the calling thread's Looper, so this method
            // must run on such a thread, and every prompt callback is posted back to it.
            final Handler handler = new Handler();
            final Executor executor = new Executor() {
                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            };

            String defaultPopupTitle = DynamicResourceUtils.getString(context.getResources(), R.string.biometric_title);
            String popupDescription = DynamicResourceUtils.getString(context.getResources(), R.string.biometric_desc);
            // For example, mode 2 uses the login popup title, while mode 1 or any other number
            // uses biometric_title.
            String popupTitle = mode == MODE_LOGIN ? DynamicResourceUtils.getString(context.getResources(), R.string.biometric_login_popup_title) : defaultPopupTitle;

            final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(popupTitle)
                    .setDescription(popupDescription)
                    .setNegativeButtonText("Cancel")
                    .setConfirmationRequired(false)
                    .build();

            // The context given to the constructor must be a BaseActivity, or this cast throws
            // ClassCastException.
            final BiometricPrompt biometricPrompt = new BiometricPrompt((BaseActivity) context, executor, getAuthenticationCallback());
            biometricPrompt.authenticate(promptInfo);
            // The state is marked visible as soon as the prompt is shown, before any result
            // arrives; the error and success handlers reset it to invisible.
            MibeVexUtils.saveIntoPreference("user.screen.lock.screen.state", "user.screen.lock.screen.visible");
            EventTracking eventTracking = getEventTracking();
            eventTracking.setEventType(Constants.EventTypes.display.name());
            MibeVexUtils.publishEventTracking(eventTracking);
        }
    }

    private BiometricPrompt.AuthenticationCallback getAuthenticationCallback() {
        return new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(final int errorCode, final CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Error code 13 is published as a cancel click on the TOUCHID page, while all
                // other codes are only logged; both paths then mark the lock screen invisible.
                if (errorCode == 13) {
                    EventTracking eventTracking = getEventTracking();
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.CANCEL.getName()));
                    MibeVexUtils.publishEventTracking(eventTracking);
                } else {
                    Log.d(TAG, "BIOMETRIC AUTHENTICATION Error: " + errorCode);
                }
                MibeVexUtils.saveIntoPreference("user.screen.lock.screen.state", "user.screen.lock.screen.invisible");
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                EventTracking eventTracking = getEventTracking();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.FAIL.getName()));
                MibeVexUtils.publishEventTracking(eventTracking);
            }

            @Override
            public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                EventTracking eventTracking = getEventTracking();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                // The object name becomes "<page>.<event>", built from the TOUCHID page name set
                // in getEventTracking.
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.SUCCESS.getName()));
                MibeVexUtils.publishEventTracking(eventTracking);
                MibeVexUtils.saveIntoPreference("user.logged.on", "true");
                // A disable request removes the fingerprint flag, and an enable request stores it
                // as "true", but only once a match succeeds.
                if(removeBiometricAuth) {
                    MibeVexUtils.removeFromPreference("user.fingerprint.added");
                } else {
                    MibeVexUtils.saveIntoPreference("user.fingerprint.added", "true");
                }
                MibeVexUtils.saveIntoPreference("user.screen.lock.screen.state", "user.screen.lock.screen.invisible");
                // With no callback set, the preferences above are still written, but no refresh
                // broadcast is sent and no success is signalled.
                if (callback != null) {
                    //Publish BroadcastEvent for login
                    Log.d(TAG, " Publish LOGIN_EVENT_REFRESH for biometric success");
                    Intent broadcastEvent = new Intent();
                    broadcastEvent.setAction("login.event.refresh");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastEvent);
                    callback.biometricSuccess();
                }
            }
        };
    }



    private CancellationSignal getCancellationSignal() {
        //CancellationSignal init
        cancellationSignal = new CancellationSignal();
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        return cancellationSignal;
    }

    public BiometricCallback getCallback() {
        return callback;
    }

    public void setCallback(BiometricCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call returns a new object with page and object name both set to TOUCHID, so the
     * handlers can overwrite the event type and name without affecting each other.
     */
    public EventTracking getEventTracking() {
        EventTracking eventTracking = new EventTracking();
        eventTracking.setPageName(Constants.EventName.TOUCHID.getName());
        eventTracking.setEventObjName(Constants.EventName.TOUCHID.getName());
        return eventTracking;
    }

}
