/*
 * Screen offering to enable biometric sign-in, with a logo toolbar and no back arrow. onCreate
 * pads the content above the navigation bar and fills the texts from dynamic resources. There are
 * three actions: enable runs BiometricHandler with this activity as its callback, use PIN opens
 * PinEntryView, and skip (button or menu item) clears the fingerprint preference and shows the
 * dashboard. Each action publishes a click event named page plus action, and biometricSuccess
 * shows the dashboard and finishes.
 */
package com.mibevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.mibevex.AppResources;
import com.mibevex.BiometricCallback;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.BiometricHandler;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

/**
 * This class provides functionality for the user to enable biometric Authentication.
 *
 */
public class BiometricAuthEnableActivity extends BaseActivity implements BiometricCallback {

    private TextView enableFingerPrintTitle;
    private TextView enableFingerPrintMsg;
    private Button enableFingerPrintButton;
    private Button usePinButton;

    @Override
    protected boolean activityBackButtonSetup() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.activity_biometricauth_enable;
    }

    @Override
    protected int getActivityTitleResId() {
        return AppResources.string.title_activity_blank;
    }

    @Override
    protected int getMenuLayoutResId() {
        return AppResources.menu.menu_pin_screen;
    }

    @Override
    public String pageNameForTracking() {
        // A fixed tracking name is used because the title resource is the blank title.
        return DynamicResourceUtils.getString(getResources(), AppResources.string.title_activity_finger_print_tracking);
    }

    @Override
    protected boolean showAppLogoOnActionBar() {
        return true;
    }

    @Override
    public int getAppBarIcon() {
        return AppResources.drawable.logo_mibevex_pin;
    }

    @Override
    public String getAppBarIconContentDesc() {
        return DynamicResourceUtils.getString(getResources(), AppResources.string.biometric_mibevex_logo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Pads the bottom by the navigation bar inset so the buttons stay above it. The insets are
        // returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view,
                                                   windowInsets) -> {
            view.setPadding(0, 0, 0, windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
            return windowInsets;
        });


        enableFingerPrintTitle = findViewById(AppResources.id.enableBiometricAuthTitle);
        TextHelper.setLargeHeading(enableFingerPrintTitle);
        enableFingerPrintMsg = findViewById(AppResources.id.enableBiometricAuthMsg);
        TextHelper.setPrimaryText(enableFingerPrintMsg);
        enableFingerPrintButton = findViewById(AppResources.id.enableBiometricAuthButton);
        usePinButton = findViewById(AppResources.id.usePin);
        enableFingerPrintTitle.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.biometric_enable_title));
        enableFingerPrintMsg.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.biometric_enable_msg));
        enableFingerPrintButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.biometric_enable_button));
        usePinButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.fingerprint_use_pin));

    }

    /**
     * This method is called when user selects use PIN option
     */
    public void showPinScreen(View view) {
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        // Example object name: the page name, a period, then the PASSCODE event name.
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.PASSCODE.getName()));
        MibeVexUtils.publishEventTracking(eventTracking);
        Intent intent = new Intent(this, PinEntryView.class);
        // Tells PinEntryView that biometrics are available on this device.
        intent.putExtra("biometricAvailable", true);
        startActivity(intent);
    }

    /**
     * This method is called when user selects enable Biometric
     */
    public void enableBiometricAuth(View view) {
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.ENABLE.getName()));
        MibeVexUtils.publishEventTracking(eventTracking);
        BiometricHandler biometricHandler = new BiometricHandler(this);
        biometricHandler.setCallback(this);
        // The outcome arrives through biometricSuccess because this activity is the registered
        // callback.
        biometricHandler.enableBioMetric(1);
    }

    /**
     * This method is called when user selects skip Biometric option
     */
    public void notNowEnableBiometricAuth(View view) {
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.SKIP.getName()));
        MibeVexUtils.publishEventTracking(eventTracking);

        // Clearing the fingerprint flag makes BaseActivity.onResume treat biometrics as not set
        // up. The dashboard opens before this screen finishes.
        runOnUiThread(() -> {
            MibeVexUtils.removeFromPreference("user.fingerprint.added");
            MibeVexUtils.showDashboard(BiometricAuthEnableActivity.this, true);
            BiometricAuthEnableActivity.this.finish();
        });

    }

    /**
     * This method is called when the user successfully enables biometric Authentication,
     * then redirects to the dashboard page.
     */
    @Override
    public void biometricSuccess() {

        // Posted to the UI thread before opening the dashboard and finishing this screen.
        runOnUiThread(() -> {
            MibeVexUtils.showDashboard(BiometricAuthEnableActivity.this, true);
            BiometricAuthEnableActivity.this.finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The skip menu item reuses the skip handler with a null view and consumes the selection.
        if (item.getItemId() == AppResources.id.action_pin_skip) {
            notNowEnableBiometricAuth(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
