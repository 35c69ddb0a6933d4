/*
 * Holds the full detail of one alert decoded by Gson: the keys an alert list entry carries, plus
 * detail rows, footers, tabular data, contact info, a score explanation and loan fields.
 * Snake_case JSON keys map through @SerializedName, and fields without it use their Java names.
 * The three lists start empty so a missing key still gives a non-null list, while every other
 * object field stays null when its key is absent. Getters return the stored lists and objects
 * themselves, not copies.
 */
package com.mibevex.pojo.alerts.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mibevex.pojo.familyinfo.Dependent;
import com.mibevex.pojo.scoresumamry.ScoreUnderstanding;

import java.util.ArrayList;
import java.util.List;

public class Response {
	@Expose
	@SerializedName("alert_namespace")
	private String alertNamespace;
	@Expose
	@SerializedName("alert_date")
	private String alertDate;
	@Expose
	private String datasource;
	@Expose
	private List<Detail> details = new ArrayList<Detail>();
	@Expose
	private List<Footer> footers = new ArrayList<Footer>();
	/**
	 * A primitive, unlike rateBandChanged, so a missing is_unscorable key reads as false; its
	 * getter is named isIs_unscorable because it is built from the field name.
	 */
	@Expose
	@SerializedName("is_unscorable")
	private boolean is_unscorable;
	/**
	 * Null means the key was absent; unboxing it directly throws NullPointerException.
	 */
	@Expose
	@SerializedName("rate_band_changed")
	private Boolean rateBandChanged;
	@Expose
	private Integer score;
	/**
	 * Integer, so a missing difference is null rather than 0.
	 */
	@Expose
	@SerializedName("score_diff")
	private Integer scoreDiff;
	@Expose
	@SerializedName("score_understanding")
	private ScoreUnderstanding scoreUnderstanding;
	@Expose
	@SerializedName("prev_score_alert_date")
	private String prevScoreAlertDate;
	@Expose
	private String title;
	@Expose
	private String type;
	@Expose
	@SerializedName("tabular_data")
	private List<TabularDatum> tabularData = new ArrayList<TabularDatum>();
	@Expose
	@SerializedName("contact_info")
	private ContactInfo contactInfo;
	@Expose
	@SerializedName("alert_type_description")
	private String alertTypeDescription;

	@Expose
	private Dependent dependent;
	/**
	 * The annotation names match the field names, so these keys would map the same without it; the
	 * getters keep the underscores as getLoan_type and getLoan_rate.
	 */
	@Expose
	@SerializedName("loan_type")
	private String loan_type;
	/**
	 * A Float holds about seven significant digits in binary, so a JSON value of 0.1 is stored as
	 * the nearest float, roughly 0.100000001.
	 */
	@Expose
	@SerializedName("loan_rate")
	private Float loan_rate;

	public String getAlertDate() {
		return alertDate;
	}

	public String getAlertNamespace() {
		return alertNamespace;
	}

	public String getAlertTypeDescription() {
		return alertTypeDescription;
	}

	public ContactInfo getContactInfo() {
		return contactInfo;
	}

	public String getDatasource() {
		return datasource;
	}

	public Dependent getDependent() {
		return dependent;
	}

	public List<Detail> getDetails() {
		return details;
	}

	public List<Footer> getFooters() {
		return footers;
	}

	public Float getLoan_rate() {
		return loan_rate;
	}

	public String getLoan_type() {
		return loan_type;
	}

	public String getPrevScoreAlertDate() {
		return prevScoreAlertDate;
	}

	public Boolean getRateBandChanged() {
		return rateBandChanged;
	}

	public Integer getScore() {
		return score;
	}

	public Integer getScoreDiff() {
		return scoreDiff;
	}

	public ScoreUnderstanding getScoreUnderstanding() {
		return scoreUnderstanding;
	}

	public List<TabularDatum> getTabularData() {
		return tabularData;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public boolean isIs_unscorable() {
		return is_unscorable;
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

	public void setContactInfo(ContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public void setDependent(Dependent dependent) {
		this.dependent = dependent;
	}

	/**
	 * Replaces the list reference; passing null makes getDetails return null and drops the
	 * empty-list default.
	 */
	public void setDetails(List<Detail> details) {
		this.details = details;
	}

	public void setFooters(List<Footer> footers) {
		this.footers = footers;
	}

	public void setIs_unscorable(boolean is_unscorable) {
		this.is_unscorable = is_unscorable;
	}

	public void setLoan_rate(Float loan_rate) {
		this.loan_rate = loan_rate;
	}

	public void setLoan_type(String loan_type) {
		this.loan_type = loan_type;
	}

	public void setPrevScoreAlertDate(String prevScoreAlertDate) {
		this.prevScoreAlertDate = prevScoreAlertDate;
	}

	public void setRateBandChanged(Boolean rateBandChanged) {
		this.rateBandChanged = rateBandChanged;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setScoreDiff(Integer scoreDiff) {
		this.scoreDiff = scoreDiff;
	}

	public void setScoreUnderstanding(ScoreUnderstanding scoreUnderstanding) {
		this.scoreUnderstanding = scoreUnderstanding;
	}

	public void setTabularData(List<TabularDatum> tabularData) {
		this.tabularData = tabularData;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

}
