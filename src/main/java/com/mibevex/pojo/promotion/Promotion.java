/*
 * Top-level record for one promotion as Gson reads it. It holds campaign, offer and page
 * identifiers, the upgrade source and target product ids, a display type, and a nested ContentJson
 * with the actual presentation objects. All ids are kept as Strings, and the accessors only copy
 * field values in and out.
 */
package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promotion {

    @SerializedName("campaign_id")
    @Expose
    private String campaignId;
    @SerializedName("content_json")
    @Expose
    private ContentJson contentJson;
    /**
     * Nothing in these classes ties displayType to which ContentJson member is filled; matching
     * the two is left to the caller.
     */
    @SerializedName("display_type")
    @Expose
    private String displayType;
    @SerializedName("offer_id")
    @Expose
    private String offerId;

    /**
     * upgradeToProductId and upgradeFromProductId are Strings, the same type as
     * ProductProperty.productId, so they compare with it directly as text.
     */
    @SerializedName("upgrade_to_product_id")
    @Expose
    private String upgradeToProductId;

    @SerializedName("upgrade_from_product_id")
    @Expose
    private String upgradeFromProductId;

    /**
     * Keeps the snake_case name of its JSON key, and its accessors follow it as getPage_name and
     * setPage_name.
     */
    @SerializedName("page_name")
    @Expose
    private String page_name;

    public String getCampaignId() {
        return campaignId;
    }

    public ContentJson getContentJson() {
        return contentJson;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPage_name() {
        return page_name;
    }

    public String getUpgradeFromProductId() {
        return upgradeFromProductId;
    }

    public String getUpgradeToProductId() {
        return upgradeToProductId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setContentJson(ContentJson contentJson) {
        this.contentJson = contentJson;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setUpgradeFromProductId(String upgradeFromProductId) {
        this.upgradeFromProductId = upgradeFromProductId;
    }

    public void setUpgradeToProductId(String upgradeToProductId) {
        this.upgradeToProductId = upgradeToProductId;
    }
}
