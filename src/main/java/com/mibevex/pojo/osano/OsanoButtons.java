/*
 * Groups eleven string values that OsanoConfig reads from and writes to the nested JSON object
 * under "buttons". Each field is exposed with a JSON key spelled exactly like its camelCase Java
 * field name. Each getter and setter only reads or replaces its own field, with no checks.
 */
package com.mibevex.pojo.osano;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OsanoButtons {

	/**
	 * Every value here is a plain String. A key missing from the JSON leaves its field null, and
	 * by Gson's default such null fields are left out when the object is written back.
	 */
	@Expose
	@SerializedName("accept")
	private String accept;

	@Expose
	@SerializedName("acceptAll")
	private String acceptAll;

	@Expose
	@SerializedName("deny")
	private String deny;

	@Expose
	@SerializedName("denyAll")
	private String denyAll;

	/**
	 * "denyNonEssential" and "rejectNonEssential" are separate keys and separate fields, so each
	 * must be set on its own; setting one does not fill the other.
	 */
	@Expose
	@SerializedName("denyNonEssential")
	private String denyNonEssential;

	@Expose
	@SerializedName("managePreferences")
	private String managePreferences;

	@Expose
	@SerializedName("rejectNonEssential")
	private String rejectNonEssential;

	@Expose
	@SerializedName("save")
	private String save;

	@Expose
	@SerializedName("storagePolicy")
	private String storagePolicy;

	@Expose
	@SerializedName("submit")
	private String submit;

	@Expose
	@SerializedName("viewDisclosures")
	private String viewDisclosures;

	public String getAccept() {
		return accept;
	}

	public String getAcceptAll() {
		return acceptAll;
	}

	public String getDeny() {
		return deny;
	}

	public String getDenyAll() {
		return denyAll;
	}

	public String getDenyNonEssential() {
		return denyNonEssential;
	}

	public String getManagePreferences() {
		return managePreferences;
	}

	public String getRejectNonEssential() {
		return rejectNonEssential;
	}

	public String getSave() {
		return save;
	}

	public String getStoragePolicy() {
		return storagePolicy;
	}

	public String getSubmit() {
		return submit;
	}

	public String getViewDisclosures() {
		return viewDisclosures;
	}

	public void setAccept(String accept) {
		this.accept = accept;
	}

	public void setAcceptAll(String acceptAll) {
		this.acceptAll = acceptAll;
	}

	public void setDeny(String deny) {
		this.deny = deny;
	}

	public void setDenyAll(String denyAll) {
		this.denyAll = denyAll;
	}

	public void setDenyNonEssential(String denyNonEssential) {
		this.denyNonEssential = denyNonEssential;
	}

	public void setManagePreferences(String managePreferences) {
		this.managePreferences = managePreferences;
	}

	public void setRejectNonEssential(String rejectNonEssential) {
		this.rejectNonEssential = rejectNonEssential;
	}

	public void setSave(String save) {
		this.save = save;
	}

	public void setStoragePolicy(String storagePolicy) {
		this.storagePolicy = storagePolicy;
	}

	public void setSubmit(String submit) {
		this.submit = submit;
	}

	public void setViewDisclosures(String viewDisclosures) {
		this.viewDisclosures = viewDisclosures;
	}
}
