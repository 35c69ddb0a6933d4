/*
 * Gson model of one product entry in ProductResponse's "products" list, binding snake_case keys
 * such as "external_product_id" and "next_rpt_grant_date" to camelCase fields. Identifiers, dates
 * and the details URL are held as plain strings with no parsing. The two flags are boxed Booleans,
 * and datasource is a list of strings.
 */
package com.mibevex.pojo.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

	/**
	 * Held separately from externalProductId; both are plain strings, and nothing here links them.
	 */
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("external_product_id")
	@Expose
	private String externalProductId;
	@SerializedName("display_name")
	@Expose
	private String displayName;
	/**
	 * A boxed Boolean can be true, false, or null when "is_subscription" is missing, so unboxing
	 * it directly can throw NullPointerException.
	 */
	@SerializedName("is_subscription")
	@Expose
	private Boolean isSubscription;
	/**
	 * Dates are stored as the exact strings received, so ordering or comparing them needs a parse
	 * first.
	 */
	@SerializedName("activation_date")
	@Expose
	private String activationDate;
	@SerializedName("bundle_purchase_id")
	@Expose
	private String bundlePurchaseId;
	@SerializedName("next_purchase_date")
	@Expose
	private String nextPurchaseDate;
	@SerializedName("promo_code_used")
	@Expose
	private Boolean promoCodeUsed;
	@SerializedName("next_rpt_grant_date")
	@Expose
	private String nextRptGrantDate;
	@SerializedName("details_url")
	@Expose
	private String detailsUrl;
	/**
	 * Status and subStatus are independent strings, and nothing checks that a pair makes sense;
	 * callers interpret them.
	 */
	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("sub_status")
	@Expose
	private String subStatus;
	/**
	 * Starts as null rather than an empty list, so when "datasource" is absent getDatasource()
	 * returns null and callers must check before iterating.
	 */
	@SerializedName("datasource")
	@Expose
	private List<String> datasource = null;

	public String getActivationDate() {
		return activationDate;
	}

	public String getBundlePurchaseId() {
		return bundlePurchaseId;
	}

	public List<String> getDatasource() {
		return datasource;
	}

	public String getDetailsUrl() {
		return detailsUrl;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getExternalProductId() {
		return externalProductId;
	}

	public String getId() {
		return id;
	}

	public Boolean getIsSubscription() {
		return isSubscription;
	}

	public String getNextPurchaseDate() {
		return nextPurchaseDate;
	}

	public String getNextRptGrantDate() {
		return nextRptGrantDate;
	}

	public Boolean getPromoCodeUsed() {
		return promoCodeUsed;
	}

	public String getStatus() {
		return status;
	}

	public String getSubStatus() {
		return subStatus;
	}

	public void setActivationDate(String activationDate) {
		this.activationDate = activationDate;
	}

	public void setBundlePurchaseId(String bundlePurchaseId) {
		this.bundlePurchaseId = bundlePurchaseId;
	}

	public void setDatasource(List<String> datasource) {
		this.datasource = datasource;
	}

	public void setDetailsUrl(String detailsUrl) {
		this.detailsUrl = detailsUrl;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setExternalProductId(String externalProductId) {
		this.externalProductId = externalProductId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsSubscription(Boolean isSubscription) {
		this.isSubscription = isSubscription;
	}

	public void setNextPurchaseDate(String nextPurchaseDate) {
		this.nextPurchaseDate = nextPurchaseDate;
	}

	public void setNextRptGrantDate(String nextRptGrantDate) {
		this.nextRptGrantDate = nextRptGrantDate;
	}

	public void setPromoCodeUsed(Boolean promoCodeUsed) {
		this.promoCodeUsed = promoCodeUsed;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubStatus(String subStatus) {
		this.subStatus = subStatus;
	}

}
