/*
 * Gson data holder for the "amount_of_new_credit" category, shaped like the other category
 * classes. It wraps a nested AmountOfNewCreditAttributes with description, display name, help text
 * and highlighted attribute strings. Fields are plain get/set pairs; nothing is computed or
 * checked.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmountOfNewCredit {

    /**
     * Null when the JSON omits "attributes"; check it before calling getAvailableAttributes.
     */
    @Expose
    @SerializedName("attributes")
    private AmountOfNewCreditAttributes attributes;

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
     * Separate from the highlightedAttribute field inside AmountOfNewCreditAttributes. The two are
     * read from different JSON levels, and nothing here keeps them equal.
     */
    @Expose
    @SerializedName("highlighted_attribute")
    private String highlighted_attribute;

    public AmountOfNewCreditAttributes getAttributes() {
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

    public void setAttributes(AmountOfNewCreditAttributes attributes) {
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
