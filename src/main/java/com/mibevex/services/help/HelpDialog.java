/*
 * Shows a full-screen help dialog whose WebView holds either a remote help page or inline HTML
 * built from the help item's title and body. A remote page is loaded through the single sign-on
 * helper with a progress indicator. The help item and the optional parent tracking must be set
 * through the setters before the view is created, since onCreateView and the tracking code read
 * them. The dialog acts as the helper's callback, so a page finishing or failing closes the
 * progress indicator. While visible it publishes a display event for itself and a hide event for
 * the page that opened it, and onStop publishes the reverse pair.
 */
package com.mibevex.services.help;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.generalhelp.FormatterItem;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.services.sso.SingleSignonHelperInterface;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

public class HelpDialog extends DialogFragment implements SingleSignonHelperInterface {

    public static final String TAG = HelpDialog.class.getSimpleName();
    private WebView webView;
    private ImageView closeButton;
    private TextView textView2;
    private FrameLayout inprogress_frame;

    private Help helpItem;



    /**
     * Event for the help page itself, built in onStart and reused in onStop so both events carry
     * the same page name.
     */
    private EventTracking eventTracking = null;
    /**
     * Event for the page that opened the dialog; it is filled as a side effect of getEventTracking
     * and toggled opposite to the help event.
     */
    private EventTracking eventTrackingForCalledActivity = null;
    /**
     * Explicit parent event given by setParentPageEventTracking; it takes precedence over the
     * hosting activity's tracking.
     */
    private EventTracking parentEventTracking = null;

    private String generateDataStyled(String heading, String bodyText)  {
        String output = null;

        // An optional shared header and footer from static data wrap the content; without them the
        // heading and body are joined bare.
        FormatterItem head = StaticDataLoadingService.instance().getGeneralHelpFormat();

        if (head == null) {
            output = heading + bodyText;
        } else {
            output = head.getHeader() + heading + bodyText + head.getFooter();
        }

        return output;
    }

    private EventTracking getEventTracking() {
        eventTracking = new EventTracking();
        if (getActivity() != null && isAdded() && helpItem != null) {

            String calledActivityName = "";
            eventTrackingForCalledActivity = getParentEventTracking();
            if (eventTrackingForCalledActivity != null) {
                calledActivityName = eventTrackingForCalledActivity.getPageName();
            } else {
                calledActivityName = "";
            }

            // The page name is the help label, the opener's page name and the help item with
            // hyphens as spaces, joined by dots; e.g. label "Help", opener "Home" and item
            // "pay-bill" give "Help.Home.pay bill".
            eventTracking.setPageName(String.format("%s.%s.%s", DynamicResourceUtils.getString(getResources(), AppResources.string.help), calledActivityName, !TextUtils.isEmpty(helpItem.getItem()) ?helpItem.getItem().replace("-", " ") : ""));

            //Capture more details using URL
            if (!TextUtils.isEmpty(helpItem.getFile())) {
                eventTracking.setUrl(helpItem.getFile());
            }
        } else {
            // Without an activity, attachment or help item, only the help label is used as the
            // page name.
            eventTracking.setPageName(String.format("%s", DynamicResourceUtils.getString(getResources(),AppResources.string.help)));
        }

        eventTracking.setEventObjName(eventTracking.getPageName());
        eventTracking.setSubCategory(Constants.EventName.OPENWEBVIEW.getName());
        return eventTracking;
    }

    private EventTracking getParentEventTracking() {
        EventTracking eventTracking = null;
        if (getActivity() instanceof BaseActivity) {
            eventTracking = ((BaseActivity) (getActivity())).getEventTrackingDetails();
        }
        // A set parent event wins and is returned as a new object built from it, so later event
        // type changes act on that new object; otherwise the hosting BaseActivity's details are
        // used, or null for other activities.
        return parentEventTracking != null ? new EventTracking(parentEventTracking) : eventTracking;
    }

    private void increaseTapArea(final View closeButton) {
        View parent = (View) closeButton.getParent();
        // Posted to the parent so the hit rectangle is read after layout, when the close button
        // has its final bounds.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                closeButton.getHitRect(rect);

                // Each edge grows by 12 dp, so a 24 dp square button gets a 48 dp square touch
                // area, handled through the parent's touch delegate.
                rect.top -= MibeVexUtils.dp2px(getResources(), 12);   // increase top hit area
                rect.left -= MibeVexUtils.dp2px(getResources(), 12);  // increase left hit area
                rect.bottom += MibeVexUtils.dp2px(getResources(), 12); // increase bottom hit area
                rect.right += MibeVexUtils.dp2px(getResources(), 12);   // increase right hit area

                parent.setTouchDelegate(new TouchDelegate(rect, closeButton));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, AppResources.style.MibeVexFullScreenDialog);
    }

    /**
     * The system calls this to get the DialogFragment's layout, regardless
     * of whether it's being displayed as a dialog or an embedded fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        View view = inflater.inflate(AppResources.layout.app_help_overlay, container, false);

        textView2 = (TextView) view.findViewById(AppResources.id.textView2);
        textView2.setText(DynamicResourceUtils.getString(getResources(),AppResources.string.help));
        inprogress_frame = (FrameLayout) view.findViewById(AppResources.id.inprogress_frame);

        closeButton =  (ImageView) view.findViewById(AppResources.id.closeButton);
        increaseTapArea(closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        webView = (WebView) view.findViewById(AppResources.id.webView);
        WebSettings webviewSettings = webView.getSettings();
        webviewSettings.setJavaScriptEnabled(true);
        webviewSettings.setDomStorageEnabled(true);
        webviewSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Exposes a handler to page scripts under the name Android; JavaScript must stay enabled
        // above for pages to reach it.
        webView.addJavascriptInterface(new GenericJavaScriptHandler(this.getContext(), TAG), "Android");

        // With no help item, nothing is loaded into the WebView.
        if (helpItem != null) {
            if (!TextUtils.isEmpty(helpItem.getFile())) {
                // Remote path: the indicator shown below is closed by onPageFinished or
                // onReceivedError.
                String url = MibeVexUtils.constructSecureUrlFromUri(helpItem.getFile(), false);
                SingleSignonHelper helper = new SingleSignonHelper(url.toString(), null
                        ,webView, getActivity());
                helper.setCallbackInterface(this);
                helper.reloadPage();
                MibeVexUtils.showInProgressIndicator(getChildFragmentManager());
            } else {
                inprogress_frame.setVisibility(View.INVISIBLE);
                String headingText = helpItem.getTitle();
                String bodyText = helpItem.getBody();

                // Registered marks in superscript are restyled to half font size in both the title
                // and the body.
                if (!TextUtils.isEmpty(headingText))
                    headingText = headingText.replaceAll("<sup>&reg;</sup>", "<sup style=\"font-size:50%\">&reg;</sup>");

                if (!TextUtils.isEmpty(bodyText))
                    bodyText = bodyText.replaceAll("<sup>&reg;</sup>", "<sup style=\"font-size:50%\">&reg;</sup>");

                // The helper here points at about:blank and has this dialog as its callback, while
                // the content itself is loaded directly from the generated HTML with no base URL.
                SingleSignonHelper helper = new SingleSignonHelper("about:blank", null
                        ,webView, getActivity());
                helper.setCallbackInterface(this);
                String mime = "text/html";
                String encoding = "utf-8";
                String data = generateDataStyled(headingText, bodyText);
                webView.loadDataWithBaseURL(null,data, mime, encoding, null);

            }
        }

        return view;
    }

    @Override
    public void updateTitle(WebView webview, String title) {

    }

    /**
     * Things to do when the loading of the page is finished.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d(TAG, " onPageFinished finished URL: " + url);

        // The indicator is closed through the child fragment manager only while the activity is
        // present and not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
        }

        inprogress_frame.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e(TAG, "onReceivedError errorCode: " + errorCode + " failingUrl: " + failingUrl);

        if (getActivity() != null && !getActivity().isFinishing()) {
            MibeVexUtils.closeInProgressIndicator(getChildFragmentManager());
        }
        inprogress_frame.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        // Events are published only when a dialog window exists; otherwise onStop may have to
        // build the help event itself.
        if (dialog != null && dialog.getWindow() != null) {

            MibeVexUtils.adjustDialogStatusBar(getContext(), dialog);

            //Publish an Event
            eventTracking = getEventTracking();
            eventTracking.setEventType(Constants.EventTypes.display.name());
            MibeVexUtils.publishEventTracking(eventTracking);

            // getEventTracking above refreshed the opener event, so the opener is reported hidden
            // while help is shown.
            if (eventTrackingForCalledActivity != null) {
                eventTrackingForCalledActivity.setEventType(Constants.EventTypes.hide.name());
                MibeVexUtils.publishEventTracking(eventTrackingForCalledActivity);
            }


        }
    }

    @Override
    public void onStop() {
        super.onStop();

        //Publish an Event
        if (eventTracking == null) {
            eventTracking = getEventTracking();
        }
        eventTracking.setEventType(Constants.EventTypes.hide.name());
        MibeVexUtils.publishEventTracking(eventTracking);

        // The opener is reported displayed again as help goes away, mirroring onStart.
        if (eventTrackingForCalledActivity != null) {
            eventTrackingForCalledActivity.setEventType(Constants.EventTypes.display.name());
            MibeVexUtils.publishEventTracking(eventTrackingForCalledActivity);
        }

    }

    /**
     * Must be called before the view is created for any content to load.
     */
    public void setHelpItem(Help helpItem) {
        this.helpItem = helpItem;
    }

    public void setParentPageEventTracking(EventTracking parentEventTracking) {
        this.parentEventTracking = parentEventTracking;
    }
}
