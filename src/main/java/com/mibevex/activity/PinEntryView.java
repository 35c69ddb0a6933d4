/*
 * Runs a four-digit PIN keypad that creates a PIN (typed twice, then stored in preferences under
 * "user.lock.pincode"), checks a typed PIN against the stored one to unlock or to remove it, or
 * starts a logout. Launch extras read in onStart choose the mode. One listener shared by the ten
 * digit keys appends to userEntered and acts once four digits are held. Two AsyncTasks lock the
 * keypad for 500 ms: LockKeyPadOperation shakes and clears after a failure, and ClearPadOperation
 * moves a first entry into serPin so the next four digits confirm it.
 */
package com.mibevex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mibevex.MibeVexApplication;
import com.mibevex.AppResources;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.logout.LogoutService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

public class PinEntryView extends BaseActivity {

    private static final String TAG = "PinEntryView";
    /**
     * Sizes pinBoxArray; the key listener and the two tasks use the literal 4 and the indexes 0 to
     * 3 rather than this constant.
     */
    final int PIN_LENGTH = 4;
    Context appContext;
    Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button0;
    ImageButton buttonDelete, buttonBiometric;
    TextView pinBox0, pinBox1, pinBox2, pinBox3;
    /**
     * The four boxes in display order, so index i holds the (i+1)th digit; userEntered.length() -
     * 1 is the box just filled, and after a delete userEntered.length() is the box to clear.
     */
    TextView[] pinBoxArray;
    /**
     * Digits typed so far, from 0 to 4 characters; reset to "" by LockKeyPadOperation and when a
     * press arrives while four digits are already held.
     */
    String userEntered;
    /**
     * First PIN typed in create mode. Null or empty means the next four digits are a first entry;
     * non-empty means they are compared against it. ClearPadOperation sets it, and a confirmation
     * success, confirmation mismatch or skip sets it back to null.
     */
    String serPin;
    TextView titleView;
    /**
     * Overwritten in onStart from the "user.lock.reenter.pincode" extra. True, the default, means
     * create mode with a confirmation pass; false means the typed PIN is checked against the
     * stored one.
     */
    boolean reConfirmPincodeRequired = true;
    boolean settingRemovingPincode = false;
    boolean settingSetupPincode = false;
    /**
     * While true, digit and delete presses are ignored. It stays set for the 500 ms that either
     * AsyncTask runs, so userEntered cannot change underneath the task.
     */
    boolean keyPadLockedFlag = false;
    boolean biometricAvailable = false;
    boolean errorState = false;
    /**
     * Read by onPrepareOptionsMenu; onStart sets it and then calls invalidateOptionsMenu so the
     * skip item's visibility is applied again.
     */
    boolean showSkipMenu = false;

     /**
      * Adds one TextWatcher per box. Each switches its box to the entered mask when it holds
      * exactly one non-blank character and to the empty mask otherwise. If accessibility is on,
      * each also announces its box's 1-based position through the pin_entered format string; for
      * example, filling pinBox2 announces with 3.
      */
     private void handleEdittextListner() {
        try {
            pinBox0.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // Keys write "8" into a box and every clear writes "", so the trimmed length
                    // is 1 after a key press and 0 after any clear, including the clears inside
                    // the two tasks.
                    if (pinBox0.getText().toString().trim().length() == 1) {
                        pinBox0.clearFocus();
                        pinBox0.requestFocus();
                        pinBox0.setBackgroundResource(AppResources.drawable.pin_mask_entered);
                        AccessibilityManager accessibilityManager = (AccessibilityManager)getApplicationContext()
                                .getSystemService(Context.ACCESSIBILITY_SERVICE);
                        if (accessibilityManager.isEnabled()){
                            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                            // The position argument is 1 here and 2, 3 and 4 in the other three
                            // watchers.
                            accessibilityEvent.getText().add(String.format(DynamicResourceUtils.getString(getResources(),
                                    AppResources.string.pin_entered),1));
                            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
                        }
                    } else
                        pinBox0.setBackgroundResource(AppResources.drawable.pin_mask_empty);
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });
            pinBox1.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (pinBox1.getText().toString().trim().length() == 1) {
                        pinBox1.clearFocus();
                        pinBox1.requestFocus();
                        pinBox1.setBackgroundResource(AppResources.drawable.pin_mask_entered);
                        AccessibilityManager accessibilityManager = (AccessibilityManager)getApplicationContext()
                                .getSystemService(Context.ACCESSIBILITY_SERVICE);
                        if (accessibilityManager.isEnabled()){
                            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                            accessibilityEvent.getText().add(String.format(DynamicResourceUtils.getString(getResources(),
                                    AppResources.string.pin_entered),2));
                            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
                        }
                    } else
                        pinBox1.setBackgroundResource(AppResources.drawable.pin_mask_empty);
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });
            pinBox2.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (pinBox2.getText().toString().trim().length() == 1) {
                        pinBox2.clearFocus();
                        pinBox2.requestFocus();
                        pinBox2.setBackgroundResource(AppResources.drawable.pin_mask_entered);
                        AccessibilityManager accessibilityManager = (AccessibilityManager)getApplicationContext()
                                .getSystemService(Context.ACCESSIBILITY_SERVICE);
                        if (accessibilityManager.isEnabled()){
                            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                            accessibilityEvent.getText().add(String.format(DynamicResourceUtils.getString(getResources(),
                                    AppResources.string.pin_entered),3));
                            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
                        }
                    } else
                        pinBox2.setBackgroundResource(AppResources.drawable.pin_mask_empty);
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });
            pinBox3.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (pinBox3.getText().toString().trim().length() == 1) {
                        pinBox3.clearFocus();
                        pinBox3.requestFocus();
                        pinBox3.setBackgroundResource(AppResources.drawable.pin_mask_entered);
                        AccessibilityManager accessibilityManager = (AccessibilityManager)getApplicationContext()
                                .getSystemService(Context.ACCESSIBILITY_SERVICE);
                        if (accessibilityManager.isEnabled()){
                            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                            accessibilityEvent.getText().add(String.format(DynamicResourceUtils.getString(getResources(),
                                    AppResources.string.pin_entered),4));
                            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
                        }
                    } else
                        pinBox3.setBackgroundResource(AppResources.drawable.pin_mask_empty);
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean activityBackButtonSetup() {
        return false;
    }

    /**
     * Calls super.finish() first and then overridePendingTransition, which sets the exit animation
     * for this finish. The create and remove settings flows get fade-in and slide-down; every
     * other launch gets slide-right. Exits through finish(), such as the home item, skip and
     * showBiometric, all get this choice.
     */
    @Override
    public void finish() {
        super.finish();
        if (settingSetupPincode || settingRemovingPincode) {
            overridePendingTransition(AppResources.anim.fade_in, AppResources.anim.slide_down);
        } else {
            overridePendingTransition(AppResources.anim.slide_in_right, AppResources.anim.slide_out_right);
        }
    }

    @Override
    protected int getActivityTitleResId() {
        return AppResources.string.title_activity_blank;
    }

    @Override
    public int getAppBarIcon() {
        return AppResources.drawable.logo_mibevex_pin;
    }

    @Override
    public String getAppBarIconContentDesc() {
        return DynamicResourceUtils.getString(getResources(), AppResources.string.mibevex_logo);
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.activity_pin_entry_view;
    }

    @Override
    protected int getMenuLayoutResId() {
        return AppResources.menu.menu_pin_screen;
    }

    /**
     * Records a forgot-passcode click and marks the lock screen state invisible in preferences. It
     * then calls performLogout with true, while the mismatch-limit dialog makes the same call with
     * false. In verify mode, onStart wires the repurposed biometric button to this method.
     */
    public void handleForgotPin() {
        EventTracking eventTrackingDetails = getEventTrackingDetails();
        eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
        eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), Constants.EventName.FORGETPASSCODE.getName()));
        MibeVexUtils.publishEventTracking(eventTrackingDetails);
        MibeVexUtils.saveIntoPreference("user.screen.lock.screen.state", "user.screen.lock.screen.invisible");
        LogoutService logoutService = new LogoutService();
        logoutService.performLogout(PinEntryView.this, true);
    }

    /**
     * Records a skip event, discards any first entry held in serPin and finishes. Outside the
     * settings flows it opens the dashboard first; inside them it only finishes. v is not read, so
     * onOptionsItemSelected passes null.
     */
    public void handleSkipPin(View v) {
        EventTracking eventTrackingDetails = getEventTrackingDetails();
        eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
        eventTrackingDetails.setEventObjName(String.format("%s.%s",eventTrackingDetails.getPageName(), Constants.EventName.SKIP.getName()));
        MibeVexUtils.publishEventTracking(eventTrackingDetails);
        serPin = null;
        if (!settingSetupPincode && !settingRemovingPincode) {
            MibeVexUtils.showDashboard(this, true);
        }
        finish();
    }

    @Override
    protected boolean isSecured() {
        return false;
    }

    /**
     * In the settings flows, or when the biometric extra was set, back behaves normally. Otherwise
     * the task is moved to the background, so back never finishes this activity in that case.
     */
    @Override
    public void onBackPressed() {
        if (settingRemovingPincode || settingSetupPincode || biometricAvailable) {
            super.onBackPressed();
        } else {
            //Move app to background task-bar
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The decor is laid out edge to edge, so the listener pads the root by the bottom inset of
        // the on-screen keyboard. With the keyboard hidden that inset is 0 and no padding is
        // added.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, windowInsets) -> {
            v.setPadding(0, 0, 0, windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
            return windowInsets;
        });

        appContext = this;
        userEntered = "";
        titleView = (TextView) findViewById(AppResources.id.title_pin_entry);
        buttonBiometric = (ImageButton) findViewById(AppResources.id.buttonBiometric);
        // Sets the initial visibility from the app-wide biometric setting. onStart runs after
        // onCreate and sets it again from the "biometricAvailable" extra, and verify mode forces
        // the button visible, so those later rules decide what is shown.
        if (MibeVexUtils.biometricEnabled())
        {
            buttonBiometric.setVisibility(View.VISIBLE);
            buttonBiometric.setContentDescription(DynamicResourceUtils.getString(getResources(), AppResources.string.pin_key_biometric));
        }
        else
        {
            buttonBiometric.setVisibility(View.INVISIBLE);
        }
        buttonDelete = (ImageButton) findViewById(AppResources.id.buttonDeleteBack);
        // Delete removes the last digit and clears the box at the new length; for example, "123"
        // becomes "12" and pinBoxArray[2] is cleared. With no digits held, or while the keypad is
        // locked, it does nothing. The watcher announces only filled boxes, so deletion sends its
        // own announcement.
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!keyPadLockedFlag) {
                    if (userEntered.length() > 0) {
                        userEntered = userEntered.substring(0, userEntered.length() - 1);
                        pinBoxArray[userEntered.length()].setText("");
                        AccessibilityManager accessibilityManager = (AccessibilityManager)getApplicationContext()
                                .getSystemService(Context.ACCESSIBILITY_SERVICE);
                        if (accessibilityManager.isEnabled()){
                            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                            accessibilityEvent.getText().add(DynamicResourceUtils.getString(getResources(),
                                    AppResources.string.pin_key_delete_announce));
                            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
                        }
                    }
                }
            }
        });

        pinBox0 = (TextView) findViewById(AppResources.id.pinBox0);
        pinBox1 = (TextView) findViewById(AppResources.id.pinBox1);
        pinBox2 = (TextView) findViewById(AppResources.id.pinBox2);
        pinBox3 = (TextView) findViewById(AppResources.id.pinBox3);
        pinBox0.setBackgroundResource(AppResources.drawable.pin_mask_empty);
        pinBox1.setBackgroundResource(AppResources.drawable.pin_mask_empty);
        pinBox2.setBackgroundResource(AppResources.drawable.pin_mask_empty);
        pinBox3.setBackgroundResource(AppResources.drawable.pin_mask_empty);

        // These boxes are skipped by accessibility services; the watchers and the delete key
        // announce changes instead.
        pinBox0.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        pinBox1.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        pinBox2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        pinBox3.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Each box gets its own transformation, which shows every character as a blank. The "8"
        // written by the keys is never visible, and only the background mask shows that a digit
        // was entered.
        pinBox0.setTransformationMethod(new MyPasswordTransformationMethod());
        pinBox1.setTransformationMethod(new MyPasswordTransformationMethod());
        pinBox2.setTransformationMethod(new MyPasswordTransformationMethod());
        pinBox3.setTransformationMethod(new MyPasswordTransformationMethod());

        // Must be filled before any key press, since the key listener, the delete key and both
        // tasks index it; the watchers use the pinBox fields directly.
        pinBoxArray = new TextView[PIN_LENGTH];
        pinBoxArray[0] = pinBox0;
        pinBoxArray[1] = pinBox1;
        pinBoxArray[2] = pinBox2;
        pinBoxArray[3] = pinBox3;
        handleEdittextListner();

        // One listener serves all ten digit buttons and appends the clicked button's label text to
        // userEntered, so the labels must be the digits themselves. Nothing is checked until the
        // fourth digit arrives.
        View.OnClickListener keyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!keyPadLockedFlag) {
                    Button clickedButtonRef = (Button) v;
                    // A press while four digits are still held clears all boxes and starts a new
                    // entry with this digit, so the entry never exceeds four characters. Four
                    // digits can be left held after the unlock branch or after ClearPadOperation.
                    if (userEntered.length() >= 4) {
                        pinBoxArray[0].setText("");
                        pinBoxArray[1].setText("");
                        pinBoxArray[2].setText("");
                        pinBoxArray[3].setText("");
                        userEntered = "";
                        userEntered += clickedButtonRef.getText();
                        // The digit itself is not written; "8" only makes the box non-empty, so
                        // its watcher switches to the entered mask and announces the position.
                        pinBoxArray[userEntered.length() - 1].setText("8");

                    } else {
                        userEntered += clickedButtonRef.getText();
                        pinBoxArray[userEntered.length() - 1].setText("8");
                        if (userEntered.length() == 4) {
                            //Collect Pin
                            if (!reConfirmPincodeRequired) {
                                // The application instance receives the four digits before the
                                // comparison, whether or not they match.
                                MibeVexApplication.getInstance().updateAppState1(userEntered);
                                String userEnteredPin = MibeVexUtils.loadFromPreference("user.lock.pincode");
                                // Any stored value other than exactly these four digits takes the
                                // mismatch path below.
                                if (userEntered.equals(userEnteredPin)) {
                                    //Operation Success
                                    MibeVexApplication.getInstance().setSpecialState(false);
                                    MibeVexApplication.getInstance().setUserDetails1(userEntered);
                                    // Remove mode resets the failure count, deletes the stored PIN
                                    // and finishes; no dashboard is opened.
                                    if (settingRemovingPincode) {
                                        MibeVexApplication.getInstance().setPinReEntryCount(0);
                                        MibeVexUtils.removeFromPreference("user.lock.pincode");
                                        finish();
                                        MibeVexApplication.getInstance().setUserDetails1(null);
                                    } else {
                                        // Unlock records success and starts a new click-stream
                                        // session. It then marks the user logged on and the lock
                                        // screen invisible, stamps the interaction time and resets
                                        // the failure count. Finally it opens the dashboard,
                                        // refreshing it only if the launcher passed
                                        // refreshRequired=true.
                                        EventTracking eventTrackingDetails = getEventTrackingDetails();
                                        eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                                        eventTrackingDetails.setEventObjName(String.format("%s.%s",eventTrackingDetails.getPageName(), Constants.EventName.SUCCESS.getName()));
                                        MibeVexUtils.publishEventTracking(eventTrackingDetails);
                                        MibeVexApplication.getInstance().incrementClickStreamSessionID();
                                        MibeVexUtils.saveIntoPreference("user.logged.on", "true");
                                        MibeVexUtils.saveIntoPreference("user.screen.lock.screen.state", "user.screen.lock.screen.invisible");
                                        MibeVexApplication.getInstance().setLastInteractionTime(System.currentTimeMillis());
                                        MibeVexApplication.getInstance().setPinReEntryCount(0);
                                        boolean refreshRequired = getIntent().getBooleanExtra("refreshRequired", false);
                                        MibeVexUtils.showDashboard(PinEntryView.this, refreshRequired);
                                    }
                                } else {
                                    //Mismatch found
                                    EventTracking eventTrackingDetails = getEventTrackingDetails();
                                    eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                                    eventTrackingDetails.setEventObjName(String.format("%s.%s",eventTrackingDetails.getPageName(), Constants.EventName.FAIL.getName()));
                                    MibeVexUtils.publishEventTracking(eventTrackingDetails);
                                    // The failure count is kept on the application instance rather
                                    // than in this activity. Starting from 0, the first and second
                                    // mismatches raise it to 1 and 2 and shake the pad. The third
                                    // sees 2, leaves the count unchanged and shows the dialog,
                                    // whose button calls performLogout(this, false). In this class
                                    // only a successful match resets it to 0.
                                    int noOfAttemptResidual = 0;
                                    noOfAttemptResidual = MibeVexApplication.getInstance().getPinReEntryCount();
                                    if (noOfAttemptResidual < 2) {
                                        MibeVexApplication.getInstance().setPinReEntryCount(noOfAttemptResidual + 1);
                                        //Lock pad
                                        LockKeyPadOperation operation = new LockKeyPadOperation();
                                        operation.execute("");
                                    } else {
                                        //Mismatch max reached
                                        String msg = settingRemovingPincode ?
                                                DynamicResourceUtils.getString(getResources(), AppResources.string.pinSettingMismatchMaxReachedMsg) : DynamicResourceUtils.getString(getResources(), AppResources.string.pinMismatchMaxReachedMsg);
                                        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //performLogout
                                                LogoutService logoutService = new LogoutService();
                                                logoutService.performLogout(PinEntryView.this, false);
                                            }
                                        };
                                        MibeVexUtils.showConfirmationDialog(PinEntryView.this, null,
                                                msg, DynamicResourceUtils.getString(getResources(), AppResources.string.login), null, clickListener);
                                    }
                                }
                            } else {
                                // An empty serPin means these four digits are the first entry,
                                // handled in the final else; otherwise they are the confirmation.
                                if (!TextUtils.isEmpty(serPin)) {
                                    if (userEntered.equals(serPin)) {
                                        //Operation Success
                                        EventTracking eventTrackingDetails = getEventTrackingDetails();
                                        eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                                        eventTrackingDetails.setEventObjName(String.format("%s.%s",eventTrackingDetails.getPageName(), Constants.EventName.SUCCESS.getName()));
                                        MibeVexUtils.publishEventTracking(eventTrackingDetails);
                                        // The confirmation matched, so the PIN is stored. Outside
                                        // the settings flow the user is marked logged on, the
                                        // fingerprint flag is removed and AppLoadSubsActivity is
                                        // started. Inside it, the "user.aborted.pin.settings"
                                        // local broadcast is sent instead.
                                        MibeVexUtils.saveIntoPreference("user.lock.pincode", userEntered);
                                        if (!settingSetupPincode) {
                                            MibeVexUtils.saveIntoPreference("user.logged.on", "true");
                                            MibeVexUtils.removeFromPreference("user.fingerprint.added");
                                            Intent intent = new Intent(getApplicationContext(), AppLoadSubsActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setAction("user.aborted.pin.settings");
                                            LocalBroadcastManager.getInstance(MibeVexApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
                                        }
                                        MibeVexApplication.getInstance().setUserDetails1(userEntered);
                                        //Operation Done
                                        finish();
                                        serPin = null;
                                        return;
                                    } else {
                                        //Lock pad
                                        LockKeyPadOperation operation = new LockKeyPadOperation();
                                        operation.execute("");
                                        serPin = null;
                                        titleView = (TextView) findViewById(AppResources.id.title_pin_entry);
                                        titleView.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.pin_screen_title));
                                    }
                                } else {
                                    //Clear pad
                                    keyPadLockedFlag = true;
                                    ClearPadOperation operation = new ClearPadOperation();
                                    operation.execute("");
                                }
                            }
                        }
                    }
                }
            }
        };
        button0 = (Button) findViewById(AppResources.id.button0);
        button0.setOnClickListener(keyClickListener);
        button1 = (Button) findViewById(AppResources.id.button1);
        button1.setOnClickListener(keyClickListener);
        button2 = (Button) findViewById(AppResources.id.button2);
        button2.setOnClickListener(keyClickListener);
        button3 = (Button) findViewById(AppResources.id.button3);
        button3.setOnClickListener(keyClickListener);
        button4 = (Button) findViewById(AppResources.id.button4);
        button4.setOnClickListener(keyClickListener);
        button5 = (Button) findViewById(AppResources.id.button5);
        button5.setOnClickListener(keyClickListener);
        button6 = (Button) findViewById(AppResources.id.button6);
        button6.setOnClickListener(keyClickListener);
        button7 = (Button) findViewById(AppResources.id.button7);
        button7.setOnClickListener(keyClickListener);
        button8 = (Button) findViewById(AppResources.id.button8);
        button8.setOnClickListener(keyClickListener);
        button9 = (Button) findViewById(AppResources.id.button9);
        button9.setOnClickListener(keyClickListener);
        // This is the same view that received the delete listener above; only its content
        // description is set here.
        buttonDelete = (ImageButton) findViewById(AppResources.id.buttonDeleteBack);
        buttonDelete.setContentDescription(DynamicResourceUtils.getString(getResources(), AppResources.string.pin_key_delete));
    }

    /**
     * The home arrow records a back event and finishes; the skip item takes the same path as a
     * skip tap.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            eventTrackingForBack();
            finish();
            return true;
        } else if (id == AppResources.id.action_pin_skip) {
            handleSkipPin(null);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Hides the skip item unless showSkipMenu is set. onStart invalidates the menu after setting
     * the flag, so this runs again with the current mode.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(AppResources.id.action_pin_skip);
        if (item != null) {
            if (!showSkipMenu)
                item.setVisible(false);
            else {
                item.setVisible(true);
                MenuItemCompat.setContentDescription(item, DynamicResourceUtils.getString(getResources(), AppResources.string.skip_pin));
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Extras are read again on every start, so the mode, title and skip item are set here rather
     * than in onCreate. Modes are tested in order: remove, then verify (reenter extra false), then
     * create, so remove wins when several extras are set. Create-from-settings and plain create
     * share a title here and differ only after confirmation.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        titleView = (TextView) findViewById(AppResources.id.title_pin_entry);
        TextHelper.setMediumHeading(titleView);
        TextHelper.setAccessibilityHeading(titleView);
        reConfirmPincodeRequired = intent.getBooleanExtra("user.lock.reenter.pincode", true);
        settingRemovingPincode = intent.getBooleanExtra("user.lock.setting.remove.pincode", false);
        settingSetupPincode = intent.getBooleanExtra("user.lock.setting.setup.pincode", false);
        biometricAvailable = intent.getBooleanExtra("biometricAvailable", false);
        if (biometricAvailable)
        {
            buttonBiometric.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonBiometric.setVisibility(View.INVISIBLE);
        }
        if (settingRemovingPincode) {
            titleView.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.title_pin_off_heading));
            showSkipMenu = false;
        } else if (!reConfirmPincodeRequired) {
            titleView.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.title_pin_screen_heading));
            showSkipMenu = false;
            buttonBiometric.setVisibility(View.VISIBLE);
            buttonBiometric.setImageDrawable(getDrawable(AppResources.drawable.ic_password_m_brand));
            buttonBiometric.setContentDescription(DynamicResourceUtils.getString(getResources(), AppResources.string.pin_key_password));
            buttonBiometric.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleForgotPin();
                }
            });
        } else if (settingSetupPincode) {
            titleView.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.pin_create));
            showSkipMenu = true;
        } else {
            titleView.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.pin_create));
            showSkipMenu = true;
        }
        invalidateOptionsMenu();
        // When launched with the "pin.entry.mismatch" extra, the pad shakes and locks for 500 ms
        // as soon as the screen starts.
        errorState = intent.getBooleanExtra("pin.entry.mismatch", false);
        if (errorState) {
            PinEntryView.LockKeyPadOperation operation = new PinEntryView.LockKeyPadOperation();
            operation.execute("");
        }

        // The title is read after the mode has set it, so the toolbar's first child is described
        // as the logo string followed by the current title. Nothing happens if the toolbar or its
        // first child is missing.
        String title = titleView.getText().toString();
        Toolbar toolbar = (Toolbar) findViewById(AppResources.id.appToolBar);
        if (toolbar != null) {
            View v = toolbar.getChildAt(0);
            if (v != null) {
                v.setContentDescription(String.format("%s, %s", DynamicResourceUtils.getString(getResources(), AppResources.string.mibevex_logo), title));
            }
        }

    }

    @Override
    public String pageNameForTracking(){

        return Constants.EventName.PASSCODE.getName();
    }

    @Override
    protected boolean showAppLogoOnActionBar() {
        return true;
    }

    /**
     * Only finishes the activity, with the exit animation chosen in finish().
     */
    public void showBiometric(View view){
        finish();
    }

    /**
     * Gives failure feedback. onPreExecute runs on the UI thread: it clears the boxes, starts the
     * shake, shows the error mask, vibrates for 50 ms, drops userEntered and locks the keypad.
     * doInBackground only sleeps 500 ms off the UI thread. onPostExecute then clears and shakes
     * again, restores the empty mask and unlocks.
     */
    private class LockKeyPadOperation extends AsyncTask<String, Void, String> {

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPreExecute() {

            pinBoxArray[0].setText("");
            pinBoxArray[1].setText("");
            pinBoxArray[2].setText("");
            pinBoxArray[3].setText("");
            Animation _mShakeAnimation = AnimationUtils.loadAnimation(PinEntryView.this, AppResources.anim.shake);
            pinBoxArray[0].startAnimation(_mShakeAnimation);
            pinBoxArray[1].startAnimation(_mShakeAnimation);
            pinBoxArray[2].startAnimation(_mShakeAnimation);
            pinBoxArray[3].startAnimation(_mShakeAnimation);
            // Backgrounds are set after the setText("") calls because each clear fires the box's
            // watcher, which sets the empty mask; in the reverse order the error mask would be
            // replaced.
            pinBox0.setBackgroundResource(AppResources.drawable.pin_mask_error);
            pinBox1.setBackgroundResource(AppResources.drawable.pin_mask_error);
            pinBox2.setBackgroundResource(AppResources.drawable.pin_mask_error);
            pinBox3.setBackgroundResource(AppResources.drawable.pin_mask_error);
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            userEntered = "";
            keyPadLockedFlag = true;
            AccessibilityManager accessManager = (AccessibilityManager) getApplicationContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (accessManager.isEnabled()) {
                AccessibilityEvent event = AccessibilityEvent
                        .obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                event.getText().add(DynamicResourceUtils.getString(getResources(), AppResources.string.pin_entry_mismatch));
                accessManager.sendAccessibilityEvent(event);
            }

        }

        /**
         * An interrupted sleep only shortens the pause; onPostExecute does not read the returned
         * string.
         */
        @Override
        protected String doInBackground(String... params) {

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {

                e.printStackTrace();
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            pinBoxArray[0].setText("");
            pinBoxArray[1].setText("");
            pinBoxArray[2].setText("");
            pinBoxArray[3].setText("");
            Animation _mShakeAnimation = AnimationUtils.loadAnimation(PinEntryView.this, AppResources.anim.shake);
            pinBoxArray[0].startAnimation(_mShakeAnimation);
            pinBoxArray[1].startAnimation(_mShakeAnimation);
            pinBoxArray[2].startAnimation(_mShakeAnimation);
            pinBoxArray[3].startAnimation(_mShakeAnimation);
            pinBox0.setBackgroundResource(AppResources.drawable.pin_mask_empty);
            pinBox1.setBackgroundResource(AppResources.drawable.pin_mask_empty);
            pinBox2.setBackgroundResource(AppResources.drawable.pin_mask_empty);
            pinBox3.setBackgroundResource(AppResources.drawable.pin_mask_empty);
            userEntered = "";
            keyPadLockedFlag = false;
        }

    }

    /**
     * Runs between the first and second entry in create mode, with the keypad already locked by
     * the caller. After a 500 ms sleep, onPostExecute copies the four held digits into serPin,
     * clears the boxes, shows the re-enter title and unlocks. userEntered is not reset, so the
     * next press finds four digits and starts a fresh entry through the length >= 4 branch.
     */
    private class ClearPadOperation extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, so the views and fields below are touched there.
            super.onPostExecute(result);
            serPin = userEntered;
            pinBoxArray[0].setText("");
            pinBoxArray[1].setText("");
            pinBoxArray[2].setText("");
            pinBoxArray[3].setText("");
            titleView = (TextView) findViewById(AppResources.id.title_pin_entry);
            titleView.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.re_pin_screen_title));
            keyPadLockedFlag = false;
        }
    }

    /**
     * Replaces the usual password dots with blanks. The wrapper keeps the source's length, but
     * every charAt returns ' ', while subSequence returns the source's own characters.
     */
    public class MyPasswordTransformationMethod extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        /**
         * A new wrapper is built on every getTransformation call; it holds the source and reads
         * its length each time length() is called.
         */
        private class PasswordCharSequence implements CharSequence {
            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            public char charAt(int index) {
                return ' '; // Every character is shown as a blank
            }

            public int length() {
                return mSource.length(); // Return default
            }

            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end); // Return default
            }

            private CharSequence mSource;
        }
    }
}
