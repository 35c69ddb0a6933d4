/*
 * These tests run under Robolectric against the backend that AppDriver starts, signing the demo
 * member in before each test. Each test takes the singleton data stores, hooks a listener onto
 * them through watch, and triggers a refresh or a put. It then calls AppDriver.settle, so the
 * store's Volley requests have finished before it asserts on the store and on the backend's state.
 */
package com.mibevex.services.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mibevex.pojo.settings.SettingAPIError;
import com.mibevex.testing.AppDriver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/**
 * The settings data stores as the app's settings code calls them: personal info is read and
 * saved, the password is changed, and a rejected value is rolled back with the server's error.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataStoresTest {

    /**
     * Gets the objName of each onSave in call order, from every store watched in the test; the
     * first test expects "email" and then "password".
     */
    private final List<Object> saved = new ArrayList<>();
    /**
     * Gets the detail object of each onError; the rejection test checks only the first entry.
     */
    private final List<Object> errors = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        // The seeded state must be back before signing in, so that login uses the seeded password
        // and the refresh sees the seeded email.
        AppDriver.backend();
        AppDriver.signIn();
    }

    @After
    public void seededState() {
        // The first test changes the email and password in the backend's state; this puts the
        // seeded values back.
        Backend.reset();
    }

    /**
     * Returns the store it was given so a call can be chained on it, as the password change does.
     */
    private BasePreferenceDataStore watch(BasePreferenceDataStore store) {
        store.registerOnChangeListener(new BasePreferenceDataStore.ChangeListener() {
            @Override
            public void onSave(BasePreferenceDataStore source, String objName, String key) {
                saved.add(objName);
            }

            @Override
            public void onError(String errorInfo, Object detailErrorObj, String key) {
                errors.add(detailErrorObj);
            }
        });
        return store;
    }

    @Test
    public void personalInfoIsSavedAndThePasswordChanged() {
        PersonalInfoPreferenceDataStore info = PersonalInfoPreferenceDataStore.getInstance();
        watch(info);
        // The refresh loads the server's values; without the settle that follows, getString would
        // be read before the response arrives.
        info.refreshSettings();
        AppDriver.settle();
        assertEquals("demo@example.com", info.getString("email", null));

        info.putString("email", "dana@example.org");
        AppDriver.settle();
        assertEquals("dana@example.org", Backend.state(AppDriver.USER)
                .getAsJsonObject("personalInfo").get("email").getAsString());

        // The map carries both the current password, which must match the signed-in one, and the
        // new password.
        Map<String, String> change = new HashMap<>();
        change.put("currentPassword", AppDriver.PASSWORD);
        change.put("newPassword", "Better5678!");
        watch(PasswordPreferenceDataStore.getInstance()).putStringSet("password", change, null, null);
        AppDriver.settle();
        assertEquals("Better5678!", Backend.state(AppDriver.USER).get("password").getAsString());
        // Both stores' listeners add to the same list, so it holds one entry per successful save
        // across them.
        assertEquals(List.of("email", "password"), saved);
    }

    @Test
    public void aRejectedEmailIsRolledBackWithTheServersError() {
        PersonalInfoPreferenceDataStore info = PersonalInfoPreferenceDataStore.getInstance();
        watch(info);
        info.refreshSettings();
        AppDriver.settle();

        // The backend rejects the malformed address, so the store keeps the refreshed value and
        // reports a SettingAPIError to onError.
        info.putString("email", "not-an-address");
        AppDriver.settle();
        assertEquals("demo@example.com", info.getString("email", null));
        assertTrue(errors.get(0) instanceof SettingAPIError);
    }
}
