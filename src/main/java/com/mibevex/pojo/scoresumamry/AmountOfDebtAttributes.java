/*
 * Holds the three leaf Attributes of the debt category plus a highlighted_attribute string, each
 * filled by Gson from its snake_case key. getAvailableAttributes is the read path: it collects
 * whichever of the three are present, so callers can iterate one list instead of checking each
 * field.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class AmountOfDebtAttributes {
    /**
     * Like the other two Attributes fields, this is null when its key is missing from the JSON,
     * because Gson leaves absent object fields at their default.
     */
    @Expose
    @SerializedName("number_of_account_balances")
    private Attributes numberOfAccountBalances;
    @Expose
    @SerializedName("revolving_utilization_ratio")
    private Attributes revolvingUtilizationRatio;
    @Expose
    @SerializedName("total_balance_on_open_rev_accounts")
    private Attributes totalBalanceOnOpenRevAccounts;

    @Expose
    @SerializedName("highlighted_attribute")
    private String highlightedAttribute;

    /**
     * Builds a fresh LinkedList on each call, in an order that differs from field order: revolving
     * ratio, then account balances, then total balance. Null fields are skipped. With only the
     * last two set the list is [numberOfAccountBalances, totalBalanceOnOpenRevAccounts]; with none
     * set it is empty, never null.
     */
    public List<Attributes> getAvailableAttributes() {
        List<Attributes> attributesList = new LinkedList<>();
        if (revolvingUtilizationRatio != null)
            attributesList.add(revolvingUtilizationRatio);
        if (numberOfAccountBalances != null)
            attributesList.add(numberOfAccountBalances);
        if (totalBalanceOnOpenRevAccounts != null)
            attributesList.add(totalBalanceOnOpenRevAccounts);
        return attributesList;
    }

    public String getHighlightedAttribute() {
        return highlightedAttribute;
    }

    public Attributes getNumberOfAccountBalances() {
        return numberOfAccountBalances;
    }

    public Attributes getRevolvingUtilizationRatio() {
        return revolvingUtilizationRatio;
    }

    public Attributes getTotalBalanceOnOpenRevAccounts() {
        return totalBalanceOnOpenRevAccounts;
    }

    public void setHighlightedAttribute(String highlightedAttribute) {
        this.highlightedAttribute = highlightedAttribute;
    }

    public void setNumberOfAccountBalances(Attributes numberOfAccountBalances) {
        this.numberOfAccountBalances = numberOfAccountBalances;
    }

    public void setRevolvingUtilizationRatio(Attributes revolvingUtilizationRatio) {
        this.revolvingUtilizationRatio = revolvingUtilizationRatio;
    }

    public void setTotalBalanceOnOpenRevAccounts(Attributes totalBalanceOnOpenRevAccounts) {
        this.totalBalanceOnOpenRevAccounts = totalBalanceOnOpenRevAccounts;
    }
}
