/*
 * Base class for the app's screens: subclasses give layout, title and menu resource ids, and can
 * override hook methods whose defaults are plain values. onCreate builds the toolbar from the
 * title or a logo and makes the window edge-to-edge. onStart and onStop publish display and hide
 * tracking events. onResume registers a logout receiver and, on secured screens, redirects to
 * login or PIN entry once the stored last-interaction value passes the background timeout;
 * onUserInteraction keeps that value current. Fragment replacements asked for while paused are
 * queued and committed in onPostResume, driven by the isRunning flag. Page names derived from the
 * title feed tracking, content descriptions and promotion lookups.
 */
package com.mibevex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amazonaws.util.StringUtils;
import com.android.volley.VolleyError;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.extras.AppForegroundStateManager;
import com.mibevex.extras.DeferredFragmentTransaction;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.VolleyErrorHelper;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";
    protected Toolbar mtoolbar;
    /**
     * True from onResume until onPause; replaceFragment reads it to choose between committing now
     * and deferring.
     */
    private boolean isRunning;
    /**
     * Holds fragment replacements requested while the activity was not resumed, drained in arrival
     * order by onPostResume.
     */
    private Queue<DeferredFragmentTransaction> deferredFragmentTransactions = new ArrayDeque<>();

    protected abstract int getLayoutResId();

    /**
     * checks for the marketing question and shows the dialog fragment
     */
    public void showPromotionDialog() {
        // Starts from the tracking name, which is the title lower-cased with spaces turned into
        // periods.
        String pageName = pageNameForTracking();
        // Allow a page to supply its own name for the promotion lookup
        if (overridePageNameForPromo()) {
            pageName = pageNameForPromo();
        }

        // Strip HTML tags and the registered mark, replace spaces with periods and lower-case the name
        if (!StringUtils.isBlank(pageName)) {
            // The lazy regex removes each tag on its own. Example: "Credit <b>Score</b>® Tips"
            // loses its tags, then the mark, becomes "Credit.Score.Tips" and ends as
            // "credit.score.tips".
            pageName = pageName.replaceAll("\\<.*?\\>", "").replaceAll("\u00AE", "").replaceAll(" ", ".").toLowerCase();
        }

        Log.d(BaseActivity.TAG, "dialogFactory Requesting promo pageName: " + pageName);

        showPromotionDialog(getSupportFragmentManager(), pageName);
    }

    /**
     * Reads the stored notification state and hands it to PromotionService with the page name,
     * this page's tracking details and this activity; nothing is requested once the activity is
     * finishing.
     */
    public void showPromotionDialog(FragmentManager fragmentManager, String pageName) {
        // show promotion dialog
        String promoState = MibeVexUtils.loadFromPreference("alert.notification.state");

        if (TextUtils.isEmpty(promoState)) {
            if (!isFinishing()) {
                PromotionService.instance().displayPromotion(pageName, promoState, fragmentManager, getEventTrackingDetails(), this);
            }
        } else {
            if (!isFinishing()) {
                PromotionService.instance().displayPromotion(pageName, promoState, fragmentManager, getEventTrackingDetails(), this);
            }
        }
    }

    /**
     * Hook: a subclass returns true here so showPromotionDialog uses pageNameForPromo instead of
     * the tracking name.
     */
    public boolean overridePageNameForPromo() {
        return false;
    }

    public String pageNameForPromo() {
        return "";
    }

    /**
     * Example: title "My Offers" gives "my.offers". An empty title is returned as is, so tracking
     * events and content descriptions then carry an empty page name.
     */
    public String pageNameForTracking() {
        String pageName = getToolBarTitle();
        if (!TextUtils.isEmpty(pageName)) {
            pageName = pageName.toLowerCase().replace(" ", ".");
        }

        return pageName;
    }

    public EventTracking getEventTrackingDetails() {
        return getDefaultTrackingDetails();
    }

    /**
     * Uses the page name for both the page and the object name; a new object is built on every
     * call, so callers can set the event type without affecting other events.
     */
    private EventTracking getDefaultTrackingDetails() {
        EventTracking eventTrackingData = new EventTracking();
        eventTrackingData.setPageName(pageNameForTracking());
        eventTrackingData.setEventObjName(pageNameForTracking());
        return eventTrackingData;
    }

    /**
     * A title id of 0 means the subclass has no title, and the method returns an empty string.
     */
    private String getToolBarTitle() {
        if (getActivityTitleResId() == 0) {
            return "";
        }
        String titleraw = DynamicResourceUtils.getString(getResources(), getActivityTitleResId());
        // Capitalize title, or not, depending on derived class setting
        if (changeTitleCase()) {
            titleraw = MibeVexUtils.changeStringCase(titleraw);
        }
        // Replace FICOreg with a small superscript registered mark
        if (titleraw.contains("FICOreg")) {
            // Example: "FICOreg Score" becomes "FICO" followed by a small superscript ® and "
            // Score". The markup is rendered through Html.fromHtml in onCreate.
            return titleraw.replace("FICOreg", "FICO<sup><font><small><small>®</small></small></font></sup>");
        }

        return titleraw;
    }

    /**
     * Hook: return false to keep the title resource's own casing.
     */
    public boolean changeTitleCase() {
        return true;
    }

    protected abstract int getActivityTitleResId();

    protected abstract int getMenuLayoutResId();

    /**
     * Accessibility description for the help menu item, applied in onCreateOptionsMenu; an empty
     * string by default.
     */
    protected String getA11yHelpIconName() {
        return "";
    }

    protected String getHelpDialogName() {
        return "";
    }

    /**
     * Determines if the page should be compatible with fingerprint and pin security.
     *
     * @return true if the activity should check for the pin in its onResume/onStart
     */
    protected boolean isSecured() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no user details loaded, app state is restored from the saved client id. If none is
        // saved, a new random UUID is used.
        if (MibeVexApplication.getInstance().getUserDetails3() == null) {
            String savedId = MibeVexUtils.loadFromPreference("client.id");
            if (TextUtils.isEmpty(savedId)) {
                savedId = UUID.randomUUID().toString();
            }
            MibeVexApplication.getInstance().updateAppState3(savedId);
        }

        // The layout must be set before findViewById can locate the toolbar.
        setContentView(getLayoutResId());

        mtoolbar = findViewById(AppResources.id.appToolBar);

        if (mtoolbar != null) {
            if (!showAppLogoOnActionBar()) {
                // The title is parsed as HTML so the superscript markup from getToolBarTitle
                // renders.
                mtoolbar.setTitle(android.text.Html.fromHtml(getToolBarTitle()));
            } else {
                mtoolbar.setLogo(getAppBarIcon());
                mtoolbar.setTitle("");

                // Child 0 of the toolbar is taken as the logo view and given the logo's
                // accessibility description.
                View logoView = mtoolbar.getChildAt(0);
                if (logoView != null) {
                    logoView.setContentDescription(getAppBarIconContentDesc());
                }
            }
            // The toolbar must be the support action bar before getSupportActionBar() is used
            // below; without it that call returns null.
            setSupportActionBar(mtoolbar);

            if (activityBackButtonSetup()) {
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(AppResources.drawable.ic_back);
            }
        }

        // Content is laid out behind the system bars, and both bars are made transparent.
        getWindow().setDecorFitsSystemWindows(false);
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsController insetsController = window.getInsetsController();
        if (insetsController != null) {
            insetsController.setSystemBarsAppearance(8, 8); // Light status bar appearance
        }

        getWindow().setNavigationBarColor(Color.TRANSPARENT); // Using TRANSPARENT enables edge-to-edge

    }

    protected boolean activityBackButtonSetup() {
        return true;
    }

    protected boolean showAppLogoOnActionBar() {
        return false;
    }

    public int getAppBarIcon() {
        return 0;
    }

    public String getAppBarIconContentDesc() {
        return "";
    }

    public void showLostWalletDialog(Context context, boolean lowercase) {
        // Each of the three dialog methods builds a secure URL from a dynamic property and opens
        // the generic web view with a localized title. The lowercase flag is passed through
        // unchanged.
        String url = MibeVexUtils.constructSecureUrlFromUri(DynamicProperties.getInstance().getLostWalletUrl(), false);
        String title = DynamicResourceUtils.getString(getResources(), AppResources.string.more_page_lost_wallet);
        showWebview(context, url, title, lowercase);
    }

    public void showIdentityRestorationDialog(Context context, boolean lowercase) {
        String url = MibeVexUtils.constructSecureUrlFromUri(DynamicProperties.getInstance().getIdentityRestorationUrl(), false);
        String title = DynamicResourceUtils.getString(getResources(), AppResources.string.more_page_id_theft);
        showWebview(context, url, title, lowercase);
    }

    public void showCreditDisputeDialog(Context context, boolean lowercase) {
        String url = MibeVexUtils.constructSecureUrlFromUri(DynamicProperties.getInstance().getCreditDisputeUrl(), false);
        String title = DynamicResourceUtils.getString(getResources(), AppResources.string.more_page_dispute);
        showWebview(context, url, title, lowercase);
    }

    /**
     * Example: page "my.offers" and element "Apply-Now, Card" give "apply-now,.card", then
     * "apply.now,.card", then "my.offers.apply.now.card". A null element is formatted as
     * "my.offers.null".
     */
    public String getContentDesc(String elementDesc) {
        if (!TextUtils.isEmpty(elementDesc)) {
            elementDesc = elementDesc
                    .toLowerCase()
                    .replace(" ", ".")
                    .replace("_", ".")
                    .replace("-", ".")
                    .replace(",", "")
                    .replace("<sup>&reg;</sup>", "");
        }

        String formattedElementDesc = String.format("%s.%s",
                pageNameForTracking(),
                elementDesc);

        Log.d(TAG, "formatted content desc:: " + formattedElementDesc);
        return formattedElementDesc;
    }

    /**
     * Returns true only for a 401 whose JSON body has an "error" object with code
     * AccessTokenExpired, AccessTokenInvalid or LoginFailed. No network response, another status,
     * a non-JSON body, no "error" entry or a missing code all give false.
     */
    public boolean authTokenFailedError(VolleyError error) {
        if (error.networkResponse == null) {
            return false;
        }

        if (error.networkResponse.statusCode == 401) {
            JSONObject errorObj = null;

            try {
                // The body bytes are decoded with the platform default charset.
                String responseBody = new String(error.networkResponse.data);
                errorObj = new JSONObject(responseBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e(TAG, "Error Response: " + errorObj);
            String typeError = "";
            if (errorObj != null && !errorObj.isNull("error")) {
                try {
                    JSONObject errorMsg = (JSONObject) errorObj.get("error");
                    typeError = errorMsg.getString("code");
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                    return false;
                }

                Log.d(TAG, "Detected Auth token error from: " + typeError);

                if ("AccessTokenExpired".equals(typeError) || "AccessTokenInvalid".equals(typeError) || "LoginFailed".equals(typeError))
                    return true;
            }
        }
        return false;
    }

    /**
     * Process the generic error response.
     */
    public void processErrorResponse(VolleyError error) {
        Log.e(TAG, "processErrorResponse: called " + error);

        if (error != null) {
            // A dialog appears only when the helper's message equals the generic network,
            // server-down or no-internet string. Other errors are only logged.
            String errorMessage = VolleyErrorHelper.getMessage(error, this).getMessage();

            // check for the generic network error message from resources
            if (DynamicResourceUtils.getString(getResources(), AppResources.string.generic_network_error).equals(errorMessage)
                    || DynamicResourceUtils.getString(getResources(), AppResources.string.generic_server_down).equals(errorMessage)
                    || DynamicResourceUtils.getString(getResources(), AppResources.string.no_internet).equals(errorMessage)) {

                AlertDialog.Builder taskDialog = new AlertDialog.Builder(this, AppResources.style.CustomMaterialDialog);

                taskDialog.setTitle(DynamicResourceUtils.getString(getResources(),
                        AppResources.string.generic_network_error_title));
                taskDialog.setMessage(errorMessage);

                taskDialog.setNegativeButton(DynamicResourceUtils.getString(getResources(),
                        AppResources.string.negative_butt),
                        (dialogInterface, which) -> dialogInterface.cancel());

                // No dialog is shown on an activity that is finishing.
                if (!isFinishing()) {

                    AlertDialog dialog = taskDialog.create();

                    dialog.show();
                    // The button is styled after show(), because AlertDialog creates its buttons
                    // only when it is shown.
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(getResources().getColor(AppResources.color.interactive_element));
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        Log.d(TAG, "Finish called");
        // Runs after super.finish() so the closing screen slides out to the right.
        overridePendingTransition(AppResources.anim.slide_in_right, AppResources.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;

        // register the receiver to receive logout event, once
        unregisterLogoutReceiver();
        // Unregistering first keeps a single registration across repeated onResume calls. The
        // receiver stays registered while paused and is removed in onDestroy or when it fires.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(exitAppReceiver, new IntentFilter("event_logout"));

        if (isSecured()) {
            String pinInUse = MibeVexUtils.loadFromPreference("user.lock.pincode");
            String fingerPrintAdded = MibeVexUtils.loadFromPreference("user.fingerprint.added");
            String screenLock = MibeVexUtils.loadFromPreference("user.screen.lock.screen.state");
            // Both flags are inverted: pinScreen is true when no PIN is stored, and
            // showFingerPrint is true when biometrics are not set up. Biometrics take priority
            // over the PIN.
            boolean pinScreen = TextUtils.isEmpty(pinInUse);
            boolean showFingerPrint = TextUtils.isEmpty(fingerPrintAdded);

            // Biometric is set up: redirect to the login screen after a background timeout
            if (!showFingerPrint) {

                // Redirects only when the screen-lock state is unset or invisible, so a lock
                // screen already marked visible is not started again.
                if ((MibeVexApplication.getInstance()
                        .getLastInteractionTime() > DynamicProperties.getInstance().getAppPinTimeoutBackground())
                        && (TextUtils.isEmpty(screenLock)
                        || "user.screen.lock.screen.invisible".equals(screenLock))) {

                    runOnUiThread(() -> {
                        Intent intent = new Intent(BaseActivity.this.getApplicationContext(), LoginActivity.class);
                        intent.putExtra("showBiometric", true);
                        // Login is told not to refresh the dashboard only when the subscription
                        // flags are already loaded.
                        if (!MibeVexApplication.getInstance().isSubscriptionFlagsLoaded()) {
                            intent.putExtra("doNotRefreshDashboard", false);
                        } else {
                            intent.putExtra("doNotRefreshDashboard", true);
                        }
                        startActivity(intent);
                    });
                }
            }
            else{
                // A PIN is set up: show the pin entry screen after a background timeout

                if (!pinScreen) {
                    if ((MibeVexApplication.getInstance()
                            .getLastInteractionTime() > DynamicProperties.getInstance().getAppPinTimeoutBackground())
                            && (TextUtils.isEmpty(screenLock)
                            || "user.screen.lock.screen.invisible".equals(screenLock))) {

                        runOnUiThread(() -> {
                            Intent intent = new Intent(BaseActivity.this.getApplicationContext(), PinEntryView.class);
                            intent.putExtra("user.lock.reenter.pincode", false);
                            startActivity(intent);
                            // Marks the lock screen visible, which blocks further redirects on
                            // resume and makes onStop skip the hide event.
                            MibeVexUtils.saveIntoPreference("user.screen.lock.screen.state", "user.screen.lock.screen.visible");
                        });
                    }
                }
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Runs after the activity and its fragments have resumed, so each queued replacement is
        // committed in the order it was requested.
        while (!deferredFragmentTransactions.isEmpty()) {
            DeferredFragmentTransaction fragmentTransaction = deferredFragmentTransactions.remove();

            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Later replaceFragment calls are now queued instead of committed.
        isRunning = false;
    }

    @Override
    protected void onDestroy() {
        // The logout receiver is removed before the activity is torn down.
        unregisterLogoutReceiver();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppForegroundStateManager.getInstance().onActivityVisible(this);

        if (requireTackingOnLoad()) {
            if (isSecured()) {
                String pinInUse = MibeVexUtils.loadFromPreference("user.lock.pincode");
                String fingerPrintAdded = MibeVexUtils.loadFromPreference("user.fingerprint.added");
                MibeVexUtils.loadFromPreference("user.screen.lock.screen.state");
                boolean pinScreen = TextUtils.isEmpty(pinInUse);
                boolean showFingerPrint = TextUtils.isEmpty(fingerPrintAdded);

                // Track display event on entry to the activity
                if (!(showFingerPrint && pinScreen)) {
                    if (MibeVexApplication.getInstance()
                            .getLastInteractionTime() <= DynamicProperties.getInstance().getAppPinTimeoutBackground()) {
                        EventTracking eventTracking = getEventTrackingDetails();
                        eventTracking.setEventType(Constants.EventTypes.display.name());
                        MibeVexUtils.publishEventTracking(eventTracking);
                    }
                } else {
                    EventTracking eventTracking = getEventTrackingDetails();
                    eventTracking.setEventType(Constants.EventTypes.display.name());
                    MibeVexUtils.publishEventTracking(eventTracking);
                }
            } else {
                // Track display event on entry to the activity
                EventTracking eventTracking = getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.display.name());
                MibeVexUtils.publishEventTracking(eventTracking);
            }

        }

        // Off by default; subclasses enable it to look up a promotion each time the screen starts.
        if (showPromoOnLoad()) {
            showPromotionDialog();
        }
    }

    protected boolean requireTackingOnExit() {
        return true;
    }

    protected boolean requireTackingOnLoad() {
        return true;
    }

    protected boolean showPromoOnLoad() {
        return false;
    }

    @Override
    protected void onStop() {
        AppForegroundStateManager.getInstance().onActivityNotVisible(this);
        super.onStop();

        if (requireTackingOnExit()) {
            // A hide event is sent for unsecured screens, and for secured ones only when the
            // stored screen-lock state is invisible.
            boolean screenSaver = false;
            boolean secured = isSecured();
            if (secured) {
                String screenLock = MibeVexUtils.loadFromPreference("user.screen.lock.screen.state");
                if ("user.screen.lock.screen.invisible".equals(screenLock)) {
                    screenSaver = true;
                }
            }

            // Track hide event on exit from the activity
            if (!secured || screenSaver) {
                EventTracking eventTracking = getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.hide.name());
                MibeVexUtils.publishEventTracking(eventTracking);
            }
        }

    }

    /**
     * Example: called while paused, the fragment and frame id are stored in a deferred transaction
     * that captures fragmentManager. onPostResume later commits it through commitReplaceFragment.
     */
    public void replaceFragment(FragmentManager fragmentManager, int fragContent, Fragment fragment) {
        if (isRunning) {
            replaceFragmentInternal(fragmentManager, fragContent, fragment);
        } else {
            DeferredFragmentTransaction dft = new DeferredFragmentTransaction() {
                @Override
                public void commit() {
                    BaseActivity.commitReplaceFragment(BaseActivity.this, fragmentManager, getContentFrameId(), getReplacingFragment());
                }
            };

            dft.setContentFrameId(fragContent);
            dft.setReplacingFragment(fragment);
            deferredFragmentTransactions.add(dft);
        }
    }

    static void commitReplaceFragment(BaseActivity activity, FragmentManager fragmentManager, int contentFrameId, Fragment replacingFragment) {
        activity.replaceFragmentInternal(fragmentManager, contentFrameId, replacingFragment);
    }

    private void replaceFragmentInternal(FragmentManager fragmentManager, int fragContent, Fragment fragment) {
        // Uses commit(), which throws once the activity's state has been saved; this is why calls
        // made while paused are deferred.
        fragmentManager.beginTransaction().replace(fragContent, fragment).commit();
    }

    protected void unregisterLogoutReceiver() {
        LocalBroadcastManager.getInstance(BaseActivity.this).unregisterReceiver(exitAppReceiver);
    }

    /**
     * Finishes the activity when the logout event is received while the activity is resumed.
     */
    private BroadcastReceiver exitAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is matched case-insensitively. The receiver unregisters itself before
            // finishing, so it handles a single logout.
            if ("event_logout".equalsIgnoreCase(intent.getAction())) {
                unregisterLogoutReceiver();
                finish();
            }
        }
    };

    /**
     * Grows the touch area by 12dp on every side through the parent's TouchDelegate, so a 24dp
     * icon becomes 48dp. The work is posted so the hit rect is read after layout. A parent holds
     * one delegate, so a later call on a sibling replaces it.
     */
    public void increaseTapArea(final View v) {
        final View parent = (View) v.getParent();

        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();

                v.getHitRect(r);
                int htYDp = 12;
                int htXDp = 12;

                r.top -= MibeVexUtils.dp2px(getResources(), htYDp);
                r.left -= MibeVexUtils.dp2px(getResources(), htXDp);
                r.bottom += MibeVexUtils.dp2px(getResources(), htYDp);
                r.right += MibeVexUtils.dp2px(getResources(), htXDp);


                parent.setTouchDelegate(new TouchDelegate(r, v));
            }
        });
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every user interaction stores the current time for the lock-timeout checks in onResume
        // and onStart.
        MibeVexApplication.getInstance().setLastInteractionTime(System.currentTimeMillis());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A menu id of 0 means the screen has no menu.
        if (getMenuLayoutResId() != 0) {
            getMenuInflater().inflate(getMenuLayoutResId(), menu);
        }

        // Set the accessibility description of the help item, if there is one
        MenuItem helpItem = menu.findItem(AppResources.id.menu_action_help);
        if (helpItem != null) {
            MenuItemCompat.setContentDescription(helpItem, getA11yHelpIconName());
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button only records a back click event; the item still falls through to the
            // superclass handling.
            case android.R.id.home: {
                eventTrackingForBack();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    public void showWebview(Context context, String url, String title, boolean lowercase) {
        // The four trailing optional arguments are passed as null.
        Intent loginIntent = MibeVexUtils.showGenericWebviewIntent(context, url, title, lowercase, null, null, null, null);
        startActivity(loginIntent);
    }

    public void eventTrackingForBack() {
        // Built from the page's tracking details, with the object name set to BACK and the type
        // set to click.
        EventTracking eventTracking = new EventTracking(getEventTrackingDetails());
        eventTracking.setEventObjName(Constants.EventName.BACK.getName());
        eventTracking.setEventType(Constants.EventTypes.click.name());
        MibeVexUtils.publishEventTracking(eventTracking);
    }
}
