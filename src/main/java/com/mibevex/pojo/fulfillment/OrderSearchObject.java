/*
 * Gson wrapper around one search string; the JSON key is orderSearchString, taken from the field
 * name since no @SerializedName is given.
 */
package com.mibevex.pojo.fulfillment;

import com.google.gson.annotations.Expose;

/**
 * Object represents search string
 */
public class OrderSearchObject
{
    @Expose
    private String orderSearchString;

    public String getOrderSearchString() {
        return orderSearchString;
    }

    public void setOrderSearchString(String orderSearchString) {
        this.orderSearchString = orderSearchString;
    }
}
