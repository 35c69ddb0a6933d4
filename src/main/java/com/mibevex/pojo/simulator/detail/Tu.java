/*
 * Holds the tu object that MaximizeSimulation reads from maximize_simulation: a best action, a
 * report date and id, a score, a score rating and a warning code. Each is kept as a string and
 * bound to its JSON key by @SerializedName. Efx and Exp carry the same six fields with the same
 * keys.
 */
package com.mibevex.pojo.simulator.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tu {

    @SerializedName("best_action")
    @Expose
    private String bestAction;
    @SerializedName("report_date")
    @Expose
    private String reportDate;
    @SerializedName("report_id")
    @Expose
    private String reportId;
    /**
     * The score is kept as text, so Gson stores a JSON number here in its string form and does no
     * numeric check. Callers that compare scores must parse it themselves.
     */
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("score_rating")
    @Expose
    private String score_rating;
    @SerializedName("warning_code")
    @Expose
    private String warning_code;

    /**
     * @return The bestAction
     */
    public String getBestAction() {
        return bestAction;
    }

    /**
     * @return The reportDate
     */
    public String getReportDate() {
        return reportDate;
    }

    /**
     * @return The reportId
     */
    public String getReportId() {
        return reportId;
    }

    public String getScore() {
        return score;
    }

    /**
     * These accessors keep the underscores of the snake_case field names.
     */
    public String getScore_rating() {
        return score_rating;
    }

    public String getWarning_code() {
        return warning_code;
    }

    /**
     * @param bestAction The best_action
     */
    public void setBestAction(String bestAction) {
        this.bestAction = bestAction;
    }

    /**
     * @param reportDate The report_date
     */
    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * @param reportId The report_id
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScore_rating(String score_rating) {
        this.score_rating = score_rating;
    }

    public void setWarning_code(String warning_code) {
        this.warning_code = warning_code;
    }

}
