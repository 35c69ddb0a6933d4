/*
 * Holds one action entry that Gson reads from or writes to JSON: an action code, a report id and a
 * list of simulation parameters, each field bound to the snake_case key in its @SerializedName.
 * Getters and setters pass references straight through, with no checks or copies.
 */
package com.mibevex.pojo.simulator.action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mibevex.pojo.simulator.info.SimulationParameter;

import java.util.ArrayList;
import java.util.List;

public class Action {
	
	@Expose
	@SerializedName("action_code")
	private String actionCode;
	
	@Expose
	@SerializedName("report_id")
	private String report_id;
	
	/**
	 * Starts as an empty ArrayList, so a new instance returns a non-null list here until a setter
	 * stores null.
	 */
	@Expose
	@SerializedName("simulation_parameters")
	private List<SimulationParameter> simulationParameters = new ArrayList<SimulationParameter>();

	/**
	 * 
	 * @return
	 *     The actionCode
	 */
	public String getActionCode() {
		return actionCode;
	}

	/**
	 * 
	 * @return
	 *     The report_id
	 */
	public String getReport_id() {
		return report_id;
	}

	/**
	 * 
	 * @return
	 *     The simulationParameters
	 */
	public List<SimulationParameter> getSimulationParameters() {
		return simulationParameters;
	}

	/**
	 * 
	 * @param actionCode
	 *     The actionCode
	 */
	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	/**
	 * 
	 * @param report_id
	 *     The report_id
	 */
	public void setReport_id(String report_id) {
		this.report_id = report_id;
	}

	/**
	 * 
	 * @param simulationParameters
	 *     The simulationParameters
	 */
	public void setSimulationParameters(List<SimulationParameter> simulationParameters) {
		this.simulationParameters = simulationParameters;
	}

}
