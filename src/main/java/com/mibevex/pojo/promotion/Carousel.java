/*
 * Carries a carousel promotion from the "carousel" key of ContentJson: a theme, a markAsViewedOn
 * value and an ordered list of PageDetail pages, each holding paragraph and cta text.
 */
package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Carousel {

    @SerializedName("markAsViewedOn")
    @Expose
    private String markAsViewedOn;
    /**
     * Read from the key page_details. It stays null when the key is absent, and the getter hands
     * back the same list instance.
     */
    @SerializedName("page_details")
    @Expose
    private List<PageDetail> pageDetails = null;
    @SerializedName("theme")
    @Expose
    private String theme;

    public String getMarkAsViewedOn() {
        return markAsViewedOn;
    }

    public List<PageDetail> getPageDetails() {
        return pageDetails;
    }

    public String getTheme() {
        return theme;
    }

    public void setMarkAsViewedOn(String markAsViewedOn) {
        this.markAsViewedOn = markAsViewedOn;
    }

    public void setPageDetails(List<PageDetail> pageDetails) {
        this.pageDetails = pageDetails;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
