/*
 * Holds seven string attributes of one disclosure entry, each bound to a JSON key of the same
 * name. isEmpty decides whether an entry carries any content by checking name, provider and
 * purpose only. toString renders six of the fields.
 */
package com.mibevex.pojo.osano;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OsanoDisclosure represents disclosure information for Osano consent.
 * Ex: classification, expiry, name, provider, purpose and type
 */
public class OsanoDisclosure {

	@Expose
	@SerializedName("classification")
	private String classification;

	@Expose
	@SerializedName("expiry")
	private String expiry;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("provider")
	private String provider;

	@Expose
	@SerializedName("purpose")
	private String purpose;

	@Expose
	@SerializedName("rule")
	private String rule;

	@Expose
	@SerializedName("type")
	private String type;

	public String getClassification() {
		return classification;
	}

	public String getExpiry() {
		return expiry;
	}

	public String getName() {
		return name;
	}

	public String getProvider() {
		return provider;
	}

	public String getPurpose() {
		return purpose;
	}

	public String getRule() {
		return rule;
	}

	public String getType() {
		return type;
	}

	/**
	 * True only when name, provider and purpose are all null or whitespace; classification,
	 * expiry, rule and type are ignored. For example, name " ", provider null, purpose "" and type
	 * "t" counts as empty, while purpose "x" makes the entry non-empty.
	 */
	public boolean isEmpty() {
		return (name == null || name.trim().isEmpty()) &&
				(provider == null || provider.trim().isEmpty()) &&
				(purpose == null || purpose.trim().isEmpty());
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Lists name, provider, expiry, purpose, type and classification in that order and leaves
		// out rule; null fields print as the text null.
		return "OsanoDisclosure{" +
				"name='" + name + '\'' +
				", provider='" + provider + '\'' +
				", expiry='" + expiry + '\'' +
				", purpose='" + purpose + '\'' +
				", type='" + type + '\'' +
				", classification='" + classification + '\'' +
				'}';
	}
}
