/*
 * Wraps one combined reply for Gson: a report id, an error object and an ActionResponse success
 * object, each bound to its JSON key. Nothing here checks which of error or success is set, so
 * either or both may be null and callers must test them before use.
 */
package com.mibevex.pojo.simulator.combo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mibevex.pojo.error.ErrorResponse;
import com.mibevex.pojo.simulator.action.ActionResponse;

public class Response {

	@Expose
	@SerializedName("error")
	private ErrorResponse error;
	@Expose
	@SerializedName("report_id")
	private String report_id;
	/**
	 * Holds the full ActionResponse tree, including its action and simulation lists.
	 */
	@Expose
	@SerializedName("success")
	private ActionResponse success;

	/**
	 * 
	 * @return
	 *     The error
	 */
	public ErrorResponse getError() {
		return error;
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
	 *     The success
	 */
	public ActionResponse getSuccess() {
		return success;
	}

	/**
	 * 
	 * @param error
	 *     The error
	 */
	public void setError(ErrorResponse error) {
		this.error = error;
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
	 * @param success
	 *     The success
	 */
	public void setSuccess(ActionResponse success) {
		this.success = success;
	}

}
