/*
 * Carries the informational block nested in a Banner: its type, title and para text.
 */
package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Informational {

    /**
     * These fields are public as well as having accessors, so Gson, direct field access and the
     * setters all write the same fields.
     */
    @SerializedName("para")
    @Expose
    public String para;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("type")
    @Expose
    public String type;

    public String getPara() {
        return para;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
