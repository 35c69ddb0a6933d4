package com.mibevex;

import android.text.TextUtils;

import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

/**
 * Hands out the user's access token for request headers. The token is read from the encrypted
 * preferences once and kept until clearPrevAuthToken(), which logout calls before the stored
 * tokens are removed; the next read then sees the token of the next login.
 */
public class AuthTokenHandler {

    private static AuthTokenHandler instance;
    private static volatile String prevAuthToken;

    private AuthTokenHandler() {
    }

    public static synchronized AuthTokenHandler getInstance() {
        if (instance == null) {
            instance = new AuthTokenHandler();
        }
        return instance;
    }

    /**
     * The stored access token, or null when there is none or it cannot be decrypted.
     */
    public String getAuthToken() {
        if (TextUtils.isEmpty(prevAuthToken)) {
            String token = MibeVexUtils.loadFromPreference(Constants.USER_AUTH_TOKEN);
            prevAuthToken = "CAN_NOT_DECRYPT".equals(token) ? null : token;
        }
        return prevAuthToken;
    }

    public static void clearPrevAuthToken() {
        prevAuthToken = null;
    }
}
