/*
 * Groups a product type string with two nested setting objects under the keys ptm and sw, for Gson
 * binding. It has no logic beyond accessors.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertsSettings {

    @Expose
    @SerializedName("product_type")
    private String productType;

    @Expose
    @SerializedName("ptm")
    private Ptm ptm;

    @Expose
    private Sw sw;

    public String getProductType() {
        return productType;
    }

    public Ptm getPtm() {
        return ptm;
    }

    public Sw getSw() {
        return sw;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPtm(Ptm ptm) {
        this.ptm = ptm;
    }

    public void setSw(Sw sw) {
        this.sw = sw;
    }
}
