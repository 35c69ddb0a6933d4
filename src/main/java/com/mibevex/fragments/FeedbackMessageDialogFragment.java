/*
 * Runs a full-screen dialog for free-text feedback or a comment, in one of two modes chosen at
 * creation. The mode selects the title and the tracking page name. Layout and title reach the base
 * class through getLayoutResId and getDialogTitle. Send stays disabled until the text holds a
 * non-whitespace character. A Send click publishes a click event, marks sendClicked and dismisses
 * the dialog, and onDismiss then hands the text over. onStart and onStop publish display and hide
 * events for the dialog, and the opposite events for the host activity's page.
 */
package com.mibevex.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

/**
 * Full-screen dialog for free-text feedback or a comment. The entered text reaches the
 * SendEventListener only when Send dismisses the dialog.
 */
public class FeedbackMessageDialogFragment extends BaseFullscreenDialogFragment {

	/**
	 * Simple class name, available to callers as a fragment tag.
	 */
	public static final String TAG = FeedbackMessageDialogFragment.class.getSimpleName();

	/**
	 * Assigned in onCreateView and read again in onDismiss to hand over the entered text.
	 */
	private EditText bodyField;
	private boolean textAvailable = false;
	/**
	 * Separates a dismissal caused by Send from any other dismissal.
	 */
	private boolean sendClicked = false;
	private SendEventListener listener = null;

	/**
	 * Kept per instance and stored in arguments, so it is restored after process recreation.
	 */
	private int dialogMode;
	/**
	 * Any value other than FEEDBACK_MODE is treated as comment mode by getDialogTitle and
	 * getEventTracking.
	 */
	private static final String ARG_DIALOG_MODE = "dialogMode";
	public static final int FEEDBACK_MODE = 0;
	public static final int COMMENT_MODE = 1;

	/**
	 * Create an instance of the dialog fragment
	 */
	@NonNull
	public static FeedbackMessageDialogFragment newInstance(int mode) {
		FeedbackMessageDialogFragment dialog = new FeedbackMessageDialogFragment();

		Bundle args = new Bundle();
		args.putInt(ARG_DIALOG_MODE, mode);
		dialog.setArguments(args);
		// Setting the field directly makes the mode usable before onCreate. onCreate then re-reads
		// it from the arguments, which also covers re-created instances.
		dialog.dialogMode = mode;

		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Falls back to FEEDBACK_MODE when the key is missing.
			dialogMode = getArguments().getInt(ARG_DIALOG_MODE, FEEDBACK_MODE);
		}
		// setStyle only takes effect before the dialog is created, which is why it is called in
		// onCreate.
		setStyle(DialogFragment.STYLE_NORMAL, AppResources.style.MibeVexFullScreenDialog);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public int getLayoutResId() {
		return AppResources.layout.fragment_feedback_message_dialog;
	}

	@Override
	public String getDialogTitle() {
		// The title switches on dialogMode.
		return (dialogMode == FEEDBACK_MODE ? DynamicResourceUtils.getString(getResources(), AppResources.string.feedback_dialog_title) : DynamicResourceUtils.getString(getResources(), AppResources.string.comment_sendTitle));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view comes from the base class, and the ids looked up below must exist in it.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		TextView textView = view.findViewById(AppResources.id.feedbackTitle);
		TextHelper.setMediumHeading(textView);
		textView.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.feedback_title));

		textView = view.findViewById(AppResources.id.feedbackMsg);
		TextHelper.setPrimaryText(textView);
		textView.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.feedback_msg));

		textView = view.findViewById(AppResources.id.feedbackInfo);
		TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, textView);
		textView.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.feedback_info));

		bodyField = view.findViewById(AppResources.id.body_field);
		bodyField.setHint(DynamicResourceUtils.getString(getResources(), AppResources.string.feedback_hint));

		final Button sendButton = view.findViewById(AppResources.id.sendButton);
		// Send starts disabled and dimmed to half opacity. Only the TextWatcher below re-enables
		// it.
		sendButton.setEnabled(false);
		sendButton.setAlpha(0.5f);
		bodyField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// textAvailable mirrors whether Send is enabled. Text that is only whitespace
				// never enables it. Once enabled, leaving only whitespace or nothing disables it
				// again.
				if(editable.length()>0 && !textAvailable) {
					if (!TextUtils.isEmpty(editable)) {
						if(!editable.toString().trim().equalsIgnoreCase("")) {
							textAvailable = true;
							sendButton.setEnabled(true);
							sendButton.setAlpha(1);
						}else{
							textAvailable = false;
							sendButton.setEnabled(false);
							sendButton.setAlpha(0.5f);
						}
					} else {
						textAvailable = false;
						sendButton.setEnabled(false);
						sendButton.setAlpha(0.5f);
					}
				} else if (textAvailable && editable.toString().trim().isEmpty()) {
					textAvailable = false;
					sendButton.setEnabled(false);
					sendButton.setAlpha(0.5f);
				}
			}
		});

		sendButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.feedback_send_sendAction));
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Event object name is the page name, a dot, then the SEND name. Example: page
				// name "Feedback" gives "Feedback.<SEND name>".
				if (textAvailable) {
					EventTracking eventTracking = getEventTracking();
					eventTracking.setEventType(Constants.EventTypes.click.name());
					eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.SEND.getName()));
					MibeVexUtils.publishEventTracking(eventTracking);
					// Set before dismiss() so that onDismiss sees it.
					sendClicked = true;
					dismiss();
				}
			}
		});

		return view;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Only Send hands the text on; back navigation discards it. The listener is used without a
		// null check, so it must be set before text can be entered.
		if (textAvailable && sendClicked) {
			listener.onSend(bodyField.getText());
		}
	}

	/**
	 * Builds a new object on each call, so callers can set an event type without affecting other
	 * events. Page name and object name are both the current mode's send title.
	 */
	public EventTracking getEventTracking() {
		EventTracking eventTracking = new EventTracking();
		if(dialogMode == FEEDBACK_MODE) {
			eventTracking.setPageName(DynamicResourceUtils.getString(getResources(), AppResources.string.feedback_sendTitle));
			eventTracking.setEventObjName(DynamicResourceUtils.getString(getResources(), AppResources.string.feedback_sendTitle));
		} else {
			eventTracking.setPageName(DynamicResourceUtils.getString(getResources(), AppResources.string.comment_sendTitle));
			eventTracking.setEventObjName(DynamicResourceUtils.getString(getResources(), AppResources.string.comment_sendTitle));
		}
		return eventTracking;
	}

	@Override
	public void onStart() {
		super.onStart();
		//ClickStream - display Fragment
		EventTracking eventTracking = getEventTracking();
		eventTracking.setEventType(Constants.EventTypes.display.name());
		MibeVexUtils.publishEventTracking(eventTracking);

		//ClickStream - Hide the page/Screen on which Dialog was launched
		eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
		eventTracking.setEventType(Constants.EventTypes.hide.name());
		MibeVexUtils.publishEventTracking(eventTracking);
	}

	@Override
	public void onStop() {
		// Mirrors onStart: hides the dialog's page and shows the host page again.
		super.onStop();
		//ClickStream - hide Fragment
		EventTracking eventTracking = getEventTracking();
		eventTracking.setEventType(Constants.EventTypes.hide.name());
		MibeVexUtils.publishEventTracking(eventTracking);

		//ClickStream - Display the page/Screen on which Dialog was launched
		eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
		eventTracking.setEventType(Constants.EventTypes.display.name());
		MibeVexUtils.publishEventTracking(eventTracking);
	}

	/**
	 * Keeps a single listener, and a later call replaces it. It is not stored in the arguments, so
	 * a re-created dialog needs it set again.
	 */
	public void setSendEventListener(SendEventListener listener) {
		this.listener = listener;
	}

	public interface SendEventListener {
		void onSend(Editable message);
	}
}
