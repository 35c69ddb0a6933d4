/*
 * Holds the three review-state tallies that Gson reads from the "flagged", "notreviewed" and
 * "reviewed" JSON keys. The fields are boxed Integers, so a key missing from the payload leaves
 * null, and callers must check before unboxing.
 */
package com.mibevex.pojo.pfm.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Counts {

	@SerializedName("flagged")
	@Expose
	private Integer FLAGGED;
	@SerializedName("notreviewed")
	@Expose
	private Integer NOTREVIEWED;
	@SerializedName("reviewed")
	@Expose
	private Integer REVIEWED;

	public Integer getFLAGGED() {
		return FLAGGED;
	}

	public Integer getNOTREVIEWED() {
		return NOTREVIEWED;
	}
	public Integer getREVIEWED() {
		return REVIEWED;
	}
	public void setFLAGGED(Integer fLAGGED) {
		FLAGGED = fLAGGED;
	}

	public void setNOTREVIEWED(Integer nOTREVIEWED) {
		NOTREVIEWED = nOTREVIEWED;
	}
	
	public void setREVIEWED(Integer rEVIEWED) {
		REVIEWED = rEVIEWED;
	}
}
