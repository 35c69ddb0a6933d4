/*
 * Name entry that is both read and written, under camelCase keys. Each part is text and not
 * checked, so the middle initial can be null, empty or longer than one letter.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Name entry of the personal data monitoring settings.
 */
public class PDMName {

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("middleInitial")
    private String middleInitial;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

}
