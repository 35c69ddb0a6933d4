/*
 * Wraps the JSON "formatter" object. Its one field binds the nested "android" key to a
 * FormatterItem, which the accessors return and replace by reference.
 */
package com.mibevex.pojo.generalhelp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Formatter implements Serializable {

    @SerializedName("android")
    @Expose
    private FormatterItem android;

    public FormatterItem getAndroid() {
        return android;
    }

    public void setAndroid(FormatterItem android) {
        this.android = android;
    }

}
