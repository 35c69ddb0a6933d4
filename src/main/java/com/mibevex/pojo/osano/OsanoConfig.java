/*
 * Root object of a consent configuration that Gson maps field by field from camelCase JSON keys.
 * Scalar settings such as configId, customerId, country, region, variant and the policy link sit
 * beside nested objects typed OsanoButtons, OsanoDrawer, OsanoMessaging and OsanoPalette. There
 * are also a map of OsanoCategory values and a map of string translations. Accessors only read or
 * replace the stored references, so the lists and maps they hand out are the same instances this
 * object holds.
 */
package com.mibevex.pojo.osano;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * OsanoConfig represents the configuration for Osano consent management.
 * It contains the configuration ID, customer ID, country, region, and other relevant settings.
 */
public class OsanoConfig {

	/**
	 * Each list element is a string-to-string map built from one JSON object, so a link's
	 * attributes are looked up by key rather than through typed fields.
	 */
	@Expose
	@SerializedName("additionalLinks")
	private List<Map<String, String>> additionalLinks;

	@Expose
	@SerializedName("buttons")
	private OsanoButtons buttons;

	/**
	 * Keyed by the property names of the "categories" JSON object, with each value deserialized as
	 * an OsanoCategory.
	 */
	@Expose
	@SerializedName("categories")
	private Map<String, OsanoCategory> categories;

	@Expose
	@SerializedName("configId")
	private String configId;

	@Expose
	@SerializedName("country")
	private String country;

	@Expose
	@SerializedName("customerId")
	private String customerId;

	@Expose
	@SerializedName("drawer")
	private OsanoDrawer drawer;

	/**
	 * Both of these flags are boxed Boolean, so null means the key was absent. A caller must check
	 * for null before unboxing, or it will get a NullPointerException.
	 */
	@Expose
	@SerializedName("forceManagePreferences")
	private Boolean forceManagePreferences;

	@Expose
	@SerializedName("managePreferencesEnabled")
	private Boolean managePreferencesEnabled;

	@Expose
	@SerializedName("messaging")
	private OsanoMessaging messaging;

	@Expose
	@SerializedName("palette")
	private OsanoPalette palette;

	/**
	 * policyLink and policyLinkText are independent strings; nothing here keeps them consistent,
	 * so either can be null while the other is set.
	 */
	@Expose
	@SerializedName("policyLink")
	private String policyLink;

	@Expose
	@SerializedName("policyLinkText")
	private String policyLinkText;

	@Expose
	@SerializedName("region")
	private String region;

	/**
	 * A flat map from string keys to string text, read from the "translations" object.
	 */
	@Expose
	@SerializedName("translations")
	private Map<String, String> translations;

	@Expose
	@SerializedName("variant")
	private String variant;

	public List<Map<String, String>> getAdditionalLinks() {
		return additionalLinks;
	}

	public OsanoButtons getButtons() {
		return buttons;
	}

	public Map<String, OsanoCategory> getCategories() {
		return categories;
	}

	public String getConfigId() {
		return configId;
	}

	public String getCountry() {
		return country;
	}

	public String getCustomerId() {
		return customerId;
	}

	public OsanoDrawer getDrawer() {
		return drawer;
	}

	public Boolean getForceManagePreferences() {
		return forceManagePreferences;
	}

	public Boolean getManagePreferencesEnabled() {
		return managePreferencesEnabled;
	}

	public OsanoMessaging getMessaging() {
		return messaging;
	}

	public OsanoPalette getPalette() {
		return palette;
	}

	public String getPolicyLink() {
		return policyLink;
	}

	public String getPolicyLinkText() {
		return policyLinkText;
	}

	public String getRegion() {
		return region;
	}

	public Map<String, String> getTranslations() {
		return translations;
	}

	public String getVariant() {
		return variant;
	}

	public void setAdditionalLinks(List<Map<String, String>> additionalLinks) {
		this.additionalLinks = additionalLinks;
	}

	public void setButtons(OsanoButtons buttons) {
		this.buttons = buttons;
	}

	public void setCategories(Map<String, OsanoCategory> categories) {
		this.categories = categories;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setDrawer(OsanoDrawer drawer) {
		this.drawer = drawer;
	}

	public void setForceManagePreferences(Boolean forceManagePreferences) {
		this.forceManagePreferences = forceManagePreferences;
	}

	public void setManagePreferencesEnabled(Boolean managePreferencesEnabled) {
		this.managePreferencesEnabled = managePreferencesEnabled;
	}

	public void setMessaging(OsanoMessaging messaging) {
		this.messaging = messaging;
	}

	public void setPalette(OsanoPalette palette) {
		this.palette = palette;
	}

	public void setPolicyLink(String policyLink) {
		this.policyLink = policyLink;
	}

	public void setPolicyLinkText(String policyLinkText) {
		this.policyLinkText = policyLinkText;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setTranslations(Map<String, String> translations) {
		this.translations = translations;
	}

	public void setVariant(String variant) {
		this.variant = variant;
	}
}
