/*
 * Describes one simulation on offer as Gson maps it from JSON: an account type, an action code, an
 * exclusion code and the parameters it takes. It uses SimulationParameter, the same element type
 * Action carries, so a parameter taken from one list can be added to the other without conversion.
 */
package com.mibevex.pojo.simulator.action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mibevex.pojo.simulator.info.SimulationParameter;

import java.util.ArrayList;
import java.util.List;

public class AvailableSimulation {
	/**
	 * Plain String with no validation; whatever value the JSON holds, including null, is kept.
	 */
	@Expose
	@SerializedName("account_type")
	private String accountType;
	@Expose
	@SerializedName("action_code")
	private String actionCode;
	@Expose
	@SerializedName("exclusion_code")
	private String exclusionCode;
	/**
	 * Defaults to an empty ArrayList, and the getter hands back this same list rather than a copy.
	 */
	@Expose
	@SerializedName("simulation_parameters")
	private List<SimulationParameter> simulationParameters = new ArrayList<SimulationParameter>();

	/**
	 * 
	 * @return
	 *     The accountType
	 */
	public String getAccountType() {
		return accountType;
	}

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
	 *     The exclusionCode
	 */
	public String getExclusionCode() {
		return exclusionCode;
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
	 * @param accountType
	 *     The account_type
	 */
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	/**
	 * 
	 * @param actionCode
	 *     The action_code
	 */
	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	/**
	 * 
	 * @param exclusionCode
	 *     The exclusion_code
	 */
	public void setExclusionCode(String exclusionCode) {
		this.exclusionCode = exclusionCode;
	}

	/**
	 * 
	 * @param simulationParameters
	 *     The simulation_parameters
	 */
	public void setSimulationParameters(List<SimulationParameter> simulationParameters) {
		// Accepts null, after which getSimulationParameters returns null.
		this.simulationParameters = simulationParameters;
	}

}
