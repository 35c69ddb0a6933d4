/*
 * Gson data holder pairing an order group id with a reference id; lacking @SerializedName, the
 * JSON keys are the field names ordergroupId and refId as written.
 */
package com.mibevex.pojo.fulfillment;

import com.google.gson.annotations.Expose;

public class OrderObject
{
    @Expose
    private String ordergroupId;

    @Expose
    private String refId;

    public String getOrdergroupId() {
        return ordergroupId;
    }

    public String getRefId() {
        return refId;
    }

    public void setOrdergroupId(String ordergroupId) {
        this.ordergroupId = ordergroupId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
