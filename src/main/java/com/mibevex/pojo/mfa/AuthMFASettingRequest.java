/*
 * Request body carrying an AuthMFA under "auth_mfa_setting", not under "auth_mfa" as
 * AuthMFARequest does, together with "client_type" and "client_id".
 */
package com.mibevex.pojo.mfa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthMFASettingRequest {

    /**
     * This field is typed AuthMFA yet keyed "auth_mfa_setting", the same key under which
     * AuthMFASettingsResponse reads a list of AuthMFASetting.
     */
    @Expose
    @SerializedName("auth_mfa_setting")
    private AuthMFA authMFA;
    @Expose
    @SerializedName("client_type")
    private String clientType;
    @Expose
    @SerializedName("client_id")
    private String clientId;

    public AuthMFA getAuthMFA() {
        return authMFA;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setAuthMFA(AuthMFA authMFA) {
        this.authMFA = authMFA;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
