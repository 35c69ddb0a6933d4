/*
 * Models an error response whose "error" key holds an array of SettingPDMErrorItem, rather than
 * the single object used by SettingAPIError; the list is passed by reference both ways.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SettingPDMError {

    @Expose
    @SerializedName("error")
    private ArrayList<SettingPDMErrorItem> errorList;

    public ArrayList<SettingPDMErrorItem> getErrorList() {
        return errorList;
    }

    public void setErrorList(ArrayList<SettingPDMErrorItem> errorList) {
        this.errorList = errorList;
    }


}
