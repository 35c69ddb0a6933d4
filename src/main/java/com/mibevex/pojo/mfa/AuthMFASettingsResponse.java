/*
 * Reads the JSON array under "auth_mfa_setting" into a list of AuthMFASetting; the list is null,
 * not empty, when the key is missing.
 */
package com.mibevex.pojo.mfa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthMFASettingsResponse {

  @Expose
  @SerializedName("auth_mfa_setting")
  private List<AuthMFASetting> mfaSettingList;

  public List<AuthMFASetting> getMfaSettingList() {
    return mfaSettingList;
  }

  public void setMfaSettingList(List<AuthMFASetting> mfaSettingList) {
    this.mfaSettingList = mfaSettingList;
  }
}
