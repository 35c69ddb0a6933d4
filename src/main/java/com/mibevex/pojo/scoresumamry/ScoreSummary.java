/*
 * Top-level record for one bureau's score, with its date, percentile and rating, a nested
 * ScoreIngredients breakdown, a ScoreUnderstanding explanation and a list of further scores, all
 * bound by Gson through @Expose and @SerializedName. The class only carries data: getters and
 * setters pass values through unchanged.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mibevex.pojo.product.OtherScore;

import java.util.ArrayList;
import java.util.List;

public class ScoreSummary {

    @Expose
    private String bureau;

    @Expose
    @SerializedName("exclusion_code")
    private String exclusionCode;

    /**
     * These numbers are boxed Integers, unlike the primitive values in ScoreIngredients, so a
     * missing key gives null rather than 0. Unboxing them without a null check throws a
     * NullPointerException.
     */
    @Expose
    private Integer score;

    @Expose
    @SerializedName("score_date")
    private String scoreDate;

    @Expose
    @SerializedName("score_distribution_percentile")
    private Integer scoreDistributionPercentile;

    @Expose
    @SerializedName("score_ingredients")
    private ScoreIngredients scoreIngredients;

    @Expose
    @SerializedName("score_rating")
    private String scoreRating;

    @Expose
    @SerializedName("score_understanding")
    private ScoreUnderstanding scoreUnderstanding;

    /**
     * Starts as an empty list, so a response without this key still gives a non-null list. An
     * explicit JSON null, or setOtherScores(null), replaces it with null.
     */
    @Expose
    @SerializedName("other_scores")
    private List<OtherScore> otherScores = new ArrayList<>();

    public String getBureau() {
        return bureau;
    }

    public String getExclusionCode() {
        return exclusionCode;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from the result changes this
     * object.
     */
    public List<OtherScore> getOtherScores() {
        return otherScores;
    }

    public Integer getScore() {
        return score;
    }

    public String getScoreDate() {
        return scoreDate;
    }

    public Integer getScoreDistributionPercentile() {
        return scoreDistributionPercentile;
    }

    public ScoreIngredients getScoreIngredients() {
        return scoreIngredients;
    }

    public String getScoreRating() {
        return scoreRating;
    }

    public ScoreUnderstanding getScoreUnderstanding() {
        return scoreUnderstanding;
    }

    public void setBureau(String bureau) {
        this.bureau = bureau;
    }

    public void setExclusionCode(String exclusionCode) {
        this.exclusionCode = exclusionCode;
    }

    /**
     * Stores the caller's list reference as given. Later changes the caller makes to that list
     * show up here.
     */
    public void setOtherScores(List<OtherScore> otherScores) {
        this.otherScores = otherScores;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setScoreDate(String scoreDate) {
        this.scoreDate = scoreDate;
    }

    public void setScoreDistributionPercentile(Integer scoreDistributionPercentile) {
        this.scoreDistributionPercentile = scoreDistributionPercentile;
    }

    public void setScoreIngredients(ScoreIngredients scoreIngredients) {
        this.scoreIngredients = scoreIngredients;
    }

    public void setScoreRating(String scoreRating) {
        this.scoreRating = scoreRating;
    }

    public void setScoreUnderstanding(ScoreUnderstanding scoreUnderstanding) {
        this.scoreUnderstanding = scoreUnderstanding;
    }
}
