/*
 * Nests the update list one level deeper, so Gson writes {"request":{"alerts":[...]}}; the inner
 * object exists from construction.
 */
package com.mibevex.pojo.alerts;

import com.google.gson.annotations.Expose;

public class UpdateMultipleAlertsRequest {

	@Expose
	private UdpateMultipleAlerts request = new UdpateMultipleAlerts();

	public UdpateMultipleAlerts getRequest() {
		return request;
	}

	public void setRequest(UdpateMultipleAlerts request) {
		this.request = request;
	}

}
