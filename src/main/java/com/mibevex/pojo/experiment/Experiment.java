/*
 * Gson data holder pairing an experiment identifier with its list of variations; @SerializedName
 * maps the snake_case JSON key experiment_id onto the camelCase field.
 */
package com.mibevex.pojo.experiment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Experiment {

	@SerializedName("experiment_id")
	@Expose
	private String experimentId;
	/**
	 * Stored and returned as the same reference, with no copy; stays null when the JSON has no
	 * variations key.
	 */
	@SerializedName("variations")
	@Expose
	private List<Variation> variations;

	/**
	 * @return The experimentId
	 */
	public String getExperimentId() {
		return experimentId;
	}

	/**
	 * @return The variations
	 */
	public List<Variation> getVariations() {
		return variations;
	}

	/**
	 * @param experimentId The experiment_id
	 */
	public void setExperimentId(String experimentId) {
		this.experimentId = experimentId;
	}

	/**
	 * @param variations The variations
	 */
	public void setVariations(List<Variation> variations) {
		this.variations = variations;
	}

}
