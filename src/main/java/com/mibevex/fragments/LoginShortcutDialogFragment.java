/*
 * Shows a full-screen dialog listing login shortcut options and reports the tapped row to a
 * registered listener before closing. onCreateView builds the list and passes the adapter an
 * index, found by mapping the stored shortcut state string to one of the USER_LOGIN_SHORTCUT
 * constants. onStart and onStop publish paired clickstream events. While the dialog is visible it
 * is tracked as displayed and the host activity's page as hidden, and the reverse happens when it
 * stops.
 */
package com.mibevex.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.adapters.LoginShortcutOptionAdapter;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

public class LoginShortcutDialogFragment extends BaseFullscreenDialogFragment {

    /**
     * Indexes returned by getLoginShortcutSummary and handed to the adapter's setData.
     */
    public static final int USER_LOGIN_SHORTCUT_BIOMETRIC = 0;
    public static final int USER_LOGIN_SHORTCUT_PIN = 1;
    public static final int USER_LOGIN_SHORTCUT_NONE = 2;

    private static final int PIN_INTENT_NORMAL = 0;
    private static final int PIN_INTENT_FOR_BIOMETRIC_ON = 1;
    private static final int PIN_INTENT_FOR_BIOMETRIC_OFF = 2;

    /**
     * Optional; stays null until setSendEventListener is called, and while null a tap only closes
     * the dialog.
     */
    private SendEventListener listener = null;

    public static final String TAG = "LoginShortcutDialogFragment";

    @Override
    public String getDialogTitle() {
        return MibeVexUtils.changeStringCase(DynamicResourceUtils.getString(getResources(), AppResources.string.securityPref_label_login));
    }

    /**
     * Builds a fresh object on each call, with page and object name both set to the login label,
     * so onStart and onStop can set event types without sharing state.
     */
    public EventTracking getEventTracking() {
        EventTracking eventTracking = new EventTracking();
        eventTracking.setPageName(DynamicResourceUtils.getString(getResources(), AppResources.string.securityPref_label_login));
        eventTracking.setEventObjName(DynamicResourceUtils.getString(getResources(),AppResources.string.securityPref_label_login));
        return eventTracking;
    }

    @Override
    public int getLayoutResId() {
        return AppResources.layout.fragment_login_shortcut_dialog;
    }

    public static LoginShortcutDialogFragment newInstance() {
        return new LoginShortcutDialogFragment();
    }

    /**
     * setStyle has to run here, before the dialog is created, for the full-screen theme to apply.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, AppResources.style.MibeVexFullScreenDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class and must contain loginShortCutList.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        RecyclerView optionList = view.findViewById(AppResources.id.loginShortCutList);
        optionList.setHasFixedSize(true);
        optionList.setItemAnimator(new DefaultItemAnimator());

        LoginShortcutOptionAdapter optionAdapter = new LoginShortcutOptionAdapter(getContext());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(false);
        optionList.setLayoutManager(mLayoutManager);
        optionList.setAdapter(optionAdapter);

        // For example, a stored state of "pin" becomes index 1 here.
        optionAdapter.setData(getLoginShortcutSummary(MibeVexUtils.getLoginShortcutState()));

        optionAdapter.setClickListener(new LoginShortcutOptionAdapter.OptionClicked() {
            @Override
            public void itemClicked(View view, int position) {
                // Passes the adapter position, then dismisses whether or not a listener is set.
                if (listener != null) listener.onSend(position);
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    private void updateShortcut(String resultValue) {
    }

    /**
     * Maps the stored state string to an index by exact, case-sensitive match: "biometric" gives
     * 0, "pin" gives 1, and anything else, such as "Pin", gives 2. The argument must be non-null,
     * since switching on a null String throws NullPointerException.
     */
    private int getLoginShortcutSummary(String shortcutState) {
        switch (shortcutState) {
            case "biometric":
                return USER_LOGIN_SHORTCUT_BIOMETRIC;
            case "pin":
                return USER_LOGIN_SHORTCUT_PIN;
            default:
                return USER_LOGIN_SHORTCUT_NONE;
        }
    }


    public interface SendEventListener {
        void onSend(int position);
    }

    public void setSendEventListener(SendEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks this dialog as displayed and the host page, taken from the activity's tracking
        // details, as hidden; the cast requires the host to be a BaseActivity.
        EventTracking eventTracking = getEventTracking();
        eventTracking.setEventType(Constants.EventTypes.display.name());
        MibeVexUtils.publishEventTracking(eventTracking);
        EventTracking eventTrackingDetails = ((BaseActivity)getActivity()).getEventTrackingDetails();
        eventTrackingDetails.setEventType(Constants.EventTypes.hide.name());
        MibeVexUtils.publishEventTracking(eventTrackingDetails);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reverses onStart: this dialog is reported hidden and the host page displayed again.
        EventTracking eventTracking = getEventTracking();
        eventTracking.setEventType(Constants.EventTypes.hide.name());
        MibeVexUtils.publishEventTracking(eventTracking);
        EventTracking eventTrackingDetails = ((BaseActivity)getActivity()).getEventTrackingDetails();
        eventTrackingDetails.setEventType(Constants.EventTypes.display.name());
        MibeVexUtils.publishEventTracking(eventTrackingDetails);
    }
}
