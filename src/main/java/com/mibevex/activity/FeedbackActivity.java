/*
 * Builds the feedback screen: an intro title, HTML-formatted text, and a card list fragment with
 * three actions placed into the feedback_actions container. Tapping a card fills a click event
 * with the card position as its category, runs that card's action, and then publishes the event.
 * The message card opens a dialog. Its send callback gathers app and device details, serializes
 * them with Gson into a JSON body, and POSTs it through the application request queue. Success or
 * failure is then shown in a Snackbar on rootView.
 */
package com.mibevex.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.adapters.CardClickListener;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.fragments.CardListImageTextFragment;
import com.mibevex.fragments.FeedbackMessageDialogFragment;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.feedback.Feedback;
import com.mibevex.pojo.feedback.FeedbackInfo;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity
{

    private static final String TAG = "FeedbackActivity";
    /**
     * Anchor for the result Snackbars. It is set to the toolbar in onCreate and checked for null
     * before each use.
     */
    protected View rootView = null;


    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_feedback;
    }

    @Override
    protected int getActivityTitleResId()
    {
        return R.string.title_activity_feedback;
    }

    @Override
    protected int getMenuLayoutResId()
    {
        return 0;
    }

    private void showCustomerSupport() {
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        rootView = findViewById(R.id.appToolBar);
        TextView infoTitle = (TextView) findViewById(R.id.feedback_infoTitle);
        infoTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.feedback_infoTitle));
        TextHelper.setMediumHeading(infoTitle);
        TextView infoText = (TextView) findViewById(R.id.feedback_infoText);
        // The string resource is parsed as HTML, so markup inside it renders as styling rather
        // than as literal tags.
        infoText.setText(Html.fromHtml(DynamicResourceUtils.getString(getResources(), R.string.feedback_infoText)));
        TextHelper.setPrimaryText(infoText);

        // The icon array and the label array line up by index, and that index is the position
        // passed to itemClicked. Index 0 is support, 1 is message and 2 is rating. Reordering one
        // array without the other and the switch below would mismatch icons, labels and actions.
        CardListImageTextFragment fragment = CardListImageTextFragment.newInstance(
                new int[]{R.drawable.ic_support, R.drawable.ic_email, R.drawable.ic_star},
                null,
                new String[]{DynamicResourceUtils.getString(getResources(), R.string.feedback_action_cust_service),
                        DynamicResourceUtils.getString(getResources(), R.string.feedback_action_message),
                        DynamicResourceUtils.getString(getResources(), R.string.feedback_action_rate)},
                null, null, false, null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.feedback_actions, fragment);
        // fade transition
        transaction.setTransition(4099);
        transaction.commit();
        // The listener is placed on the same fragment instance that was committed above.
        fragment.setListener(new CardClickListener()
        {
            @Override
            public void itemClicked(View view, int position)
            {
                String url = "";
                // The details are filled in per case and published once after the switch. A
                // position outside 0 to 2 still publishes an event, carrying only its type and
                // category.
                EventTracking eventTrackingDetails = getEventTrackingDetails();
                eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                eventTrackingDetails.setCategory(String.valueOf(position));
                switch (position)
                {
                    case 0:
                        // Expands the configured support path into a full site URL, records it and
                        // the browser sub-category on the event, and then opens it.
                        url = MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getCustomerSuppportUrl(), false);
                        eventTrackingDetails.setSubCategory(Constants.EventName.OPENBROWSER.getName());
                        eventTrackingDetails.setUrl(url);
                        MibeVexUtils.openInBrowser(FeedbackActivity.this, url, TAG);
                        break;
                    case 1:
                        // The object name is the page name and the action label joined by a dot,
                        // so page "Feedback" with label "Message" gives "Feedback.Message".
                        eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), DynamicResourceUtils.getString(getResources(), R.string.feedback_action_message)));
                        showFeedbackDialog();                        break;
                    case 2:
                        eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), DynamicResourceUtils.getString(getResources(), R.string.feedback_action_rate)));
                        sendStoreFeedback();
                        break;
                }
                MibeVexUtils.publishEventTracking(eventTrackingDetails);
            }
        });

    }


    private void showFeedbackDialog() {
        FeedbackMessageDialogFragment feedback = FeedbackMessageDialogFragment.newInstance(0);
        feedback.show(getSupportFragmentManager(), FeedbackMessageDialogFragment.TAG);
        // The send listener goes on the instance just shown, so text sent from the dialog reaches
        // sendFeedbackMessage as an Editable.
        feedback.setSendEventListener(new FeedbackMessageDialogFragment.SendEventListener()
        {
            @Override
            public void onSend(Editable content)
            {
                sendFeedbackMessage(content);
            }
        });
    }

    public void sendStoreFeedback()
    {
        MibeVexUtils.showPlayStoreForReview(this);
    }

    private void sendFeedbackMessage(Editable message)
    {
        System.out.println("sendFeedbackMessage send");
        Feedback feedback = null;
        FeedbackInfo feedbackInfo = null;
        String osVersion = android.os.Build.VERSION.RELEASE;
        int sdkVersionLevel = Build.VERSION.SDK_INT;
        String appVersion = "";
        // If the package lookup throws, appVersion stays an empty string and the feedback is still
        // built and sent.
        try
        {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            //no action
        }
        feedback = new Feedback();
        feedbackInfo = new FeedbackInfo();
        String brand = android.os.Build.BRAND;
        String device = android.os.Build.DEVICE;
        String model = android.os.Build.MODEL;
        String id = android.os.Build.ID;
        String product = android.os.Build.PRODUCT;
        int sdk = android.os.Build.VERSION.SDK_INT;
        String sdkVersion = android.os.Build.VERSION.RELEASE;
        String Increment = android.os.Build.VERSION.INCREMENTAL;
        feedbackInfo.setAppVersion(appVersion);
        // The OS line reads "Android <release>, SDK <API level>", built from the two values read
        // at the top of the method.
        feedbackInfo.setOsVersion(String.format("Android %s, SDK %s", osVersion, sdkVersionLevel));
        feedbackInfo.setFeedbackText(message.toString());
        feedbackInfo.setClientId("MYF_ANDROID");
        // Packs the build fields into one string of "Label: value" pairs separated by spaces,
        // ending in a trailing space.
        feedbackInfo.setMiscInfo("Brand: "+brand+ " Device: "+device + " Model: "+model+" Id: "+id+" Product: "+product+" SDK: "+sdk+" Release: "+sdkVersion+" Incremental: "+Increment +" ");
        feedback.setFeedback(feedbackInfo);
        Gson gson = new Gson();
        // Gson turns the Feedback wrapper into a JSON string. It is then reparsed into a
        // JSONObject because the request takes a JSONObject body.
        String json = gson.toJson(feedback);
        JSONObject jsonObject = null;
        // A parse failure is printed and logged under TAG, and execution continues on to build the
        // request.
        try
        {
            jsonObject = new JSONObject(json);
        } catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, e.getLocalizedMessage());
        }
        final String path = DynamicProperties.getInstance().getFeedbackApiUrl();
        // Turns the relative feedback path from DynamicProperties into the full API endpoint that
        // the POST targets.
        final String appendURI = MibeVexUtils.constructApiUrlFromUri(path, false);
        // Volley calls one of the two listeners when the POST completes, after this method has
        // already returned.
        MibeVexRequest request = new MibeVexRequest(Request.Method.POST, appendURI, jsonObject, null, new Response.Listener<JSONObject>() // Request.Method.POST
        {
            @Override
            public void onResponse(JSONObject response)
            {

                if (rootView != null)
                {
                    Snackbar.make(rootView, DynamicResourceUtils.getString(getResources(), R.string.snackbar_feedback_messageSuccess),
                            Snackbar.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (rootView != null)
                {
                    Snackbar.make(rootView, DynamicResourceUtils.getString(getResources(), R.string.snackbar_feedback_messageFailure),
                            Snackbar.LENGTH_LONG).show();
                }
                // After the failure Snackbar, the error is also passed to processErrorResponse
                // from the base activity.
                processErrorResponse(error);
            }
        });
        // Nothing is sent until the request joins the application-wide queue. The outcome arrives
        // only through the listeners above.
        MibeVexApplication.getInstance().addToRequestQueue(request);

    }





}
