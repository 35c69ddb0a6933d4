/*
 * Holds one rating band of the score_ratings array: a score range from starting_score to
 * ending_score, plus the rating label, a brief, a description and a display name. Gson fills each
 * field from its JSON key.
 */
package com.mibevex.pojo.score_rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreRating implements Serializable {

    /**
     * ending_score and starting_score are Integer, so an absent key yields null. Comparing a score
     * against either one with < or > unboxes it and throws NullPointerException.
     */
    @SerializedName("ending_score")
    @Expose
    private Integer endingScore;


    @Expose
    private String rating;


    @SerializedName("rating_brief")
    @Expose
    private String ratingBrief;

    @SerializedName("rating_description")
    @Expose
    private String ratingDescription;

    @SerializedName("rating_display_name")
    @Expose
    private String ratingDisplayName;

    @SerializedName("starting_score")
    @Expose
    private Integer startingScore;


    /**
     * @return The endingScore
     */
    public Integer getEndingScore() {
        return endingScore;
    }


    /**
     * @return The rating
     */
    public String getRating() {
        return rating;
    }


    /**
     * @return The ratingBrief
     */
    public String getRatingBrief() {
        return ratingBrief;
    }

    /**
     * @return The ratingDescription
     */
    public String getRatingDescription() {
        return ratingDescription;
    }

    /**
     * @return The ratingDisplayName
     */
    public String getRatingDisplayName() {
        return ratingDisplayName;
    }

    /**
     * @return The startingScore
     */
    public Integer getStartingScore() {
        return startingScore;
    }

    /**
     * @param endingScore The ending_score
     */
    public void setEndingScore(Integer endingScore) {
        this.endingScore = endingScore;
    }

    /**
     * @param rating The rating
     */
    public void setRating(String rating) {
        // No check limits rating to known labels; any string, null included, is stored.
        this.rating = rating;
    }

    /**
     * @param ratingBrief The rating_brief
     */
    public void setRatingBrief(String ratingBrief) {
        this.ratingBrief = ratingBrief;
    }

    /**
     * @param ratingDescription The rating_description
     */
    public void setRatingDescription(String ratingDescription) {
        this.ratingDescription = ratingDescription;
    }

    /**
     * @param ratingDisplayName The rating_display_name
     */
    public void setRatingDisplayName(String ratingDisplayName) {
        this.ratingDisplayName = ratingDisplayName;
    }

    /**
     * @param startingScore The starting_score
     */
    public void setStartingScore(Integer startingScore) {
        this.startingScore = startingScore;
    }

}
