/*
 * Holds one alert entry decoded by Gson, with snake_case JSON keys such as alert_date and
 * score_diff mapped onto camelCase fields through @SerializedName. Every field is an object type,
 * so any key missing from the JSON leaves its field null, and callers must null-check score,
 * scoreDiff and viewed before unboxing them. The alert details response uses the same keys for its
 * matching fields.
 */
package com.mibevex.pojo.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mibevex.pojo.familyinfo.Dependent;

public class Alert {

	@Expose
	private String id;

	@Expose
	private String datasource;

	@Expose
	private Integer score;

	@Expose
	private Dependent dependent;

	@Expose
	private String type;

	@Expose
	private String title;

	@Expose
	@SerializedName("alert_date")
	private String alertDate;

	@Expose
	@SerializedName("score_version")
	private String scoreVersion;

	/**
	 * Integer rather than int, so an absent difference reads as null instead of looking like a
	 * zero change.
	 */
	@Expose
	@SerializedName("score_diff")
	private Integer scoreDiff;

	@Expose
	private Boolean viewed;

	@Expose
	@SerializedName("details_url")
	private String detailsUrl;
	@Expose
	@SerializedName("alert_namespace")
	private String alertNamespace;
	@Expose
	@SerializedName("alert_type_description")
	private String alertTypeDescription;

	public String getAlertDate() {
		return alertDate;
	}

	public String getAlertNamespace() {
		return alertNamespace;
	}

	public String getAlertTypeDescription() {
		return alertTypeDescription;
	}

	public String getDatasource() {
		return datasource;
	}

	public Dependent getDependent() {
		return dependent;
	}

	public String getDetailsUrl() {
		return detailsUrl;
	}

	public String getId() {
		return id;
	}

	public Integer getScore() {
		return score;
	}

	public Integer getScoreDiff() {
		return scoreDiff;
	}

	public String getScoreVersion() {
		return scoreVersion;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	/**
	 * Has three states: true, false, or null when the key was missing; unboxing a null into a
	 * boolean throws NullPointerException.
	 */
	public Boolean getViewed() {
		return viewed;
	}

	public void setAlertDate(String alertDate) {
		this.alertDate = alertDate;
	}

	public void setAlertNamespace(String alertNamespace) {
		this.alertNamespace = alertNamespace;
	}

	public void setAlertTypeDescription(String alertTypeDescription) {
		this.alertTypeDescription = alertTypeDescription;
	}

	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public void setDependent(Dependent dependent) {
		this.dependent = dependent;
	}

	public void setDetailsUrl(String detailsUrl) {
		this.detailsUrl = detailsUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setScoreDiff(Integer scoreDiff) {
		this.scoreDiff = scoreDiff;
	}

	public void setScoreVersion(String scoreVersion) {
		this.scoreVersion = scoreVersion;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setViewed(Boolean viewed) {
		this.viewed = viewed;
	}

}
