/*
 * Read-only drawer texts parsed by Gson; header and description are null when the configuration
 * leaves them out.
 */
package com.mibevex.pojo.osano;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Texts of the consent configuration's preferences drawer.
 */
public class OsanoDrawer {

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("description")
    private String description;

    public String getHeader() {
        return header;
    }

    public String getDescription() {
        return description;
    }

}
