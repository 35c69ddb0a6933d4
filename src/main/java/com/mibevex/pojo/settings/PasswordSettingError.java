package com.mibevex.pojo.settings;

/**
 * Error body of the password change request; it has the shape of the other settings errors.
 */
public class PasswordSettingError extends SettingAPIError {

}
