/*
 * Write-only body; until setPassportNumber is called the field is null, and Gson leaves null
 * fields out by default.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that saves the monitored passport number.
 */
public class PDMSavePassport {

    @Expose
    @SerializedName("passport_number")
    private String passportNumber;

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

}
