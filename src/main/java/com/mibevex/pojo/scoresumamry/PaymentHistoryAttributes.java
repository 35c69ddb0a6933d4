/*
 * Holds the six leaf Attributes of the payment-history category, the largest such set, plus a
 * highlighted_attribute string, each mapped by Gson from its snake_case key. Callers can read one
 * leaf through its getter or take all present leaves at once from getAvailableAttributes. That
 * method's order matches the declaration order here.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class PaymentHistoryAttributes {
    /**
     * Each Attributes field stays null when its key is absent, and getAvailableAttributes relies
     * on that to decide what to include.
     */
    @Expose
    @SerializedName("late_payment_30plus")
    private Attributes latePayment30plus;
    @Expose
    @SerializedName("late_payment_60plus")
    private Attributes latePayment60plus;
    @Expose
    @SerializedName("time_since_most_recent_payment")
    private Attributes timeSinceMostRecentPayment;
    @Expose
    @SerializedName("percentage_accounts_paid_as_agreed")
    private Attributes percentageAccountsPaidAsAgreed;
    @Expose
    @SerializedName("derogatory_record")
    private Attributes derogatoryRecord;
    @Expose
    @SerializedName("collection_record")
    private Attributes collectionRecord;
    /**
     * Plain string from this object's JSON; no code checks that it names one of the six fields.
     */
    @Expose
    @SerializedName("highlighted_attribute")
    private String highlightedAttribute;

    /**
     * Appends each non-null leaf to a new LinkedList in field order: 30-plus late, 60-plus late,
     * time since most recent payment, percentage paid as agreed, derogatory record, collection
     * record. With only latePayment60plus and collectionRecord set, the result is those two in
     * that order. With none set it is an empty list, never null, and changing the list does not
     * touch the fields.
     */
    public List<Attributes> getAvailableAttributes() {
        List<Attributes> attributesList = new LinkedList<>();
        if (latePayment30plus != null)
            attributesList.add(latePayment30plus);
        if (latePayment60plus != null)
            attributesList.add(latePayment60plus);
        if (timeSinceMostRecentPayment != null)
            attributesList.add(timeSinceMostRecentPayment);
        if (percentageAccountsPaidAsAgreed != null)
            attributesList.add(percentageAccountsPaidAsAgreed);
        if (derogatoryRecord != null)
            attributesList.add(derogatoryRecord);
        if (collectionRecord != null)
            attributesList.add(collectionRecord);
        return attributesList;
    }

    public Attributes getCollectionRecord() {
        return collectionRecord;
    }

    public Attributes getDerogatoryRecord() {
        return derogatoryRecord;
    }

    public String getHighlightedAttribute() {
        return highlightedAttribute;
    }

    public Attributes getLatePayment30plus() {
        return latePayment30plus;
    }

    public Attributes getLatePayment60plus() {
        return latePayment60plus;
    }

    public Attributes getPercentageAccountsPaidAsAgreed() {
        return percentageAccountsPaidAsAgreed;
    }

    public Attributes getTimeSinceMostRecentPayment() {
        return timeSinceMostRecentPayment;
    }

    public void setCollectionRecord(Attributes collectionRecord) {
        this.collectionRecord = collectionRecord;
    }

    public void setDerogatoryRecord(Attributes derogatoryRecord) {
        this.derogatoryRecord = derogatoryRecord;
    }

    public void setHighlightedAttribute(String highlightedAttribute) {
        this.highlightedAttribute = highlightedAttribute;
    }

    public void setLatePayment30plus(Attributes latePayment30plus) {
        this.latePayment30plus = latePayment30plus;
    }

    public void setLatePayment60plus(Attributes latePayment60plus) {
        this.latePayment60plus = latePayment60plus;
    }

    public void setPercentageAccountsPaidAsAgreed(Attributes percentageAccountsPaidAsAgreed) {
        this.percentageAccountsPaidAsAgreed = percentageAccountsPaidAsAgreed;
    }

    public void setTimeSinceMostRecentPayment(Attributes timeSinceMostRecentPayment) {
        this.timeSinceMostRecentPayment = timeSinceMostRecentPayment;
    }
}
