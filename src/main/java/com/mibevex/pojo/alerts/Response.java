/*
 * Wraps one page of alerts decoded by Gson: the alert list, an unviewed_count, and a
 * next_page_token string that is stored as received and not interpreted here.
 */
package com.mibevex.pojo.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Response {
	/**
	 * Starts empty, so a reply without an alerts key still gives a non-null list.
	 */
	@Expose
	private List<Alert> alerts = new ArrayList<Alert>();
	@Expose
	@SerializedName("unviewed_count")
	private Integer unviewedCount;

	@Expose
	@SerializedName("next_page_token")
	private String nextPageToken;

	public List<Alert> getAlerts() {
		return alerts;
	}

	public String getNextPageToken() {
		return nextPageToken;
	}

	public Integer getUnviewedCount() {
		return unviewedCount;
	}

	public void setAlerts(List<Alert> alerts) {
		this.alerts = alerts;
	}

	public void setNextPageToken(String nextPageToken) {
		this.nextPageToken = nextPageToken;
	}

	public void setUnviewedCount(Integer unviewedCount) {
		this.unviewedCount = unviewedCount;
	}

}
