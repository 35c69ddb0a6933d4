/*
 * Shows a list of user messages from a UserMessagesResponse, styling each row by its message type
 * and turning links in the message HTML into tracked clickable spans. setData stores the response
 * and the RecyclerView and redraws; onCreateViewHolder and onBindViewHolder then build and fill
 * ScorePageSystemMessageViewHolder rows. Dismissing a row logs a click event and starts an
 * UpdateUserMessage task, whose background work enqueues a PUT request through updateUserMessage.
 * A successful reply sends a local "dashboard.refresh" broadcast and does not change this
 * adapter's data. The click handlers cast the context to BaseActivity, so the adapter has to be
 * built with one.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.BaseActivity;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.extras.EmptyStateClickListener;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.fulfillment.UserMessage;
import com.mibevex.pojo.fulfillment.UserMessagesResponse;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import org.json.JSONObject;

public class ScorePageSystemMessageAdapter extends RecyclerView.Adapter<ScorePageSystemMessageAdapter.CustomViewHolder> implements EmptyStateClickListener {

    /**
     * Log tag, the class's simple name.
     */
    private static final String TAG = ScorePageSystemMessageAdapter.class.getSimpleName();
    private final LayoutInflater inflater;
    /**
     * Used for resources, drawables and colors, as the BaseActivity for event tracking, and for
     * the local broadcast manager.
     */
    private Context context;
    private InsightClicked clickListener;
    private UserMessagesResponse userMessagesResponse;
    /**
     * Kept from setData so that refresh can reattach this adapter to it.
     */
    private RecyclerView systemMessageList;

    public ScorePageSystemMessageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, int position) {
        // Binding does nothing until setData has supplied a response, and a null message at a
        // position leaves the row unfilled.
        if (userMessagesResponse != null) {
            final UserMessage message = userMessagesResponse.getNotifications().get(position);
            if (message != null) {
                // The cast holds because onCreateViewHolder only creates
                // ScorePageSystemMessageViewHolder instances.
                ScorePageSystemMessageViewHolder viewHolder = (ScorePageSystemMessageViewHolder) holder;
                // Only dismissable messages show the close icon and get a click handler; the
                // others hide it with GONE so it takes no space.
                if (message.getCanDismiss()) {
                    viewHolder.getCloseIcon().setVisibility(View.VISIBLE);
                    viewHolder.getCloseIcon().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Builds the tracking object name from the page name, the message ref
                            // and the close event name joined by dots, and publishes it before the
                            // update task starts.
                            EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
                            eventTracking.setEventType(Constants.EventTypes.click.name());
                            eventTracking.setEventObjName(String
                                    .format("%s.%s.%s", ((BaseActivity) context).pageNameForTracking(), message.getRef(), Constants.EventName.CLOSE.getName()));
                            MibeVexUtils.publishEventTracking(eventTracking);
                            // Runs the update off the main thread with only the message id;
                            // updateUserMessage then skips null or zero ids.
                            new UpdateUserMessage().execute(message.getId());
                        }
                    });
                } else {
                    viewHolder.getCloseIcon().setVisibility(View.GONE);
                }
                // The message type is matched case-insensitively against the success, error,
                // warning and info string resources in that order, and the first match picks the
                // icon and the indicator color.
                if (DynamicResourceUtils.getString(context.getResources(), R.string.msg_type_success).equalsIgnoreCase(message.getType())) {
                    viewHolder.getMessageTypeImage().setImageDrawable(context.getDrawable(R.drawable.ic_notification_success));
                    viewHolder.getIndicatorMessageView().setBackgroundColor(
                            context.getColor(R.color.notification_success));
                } else if (DynamicResourceUtils.getString(context.getResources(), R.string.msg_type_err).equalsIgnoreCase(message.getType())) {
                    viewHolder.getMessageTypeImage().setImageDrawable(context.getDrawable(R.drawable.ic_notification_error));
                    viewHolder.getIndicatorMessageView().setBackgroundColor(
                            context.getColor(R.color.notification_error));
                } else if (DynamicResourceUtils.getString(context.getResources(), R.string.msg_type_warn).equalsIgnoreCase(message.getType())) {
                    viewHolder.getMessageTypeImage().setImageDrawable(context.getDrawable(R.drawable.ic_notification_warning));
                    viewHolder.getIndicatorMessageView().setBackgroundColor(
                            context.getColor(R.color.notification_warning));
                } else if (DynamicResourceUtils.getString(context.getResources(), R.string.msg_type_info).equalsIgnoreCase(message.getType())) {
                    viewHolder.getMessageTypeImage().setImageDrawable(context.getDrawable(R.drawable.ic_notification_info));
                    viewHolder.getIndicatorMessageView().setBackgroundColor(
                            context.getColor(R.color.notification_information));
                } else {
                    // Unknown or null types get the same info icon and color as the info case.
                    viewHolder.getMessageTypeImage().setImageDrawable(context.getDrawable(R.drawable.ic_notification_info));
                    viewHolder.getIndicatorMessageView().setBackgroundColor(
                            context.getColor(R.color.notification_information));
                }
                // The ref is passed along so that link clicks can be tracked per message.
                setTextViewHTML(viewHolder.getSystemMessageText(), message.getMsg(), message.getRef());
            }
        }
    }

    @NonNull
    @Override
    public ScorePageSystemMessageAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.layout_system_message, parent, false);
        ScorePageSystemMessageViewHolder viewHolder = new ScorePageSystemMessageViewHolder(v);
        return viewHolder;
    }

    private void refresh() {
        // Setting the adapter again makes the RecyclerView drop its views and bind every row
        // afresh.
        systemMessageList.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        // A response without a notification list counts as empty.
        if (userMessagesResponse.getNotifications() != null) {
            return userMessagesResponse.getNotifications().size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so onCreateViewHolder's second
        // parameter receives the position and holders are reused only for that same position.
        return position;
    }

    public void setClickListener(InsightClicked clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Must be called before the list is laid out, since getItemCount reads the response;
     * notifyDataSetChanged then rebinds every row.
     */
    public void setData(RecyclerView systemMessageList, UserMessagesResponse response) {
        this.systemMessageList = systemMessageList;
        this.userMessagesResponse = response;
        notifyDataSetChanged();
    }

    protected void setTextViewHTML(TextView text, String html, String messageRef) {
        // Parses the message HTML into a styled sequence in which anchor tags become URLSpan
        // ranges.
        CharSequence sequence = Html.fromHtml(html);
        // Copied into a mutable builder so that spans can be swapped.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Collects every URLSpan across the whole text.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            makeLinkClickable(strBuilder, span, messageRef);
        }
        text.setText(strBuilder);
        // LinkMovementMethod routes taps on the text to the clickable span ranges; without it the
        // links would not react.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and with the same flags, so
     * the text keeps its link position while taps go through single sign-on and tracking.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final String messageRef) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                // Opens the span's URL through SingleSignonHelper.
                SingleSignonHelper ssoHelper = new SingleSignonHelper(span.getURL(), context);
                ssoHelper.openBrowserWithSSOTicket();

                // The event object name is the page name, the message ref and "link" joined by
                // dots; for page "home" and ref "m1" it is "home.m1.link".
                EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(String
                        .format("%s.%s.%s", ((BaseActivity) context).pageNameForTracking(), messageRef, "link"));
                MibeVexUtils.publishEventTracking(eventTracking);

            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // The original URLSpan is removed so that only the new clickable span handles the tap.
        strBuilder.removeSpan(span);
    }

    @Override
    public void clicked(String type) {

    }

    /**
     * Base holder type the adapter is declared with; rows use the ScorePageSystemMessageViewHolder
     * subclass.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the row's views once at creation so that binding only sets their content.
     */
    class ScorePageSystemMessageViewHolder extends ScorePageSystemMessageAdapter.CustomViewHolder {

        private TextView systemMessageText;
        private ImageView messageTypeImage;
        private ImageView closeIcon;
        private View indicatorMessageView;

        public ScorePageSystemMessageViewHolder(@NonNull View itemView) {
            super(itemView);

            systemMessageText = itemView.findViewById(R.id.systemMessageText);
            // Text aligns to the start edge, following text direction, and TextHelper applies the
            // primary text style.
            systemMessageText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            TextHelper.setPrimaryText(systemMessageText);

            messageTypeImage = itemView.findViewById(R.id.messageTypeImage);
            closeIcon = itemView.findViewById(R.id.closeIcon);
            indicatorMessageView = itemView.findViewById(R.id.indicatorMessageView);
        }

        public TextView getSystemMessageText() {
            return systemMessageText;
        }

        public ImageView getMessageTypeImage() {
            return messageTypeImage;
        }

        public ImageView getCloseIcon() {
            return closeIcon;
        }

        public View getIndicatorMessageView() {
            return indicatorMessageView;
        }
    }

    /**
     * Runs updateUserMessage on a background thread with the first id passed to execute.
     */
    class UpdateUserMessage extends AsyncTask<Integer, Void, Void> {

        @Override
        protected Void doInBackground(Integer... integers) {
            updateUserMessage(integers[0]);
            return null;
        }
    }

    /**
     * Sends a PUT for one message id: the id is substituted into the format string from
     * DynamicProperties, passed to constructApiUrlFromUri, and the request goes onto the
     * application's request queue, which carries out the network call.
     */
    public void updateUserMessage(final Integer id) {

        Log.d(TAG, "Update User Message with id " + id);

        if (id != null && id != 0) {
            Log.d(TAG, "Fire update message api");

            String url = MibeVexUtils
                    .constructApiUrlFromUri(String.format(DynamicProperties.getInstance().getUserMessageUpdateApiUrl(), id), false);

            MibeVexRequest request = new MibeVexRequest(Request.Method.PUT, url, null, null
                    , new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Intent intent = new Intent();
                    // On success a local broadcast with action "dashboard.refresh" goes out to
                    // receivers in the app; the dismissed message stays in this adapter's data.
                    intent.setAction("dashboard.refresh");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
            MibeVexApplication.getInstance().addToRequestQueue(request);

        }
    }

    //ClickListener interface for this adapter
    public interface InsightClicked {
        /**
         * Callback for a clicked row with its view, position and ScoreItemGroups item.
         */
        void itemClicked(View view, int position, ScoreItemGroups item);
    }

}
