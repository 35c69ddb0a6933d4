/*
 * Groups the five sub-objects of a score_ingredients object. Gson maps each one by its snake_case
 * key onto a field of its own type, and plain getters and setters expose them.
 */
package com.mibevex.pojo.resilienceindex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreIngredients implements Serializable
{

/**
 * A key missing from the JSON leaves its field null, because Gson does not create empty instances;
 * callers check each getter's result before using it.
 */
@SerializedName("amount_of_debt")
@Expose
private AmountOfDebt amountOfDebt;
@SerializedName("amount_of_new_credit")
@Expose
private AmountOfNewCredit amountOfNewCredit;
@SerializedName("credit_mix")
@Expose
private CreditMix creditMix;
@SerializedName("length_of_credit_history")
@Expose
private LengthOfCreditHistory lengthOfCreditHistory;
@SerializedName("payment_history")
@Expose
private PaymentHistory paymentHistory;

public AmountOfDebt getAmountOfDebt() {
return amountOfDebt;
}

public AmountOfNewCredit getAmountOfNewCredit() {
return amountOfNewCredit;
}

public CreditMix getCreditMix() {
return creditMix;
}

public LengthOfCreditHistory getLengthOfCreditHistory() {
return lengthOfCreditHistory;
}

public PaymentHistory getPaymentHistory() {
return paymentHistory;
}

/**
 * Each setter keeps the given reference, so the object stays shared with the caller.
 */
public void setAmountOfDebt(AmountOfDebt amountOfDebt) {
this.amountOfDebt = amountOfDebt;
}

public void setAmountOfNewCredit(AmountOfNewCredit amountOfNewCredit) {
this.amountOfNewCredit = amountOfNewCredit;
}

public void setCreditMix(CreditMix creditMix) {
this.creditMix = creditMix;
}

public void setLengthOfCreditHistory(LengthOfCreditHistory lengthOfCreditHistory) {
this.lengthOfCreditHistory = lengthOfCreditHistory;
}

public void setPaymentHistory(PaymentHistory paymentHistory) {
this.paymentHistory = paymentHistory;
}

}
