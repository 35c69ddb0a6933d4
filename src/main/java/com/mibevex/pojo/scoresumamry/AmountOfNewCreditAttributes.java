/*
 * Holds the two leaf Attributes of the new-credit category and a highlighted_attribute string, all
 * mapped by Gson from snake_case keys. getAvailableAttributes gathers whichever leaves are present
 * into one list.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class AmountOfNewCreditAttributes {
    @Expose
    @SerializedName("age_of_most_recently_opened_account")
    private Attributes ageOfMostRecentlyOpenedAccount;
    @Expose
    @SerializedName("recent_inquiries")
    private Attributes recentInquiries;
    @Expose
    @SerializedName("highlighted_attribute")
    private String highlightedAttribute;

    public Attributes getAgeOfMostRecentlyOpenedAccount() {
        return ageOfMostRecentlyOpenedAccount;
    }

    /**
     * Returns a new LinkedList with the non-null leaves in field order: age of most recently
     * opened account first, then recent inquiries. With only recentInquiries set the list has one
     * element; with neither set it is empty rather than null.
     */
    public List<Attributes> getAvailableAttributes() {
        List<Attributes> attributesList = new LinkedList<>();
        if (ageOfMostRecentlyOpenedAccount != null)
            attributesList.add(ageOfMostRecentlyOpenedAccount);
        if (recentInquiries != null)
            attributesList.add(recentInquiries);
        return attributesList;
    }

    public String getHighlightedAttribute() {
        return highlightedAttribute;
    }

    public Attributes getRecentInquiries() {
        return recentInquiries;
    }

    public void setAgeOfMostRecentlyOpenedAccount(Attributes ageOfMostRecentlyOpenedAccount) {
        this.ageOfMostRecentlyOpenedAccount = ageOfMostRecentlyOpenedAccount;
    }

    public void setHighlightedAttribute(String highlightedAttribute) {
        this.highlightedAttribute = highlightedAttribute;
    }

    public void setRecentInquiries(Attributes recentInquiries) {
        this.recentInquiries = recentInquiries;
    }
}
