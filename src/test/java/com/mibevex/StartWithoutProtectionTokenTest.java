package com.mibevex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.android.volley.Request;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartWithoutProtectionTokenTest {

    // The protection SDK cannot make a token here (its hidden tables are empty): the app starts all
    // the same, and its requests go out without X-D-Token.
    @Test
    public void appStartsAndRequestsGoWithoutTheProtectionToken() {
        MibeVexApplication app = (MibeVexApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MibeVexApplication.getInstance());
        assertNull(app.getProtection() == null ? null : app.getProtection().blockingGetToken());

        MibeVexRequest request = new MibeVexRequest(Request.Method.GET,
                "https://localhost:28443/v5/users/profile", null, null, response -> { }, error -> { });
        assertFalse(request.getHeaders().containsKey(Constants.IMPERVA_HEADER));
    }
}
