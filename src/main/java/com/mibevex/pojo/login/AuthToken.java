/*
 * Holds the credential fields that AuthRequest nests under "auth_token", plus an optional AuthMFA
 * block. Four fields carry @Expose, and two of those have renamed JSON keys; the last three fields
 * carry no annotation at all.
 */
package com.mibevex.pojo.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mibevex.pojo.mfa.AuthMFA;

/***
 * Request Component POJO for Authentication API.
 */
public class AuthToken {

  @Expose
  @SerializedName("client_id")
  private String clientId;
  @Expose
  private String username;
  @Expose
  @SerializedName("grant_type")
  private String grantType;
  @Expose
  private String password;
  private String client_type;
  private String refresh_token;
  private AuthMFA auth_mfa;

  public AuthMFA getAuth_mfa() {
    return auth_mfa;
  }

  public String getClientId() {
    return clientId;
  }

  public String getClient_type() {
    return client_type;
  }

  public String getGrantType() {
    return grantType;
  }

  public String getPassword() {
    return password;
  }

  public String getRefresh_token() {
    return refresh_token;
  }

  public String getUsername() {
    return username;
  }

  public void setAuth_mfa(AuthMFA auth_mfa) {
    this.auth_mfa = auth_mfa;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setClient_type(String client_type) {
    this.client_type = client_type;
  }

  public void setGrantType(String grantType) {
    this.grantType = grantType;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setRefresh_token(String refresh_token) {
    this.refresh_token = refresh_token;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
