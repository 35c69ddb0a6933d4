/*
 * Write-only body of three strings, each sent as set. Nothing here compares newPassword with
 * newPasswordConfirm, so both go out as given.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the password change request.
 */
public class PasswordSetting {

    @Expose
    @SerializedName("current_password")
    private String currentPassword;

    @Expose
    @SerializedName("new_password")
    private String newPassword;

    @Expose
    @SerializedName("new_password_confirm")
    private String newPasswordConfirm;

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewPasswordConfirm(String newPasswordConfirm) {
        this.newPasswordConfirm = newPasswordConfirm;
    }

}
