/*
 * Request body that sends an AuthMFA under "auth_mfa" together with "client_type" and "client_id".
 * All three fields are exposed, so each takes part in Gson serialization under its key.
 */
package com.mibevex.pojo.mfa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 * Request POJO for MFA API
 */
public class AuthMFARequest {
  @Expose
  @SerializedName("auth_mfa")
  private AuthMFA authMFA;
  /**
   * This is written as "client_type", the same key that AuthToken's unannotated client_type field
   * falls back to.
   */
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
