/*
 * Gson model for a preference payload carrying an email address, a list of PreferenceItem entries
 * and a tn string. Each field maps to the JSON key of the same name, and each getter is declared
 * directly after its field.
 */
package com.mibevex.pojo.preference;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreferenceRequest {

	@SerializedName("emailAddress")
	@Expose
	private String emailAddress;

	public String getEmailAddress() {
		return emailAddress;
	}

	@SerializedName("preferences")
	@Expose
	private List<PreferenceItem> preferences;

	public List<PreferenceItem> getPreferences() {
		return preferences;
	}

	@SerializedName("tn")
	@Expose
	private String tn;

	public String getTn() {
		return tn;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setPreferences(List<PreferenceItem> preferences) {
		this.preferences = preferences;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}

}
