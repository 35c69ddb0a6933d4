/*
 * Top-level wrapper that Gson fills from the score_ratings array as a list of ScoreRating entries.
 */
package com.mibevex.pojo.score_rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreRatings implements Serializable {

    /**
     * Starts as an empty list, so when Gson builds the object through the no-arg constructor and
     * the key is absent, the getter returns an empty list rather than null.
     */
    @SerializedName("score_ratings")
    @Expose
    private List<ScoreRating> scoreRatings = new ArrayList<ScoreRating>();


    public List<ScoreRating> getScoreRatings() {
        return scoreRatings;
    }


    public void setScoreRatings(List<ScoreRating> scoreRatings) {
        this.scoreRatings = scoreRatings;
    }


}
