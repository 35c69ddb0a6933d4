package com.mibevex.pojo.experiment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Variation {

	/**
	 * Boxed Integer, so a missing allocation stays null. Unboxing it to int then throws a
	 * NullPointerException.
	 */
	@SerializedName("allocation")
	@Expose
	private Integer allocation;
	@SerializedName("id")
	@Expose
	private String id;

	/**
	 * @return The allocation
	 */
	public Integer getAllocation() {
		return allocation;
	}

	/**
	 * @return The id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param allocation The allocation
	 */
	public void setAllocation(Integer allocation) {
		this.allocation = allocation;
	}

	/**
	 * @param id The id
	 */
	public void setId(String id) {
		this.id = id;
	}

}
