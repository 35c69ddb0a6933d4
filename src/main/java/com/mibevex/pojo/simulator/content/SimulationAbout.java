/*
 * Carries the heading and detail text of an about section as two Strings that Gson binds to the
 * keys simulation_about_heading and simulation_about_details. Both are stored as given, with no
 * trimming or null check, and stay null until set or read from JSON.
 */
package com.mibevex.pojo.simulator.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimulationAbout {

	@Expose
	@SerializedName("simulation_about_details")
	private String simulationAboutDetails;
	@Expose
	@SerializedName("simulation_about_heading")
	private String simulationAboutHeading;

	/**
	 * 
	 * @return
	 *     The simulationAboutDetails
	 */
	public String getSimulationAboutDetails() {
		return simulationAboutDetails;
	}

	/**
	 * 
	 * @return
	 *     The simulationAboutHeading
	 */
	public String getSimulationAboutHeading() {
		return simulationAboutHeading;
	}

	/**
	 * 
	 * @param simulationAboutDetails
	 *     The simulation_about_details
	 */
	public void setSimulationAboutDetails(String simulationAboutDetails) {
		this.simulationAboutDetails = simulationAboutDetails;
	}

	/**
	 * 
	 * @param simulationAboutHeading
	 *     The simulation_about_heading
	 */
	public void setSimulationAboutHeading(String simulationAboutHeading) {
		this.simulationAboutHeading = simulationAboutHeading;
	}

}
