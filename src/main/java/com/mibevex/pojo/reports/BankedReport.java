/*
 * Describes one entry in the banked_reports array of a BankedReportResp, binding snake_case JSON
 * keys to camelCase fields via @SerializedName and exposing plain getters and setters. Every field
 * is marked @Expose, so the class serializes the same whether or not the Gson instance excludes
 * unexposed fields.
 */
package com.mibevex.pojo.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankedReport {

    /**
     * Stored as the raw JSON string, with no date parsing here, so callers must parse it and
     * handle format errors themselves.
     */
    @SerializedName("banked_report_exp_date")
    @Expose
    private String bankedReportExpDate;
    /**
     * Primitive int, so a missing "count" key deserializes as 0.
     */
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("datasource")
    @Expose
    private String datasource;
    @SerializedName("grantee_external_product_id")
    @Expose
    private String granteeExternalProductId;
    @SerializedName("grantee_product_id")
    @Expose
    private String granteeProductId;
    /**
     * Primitive boolean, so an absent "is_granted_report" reads as false.
     */
    @SerializedName("is_granted_report")
    @Expose
    private boolean isGrantedReport;
    @SerializedName("report_product_id")
    @Expose
    private String reportProductId;
    /**
     * Kept as plain text; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("report_pull_url")
    @Expose
    private String reportPullUrl;
    @SerializedName("subs_product_id")
    @Expose
    private String subsProductId;

    public String getBankedReportExpDate() {
        return bankedReportExpDate;
    }

    public int getCount() {
        return count;
    }

    public String getDatasource() {
        return datasource;
    }

    public String getGranteeExternalProductId() {
        return granteeExternalProductId;
    }

    public String getGranteeProductId() {
        return granteeProductId;
    }

    public String getReportProductId() {
        return reportProductId;
    }

    public String getReportPullUrl() {
        return reportPullUrl;
    }

    public String getSubsProductId() {
        return subsProductId;
    }

    /**
     * The getter name is the "is" prefix plus the field name isGrantedReport. Gson does not use it
     * because it binds to the field, but bean-style tools that read accessor names see a property
     * called isGrantedReport.
     */
    public boolean isIsGrantedReport() {
        return isGrantedReport;
    }

    public void setBankedReportExpDate(String bankedReportExpDate) {
        this.bankedReportExpDate = bankedReportExpDate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public void setGranteeExternalProductId(String granteeExternalProductId) {
        this.granteeExternalProductId = granteeExternalProductId;
    }

    public void setGranteeProductId(String granteeProductId) {
        this.granteeProductId = granteeProductId;
    }

    public void setIsGrantedReport(boolean isGrantedReport) {
        this.isGrantedReport = isGrantedReport;
    }

    public void setReportProductId(String reportProductId) {
        this.reportProductId = reportProductId;
    }

    public void setReportPullUrl(String reportPullUrl) {
        this.reportPullUrl = reportPullUrl;
    }

    public void setSubsProductId(String subsProductId) {
        this.subsProductId = subsProductId;
    }
}
