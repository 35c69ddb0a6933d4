/*
 * Gson data holder for one feed entry with an alert, a promotion and a type string; nothing here
 * links type to which of the other two fields is filled, so either may be null.
 */
package com.mibevex.pojo.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mibevex.pojo.alerts.Alert;
import com.mibevex.pojo.promotion.Promotion;

public class FeedItem {

    @Expose
    @SerializedName("alert")
    private Alert alert;
    @Expose
    @SerializedName("promotion")
    private Promotion promotion;
    /**
     * Kept as a plain string; no value is checked or restricted here.
     */
    @Expose
    @SerializedName("type")
    private String type;

    public Alert getAlert() {
        return alert;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public String getType() {
        return type;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public void setType(String type) {
        this.type = type;
    }
}
