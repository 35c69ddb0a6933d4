/*
 * getPromotions returns the parsed list itself, or null when the reply has no "promotions" key.
 */
package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the user promotions endpoint.
 */
public class UserPromotions {

    @Expose
    @SerializedName("promotions")
    private List<Promotion> promotions;

    public List<Promotion> getPromotions() {
        return promotions;
    }

}
