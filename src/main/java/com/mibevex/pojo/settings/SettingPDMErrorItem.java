/*
 * Only code is mapped; Gson ignores any other keys of the error entry.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One error of a SettingPDMError.
 */
public class SettingPDMErrorItem {

    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

}
