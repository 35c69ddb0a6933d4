/*
 * Maps a reply made of an AuthMFA under "mfa" and a "verified" flag.
 */
package com.mibevex.pojo.mfa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthMFASetupResponse {

  @Expose
  @SerializedName("mfa")
  private AuthMFA mfa;

  /**
   * This is a primitive boolean, so a missing "verified" reads as false and cannot be told apart
   * from an explicit false.
   */
  @Expose
  @SerializedName("verified")
  private boolean verified;

  public AuthMFA getMfa() {
    return mfa;
  }

  public boolean isVerified() {
    return verified;
  }

  public void setMfa(AuthMFA mfa) {
    this.mfa = mfa;
  }

  public void setVerified(boolean verified) {
    this.verified = verified;
  }
}
