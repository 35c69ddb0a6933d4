/*
 * One MFA setting entry, as held in the list of AuthMFASettingsResponse. It pairs a nested AuthMFA
 * under "auth_mfa" with its own channel, destination, setting id and verification flag.
 */
package com.mibevex.pojo.mfa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 * Response Component POJO for MFA settings API
 *
 */
public class AuthMFASetting {

  @Expose
  @SerializedName("auth_mfa")
  private AuthMFA authMFA;
  @Expose
  @SerializedName("channel")
  private String channel;
  @Expose
  @SerializedName("destination")
  private String destination;
  /**
   * The annotation, not the field name, fixes the JSON key "mfa_setting_id", so renaming the Java
   * field leaves the mapping intact.
   */
  @Expose
  @SerializedName("mfa_setting_id")
  private String settingId;
  /**
   * A boxed Boolean keeps three states: null when "verified" is absent, and true or false
   * otherwise. Callers of getVerified must handle null before unboxing.
   */
  @Expose
  @SerializedName("verified")
  private Boolean isVerified;

  public AuthMFA getAuthMFA() {
    return authMFA;
  }

  public String getChannel() {
    return channel;
  }

  public String getDestination() {
    return destination;
  }

  public String getSettingId() {
    return settingId;
  }

  public Boolean getVerified() {
    return isVerified;
  }

  public void setAuthMFA(AuthMFA authMFA) {
    this.authMFA = authMFA;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setDestination(String destination) {
    this.destination = destination;
  }

  public void setSettingId(String settingId) {
    this.settingId = settingId;
  }

  public void setVerified(Boolean verified) {
    isVerified = verified;
  }
}
