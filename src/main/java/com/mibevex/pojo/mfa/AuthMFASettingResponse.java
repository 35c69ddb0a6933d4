/*
 * Maps a single setting reply: the nested AuthMFA under "mfa", the "mfa_setting_id" string and a
 * "verified" flag.
 */
package com.mibevex.pojo.mfa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthMFASettingResponse {
    @Expose
    @SerializedName("mfa")
    private AuthMFA mfa;

    @Expose
    @SerializedName("mfa_setting_id")
    private String mfaSettingId;

    /**
     * This is a boxed Boolean, so an omitted "verified" stays null rather than false, unlike the
     * primitive in AuthMFASetupResponse.
     */
    @Expose
    @SerializedName("verified")
    private Boolean verified;

    public AuthMFA getMfa() {
        return mfa;
    }

    public String getMfaSettingId() {
        return mfaSettingId;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setMfa(AuthMFA mfa) {
        this.mfa = mfa;
    }

    public void setMfaSettingId(String mfaSettingId) {
        this.mfaSettingId = mfaSettingId;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }
}
