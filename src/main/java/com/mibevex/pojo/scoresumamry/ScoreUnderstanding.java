/*
 * Explains a score through one text field and two lists of reason codes, one negative and one
 * positive, bound by Gson. Both lists start empty, so a response missing either key still gives a
 * non-null list. An explicit JSON null or a null passed to a setter replaces a list with null. The
 * getters return the live lists, not copies.
 */
package com.mibevex.pojo.scoresumamry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreUnderstanding implements Serializable {

    /**
     * The field and its accessors keep the snake_case name of the JSON key, so the getter is
     * getHigh_score_factor_text. Renaming the field changes the accessor names that callers use.
     */
    @Expose
    @SerializedName("high_score_factor_text")
    private String high_score_factor_text;

    @Expose
    @SerializedName("negative_reason_codes")
    private List<NegativeReasonCode> negativeReasonCodes = new ArrayList<>();

    @Expose
    @SerializedName("positive_reason_codes")
    private List<PositiveReasonCode> positiveReasonCodes = new ArrayList<>();

    public String getHigh_score_factor_text() {
        return high_score_factor_text;
    }

    public List<NegativeReasonCode> getNegativeReasonCodes() {
        return negativeReasonCodes;
    }

    public List<PositiveReasonCode> getPositiveReasonCodes() {
        return positiveReasonCodes;
    }

    public void setHigh_score_factor_text(String high_score_factor_text) {
        this.high_score_factor_text = high_score_factor_text;
    }

    public void setNegativeReasonCodes(List<NegativeReasonCode> negativeReasonCodes) {
        this.negativeReasonCodes = negativeReasonCodes;
    }

    public void setPositiveReasonCodes(List<PositiveReasonCode> positiveReasonCodes) {
        this.positiveReasonCodes = positiveReasonCodes;
    }
}
