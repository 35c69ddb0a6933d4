/*
 * Holds the inline form of promotion content from ContentJson's inline key: a slot, theme, url and
 * markAsViewedOn value. All are stored as Strings by Gson behind plain accessors.
 */
package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InLine {

    @SerializedName("markAsViewedOn")
    @Expose
    private String markAsViewedOn;
    /**
     * slot is plain text, and nothing here checks it against a set of allowed values.
     */
    @SerializedName("slot")
    @Expose
    private String slot;
    @SerializedName("theme")
    @Expose
    private String theme;
    @SerializedName("url")
    @Expose
    private String url;

    public String getMarkAsViewedOn() {
        return markAsViewedOn;
    }

    public String getSlot() {
        return slot;
    }

    public String getTheme() {
        return theme;
    }

    public String getUrl() {
        return url;
    }

    public void setMarkAsViewedOn(String markAsViewedOn) {
        this.markAsViewedOn = markAsViewedOn;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
