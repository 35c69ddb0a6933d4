/*
 * Holds the two leaf Attributes of the credit-history-length category plus a highlighted_attribute
 * string, filled by Gson from snake_case keys. getAvailableAttributes collects the leaves that are
 * present.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class CreditHistoryLenghtAttributes {
    @Expose
    @SerializedName("age_of_oldest_account")
    private Attributes ageOfOldestAccount;
    @Expose
    @SerializedName("avg_age_of_accounts")
    private Attributes avgAgeOfAccounts;
    @Expose
    @SerializedName("highlighted_attribute")
    private String highlightedAttribute;

    public Attributes getAgeOfOldestAccount() {
        return ageOfOldestAccount;
    }

    /**
     * Builds a new LinkedList on each call, putting avgAgeOfAccounts before ageOfOldestAccount
     * (the reverse of field order) and skipping nulls. With both set the list is [avg, oldest];
     * with only the oldest it is [oldest]; with none it is empty.
     */
    public List<Attributes> getAvailableAttributes() {
        List<Attributes> attributesList = new LinkedList<>();
        if (avgAgeOfAccounts != null)
            attributesList.add(avgAgeOfAccounts);
        if (ageOfOldestAccount != null)
            attributesList.add(ageOfOldestAccount);
        return attributesList;
    }

    public Attributes getAvgAgeOfAccounts() {
        return avgAgeOfAccounts;
    }

    public String getHighlightedAttribute() {
        return highlightedAttribute;
    }

    public void setAgeOfOldestAccount(Attributes ageOfOldestAccount) {
        this.ageOfOldestAccount = ageOfOldestAccount;
    }

    public void setAvgAgeOfAccounts(Attributes avgAgeOfAccounts) {
        this.avgAgeOfAccounts = avgAgeOfAccounts;
    }

    public void setHighlightedAttribute(String highlightedAttribute) {
        this.highlightedAttribute = highlightedAttribute;
    }
}
