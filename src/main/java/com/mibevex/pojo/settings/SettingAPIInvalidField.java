package com.mibevex.pojo.settings;

/**
 * One entry of a settings error's "invalid_fields"; no field of it is read.
 */
public class SettingAPIInvalidField {

}
