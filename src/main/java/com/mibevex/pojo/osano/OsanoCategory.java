/*
 * Read-only category parsed by Gson; label and description are null when the configuration leaves
 * them out.
 */
package com.mibevex.pojo.osano;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cookie category of the consent configuration.
 */
public class OsanoCategory {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("description")
    private String description;

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

}
