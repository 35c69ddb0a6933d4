/*
 * Holds the price block of a Banner: the discount message, discounted price and original price.
 * All are Strings, with snake_case Java names that match the JSON keys.
 */
package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {

    @SerializedName("discount_msg")
    @Expose
    private String discount_msg;

    /**
     * Prices are text, not numbers, so any comparison or arithmetic needs parsing first; nothing
     * here does it.
     */
    @SerializedName("discount_price")
    @Expose
    private String discount_price;

    @SerializedName("original_price")
    @Expose
    private String original_price;

    public String getDiscount_msg() {
        return discount_msg;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setDiscount_msg(String discount_msg) {
        this.discount_msg = discount_msg;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }
}
