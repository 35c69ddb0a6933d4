/*
 * Represents one report entry from the reports list of Response. It carries the same display, link
 * and score fields as IndividualReport, plus a report date, an optional Dependent and a nested
 * list of IndividualReport entries. Gson fills it field by field from JSON, and the accessors only
 * read and assign.
 */
package com.mibevex.pojo.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mibevex.pojo.familyinfo.Dependent;

import java.util.ArrayList;
import java.util.List;

public class Report {

    /**
     * Object reference from the familyinfo package; it stays null when the JSON has no "dependent"
     * key.
     */
    @SerializedName("dependent")
    @Expose
    private Dependent dependent;
    @Expose
    private String datasource;
    @SerializedName("details_url")
    @Expose
    private String detailsUrl;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("product_id")
    @Expose
    private String productId;
    /**
     * Held as the raw string from the JSON; parsing it into a date type is left to callers.
     */
    @SerializedName("report_date")
    @Expose
    private String reportDate;
    @SerializedName("report_id")
    @Expose
    private String reportId;
    /**
     * Nullable Integer, so a report without a score yields null, not 0.
     */
    @Expose
    private Integer score;
    @SerializedName("score_summary_url")
    @Expose
    private String scoreSummaryUrl;
    @SerializedName("score_version")
    @Expose
    private String scoreVersion;
    @Expose
    private Boolean viewed;
    /**
     * Initialised to an empty ArrayList, and Gson keeps that value when "individual_reports" is
     * absent, so getIndividualReports returns an empty list instead of null in that case.
     * setIndividualReports can still store null.
     */
    @SerializedName("individual_reports")
    @Expose
    private List<IndividualReport> individualReports = new ArrayList<>();

    public String getDatasource() {
        return datasource;
    }

    public Dependent getDependent() {
        return dependent;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the list held by this object, not a copy, so changes the caller makes are seen by
     * this Report.
     */
    public List<IndividualReport> getIndividualReports() {
        return individualReports;
    }

    public String getProductId() {
        return productId;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getReportId() {
        return reportId;
    }

    public Integer getScore() {
        return score;
    }

    public String getScoreSummaryUrl() {
        return scoreSummaryUrl;
    }

    public String getScoreVersion() {
        return scoreVersion;
    }

    public Boolean getViewed() {
        return viewed;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public void setDependent(Dependent dependent) {
        this.dependent = dependent;
    }

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIndividualReports(List<IndividualReport> individualReports) {
        this.individualReports = individualReports;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setScoreSummaryUrl(String scoreSummaryUrl) {
        this.scoreSummaryUrl = scoreSummaryUrl;
    }

    public void setScoreVersion(String scoreVersion) {
        this.scoreVersion = scoreVersion;
    }

    public void setViewed(Boolean viewed) {
        this.viewed = viewed;
    }

}
