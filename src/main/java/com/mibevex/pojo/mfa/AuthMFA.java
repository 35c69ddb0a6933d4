/*
 * Shared MFA payload that every request and response wrapper in this package nests, and that
 * AuthToken nests as well, each under its own JSON key. Every field is exposed with an explicit
 * snake_case key such as "mfa_code_id".
 */
package com.mibevex.pojo.mfa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 * Component POJO for MFA APIs.
 *
 * <p>
 *     Used by AuthMFARequest and AuthMFAResponse, among others.
 * </p>
 */
public class AuthMFA {

  @Expose
  @SerializedName("channel")
  private String channel;
  @Expose
  @SerializedName("code")
  private String code;
  /**
   * This is a primitive, so it reads as false when the JSON omits "consent". It is always written
   * on serialization, unlike the string fields, which may be null.
   */
  @Expose
  @SerializedName("consent")
  private boolean consent;
  @Expose
  @SerializedName("destination")
  private String destination;
  /**
   * This is a primitive int, so an absent "expires_in" leaves 0, and that cannot be told apart
   * from an explicit 0.
   */
  @Expose
  @SerializedName("expires_in")
  private int expiresIn;
  @Expose
  @SerializedName("fallback_channel")
  private String fallbackChannel;
  @Expose
  @SerializedName("mfa_code_id")
  private String mfaCodeId;

  public String getChannel() {
    return channel;
  }

  public String getCode() {
    return code;
  }

  public String getDestination() {
    return destination;
  }

  public int getExpiresIn() {
    return expiresIn;
  }

  public String getFallbackChannel() {
    return fallbackChannel;
  }

  public String getMfaCodeId() {
    return mfaCodeId;
  }

  public boolean isConsent() {
    return consent;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setConsent(boolean consent) {
    this.consent = consent;
  }

  public void setDestination(String destination) {
    this.destination = destination;
  }

  public void setExpiresIn(int expiresIn) {
    this.expiresIn = expiresIn;
  }

  public void setFallbackChannel(String fallbackChannel) {
    this.fallbackChannel = fallbackChannel;
  }

  public void setMfaCodeId(String mfaCodeId) {
    this.mfaCodeId = mfaCodeId;
  }
}
