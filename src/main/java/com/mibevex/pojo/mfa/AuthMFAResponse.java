/*
 * Response envelope whose only field maps the JSON object under "response" to an AuthMFA; the
 * field stays null when that key is missing.
 */
package com.mibevex.pojo.mfa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 * Response POJO for MFA API
 */
public class AuthMFAResponse {

  @Expose
  @SerializedName("response")
  private AuthMFA response;

  public AuthMFA getResponse() {
    return response;
  }

  public void setResponse(AuthMFA response) {
    this.response = response;
  }
}
