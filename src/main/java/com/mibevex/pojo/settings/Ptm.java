/*
 * Maps a set of alert switches and their companion values from snake_case JSON keys into boxed
 * Integer and Boolean fields, plus a list of SpendingCategory entries. Because the fields are
 * boxed, a key missing from the JSON leaves the field null, which keeps an unset option distinct
 * from false or zero. The class only stores values: nothing here checks that an enabled flag has
 * its threshold set, or that numbers fall in any range.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Ptm {

    /**
     * Paired with creditLimitWarningEnabled below; the threshold is stored whether or not the flag
     * is on.
     */
    @Expose
    @SerializedName("credit_limit_warning_credit_limit_threshold")
    private Integer creditLimitWarningCreditLimitThreshold;

    @Expose
    @SerializedName("credit_limit_warning_enabled")
    private Boolean creditLimitWarningEnabled;

    @Expose
    @SerializedName("duplicate_transactions_enabled")
    private Boolean duplicateTransactionsEnabled;

    @Expose
    @SerializedName("large_transaction_warning_enabled")
    private Boolean largeTransactionWarningEnabled;

    /**
     * Companion value for largeTransactionWarningEnabled; either one may be null on its own.
     */
    @Expose
    @SerializedName("large_transaction_warning_transaction_amount_threshold")
    private Integer largeTransactionWarningTransactionAmountThreshold;

    /**
     * Day count used with newActivityEnabled; a whole number, or null when the key was absent.
     */
    @Expose
    @SerializedName("new_activity_days")
    private Integer newActivityDays;

    @Expose
    @SerializedName("new_activity_enabled")
    private Boolean newActivityEnabled;

    @Expose
    @SerializedName("new_merchant_location_enabled")
    private Boolean newMerchantLocationEnabled;

    @Expose
    @SerializedName("overdraft_protection_warning_enabled")
    private Boolean overdraftProtectionWarningEnabled;

    /**
     * Companion amount for overdraftProtectionWarningEnabled, held as an Integer, so fractional
     * values cannot be stored here.
     */
    @Expose
    @SerializedName("overdraft_protection_warning_threshold_amount")
    private Integer overdraftProtectionWarningThresholdAmount;

    /**
     * Starts as an empty list, so an object built without this key returns an empty list rather
     * than null; setSpendingCategories can still replace it with null.
     */
    @Expose
    @SerializedName("spending_categories")
    private List<SpendingCategory> spendingCategories = new ArrayList<SpendingCategory>();

    @Expose
    @SerializedName("spending_categories_enabled")
    private Boolean spendingCategoriesEnabled;

    /**
     * Day count paired with upcomingBillEnabled.
     */
    @Expose
    @SerializedName("upcoming_bill_days_advance")
    private Integer upcomingBillDaysAdvance;

    @Expose
    @SerializedName("upcoming_bill_enabled")
    private Boolean upcomingBillEnabled;

    public Integer getCreditLimitWarningCreditLimitThreshold() {
        return creditLimitWarningCreditLimitThreshold;
    }

    /**
     * Returns a Boolean that may be null; using it directly in an if condition unboxes it and
     * throws NullPointerException when the value is unset.
     */
    public Boolean getCreditLimitWarningEnabled() {
        return creditLimitWarningEnabled;
    }

    public Boolean getDuplicateTransactionsEnabled() {
        return duplicateTransactionsEnabled;
    }

    public Boolean getLargeTransactionWarningEnabled() {
        return largeTransactionWarningEnabled;
    }

    public Integer getLargeTransactionWarningTransactionAmountThreshold() {
        return largeTransactionWarningTransactionAmountThreshold;
    }

    public Integer getNewActivityDays() {
        return newActivityDays;
    }

    public Boolean getNewActivityEnabled() {
        return newActivityEnabled;
    }

    public Boolean getNewMerchantLocationEnabled() {
        return newMerchantLocationEnabled;
    }

    public Boolean getOverdraftProtectionWarningEnabled() {
        return overdraftProtectionWarningEnabled;
    }

    public Integer getOverdraftProtectionWarningThresholdAmount() {
        return overdraftProtectionWarningThresholdAmount;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object.
     */
    public List<SpendingCategory> getSpendingCategories() {
        return spendingCategories;
    }

    public Boolean getSpendingCategoriesEnabled() {
        return spendingCategoriesEnabled;
    }

    public Integer getUpcomingBillDaysAdvance() {
        return upcomingBillDaysAdvance;
    }

    public Boolean getUpcomingBillEnabled() {
        return upcomingBillEnabled;
    }

    /**
     * Setters accept null, which puts the option back into the unset state.
     */
    public void setCreditLimitWarningCreditLimitThreshold(Integer creditLimitWarningCreditLimitThreshold) {
        this.creditLimitWarningCreditLimitThreshold = creditLimitWarningCreditLimitThreshold;
    }

    public void setCreditLimitWarningEnabled(Boolean creditLimitWarningEnabled) {
        this.creditLimitWarningEnabled = creditLimitWarningEnabled;
    }

    public void setDuplicateTransactionsEnabled(Boolean duplicateTransactionsEnabled) {
        this.duplicateTransactionsEnabled = duplicateTransactionsEnabled;
    }

    public void setLargeTransactionWarningEnabled(Boolean largeTransactionWarningEnabled) {
        this.largeTransactionWarningEnabled = largeTransactionWarningEnabled;
    }

    public void setLargeTransactionWarningTransactionAmountThreshold(Integer largeTransactionWarningTransactionAmountThreshold) {
        this.largeTransactionWarningTransactionAmountThreshold = largeTransactionWarningTransactionAmountThreshold;
    }

    public void setNewActivityDays(Integer newActivityDays) {
        this.newActivityDays = newActivityDays;
    }

    public void setNewActivityEnabled(Boolean newActivityEnabled) {
        this.newActivityEnabled = newActivityEnabled;
    }

    public void setNewMerchantLocationEnabled(Boolean newMerchantLocationEnabled) {
        this.newMerchantLocationEnabled = newMerchantLocationEnabled;
    }

    public void setOverdraftProtectionWarningEnabled(Boolean overdraftProtectionWarningEnabled) {
        this.overdraftProtectionWarningEnabled = overdraftProtectionWarningEnabled;
    }

    public void setOverdraftProtectionWarningThresholdAmount(Integer overdraftProtectionWarningThresholdAmount) {
        this.overdraftProtectionWarningThresholdAmount = overdraftProtectionWarningThresholdAmount;
    }

    /**
     * Keeps the caller's list by reference; passing null discards the empty default list.
     */
    public void setSpendingCategories(List<SpendingCategory> spendingCategories) {
        this.spendingCategories = spendingCategories;
    }

    public void setSpendingCategoriesEnabled(Boolean spendingCategoriesEnabled) {
        this.spendingCategoriesEnabled = spendingCategoriesEnabled;
    }

    public void setUpcomingBillDaysAdvance(Integer upcomingBillDaysAdvance) {
        this.upcomingBillDaysAdvance = upcomingBillDaysAdvance;
    }

    public void setUpcomingBillEnabled(Boolean upcomingBillEnabled) {
        this.upcomingBillEnabled = upcomingBillEnabled;
    }
}
