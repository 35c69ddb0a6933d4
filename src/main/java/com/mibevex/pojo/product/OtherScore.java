/*
 * Gson model of one entry in ProductResponse's "other_scores" list, describing a score with its
 * bounds, rating, type, version and a nested ScoreUnderstanding object. Most fields name their
 * JSON key with @SerializedName, but datasource, description and score do not, so under Gson's
 * default naming they bind to keys spelled exactly like the field. Every field is a reference
 * type, so any key missing from the payload leaves null.
 */
package com.mibevex.pojo.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mibevex.pojo.scoresumamry.ScoreUnderstanding;

public class OtherScore {

    @SerializedName("brief_description")
    @Expose
    private String briefDescription;

    @Expose
    private String datasource;

    @Expose
    private String description;

    @SerializedName("high_score_message")
    @Expose
    private String highScoreMessage;

    @SerializedName("report_id")
    @Expose
    private String reportId;

    /**
     * Bound to the "score" key by field name; boxed, so an absent key gives null rather than zero.
     */
    @Expose
    private Integer score;

    /**
     * A Boolean has three states here: true, false, and null when the key is missing; testing it
     * with Boolean.TRUE.equals avoids a NullPointerException from unboxing.
     */
    @SerializedName("score_available")
    @Expose
    private Boolean scoreAvailable;

    @SerializedName("score_date")
    @Expose
    private String scoreDate;

    /**
     * These are Integers, whereas Latest reads the same key names as strings; a JSON number such
     * as 5 arrives here as Integer 5.
     */
    @SerializedName("score_max")
    @Expose
    private Integer scoreMax;

    @SerializedName("score_min")
    @Expose
    private Integer scoreMin;

    @SerializedName("score_rating")
    @Expose
    private String scoreRating;

    @SerializedName("score_type")
    @Expose
    private String scoreType;

    /**
     * Gson fills this as a nested ScoreUnderstanding object from the "score_understanding" key; it
     * is null when that key is absent.
     */
    @SerializedName("score_understanding")
    @Expose
    private ScoreUnderstanding scoreUnderstanding;

    @SerializedName("score_version")
    @Expose
    private String scoreVersion;

    /**
     * Held separately from scoreVersion; the code never derives one from the other.
     */
    @SerializedName("score_version_name")
    @Expose
    private String scoreVersionName;

    public String getBriefDescription() {
        return briefDescription;
    }

    public String getDatasource() {
        return datasource;
    }

    public String getDescription() {
        return description;
    }

    public String getHighScoreMessage() {
        return highScoreMessage;
    }

    public String getReportId() {
        return reportId;
    }

    public Integer getScore() {
        return score;
    }

    public Boolean getScoreAvailable() {
        return scoreAvailable;
    }

    public String getScoreDate() {
        return scoreDate;
    }

    public Integer getScoreMax() {
        return scoreMax;
    }

    public Integer getScoreMin() {
        return scoreMin;
    }

    public String getScoreRating() {
        return scoreRating;
    }

    public String getScoreType() {
        return scoreType;
    }

    public ScoreUnderstanding getScoreUnderstanding() {
        return scoreUnderstanding;
    }

    public String getScoreVersion() {
        return scoreVersion;
    }

    public String getScoreVersionName() {
        return scoreVersionName;
    }

    public void setBriefDescription(String briefDescription) {
        this.briefDescription = briefDescription;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHighScoreMessage(String highScoreMessage) {
        this.highScoreMessage = highScoreMessage;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setScoreAvailable(Boolean scoreAvailable) {
        this.scoreAvailable = scoreAvailable;
    }

    public void setScoreDate(String scoreDate) {
        this.scoreDate = scoreDate;
    }

    public void setScoreMax(Integer scoreMax) {
        this.scoreMax = scoreMax;
    }

    public void setScoreMin(Integer scoreMin) {
        this.scoreMin = scoreMin;
    }

    public void setScoreRating(String scoreRating) {
        this.scoreRating = scoreRating;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public void setScoreUnderstanding(ScoreUnderstanding scoreUnderstanding) {
        this.scoreUnderstanding = scoreUnderstanding;
    }

    public void setScoreVersion(String scoreVersion) {
        this.scoreVersion = scoreVersion;
    }

    public void setScoreVersionName(String scoreVersionName) {
        this.scoreVersionName = scoreVersionName;
    }
}
