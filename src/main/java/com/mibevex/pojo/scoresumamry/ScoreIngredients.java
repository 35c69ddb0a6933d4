/*
 * Holds a parsed set of five factor groups plus a nested attributes object, filled by Gson from
 * snake_case JSON keys. Each group is a numeric value with a matching name string and rating
 * string, such as debt amount with its name and its rating. Every field carries @Expose, so each
 * one is read and written even when Gson is built to skip fields without that annotation. The
 * class has no logic of its own: getters and setters pass values through unchanged, so whatever
 * the JSON held is what callers see.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreIngredients {

    /**
     * The five groups share one key pattern: the bare key carries the number, and keys ending in
     * _name and _rating carry the two strings. A new factor needs all three fields and all three
     * keys to keep that pattern. The numeric fields are primitives, so a missing key leaves them
     * at 0.0, and callers cannot tell a missing value from a real zero.
     */
    @Expose
    @SerializedName("amount_of_debt")
    private double amountOfDebt;

    @Expose
    @SerializedName("amount_of_debt_name")
    private String amountOfDebtName;

    @Expose
    @SerializedName("amount_of_debt_rating")
    private String amountOfDebtRating;

    @Expose
    @SerializedName("amount_of_new_credit")
    private double amountOfNewCredit;

    @Expose
    @SerializedName("amount_of_new_credit_name")
    private String amountOfNewCreditName;

    @Expose
    @SerializedName("amount_of_new_credit_rating")
    private String amountOfNewCreditRating;

    /**
     * Nested object whose type is defined elsewhere. It has no initializer, so it stays null when
     * the key is absent from the JSON.
     */
    @Expose
    @SerializedName("attributes")
    private AttributesHolder attributes;

    @Expose
    @SerializedName("credit_history_length")
    private double creditHistoryLength;

    @Expose
    @SerializedName("credit_history_length_name")
    private String creditHistoryLengthName;

    @Expose
    @SerializedName("credit_history_length_rating")
    private String creditHistoryLengthRating;

    /**
     * Unlike the other four values this one is an int, so a fractional JSON number such as 2.5
     * makes Gson fail the whole parse instead of truncating it. Changing it to double would also
     * change the getter's return type seen by callers.
     */
    @Expose
    @SerializedName("credit_mix")
    private int creditMix;

    @Expose
    @SerializedName("credit_mix_name")
    private String creditMixName;

    @Expose
    @SerializedName("credit_mix_rating")
    private String creditMixRating;

    @Expose
    @SerializedName("payment_history")
    private double paymentHistory;

    @Expose
    @SerializedName("payment_history_name")
    private String paymentHistoryName;

    @Expose
    @SerializedName("payment_history_rating")
    private String paymentHistoryRating;

    /**
     * The getters return stored values directly. The primitive getters return 0 when the JSON had
     * no matching key, and the String and object getters return null in that case.
     */
    public double getAmountOfDebt() {
        return amountOfDebt;
    }

    public String getAmountOfDebtName() {
        return amountOfDebtName;
    }

    public String getAmountOfDebtRating() {
        return amountOfDebtRating;
    }

    public double getAmountOfNewCredit() {
        return amountOfNewCredit;
    }

    public String getAmountOfNewCreditName() {
        return amountOfNewCreditName;
    }

    public String getAmountOfNewCreditRating() {
        return amountOfNewCreditRating;
    }

    public AttributesHolder getAttributes() {
        return attributes;
    }

    public double getCreditHistoryLength() {
        return creditHistoryLength;
    }

    public String getCreditHistoryLengthName() {
        return creditHistoryLengthName;
    }

    public String getCreditHistoryLengthRating() {
        return creditHistoryLengthRating;
    }

    public int getCreditMix() {
        return creditMix;
    }

    public String getCreditMixName() {
        return creditMixName;
    }

    public String getCreditMixRating() {
        return creditMixRating;
    }

    public double getPaymentHistory() {
        return paymentHistory;
    }

    public String getPaymentHistoryName() {
        return paymentHistoryName;
    }

    public String getPaymentHistoryRating() {
        return paymentHistoryRating;
    }

    /**
     * The setters store values without checks or range limits. A ratings string and its number can
     * therefore be set out of step with each other.
     */
    public void setAmountOfDebt(double amountOfDebt) {
        this.amountOfDebt = amountOfDebt;
    }

    public void setAmountOfDebtName(String amountOfDebtName) {
        this.amountOfDebtName = amountOfDebtName;
    }

    public void setAmountOfDebtRating(String amountOfDebtRating) {
        this.amountOfDebtRating = amountOfDebtRating;
    }

    public void setAmountOfNewCredit(double amountOfNewCredit) {
        this.amountOfNewCredit = amountOfNewCredit;
    }

    public void setAmountOfNewCreditName(String amountOfNewCreditName) {
        this.amountOfNewCreditName = amountOfNewCreditName;
    }

    public void setAmountOfNewCreditRating(String amountOfNewCreditRating) {
        this.amountOfNewCreditRating = amountOfNewCreditRating;
    }

    public void setAttributes(AttributesHolder attributes) {
        this.attributes = attributes;
    }

    public void setCreditHistoryLength(double creditHistoryLength) {
        this.creditHistoryLength = creditHistoryLength;
    }

    public void setCreditHistoryLengthName(String creditHistoryLengthName) {
        this.creditHistoryLengthName = creditHistoryLengthName;
    }

    public void setCreditHistoryLengthRating(String creditHistoryLengthRating) {
        this.creditHistoryLengthRating = creditHistoryLengthRating;
    }

    public void setCreditMix(int creditMix) {
        this.creditMix = creditMix;
    }

    public void setCreditMixName(String creditMixName) {
        this.creditMixName = creditMixName;
    }

    public void setCreditMixRating(String creditMixRating) {
        this.creditMixRating = creditMixRating;
    }

    public void setPaymentHistory(double paymentHistory) {
        this.paymentHistory = paymentHistory;
    }

    public void setPaymentHistoryName(String paymentHistoryName) {
        this.paymentHistoryName = paymentHistoryName;
    }

    public void setPaymentHistoryRating(String paymentHistoryRating) {
        this.paymentHistoryRating = paymentHistoryRating;
    }
}
