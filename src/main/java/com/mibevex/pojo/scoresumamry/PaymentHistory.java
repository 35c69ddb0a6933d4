/*
 * Gson data holder for the "payment_history" category, matching the other category classes. It
 * wraps a nested PaymentHistoryAttributes with description, display name, help text and
 * highlighted attribute strings. Only get/set pairs, with no derived values.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentHistory {

    /**
     * Null when the JSON lacks "attributes", so check it before calling getAvailableAttributes.
     */
    @Expose
    @SerializedName("attributes")
    private PaymentHistoryAttributes attributes;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("display_name")
    private String display_name;

    @Expose
    @SerializedName("help_text")
    private String help_text;

    /**
     * Read at category level. PaymentHistoryAttributes carries its own highlightedAttribute from a
     * different JSON level, and the two are not kept in step.
     */
    @Expose
    @SerializedName("highlighted_attribute")
    private String highlighted_attribute;

    public PaymentHistoryAttributes getAttributes() {
        return attributes;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getHelp_text() {
        return help_text;
    }

    public String getHighlighted_attribute() {
        return highlighted_attribute;
    }

    public void setAttributes(PaymentHistoryAttributes attributes) {
        this.attributes = attributes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setHelp_text(String help_text) {
        this.help_text = help_text;
    }

    public void setHighlighted_attribute(String highlighted_attribute) {
        this.highlighted_attribute = highlighted_attribute;
    }
}
