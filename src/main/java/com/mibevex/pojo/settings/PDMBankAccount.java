/*
 * Adds two numbers to the inherited named entry, under snake_case keys, unlike PDMAddress and
 * PDMName.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A monitored bank account: a named entry with its account and routing numbers.
 */
public class PDMBankAccount extends PDMNamedTextData {

    /**
     * Both numbers are text, so leading zeros such as "012345678" survive and nothing checks their
     * length.
     */
    @Expose
    @SerializedName("account_number")
    private String accountNumber;

    @Expose
    @SerializedName("routing_number")
    private String routingNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

}
