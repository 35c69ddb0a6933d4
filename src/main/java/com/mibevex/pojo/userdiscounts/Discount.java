/*
 * Describes one discount offer returned inside UserDiscounts: the active product id, the product
 * id being purchased, an offer string and a percentage, each mapped from a snake_case JSON key by
 * Gson.
 */
package com.mibevex.pojo.userdiscounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Discount {

    @SerializedName("active_external_prod_id")
    @Expose
    private String activeExternalProdId;
    @SerializedName("discount_offer")
    @Expose
    private String discountOffer;
    /**
     * This boxed Integer stays null when discount_percent is absent, and no range is enforced
     * here, so a caller computing a price must check for null.
     */
    @SerializedName("discount_percent")
    @Expose
    private Integer discountPercent;
    @SerializedName("purchasing_external_prod_id")
    @Expose
    private String purchasingExternalProdId;

    public String getActiveExternalProdId() {
        return activeExternalProdId;
    }

    public String getDiscountOffer() {
        return discountOffer;
    }

    public Integer getDiscountPercent() {
        return discountPercent;
    }

    public String getPurchasingExternalProdId() {
        return purchasingExternalProdId;
    }

    public void setActiveExternalProdId(String activeExternalProdId) {
        this.activeExternalProdId = activeExternalProdId;
    }

    public void setDiscountOffer(String discountOffer) {
        this.discountOffer = discountOffer;
    }

    public void setDiscountPercent(Integer discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setPurchasingExternalProdId(String purchasingExternalProdId) {
        this.purchasingExternalProdId = purchasingExternalProdId;
    }
}
