/*
 * Models a simulator info reply that Gson fills from JSON, with scalar codes and score bounds next
 * to a nested Content object and a list of SimulationParameter entries. The getters and setters
 * only store and return references, so callers share the same list and nested objects.
 */
package com.mibevex.pojo.simulator.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Response {

    @SerializedName("action_code")
    @Expose
    private String actionCode;
    @SerializedName("content")
    @Expose
    private Content content;
    /**
     * Unlike its neighbours, this field keeps the underscore spelling of the JSON key, and so do
     * its getter and setter names.
     */
    @SerializedName("exclusion_code")
    @Expose
    private  String exclusion_code;
    @SerializedName("score_rating")
    @Expose
    private String scoreRating;
    /**
     * This is a boxed Integer, so an absent or null score reads as null rather than 0, and callers
     * that unbox it must check for null first.
     */
    @SerializedName("simulated_score_high")
    @Expose
    private Integer simulatedScoreHigh;
    @SerializedName("simulated_score_low")
    @Expose
    private Integer simulatedScoreLow;
    /**
     * The list starts empty, so a reply without a simulation_parameters key yields an empty list
     * when Gson builds the object through the default constructor. An explicit JSON null or
     * setSimulationParameters(null) replaces it with null.
     */
    @SerializedName("simulation_parameters")
    @Expose
    private List<SimulationParameter> simulationParameters = new ArrayList<SimulationParameter>();

    public String getActionCode() {
        return actionCode;
    }

    public Content getContent() {
        return content;
    }

    public String getExclusion_code() {
        return exclusion_code;
    }

    public String getScoreRating() {
        return scoreRating;
    }

    public Integer getSimulatedScoreHigh() {
        return simulatedScoreHigh;
    }

    public Integer getSimulatedScoreLow() {
        return simulatedScoreLow;
    }

    public List<SimulationParameter> getSimulationParameters() {
        return simulationParameters;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setExclusion_code(String exclusion_code) {
        this.exclusion_code = exclusion_code;
    }

    public void setScoreRating(String scoreRating) {
        this.scoreRating = scoreRating;
    }

    public void setSimulatedScoreHigh(Integer simulatedScoreHigh) {
        this.simulatedScoreHigh = simulatedScoreHigh;
    }

    public void setSimulatedScoreLow(Integer simulatedScoreLow) {
        this.simulatedScoreLow = simulatedScoreLow;
    }

    public void setSimulationParameters(List<SimulationParameter> simulationParameters) {
        this.simulationParameters = simulationParameters;
    }
}
