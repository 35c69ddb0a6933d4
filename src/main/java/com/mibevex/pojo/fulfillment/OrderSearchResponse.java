/*
 * Gson response holder for search strings, as an OrderSearchObject array under the key
 * orderSearchStrings; the getter hands out the array itself, not a copy.
 */
package com.mibevex.pojo.fulfillment;

import com.google.gson.annotations.Expose;

/**
 * Data Model to handle Search String List Response
 */

public class OrderSearchResponse
{
    @Expose
    private OrderSearchObject[] orderSearchStrings;

    public OrderSearchObject[] getOrderSearchStrings() {
        return orderSearchStrings;
    }

    public void setOrderSearchStrings(OrderSearchObject[] orderSearchStrings) {
        this.orderSearchStrings = orderSearchStrings;
    }
}
