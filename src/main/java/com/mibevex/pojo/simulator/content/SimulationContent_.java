/*
 * Groups the simulator's text content for Gson: an about section, error messages, interface
 * elements kept as one String, and explanations keyed by String. It is the inner object reached
 * through SimulationContent's simulation_content key. Its nested types SimulationAbout,
 * SimulationErrorMessages and SimulationExp hold the individual strings.
 */
package com.mibevex.pojo.simulator.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public class SimulationContent_ {

	@Expose
	@SerializedName("simulation_about")
	private SimulationAbout simulationAbout;
	@Expose
	@SerializedName("simulation_error_messages")
	private SimulationErrorMessages simulationErrorMessages;
	/**
	 * Kept as a single String; no structure is parsed from it here.
	 */
	@Expose
	@SerializedName("simulation_interface_elements")
	private String simulationInterfaceElements;
	/**
	 * Starts as an empty LinkedHashMap, which iterates in insertion order. The getter returns this
	 * map itself, so adding to it changes this object.
	 */
	@Expose
	@SerializedName("simulation_explanations")
	private Map<String, SimulationExp> simulationExplanations = new LinkedHashMap<String, SimulationExp>();

	/**
	 * 
	 * @return
	 *     The simulationAbout
	 */
	public SimulationAbout getSimulationAbout() {
		return simulationAbout;
	}

	/**
	 * 
	 * @return
	 *     The simulationErrorMessages
	 */
	public SimulationErrorMessages getSimulationErrorMessages() {
		return simulationErrorMessages;
	}

	/**
	 * 
	 * @return
	 *     The simulationExplanations
	 */
	public Map<String, SimulationExp> getSimulationExplanations() {
		return simulationExplanations;
	}

	/**
	 * 
	 * @return
	 *     The simulationInterfaceElements
	 */
	public String getSimulationInterfaceElements() {
		return simulationInterfaceElements;
	}

	/**
	 * 
	 * @param simulationAbout
	 *     The simulation_about
	 */
	public void setSimulationAbout(SimulationAbout simulationAbout) {
		this.simulationAbout = simulationAbout;
	}

	/**
	 * 
	 * @param simulationErrorMessages
	 *     The simulation_error_messages
	 */
	public void setSimulationErrorMessages(SimulationErrorMessages simulationErrorMessages) {
		this.simulationErrorMessages = simulationErrorMessages;
	}

	/**
	 * 
	 * @param simulationExplanations
	 *     The simulation_explanations
	 */
	public void setSimulationExplanations(Map<String, SimulationExp> simulationExplanations) {
		// Any Map, including null, replaces the default, and iteration order then follows whatever
		// Map was passed.
		this.simulationExplanations = simulationExplanations;
	}

	/**
	 * 
	 * @param simulationInterfaceElements
	 *     The simulation_interface_elements
	 */
	public void setSimulationInterfaceElements(String simulationInterfaceElements) {
		this.simulationInterfaceElements = simulationInterfaceElements;
	}

}
