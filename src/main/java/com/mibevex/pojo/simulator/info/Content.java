/*
 * Holds the three text fields of a simulation description as Gson parses them from JSON, with each
 * @SerializedName mapping a snake_case key onto a camelCase field; an instance is nested inside
 * the simulator info Response.
 */
package com.mibevex.pojo.simulator.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    /**
     * All three strings stay null when their key is absent, because no field has an initial value.
     */
    @SerializedName("simulation_explanation")
    @Expose
    private String simulationExplanation;
    @SerializedName("simulation_name")
    @Expose
    private String simulationName;
    @SerializedName("simulation_title")
    @Expose
    private String simulationTitle;

    public String getSimulationExplanation() {
        return simulationExplanation;
    }

    public String getSimulationName() {
        return simulationName;
    }

    public String getSimulationTitle() {
        return simulationTitle;
    }

    public void setSimulationExplanation(String simulationExplanation) {
        this.simulationExplanation = simulationExplanation;
    }

    public void setSimulationName(String simulationName) {
        this.simulationName = simulationName;
    }

    public void setSimulationTitle(String simulationTitle) {
        this.simulationTitle = simulationTitle;
    }

}
