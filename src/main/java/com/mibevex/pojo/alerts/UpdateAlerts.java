/*
 * Describes one alert update: an id, a namespace and a list of AlertNameValue entries. No field
 * carries @SerializedName, so the underscored Java names become the JSON keys alert_namespace and
 * map_of_values under Gson's default naming.
 */
package com.mibevex.pojo.alerts;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class UpdateAlerts {

	@Expose
	private String id;

	@Expose
	private String alert_namespace;

	@Expose
	private List<AlertNameValue> map_of_values = new ArrayList<>();

	public String getAlert_namespace() {
		return alert_namespace;
	}

	public String getId() {
		return id;
	}

	public List<AlertNameValue> getMap_of_values() {
		return map_of_values;
	}

	public void setAlert_namespace(String alert_namespace) {
		this.alert_namespace = alert_namespace;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMap_of_values(List<AlertNameValue> map_of_values) {
		this.map_of_values = map_of_values;
	}

}
