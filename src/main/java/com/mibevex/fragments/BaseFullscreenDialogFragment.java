package com.mibevex.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.mibevex.R;
import com.mibevex.activity.BaseActivity;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

/**
 * Standard Full Screen Dialog Fragment base class.
 *
 */
public abstract class BaseFullscreenDialogFragment extends DialogFragment {

    /**
     * Full-screen dialog base with a toolbar title or logo, an optional close button, and paired
     * display and hide tracking for the dialog and its parent.
     */
    public static final String TAG = "BaseFullscreenDialogFragment";

    protected Toolbar mToolbar = null;


    /**
     * @return the dialog title (or whatever to be displayed in action bar
     */
    public abstract String getDialogTitle();

    /**
     * @return the layout resource that will be used to create a view for our Dialog.
     */
    public abstract int getLayoutResId();

    /**
     * Used to supply appropriate tracking information for this Dialog Fragment.
     *
     * @return Populated {@link EventTracking} object that contains relevant information about this
     * EventTracking object <br/>
     * Default implementation returns EventTracking POJO with
     * <ul>
     * <li>Page = pageNameForTracking()</li>
     * <li>Event object name = page name</li>
     * </ul>
     * but this <strong>should</strong> be overridden if providing additional event tracking
     */
    public EventTracking getEventTrackingDetails() {
        EventTracking eventTracking = null;
        eventTracking = new EventTracking();
        eventTracking.setPageName(pageNameForTracking());
        // The object name equals the page name. For a title "Score Details" both are
        // "score.details".
        eventTracking.setEventObjName(eventTracking.getPageName());
        return eventTracking;
    }

    /**
     * Used to supply appropriate tracking information for the parent Activity/Fragment
     * for this Dialog Fragment.
     * @return Populated {@link EventTracking} object that contains relevant information about this
     *            EventTracking object
     */
    public EventTracking getParentEventTrackingDetails() {
        EventTracking eventTracking = null;
        // Uses the host activity's tracking details when it is a BaseActivity. Otherwise an empty
        // EventTracking.
        if (getActivity() instanceof BaseActivity) {
            eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
        } else
            eventTracking = new EventTracking();
        return eventTracking;
    }

    protected int getAppBarIcon() {
        return 0;
    }

    protected String getAppBarIconContentDesc() {
        return "";
    }

//region Fragment lifecycle events
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle has to run before the dialog is created, and onCreate comes before that.
        super.onCreate(savedInstanceState);

        /**
         * here we are able config our dialog to match the
         * theme values we will supplied here
         */

        setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.MibeVexFullScreenDialog);
    }

    @Override
    @CallSuper
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle args) {
        View view = inflater.inflate(getLayoutResId(), container, false);

        setStatusBarColorIfPossible();

        Toolbar toolBar = view.findViewById(R.id.dialogToolBar);
        if(toolBar != null) {
            if(!showAppLogoOnActionBar()) {
                // The title goes through Html.fromHtml, so HTML markup in it is rendered, not
                // shown literally.
                toolBar.setTitle(Html.fromHtml(getDialogTitle()));
            } else {
                toolBar.setLogo(getAppBarIcon());
                toolBar.setTitle("");
                // The description goes to whatever view is the toolbar's first child.
                View iconView = toolBar.getChildAt(0);
                if(iconView != null) {
                    iconView.setContentDescription(getAppBarIconContentDesc());
                }
            }

            if (showClose()) {
                toolBar.setNavigationIcon(R.drawable.ic_close);

                // The spoken label is the title followed by the close name, separated by a comma.
                String navDescription = String.format("%s, %s", getDialogTitle(), Constants.EventName.CLOSE.getName());
                toolBar.setNavigationContentDescription(navDescription);
                toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, then the click is published with the
                        // object name "<pageName>.<close name>".
                        dismiss();
                        EventTracking event = getEventTrackingDetails();
                        event.setEventType(Constants.EventTypes.click.name());
                        event.setEventObjName(String.format("%s.%s", event.getPageName(), Constants.EventName.CLOSE.getName()));

                        MibeVexUtils.publishEventTracking(event);
                    }
                });
            }
        }
        return view;
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                MibeVexUtils.adjustDialogStatusBar(getContext(), dialog);

                // On start the dialog reports display and its parent reports hide. onStop reverses
                // this.
                EventTracking event = getEventTrackingDetails();
                event.setEventType(Constants.EventTypes.display.name());
                MibeVexUtils.publishEventTracking(event);

                event = getParentEventTrackingDetails();
                event.setEventType(Constants.EventTypes.hide.name());
                MibeVexUtils.publishEventTracking(event);
            }
        }
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();

        // Unlike onStart, this publishes without checking that a dialog or window exists.
        EventTracking event = getEventTrackingDetails();
        event.setEventType(Constants.EventTypes.hide.name());
        MibeVexUtils.publishEventTracking(event);

        event = getParentEventTrackingDetails();
        event.setEventType(Constants.EventTypes.display.name());
        MibeVexUtils.publishEventTracking(event);
    }
//endregion

    protected boolean showAppLogoOnActionBar() {
        return false;
    }

    protected boolean showClose() {
        return true;
    }

    public String pageNameForTracking(){
        // default tracking method is to transform the Dialog's Title to the page
        //  name (lowercase and dot delimited version of Title).
        String dialogTitle = getDialogTitle();
        String trackingName = dialogTitle;
        if( !TextUtils.isEmpty(dialogTitle)){
            // Lowercases and swaps each single space for a dot, so "My Score Report" becomes
            // "my.score.report". A null or empty title is returned as is.
            trackingName = dialogTitle.toLowerCase().replace(" ", ".");
        }
        return trackingName;
    }


    public void setStatusBarColorIfPossible() {
        // Does nothing when there is no dialog or window yet.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(getActivity().getColor(R.color.status_bar_background));
        }
    }



}
