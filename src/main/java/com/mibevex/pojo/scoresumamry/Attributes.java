/*
 * Leaf record held by every *Attributes class. It carries one item's value, value type, sub value
 * type and display texts, each a String mapped by Gson from the snake_case key in @SerializedName.
 * No parsing happens here, so every value stays as text for callers to interpret.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attributes {
    /**
     * Kept as the raw JSON string; any conversion to a number is up to the caller.
     */
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("value_type")
    private String value_type;
    /**
     * Stays null when its key is absent, as do the other five fields.
     */
    @Expose
    @SerializedName("sub_value_type")
    private String sub_value_type;
    @Expose
    @SerializedName("display_name")
    private String display_name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("help_text")
    private String help_text;


    public String getDescription() {
        return description;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getHelp_text() {
        return help_text;
    }

    public String getSub_value_type() {
        return sub_value_type;
    }

    public String getValue() {
        return value;
    }

    public String getValue_type() {
        return value_type;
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

    public void setSub_value_type(String sub_value_type) {
        this.sub_value_type = sub_value_type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue_type(String value_type) {
        this.value_type = value_type;
    }
}
