/*
 * Carries one entry of the recession_sensitivity_score array: Gson maps each snake_case JSON key
 * onto a field and builds the nested ScoreIngredients and ScoreUnderstanding objects from the
 * score_ingredients and score_understanding objects. Numbers are kept as Integer and dates and
 * ratings as strings, so the class does no parsing or validation. Getters hand back exactly what
 * was read or last set.
 */
package com.mibevex.pojo.resilienceindex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResilienceScore implements Serializable
{

@SerializedName("datasource")
@Expose
private String datasource;
@SerializedName("lender_view")
@Expose
private String lenderView;
@SerializedName("report_id")
@Expose
private String reportId;
/**
 * score is an Integer rather than an int, so a missing score key leaves null, and unboxing that
 * into an int throws NullPointerException.
 */
@SerializedName("score")
@Expose
private Integer score;
/**
 * scoreDate stays the raw JSON string; nothing here parses it or checks its format.
 */
@SerializedName("score_date")
@Expose
private String scoreDate;
@SerializedName("score_ingredients")
@Expose
private ScoreIngredients scoreIngredients;
/**
 * scoreMax and scoreMin are stored as given, and nothing checks that score lies between them: a
 * response with score 900 and scoreMax 850 is kept as it is.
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
@SerializedName("score_rating_description")
@Expose
private String scoreRatingDescription;
@SerializedName("score_rating_display_name")
@Expose
private String scoreRatingDisplayName;
@SerializedName("score_rating_summary")
@Expose
private String scoreRatingSummary;
/**
 * Gson builds this from the nested score_understanding object. A missing key leaves it null, so
 * getScoreUnderstanding().getNegativeReasonCodes() needs a null check at each step.
 */
@SerializedName("score_understanding")
@Expose
private ScoreUnderstanding scoreUnderstanding;
@SerializedName("score_version_name")
@Expose
private String scoreVersionName;

public String getDatasource() {
return datasource;
}

public String getLenderView() {
return lenderView;
}

public String getReportId() {
return reportId;
}

public Integer getScore() {
return score;
}

public String getScoreDate() {
return scoreDate;
}

public ScoreIngredients getScoreIngredients() {
return scoreIngredients;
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

public String getScoreRatingDescription() {
return scoreRatingDescription;
}

public String getScoreRatingDisplayName() {
return scoreRatingDisplayName;
}

public String getScoreRatingSummary() {
return scoreRatingSummary;
}

public ScoreUnderstanding getScoreUnderstanding() {
return scoreUnderstanding;
}

public String getScoreVersionName() {
return scoreVersionName;
}

public void setDatasource(String datasource) {
this.datasource = datasource;
}

public void setLenderView(String lenderView) {
this.lenderView = lenderView;
}

public void setReportId(String reportId) {
this.reportId = reportId;
}

public void setScore(Integer score) {
this.score = score;
}

public void setScoreDate(String scoreDate) {
this.scoreDate = scoreDate;
}

/**
 * The setter stores the passed reference without copying, so later changes to that
 * ScoreIngredients object show through getScoreIngredients.
 */
public void setScoreIngredients(ScoreIngredients scoreIngredients) {
this.scoreIngredients = scoreIngredients;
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

public void setScoreRatingDescription(String scoreRatingDescription) {
this.scoreRatingDescription = scoreRatingDescription;
}

public void setScoreRatingDisplayName(String scoreRatingDisplayName) {
this.scoreRatingDisplayName = scoreRatingDisplayName;
}

public void setScoreRatingSummary(String scoreRatingSummary) {
this.scoreRatingSummary = scoreRatingSummary;
}

public void setScoreUnderstanding(ScoreUnderstanding scoreUnderstanding) {
this.scoreUnderstanding = scoreUnderstanding;
}

public void setScoreVersionName(String scoreVersionName) {
this.scoreVersionName = scoreVersionName;
}

}
