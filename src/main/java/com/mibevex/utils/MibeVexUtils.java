/*
 * Static helpers shared across the app: encrypted key-value storage, URL building for the app's
 * servers, clickstream event publishing, and assorted formatting, dialog and view utilities. When
 * the class loads, it builds the encrypted preferences and creates one shared Editor. Every save,
 * remove and token update stages its change on that Editor and commits it. Class loading then
 * moves entries out of the older unencrypted preferences file. Values are encrypted with a
 * password built from the application's user details, unless their key is listed in
 * Constants.SecureParameter or the caller asks for plain storage. URL helpers add a scheme and
 * server, then merge configured query strings and tracking parameters while keeping any "/#/"
 * fragment at the end. Event tracking needs initializeCognito to create the recorder first; only
 * then does publishEventTracking pass events to it and submitToFirehose do any work.
 */
package com.mibevex.utils;

import android.Manifest;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import androidx.biometric.BiometricManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig;
import com.amazonaws.regions.Regions;
import com.amazonaws.util.StringUtils;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.AppLoadSubsActivity;
import com.mibevex.activity.BaseActivity;
import com.mibevex.activity.WebViewActivity;
import com.mibevex.extras.AlertTableType;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.fragments.ProgressStateFragment;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.pojo.supportContact.SupportContact;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.errorlog.ErrorLoggingService;
import com.mibevex.services.help.HelpDialog;
import com.mibevex.services.sso.MibeVexWebViewSSOManager;

import androidx.core.content.ContextCompat;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.utils.URIBuilder;


import androidx.core.content.res.ResourcesCompat;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Holds no instance state. The static fields below are shared by every caller on every thread, and
 * the only lock taken anywhere in the class is the one in getSecuredPreferences.
 */
public class MibeVexUtils {

    /**
     * Default number of nested small tags that the two-argument supRegStyling puts around the
     * registered mark.
     */
    public static final int REG_SUP_SIZE = 2;
    /**
     * Matches a <sup> element holding only the registered mark, written as &reg;, &#174; or the
     * character itself, with optional whitespace, in any letter case.
     */
    public static final String REGEX_REG_MARK_SUP = "(?i)<sup>\\s*(&reg;|&#174;|\\u00AE)\\s*</sup>";
    /**
     * Case-insensitive pattern for the literal text "!reg", so "!REG" and "!Reg" match as well.
     */
    public static final String REGEX_REG_MARK_JSBRIDGE = "(?i)!reg";
    private static final int SCORE_LOGO_MAX_WIDTH_SMALL = 750;
    private static final int SCORE_LOGO_MAX_WIDTH_MEDIUM = 850;
    /**
     * The one progress fragment currently on screen, or null. showInProgressIndicator adds a new
     * one only while this is null, and closeInProgressIndicator clears it, so at most one
     * indicator exists app-wide.
     */
    private static ProgressStateFragment inProgressFragment;
    private static SharedPreferences prefs;
    /**
     * Field initializers run in textual order, so this line is what first builds the encrypted
     * preferences. The one Editor it creates is reused by every write in the class. If
     * buildSecuredPreferences returns null, edit() is called on null here and the class cannot
     * finish loading.
     */
    private static final SharedPreferences.Editor editor = (prefs = getSecuredPreferences()).edit();
    private static final String TAG;
    /**
     * Set only by initializeCognito. Until then it stays null, and publishEventTracking skips the
     * recording step.
     */
    private static KinesisFirehoseRecorder recorder = null;
    /**
     * Becomes true only after initializeCognito finishes without an exception, so a failed attempt
     * lets a later call try again. submitToFirehose does nothing while this is false.
     */
    private static boolean eventTrackingInitialized = false;

    static {
        // Move values from the old unencrypted preferences into the secured ones; failures are ignored.
        try {
            copyNonSecuredPreferenceToSecuredPreference();
        } catch (Exception ex) {
        }
        TAG = MibeVexUtils.class.getSimpleName();
    }

    /**
     * Reports the accessibility manager's touch-exploration state; the line before it has no
     * effect on the result.
     */
    public static boolean isTalkbackRunning() {
        final AccessibilityManager accessibilityManager =
                (AccessibilityManager) MibeVexApplication.getInstance().getSystemService(Context.ACCESSIBILITY_SERVICE);
        accessibilityManager.isEnabled();
        return accessibilityManager.isTouchExplorationEnabled();
    }

    /**
     * Create and return the encrypted preferences for this app, or null if they cannot be created.
     */
    private static SharedPreferences buildSecuredPreferences() {
        // Stays null unless creation succeeds. Any exception from key or file creation also yields
        // null, and callers of getSecuredPreferences receive that null.
        SharedPreferences sharedPreferences = null;
        try {
            Context context = MibeVexApplication.getInstance().getMibeVexAppContext();

            // Gets the AES-256-GCM master key alias from the Android keystore, creating the key
            // the first time. The preferences file name is the application class's simple name
            // with "_encrypted" appended.
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            sharedPreferences = EncryptedSharedPreferences.create(
                    MibeVexApplication.class.getSimpleName() + "_encrypted",
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            return sharedPreferences;

        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Reads a string and decides by key how to decode it. A missing key and a stored empty string
     * both give "". Keys named by Constants.SecureParameter come back as stored, and every other
     * key goes through decrypt. The result is therefore "CAN_NOT_DECRYPT" when the stored text
     * cannot be decrypted with the current password.
     */
    public static String loadFromPreference(String key) {
        String value = getSecuredPreferences().getString(key, "");
        if (value.isEmpty()) {
            Log.d(TAG, key + " not found.");
            return "";
        }
        // keys listed in SecureParameter are stored as they are, all others are encrypted
        for (Constants.SecureParameter parameter : Constants.SecureParameter.values()) {
            if (parameter.getName().equals(key)) {
                return value;
            }
        }
        // The password comes from loadDetails. If the user details used to build it changed after
        // the value was saved, this returns the "CAN_NOT_DECRYPT" marker instead of the value.
        return decrypt(value);
    }

    /**
     * Same lookup as the one-argument form, but the caller chooses decryption and the
     * SecureParameter list is ignored. The flag must match the one given to the three-argument
     * saveIntoPreference for the same key.
     */
    public static String loadFromPreference(String key, boolean encrypted) {
        String value = getSecuredPreferences().getString(key, "");
        if (value.isEmpty()) {
            Log.d(TAG, key + " not found.");
            return "";
        }
        if (!encrypted) {
            return value;
        }
        return decrypt(value);
    }

    /**
     * Writes through the shared editor and commits synchronously, returning commit's result. Keys
     * named by SecureParameter are stored as given, and all others are encrypted first. If
     * encryption fails, encrypt yields "", and a later load of that key then reports it as not
     * found.
     */
    public static boolean saveIntoPreference(String key, String value) {
        // keys listed in SecureParameter are stored as they are, all others are encrypted
        for (Constants.SecureParameter parameter : Constants.SecureParameter.values()) {
            if (parameter.getName().equals(key)) {
                editor.putString(key, value);
                return editor.commit();
            }
        }
        // The commit also writes any change another caller staged on the shared editor and has not
        // yet committed.
        editor.putString(key, encrypt(value));
        return editor.commit();
    }

    /**
     * The caller picks encryption explicitly, overriding the SecureParameter rule. Read the value
     * back with the two-argument loadFromPreference and the same flag.
     */
    public static boolean saveIntoPreference(String key, String value, boolean encrypted) {
        if (encrypted) {
            editor.putString(key, encrypt(value));
        } else {
            editor.putString(key, value);
        }
        return editor.commit();
    }

    /**
     * Uses REG_SUP_SIZE, so each match gets two nested small tags.
     */
    public static String supRegStyling(String value) {
        return supRegStyling(value, REG_SUP_SIZE);
    }

    /**
     * Checks for empty input before delegating, so null and "" give "" without reaching the regex.
     */
    public static String supRegStyling(String value, int size) {
        if (!TextUtils.isEmpty(value)) {
            return supRegStyling(value, size, REGEX_REG_MARK_SUP);
        }
        return "";
    }

    /**
     * Each match of regex becomes "<sup>", size nested <small> tags, "&reg;", and the matching
     * closing tags. With the default regex and size 2, "Score<sup> &#174; </sup>" becomes
     * "Score<sup><small><small>&reg;</small></small></sup>". Size 0 adds no <small> tags, a
     * negative size throws from the array allocation, and an empty or null value gives "".
     */
    public static String supRegStyling(String value, int size, String regex) {
        if (!TextUtils.isEmpty(value)) {
            // wrap the registered mark in <small> tags "size" times
            String openTags = new String(new char[size]).replace("\0", "<small>");
            // new char[size] is filled with '\0', so replacing each '\0' repeats the tag exactly
            // size times. For example, size 3 gives three "<small>" openings and three "</small>"
            // closings.
            String closeTags = new String(new char[size]).replace("\0", "</small>");
            // replaceAll treats the first argument as a regex, so a caller-supplied pattern
            // follows regex syntax. The replacement text has no '$' or '\' in it, so no group
            // references are involved.
            return value.replaceAll(regex, String.format("<sup>%1$s&reg;%2$s</sup>", openTags, closeTags));
        }
        return "";
    }

    /**
     * Capitalises the first character and every character that follows a space, apostrophe, hyphen
     * or slash, and lower-cases all other characters. For example, "o'NEIL-smith" becomes
     * "O'Neil-Smith". An empty string gives "", and null throws from toCharArray.
     */
    public static String changeStringCase(String value) {
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArr = value.toCharArray();
        boolean found = true;
        for (char c : charArr) {

            if (found == true) { // Uppercase the first letter
                c = Character.toUpperCase(c);
            } else { //lower case all other characters
                c = Character.toLowerCase(c);
            }

            // The separator test uses the already-converted character. Case changes do not affect
            // the separators, so the result is the same either way.
            stringBuilder.append(c);
            // look for separators, if true then next letter is capital letter.
            found = " '-/".indexOf(c) >= 0;
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the constant false whatever the device state; biometric availability is checked
     * separately by biometricEnabled.
     */
    public static boolean checkIfFingerPrintEnabled() {
        return false;
    }

    /**
     * Replaces both tokens in one commit. Both are always encrypted, whatever the SecureParameter
     * list says, so read them with loadFromPreference(key, true) or with the one-argument form
     * when the keys are not listed. The third parameter is not read.
     */
    public static boolean cleanAndSetAuthInPreference(String token, String refreshToken, String value) {
        editor.remove("com.mibevex.user.auth.token");
        editor.remove("com.mibevex.user.refresh.token");
        editor.putString("com.mibevex.user.auth.token", encrypt(token));
        editor.putString("com.mibevex.user.refresh.token", encrypt(refreshToken));
        return (editor.commit());
    }

    /**
     * Undoes showInProgressIndicator by removing the held fragment and popping the "inprogress_fm"
     * back-stack entry. It does nothing when no indicator is held. Any exception, such as a
     * fragment manager that has already saved its state, is ignored.
     */
    public static void closeInProgressIndicator(FragmentManager fragmentManager) {
        try {
            if (inProgressFragment != null) {
                fragmentManager.beginTransaction().remove(inProgressFragment).commit();
                inProgressFragment = null;
                // Pops inclusively by name, so the entry added under "inprogress_fm" and anything
                // added above it leave the back stack.
                boolean fragmentPopped = fragmentManager.popBackStackImmediate("inprogress_fm", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Allows at most three more pop attempts after the first, four in all, if the
                // entry is not yet there to pop.
                int cnt = 3;
                while (!fragmentPopped && cnt != 0) {
                    cnt--;
                    fragmentPopped = fragmentManager.popBackStackImmediate("inprogress_fm", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * True only when both dates fall on the same year, month and day of month in the device's
     * default time zone; the time of day is ignored. A null on either side gives false.
     */
    public static boolean compareDates(Date localDate, Date serverDate) {
        boolean isDateSame = false;
        if (localDate != null && serverDate != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(localDate);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(serverDate);
            isDateSame = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                    cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        }
        return isDateSame;
    }

    /**
     * Maps a score to a rating color resource and label. Below 580 is poor, 580–669 fair, 670–739
     * good, 740–799 very good, and 800 or more exceptional; for example, 670 gives good and 799
     * gives very good. The five branches cover every int, so the white default is always replaced.
     */
    public static Pair<Integer, String> connotativeColorAndRatingFor(int score) {
        String rating = "";
        int colorResourceID = AppResources.color.core_white;
        if (score < 580) {
            colorResourceID = AppResources.color.rating_poor;
            rating = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.score_rating_poor_text);
        } else if (580 <= score && score < 670) {
            colorResourceID = AppResources.color.rating_fair;
            rating = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.score_rating_fair_text);
        } else if (670 <= score && score < 740) {
            colorResourceID = AppResources.color.rating_good;
            rating = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.score_rating_good_text);
        } else if (740 <= score && score < 800) {
            colorResourceID = AppResources.color.rating_very_good;
            rating = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.score_rating_veryGood_text);
        } else if (score >= 800) {
            colorResourceID = AppResources.color.rating_exceptional;
            rating = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.score_rating_exceptional_text);
        }
        return Pair.create(colorResourceID, rating);
    }

    /**
     * The construct helpers differ only in which server constant they pass. All of them force
     * https for relative paths, and the two-argument forms always add the default mobile-app query
     * string.
     */
    public static String constructApiUrlFromUri(String uri, boolean replacingParametersOverride) {
        return urlForUri(uri, Constants.API_SERVER_URL, true, true, replacingParametersOverride);
    }

    /**
     * For the auth server, the caller decides whether the mobile-app query string from resources
     * is added.
     */
    public static String constructAuthUrlFromUri(String uri, boolean appendingUriStrings, boolean replacingParametersOverride) {
        return urlForUri(uri, Constants.AUTH_WEB_SERVER_URL, true, appendingUriStrings, replacingParametersOverride);
    }

    public static String constructSecureUrlFromUri(String uri, boolean replacingParametersOverride) {
        return urlForUri(uri, Constants.SECURE_WEB_SERVER_URL, true, true, replacingParametersOverride);
    }

    public static String constructSecureUrlFromUri(String uri, boolean appendingUriStrings, boolean replacingParametersOverride) {
        return urlForUri(uri, Constants.SECURE_WEB_SERVER_URL, true, appendingUriStrings, replacingParametersOverride);
    }

    public static String constructWebsiteUrlFromUri(String uri, boolean replacingParametersOverride) {
        return urlForUri(uri, Constants.CLASSIC_WEB_SERVER_URL, true, true, replacingParametersOverride);
    }

    public static String constructWebsiteUrlFromUri(String uri, boolean appendingUriStrings, boolean replacingParametersOverride) {
        return urlForUri(uri, Constants.CLASSIC_WEB_SERVER_URL, true, appendingUriStrings, replacingParametersOverride);
    }

    /**
     * Splits a month count into years and months for display. For example, 14 gives "1 year 2
     * months", 24 gives "2 years" and 12 gives "1 year". Under twelve months the text starts with
     * a space, as in " 5 months", and 0 gives " 0 month".
     */
    public static String convertMonthsToYear(int months) {
        int year = 0;
        int rmonths = 0;
        if (months < 12) {
            rmonths = months;
        } else if (months > 12) {
            // Integer division and remainder: 30 months gives 2 years and 6 months.
            year = months / 12;
            rmonths = months % 12;
        } else if (months == 12) {
            year = 1;
        }

        String staticYear = "year";
        if (year > 1) {
            staticYear = "years";
        }
        String staticMonth = "month";
        if (rmonths > 1) {
            staticMonth = "months";
        }
        if (year > 0 && rmonths > 0) {
            return String.format("%s %s %s %s", year, staticYear, rmonths, staticMonth);
        } else if (year == 0 && rmonths > 0) {
            // The leading space is part of the output whenever no year part is shown.
            return String.format(" %s %s", rmonths, staticMonth);
        } else if (year > 0 && rmonths == 0) {
            return String.format("%s %s", year, staticYear);
        } else {
            // Reached only when both parts are zero, which means months is 0. Negative counts do
            // not get here; they go through the earlier branch as rmonths below zero, so -3 comes
            // out as " -3 month".
            if (months < 2) {
                return String.format(" %s month", months);
            } else {
                return String.format(" %s months", months);
            }
        }
    }

    /**
     * Runs once per class load. It moves each entry of the unencrypted file, which has the
     * application class's simple name, into the encrypted file under the same key. Each entry is
     * committed to the new file before it is removed from the old one, so an interrupted run
     * leaves the remaining entries for the next load.
     */
    private static void copyNonSecuredPreferenceToSecuredPreference() {
        SharedPreferences prefs = MibeVexApplication.getInstance().getMibeVexAppContext().getSharedPreferences(MibeVexApplication.class.getSimpleName(), Context.MODE_PRIVATE);
        // getAll() returns a snapshot, so removing entries from the old file inside the loop does
        // not disturb the iteration.
        if (!prefs.getAll().isEmpty()) {
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                Log.d(TAG, "copyTo: map key: " + entry.getKey());
                if ((entry.getValue() instanceof Integer)) {
                    // Values are copied with their original type and are not passed through
                    // encrypt. Later string reads of these keys return them only if the key is in
                    // SecureParameter or the caller asks for plain reading.
                    editor.putInt(entry.getKey(), (int) entry.getValue()).commit();
                    prefs.edit().remove(entry.getKey()).apply();
                } else if ((entry.getValue() instanceof Boolean)) {
                    editor.putBoolean(entry.getKey(), (boolean) entry.getValue()).commit();
                    prefs.edit().remove(entry.getKey()).apply();
                } else if ((entry.getValue() instanceof Long)) {
                    editor.putLong(entry.getKey(), (long) entry.getValue()).commit();
                    prefs.edit().remove(entry.getKey()).apply();
                } else if ((entry.getValue() instanceof Float)) {
                    editor.putFloat(entry.getKey(), (float) entry.getValue()).commit();
                    prefs.edit().remove(entry.getKey()).apply();
                } else {
                    // Any value that is not one of the four boxed types is cast to String before
                    // copying.
                    editor.putString(entry.getKey(), (String) entry.getValue()).commit();
                    prefs.edit().remove(entry.getKey()).apply();
                }
            }
        }
    }

    /**
     * Replaces the current primary clip with a plain-text clip. The label and the copied text are
     * both written to the verbose log.
     */
    public static void copyToClipboard(Context context, String label, String textToCopy) {
        Log.v(TAG, String.format("copyToClipboard(Context, '%1$s','%2$s')", label, textToCopy));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, textToCopy);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Turns the first occurrence of textToLink in the view's current text into a colored,
     * clickable, non-underlined link. The text must contain textToLink, because a missing match
     * gives index -1 and setSpan then rejects the range.
     */
    public static void createTextLink(final TextView textView, String textToLink, ClickableSpan clickableSpan) {
        SpannableString spannableString = new SpannableString(textView.getText());
        // Only the first match is linked; later repeats of the same text stay plain.
        int startIndexOfLink = textView.getText().toString().indexOf(textToLink);
        int color = MibeVexApplication.getInstance().getResources().getColor(AppResources.color.interactive_key);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // set clickable span
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink
                + textToLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // set the foreground color
        spannableString.setSpan(colorSpan, startIndexOfLink, startIndexOfLink
                + textToLink.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // override underline
        spannableString.setSpan(new UnderlineSpan() {
            // Overrides the draw state to clear the underline across the same range as the
            // clickable span.
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setUnderlineText(false);
            }
        }, startIndexOfLink, startIndexOfLink + textToLink.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Clicks only reach a ClickableSpan when the view has a movement method such as
        // LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Makes the update-footnote phrase in the view clickable, styles it with the interactive color
     * and medium font, and centers the text. The view's text must already contain the footnote
     * string, or setSpan rejects the negative start index.
     */
    public static void createUpdateOptionsLink(final TextView textView, final Context context, final String bureau, String pageNameForTracking) {
        // On click, three things happen in order: a local broadcast is sent, a click event is
        // published, and the update-options web view is opened.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Sent through LocalBroadcastManager, so only receivers registered in this app for
                // the action "update.option.clicked" receive it.
                Intent resultIntent = new Intent();
                resultIntent.setAction("update.option.clicked");
                LocalBroadcastManager.getInstance(context).sendBroadcast(resultIntent);

                // The object name is the page name joined to the footnote text with a dot. Both
                // are reformatted by publishEventTracking before sending.
                EventTracking eventTracking = new EventTracking();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setPageName(pageNameForTracking);
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.footnote_credit_report_update)));
                publishEventTracking(eventTracking);
                // Uses the already-modified event's page and object names to build the touch CTA
                // passed to the web view.
                showUpdateOptionActivity(context, bureau, eventTracking.getPageName(), eventTracking.getEventObjName());
            }
        };
        SpannableString spannableString = new SpannableString(textView.getText());
        // The footnote string is fetched again for each span below, so the same resource value
        // sets the start and every end of the range.
        int startIndexOfLink = textView.getText().toString().indexOf(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.footnote_credit_report_update));
        int color = MibeVexApplication.getInstance().getResources().getColor(AppResources.color.interactive_key);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Loads the medium font resource with the view's context and wraps it for the TypefaceSpan
        // applied below.
        Typeface typeface = Typeface.create(ResourcesCompat.getFont(textView.getContext(), AppResources.font.outfit_medium), Typeface.NORMAL);

        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink
                + DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.footnote_credit_report_update).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // set the foreground color
        spannableString.setSpan(colorSpan, startIndexOfLink, startIndexOfLink
                + DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.footnote_credit_report_update).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // remove the underline
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setUnderlineText(false);
            }
        }, startIndexOfLink, startIndexOfLink
                + DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.footnote_credit_report_update).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // specify font type
        spannableString.setSpan(new TypefaceSpan(typeface), startIndexOfLink,
                startIndexOfLink + DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.footnote_credit_report_update).length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The movement method is set so the ClickableSpan receives taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        // center the text
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    /**
     * Package-level accessor that lets the AsyncTask in submitToFirehose log under this class's
     * tag.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Returns the plaintext, or the literal "CAN_NOT_DECRYPT" on any exception.
     * publishEventTracking checks for that marker by value.
     */
    public static String decrypt(final String encryptedString) {
        String decryptedString = null;
        try {
            decryptedString = AESCrypt.decrypt(loadDetails(), encryptedString);
        } catch (final Exception e) {
            // Callers test for this exact text, so changing it also needs a change in
            // publishEventTracking.
            decryptedString = "CAN_NOT_DECRYPT";
        }
        return decryptedString;
    }

    /**
     * Opens the dialer pre-filled with the number instead of placing the call. When no activity
     * handles ACTION_DIAL, a generic error dialog appears instead.
     */
    public static void dialNumber(Context context, String number, boolean forceChooser) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + number));
        // The flag is replaced, not added, so any earlier flags on the intent are dropped.
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Checking first avoids the ActivityNotFoundException startActivity throws when nothing
        // can handle the intent.
        if (!MibeVexUtils.hasIntentRecipient(context, dialIntent)) {
            showGenericErrorDialog(context, DynamicResourceUtils.getString(context.getResources(), AppResources.string.phone_open_noPhone));
        } else {
            if (forceChooser) {
                Intent chooser = Intent.createChooser(dialIntent, DynamicResourceUtils.getString(context.getResources(), AppResources.string.intent_chooser_dial));
                context.startActivity(chooser);
            } else {
                context.startActivity(dialIntent);
            }
        }
    }

    /**
     * Parses only the part before any 'T' as yyyy-MM-dd and writes it with the full month name,
     * unpadded day and four-digit year, for screen readers. Null or unparseable input gives "".
     */
    public static String a11yDateFormat(String value) {
        Date d = null;
        if (value != null) {
            // split("T")[0] keeps the whole string when no 'T' is present. SimpleDateFormat parses
            // a leading date and ignores trailing text, so the time part never affects the result.
            String year = value.split("T")[0];
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                d = sdf.parse(year);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (d != null) {
            return (new SimpleDateFormat("MMMM d, yyyy").format(d));
        }
        return "";
    }

    /**
     * Same parsing as a11yDateFormat, written as month/day/year with no zero padding. Null or
     * unparseable input gives "".
     */
    public static String displayDateFormat(String value) {
        Date d = null;
        if (value != null) {
            String year = value.split("T")[0];
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                d = sdf.parse(year);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (d != null) {
            return (new SimpleDateFormat("M/d/yyyy").format(d));
        }
        return "";
    }

    /**
     * Same parsing as a11yDateFormat, written with the full month name and a two-digit day. Null
     * or unparseable input gives "".
     */
    public static String displayDateFormatWithFullMonths(String value) {
        Date d = null;
        if (value != null) {
            String year = value.split("T")[0];
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                d = sdf.parse(year);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (d != null) {
            return (new SimpleDateFormat("MMMM dd, yyyy").format(d));
        }
        return "";
    }

    /**
     * Reorders a year-month-day string, with optional spaces around the hyphens, into
     * month/day/year. For example, "XXXX - XX - 15" becomes "XX/15/XXXX". Anything that does not
     * split into three parts comes back unchanged, and null throws.
     */
    public static String displayMaskedDate(String maskedDate) {
        String tokens[] = maskedDate.split("\\s*-\\s*");
        if (tokens.length == 3) {
            return String.format("%s/%s/%s", tokens[1], tokens[2], tokens[0]);
        }
        return maskedDate;
    }

    /**
     * Formats with a DecimalFormat pattern in the default locale. For example, "#,##0" turns
     * 1234567 into "1,234,567". An invalid pattern throws IllegalArgumentException.
     */
    public static String displayNumberFormat(Number value, String format) {
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(value);
    }

    /**
     * Only exactly ten characters are grouped: "0123456789" becomes "(012) 345-6789". Any other
     * length is returned unchanged, and null throws.
     */
    public static String displayPhoneNumberFormat(final String phoneNumber) {
        if (phoneNumber.length() == 10) {
            return String.format("(%s) %s-%s", phoneNumber.substring(0, 3), phoneNumber.substring(3, 6), phoneNumber.substring(6, 10));
        }
        return phoneNumber;
    }

    /**
     * Converts density-independent pixels to pixels for the current display.
     */
    public static float dp2px(final Resources resources, final float dp) {
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        // The added 0.5 makes a later int cast round to nearest: 10dp at density 2 gives 20.5,
        // which becomes 20 when truncated. Without the cast, the half stays in the float.
        final float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics) + 0.5f;
        return px;
    }

    /**
     * Package-level accessor used by submitToFirehose and publishEventTracking to check whether
     * initializeCognito has created the recorder.
     */
    static KinesisFirehoseRecorder getRecorder() {
        return recorder;
    }

    /**
     * Encrypts with the password from loadDetails, so the same text decrypts only while the user
     * details behind that password stay the same.
     */
    private static String encrypt(String text) {
        final String passwordString = loadDetails();
        String encryptedString;
        try {
            encryptedString = AESCrypt.encrypt(passwordString, text);
        } catch (Exception e) {
            // A failed encryption is stored as "". loadFromPreference treats that as not found and
            // never calls decrypt on it.
            encryptedString = "";
        }
        return encryptedString;
    }

    /**
     * Picks an alert icon and its accessibility label from the alert's namespace and type code.
     * Three namespaces have their own tables. Every other namespace falls through to a shared
     * table of numeric and named codes, and unmatched codes in any table get the generic alert
     * icon with the blank-activity label.
     */
    public static Pair<Integer, String> findAlertImageByType(String namespace, String type) {
        int alertIconResource;
        String a11yAlertIconLabel;
        // The namespace test ignores case, but every type comparison below is exact and
        // case-sensitive.
        if (AlertTableType.CUSTOMALERT.getNameSpace().equalsIgnoreCase(namespace)) {
            if (type.equals("1") || type.equals("2")) {
                alertIconResource = AppResources.drawable.icon_avatar_credit_report;
                a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_credit_report);
            } else {
                alertIconResource = AppResources.drawable.ic_alert;
                a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.title_activity_blank);
            }
        } else if (AlertTableType.SEISINT_HIST.getNameSpace().equalsIgnoreCase(namespace)) {
            // Every type in this namespace shares the personal-info icon, and the type is not
            // read.
            alertIconResource = AppResources.drawable.ic_avatar_personal_info;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_personal_info);
        } else if (AlertTableType.FQMREPORTALERT.getNameSpace().equalsIgnoreCase(namespace)) {
            if (type.equals("7")) {
                alertIconResource = AppResources.drawable.ic_avatar_collection;
                a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_collection);
            } else if (type.equals("5")) {
                alertIconResource = AppResources.drawable.ic_avatar_ssn;
                a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_fqm_ssn);
            } else if (type.equals("6") || type.equals("8")) {
                alertIconResource = AppResources.drawable.ic_avatar_public_record;
                a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_public_record);
            } else if (type.equals("9") || type.equals("10") ||
                    type.equals("12") || type.equals("13")) {
                alertIconResource = AppResources.drawable.ic_avatar_account;
                a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_account);
            } else if (type.equals("11")) {
                alertIconResource = AppResources.drawable.ic_avatar_inquiry;
                a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_inquiry);
            } else if (type.equals("14")) {
                alertIconResource = AppResources.drawable.ic_avatar_balance;
                a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_balance);
            } else if (type.equals("15")) {
                alertIconResource = AppResources.drawable.ic_avatar_score;
                a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_score);
            } else if (type.equals("0") || type.equals("2") ||
                    type.equals("3") || type.equals("4")) {
                alertIconResource = AppResources.drawable.ic_avatar_personal_info;
                a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_personal_info);
            } else {
                alertIconResource = AppResources.drawable.ic_alert;
                a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.title_activity_blank);
            }
        } else if (type.equals("0")) {
            // From here on the namespace did not match any of the three tables, so the same type
            // code can map to a different icon than it does above. For example, "7" is a
            // collection in the report table but a public record here.
            alertIconResource = AppResources.drawable.ic_avatar_score;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_score);
        } else if (type.equals("17")) {
            alertIconResource = AppResources.drawable.ic_avatar_inquiry;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_inquiry);
        } else if (type.equals("2") || type.equals("3") ||
                type.equals("4") || type.equals("18") ||
                type.equals("19") || type.equals("22")) {
            alertIconResource = AppResources.drawable.ic_avatar_balance;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_balance);
        } else if (type.equals("Account") ||
                type.equals("5") ||
                type.equals("15") || type.equals("16") ||
                type.equals("23") || type.equals("24") ||
                type.equals("25") || type.equals("26")) {
            alertIconResource = AppResources.drawable.ic_avatar_account;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_account);
        } else if (type.equals("9") || type.equals("10")) {
            alertIconResource = AppResources.drawable.ic_avatar_collection;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_collection);
        } else if (type.equals("7") || type.equals("8") ||
                type.equals("11") || type.equals("12") ||
                type.equals("13") || type.equals("14") ||
                type.equals("20") || type.equals("21")) {
            alertIconResource = AppResources.drawable.ic_avatar_public_record;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_public_record);
        } else if (type.equals("1") || type.equals("6") ||
                type.equals("27") || type.equals("28") ||
                type.equals("29") || type.equals("30")) {
            alertIconResource = AppResources.drawable.ic_avatar_personal_info;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_personal_info);
        } else if (type.equals("31")) {
            alertIconResource = AppResources.drawable.ic_avatar_dispute;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_dispute);
        } else if (type.equals("32")) {
            alertIconResource = AppResources.drawable.ic_avatar_identity;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_fraud);
        } else if (type.equals("COURT_RECORDS_ALERT")) {
            alertIconResource = AppResources.drawable.ic_avatar_public_record;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_csid_public_record);
        } else if (type.equals("CYBER_AGENT_ALERT")) {
            alertIconResource = AppResources.drawable.ic_avatar_identity;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_csid_identity);
        } else if (type.equals("SOCIAL_SECURITY_TRACE_ALERT")) {
            alertIconResource = AppResources.drawable.ic_avatar_ssn;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_csid_ssn);
        } else if (type.equals("NON_CREDIT_LOAN_ALERT")) {
            alertIconResource = AppResources.drawable.ic_avatar_cash_loan;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_csid_cash_loan);
        } else if (type.equals("CHANGE_OF_ADDRESS_ALERT")) {
            alertIconResource = AppResources.drawable.ic_avatar_address;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_csid_address_change);
        } else if (type.equals("EARLY_WARNING_ALERT_NEW_ACCOUNT")) {
            alertIconResource = AppResources.drawable.ic_avatar_account_new;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_csid_account_new);
        } else if (type.equals("EARLY_WARNING_ALERT_ACCOUNT_CHANGE")) {
            alertIconResource = AppResources.drawable.ic_avatar_account;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.a11y_alert_icon_csid_account_modified);
        } else {
            // A null type reaches this point only under a namespace that matched none of the three
            // tables, and even then the first equals call throws before it.
            alertIconResource = AppResources.drawable.ic_alert;
            a11yAlertIconLabel = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.title_activity_blank);
        }

        return android.util.Pair.create(alertIconResource, a11yAlertIconLabel);
    }

    /**
     * Turns server factor-detail HTML into simpler markup for display. It drops anchor elements
     * with their link text, removes question marks, turns paragraph boundaries into line breaks
     * and shrinks registered marks. The replacements run in order, and each one works on the
     * previous result.
     */
    public static String formatFactorDetails(String value) {
        // unescapeHtml removes every anchor element together with its link text, so the remaining
        // replacements never see "<a".
        String input = unescapeHtml(value);
        // The character class matches a literal '?', so every question mark in the text is
        // removed.
        input = input.replaceAll("[?]", "");
        input = input.replaceAll("</a>\n", "</a>");
        input = input.replaceAll("</p>\n", "</p><br />");
        input = input.replaceAll("\n      <p>", "<br /><br />");
        input = input.replaceAll("\n        <p>", "<br /><br />");
        // replaceAll treats the first argument as a regex, so the leading dot matches any single
        // character, and that character is removed together with the spaces and the "<p>".
        input = input.replaceAll(".      <p>", "<br /><br />");
        input = input.replaceAll("</p>", "");
        // Only the exact "<sup>&reg;</sup>" form is rewritten; supRegStyling handles the broader
        // variants.
        input = input.replaceAll("<sup>&reg;</sup>", "<sup><font><small><small>&reg</small></small></font></sup>");
        input = input.replaceAll("<p>", "<br />");
        input = input.replaceAll("<br /> <br /><br />", "<br /><br />");
        return input;
    }

    /**
     * Normalises a name for clickstream. The text is lower-cased, spaces become dots, commas and
     * the superscript registered mark are removed, and the resource prefix is added unless it is
     * already there. With a prefix of "app", "Credit Report, Home" becomes
     * "app.credit.report.home". Null or "" is returned as given.
     */
    public static String formatPageNameForTracking(String s) {
        if (!TextUtils.isEmpty(s)) {
            String scrubbedName = s;
            // encode all spaces with .
            scrubbedName = scrubbedName.toLowerCase().replace(" ", ".");
            // remove commas
            scrubbedName = scrubbedName.replace(",", "");
            scrubbedName = scrubbedName.replace("<sup>&reg;</sup>", "");
            // The prefix is compared after lower-casing, so a prefix resource with capital letters
            // never matches and is added again.
            String prefix = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getApplicationContext().getResources(), AppResources.string.clickstream_prefix);
            // A name that already starts with the prefix is left alone, so formatting twice does
            // not double it.
            if (!scrubbedName.startsWith(prefix)) {
                scrubbedName = String.format("%s.%s", prefix, scrubbedName);
            }
            return scrubbedName;
        }
        return s;
    }

    /**
     * Formats a number by parameter kind. The money keys get US currency with a zero cents part
     * removed, so 1500 gives "$1,500" while 1500 gives no cents to keep. "months" gets a singular
     * or plural unit. Unknown keys are logged as errors and returned as plain digits.
     */
    public static String formatParameterValue(String key, long value) {
        if ("amount".equals(key) || "maxamount".equals(key) || "limit".equals(key) || "totalamountpaid".equals(key)) {
            Locale locale = Locale.US;
            NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
            String formattedOutput = nf.format(value);
            // Only a trailing ".00" is removed. Because the value is a long, the cents part is
            // always zero, so the whole-dollar form is what gets returned.
            if (formattedOutput.endsWith(".00")) {
                int index = formattedOutput.lastIndexOf(".00");
                if (index != -1) {
                    formattedOutput = formattedOutput.substring(0, index);
                }
            }
            return formattedOutput;
        } else if ("months".equals(key)) {
            if (value == 1) {
                return String.format("%s month", value);
            } else {
                return String.format("%s months", value);
            }
        } else {
            Log.e(TAG, "formatValue: unknown parameter name " + key);
            return String.valueOf(value);
        }
    }

    /**
     * Builds "page:cta", with each side lower-cased, dotted and prefixed by
     * formatPageNameForTracking. With prefix "app", "Home" and "Apply Now" give
     * "app.home:app.apply.now". Null arguments throw.
     */
    public static String formatTouchCtaName(String pageName, String touchCtaName) {
        String formattedName;
        formattedName = pageName.toLowerCase().replace(" ", ".");
        pageName = MibeVexUtils.formatPageNameForTracking(formattedName);
        formattedName = touchCtaName.toLowerCase().replace(" ", ".");
        touchCtaName = MibeVexUtils.formatPageNameForTracking(formattedName);
        return String.format("%s:%s", pageName, touchCtaName);
    }

    /**
     * Reads this package's version code from the package manager, or 0 if the package cannot be
     * found.
     */
    public static int getAppVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Reads this package's version name, or "" if the package cannot be found. The name is sent
     * with every tracked event and added to every URL built by urlForUri.
     */
    public static String getAppVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Returns a calendar set to the current moment in the America/Chicago zone. Millisecond
     * differences between two such calendars do not depend on the zone, so the day and month
     * counts below are unaffected by it.
     */
    public static Calendar getCalendar() {
        TimeZone timeZone = TimeZone.getTimeZone("America/Chicago");
        return Calendar.getInstance(timeZone);
    }

    /**
     * Keeps the RGB channels and scales only the alpha channel.
     */
    public static int getColorWithAlpha(int color, float ratio) {
        int newColor = 0;
        // Rounded, not truncated: a fully opaque color at ratio 0.5 gives round(127.5) = 128.
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    /**
     * Compares the text against the same rating labels produced by connotativeColorAndRatingFor.
     * It returns the fill color, or the border color when useBorder is true, and transparent white
     * for anything else, including null.
     */
    public static int getConnotativeColor(String value, boolean useBorder) {
        if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.score_rating_poor_text).equals(value)) {
            if (useBorder) {
                return MibeVexApplication.getInstance().getColor(AppResources.color.rating_poor_border);
            } else {
                return MibeVexApplication.getInstance().getColor(AppResources.color.rating_poor);
            }
        } else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.score_rating_fair_text).equals(value)) {
            if (useBorder) {
                return MibeVexApplication.getInstance().getColor(AppResources.color.rating_fair_border);
            } else {
                return MibeVexApplication.getInstance().getColor(AppResources.color.rating_fair);
            }
        } else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.score_rating_good_text).equals(value)) {
            if (useBorder) {
                return MibeVexApplication.getInstance().getColor(AppResources.color.rating_good_border);
            } else {
                return MibeVexApplication.getInstance().getColor(AppResources.color.rating_good);
            }
        } else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.score_rating_veryGood_text).equals(value)) {
            if (useBorder) {
                return MibeVexApplication.getInstance().getColor(AppResources.color.rating_very_good_border);
            } else {
                return MibeVexApplication.getInstance().getColor(AppResources.color.rating_very_good);
            }
        } else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.score_rating_exceptional_text).equals(value)) {
            if (useBorder) {
                return MibeVexApplication.getInstance().getColor(AppResources.color.rating_exceptional_border);
            } else {
                return MibeVexApplication.getInstance().getColor(AppResources.color.rating_exceptional);
            }
        } else {
            return MibeVexApplication.getInstance().getColor(AppResources.color.transparent_white);
        }
    }

    /**
     * Matches fixed English rating names exactly and case-sensitively, unlike getConnotativeColor,
     * which uses the resource labels. Any other text, including null, gives transparent white.
     */
    public static int getConnotativeTextColor(String value) {
        if ("Poor".equals(value)) {
            return MibeVexApplication.getInstance().getResources().getColor(AppResources.color.stats_poor_text);
        } else if ("Fair".equals(value)) {
            return MibeVexApplication.getInstance().getResources().getColor(AppResources.color.stats_fair_text);
        } else if ("Good".equals(value)) {
            return MibeVexApplication.getInstance().getResources().getColor(AppResources.color.stats_good_text);
        } else if ("Very Good".equals(value)) {
            return MibeVexApplication.getInstance().getResources().getColor(AppResources.color.stats_very_good_text);
        } else if ("Exceptional".equals(value)) {
            return MibeVexApplication.getInstance().getResources().getColor(AppResources.color.stats_exceptional_text);
        } else {
            return MibeVexApplication.getInstance().getResources().getColor(AppResources.color.transparent_white);
        }
    }

    /**
     * Parses a server timestamp and returns only its calendar day, at midnight in the default time
     * zone. The layout is chosen from the text: a '.' means milliseconds are present, and a
     * missing 'T' means a space separates date and time. Null or unparseable input gives null.
     */
    public static Date getDateForString(String dateString) {
        Date date = null;
        if (dateString != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // For example, "YYYY-MM-DD HH:MM:SS.mmm" has a dot and no 'T', so the millisecond
            // pattern with a space separator is chosen.
            if (dateString.contains(".")) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                if (!dateString.contains("T")) {
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                }
            } else if (!dateString.contains("T")) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            }
            try {
                // This first parse only checks that the full timestamp matches the chosen layout.
                // If it throws, the catch runs and null is returned.
                date = dateFormat.parse(dateString);
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The date-only parse reads the leading date and ignores the time that follows, so
                // the returned Date is midnight of that day.
                return dateFormat.parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Maps each of the two deep-link domain strings to its server constant. If both resources hold
     * the same text, the second entry replaces the first.
     */
    public static Map<String, String> getDomainMapping() {
        Map<String, String> map = new HashMap<String, String>();
        map.put(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.deep_link_webpage_secure_domain), Constants.SECURE_WEB_SERVER_URL);
        map.put(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.deep_link_webpage_www_domain), Constants.CLASSIC_WEB_SERVER_URL);
        return map;
    }

    /**
     * Full month name in the default locale and time zone; a null date throws from setTime.
     */
    public static String getFullMonthName(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return (new SimpleDateFormat("MMMM")).format(calendar.getTime());
    }

    /**
     * Matches the name against sixteen insight attribute resource strings, ignoring case, and
     * returns the first matching drawable. It returns 0 when nothing matches or when the name is
     * null.
     */
    public static int getIngredientsImage(String name) {
        if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_1).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_late_payment_30plus;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_2).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_avg_age_of_accounts;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_3).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_revolving_utilization_ratio;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_4).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_age_of_most_recently_opened_account;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_5).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_late_payment_60plus;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_6).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_age_of_oldest_account;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_7).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_collection_record;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_8).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_recent_inquiries;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_9).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_percentage_accounts_paid_as_agreed;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_10).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_number_of_credit_cards;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_11).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_derogatory_record;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_12).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_number_of_installment_loans;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_13).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_time_since_most_recent_payment;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_14).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_number_of_bank_issued_credit_card;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_15).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_number_of_account_balances;
        else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.insights_attr_16).equalsIgnoreCase(name))
            return AppResources.drawable.ic_attribute_total_balance_on_open_rev_accounts;
        else
            return 0;
    }

    /**
     * Returns "biometric" whenever a fingerprint marker is stored, even if a PIN is also stored;
     * that case is logged as an error. Otherwise it returns "pin" or "none".
     */
    public static String getLoginShortcutState() {
        boolean fingerprintSet = isFingerprintStored();
        boolean pinSet = isPinStored();

        if (fingerprintSet) {
            if (pinSet) {
                Log.e(TAG, "fingerprint loging and pin login should not both be turned on.");
            }
            return "biometric";
        } else if (pinSet) {
            return "pin";
        } else {
            return "none";
        }
    }

    /**
     * Uses the first character of the masking resource, and falls back to '*' when the resource is
     * null or empty.
     */
    public static Character getMaskingCharacter(Context context) {
        String maskingChar = DynamicResourceUtils.getString(context.getResources(), AppResources.string.maskingChar);
        if (maskingChar != null && maskingChar.length() > 0) {
            return maskingChar.charAt(0);
        }
        Log.e(TAG, "Unable to retrieve masking character from dynamic resources");
        return '*';
    }

    /**
     * Approximates age in months from a yyyy-MM-dd string. The elapsed days are rounded, then
     * divided by 30 with integer division: 400 days gives 13 months and 59 days gives 1. Empty or
     * unparseable input gives 0, and a future date gives a negative count.
     */
    public static long getMonthsFromToday(String dob) {
        if (!TextUtils.isEmpty(dob)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date birthDate = sdf.parse(dob);
                Date currentDateFormate = new Date();

                Calendar currentDate = MibeVexUtils.getCalendar();
                currentDate.setTime(currentDateFormate);
                Calendar birthDay = MibeVexUtils.getCalendar();
                birthDay.setTime(birthDate);
                long diff = (currentDate.getTimeInMillis() - birthDay.getTimeInMillis());
                // Rounding the days before dividing means a few hours of daylight-saving
                // difference do not cut off a whole day.
                double daysBetween = diff / (1000.0 * 60 * 60 * 24);
                long diffInDays = Math.round(daysBetween);
                // Integer division truncates toward zero, so 29 days gives 0 months.
                long months = diffInDays / 30;
                return months;
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Looks up the platform's navigation bar height dimension by name and returns 0 when the
     * platform does not define it.
     */
    public static int getNavBarHeight(final Resources resources) {
        int navHeight = 0;
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) navHeight = resources.getDimensionPixelSize(resourceId);
        return navHeight;
    }

    /**
     * Days from paymentDate to currentDate. The count is positive when currentDate is later and
     * negative when it is earlier.
     */
    public static long getNumberOfDays(Date currentDate, Date paymentDate) {
        Calendar c1 = MibeVexUtils.getCalendar();
        c1.setTime(currentDate);
        Calendar c2 = MibeVexUtils.getCalendar();
        c2.setTime(paymentDate);
        long diffInMillis = c1.getTimeInMillis() - c2.getTimeInMillis();
        // TimeUnit.convert truncates toward zero: 36 hours gives 1 day and -36 hours gives -1.
        long days = TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS);
        return days;
    }

    /**
     * Returns the platform API level as an int; urlForUri sends it as the OS version parameter.
     */
    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Builds the encrypted preferences lazily under a class lock. If building fails it returns
     * null, and the next call tries again. In practice the editor initializer makes the first call
     * while the class is loading.
     */
    public static SharedPreferences getSecuredPreferences() {
        if (prefs == null) {
            synchronized (MibeVexUtils.class) {
                if (prefs == null) {
                    prefs = buildSecuredPreferences();
                }
            }
        }
        return prefs;
    }

    /**
     * Same lookup as getNavBarHeight, for the status bar; 0 when the dimension is not found.
     */
    public static int getStatusBarHeight(final Resources resources) {
        int statusBarHeight = 0;
        final int rid = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (rid > 0) statusBarHeight = resources.getDimensionPixelSize(rid);
        return statusBarHeight;
    }

    /**
     * Chooses the support phone for the current user. The first contact whose product list
     * includes one of the user's active products wins at once. Otherwise the last contact that has
     * neither a product list nor data sources replaces the default. If nothing qualifies, or no
     * contacts are loaded, the resource default is returned.
     */
    public static String getSupportNumber() {
        List<SupportContact> supportNumbers = StaticDataLoadingService.instance().getSupportContacts();
        String defaultPhone = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.default_support_number);
        if (supportNumbers == null) {
            return defaultPhone;
        }
        // A contact with an empty product list is neither restricted nor unrestricted here,
        // because its list is not null; it can never be chosen.
        for (SupportContact supportNumber : supportNumbers) {
            if (supportNumber.getProducts() != null && supportNumber.getProducts().size() > 0) {
                // if there are restricting products, then the user must be subscribed to this product to show the phone number
                for (final String product : supportNumber.getProducts()) {
                    if (MibeVexApplication.getInstance().getUserActiveProductList() != null &&
                            MibeVexApplication.getInstance().getUserActiveProductList().contains(product)) {
                        return supportNumber.getPhone();
                    }
                }
            }
            // the phone number has no restricting products and no bureau data sources
            if (supportNumber.getProducts() == null && supportNumber.getDatasources() == null) {
                // The loop does not stop here, so when several contacts are unrestricted, the
                // later one wins.
                defaultPhone = supportNumber.getPhone();
            }
        }
        return defaultPhone;
    }

    /**
     * Splits the query part of a URL into a map. For example, "p?a=1&b&c=x=y" gives a→"1", b→""
     * and c→"x". Text after a second '=' or a second '?' is dropped, a repeated key keeps its last
     * value, and values are not URL-decoded.
     */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        String queryString = "";
        String[] urlAndParams = url.split("\\?");
        if (urlAndParams != null && urlAndParams.length > 1) {
            queryString = urlAndParams[1];
        }
        if (queryString != null && queryString.length() > 0) {
            String[] paramMap = queryString.split("&");
            for (String param : paramMap) {
                // A parameter without '=' is stored with an empty value rather than skipped.
                String[] keyValue = param.split("=");
                String value = "";
                if (keyValue.length > 1) {
                    value = keyValue[1];
                }
                params.put(keyValue[0], value);
            }
        }
        return params;
    }

    /**
     * The year in the default time zone; a null date throws from setTime.
     */
    public static Integer getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * True when at least one activity answers the intent with the default category. dialNumber and
     * openInBrowser call this before startActivity.
     */
    public static boolean hasIntentRecipient(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        final List activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        final boolean isIntentSafe = activities.size() > 0;
        return isIntentSafe;
    }

    /**
     * Enlarges the view's touch area on each side by dp. The hit rectangle is read after layout,
     * and the parent passes touches in that area to the view.
     */
    public static void increaseTapArea(final Resources resources, final View view, final int dp) {
        final View parent = (View) view.getParent();
        // Posting to the parent delays reading the hit rectangle until after layout; before layout
        // it would still be empty.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                view.getHitRect(rect);
                rect.top -= MibeVexUtils.dp2px(resources, dp);
                rect.left -= MibeVexUtils.dp2px(resources, dp);
                rect.bottom += MibeVexUtils.dp2px(resources, dp);
                rect.right += MibeVexUtils.dp2px(resources, dp);

                // A view holds one TouchDelegate, so enlarging a second child of the same parent
                // replaces the first child's delegate.
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /**
     * Sets up the clickstream recorder once, and only when clickstream is enabled in the dynamic
     * properties. The identity pool comes from the environment type, US West 2 is the region, and
     * a private app directory holds the queued records. Any exception is logged and uploaded, and
     * the flag stays false so a later call retries.
     */
    public static void initializeCognito() {
        if (DynamicProperties.getInstance().isEnableClickstream()) {
            try {
                // This check makes repeated calls harmless after one success, though it is not
                // synchronized.
                if (!eventTrackingInitialized) {

                    String pId = "";

                    // An environment type other than "qa", "ort1" or "prd" leaves the pool ID as
                    // "", and the provider is still created with it.
                    if ("qa".equals(Constants.ENV_TYPE)) {
                        pId = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.qa_cognitoPoolId);
                    }
                    if ("ort1".equals(Constants.ENV_TYPE)) {
                        pId = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.ort_cognitoPoolId);
                    }
                    if ("prd".equals(Constants.ENV_TYPE)) {
                        pId = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.prd_cognitoPoolId);
                    }

                    // Initialize the Amazon Cognito credentials provider
                    CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                            MibeVexApplication.getInstance().getApplicationContext(),
                            pId, // Identity Pool ID
                            Regions.US_WEST_2 // Region :OregonUSA
                    );

                    // The directory name passed to getDir has the "app_" prefix added by the
                    // platform.
                    recorder = new KinesisFirehoseRecorder(
                            MibeVexApplication.getInstance().getApplicationContext().getDir("kenisis_records", 0),
                            Regions.US_WEST_2,
                            credentialsProvider);

                    KinesisRecorderConfig config = recorder.c();
                    long maxStorageSize = config.c();
                    Log.d(TAG, "Kinesis Recorder Config MAX STORAGE SIZE:: " + maxStorageSize + " byteLimit: " + recorder.a() + " bytesUsed: " + recorder.b());
                    // Set last, so an exception from any step above leaves initialization to be
                    // tried again.
                    eventTrackingInitialized = true;
                }
            } catch (Exception ex) {
                // The exception's message can be null, and Log.e is still given it as the message
                // argument.
                Log.e(TAG, ex.getMessage());
                StringWriter errors = new StringWriter();
                ex.printStackTrace(new PrintWriter(errors));
                String errorDetails = errors.toString();

                new ErrorLoggingService().uploadError(MibeVexUtils.class.getSimpleName(),
                        "initializeCognito", errorDetails + "", "Unhandled Exception from mibeVex_Android App");
            }
        }
    }

    /**
     * True when the date is in the same year and month as now, in the default time zone.
     */
    public static boolean isCurMonth(Date date) {
        boolean isCurrentMonth = false;
        Calendar dateCal = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        dateCal.setTime(date);
        currentCal.setTime(new Date());

        isCurrentMonth = (dateCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)
                && dateCal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH));
        return isCurrentMonth;
    }

    /**
     * Any non-empty stored value counts as stored, including the "CAN_NOT_DECRYPT" marker.
     */
    public static boolean isFingerprintStored() {
        return !TextUtils.isEmpty(loadFromPreference("user.fingerprint.added"));
    }

    /**
     * Calendar months start at 0, so 0 is January in the default time zone.
     */
    public static Boolean isJanuary(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Boolean isJanuary = false;
        if (calendar.get(Calendar.MONTH) == 0) {
            isJanuary = true;
        }
        return isJanuary;
    }

    /**
     * Compares against the month before now. Calendar.add moves the year back too, so in January a
     * December date of the previous year matches.
     */
    public static boolean isLastMonth(Date date) {
        boolean isCurrentMonth = false;
        Calendar dateCal = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();

        dateCal.setTime(date);
        currentCal.setTime(new Date());
        // Subtracting a month this way stays within the valid days of the earlier month.
        currentCal.add(Calendar.MONTH, -1);

        isCurrentMonth = (dateCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)
                && dateCal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH));
        return isCurrentMonth;
    }

    /**
     * Like isFingerprintStored, any non-empty value, including the decrypt-failure marker, counts
     * as a stored PIN.
     */
    public static boolean isPinStored() {
        return !TextUtils.isEmpty(loadFromPreference("user.lock.pincode"));
    }

    /**
     * Lets a URL take part in single sign-on only when the logged-on marker is stored and its host
     * matches one of the SSO domains from the dynamic properties. Domains are separated by '|' and
     * compared with hostMatchesDomain. A malformed URL or an empty list gives false.
     */
    public static boolean isSsoAllowedDomain(String urlString) {
        boolean isAllowed = false;
        // A not-logged-in user is refused before the URL is parsed.
        if (TextUtils.isEmpty(MibeVexUtils.loadFromPreference("user.logged.on"))) {
            return false;
        }
        StringBuilder whitelistDomains = new StringBuilder();

        String whitelistFromProperties = DynamicProperties.getInstance().getSsoDomains();
        if (!TextUtils.isEmpty(whitelistFromProperties)) {
            whitelistDomains.append(whitelistFromProperties);
        }

        // StringTokenizer skips empty tokens, so "a||b" yields two domains and an empty list
        // yields none.
        StringTokenizer st = new StringTokenizer(whitelistDomains.toString(), "|", false);
        try {
            URL url = new URL(urlString.toString());
            String host = url.getHost().toLowerCase();
            while (st.hasMoreElements()) {
                if (hostMatchesDomain(host, st.nextToken())) {
                    return true;
                }
            }

        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException url " + urlString.toString());
        }
        return isAllowed;
    }

    /**
     * Logged in means any non-empty value is stored under "user.logged.on".
     */
    public static boolean isUserLoggedIn() {
        return !TextUtils.isEmpty(loadFromPreference("user.logged.on"));
    }

    /**
     * True when Integer.valueOf parses the text. Surrounding spaces, decimals and values beyond
     * the int range give false, and so does null, because parsing null throws
     * NumberFormatException.
     */
    public static Boolean isValidInteger(String value) {
        try {
            // valueOf returns an object or throws, so this check is true whenever parsing
            // succeeds.
            if (Integer.valueOf(value) != null) {
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Builds the encryption password from the two user-detail values, joined in order, and skips
     * any that are empty. If both are empty it falls back to Constants.STRANGE. Every encrypted
     * preference depends on this value.
     */
    private static String loadDetails() {
        StringBuilder passwordStringBuilder = new StringBuilder();
        String details_1 = MibeVexApplication.getInstance().getUserDetails1();
        String details_3 = MibeVexApplication.getInstance().getUserDetails3();
        if (!TextUtils.isEmpty(details_1)) {
            passwordStringBuilder.append(details_1);
        }
        if (!TextUtils.isEmpty(details_3)) {
            passwordStringBuilder.append(details_3);
        }
        // The fallback applies only when both details are empty, so a user with details encrypts
        // under a different password than a user without them.
        if (TextUtils.isEmpty(passwordStringBuilder.toString())) {
            passwordStringBuilder.append(Constants.STRANGE);
        }
        return passwordStringBuilder.toString();
    }

    /**
     * Builds the web view intent for the configured empty-state page with optional page, event and
     * bureau parameters. Empty arguments add nothing.
     */
    public static Intent loadEmptyStateIntent(Context context, String title,
                                              String bureauForReporting, String pageNameForTracking, String eventNameForTracking, boolean showCancel) {
        String url = DynamicProperties.getInstance().getEmptyStateUrl();
        // Passing false means the default query strings and tracking parameters are appended even
        // if the URL already has them.
        url = constructSecureUrlFromUri(url, false);
        if (!TextUtils.isEmpty(pageNameForTracking)) {
            url = addRequestParameter(url, DynamicResourceUtils.getString(context.getResources(), AppResources.string.param_pagename), pageNameForTracking, false);
        }
        if (!TextUtils.isEmpty(eventNameForTracking)) {
            url = addRequestParameter(url, DynamicResourceUtils.getString(context.getResources(), AppResources.string.param_eventname), eventNameForTracking, false);
        }
        if (!TextUtils.isEmpty(bureauForReporting)) {
            url = addRequestParameter(url, DynamicResourceUtils.getString(context.getResources(), AppResources.string.param_bureau), bureauForReporting, false);
        }
        return MibeVexUtils.showGenericWebviewIntent(context, url, title, showCancel, null, null, null, null);
    }

    /**
     * Asks the user to confirm before leaving the app for a browser, and shows an error dialog
     * when no app can open the URI. The third parameter is not read.
     */
    public static void openInBrowser(Context context, String uri, String objectIdForTracking) {
        Uri webpage = Uri.parse(uri);
        Intent openInBrowserIntent = new Intent(Intent.ACTION_VIEW);
        openInBrowserIntent.setData(webpage);
        if (!MibeVexUtils.hasIntentRecipient(context, openInBrowserIntent)) {
            MibeVexUtils.showGenericErrorDialog(context, DynamicResourceUtils.getString(context.getResources(), AppResources.string.url_open_noBrowser));
        } else {
            // The lambda starts the browser only from the positive button; the negative button and
            // back press just close the dialog.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, AppResources.style.CustomMaterialDialog);
            dialogBuilder.setMessage(DynamicResourceUtils.getString(context.getResources(), AppResources.string.url_open_msg))
                    .setCancelable(true)
                    .setNegativeButton(DynamicResourceUtils.getString(context.getResources(), AppResources.string.url_open_cancel), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton(DynamicResourceUtils.getString(context.getResources(), AppResources.string.url_open_continue), (dialog, which) -> {
                        context.startActivity(openInBrowserIntent);
                    });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
            // Button colors are set after show() because AlertDialog creates its buttons during
            // show and getButton returns null before that.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, AppResources.color.interactive_element));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, AppResources.color.interactive_element));
        }
    }

    /**
     * Parses with a DecimalFormat pattern in the default locale; text that cannot be parsed throws
     * ParseException to the caller.
     */
    public static Number parseNumberFormat(String value, String format) throws ParseException {
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.parse(value);
    }

    /**
     * Sends an in-app event to AppsFlyer only when the dynamic properties enable it. The listener
     * runs when the send finishes, and the call returns without waiting for it.
     */
    public static void publishAppsFlyerTracking(final String appsFlyerEventName, Map<String, Object> map) {
        if (DynamicProperties.getInstance().isEnableAppsFlyerTracking()) {
            Log.d(TAG, String.format("publishAppsFlyerTracking appsFlyerEventName: %s", appsFlyerEventName));
            AppsFlyerLib.getInstance().logEvent(MibeVexApplication.getInstance().getMibeVexAppContext(),
                    appsFlyerEventName, map, new AppsFlyerRequestListener() {
                        @Override
                        public void onError(int i, String encounteredError) {
                            // A failed send is reported through publishEventTracking as an error
                            // event, with the AppsFlyer error code as the category and its
                            // description as the subcategory.
                            Log.d(TAG, "Event failed to be sent:\n" +
                                    "Error code: " + i + "\n"
                                    + "Error description: " + encounteredError);
                            EventTracking eventTracking = new EventTracking();
                            eventTracking.setEventType(Constants.EventTypes.error.name());
                            eventTracking.setPageName(Constants.EventName.APPSFLYER.getName());
                            eventTracking.setEventObjName("appsflyer.publishevent.fail");
                            eventTracking.setCategory(String.valueOf(i));
                            eventTracking.setSubCategory(encounteredError);
                            MibeVexUtils.publishEventTracking(eventTracking);
                        }

                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "publishAppsFlyerTracking: Event sent successfully");
                        }
                    });
        }
    }

    /**
     * Adds user, session, device and timestamp details to the event, normalises its names and
     * splits its URL. It then serialises the event to JSON and, once a recorder exists, hands the
     * bytes to it and may start a flush. Every exception is caught, logged and uploaded, so one
     * call never throws and a failed event is just not recorded.
     */
    public static void publishEventTracking(EventTracking eventTracking) {
        try {
            if (!TextUtils.isEmpty(loadFromPreference("user.id"))) {
                // The stored ID is read again for this test. A value that cannot be decrypted
                // becomes "", and any other value is upper-cased.
                String userId = "CAN_NOT_DECRYPT".equals(loadFromPreference("user.id"))
                        ? "" : loadFromPreference("user.id").toUpperCase();
                eventTracking.setUserId(userId);
            }
            eventTracking.setSessionId(loadFromPreference("clickstream.sessionId"));
            eventTracking.setAppVersion(MibeVexUtils.getAppVersionName(MibeVexApplication.getInstance().getApplicationContext()));
            eventTracking.setClientId(3);
            eventTracking.setOs(Build.VERSION.RELEASE + "");
            eventTracking.setClientVersion(Build.VERSION.SDK_INT + "");
            eventTracking.setClientName(MibeVexApplication.getInstance().getResources().getBoolean(AppResources.bool.isTablet) ? "tablet" : "phone");
            // The visitor ID must be stored as a decimal long. If it is missing,
            // loadFromPreference returns "" and Long.valueOf throws. The catch below then reports
            // the exception, and the event is not recorded.
            eventTracking.setVisitorId(Long.valueOf(loadFromPreference("clickstream.visitorId")));
            // modify pageName during here.
            eventTracking.setPageName(MibeVexUtils.formatPageNameForTracking(eventTracking.getPageName()));
            eventTracking.setEventObjName(MibeVexUtils.formatPageNameForTracking(eventTracking.getEventObjName()));

            if (!TextUtils.isEmpty(eventTracking.getUrl()) && TextUtils.isEmpty(eventTracking.getUri())) {
                // split url to uri and query string here.
                String input = eventTracking.getUrl();
                if (input.contains("?")) {
                    // The limit -1 keeps an empty query string after a trailing '?', so parts[1]
                    // always exists. Any text after a second '?' stays in the query string.
                    String parts[] = input.split("\\?", -1);
                    eventTracking.setUri(parts[0]);
                    eventTracking.setQueryString(parts[1]);
                } else {
                    eventTracking.setUri(input);
                }

            }

            // The zone is set on the formatter too, so the timestamp is Chicago wall-clock time in
            // "yyyy-MM-dd HH:mm:ss.SSS" form.
            Calendar cal = MibeVexUtils.getCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            TimeZone timeZone = TimeZone.getTimeZone("America/Chicago");
            sdf.setTimeZone(timeZone);
            String eventDateAndTime = sdf.format(cal.getTime());
            eventTracking.setEventDateTime(eventDateAndTime);
            String eventTrackingString = new Gson().toJson(eventTracking);
            Log.d(TAG, "publishEventTracking:: " + eventTrackingString);
            // Before initializeCognito succeeds, the event is built and logged but not recorded.
            if (getRecorder() != null) {
                recorder.f(eventTrackingString.getBytes(), "clickstream-to-redshift");
                long byteLimit = recorder.a();
                long bytesUsed = recorder.b();
                // Rounds the share of used storage to a whole percent: 456 used of 1000 gives 45.6
                // + 0.5 = 46.1, truncated to 46.
                double thresshold = (100.0 * (double) bytesUsed / (double) byteLimit) + 0.5;
                int percent = (int) thresshold;

                Log.d(TAG, "byteLimit: " + byteLimit + " bytesUsed: " + bytesUsed + " percentage: " + percent);
                // The flush starts only when the percent is strictly above the threshold: with a
                // threshold of 45, 46 flushes and 45 does not.
                if (percent > DynamicProperties.getInstance().getFirehoseFlushByteThresholdPercentage()) {
                    submitToFirehose();
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            StringWriter errors = new StringWriter();
            ex.printStackTrace(new PrintWriter(errors));
            String errorDetails = errors.toString();

            new ErrorLoggingService().uploadError(MibeVexUtils.class.getSimpleName(),
                    "publishEventTracking", errorDetails + "", "Unhandled Exception from mibeVex_Android App");
        }
    }

    /**
     * Converts pixels to whole density-independent pixels, rounding to nearest: 45px at density 2
     * gives 22.5, which rounds to 23.
     */
    public static float px2dp(final Resources resources, final int px) {
        return (float) Math.round((float) px / resources.getDisplayMetrics().density);
    }

    /**
     * Removes the key from the encrypted preferences and commits at once, ignoring commit's
     * result.
     */
    public static void removeFromPreference(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * Removes every occurrence of the named parameter and rebuilds the URI. On any exception, such
     * as a string that is not a valid URI, the original string is returned unchanged.
     */
    public static String removeQueryParameter(String uriString, String parameter) {
        try {
            URIBuilder builder = new URIBuilder(uriString);
            List<NameValuePair> params = builder.getQueryParams();
            Iterator iter = params.iterator();
            while (iter.hasNext()) {
                NameValuePair keyValue = (NameValuePair) iter.next();
                // Names are compared exactly, so a parameter that differs only in case stays.
                if (keyValue.getName().equals(parameter)) {
                    iter.remove();
                }
            }
            builder.setParameters(params);
            URI updatedUri = builder.build();
            uriString = updatedUri.toString();
        } catch (Exception ex) {
            // swallow
        }
        return uriString;
    }

    /**
     * Sets margins with start and end mapped to left or right by layout direction; a null argument
     * keeps the current margin. Float values are truncated by intValue, so 12.9f gives 12. The
     * view's layout params must be MarginLayoutParams, or the cast throws.
     */
    public static void setMarginsRelative(View target, Float startMargin, Float topMargin, Float endMargin, Float bottomMargin) {
        ViewGroup.MarginLayoutParams elMarginLP = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        Integer elLeft = elMarginLP.leftMargin;
        Integer elRight = elMarginLP.rightMargin;
        // Top and bottom need no mapping; only start and end depend on direction.
        Integer elTop = topMargin == null ? elMarginLP.topMargin : topMargin.intValue();
        Integer elBottom = bottomMargin == null ? elMarginLP.bottomMargin : bottomMargin.intValue();
        Integer elStart = startMargin == null ? elMarginLP.getMarginStart() : startMargin.intValue();
        // map start and end to left and right according to the layout direction (0 is left-to-right)
        if (startMargin != null) {
            if (androidx.core.view.ViewCompat.getLayoutDirection(target) == 0) {
                elLeft = elStart;
            } else {
                elRight = elStart;
            }
        }
        Integer elEnd = endMargin == null ? elMarginLP.getMarginEnd() : endMargin.intValue();
        if (endMargin != null) {
            if (androidx.core.view.ViewCompat.getLayoutDirection(target) == 0) {
                elRight = elEnd;
            } else {
                elLeft = elEnd;
            }
        }
        // Both the absolute and the relative margins are written, so they agree whichever form the
        // parent reads.
        elMarginLP.setMargins(elLeft, elTop, elRight, elBottom);
        elMarginLP.setMarginStart(elStart);
        elMarginLP.setMarginEnd(elEnd);
        target.setLayoutParams(elMarginLP);
    }

    /**
     * Same start/end mapping and null rules as setMarginsRelative, applied to padding instead.
     */
    public static void setPaddingRelative(View target, Float startPadding, Float topPadding, Float endPadding, Float bottomPadding) {
        Integer elLeft = target.getPaddingLeft();
        Integer elRight = target.getPaddingRight();
        Integer elTop = topPadding == null ? target.getPaddingTop() : topPadding.intValue();
        Integer elBottom = bottomPadding == null ? target.getPaddingBottom() : bottomPadding.intValue();
        Integer elStart = startPadding == null ? target.getPaddingStart() : startPadding.intValue();
        // map start and end to left and right according to the layout direction (0 is left-to-right)
        if (startPadding != null) {
            if (androidx.core.view.ViewCompat.getLayoutDirection(target) == 0) {
                elLeft = elStart;
            } else {
                elRight = elStart;
            }
        }
        Integer elEnd = endPadding == null ? target.getPaddingEnd() : endPadding.intValue();
        if (endPadding != null) {
            if (androidx.core.view.ViewCompat.getLayoutDirection(target) == 0) {
                elRight = elEnd;
            } else {
                elLeft = elEnd;
            }
        }
        // Absolute padding is set first and relative padding second, so the start/end values win
        // when the view resolves direction.
        target.setPadding(elLeft, elTop, elRight, elBottom);
        target.setPaddingRelative(elStart, elTop, elEnd, elBottom);
    }

    /**
     * Records a click on the change-plan button and opens the change-plan page in a web view. The
     * bureau is attached to the event only when a non-blank one is passed.
     */
    public static void showChangePlan(BaseActivity activity, String uiBuilderButtonName, String bureauForReporting) {
        // The activity's own tracking object is modified in place, so its event type and object
        // name stay changed after this call.
        EventTracking eventTracking = activity.getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), uiBuilderButtonName));
        if (!StringUtils.isBlank(bureauForReporting)) {
            // set bureauForReporting if one was passed in
            eventTracking.setBureau(bureauForReporting);
        }
        MibeVexUtils.publishEventTracking(eventTracking);
        String touchCtaName = MibeVexUtils.formatTouchCtaName(eventTracking.getPageName(), uiBuilderButtonName);
        activity.startActivity(MibeVexUtils.showGenericWebviewIntent(activity, DynamicProperties.getInstance().getChangePlanUri(), DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.change_plan), false, null, null, null, touchCtaName));
    }

    /**
     * Shows a cancelable confirmation dialog. The title and negative button appear only when their
     * text is not blank, and the negative button simply cancels. The positive button runs the
     * caller's listener.
     */
    public static void showConfirmationDialog(final Context context, String title, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, AppResources.style.CustomMaterialDialog);
        if (!StringUtils.isBlank(title)) {
            dialogBuilder.setTitle(title);
        }
        dialogBuilder.setMessage(message).setCancelable(true);
        dialogBuilder.setPositiveButton(positiveButtonText, onClickListener);
        if (!StringUtils.isBlank(negativeButtonText)) {
            dialogBuilder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }
        AlertDialog alert = dialogBuilder.create();
        alert.show();
        // Colors are resolved from Constants.context rather than the context parameter, and set
        // after show() so the buttons exist.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(Constants.context, AppResources.color.interactive_element));
        if (!StringUtils.isBlank(negativeButtonText)) {
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(Constants.context, AppResources.color.interactive_element));
        }
    }

    /**
     * Routes to the dashboard. The subscription-loading activity opens whenever flags are not
     * loaded yet, a progress state is requested, or web view SSO was reset; in the SSO case it
     * gets an extra asking for SSO and home. Otherwise a BaseActivity caller is finished, and any
     * other context sees no change.
     */
    public static void showDashboard(final Context context, final boolean withProgressStateFragment) {

        String userId = loadFromPreference("user.id");

        if (!TextUtils.isEmpty(userId)) {
            FirebaseCrashlytics.getInstance().setUserId(userId);
        }

        // The loaded check comes first, so withProgressStateFragment is only looked at after flags
        // are loaded.
        if (!MibeVexApplication.getInstance().isSubscriptionFlagsLoaded()) {
            Intent intent = new Intent(context, AppLoadSubsActivity.class);
            context.startActivity(intent);
        } else {
            if (withProgressStateFragment) {
                Intent intent = new Intent(context, AppLoadSubsActivity.class);
                context.startActivity(intent);
            } else {
                if (MibeVexWebViewSSOManager.getInstance().isHasResetSSO()) {
                    Intent intent = new Intent(context, AppLoadSubsActivity.class);
                    intent.putExtra("performWebViewSsoAndShowHome", true);
                    context.startActivity(intent);
                } else {
                    // For a context that is not a BaseActivity, this branch does nothing.
                    if (context instanceof BaseActivity) {
                        BaseActivity base = (BaseActivity) context;
                        base.finish();
                    }
                }
            }
        }
    }

    /**
     * Shows a modal error message with one OK button. The OK label is passed as a resource ID.
     */
    public static void showGenericErrorDialog(Context context, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, AppResources.style.CustomMaterialDialog);
        // The dialog cannot be cancelled by back press or an outside tap, so OK is the only way to
        // close it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(AppResources.string.ok_button,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // the button only closes the dialog
                    }
                }
        );
        dialogBuilder.setMessage(message);
        AlertDialog alert = dialogBuilder.create();
        alert.show();
        // AlertDialog buttons are created during show(), so the color can only be set after it.
        alert.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(context.getResources().getColor(AppResources.color.interactive_element));
    }

    /**
     * Builds a WebViewActivity intent. The template is turned into a full secure URL with the
     * top-view flag, an encoded title and touch parameters. The title, cancel flag and tracking
     * values go in as extras.
     */
    public static Intent showGenericWebviewIntent(Context context, String urlTemplate,
                                                  String title, boolean autohide, String categoryForTracking,
                                                  String subCategoryForTracking, String trackingObjectId, String touchCtaName) {
        String parameterizedUrl = constructSecureUrlFromUri(urlTemplate, false);
        // keepExisting is false, so the top-view parameter is appended even when the URL already
        // has it.
        parameterizedUrl = addRequestParameter(parameterizedUrl, DynamicResourceUtils.getString(context.getResources(), AppResources.string.param_topview), "true", false);
        if (!TextUtils.isEmpty(title)) {
            try {
                // The title is URL-encoded as UTF-8 for the query string. It is also passed
                // unencoded as an extra below when it is not empty.
                parameterizedUrl = addRequestParameter(parameterizedUrl, DynamicResourceUtils.getString(context.getResources(), AppResources.string.title_param_name),
                        URLEncoder.encode(title, "UTF-8"), false);
            } catch (Exception ex) {
                Log.e(TAG, "Faile to encode the title: " + title);
            }
        }
        if (!TextUtils.isEmpty(touchCtaName)) {
            // Both parameter names come from dynamic properties, and both receive the same touch
            // CTA value. addRequestParameter adds nothing when a property name is empty.
            parameterizedUrl = addRequestParameter(parameterizedUrl, DynamicProperties.getInstance().getUrlParamFirstTouch(), touchCtaName, false);
            parameterizedUrl = addRequestParameter(parameterizedUrl, DynamicProperties.getInstance().getUrlParamIntermediateTouch(), touchCtaName, false);
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("com.mibevex.intent.webviewactivity.weburl", parameterizedUrl);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("com.mibevex.intent.webviewactivity.title", title);
        }
        // The autohide argument is stored under the "showcancel" extra key.
        intent.putExtra("com.mibevex.intent.webviewactivity.showcancel", autohide);
        intent.putExtra("com.mibevex.intent.webviewactivity.categoryForTracking", categoryForTracking);
        intent.putExtra("com.mibevex.intent.webviewactivity.subCategoryForTracking", subCategoryForTracking);
        intent.putExtra("com.mibevex.activity.webviews.BasicWebviewActivity.tracking_object_id", trackingObjectId);
        return intent;
    }

    /**
     * Shows the help dialog without parent-page tracking.
     */
    public static void showHelpDialog(Context context, Help helpItem) {
        showHelpDialog(context, helpItem, null);
    }

    /**
     * The context must be a BaseActivity, because the dialog is shown with its support fragment
     * manager, and any other context throws ClassCastException.
     */
    public static void showHelpDialog(Context context, Help helpItem, EventTracking parentPage) {
        HelpDialog helpDialog = new HelpDialog();
        helpDialog.setHelpItem(helpItem);
        if (parentPage != null) {
            helpDialog.setParentPageEventTracking(parentPage);
        }
        // Shown under HelpDialog.TAG, so the fragment manager can find it by that tag.
        helpDialog.show(((BaseActivity) context).getSupportFragmentManager(), HelpDialog.TAG);
    }

    /**
     * Uses the default loader appearance rather than the white-background one.
     */
    public static void showInProgressIndicator(final FragmentManager fragmentManager) {
        showInProgressIndicator(fragmentManager, false);
    }

    /**
     * Puts a new progress fragment into the progress frame and adds it to the back stack as
     * "inprogress_fm". It does nothing while one is already held, and any exception is ignored.
     */
    public static void showInProgressIndicator(final FragmentManager fragmentManager, boolean forWhiteBackground) {
        try {
            // Because the held fragment is static, a second show from another screen is ignored
            // until closeInProgressIndicator clears it.
            if (inProgressFragment == null) {
                inProgressFragment = ProgressStateFragment.newInstance();
                if (forWhiteBackground) {
                    inProgressFragment.setUseWhiteLoader(true);
                }
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(AppResources.id.inprogress_frame, inProgressFragment);
                // The back-stack name is the one closeInProgressIndicator pops by, so both must
                // stay the same.
                ft.addToBackStack("inprogress_fm");
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.commit();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Tests for a store app by asking whether anything handles a market search intent. If
     * something does, it opens this app's market details page; otherwise, or when that launch
     * fails, it falls back to the web details page through openInBrowser, which shows its
     * confirmation dialog.
     */
    public static void showPlayStoreForReview(Context context) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The search term is only a probe; no intent with it is ever started.
        final Uri playStoreTest = Uri.parse("market://search?q=foo");
        intent.setData(playStoreTest);
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> resultList = packageManager.queryIntentActivities(intent, 0);
        if (resultList == null || resultList.isEmpty()) {
            // The web fallback uses a plain-http URL built from the Play Store detail constant and
            // this package's name.
            openInBrowser(context, String.format("http://%1$s?id=%2$s", Constants.PLAY_STORE_DETAIL_URL, context.getPackageName()), TAG);
        } else {
            final Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            final Uri playStoreAppDetail = Uri.parse("market://details?id=" + context.getPackageName());
            rateIntent.setData(playStoreAppDetail);
            try {
                context.startActivity(rateIntent);
            } catch (final ActivityNotFoundException exception) {
                openInBrowser(context, String.format("http://%1$s?id=%2$s", Constants.PLAY_STORE_DETAIL_URL, context.getPackageName()), TAG);
            }
        }
    }

    /**
     * Opens the update-options page in a web view. The page is built with default query strings,
     * the bureau's namespace when the bureau name is known, and a touch CTA made from the page and
     * event names.
     */
    public static void showUpdateOptionActivity(Context context, String bureauForReporting, String pageNameForTracking, String eventNameForTracking) {
        String parameterizedUrl = constructSecureUrlFromUri(DynamicProperties.getInstance().getUpdateOptionsURL(),
                true, false);
        if (!TextUtils.isEmpty(bureauForReporting)) {
            // Names missing from the bureau map add no parameter.
            Bureau bureau = (Bureau) Bureau.getMapofnametobureau().get(bureauForReporting);
            if (bureau != null) {
                parameterizedUrl = addRequestParameter(parameterizedUrl, "bureau", bureau.getNamespace(), false);
            }
        }
        String touchCtaName = MibeVexUtils.formatTouchCtaName(pageNameForTracking, eventNameForTracking);
        context.startActivity(MibeVexUtils.showGenericWebviewIntent(context, parameterizedUrl, DynamicResourceUtils.getString(context.getResources(), AppResources.string.footnote_credit_report_update), false, null, null, null, touchCtaName));

    }

    /**
     * Same rounding offset as dp2px, but scaled by the font scale density, so the user's text size
     * setting changes the result.
     */
    public static float sp2px(final Resources resources, final float sp) {
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        return sp * metrics.scaledDensity + 0.5f;
    }

    /**
     * The superscript-wrapped form is removed before the bare entity; in the other order an empty
     * "<sup></sup>" would remain. Null input throws.
     */
    public static String stripReg(String input) {
        return input.replace("<sup>&reg;</sup>", "").replace("&reg;", "");
    }

    /**
     * Starts a background flush of the recorder once initializeCognito has succeeded, and
     * otherwise does nothing. Errors are logged and uploaded from the background thread.
     */
    public static void submitToFirehose() {
        if (eventTrackingInitialized) {
            // AsyncTask runs doInBackground off the main thread, so this method returns at once.
            new AsyncTask<Object, Object, Void>() {
                @Override
                protected Void doInBackground(Object... params) {
                    try {
                        if (getRecorder() != null) {
                            getRecorder().g();
                        }
                    } catch (Exception ex) {
                        Log.e(getTag(), ex.getMessage());
                        StringWriter errors = new StringWriter();
                        ex.printStackTrace(new PrintWriter(errors));
                        String errorDetails = errors.toString();

                        new ErrorLoggingService().uploadError(MibeVexUtils.class.getSimpleName(),
                                "submitToFirehose", errorDetails + "", "Unhandled Exception from mibeVex_Android App");
                    }
                    return null;
                }
            }.execute(null, null, null);
        }
    }

    /**
     * Removes each anchor element with its link text and joins what remains; only the text before
     * the first anchor is trimmed. For example, "See <a href=x>here</a> now" gives "See now". Each
     * anchor must have a closing tag, because the split result's second element is read.
     */
    public static String unescapeHtml(String input) {
        StringBuilder builder = new StringBuilder();
        String[] stringArray = input.split("<a href=");
        if (stringArray.length >= 1) {
            String text = stringArray[0];
            if (!TextUtils.isEmpty(text)) {
                builder.append(text.trim());
            }
        }
        for (int i = 1; i < stringArray.length; i++) {
            // The -1 limit keeps empty trailing parts, so a closing tag at the very end still
            // gives an empty element at index 1.
            String text = stringArray[i].split("</a>", -1)[1];
            if (!TextUtils.isEmpty(text)) {
                builder.append(text);
            }
        }
        return builder.toString();
    }

    /**
     * Appends a raw query string to a URL while keeping any "/#/" fragment at the end. With
     * replacingParametersOverride true, each key already in the query is skipped. For example,
     * "?a=1" with "a=2&b=3" gives "?a=1&b=3". An empty query string returns the URL with only the
     * encoded-slash fix applied.
     */
    public static String addQueryString(String url, String queryString, boolean replacingParametersOverride) {
        String result = url;
        // Turns an encoded slash before a hash route into a real slash, so the fragment split
        // below finds "/#/".
        if (url != null && url.contains("%2F#/")) {
            result = url.replace("%2F#/", "/#/");
        }
        if (TextUtils.isEmpty(queryString)) {
            return result;
        }
        // keep the fragment aside while the query string is extended
        String fragment = null;
        // The limit -1 keeps an empty fragment, so a URL ending in "/#/" splits into two parts and
        // the blank fragment is not added back.
        if (result.contains("/#/")) {
            String[] urlAndFragment = result.split("/#/", -1);
            result = urlAndFragment[0];
            fragment = urlAndFragment[1];
        }
        String[] urlAndParams = result.split("\\?");
        String existingQuery = urlAndParams != null && urlAndParams.length > 1 ? urlAndParams[1] : "";
        // In this mode every pair in queryString must contain '=', because keyValue[1] is read for
        // each pair.
        if (replacingParametersOverride) {
            // only add the parameters that are not in the url yet
            Map<String, String> params = new HashMap<>();
            String[] pairs = queryString.split("&");
            if (pairs.length > 0) {
                for (String pair : pairs) {
                    String[] keyValue = pair.split("=", 2);
                    // The limit 2 keeps later '=' signs inside the value, so "r=a=b" gives key "r"
                    // and value "a=b".
                    params.put(keyValue[0], keyValue[1]);
                }
            }
            if (!params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Keys come from a HashMap, so when several are added, their order in the URL
                    // is not fixed.
                    if (!existingQuery.contains(entry.getKey() + "=")) {
                        if (result.contains("?")) {
                            result = result.concat(String.format("&%s=%s", entry.getKey(), entry.getValue()));
                        } else {
                            result = result.concat(String.format("?%s=%s", entry.getKey(), entry.getValue()));
                        }
                    }
                }
            } else if (result.contains("?")) {
                result = result.concat(String.format("&%s", queryString));
            } else {
                result = result.concat(String.format("?%s", queryString));
            }
        } else if (result.contains("?")) {
            result = result.concat(String.format("&%s", queryString));
        } else {
            result = result.concat(String.format("?%s", queryString));
        }
        // Collapses the doubled separator that appears when the URL already ends in '&'.
        result = result.replace("&&", "&");
        if (!StringUtils.isBlank(fragment)) {
            // The fragment is joined with "&/#/" unless the URL already ends in '&'. For example,
            // base ".../p" with fragment "home" and "x=1" gives ".../p?x=1&/#/home".
            if (!result.endsWith("&")) {
                return result + "&/#/" + fragment;
            }
            result = result + "/#/" + fragment;
        }
        return result;
    }

    /**
     * Appends name=value to the query and keeps any "/#/" fragment last. It returns the URL
     * unchanged when either the name or the value is empty. With keepExisting true, a name already
     * in the query leaves the URL as it was, apart from fragment normalisation.
     */
    public static String addRequestParameter(String url, String name, String value, boolean keepExisting) {
        // Because of this guard, tracking values that are missing, such as an unset visitor ID,
        // add no parameter at all.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            if (url != null && url.contains("%2F#/")) {
                url = url.replace("%2F#/", "/#/");
            }
            // keep the fragment aside while the parameter is added
            String baseUrl;
            String fragment;
            // The fragment is split off so the parameter lands before it rather than after the
            // hash.
            if (url.contains("/#/")) {
                String[] urlAndFragment = url.split("/#/", -1);
                baseUrl = urlAndFragment[0];
                fragment = urlAndFragment[1];
            } else {
                fragment = null;
                baseUrl = url;
            }
            if (url.contains("%2F#/")) {
                String[] urlAndFragment = url.split("%2F#/", -1);
                baseUrl = urlAndFragment[0];
                fragment = urlAndFragment[1];
            }
            String[] urlAndParams = baseUrl.split("\\?");
            String existingQuery = urlAndParams != null && urlAndParams.length > 1 ? urlAndParams[1] : "";
            // The name test is on the raw query text, so the check includes the trailing '=' to
            // avoid matching a bare key.
            if (keepExisting && existingQuery.contains(name + "=")) {
                if (!StringUtils.isBlank(fragment)) {
                    return baseUrl + "/#/" + fragment;
                }
                return baseUrl;
            }
            // The value is added as given and not URL-encoded, so callers must encode it first, as
            // showGenericWebviewIntent does for the title.
            url = (baseUrl.contains("?") ? baseUrl.concat(String.format("&%s=%s", name, value))
                    : baseUrl.concat(String.format("?%s=%s", name, value))).replace("&&", "&");
            if (!StringUtils.isBlank(fragment)) {
                // Same rejoin rule as addQueryString: "&/#/" unless the URL ends in '&', in which
                // case "/#/".
                if (!url.endsWith("&")) {
                    return url + "&/#/" + fragment;
                }
                url = url + "/#/" + fragment;
            }
        }
        return url;
    }

    /**
     * Appends the superscript-one resource text, resolved from Constants.context; a null value
     * becomes the text "null".
     */
    public static String addSup1ToString(String value) {
        return value + DynamicResourceUtils.getString(Constants.context.getResources(), AppResources.string.sup_number_one);
    }

    public static String urlForUri(String uri, String defaultServer, boolean isSecureTransport, boolean shouldAppendUriStrings, boolean replacingParametersOverride) {
        final String HTTPS_SCHEME = "https://";
        final String HTTP_SCHEME = "http://";
        String url = uri;
        // The scheme test is case-sensitive, and an absolute uri keeps its own host; defaultServer
        // is then ignored.
        if (!url.startsWith(HTTPS_SCHEME) && !url.startsWith(HTTP_SCHEME)) {
            url = String.format("%s%s%s", (isSecureTransport) ? HTTPS_SCHEME : HTTP_SCHEME, defaultServer, uri);
        }
        if (shouldAppendUriStrings) {
            String uriStringsForConfig = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.uris_default_query_string_mobile_app);
            url = addQueryString(url, uriStringsForConfig, replacingParametersOverride);
        }
        // The app-type query string is always added, even when shouldAppendUriStrings is false.
        url = addQueryString(url, DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.uris_default_query_string_app_type), replacingParametersOverride);
        url = addRequestParameter(url, DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.mobile_app_query_parameters_appversion), MibeVexUtils.getAppVersionName(MibeVexApplication.getInstance().getApplicationContext()), replacingParametersOverride);
        url = addRequestParameter(url, DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.mobile_app_query_parameters_osversion), String.valueOf(MibeVexUtils.getOsVersion()), replacingParametersOverride);
        // Visitor and session IDs are read from preferences each time, and each is added only when
        // its stored value is not empty.
        url = addRequestParameter(url, DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.mobile_app_query_parameters_visitorId), MibeVexUtils.loadFromPreference("clickstream.visitorId"), replacingParametersOverride);
        url = addRequestParameter(url, DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.mobile_app_query_parameters_sessionId), MibeVexUtils.loadFromPreference("clickstream.sessionId"), replacingParametersOverride);
        // Append the configured query parameters to all native mobile app URLs
        String uris_mobile_app_query_parameters = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.uris_mobile_app_query_parameters);
        if (!TextUtils.isEmpty(uris_mobile_app_query_parameters)) {
            url = addQueryString(url, uris_mobile_app_query_parameters, replacingParametersOverride);
        }
        return url;
    }

    /**
     * Allows a URL when its host matches one of the whitelisted domains, or when its lower-cased
     * host plus path exactly equals one of the whitelisted links. The links always include the
     * Play Store detail constant. Lists are separated by '|', and a malformed URL gives false.
     */
    public static boolean whiteListDomain(String urlString) {
        boolean isWhiteListed = false;
        StringBuilder whitelistDomains = new StringBuilder();

        String whitelistFromProperties = DynamicProperties.getInstance().getWhitelistDomains();
        if (!TextUtils.isEmpty(whitelistFromProperties)) {
            whitelistDomains.append(whitelistFromProperties);
        }
        // The separator is appended even when no links are configured; StringTokenizer drops the
        // empty token that follows.
        StringBuilder whitelistLinks = new StringBuilder(Constants.PLAY_STORE_DETAIL_URL);
        whitelistLinks.append("|");
        String wLinks = DynamicProperties.getInstance().getWhitelistLinks();
        if (!TextUtils.isEmpty(wLinks)) {
            whitelistLinks.append(wLinks);
        }

        StringTokenizer st = new StringTokenizer(whitelistDomains.toString(), "|", false);
        StringTokenizer pt = new StringTokenizer(whitelistLinks.toString(), "|", false);
        try {
            URL url = new URL(urlString.toString());
            String host = url.getHost().toLowerCase();
            // One trailing slash is removed and the query is ignored, so ".../details/" and
            // ".../details?id=x" both compare as ".../details".
            String path = url.getPath().toLowerCase().replaceAll("/$", "");
            String hostPathString = host + path;

            while (st.hasMoreElements()) {
                if (hostMatchesDomain(host, st.nextToken())) {
                    return true;
                }
            }
            if (!isWhiteListed) {
                while (pt.hasMoreElements()) {
                    // Link entries are compared exactly and case-sensitively against the
                    // lower-cased host and path, so they must be written in lower case.
                    if (hostPathString.equals(pt.nextToken())) {
                        return true;
                    }
                }
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException url " + urlString.toString());
        }
        return isWhiteListed;
    }

    /**
     * True if the host is the given domain itself or one of its subdomains.
     */
    private static boolean hostMatchesDomain(String host, String domain) {
        // Only the domain is lower-cased here; callers lower-case the host.
        String d = domain.toLowerCase();
        if (d.startsWith(".")) {
            // A leading dot means the domain itself or any subdomain. With ".d", both "d" and
            // "x.d" match, but "xd" does not.
            return host.endsWith(d) || host.equals(d.substring(1));
        }
        return host.equals(d) || host.endsWith("." + d);
    }

    /**
     * Draws the dialog's content under a transparent status bar and asks for dark status-bar
     * icons. It does nothing if the dialog has no window.
     */
    public static void adjustDialogStatusBar(Context context, Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(ContextCompat.getColor(context, AppResources.color.transparent));
        // Posting to the decor view defers the appearance change until the decor view has been
        // attached, when the insets controller is set up.
        window.getDecorView().post(() -> {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                );
            }
        });
    }

    /**
     * Inserts a path segment before the query with exactly one slash at the join. For example,
     * ".../a/?x=1" with "b" gives ".../a/b?x=1". The part before the query and pathToAppend must
     * both be non-empty, or charAt throws.
     */
    public static String appendPathToUrl(String url, String pathToAppend) {
        String[] baseAndParameter = url.split("\\?", 2);
        String urlWithPath = null;
        // does the url end with /, if so, remove it so we don't have that text in two places
        String domainWithPath = baseAndParameter[0];
        // Only one trailing slash is removed, so a base ending in "//" keeps one.
        if (Character.compare("/".charAt(0), domainWithPath.charAt(domainWithPath.length() - 1)) == 0) {
            domainWithPath = domainWithPath.substring(0, domainWithPath.length() - 1);
        }
        // does the path start with a /, if not, add it.
        if (Character.compare("/".charAt(0), pathToAppend.charAt(0)) == 0) {
            urlWithPath = domainWithPath + pathToAppend;
        } else {
            urlWithPath = domainWithPath + "/" + pathToAppend;
        }
        // The limit 2 keeps any later '?' inside the query part, so it is reattached as it was.
        if (baseAndParameter.length == 2) {
            urlWithPath = urlWithPath + "?" + baseAndParameter[1];
        }
        return urlWithPath;
    }

    /**
     * True only when the device has a secure lock screen, the app holds either biometric
     * permission, and BiometricManager reports it can authenticate. Each refusal after the
     * permission check is logged with the reason shown in its message.
     */
    static public boolean biometricEnabled() {
        final KeyguardManager keyguardManager = (KeyguardManager) MibeVexApplication.getInstance().getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        // Without a PIN, pattern or password lock, biometric login is refused before any
        // permission or hardware check.
        if (!keyguardManager.isKeyguardSecure()) {
            return false;
        }

        // at least one of the biometric permissions has to be granted
        if (ContextCompat.checkSelfPermission(MibeVexApplication.getInstance().getApplicationContext(),
                Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(MibeVexApplication.getInstance().getApplicationContext(),
                Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        // Only the success status returns true; the three logged codes and any other status fall
        // through to false.
        int status = BiometricManager.from(MibeVexApplication.getInstance().getApplicationContext()).canAuthenticate();
        switch (status) {
            case 0:
                Log.d(TAG, "App can authenticate using biometrics.");
                return true;
            case 12:
                Log.e(TAG, "No biometric features available on this device.");
                break;
            case 1:
                Log.e(TAG, "Biometric features are currently unavailable.");
                break;
            case 11:
                Log.e(TAG, "The user hasn't associated any biometric credentials with their account.");
                break;
        }
        return false;
    }

    /**
     * Two logo width categories, named in the same order as the small and medium width constants
     * above.
     */
    public enum SCORE_LOGO_WIDTH_SIZES {
        SMALL,
        MEDIUM
    }
}
