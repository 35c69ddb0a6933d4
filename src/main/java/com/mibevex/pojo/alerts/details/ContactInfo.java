/*
 * Read-only contact parsed by Gson; every getter returns null for a key missing from the reply.
 */
package com.mibevex.pojo.alerts.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contact of the creditor or inquirer an alert is about ("contact_info").
 */
public class ContactInfo {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("address1")
    private String address1;

    @Expose
    @SerializedName("address2")
    private String address2;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    /**
     * Kept as text, so a ZIP such as "02134" keeps its leading zero.
     */
    @Expose
    @SerializedName("zip")
    private String zip;

    public String getName() {
        return name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

}
