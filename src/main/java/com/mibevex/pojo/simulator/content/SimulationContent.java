/*
 * Outer JSON wrapper whose single key, simulation_content, holds a SimulationContent_ with the
 * actual texts; getSimulationContent returns null when that key is absent.
 */
package com.mibevex.pojo.simulator.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimulationContent {

	@Expose
	@SerializedName("simulation_content")
	private SimulationContent_ simulationContent;

	/**
	 * 
	 * @return
	 *     The simulationContent
	 */
	public SimulationContent_ getSimulationContent() {
		return simulationContent;
	}

	/**
	 * 
	 * @param simulationContent
	 *     The simulation_content
	 */
	public void setSimulationContent(SimulationContent_ simulationContent) {
		this.simulationContent = simulationContent;
	}

}
