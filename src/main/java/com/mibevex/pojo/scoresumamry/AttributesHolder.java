/*
 * Groups the five score categories. Each field maps a JSON key to a category object, each category
 * holds an *Attributes object, and that object's getAvailableAttributes yields the leaf
 * Attributes. Data arrives only through Gson deserialization and the setters; the class adds no
 * logic.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttributesHolder {
    /**
     * A category whose key is missing from the JSON stays null, so check each getter's result
     * before drilling into its attributes.
     */
    @Expose
    @SerializedName("payment_history")
    private PaymentHistory paymentHistory;
    @Expose
    @SerializedName("credit_history_length")
    private CreditHistoryLength creditHistoryLength;
    @Expose
    @SerializedName("credit_mix")
    private CreditMix creditMix;
    @Expose
    @SerializedName("amount_of_debt")
    private AmountOfDebt amountOfDebt;
    @Expose
    @SerializedName("amount_of_new_credit")
    private AmountOfNewCredit amountOfNewCredit;

    public AmountOfDebt getAmountOfDebt() {
        return amountOfDebt;
    }

    public AmountOfNewCredit getAmountOfNewCredit() {
        return amountOfNewCredit;
    }

    public CreditHistoryLength getCreditHistoryLength() {
        return creditHistoryLength;
    }

    public CreditMix getCreditMix() {
        return creditMix;
    }

    public PaymentHistory getPaymentHistory() {
        return paymentHistory;
    }

    public void setAmountOfDebt(AmountOfDebt amountOfDebt) {
        this.amountOfDebt = amountOfDebt;
    }

    public void setAmountOfNewCredit(AmountOfNewCredit amountOfNewCredit) {
        this.amountOfNewCredit = amountOfNewCredit;
    }

    public void setCreditHistoryLength(CreditHistoryLength creditHistoryLength) {
        this.creditHistoryLength = creditHistoryLength;
    }

    public void setCreditMix(CreditMix creditMix) {
        this.creditMix = creditMix;
    }

    public void setPaymentHistory(PaymentHistory paymentHistory) {
        this.paymentHistory = paymentHistory;
    }
}
