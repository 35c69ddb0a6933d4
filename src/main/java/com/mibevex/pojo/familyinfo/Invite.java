package com.mibevex.pojo.familyinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an invite. Every field is a reference type, so each one is null when its key is
 * missing from the JSON.
 */
public class Invite {

	/**
	 * Held as text; this class does no date parsing or expiry check.
	 */
	@SerializedName("expiration_dt")
	@Expose
	private String expirationDt;
	@SerializedName("first_name")
	@Expose
	private String firstName;
	/**
	 * Boxed Integer, so it is null when absent, and unboxing that null throws a
	 * NullPointerException.
	 */
	@SerializedName("fulfilled")
	@Expose
	private Integer fulfilled;
	@SerializedName("invite_email")
	@Expose
	private String inviteEmail;
	@SerializedName("invite_id")
	@Expose
	private String inviteId;
	@SerializedName("last_name")
	@Expose
	private String lastName;
	/**
	 * Free-form string; no set of allowed values is enforced here.
	 */
	@SerializedName("status")
	@Expose
	private String status;

	/**
	 * @return The expirationDt
	 */
	public String getExpirationDt() {
		return expirationDt;
	}

	/**
	 * @return The firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @return The fulfilled
	 */
	public Integer getFulfilled() {
		return fulfilled;
	}

	/**
	 * @return The inviteEmail
	 */
	public String getInviteEmail() {
		return inviteEmail;
	}

	/**
	 * @return The inviteId
	 */
	public String getInviteId() {
		return inviteId;
	}

	/**
	 * @return The lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * @return The status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param expirationDt
	 *            The expiration_dt
	 */
	public void setExpirationDt(String expirationDt) {
		this.expirationDt = expirationDt;
	}

	/**
	 * @param firstName
	 *            The first_name
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @param fulfilled
	 *            The fulfilled
	 */
	public void setFulfilled(Integer fulfilled) {
		this.fulfilled = fulfilled;
	}

	/**
	 * @param inviteEmail
	 *            The invite_email
	 */
	public void setInviteEmail(String inviteEmail) {
		this.inviteEmail = inviteEmail;
	}

	/**
	 * @param inviteId
	 *            The invite_id
	 */
	public void setInviteId(String inviteId) {
		this.inviteId = inviteId;
	}

	/**
	 * @param lastName
	 *            The last_name
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @param status
	 *            The status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

}
