/*
 * Represents one per-source report entry as found in a Report's individual_reports list. It has
 * the same score and link fields as Report but no date, dependent or nested list. Gson fills the
 * fields straight from JSON, and the accessors add no logic.
 */
package com.mibevex.pojo.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndividualReport {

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
    @SerializedName("report_id")
    @Expose
    private String reportId;
    /**
     * Integer rather than int, so a report without a score stays null, and unboxing it into an int
     * without a null check throws NullPointerException.
     */
    @Expose
    private Integer score;
    @SerializedName("score_summary_url")
    @Expose
    private String scoreSummaryUrl;
    @SerializedName("score_version")
    @Expose
    private String scoreVersion;
    /**
     * Boolean wrapper, so null means the key was absent, which is distinct from false.
     */
    @Expose
    private Boolean viewed;

    public String getDatasource() {
        return datasource;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getProductId() {
        return productId;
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

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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
