/*
 * Gson response holder listing orders as an OrderObject array under the key orderDetails; null
 * when that key is absent.
 */
package com.mibevex.pojo.fulfillment;

import com.google.gson.annotations.Expose;

public class OrdersToFulfillResponse
{
    @Expose
    private OrderObject[] orderDetails;

    public OrderObject[] getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(OrderObject[] orderDetails) {
        this.orderDetails = orderDetails;
    }
}
