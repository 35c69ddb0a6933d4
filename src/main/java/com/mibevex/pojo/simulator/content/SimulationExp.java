/*
 * Holds one entry of the explanations map in SimulationContent_: a name, a title and an
 * explanation string, each bound by Gson to its snake_case key. Entries are looked up by the map
 * key, which need not match simulationName, since nothing here ties the two together.
 */
package com.mibevex.pojo.simulator.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimulationExp {

	/**
	 * All three fields default to null, and the setters accept null without complaint.
	 */
	@Expose
	@SerializedName("simulation_explanation")
	private String simulationExplanation;
	@Expose
	@SerializedName("simulation_name")
	private String simulationName;
	@Expose
	@SerializedName("simulation_title")
	private String simulationTitle;

	/**
	 * 
	 * @return
	 *     The simulationExplanation
	 */
	public String getSimulationExplanation() {
		return simulationExplanation;
	}

	/**
	 * 
	 * @return
	 *     The simulationName
	 */
	public String getSimulationName() {
		return simulationName;
	}

	/**
	 * 
	 * @return
	 *     The simulationTitle
	 */
	public String getSimulationTitle() {
		return simulationTitle;
	}

	/**
	 * 
	 * @param simulationExplanation
	 *     The simulation_explanation
	 */
	public void setSimulationExplanation(String simulationExplanation) {
		this.simulationExplanation = simulationExplanation;
	}

	/**
	 * 
	 * @param simulationName
	 *     The simulation_name
	 */
	public void setSimulationName(String simulationName) {
		this.simulationName = simulationName;
	}

	/**
	 * 
	 * @param simulationTitle
	 *     The simulation_title
	 */
	public void setSimulationTitle(String simulationTitle) {
		this.simulationTitle = simulationTitle;
	}

}
