/*
 * Shows a full-screen, non-cancelable success confirmation whose message depends on the channel
 * passed to newInstance, and notifies a listener once it is dismissed. The base dialog class
 * supplies the layout through getLayoutResId and the overridden hooks. onCreateView lays the
 * window out edge to edge, strips the toolbar, matches the channel argument against the SMS and
 * email channel strings, and wires Done to publish a click event and dismiss. onDismiss then calls
 * SendEventListener.onDone, so setSendEventListener must be called before dismissal for that
 * callback to fire.
 */
package com.mibevex.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.mibevex.AppResources;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

public class AuthMFAConfirmationDialog extends BaseFullscreenDialogFragment {


    public static final String TAG = "AuthMFAConfirmationDialog";
    private static final String ARG_CHANNEL = "channel";

    /**
     * The channel may be null; any value that matches neither channel string gets the generic
     * message.
     */
    public static AuthMFAConfirmationDialog newInstance(String channel) {
        AuthMFAConfirmationDialog dialogFragment = new AuthMFAConfirmationDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL, channel);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public interface SendEventListener {
        void onDone();
    }

    /**
     * Stays null until setSendEventListener is called; with no listener, dismissal notifies
     * nobody.
     */
    private SendEventListener listener = null;

    public AuthMFAConfirmationDialog() {
    }

    @Override
    protected boolean showClose()
    {
        return false;
    }

    @Override
    protected boolean showAppLogoOnActionBar()
    {
        return false;
    }

    @Override
    public String pageNameForTracking() {
        return "mfa.confirmation";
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
        return DynamicResourceUtils.getString(getResources(), AppResources.string.title_activity_blank);
    }

    @Override
    public int getLayoutResId()
    {
        return AppResources.layout.dialog_auth_mfa_confirmation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the named theme supplies the full-screen look.
        setStyle(0, AppResources.style.MibeVexFullScreenDialog_SlideFromRight);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With both flags off, back presses and outside taps do not close the dialog; within this
        // class only the Done button dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        
        // Handle edge-to-edge for dialog window
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Lets the window draw behind the system bars. The insets listener then pads the decor
            // view's bottom by the navigation bar height so content stays above it, and it returns
            // the insets unconsumed so child views still receive them.
            WindowCompat.setDecorFitsSystemWindows(getDialog().getWindow(), false);
            
            ViewCompat.setOnApplyWindowInsetsListener(getDialog().getWindow().getDecorView(), (dialogView, windowInsets) -> {
                // Bottom padding taken from the window's bottom inset
                dialogView.setPadding(0, 0, 0, windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return windowInsets;
            });
        }

        // The toolbar and logo come from the base layout and may be absent, hence the null checks.
        // The title, navigation icon and navigation listener are cleared so no back arrow appears.
        Toolbar toolbar = view.findViewById(AppResources.id.dialogToolBar);
        if(toolbar != null) {
            toolbar.setTitle("");
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        }

        ImageView logo = view.findViewById(AppResources.id.toolbar_logo);
        if(logo != null) {
            logo.setVisibility(View.VISIBLE);
        }

        // Unlike the toolbar views, successIcon, confirmationMessage and done_button are not
        // null-checked, so the layout must contain them.
        ImageView successIcon = view.findViewById(AppResources.id.successIcon);
        successIcon.setImageResource(AppResources.drawable.ic_2fa_success);

        TextView confirmationMessage = view.findViewById(AppResources.id.confirmationMessage);
        TextHelper.setTextLgRegular(confirmationMessage);

        String channel = null;
        if(getArguments() != null) {
            channel = getArguments().getString(ARG_CHANNEL);
        }

        // The resource string is the receiver of equals, so a null channel fails both tests and
        // falls through to the generic message.
        if (DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_sms_channel).equals(channel)) {
            confirmationMessage.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_confirmation_message_phone));
        } else if (DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_email_channel).equals(channel)) {
            confirmationMessage.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_confirmation_message_email));
        } else {
            confirmationMessage.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_confirmation_message));
        }

        Button doneButton = view.findViewById(AppResources.id.done_button);
        doneButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.mfa_confirmation_done));
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracking eventTracking = getEventTrackingDetails();

                eventTracking.setEventType(Constants.EventTypes.click.name());
                // The object name is the page name plus .done; for example, a page name of
                // mfa.confirmation gives mfa.confirmation.done.
                eventTracking.setEventObjName(
                        String.format("%s.%s", eventTracking.getPageName(), "done")
                );
                MibeVexUtils.publishEventTracking(eventTracking);
                // dismissAllowingStateLoss does not throw if the tap arrives after the host saved
                // its state; onDismiss still runs and notifies the listener.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

   @Override
   public void onDismiss(DialogInterface dialog) {
       // The base dismissal runs first, and the listener is called afterwards, on every dismissal
       // path.
       super.onDismiss(dialog);
       if(listener != null) {
           listener.onDone();
       }
   }

    public void setSendEventListener(SendEventListener listener) {
        this.listener = listener;
    }
}
