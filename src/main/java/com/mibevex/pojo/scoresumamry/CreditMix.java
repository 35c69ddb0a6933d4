/*
 * Gson data holder for the "credit_mix" category, with the same five-field shape as the other
 * categories. It holds a nested CreditMixAttributes plus description, display name, help text and
 * highlighted attribute strings. The accessors only get and set.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditMix {
    /**
     * Null if the JSON omits "attributes". Unlike the other nested attribute classes,
     * CreditMixAttributes has no highlighted attribute of its own.
     */
    @Expose
    @SerializedName("attributes")
    private CreditMixAttributes attributes;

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
     * The only highlighted attribute value this category exposes, since its attributes class lacks
     * one.
     */
    @Expose
    @SerializedName("highlighted_attribute")
    private String highlighted_attribute;

    public CreditMixAttributes getAttributes() {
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

    public void setAttributes(CreditMixAttributes attributes) {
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
