/*
 * Holds the three leaf Attributes of the credit-mix category, mapped by Gson from snake_case keys,
 * and offers getAvailableAttributes to collect the ones present. The class has no
 * highlighted_attribute field, so Gson ignores such a key in this object's JSON.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class CreditMixAttributes {
    @Expose
    @SerializedName("number_of_installment_loans")
    private Attributes attributesNumberOfInstallmentLoans;
    @Expose
    @SerializedName("number_of_bank_issued_credit_card")
    private Attributes attributesNumberOfBankIssuedCreditCard;
    @Expose
    @SerializedName("number_of_credit_cards")
    private Attributes attributesNumberOfCreditCards;

    public Attributes getAttributesNumberOfBankIssuedCreditCard() {
        return attributesNumberOfBankIssuedCreditCard;
    }

    public Attributes getAttributesNumberOfCreditCards() {
        return attributesNumberOfCreditCards;
    }

    public Attributes getAttributesNumberOfInstallmentLoans() {
        return attributesNumberOfInstallmentLoans;
    }

    /**
     * Returns a new LinkedList in an order that differs from field order: credit cards, then
     * installment loans, then bank-issued cards, skipping nulls. With only installment loans and
     * bank-issued cards set, the result is [installment loans, bank-issued cards]; with none set
     * it is empty.
     */
    public List<Attributes> getAvailableAttributes() {
        List<Attributes> attributesList = new LinkedList<>();
        if (attributesNumberOfCreditCards != null)
            attributesList.add(attributesNumberOfCreditCards);
        if (attributesNumberOfInstallmentLoans != null)
            attributesList.add(attributesNumberOfInstallmentLoans);
        if (attributesNumberOfBankIssuedCreditCard != null)
            attributesList.add(attributesNumberOfBankIssuedCreditCard);
        return attributesList;
    }

    public void setAttributesNumberOfBankIssuedCreditCard(Attributes attributesNumberOfBankIssuedCreditCard) {
        this.attributesNumberOfBankIssuedCreditCard = attributesNumberOfBankIssuedCreditCard;
    }

    public void setAttributesNumberOfCreditCards(Attributes attributesNumberOfCreditCards) {
        this.attributesNumberOfCreditCards = attributesNumberOfCreditCards;
    }

    public void setAttributesNumberOfInstallmentLoans(Attributes attributesNumberOfInstallmentLoans) {
        this.attributesNumberOfInstallmentLoans = attributesNumberOfInstallmentLoans;
    }
}
