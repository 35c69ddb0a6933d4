/*
 * Models a simulation response payload for Gson: exclusion codes, a score rating, a high and a low
 * simulated score, the actions and the available simulations. Every field is tagged @Expose, so
 * Gson writes and reads it under the key in its @SerializedName even when Gson is built to skip
 * unannotated fields. The accessors hold no logic, and lists are returned and stored by reference,
 * so edits made through a getter change this object.
 */
package com.mibevex.pojo.simulator.action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActionResponse {

	@Expose
	@SerializedName("exclusion_code")
	private String exclusionCode;
	@Expose
	@SerializedName("exclusion_action_code")
	private String exclusion_action_code;
	@Expose
	@SerializedName("score_rating")
	private String scoreRating;
	/**
	 * Integer rather than int, so a missing or null score stays null instead of becoming 0;
	 * unboxing it while it is null throws NullPointerException.
	 */
	@Expose
	@SerializedName("simulated_score_high")
	private Integer simulatedScoreHigh;
	@Expose
	@SerializedName("simulated_score_low")
	private Integer simulatedScoreLow;
	/**
	 * Both lists start empty, so a fresh instance can be iterated without a null check until a
	 * setter stores null.
	 */
	@Expose
	@SerializedName("actions")
	private List<Action> actions = new ArrayList<Action>();
	@Expose
	@SerializedName("available_simulations")
	private List<AvailableSimulation> availableSimulations = new ArrayList<AvailableSimulation>();

	/**
	 * 
	 * @return
	 *     The actions
	 */
	public List<Action> getActions() {
		return actions;
	}

	/**
	 * 
	 * @return
	 *     The availableSimulations
	 */
	public List<AvailableSimulation> getAvailableSimulations() {
		return availableSimulations;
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
	 *     The exclusion_action_code
	 */
	public String getExclusion_action_code() {
		return exclusion_action_code;
	}

	/**
	 * 
	 * @return
	 *     The scoreRating
	 */
	public String getScoreRating() {
		return scoreRating;
	}

	/**
	 * 
	 * @return
	 *     The simulatedScoreHigh
	 */
	public Integer getSimulatedScoreHigh() {
		return simulatedScoreHigh;
	}

	/**
	 * 
	 * @return
	 *     The simulatedScoreLow
	 */
	public Integer getSimulatedScoreLow() {
		return simulatedScoreLow;
	}

	/**
	 * 
	 * @param actions
	 *     The actions
	 */
	public void setActions(List<Action> actions) {
		// Stores the caller's list itself, so later changes the caller makes to that list show up
		// here.
		this.actions = actions;
	}

	/**
	 * 
	 * @param availableSimulations
	 *     The available_simulations
	 */
	public void setAvailableSimulations(List<AvailableSimulation> availableSimulations) {
		this.availableSimulations = availableSimulations;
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
	 * @param exclusion_action_code
	 *     The exclusion_action_code
	 */
	public void setExclusion_action_code(String exclusion_action_code) {
		this.exclusion_action_code = exclusion_action_code;
	}

	/**
	 * 
	 * @param scoreRating
	 *     The score_rating
	 */
	public void setScoreRating(String scoreRating) {
		this.scoreRating = scoreRating;
	}

	/**
	 * 
	 * @param simulatedScoreHigh
	 *     The simulated_score_high
	 */
	public void setSimulatedScoreHigh(Integer simulatedScoreHigh) {
		this.simulatedScoreHigh = simulatedScoreHigh;
	}

	/**
	 * 
	 * @param simulatedScoreLow
	 *     The simulated_score_low
	 */
	public void setSimulatedScoreLow(Integer simulatedScoreLow) {
		this.simulatedScoreLow = simulatedScoreLow;
	}

}
