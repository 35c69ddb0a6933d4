package com.mibevex.pojo.offer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the personal loan offers endpoint; only its type is read.
 */
public class OfferResponse {

    @Expose
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

}
