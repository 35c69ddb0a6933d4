/*
 * One call-to-action button in a Banner's ctas list: its label text, destination, and close and
 * primary values, all kept as Strings exactly as Gson reads them.
 */
package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cta {

    @SerializedName("close")
    @Expose
    private String close;
    @SerializedName("destination")
    @Expose
    private String destination;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * close and primary are Strings rather than Booleans, so callers compare their text; nothing
     * here converts them.
     */
    @SerializedName("primary")
    @Expose
    private String primary;

    public String getClose() {
        return close;
    }

    public String getDestination() {
        return destination;
    }

    public String getLabel() {
        return label;
    }

    public String getPrimary() {
        return primary;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }
}
