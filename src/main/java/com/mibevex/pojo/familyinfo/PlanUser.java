package com.mibevex.pojo.familyinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one user on a plan. Each field is a String that stays null when its JSON key is
 * missing.
 */
public class PlanUser {

	@SerializedName("email_address")
	@Expose
	private String emailAddress;
	@SerializedName("first_name")
	@Expose
	private String firstName;
	/**
	 * The key is g_user_id while the accessors are getGUserId and setGUserId. Renaming the Java
	 * members never changes the wire key; only the annotation does.
	 */
	@SerializedName("g_user_id")
	@Expose
	private String gUserId;
	@SerializedName("last_name")
	@Expose
	private String lastName;
	@SerializedName("plan_purchase_id")
	@Expose
	private String planPurchaseId;
	@SerializedName("product_id")
	@Expose
	private String productId;
	/**
	 * userType is not checked against any list of values here.
	 */
	@SerializedName("user_type")
	@Expose
	private String userType;

	/**
	 * @return The emailAddress
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * @return The firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @return The gUserId
	 */
	public String getGUserId() {
		return gUserId;
	}

	/**
	 * @return The lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * @return The planPurchaseId
	 */
	public String getPlanPurchaseId() {
		return planPurchaseId;
	}

	/**
	 * @return The productId
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * @return The userType
	 */
	public String getUserType() {
		return userType;
	}

	/**
	 * @param emailAddress
	 *            The email_address
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * @param firstName
	 *            The first_name
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @param gUserId
	 *            The g_user_id
	 */
	public void setGUserId(String gUserId) {
		this.gUserId = gUserId;
	}

	/**
	 * @param lastName
	 *            The last_name
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @param planPurchaseId
	 *            The plan_purchase_id
	 */
	public void setPlanPurchaseId(String planPurchaseId) {
		this.planPurchaseId = planPurchaseId;
	}

	/**
	 * @param productId
	 *            The product_id
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * @param userType
	 *            The user_type
	 */
	public void setUserType(String userType) {
		this.userType = userType;
	}

}
