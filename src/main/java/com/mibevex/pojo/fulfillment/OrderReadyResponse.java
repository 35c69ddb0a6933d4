/*
 * Gson response holder carrying one order group id, read from the JSON key orderGroupid with that
 * exact casing.
 */
package com.mibevex.pojo.fulfillment;

import com.google.gson.annotations.Expose;

public class OrderReadyResponse
{
    @Expose
    private String orderGroupid;

    public String getOrderGroupid() {
        return orderGroupid;
    }

    public void setOrderGroupid(String orderGroupid) {
        this.orderGroupid = orderGroupid;
    }
}
