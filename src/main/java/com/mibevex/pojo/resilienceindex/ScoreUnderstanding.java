/*
 * Wraps the score_understanding object, whose negative_reason_codes array Gson turns into a list
 * of NegativeReasonCode entries.
 */
package com.mibevex.pojo.resilienceindex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScoreUnderstanding implements Serializable
{

/**
 * Null when the key is absent, whereas an empty JSON array gives an empty list.
 */
@SerializedName("negative_reason_codes")
@Expose
private List<NegativeReasonCode> negativeReasonCodes = null;

public List<NegativeReasonCode> getNegativeReasonCodes() {
return negativeReasonCodes;
}

public void setNegativeReasonCodes(List<NegativeReasonCode> negativeReasonCodes) {
this.negativeReasonCodes = negativeReasonCodes;
}

}
