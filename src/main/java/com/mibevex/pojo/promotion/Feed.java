/*
 * Holds the feed form of promotion content from ContentJson's feed member: a style, theme, url and
 * markAsViewedOn value. All are plain Strings that Gson copies in and out with no checks.
 */
package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feed {

    @SerializedName("markAsViewedOn")
    @Expose
    private String markAsViewedOn;
    /**
     * style and url are free text: nothing here limits style to a set of values or checks url as a
     * URL.
     */
    @SerializedName("style")
    @Expose
    private String style;
    @SerializedName("theme")
    @Expose
    private String theme;
    @SerializedName("url")
    @Expose
    private String url;

    public String getMarkAsViewedOn() {
        return markAsViewedOn;
    }

    public String getStyle() {
        return style;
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

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
