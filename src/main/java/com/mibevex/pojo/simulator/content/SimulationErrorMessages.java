/*
 * Holds two message strings for the simulator, which Gson binds to the keys
 * simulation_error_no_non_autl and simulation_error_old_data. The text is stored as given, and
 * both fields start null, so a reply missing either key yields null from its getter.
 */
package com.mibevex.pojo.simulator.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimulationErrorMessages {
	@Expose
	@SerializedName("simulation_error_no_non_autl")
	private String simulationErrorNoNonAutl;
	/**
	 * No default text exists here, so displaying this message needs a null check first.
	 */
	@Expose
	@SerializedName("simulation_error_old_data")
	private String simulationErrorOldData;

	/**
	 * 
	 * @return
	 *     The simulationErrorNoNonAutl
	 */
	public String getSimulationErrorNoNonAutl() {
		return simulationErrorNoNonAutl;
	}

	/**
	 * 
	 * @return
	 *     The simulationErrorOldData
	 */
	public String getSimulationErrorOldData() {
		return simulationErrorOldData;
	}

	/**
	 * 
	 * @param simulationErrorNoNonAutl
	 *     The simulation_error_no_non_autl
	 */
	public void setSimulationErrorNoNonAutl(String simulationErrorNoNonAutl) {
		this.simulationErrorNoNonAutl = simulationErrorNoNonAutl;
	}

	/**
	 * 
	 * @param simulationErrorOldData
	 *     The simulation_error_old_data
	 */
	public void setSimulationErrorOldData(String simulationErrorOldData) {
		this.simulationErrorOldData = simulationErrorOldData;
	}

}
