package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mibevex.AuthTokenHandler;
import com.mibevex.testing.AppDriver;
import com.mibevex.utils.MibeVexUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J7: log in with the user name and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void passwordLoginStoresTheSessionAndAsksForAPin() {
        ActivityController<LoginActivity> login = AppDriver.signIn();

        assertTrue(login.get().isFinishing());
        assertEquals("true", MibeVexUtils.loadFromPreference("user.logged.on"));
        assertEquals(AppDriver.USER, MibeVexUtils.loadFromPreference("user.logon.name"));
        assertEquals("Dana", MibeVexUtils.loadFromPreference("user.first.name"));
        assertFalse(AuthTokenHandler.getInstance().getAuthToken().isEmpty());
        assertEquals(PinEntryView.class.getName(),
                AppDriver.lastStartedActivity().getComponent().getClassName());
    }
}
