/*
 * Address entry that is both read and written, with getters for displaying it and setters for
 * building a body. Its JSON keys are camelCase, unlike the snake_case keys of PDMBankAccount.
 * Every part, state and ZIP included, is plain text and is not checked here.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Address entry of the personal data monitoring settings.
 */
public class PDMAddress {

    @Expose
    @SerializedName("streetAddress1")
    private String streetAddress1;

    @Expose
    @SerializedName("streetAddress2")
    private String streetAddress2;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    /**
     * Text, so a ZIP such as "02134" keeps its leading zero.
     */
    @Expose
    @SerializedName("zip")
    private String zip;

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public String getStreetAddress2() {
        return streetAddress2;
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

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}
