/*
 * Describes one banner promotion, parsed by Gson from the "banner" key of ContentJson. It holds
 * text fields, an optional list of Cta buttons, a nested Informational block and a nested Price.
 * All values are kept as received, and the accessors hold no logic, so nested objects come back as
 * the same instances Gson built.
 */
package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Banner {

    /**
     * Held as a String, not a Boolean, so callers compare its text rather than test a flag.
     */
    @SerializedName("canDismiss")
    @Expose
    private String canDismiss;
    /**
     * Explicitly null, so when the JSON has no "ctas" array the getter returns null, not an empty
     * list; check for null before iterating.
     */
    @SerializedName("ctas")
    @Expose
    private List<Cta> ctas = null;
    @SerializedName("informational")
    @Expose
    private Informational informational;
    @SerializedName("markAsViewedOn")
    @Expose
    private String markAsViewedOn;
    @SerializedName("paragraph")
    @Expose
    private String paragraph;
    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("theme")
    @Expose
    private String theme;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("topImage")
    @Expose
    private String topImage;
    @SerializedName("url")
    @Expose
    private String url;

    public String getCanDismiss() {
        return canDismiss;
    }

    /**
     * Returns the stored list itself, so a caller that edits it also changes this banner's list.
     */
    public List<Cta> getCtas() {
        return ctas;
    }

    public Informational getInformational() {
        return informational;
    }

    public String getMarkAsViewedOn() {
        return markAsViewedOn;
    }

    public String getParagraph() {
        return paragraph;
    }

    public Price getPrice() {
        return price;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public String getTopImage() {
        return topImage;
    }

    public String getUrl() {
        return url;
    }

    public void setCanDismiss(String canDismiss) {
        this.canDismiss = canDismiss;
    }

    public void setCtas(List<Cta> ctas) {
        this.ctas = ctas;
    }

    public void setInformational(Informational informational) {
        this.informational = informational;
    }

    public void setMarkAsViewedOn(String markAsViewedOn) {
        this.markAsViewedOn = markAsViewedOn;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
