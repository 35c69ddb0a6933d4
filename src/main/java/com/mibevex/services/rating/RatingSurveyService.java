/*
 * Sends a user's rating of an entity to the rating survey API and reports the result in a snackbar
 * on the hosting activity. The rating, comment and entity fields go into a `Survey`, which Gson
 * turns into the JSON body of a POST queued on the application request queue. On success the
 * caller's loading callback runs, and a custom snackbar can appear whose button opens a feedback
 * dialog. Sending that dialog posts the same rating again with the typed comment and no success
 * snackbar. The `Context` passed in must be a `BaseActivity`, because every UI path casts it to
 * one.
 */
package com.mibevex.services.rating;


import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.BaseActivity;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.fragments.FeedbackMessageDialogFragment;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.rating.Survey;
import com.mibevex.services.CallbackInterface;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import org.json.JSONObject;

public class RatingSurveyService {
    private static final String TAG = RatingSurveyService.class.getSimpleName();

    private CallbackInterface loadingCallback = null;
    /**
     * Convenience overload that always shows the success snackbar.
     */
    public void addSurveyRating(final Context context,
                                final String entityType,
                                final String entityId,
                                final String entityNamespace,
                                final String rating,
                                final String comment,
                                final CallbackInterface loadingCallback){
        addSurveyRating(context, entityType, entityId, entityNamespace, rating, comment, loadingCallback, true);
    }


    /**
     * Builds the JSON body and the entity-specific URL, then queues an asynchronous POST; this
     * method returns before any response arrives.
     */
    public void addSurveyRating(final Context context,
                                final String entityType,
                                final String entityId,
                                final String entityNamespace,
                                final String rating,
                                final String comment,
                                final CallbackInterface loadingCallback,
                                final boolean showToast){
        Survey survey = new Survey();
        survey.setEntityId(entityId);
        survey.setEntityNamespace(entityNamespace);
        survey.setComment(comment);
        // The rating is sent in lower case, for example "GOOD" becomes "good", and a null rating
        // stays null.
        survey.setRating(rating != null? rating.toLowerCase(): rating);

        Gson gson = new Gson();
        // If Gson output cannot be parsed into a `JSONObject`, the error is only logged and the
        // request is still built with this variable as it stands.
        JSONObject surveyRatingJson = null;
        try {
            String s = gson.toJson(survey);
            surveyRatingJson = new JSONObject(s);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

        String apiUrl = DynamicProperties.getInstance().getRatingSurveyApiUrl();
        // `entityType` fills the format placeholder of the URL built from the configured rating
        // URI.
        String finalApiUrl = String.format(MibeVexUtils.constructApiUrlFromUri(apiUrl,false),entityType);
        MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.POST, finalApiUrl, surveyRatingJson, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The loading callback runs only on success and always gets null; the error
                // listener below never calls it.
                if(loadingCallback!=null){
                    loadingCallback.callback(null);
                }
                if(showToast) {
                    // The snackbar is anchored to the activity's toolbar view, so this needs an
                    // activity whose layout contains `appToolBar`.
                    Snackbar snackbar = Snackbar.make(((BaseActivity) context).findViewById(AppResources.id.appToolBar), "", Snackbar.LENGTH_LONG);
                    Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                    TextView tv = (TextView) layout.findViewById(com.google.android.material.R.id.snackbar_text);
                    // The stock snackbar text is hidden so that only the inflated success layout
                    // is visible.
                    tv.setVisibility(View.INVISIBLE);
                    View inflatedView = LayoutInflater.from(context).inflate(AppResources.layout.layout_snackbar_success, null);
                    TextView textView = (TextView) inflatedView.findViewById(AppResources.id.toastMsg);
                    textView.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.ratings_survey_snakbar_success_msg));

                    Button sendComment = (Button) inflatedView.findViewById(AppResources.id.sendComment);
                    sendComment.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.survey_rating_comment));
                    sendComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog reuses the original entity and rating, so the follow-up
                            // post differs only by its comment.
                            openFeedbackDialog(context, entityType, entityId, entityNamespace, rating);
                        }
                    });

                    // Padding is cleared and the custom view is inserted at index 0 so it fills
                    // the snackbar ahead of the hidden default content.
                    layout.setPadding(0, 0, 0, 0);
                    layout.addView(inflatedView, 0);
                    snackbar.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failure snackbar is shown whatever `showToast` is, including for the
                // follow-up comment post.
                Snackbar.make(((BaseActivity) context).findViewById(AppResources.id.appToolBar), DynamicResourceUtils.getString(context.getResources(), AppResources.string.ratings_survey_snakbar_failure_msg), Snackbar.LENGTH_LONG).show();
            }
        });
        MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequest);
    }

    /**
     * Thin delegate kept as the entry point from the snackbar button.
     */
    private void openFeedbackDialog(Context context, String entityType, String entityId, String entityNamespace, String rating) {
        showFeedbackDialog(context, entityType, entityId, entityNamespace, rating);
    }

    private void showFeedbackDialog(final Context context, String entityType, String entityId, String entityNamespace, String rating) {
        FeedbackMessageDialogFragment feedbackMessageDialogFragment = FeedbackMessageDialogFragment.newInstance(1);

        // The dialog is shown with the activity's support fragment manager, which is why `context`
        // is cast again here.
        feedbackMessageDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), FeedbackMessageDialogFragment.TAG);

        feedbackMessageDialogFragment.setSendEventListener(new FeedbackMessageDialogFragment.SendEventListener() {
            @Override
            public void onSend(Editable message) {
                // Re-posts with the typed comment, no loading callback and `showToast` false, so a
                // successful comment does not offer the comment button again.
                addSurveyRating(context, entityType, entityId, entityNamespace, rating, message.toString(), null, false);
            }
        });
    }
}
