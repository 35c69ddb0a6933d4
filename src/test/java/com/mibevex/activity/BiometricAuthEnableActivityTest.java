/*
 * Signs in, enables biometric unlock on BiometricAuthEnableActivity, then unlocks from a fresh
 * LoginActivity with the fingerprint. Both steps use touchSensor, which lets the prompt appear and
 * then reports a successful Robolectric biometric session. The preferences then show the
 * fingerprint added and the user logged on, and AppLoadSubsActivity is started next each time.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;

import com.mibevex.R;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * Biometric unlock enabled after login, then used on the login screen. The device's part
 * (a secure lock screen, an enrolled finger, the user touching the sensor) is Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricAuthEnableActivityTest {

    /**
     * Sets up the device so biometric unlock is offered: the USE_BIOMETRIC permission, a secure
     * lock screen and a BiometricManager that reports it can authenticate.
     */
    @Before
    public void device() throws Exception {
        AppDriver.backend();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class)))
                .setCanAuthenticate(true);
    }

    /**
     * Settles first so the prompt is showing, succeeds it, then settles again so the app's success
     * callback runs.
     */
    private static void touchSensor() {
        AppDriver.settle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppDriver.settle();
    }

    @Test
    public void biometricEnabledAfterLoginUnlocksTheApp() {
        AppDriver.signIn();
        BiometricAuthEnableActivity enable = AppDriver.next(BiometricAuthEnableActivity.class).get();
        AppDriver.tap(enable.findViewById(R.id.enableBiometricAuthButton));
        touchSensor();

        // Enabling stores the fingerprint flag and moves on to the loading screen.
        assertEquals("true", MibeVexUtils.loadFromPreference("user.fingerprint.added"));
        assertTrue(enable.isFinishing());
        assertEquals(AppLoadSubsActivity.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());

        // Clears the logged-on flag so the new login screen acts as for a signed-out member.
        MibeVexUtils.removeFromPreference("user.logged.on");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppDriver.tap(login.findViewById(R.id.loginWithBiometric));
        touchSensor();

        // A successful touch on the login screen logs the member on again.
        assertEquals("true", MibeVexUtils.loadFromPreference("user.logged.on"));
        assertEquals(AppLoadSubsActivity.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }
}
