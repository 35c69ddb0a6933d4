/*
 * Wraps one AuthToken so Gson nests it under the JSON key "auth_token"; only a getter and a setter
 * touch it.
 */
package com.mibevex.pojo.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 * Request POJO for Authentication API.
 */
public class AuthRequest {
    @Expose
    @SerializedName("auth_token")
    private AuthToken authToken;

    public AuthToken getAuthToken() {
        return authToken;
    }

    public void setAuthToken(AuthToken authToken) {
        this.authToken = authToken;
    }
}
