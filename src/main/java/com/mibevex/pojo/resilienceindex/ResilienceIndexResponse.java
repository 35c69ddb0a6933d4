/*
 * Top-level wrapper that Gson fills from a JSON object whose recession_sensitivity_score array
 * becomes a list of ResilienceScore entries.
 */
package com.mibevex.pojo.resilienceindex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResilienceIndexResponse implements Serializable
{

/**
 * Stays null when the key is absent from the JSON, so callers check before iterating.
 */
@SerializedName("recession_sensitivity_score")
@Expose
private List<ResilienceScore> resilienceScore = null;

public List<ResilienceScore> getResilienceScore() {
return resilienceScore;
}

public void setResilienceScore(List<ResilienceScore> resilienceScore) {
this.resilienceScore = resilienceScore;
}

}
