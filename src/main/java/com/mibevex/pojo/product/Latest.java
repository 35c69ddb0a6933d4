/*
 * Gson model of one score record in ProductResponse's "latest" list, mapping snake_case JSON keys
 * such as "report_id" and "score_date" to camelCase fields. Dates and score bounds are kept as
 * strings, while score and scoreDiff are boxed Integers that stay null when absent.
 */
package com.mibevex.pojo.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Latest {

	@SerializedName("report_id")
	@Expose
	private String reportId;
	/**
	 * Boxed, so a missing "score" leaves null, and unboxing it in arithmetic would throw
	 * NullPointerException.
	 */
	@SerializedName("score")
	@Expose
	private Integer score;
	@SerializedName("score_date")
	@Expose
	private String scoreDate;
	/**
	 * The bounds are strings here but Integers in OtherScore under the same key names, so
	 * comparing them with score needs a parse first.
	 */
	@SerializedName("score_max")
	@Expose
	private String scoreMax;
	@SerializedName("score_min")
	@Expose
	private String scoreMin;
	@SerializedName("score_rating")
	@Expose
	private String scoreRating;
	/**
	 * Read as given from "score_diff"; nothing here computes it from score.
	 */
	@SerializedName("score_diff")
	@Expose
	private Integer scoreDiff;
	@SerializedName("score_from")
	@Expose
	private String scoreFrom;
	@SerializedName("score_version")
	@Expose
	private String scoreVersion;
	@SerializedName("alert_namespace")
	@Expose
	private String alertNamespace;
	@SerializedName("alert_id")
	@Expose
	private String alertId;
	@SerializedName("datasource")
	@Expose
	private String datasource;
	/**
	 * A primitive boolean, so an absent "is_snapshot" key reads as false and the value can never
	 * be null; the getter keeps the field's underscore name rather than the isX form.
	 */
	@SerializedName("is_snapshot")
	@Expose
	private boolean is_snapshot;

	public boolean getIs_snapshot() {
		return is_snapshot;
	}

	public String getAlertId() {
		return alertId;
	}

	public String getAlertNamespace() {
		return alertNamespace;
	}

	public String getDatasource() {
		return datasource;
	}

	public String getReportId() {
		return reportId;
	}

	public Integer getScore() {
		return score;
	}

	public String getScoreDate() {
		return scoreDate;
	}

	public Integer getScoreDiff() {
		return scoreDiff;
	}

	public String getScoreFrom() {
		return scoreFrom;
	}

	public String getScoreMax() {
		return scoreMax;
	}

	public String getScoreMin() {
		return scoreMin;
	}

	public String getScoreRating() {
		return scoreRating;
	}

	public String getScoreVersion() {
		return scoreVersion;
	}

	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public void setAlertNamespace(String alertNamespace) {
		this.alertNamespace = alertNamespace;
	}

	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public void setIs_snapshot(boolean is_snapshot) {
		this.is_snapshot = is_snapshot;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setScoreDate(String scoreDate) {
		this.scoreDate = scoreDate;
	}

	public void setScoreDiff(Integer scoreDiff) {
		this.scoreDiff = scoreDiff;
	}

	public void setScoreFrom(String scoreFrom) {
		this.scoreFrom = scoreFrom;
	}

	public void setScoreMax(String scoreMax) {
		this.scoreMax = scoreMax;
	}

	public void setScoreMin(String scoreMin) {
		this.scoreMin = scoreMin;
	}

	public void setScoreRating(String scoreRating) {
		this.scoreRating = scoreRating;
	}

	public void setScoreVersion(String scoreVersion) {
		this.scoreVersion = scoreVersion;
	}
}
