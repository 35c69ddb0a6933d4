/*
 * Read-only login result parsed by Gson. The getters return stored values only, and nothing here
 * converts the lifetimes or checks them.
 */
package com.mibevex.pojo.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tokens and user details of a successful login. The lifetimes are in seconds; a missing one
 * reads as 0.
 */
public class Response {

    @Expose
    @SerializedName("access_token")
    private String accessToken;
    /**
     * This field and refresh_token_expires_in have no SerializedName, so Gson matches the JSON key
     * to the field name, and renaming either field changes the key it reads.
     */
    @Expose
    private String refresh_token;
    /**
     * Seconds, e.g. "expires_in": 3600 gives 3600, one hour.
     */
    @Expose
    @SerializedName("expires_in")
    private int expiresIn;
    @Expose
    private int refresh_token_expires_in;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("user_id")
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public int getRefresh_token_expires_in() {
        return refresh_token_expires_in;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserId() {
        return userId;
    }
}
