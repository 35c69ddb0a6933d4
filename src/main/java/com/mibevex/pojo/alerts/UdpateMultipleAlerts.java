/*
 * Gson writes this as an object whose single alerts key holds the per-alert updates, starting as
 * an empty list.
 */
package com.mibevex.pojo.alerts;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class UdpateMultipleAlerts {
	@Expose
	private List<UpdateAlerts> alerts = new ArrayList<>();

	public List<UpdateAlerts> getAlerts() {
		return alerts;
	}

	public void setAlerts(List<UpdateAlerts> alerts) {
		this.alerts = alerts;
	}

}
