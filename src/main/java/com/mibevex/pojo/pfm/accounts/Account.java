/*
 * Describes one account entry as Gson parses it from JSON, mapping seventeen keys to fields with
 * getters and setters and no logic of its own. Instances are the elements of a Site's accounts
 * list, so they are reached through Accounts, then Site. Balance, payment, charge and limit values
 * are held as unparsed Strings, and only containerId and id are Integers.
 */
package com.mibevex.pojo.pfm.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account {
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    /**
     * Kept as String, so Gson stores the literal JSON text without parsing: a JSON number 120.50
     * stays "120.50". Any arithmetic needs an explicit parse, which fails on null or on
     * non-numeric text.
     */
    @SerializedName("amountDue")
    @Expose
    private String amountDue;

    @SerializedName("availableBalance")
    @Expose
    private String availableBalance;

    @SerializedName("availableCredit")
    @Expose
    private String availableCredit;

    /**
     * Boxed Integer: an absent or null key gives null, and unboxing that to int throws
     * NullPointerException; a JSON value with a fraction, such as 3.5, cannot be read into this
     * field and makes parsing fail.
     */
    @SerializedName("containerId")
    @Expose
    private Integer containerId;

    @SerializedName("containerType")
    @Expose
    private String containerType;

    @SerializedName("currentBalance")
    @Expose
    private String currentBalance;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("holderName")
    @Expose
    private String holderName;

    /**
     * Set from its own key independently of containerId; nothing here links the two or checks that
     * either is present.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("lastPayment")
    @Expose
    private String lastPayment;

    @SerializedName("minPayment")
    @Expose
    private String minPayment;

    @SerializedName("newCharges")
    @Expose
    private String newCharges;

    @SerializedName("runningBalance")
    @Expose
    private String runningBalance;

    @SerializedName("totalCashLimit")
    @Expose
    private String totalCashLimit;

    @SerializedName("totalCreditLine")
    @Expose
    private String totalCreditLine;

    /**
     * Free text like containerType; nothing in this class ties one value to the other.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Each getter returns the field as stored, null included, with no formatting of the account
     * number or amounts.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmountDue() {
        return amountDue;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getAvailableCredit() {
        return availableCredit;
    }

    public Integer getContainerId() {
        return containerId;
    }

    public String getContainerType() {
        return containerType;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHolderName() {
        return holderName;
    }

    public Integer getId() {
        return id;
    }

    public String getLastPayment() {
        return lastPayment;
    }

    public String getMinPayment() {
        return minPayment;
    }

    public String getNewCharges() {
        return newCharges;
    }

    public String getRunningBalance() {
        return runningBalance;
    }

    public String getTotalCashLimit() {
        return totalCashLimit;
    }

    public String getTotalCreditLine() {
        return totalCreditLine;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters overwrite without validation, and Gson bypasses them during parsing, so a check put
     * in any setter would not apply to parsed accounts.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmountDue(String amountDue) {
        this.amountDue = amountDue;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setAvailableCredit(String availableCredit) {
        this.availableCredit = availableCredit;
    }

    public void setContainerId(Integer containerId) {
        this.containerId = containerId;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastPayment(String lastPayment) {
        this.lastPayment = lastPayment;
    }

    public void setMinPayment(String minPayment) {
        this.minPayment = minPayment;
    }

    public void setNewCharges(String newCharges) {
        this.newCharges = newCharges;
    }

    public void setRunningBalance(String runningBalance) {
        this.runningBalance = runningBalance;
    }

    public void setTotalCashLimit(String totalCashLimit) {
        this.totalCashLimit = totalCashLimit;
    }

    public void setTotalCreditLine(String totalCreditLine) {
        this.totalCreditLine = totalCreditLine;
    }

    public void setType(String type) {
        this.type = type;
    }
}
