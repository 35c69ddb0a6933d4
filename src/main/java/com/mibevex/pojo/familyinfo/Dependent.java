package com.mibevex.pojo.familyinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dependent {

	/**
	 * agedOut and deleted are primitives, so a missing key reads as false. An absent value cannot
	 * be told apart from false.
	 */
	@SerializedName("agedOut")
	@Expose
	private boolean agedOut;
	@SerializedName("deleted")
	@Expose
	private boolean deleted;
	@SerializedName("dependent_id")
	@Expose
	private String dependentId;
	/**
	 * dop is kept as a raw string, and nothing here checks its format.
	 */
	@SerializedName("dop")
	@Expose
	private String dop;
	@SerializedName("first_name")
	@Expose
	private String firstName;
	@SerializedName("last_name")
	@Expose
	private String lastName;
	/**
	 * The underscore in the field and accessor names has no effect on the JSON key; only the
	 * annotation sets it.
	 */
	@SerializedName("middle_initial")
	@Expose
	private String middle_initial;
	@SerializedName("plan_purchase_id")
	@Expose
	private String plan_purchase_id;
	/**
	 * ssn is held as a plain string with no format or length check here.
	 */
	@SerializedName("ssn")
	@Expose
	private String ssn;
	@SerializedName("suffix")
	@Expose
	private String suffix;

	/**
	 * @return The dependentId
	 */
	public String getDependentId() {
		return dependentId;
	}

	/**
	 * @return The dop
	 */
	public String getDop() {
		return dop;
	}

	/**
	 * @return The firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @return The lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * @return The middle_initial
	 */
	public String getMiddle_initial() {
		return middle_initial;
	}

	/**
	 * @return The plan_purchase_id
	 */
	public String getPlan_purchase_id() {
		return plan_purchase_id;
	}

	/**
	 * @return The ssn
	 */
	public String getSsn() {
		return ssn;
	}

	/**
	 * @return The suffix
	 */
	public String getSuffix() {
		return suffix;
	}

	/**
	 * @return The agedOut
	 */
	public boolean isAgedOut() {
		return agedOut;
	}

	/**
	 * @return The deleted
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * @param agedOut
	 *            The agedOut
	 */
	public void setAgedOut(boolean agedOut) {
		this.agedOut = agedOut;
	}

	/**
	 * @param deleted
	 *            The deleted
	 */
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	/**
	 * @param dependentId
	 *            The dependent_id
	 */
	public void setDependentId(String dependentId) {
		this.dependentId = dependentId;
	}

	/**
	 * @param dop
	 *            The dop
	 */
	public void setDop(String dop) {
		this.dop = dop;
	}

	/**
	 * @param firstName
	 *            The first_name
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @param lastName
	 *            The last_name
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @param middle_initial
	 *            The middle_initial
	 */
	public void setMiddle_initial(String middle_initial) {
		this.middle_initial = middle_initial;
	}

	/**
	 * @param plan_purchase_id
	 *            The plan_purchase_id
	 */
	public void setPlan_purchase_id(String plan_purchase_id) {
		this.plan_purchase_id = plan_purchase_id;
	}

	/**
	 * @param ssn
	 *            The ssn
	 */
	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	/**
	 * @param suffix
	 *            The suffix
	 */
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

}
