/*
 * Describes one band of the risk_bands array: a score range from starting_score to ending_score,
 * an integer rate, and a rating label with its description. Gson maps every field, and getters and
 * setters expose them.
 */
package com.mibevex.pojo.riskrates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RiskBand implements Serializable
{

/**
 * Nothing checks that startingScore is below endingScore, or that the bands in a list do not
 * overlap. Each Integer field is null when its key is absent.
 */
@SerializedName("ending_score")
@Expose
private Integer endingScore;
/**
 * rate is an Integer, so a fractional JSON value such as 4.5 makes Gson throw a
 * JsonSyntaxException instead of rounding it.
 */
@SerializedName("rate")
@Expose
private Integer rate;
@SerializedName("rating")
@Expose
private String rating;
@SerializedName("rating_description")
@Expose
private String ratingDescription;
@SerializedName("starting_score")
@Expose
private Integer startingScore;

public Integer getEndingScore() {
return endingScore;
}

public Integer getRate() {
return rate;
}

public String getRating() {
return rating;
}

public String getRatingDescription() {
return ratingDescription;
}

public Integer getStartingScore() {
return startingScore;
}

public void setEndingScore(Integer endingScore) {
this.endingScore = endingScore;
}

public void setRate(Integer rate) {
this.rate = rate;
}

public void setRating(String rating) {
this.rating = rating;
}

public void setRatingDescription(String ratingDescription) {
this.ratingDescription = ratingDescription;
}

public void setStartingScore(Integer startingScore) {
this.startingScore = startingScore;
}

}
