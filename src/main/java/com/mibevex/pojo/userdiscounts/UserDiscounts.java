/*
 * Groups a list of Discount entries with a maxDiscount value, both filled by Gson from the JSON
 * keys named in the annotations.
 */
package com.mibevex.pojo.userdiscounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDiscounts {

    @SerializedName("maxDiscount")
    @Expose
    private Integer maxDiscount;
    @SerializedName("discounts")
    @Expose
    private List<Discount> discounts = null;

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public Integer getMaxDiscount() {
        return maxDiscount;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    public void setMaxDiscount(Integer maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

}
