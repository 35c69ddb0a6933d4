/*
 * Gson data holder for the "credit_history_length" category. It wraps a nested
 * CreditHistoryLenghtAttributes with description, display name, help text and highlighted
 * attribute strings. Only get/set pairs; values pass through unchanged.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditHistoryLength {

    /**
     * Null when the JSON lacks "attributes"; guard against that before calling
     * getAvailableAttributes on it.
     */
    @Expose
    @SerializedName("attributes")
    private CreditHistoryLenghtAttributes attributes;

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
     * Read at this category level. The nested attributes object carries its own
     * highlightedAttribute, and nothing here reconciles the two.
     */
    @Expose
    @SerializedName("highlighted_attribute")
    private String highlighted_attribute;

    public CreditHistoryLenghtAttributes getAttributes() {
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

    public void setAttributes(CreditHistoryLenghtAttributes attributes) {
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
