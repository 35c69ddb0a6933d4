/*
 * Describes, for one subscription product, when the next report can be granted, as one element of
 * BankedReportResp's report_next_availability list. Gson binds each snake_case key to a field, and
 * the accessors do nothing beyond read and assign.
 */
package com.mibevex.pojo.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportNextAvailability {

    @SerializedName("datasource")
    @Expose
    private String datasource;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("grantee_product_id")
    @Expose
    private String granteeProductId;
    /**
     * Kept as the raw string from JSON; no date parsing or comparison happens in this class.
     */
    @SerializedName("next_rpt_grant_date")
    @Expose
    private String nextRptGrantDate;
    /**
     * The field name does not match the key: productId is filled from "subs_product_id", so
     * getProductId returns that value, while reportProductId holds the separate
     * "report_product_id".
     */
    @SerializedName("subs_product_id")
    @Expose
    private String productId;
    @SerializedName("report_product_id")
    @Expose
    private String reportProductId;
    /**
     * BankedReport has grantee_external_product_id, but this entry carries its external id under
     * the subs_ key instead.
     */
    @SerializedName("subs_external_product_id")
    @Expose
    private String subsExternalProductId;

    public String getDatasource() {
        return datasource;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGranteeProductId() {
        return granteeProductId;
    }

    public String getNextRptGrantDate() {
        return nextRptGrantDate;
    }

    public String getProductId() {
        return productId;
    }

    public String getReportProductId() {
        return reportProductId;
    }

    public String getSubsExternalProductId() {
        return subsExternalProductId;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGranteeProductId(String granteeProductId) {
        this.granteeProductId = granteeProductId;
    }

    public void setNextRptGrantDate(String nextRptGrantDate) {
        this.nextRptGrantDate = nextRptGrantDate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReportProductId(String reportProductId) {
        this.reportProductId = reportProductId;
    }

    public void setSubsExternalProductId(String subsExternalProductId) {
        this.subsExternalProductId = subsExternalProductId;
    }
}
