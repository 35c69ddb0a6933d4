/*
 * Pairs a product type string with a list of AlertSetting entries under the JSON keys
 * "product_type" and "settings"; the getter and setter pass the list by reference, and the
 * constants repeat those two key names.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSettings {

    @Expose
    @SerializedName("product_type")
    private String productType;

    @Expose
    @SerializedName("settings")
    private List<AlertSetting> settings;

    public String getProductType() {
        return productType;
    }

    public List<AlertSetting> getSettings() {
        return settings;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Stores the given list itself, so later changes to it by the caller show through getSettings.
     */
    public void setSettings(List<AlertSetting> settings) {
        this.settings = settings;
    }

    public static final String PRODUCT_TYPE = "product_type";
    public static final String SETTINGS = "settings";
}
