/*
 * Receives Firebase Cloud Messaging callbacks and feeds them into the app. A new or fetched push
 * token is wrapped in a DeviceToken body and POSTed on the app-wide Volley queue, and the result
 * is only logged. A typed, non-general message first rewrites the four alert.notification
 * preferences. Every message then becomes a high-importance notification whose tap starts
 * SplashActivity. The preferences are written before the notification is posted, so they are
 * already in place when the user taps it.
 */
package com.mibevex.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.SplashActivity;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.devicetoken.DeviceToken;
import com.mibevex.pojo.devicetoken.DeviceTokenItem;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Firebase Cloud Messaging: registers the device's push token with the backend and turns a push
 * message into a notification. The message's data ("type", "alert_id", "alert_namespace",
 * "destination") is kept in the alert.notification.* preferences, which the score page acts on
 * once the app is open.
 */
public class MibeVexFcmListenerService extends FirebaseMessagingService {
    private static final String TAG = MibeVexFcmListenerService.class.getSimpleName();
    /**
     * The same id is used to create the channel and to build each notification, so the two must
     * stay equal; Android keys a channel's user settings by this id.
     */
    private static final String CHANNEL_ID = "mibevex-channel-id";

    /**
     * A token that arrives while logged out is not stored here; sendRegistrationIdToBackend can
     * fetch and send it after login.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        if (MibeVexUtils.isUserLoggedIn()) {
            sendTokenToBackend(token);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String type = data.get("type");
        // A missing, empty or general type leaves all four preferences as they were, so an earlier
        // alert's state survives a general message.
        if (!TextUtils.isEmpty(type) && !Constants.PUSH_NOTIFICATION_TYPE_GENERAL.equals(type)) {
            // All four keys are rewritten together so that fields of an older alert never mix with
            // this one; e.g. a message with alert_id but no destination removes the stored
            // destination.
            MibeVexUtils.saveIntoPreference(Constants.ALERT_NOTIFICATION_STATE, type);
            saveOrRemove(Constants.ALERT_NOTIFICATION_ALERT_ID, data.get("alert_id"));
            saveOrRemove(Constants.ALERT_NOTIFICATION_ALERT_NAMESPACE, data.get("alert_namespace"));
            saveOrRemove(Constants.ALERT_NOTIFICATION_DESTINATION, data.get("destination"));
        }

        // Data keys are the fallback; the data key for the body is "message", not "body".
        String title = data.get("title");
        String body = data.get("message");
        // When a notification payload exists, both values are replaced by its title and body, even
        // where those are null.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }
        // Reached for every message, including general ones and ones with neither title nor body.
        showNotification(title, body);
    }

    /**
     * Fetches this device's push token and sends it to the backend.
     */
    public void sendRegistrationIdToBackend() {
        // The token arrives later in the listener; this method returns at once and nothing waits
        // for the result.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // A failed task or an empty token is only logged, with no retry.
                if (task.isSuccessful() && !TextUtils.isEmpty(task.getResult())) {
                    sendTokenToBackend(task.getResult());
                } else {
                    Log.w(TAG, "No push token", task.getException());
                }
            }
        });
    }

    /**
     * The push token goes into the item's device id, next to the internal app id and the installed
     * version name, and DeviceToken wraps the item as the request body.
     */
    private void sendTokenToBackend(String token) {
        Context context = MibeVexApplication.getInstance().getMibeVexAppContext();
        DeviceTokenItem item = new DeviceTokenItem();
        item.setAppId(Constants.MIBEVEX_INTERNAL_APP_ID);
        item.setAppVersion(MibeVexUtils.getAppVersionName(context));
        item.setDeviceId(token);
        DeviceToken deviceToken = new DeviceToken();
        deviceToken.setDeviceToken(item);

        // If the Gson-to-JSONObject round trip throws, body stays null and the request below is
        // built with it.
        JSONObject body = null;
        try {
            body = new JSONObject(new Gson().toJson(deviceToken));
        } catch (Exception e) {
            Log.e(TAG, "Could not build the device token body", e);
        }
        String url = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getDeviceTokenApiUrl(), false);
        // Both listeners only log, so a failed registration changes no state and is not retried
        // here.
        MibeVexRequest request = new MibeVexRequest(Request.Method.POST, url, body, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "Device token registered");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "Device token not registered: " + error);
            }
        });
        // The request goes on the application's shared queue, not one owned by this service.
        MibeVexApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * A null or "" value deletes the key rather than storing an empty string.
     */
    private void saveOrRemove(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            MibeVexUtils.removeFromPreference(key);
        } else {
            MibeVexUtils.saveIntoPreference(key, value);
        }
    }

    private void showNotification(String title, String body) {
        Context context = getApplicationContext();
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with an intent that has no extras means every notification carries an
        // equal PendingIntent; FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists keeps the user's settings for it, so calling
        // this for each notification only refreshes the name.
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                DynamicResourceUtils.getString(context.getResources(), AppResources.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(AppResources.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Each notification gets its own id, so new ones stack rather than replace older ones; the
        // cast keeps the low 32 bits of the millisecond clock, and two posts in the same
        // millisecond share an id.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
